package net.cp.ical4j.property;

import java.util.TimeZone;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.TextValue;

/**
 * <h1>iCalendar Properties &gt; Time Zone Identifier</h1>
 * <p/>
 * <code>
 *    Name:    TZID
 *    <p/>
 *    Purpose: This property specifies the text value that
 *    uniquely identifies the "VTIMEZONE" calendar component in
 *    the scope of an iCalendar object.<p><p>
 *
 *    Value Type: TEXT<p><p>
 *
 *    Property Parameters: Non-standard property parameters can
 *    be specified on this property.<p><p>
 *
 *    Conformance: This property MUST be specified in a
 *    "VTIMEZONE" calendar component.<p><p>
 *
 *    Description: Each "VTIMEZONE" calendar component consists
 *    of a time zone identifier, i.e., "TZID" property value.
 *    The TZID property value is the identifier used by other
 *    components to reference the definition of the time zone.
 *    The "TZID" is not necessarily a unique identifier and could
 *    be used by other components to reference the time zone
 *    information.<p><p>
 *
 *    The presence of a TZID property parameter in a date and
 *    time property indicates that the date and time are local
 *    time, instead of time UTC.  The TZID property value MUST
 *    uniquely identify a "VTIMEZONE" calendar component in the
 *    scope of the iCalendar object.<p><p>
 *
 *    Format Definition: This property is defined by the
 *    following notation:<p><p>
 *
 *    <pre>
 *    tzid       = "TZID" tzidparam ":" [tzidprefix] text CRLF<p><p>
 *
 *    tzidparam  = *(<p><p>
 *
 *             ; the following are optional,<p>
 *             ; but MUST NOT occur more than once<p>
 *<p><p>
 *    (";" xparam) / (";" iana-param)))<p><p>
 *
 *    tzidprefix = "/"
 *    </pre>
 *    <p><p>
 *
 *    The leading forward slash in the property value MAY only be used to designate a prefixed time zone identifier.
 *    <p><p>
 *
 *    Example: The following are examples of this property's usage:
 *
 *    <pre>
 *    TZID:America/New_York
 *    </pre>
 *    <p><p>
 * </code>
 *
 */
public final class TimeZoneId extends SingleValueTextProperty {

    /**
     * Factory builder for {@link net.cp.ical4j.property.TimeZoneId}s.
     */
    public static final class Factory extends SingleValueTextProperty.Factory {

        @Override
        protected SingleValueTextProperty build(final TextValue value,
                                                final CalendarParserContext parserContext) {

            return new TimeZoneId(value);
        }

        @Override
        public String getName() {
            // Must match TimeZoneId.getName(), which is "TZID".
            return TimeZoneId.NAME;
        }
    }

    private static final String NAME = "TZID";

    /**
     * The value is kept as given. No check against known zone IDs happens until asTimeZone is
     * called.
     */
    public TimeZoneId(final TextValue value) {

        super(value);
    }

    /**
     * TimeZone.getTimeZone returns GMT for any ID it does not recognise, so an unknown TZID
     * quietly yields GMT instead of failing. For example, "America/New_York" resolves to that
     * zone. The prefixed form "/America/New_York" is not a Java zone ID and so falls back to GMT.
     */
    public TimeZone asTimeZone() {

        // TODO This may be a bit simplistic and we might need to prefix the id to make it useful...
        return TimeZone.getTimeZone(super.getValue().asString());
    }

    @Override
    public String getName() {
        return TimeZoneId.NAME;
    }
}
