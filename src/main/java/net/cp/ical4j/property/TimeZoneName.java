package net.cp.ical4j.property;

import java.util.TimeZone;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.TextValue;

/**
 * <h1>iCalendar Properties &gt; Time Zone Name</h1>
 * <p/>
 * <code>
 *    Name:    TZNAME
 *    <p/>
 *    Purpose: This property specifies the customary designation
 *    for a time zone description.<p><p>
 *
 *    Value Type: TEXT<p><p>
 *
 *    Property Parameters: IANA, non-standard, and language
 *    property parameters can be specified on this property.<p><p>
 *
 *    Conformance: These properties can be specified in a
 *    "STANDARD" or "DAYLIGHT" sub-component.<p><p>
 *
 *    Description: This property specifies the customary
 *    designation for a time zone description.<p><p>
 *
 *    Format Definition: This property is defined by the
 *    following notation:<p><p>
 *
 *    <pre>
 *    tzname     = "TZNAME" tznparam ":" text CRLF<p><p>
 *
 *    tznparam   = *(<p><p>
 *
 *             ; the following are optional,<p>
 *             ; but MUST NOT occur more than once<p>
 *<p><p>
 *    (";" languageparam) /<p>
 *    (";" xparam) / (";" iana-param)<p>
 *<p><p>
 *    )
 *    </pre>
 *    <p><p>
 *
 *    Example: The following are examples of this property:<p><p>
 *
 *    <pre>
 *    TZNAME:EST
 *    <p><p>
 *    TZNAME:EDT
 *    </pre>
 * </code>
 *
 */
public final class TimeZoneName extends SingleValueLangTextProperty {

    /**
     * Factory builder for {@link TimeZoneName} properties.
     */
    public static final class Factory extends SingleValueLangTextProperty.Factory {

        @Override
        protected SingleValueTextProperty build(final TextValue value,
                                                final CalendarParserContext parserContext) {

            return new TimeZoneName(value);
        }

        @Override
        public String getName() {
            return TimeZoneName.NAME;
        }
    }

    private static final String NAME = "TZNAME";

    public TimeZoneName(final TextValue value) {

        super(value);
    }

    public TimeZone asTimeZone() {

        // TODO This may be a bit simplistic and we might need to prefix the id to make it useful...
        return TimeZone.getTimeZone(super.getValue().asString());
    }

    @Override
    public String getName() {
        return TimeZoneName.NAME;
    }
}
