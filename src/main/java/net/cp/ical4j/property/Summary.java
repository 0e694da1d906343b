package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.TextValue;

/**
 * <h1>iCalendar Properties &gt; Summary</h1>
 * <p/>
 * <code>
 *    Name:    SUMMARY
 *    <p/>
 *    Purpose: This property defines a short summary or subject
 *    for the calendar component.<p><p>
 *
 *    Value Type: TEXT<p><p>
 *
 *    Property Parameters: IANA, non-standard, alternate
 *    representation, and language property parameters can be
 *    specified on this property.<p><p>
 *
 *    Conformance: The property can be specified in "VEVENT",
 *    "VTODO", "VJOURNAL" or "VALARM" calendar components.<p><p>
 *
 *    Description: This property is used in the "VEVENT",
 *    "VTODO" and "VJOURNAL" to capture a short, one-line
 *    summary about the activity or journal entry.  This
 *    property is used in the "VALARM" calendar component to
 *    capture the subject of an EMAIL message.<p><p>
 *
 *    Format Definition: This property is defined by the
 *    following notation:<p><p>
 *
 *    <pre>
 *    summary    = "SUMMARY" summparam ":" text CRLF<p><p>
 *
 *    summparam  = *(<p><p>
 *
 *             ; the following are optional,<p>
 *             ; but MUST NOT occur more than once<p>
 *<p><p>
 *    (";" altrepparam) / (";" languageparam) /<p>
 *    (";" xparam) / (";" iana-param)))
 *    </pre>
 *    <p><p>
 *
 *    Example: The following is an example of this property:<p><p>
 *
 *    <pre>
 *    SUMMARY:Department Party
 *    </pre>
 * </code>
 *
 */
public class Summary extends SingleValueAltRepLangTextProperty {

    /**
     * Factory builder for {@link net.cp.ical4j.property.Summary} properties.
     */
    public static final class Factory extends SingleValueAltRepLangTextProperty.Factory {

        /**
         * The return type is SingleValueTextProperty, so Summary must stay a subclass of it
         * through SingleValueAltRepLangTextProperty. The parser context is not used.
         */
        @Override
        protected SingleValueTextProperty build(final TextValue value,
                                                final CalendarParserContext parserContext) {

            return new Summary(value);
        }

        @Override
        public String getName() {
            // Must match Summary.getName() so the factory builds the property it is registered
            // for.
            return Summary.NAME;
        }
    }

    private static final String NAME = "SUMMARY";

    /**
     * ALTREP and LANGUAGE parameter support comes from the base class. This class adds only the
     * name.
     */
    public Summary(final TextValue value) {

        super(value);
    }

    @Override
    public String getName() {
        return Summary.NAME;
    }
}
