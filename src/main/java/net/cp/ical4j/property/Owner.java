/*
 * Defines the OWNER text property: its factory wraps the single parsed text value in a new Owner,
 * and the factory and the property both report the same name constant.
 */
package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.TextValue;

/**
 * Represents the owner property of an iCalendar object.
*/
public class Owner extends SingleValueTextProperty {
  /**
   * Shared by the factory and the property so the parsed name and the printed name cannot differ.
   */
  private static final String NAME = "OWNER";

  public static final class Factory extends SingleValueTextProperty.Factory {
    protected SingleValueTextProperty build(TextValue value, CalendarParserContext parserContext) {
      return new Owner(value);
    }

    public String getName() {
      return NAME;
    }
  }

  public Owner(TextValue value) {
    super(value);
  }

  public String getName() {
    return NAME;
  }
}
