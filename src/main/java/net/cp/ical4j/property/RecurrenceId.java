/*
 * Defines the RECURRENCE-ID property, whose value is a date or a date-time. It may also carry an
 * optional range parameter. The factory lets the parent factory build the property, then removes
 * the range parameter from the parsed parameters and attaches it. Printing writes the range after
 * the x-parameters.
 */
package net.cp.ical4j.property;

import java.io.PrintWriter;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.parameter.RecurrenceIdentifierRange;
import net.cp.ical4j.value.DateTimeValue;
import net.cp.ical4j.value.DateValue;

/**
 * <p>
 * Represents a recurrence ID property.
 * </p>
 *
*/
public final class RecurrenceId extends SingleValueDateWithTimeProperty {
  private static final String NAME = "RECURRENCE-ID";

  /**
   * <p>
   * Allows the creation of <b>recurrence ID</b> objects.
   * </p>
  */
  public static final class Factory extends SingleValueDateWithTimeProperty.Factory {
    protected Property build(Parameters parameters, String parsedString, CalendarParserContext parserContext) {
      // The cast expects the parent factory to have built the property through one of the two
      // build overloads below, both of which return a RecurrenceId.
      RecurrenceId property = (RecurrenceId) super.build(parameters, parsedString, parserContext);
      property.setRecurrenceIdentifierRange((RecurrenceIdentifierRange)
        parameters.removeRegularParameter(RecurrenceIdentifierRange.class));
      return property;
    }

    protected SingleValueDateWithTimeProperty build(DateTimeValue dateTime) {
      return new RecurrenceId(dateTime);
    }

    protected SingleValueDateWithTimeProperty build(DateValue date) {
      return new RecurrenceId(date);
    }

    public String getName() {
      return NAME;
    }
  }

  /**
   * Null means no range was given; printParameterToICal then writes nothing for it.
   */
  private RecurrenceIdentifierRange recurrenceIdentifierRange = null;

  /**
   * <p>
   * Creates a <b>recurrence ID</b> property.
   * </p>
  */
  public RecurrenceId(DateTimeValue dateTime) {
    super(dateTime);
  }

  public RecurrenceId(DateValue date) {
    super(date);
  }

  public RecurrenceIdentifierRange getRecurrenceIdentifierRange() {
    return recurrenceIdentifierRange;
  }

  public void setRecurrenceIdentifierRange(RecurrenceIdentifierRange range) {
    recurrenceIdentifierRange = range;
  }

  protected void printParametersToICal(PrintWriter pw) {
    super.printParametersToICal(pw);
    // The range is printed after the x-parameters.
    super.printParameterToICal(recurrenceIdentifierRange, pw);
  }

  public String getName() {
    return NAME;
  }
}
