/*
 * Defines the QUERYNAME text property. Its factory wraps the single parsed text value in a new
 * QueryName. Both return one name constant, so parsing and printing use the same name.
 */
package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.TextValue;

/**
 * Represents the query name property of an iCalendar object.
*/
public class QueryName extends SingleValueTextProperty {
  private static final String NAME = "QUERYNAME";

  public static final class Factory extends SingleValueTextProperty.Factory {
    protected SingleValueTextProperty build(TextValue value, CalendarParserContext parserContext) {
      return new QueryName(value);
    }

    public String getName() {

      return NAME;
    }
  }

  public QueryName(TextValue value) {
    super(value);
  }

  public String getName() {
    return NAME;
  }
}
