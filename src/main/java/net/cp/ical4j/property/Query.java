/*
 * Defines the QUERY property, whose value is a calendar query; the factory wraps the parsed query
 * value in a new Query, and both share the same name constant.
 */
package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.CalQueryValue;

/**
 * Represents the query property of an iCalendar object.
*/
public class Query extends CalQueryProperty {
  private static final String NAME = "QUERY";

  public static final class Factory extends CalQueryProperty.Factory {
    protected CalQueryProperty build(CalQueryValue value, CalendarParserContext parserContext) {
      return new Query(value);
    }

    public String getName() {
      return NAME;
    }
  }

  public Query(CalQueryValue calQuery) {
    super(calQuery);
  }

  protected String getName() {
    return NAME;
  }
}
