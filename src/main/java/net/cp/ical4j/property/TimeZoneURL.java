package net.cp.ical4j.property;

import net.cp.ical4j.value.URIValue;

/**
 * <h1>iCalendar Properties &gt; Time Zone URL</h1>
 * <p/>
 * <code>
 *    Name:    TZURL
 *    <p/>
 *    Purpose: This property provides a URL that points to a
 *    published VTIMEZONE definition.<p><p>
 *
 *    Value Type: URI<p><p>
 *
 *    Property Parameters: Non-standard property parameters and
 *    value data type property parameters can be specified on
 *    this property.<p><p>
 *
 *    Conformance: This property can be specified once in a
 *    "VTIMEZONE" calendar component.<p><p>
 *
 *    Description: This property provides a means for a "VTIMEZONE"
 *    calendar component to point to a network location that
 *    contains its definition.  The "TZURL" property allows frequent
 *    relocation of the "VTIMEZONE" information while insulating the
 *    iCalendar object from having to alter the primary information.
 *    In addition, the "VTIMEZONE" information stored at the URL may
 *    be current where updates to iCalendar objects are infrequent.
 *    Applications can attempt to retrieve the information pointed to
 *    by "TZURL" occasionally in order to allow for automatic
 *    updating.<p><p>
 *
 *    The "TZURL" provides an Internet URL to a resource defining
 *    the "VTIMEZONE" information.  The content of that resource
 *    MUST be a text/calendar content type and MUST only include a
 *    single "VTIMEZONE" calendar component.<p><p>
 *
 *    Format Definition: This property is defined by the following
 *    notation:<p><p>
 *
 *    <pre>
 *    tzurl      = "TZURL" tzurlparam ":" uri CRLF<p><p>
 *
 *    tzurlparam = *( ; the following is optional, ; but MUST NOT
 *                    occur more than once<p><p>
 *                    (";" xparam) / (";" iana-param)<p><p>
 *                    )
 *    </pre>
 *    <p><p>
 *    Example: The following is an example of this property:<p><p>
 *    <pre>
 *    TZURL:http://example.com/pub/calendars
 *    &nbsp;/jsmith/mytime.ics
 *    </pre>
 * </code>
 *
 */
public final class TimeZoneURL extends SingleValueURIProperty {

    /**
     * Factory builder for {@link net.cp.ical4j.property.TimeZoneURL}s.
     */
    public static final class Factory extends SingleValueURIProperty.Factory {

        @Override
        public String getName() {
            return TimeZoneURL.NAME;
        }

        /**
         * Wraps the URI given by the base factory. The address is stored only; this class never
         * retrieves it.
         */
        @Override
        protected SingleValueURIProperty build(final URIValue uri) {
            return new TimeZoneURL(uri);
        }
    }

    private static final String NAME = "TZURL";

    /**
     * TimeZoneURL, Target and UniformResourceLocator share this base. Only the reported name tells
     * them apart.
     */
    public TimeZoneURL(final URIValue uri) {

        super(uri);
    }

    /**
     * Must stay equal to the factory's name so the property prints as "TZURL".
     */
    @Override
    public String getName() {
        return TimeZoneURL.NAME;
    }
}
