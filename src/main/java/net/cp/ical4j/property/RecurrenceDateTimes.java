/*
 * Builds RDATE properties from parsed text. The factory removes the VALUE parameter to choose how
 * each comma-separated item is parsed: date-time when it is absent, else date or period. It adds
 * each parsed item to a new property, then attaches any time zone parameter. addPeriod keeps
 * period values from being mixed with another value type.
 */
package net.cp.ical4j.property;

import java.util.StringTokenizer;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.parameter.TimeZoneIdentifier;
import net.cp.ical4j.parameter.ValueDataType;
import net.cp.ical4j.value.DateTimeValue;
import net.cp.ical4j.value.DateValue;
import net.cp.ical4j.value.PeriodOfTimeValue;

/**
 * <p>
 * Represents a recurrence date-times property.
 * </p>
 *
*/
public final class RecurrenceDateTimes extends MultiValueDateWithTimeProperty {
  private static final String NAME = "RDATE";

  /**
   * <p>
   * Allows the creation of <b>recurrence date time</b> objects.
   * </p>
  */
  public static final class Factory extends ICalPropertyFactory {
    protected Property build(Parameters parameters, String parsedString, CalendarParserContext parserContext) {
      // Removed rather than read, so the VALUE parameter is not left among the remaining
      // parameters.
      ValueDataType valueDataType =
        (ValueDataType) parameters.removeRegularParameter(ValueDataType.class);
      boolean dateTime = false;
      boolean date = false;
      boolean period = false;

      // A missing VALUE parameter is treated the same as an explicit date-time.
      if ((valueDataType == null) || valueDataType.isDateTime()) {
        dateTime = true;
      } else if (valueDataType.isDate()) {
        date = true;
      } else if (valueDataType.isPeriod()) {
        period = true;
      } else {
        // Any other value type, such as text, is rejected before any token is parsed.
        throw new IllegalArgumentException("Unexpected value type [" +
          valueDataType + "]. Expecting [" + ValueDataType.DATE_TIME + // NOI18N.
          "], [" + ValueDataType.DATE + "], or [" + ValueDataType.PERIOD +   // NOI18N.
          "].");                                                             // NOI18N.
      }

      // StringTokenizer skips empty tokens, so "a,,b" yields two items, and an empty string yields
      // a property with no values.
      StringTokenizer tokenizer = new StringTokenizer(parsedString, ",");                     // NOI18N.
      RecurrenceDateTimes property = new RecurrenceDateTimes();

      while (tokenizer.hasMoreTokens()) {
        if (dateTime) {
          property.addDateTime(DateTimeValue.parse(tokenizer.nextToken()));
        } else if (date) {
          property.addDate(DateValue.parse(tokenizer.nextToken()));
        } else if (period) {
          property.addPeriod(PeriodOfTimeValue.parse(tokenizer.nextToken()));
        }
      }
      // Null when no time zone parameter was parsed; it is removed so it is not kept among the
      // other parameters.
      property.setTimeZoneIdentifier(
        (TimeZoneIdentifier) parameters.removeRegularParameter(TimeZoneIdentifier.class));
      return property;
    }

    public String getName() {
      return NAME;
    }
  }

  public boolean isPeriod() {
    return (valueDataType != null) && valueDataType.isPeriod();
  }

  public void addPeriod(PeriodOfTimeValue period) {
    // A period can be added only to an empty list or to one already typed as period. For example,
    // after one date-time the type is still null, so this throws and names DATE-TIME.
    if ((values.size() > 0) && ((valueDataType == null) ||  !valueDataType.isPeriod())) {
      throw new IllegalStateException("Cannot mix period value types with [" +
        (valueDataType == null ? ValueDataType.DATE_TIME.toString() : valueDataType.toString()) + "].");  // NOI18N.
    }
    addValue(period);
    // Set after the value is added, so the first period marks the whole list as period typed for
    // later calls.
    valueDataType = ValueDataType.PERIOD;
  }

  public String getName() {
    return NAME;
  }
}
