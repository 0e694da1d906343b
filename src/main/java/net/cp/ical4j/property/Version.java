package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.TextValue;

/**
 * <h1>iCalendar Properties &gt; Version</h1>
 * <p/>
 * <code>
 *    Name:    VERSION
 *    <p/>
 *    Purpose: This property specifies the identifier
 *    corresponding to the highest version number or the
 *    minimum and maximum range of the iCalendar specification
 *    that is required in order to interpret the iCalendar
 *    object.<p><p>
 *
 *    Value Type: TEXT<p><p>
 *
 *    Property Parameters: IANA and non-standard property
 *    parameters can be specified on this property.<p><p>
 *
 *    Conformance: This property MUST be specified once in an
 *    iCalendar object.<p><p>
 *
 *    Description: A value of MAJOR.MINOR will be used to
 *    specify the version numbers.  For a version number of
 *    "2.0", the major would be "2" and the minor would be "0".
 *    A major version of "2" is used to specify compatibility
 *    with registered MIME content type version "2.0" is
 *    specified.<p><p>
 *
 *    The minimum and maximum range can be specified as minimum
 *    and maximum version numbers separated by a semicolon.
 *    Individual version numbers MUST conform to the syntax
 *    described above.<p><p>
 *
 *    This property MUST occur prior to any calendar components.<p><p>
 *
 *    Format Definition: This property is defined by the following notation:<p><p>
 *
 *    <pre>
 *    version    = "VERSION" verparam ":" vervalue CRLF<p><p>
 *
 *    verparam   = *(
 *
 *               ; the following are optional,<p>
 *               ; but MUST NOT occur more than once<p>
 *<p><p>
 *    (";" xparam) / (";" iana-param))<p><p>
 *    ; a value of 2.0 must be specified<p>
 *<p><p>
 *    vervalue   = "2.0" / (maxver ";" minver)<p>
 *    maxver     = 1DIGIT "." 1DIGIT<p>
 *    minver     = 1DIGIT "." 1DIGIT<p>
 *    </pre>
 *    <p><p>
 *    Example: The following are examples of this property:<p><p>
 *    <pre>
 *    VERSION:2.0
 *    <p><p>
 *    VERSION:3.0
 *    </pre>
 * </code>
 *
 */
public final class Version extends SingleValueTextProperty {

    /**
     * Factory builder for {@link net.cp.ical4j.property.Version} properties.
     */
    public static final class Factory extends SingleValueTextProperty.Factory {

        @Override
        protected SingleValueTextProperty build(final TextValue value,
                                                final CalendarParserContext parserContext) {
            // The value is stored as given. Nothing here checks for "2.0" or the "maxver;minver"
            // form.
            return new Version(value);
        }

        @Override
        public String getName() {
            // Must match Version.getName(), which is "VERSION".
            return Version.NAME;
        }
    }

    private static final String NAME = "VERSION";

    /**
     * Any text is accepted, so a version the parser cannot handle is only detected by code that
     * reads the value.
     */
    public Version(final TextValue value) {

        super(value);
    }

    /**
     * Must stay equal to the factory's name so the property prints as "VERSION".
     */
    @Override
    public String getName() {
        return Version.NAME;
    }
}
