package net.cp.ical4j.property;

import net.cp.ical4j.value.UTCOffsetValue;

/**
 * <h1>iCalendar Properties &gt; Time Zone Offset From</h1>
 * <p/>
 * <code>
 *    Name:    TZOFFSETFROM
 *    <p/>
 *    Purpose: This property specifies the offset which is
 *    in use prior to this time zone observance.<p><p>
 *
 *    Value Type: UTC-OFFSET<p><p>
 *
 *    Property Parameters: Non-standard property parameters
 *    can be specified on this property.<p><p>
 *
 *    Conformance: These properties are REQUIRED to be specified
 *    in a "STANDARD" or "DAYLIGHT" sub-component.<p><p>
 *
 *    Description: This property specifies the offset which is
 *    in use prior to this time zone observance.  It is used to
 *    calculate the absolute time at which the transition to a
 *    given observance takes place.  This property MUST only be
 *    specified in a "STANDARD" sub-component where the observance
 *    defined represents a transition from Daylight Saving Time
 *    (to Standard Time), or a "DAYLIGHT" sub-component where the
 *    observance defined represents a transition from Standard
 *    Time (to Daylight Saving Time).  A time zone with no
 *    changes in UTC offset may elide the use of a "STANDARD" or
 *    "DAYLIGHT" sub-component with the "TZOFFSETFROM" time zone
 *    property value equal to that same time zone property value.
 *    However, this is only a convention, though used in
 *    text/calendar as well.<p><p>
 *
 *    Format Definition: This property is defined by the
 *    following notation:<p><p>
 *
 *    <pre>
 *    tzoffsetfrom       = "TZOFFSETFROM" frmparam ":"
 *                           utc-offset CRLF
 *    <p><p>
 *
 *    frmparam   = *(<p><p>
 *
 *             ; the following is optional,<p>
 *             ; and MUST NOT occur more than once<p>
 *<p><p>
 *    (";" xparam) / (";" iana-param)<p><p>
 *
 *    )
 *    </pre>
 *    <p><p>
 *
 *    Example: The following are examples of this property:<p><p>
 *
 *    <pre>
 *    TZOFFSETFROM:-0500
 *    <p><p>
 *    TZOFFSETFROM:+1345
 *    </pre>
 * </code>
 *
 */
public final class TimeZoneOffsetFrom extends SingleValueTimeZoneOffsetProperty {

    /**
     * Factory builder for {@link TimeZoneOffsetFrom}s.
     */
    public static final class Factory extends SingleValueTimeZoneOffsetProperty.Factory {

        @Override
        public String getName() {
            return TimeZoneOffsetFrom.NAME;
        }

        /**
         * The factory receives an already-built offset value, such as the one for "-0500", so this
         * class does no parsing of its own.
         */
        @Override
        protected SingleValueTimeZoneOffsetProperty build(final UTCOffsetValue utcOffset) {
            return new TimeZoneOffsetFrom(utcOffset);
        }
    }

    private static final String NAME = "TZOFFSETFROM";

    /**
     * TZOFFSETFROM and TZOFFSETTO share this base and differ only in the name they report. Mixing
     * up the names would swap which offset a STANDARD or DAYLIGHT block is read as using before
     * and after the transition.
     */
    public TimeZoneOffsetFrom(final UTCOffsetValue utcOffset) {

        super(utcOffset);
    }

    /**
     * Must stay equal to the factory's name.
     */
    @Override
    public String getName() {
        return TimeZoneOffsetFrom.NAME;
    }
}
