package net.cp.ical4j.property;

import net.cp.ical4j.value.UTCOffsetValue;

/**
 * <h1>iCalendar Properties &gt; Time Zone Offset To</h1>
 * <p/>
 * <code>
 *    Name:    TZOFFSETTO
 *    <p/>
 *    Purpose: This property specifies the offset which is in
 *    use in this time zone observance.<p><p>
 *
 *    Value Type: UTC-OFFSET<p><p>
 *
 *    Property Parameters: Non-standard property parameters can
 *    be specified on this property.<p><p>
 *
 *    Conformance: These properties are REQUIRED to be specified
 *    in a "STANDARD" or "DAYLIGHT" sub-component.<p><p>
 *
 *    Description: This property specifies the offset which is
 *    in use in this time zone observance.  It is used to
 *    calculate the absolute time at which the transition to a
 *    given observance takes place.  This property MUST only be
 *    specified in a "STANDARD" sub-component where the observance
 *    defined represents a transition to Standard Time, or a
 *    "DAYLIGHT" sub-component where the observance defined
 *    represents a transition to Daylight Saving Time.<p><p>
 *
 *    Format Definition: This property is defined by the
 *    following notation:<p><p>
 *
 *    <pre>
 *
 *    tzoffsetto = "TZOFFSETTO" toparam ":" utc-offset CRLF<p><p>
 *
 *    toparam    = *(<p><p>
 *
 *             ; the following is optional,<p>
 *             ; but MUST NOT occur more than once<p>
 *<p><p>
 *    (";" xparam) / (";" iana-param)<p><p>
 *    )
 *    </pre>
 *    <p><p>
 *
 *    Example: The following are examples of this property:<p><p>
 *
 *    <pre>
 *    TZOFFSETTO:-0400
 *    <p><p>
 *    TZOFFSETTO:-0500
 *    </pre>
 * </code>
 *
 */
public final class TimeZoneOffsetTo extends SingleValueTimeZoneOffsetProperty {

    /**
     * Factory builder for {@link TimeZoneOffsetTo}s.
     */
    public static final class Factory extends SingleValueTimeZoneOffsetProperty.Factory {

        @Override
        public String getName() {
            return TimeZoneOffsetTo.NAME;
        }

        /**
         * Receives a ready offset value, such as the one for "-0400". No parsing happens here.
         */
        @Override
        protected SingleValueTimeZoneOffsetProperty build(final UTCOffsetValue utcOffset) {
            return new TimeZoneOffsetTo(utcOffset);
        }
    }

    private static final String NAME = "TZOFFSETTO";

    /**
     * Differs from TimeZoneOffsetFrom only in the reported name. The name alone tells the offset
     * in force after the transition from the one in force before it.
     */
    public TimeZoneOffsetTo(final UTCOffsetValue utcOffset) {

        super(utcOffset);
    }

    /**
     * Must stay equal to the factory's name.
     */
    @Override
    public String getName() {
        return TimeZoneOffsetTo.NAME;
    }
}
