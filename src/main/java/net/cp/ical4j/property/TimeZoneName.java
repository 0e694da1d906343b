package net.cp.ical4j.property;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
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
            // Must match TimeZoneName.getName(), which is "TZNAME".
            return TimeZoneName.NAME;
        }
    }

    private static final String NAME = "TZNAME";

    /**
     * LANGUAGE parameter support comes from the base class.
     */
    public TimeZoneName(final TextValue value) {

        super(value);
    }

    /**
     * First tries the text as a zone ID. A result of GMT is real only when the text was "GMT"
     * itself. Otherwise it is getTimeZone's fallback, and the text is parsed as a zone name with
     * pattern "z". Locale.US keeps the names that match independent of the default locale. Text
     * that neither lookup accepts throws a DateTimeParseException.
     */
    public TimeZone asTimeZone() {

        final String id = super.getValue().asString();
        final TimeZone tz = TimeZone.getTimeZone(id);
        // A designation that is no time zone ID, such as EDT, is looked up as a zone name
        return (!"GMT".equals(tz.getID()) || "GMT".equals(id)) ? tz
            : TimeZone.getTimeZone(ZoneId.from(DateTimeFormatter.ofPattern("z", Locale.US).parse(id)));
    }

    @Override
    public String getName() {
        return TimeZoneName.NAME;
    }
}
