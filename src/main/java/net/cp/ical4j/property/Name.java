/*
 * Defines the NAME text property: its factory wraps the single parsed text value in a new Name,
 * and both factory and property return the same NAME string so parsing and printing use one name.
 */
package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.TextValue;

/**
 * Represents the name property of an iCalendar object.
*/
public class Name extends SingleValueTextProperty {
  private static final String NAME = "NAME";

  public static final class Factory extends SingleValueTextProperty.Factory {
    protected SingleValueTextProperty build(TextValue value, CalendarParserContext parserContext) {
      return new Name(value);
    }

    public String getName() {
      return NAME;
    }
  }

  public Name(TextValue value) {
    super(value);
  }

  public String getName() {
    return NAME;
  }
}
