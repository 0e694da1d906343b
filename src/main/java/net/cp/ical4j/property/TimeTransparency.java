package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.TextValue;

/**
 * <h1>iCalendar Properties &gt; Time Transparency</h1>
 * <p/>
 * <code>
 *    Name:    TRANSP
 *    <p/>
 *    Purpose: This property defines whether an event is
 *    transparent or not to busy time searches.<p><p>
 *
 *    Value Type: TEXT<p><p>
 *
 *    Property Parameters: IANA or non-standard property
 *    parameters can be specified on this property.<p><p>
 *
 *    Conformance: The property can be specified once in a
 *    "VEVENT" calendar component.<p><p>
 *
 *    Description: Time Transparency is the characteristic of an
 *    event that determines whether it appears to consume time
 *    on a calendar.  Events that consume actual time for the
 *    individual or resource associated with the calendar SHOULD
 *    be recorded as OPAQUE, allowing them to be detected by a
 *    defined free/busy time search.  Other events, which do not
 *    take up the individual's (or resource's) time SHOULD be
 *    recorded as TRANSPARENT, making them invisible to free/
 *    busy time searches.<p><p>
 *
 *    Format Definition: This property is defined by the
 *    following notation:<p><p>
 *
 *    <pre>
 *
 *    transp     = "TRANSP" transparam ":" transvalue CRLF<p><p>
 *
 *    transparam = *(<p><p>
 *
 *             ; the following are optional,<p>
 *             ; but MUST NOT occur more than once<p>
 *<p><p>
 *    (";" xparam) / (";" iana-param)))<p><p>
 *
 *    transvalue = "OPAQUE"<p>
 *               / "TRANSPARENT"
 *    </pre>
 *    <p><p>
 *
 *    Example: The following are examples of this property:<p><p>
 *
 *    <pre>
 *    TRANSP:OPAQUE<p><p>
 *
 *    TRANSP:TRANSPARENT
 *    </pre>
 * </code>
 *
 */
public final class TimeTransparency extends SingleValueTextProperty {

    /**
     * Factory builder for {@link net.cp.ical4j.property.TimeTransparency}s.
     */
    public static final class Factory extends SingleValueTextProperty.Factory {

        @Override
        protected SingleValueTextProperty build(final TextValue value,
                                                final CalendarParserContext parserContext) {

            return new TimeTransparency(value);
        }

        @Override
        public String getName() {
            // Must match TimeTransparency.getName(), which is "TRANSP", not the class name.
            return TimeTransparency.NAME;
        }
    }

    private static final String NAME = "TRANSP";

    /**
     * Canonical values. setValue swaps a matching input for these instances.
     */
    public static final TextValue OPAQUE = TextValue.parse("OPAQUE", null);
    public static final TextValue TRANSPARENT = TextValue.parse("TRANSPARENT", null);

    public TimeTransparency(final TextValue value) {

        super(value);
    }

    /**
     * Stores one of the two shared constants, whatever case the input uses. For example, "opaque"
     * is stored as OPAQUE. Any other value throws IllegalArgumentException and leaves the current
     * value unchanged.
     */
    @Override
    public void setValue(final TextValue value) {

        if (TimeTransparency.OPAQUE.equalsIgnoreCase(value)) {
            super.setValue(TimeTransparency.OPAQUE);

        } else if (TimeTransparency.TRANSPARENT.equalsIgnoreCase(value)) {
            super.setValue(TimeTransparency.TRANSPARENT);

        } else {
            throw new IllegalArgumentException(
                    "Expecting time transparency to be [" +
                            TimeTransparency.OPAQUE + "] or [" +
                            TimeTransparency.TRANSPARENT + "] but got [" +
                            value + "]."
            );
        }
    }

    /**
     * Still compares ignoring case, because the value may not have passed through setValue.
     */
    public boolean isOpaque() {

        return TimeTransparency.OPAQUE.equalsIgnoreCase(super.getValue());
    }

    public boolean isTransparent() {

        return TimeTransparency.TRANSPARENT.equalsIgnoreCase(super.getValue());
    }

    @Override
    public String getName() {
        return TimeTransparency.NAME;
    }
}
