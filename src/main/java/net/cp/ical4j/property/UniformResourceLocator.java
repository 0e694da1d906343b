package net.cp.ical4j.property;

import net.cp.ical4j.value.URIValue;

/**
 * <h1>iCalendar Properties &gt; Uniform Resource Locator</h1>
 * <p/>
 * <code>
 *    Name:    URL
 *    <p/>
 *    Purpose: This property defines a Uniform Resource Locator
 *    (URL) associated with the iCalendar object.<p><p>
 *
 *    Value Type: URI<p><p>
 *
 *    Property Parameters: Non-standard property parameters can
 *    be specified on this property.<p><p>
 *
 *    Conformance: The property can be specified in the
 *    "VEVENT", "VTODO", "VJOURNAL", "VTIMEZONE" or "VFREEBUSY"
 *    calendar components.<p><p>
 *
 *    Description: This property may be used in a calendar
 *    component to convey a location where a more dynamic
 *    rendition of the calendar information associated with the
 *    calendar component can be found. This memo does not attempt
 *    to standardize the format of the resource that can be
 *    specified using a URL property value.<p><p>
 *
 *    Format Definition: This property is defined by the
 *    following notation:<p><p>
 *
 *    <pre>
 *    url        = "URL" urlparam ":" uri CRLF<p><p>
 *
 *    urlparam   = *(<p><p><p><p>
 *             ; the following are optional,<p>
 *             ; but MUST NOT occur more than once<p>
 *<p><p>
 *    (";" xparam) / (";" iana-param)<p><p>
 *    )
 *    </pre>
 *    <p><p>
 *
 *    Example: The following is an example of this property:<p><p>
 *
 *    <pre>
 *    URL:http://example.com/pub/calendars/jsmith/mytime.ics
 *    </pre>
 * </code>
 *
 */
public final class UniformResourceLocator extends SingleValueURIProperty {

    /**
     * Factory builder for {@link net.cp.ical4j.property.UniformResourceLocator}s.
     */
    public static final class Factory extends SingleValueURIProperty.Factory {

        @Override
        public String getName() {
            return UniformResourceLocator.NAME;
        }

        @Override
        protected SingleValueURIProperty build(final URIValue uri) {
            // Wraps the URI given by the base factory. Only the reported name "URL" separates this
            // from the other URI properties.
            return new UniformResourceLocator(uri);
        }
    }

    private static final String NAME = "URL";

    /**
     * Accepts any URI value. Restrictions on the resource it points to are not checked here.
     */
    public UniformResourceLocator(final URIValue uri) {

        super(uri);
    }

    @Override
    public String getName() {
        // The name is "URL", not the class name, and must match the factory's getName.
        return UniformResourceLocator.NAME;
    }
}
