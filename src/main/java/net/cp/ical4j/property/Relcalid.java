/*
 * Defines the RELCALID text property. Its factory wraps the single parsed text value in a new
 * Relcalid. The factory and the property both report the same name constant when parsing and
 * printing.
 */
package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.TextValue;

/**
 * Represents the RELCALID (Related calendar ID) property of an iCalendar
 * object.
*/
public class Relcalid extends SingleValueTextProperty {
  private static final String NAME = "RELCALID";

  public static final class Factory extends SingleValueTextProperty.Factory {
    protected SingleValueTextProperty build(TextValue value, CalendarParserContext parserContext) {
      return new Relcalid(value);
    }

    public String getName() {
      return NAME;
    }
  }

  public Relcalid(TextValue value) {
    super(value);
  }

  public String getName() {
    return NAME;
  }
}
