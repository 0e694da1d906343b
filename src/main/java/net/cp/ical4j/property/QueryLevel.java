/*
 * Defines the QUERY-LEVEL text property. Its factory wraps the single parsed text value in a new
 * QueryLevel. The factory and the property both return the same name constant.
 */
package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.TextValue;

/**
 * Represents the query-level property of an iCalendar object.
*/
public class QueryLevel extends SingleValueTextProperty {
  private static final String NAME = "QUERY-LEVEL";

  public static final class Factory extends SingleValueTextProperty.Factory {
    protected SingleValueTextProperty build(TextValue value, CalendarParserContext parserContext) {
      return new QueryLevel(value);
    }

    public String getName() {
      return NAME;
    }
  }

  public QueryLevel(TextValue value) {
    super(value);
  }

  public String getName() {
    return NAME;
  }
}
