package net.cp.ical4j.component;

import net.cp.ical4j.property.DateTimeStart;
import net.cp.ical4j.property.TimeZoneOffsetFrom;
import net.cp.ical4j.property.TimeZoneOffsetTo;

/**
 * Defines a ICalendar DAYLIGHT VTimeZone.
 * <p/>
 * <pre>
 * 3.6.5 Daylight Savings Time
 * <p/>
 *        Component name:
 *           "DAYLIGHT"
 * <p/>
 *        Purpose:
 *           Provide a grouping of component properties that describe
 *           the daylight savings time definition.
 * <p/>
 *        Format Definition:
 *           A time zone is comprised of a set of "STANDARD" or "DAYLIGHT" sub-components.
 *           This memo imposes no limit on the number of sub- components
 *           that may coexist within a given time zone.
 * <p/>
 *           daylightc      = "BEGIN" ":" "DAYLIGHT" CRLF
 * <p/>
 *                            dstprop
 *                            "END" ":" "DAYLIGHT" CRLF
 * <p/>
 *           dstprop        = *(
 * <p/>
 *                            ; the following are REQUIRED,
 *                            ; and MUST NOT occur more than once
 * <p/>
 *                            dtstart / tzoffsetto / tzoffsetfrom /
 *                            rrule /
 * <p/>
 *                            ; the following are OPTIONAL,
 *                            ; but MUST NOT occur more than once
 * <p/>
 *                            comment / rdate / tzname /
 * <p/>
 *                            ; the following are OPTIONAL,
 *                            ; and MAY occur more than once
 * <p/>
 *                            x-prop / iana-prop
 * <p/>
 *                            ; the following is OPTIONAL,
 *                            ; and MAY occur more than once
 * <p/>
 *                            ;exdate
 *                            )
 * <p/>
 *        The "DAYLIGHT" sub-component MUST contain the "TZOFFSETFROM",
 *        "TZOFFSETTO" and "DTSTART" properties, and one of the
 *        "RRULE", "RDATE", or "EXDATE" properties.
 * <p/>
 *        Note: For cases where an hourly transition into or out of
 *        daylight savings time occurs, the hour field of the DTSTART
 *        value is set to the hour that daylight savings time begins or
 *        ends, and not the hour the actual time change takes place.  For
 *        example, in the United States, daylight savings time begins at
 *        2:00AM.  At that time, local clocks are set ahead to 3:00AM.
 *        The DTSTART hour for a RRULE that generates that date and time
 *        is 02, not 03.
 * <p/>
 *        Below is a definition for different daylight zone periods
 * <p/>
 *        As an example, the following are stated for "US/Eastern" time
 * <p/>
 *          BEGIN:DAYLIGHT
 *           TZOFFSETFROM:-0500
 *           TZOFFSETTO:-0400
 *           TZNAME:EDT
 *           DTSTART:19980405T020000
 *           RRULE:FREQ=YEARLY;BYMONTH=4;BYDAY=1SU;UNTIL=19980404T070000Z
 *           END:DAYLIGHT
 * <p/>
 *        The following is a individual cal:
 * <p/>
 *          BEGIN:DAYLIGHT
 *           TZOFFSETFROM:-0500
 *           TZOFFSETTO:-0400
 *           TZNAME:EDT
 *           DTSTART:19980405T020000
 *           RDATE:19980405T020000
 *           END:DAYLIGHT
 * <p/>
 *            The following is a spanish daylight cal:
 * <p/>
 *            BEGIN:DAYLIGHT
 *           TZOFFSETFROM:+0100
 *           TZOFFSETTO:+0200
 *           DTSTART:19810329T020000
 *           TZNAME:GMT+02:00
 *           RRULE:FREQ=YEARLY;BYMONTH=3;BYDAY=-1SU;UNTIL=19960331T010000Z
 *           END:DAYLIGHT
 * </pre>
 */
public final class DaylightTimeZone extends TimeZoneDescriptorComponent {

    /**
     * Supplies only the name and the concrete type. The three required properties arrive as
     * arguments from TimeZoneDescriptorComponent.Factory.
     */
    public static final class Factory extends TimeZoneDescriptorComponent.Factory {
        public Factory() {
        }

        public String getName() {
            // Returns the same NAME as the component's own getName, so the factory and the built
            // component agree on DAYLIGHT.
            return NAME;
        }

        protected TimeZoneDescriptorComponent build(DateTimeStart dateTimeStart, TimeZoneOffsetFrom timeZoneOffsetFrom, TimeZoneOffsetTo timeZoneOffsetTo) {
            // The only point where this factory differs from the standard-time variant: it yields
            // a DaylightTimeZone.
            return new DaylightTimeZone(dateTimeStart, timeZoneOffsetFrom, timeZoneOffsetTo);
        }
    }

    /**
     * Private, yet readable from the nested Factory, because nested classes may access private
     * members of their enclosing class.
     */
    private static final String NAME = "DAYLIGHT";

/**
 * Construct a ICalendar DAYLIGHT time zone component.
 *
 * @param dateTimeStart
 * @param timeZoneOffsetFrom
 * @param timeZoneOffsetTo
 */
  public DaylightTimeZone(DateTimeStart dateTimeStart, TimeZoneOffsetFrom timeZoneOffsetFrom, TimeZoneOffsetTo timeZoneOffsetTo) {
      // All start and offset state lives in the superclass. This class adds only the name.
      super(dateTimeStart, timeZoneOffsetFrom, timeZoneOffsetTo);
  }

  
/**
 * Component.printToICal uses this for both BEGIN:DAYLIGHT and END:DAYLIGHT.
 */
public String getName() {
  return NAME;
}
}
