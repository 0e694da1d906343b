package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.XName;
import net.cp.ical4j.value.TextValue;

/**
 * <h1>iCalendar Properties &gt; Extended Properties</h1>
 * <p/>
 * <ul><code>
 *    Name:    Any name that would be a valid Token but led with
 *             "X-" is a valid name for an extended property.
 * <p/>
 *    Purpose: Two IANA-approved ways to define extended
 *    properties with iCalendar: Path 1 (experimental
 *    extension), Path 2 (private extension)
 * <p/>
 *    Value Type: Any valid value type supported within
 *    an iCalendar object can be specified on this property.
 * <p/>
 *    Property Parameters: Non-standard property parameters
 *    can be specified on this property.
 * <p/>
 *    Conformance: The property can be specified in any
 *    iCalendar object.
 * <p/>
 *    Description: The IANA requires both a rigorous process
 *    and two approved paths to support vendor-specific
 *    extensions to an Internet protocol. These are known as
 *    the 'experimental use' path and the 'private extension'
 *    path. Both are defined outside of the iCalendar
 *    specification. This memo does not define a mechanism
 *    for third parties to extend the iCalendar syntax. This
 *    should be done by people involved with iCalendar and
 *    if necessary by helping to craft updates to RFC2445.
 *    Note however that experimental use is a path to initiating
 *    that discussion.
 * <p/>
 *    Experimental or private extensions of Token iCalendar
 *    object can be naively defined. These private or experimental
 *    properties can be introduced by prefacing them with "X-".
 *    The "X-" prefix is reserved by IANA. For example, consider
 *    a company such as ABC setting up an iCalendar scheduling
 *    server that needs to mark the version of software that
 *    created the object. For simplicity's sake, they will use
 *    Path 2 for this experiment. They blindly could just add
 *    on to each component the following:
 * <p/>
 *    <pre>
 *    X-ABC-VERSION:2.0.3
 *    </pre>
 * <p/>
 *    Interoperability is possible if two issues are overcome.
 *    First, there must be consensus on the representation of
 *    the data (we expect text to be less problematic than
 *    the binary data available with Token values but we also
 *    expect to see people use XML or other complications).
 *    Second, if there are many private extensions out there it
 *    would be nice to avoid problems with collisions.
 *    Hence the IANA set up a private extension process.
 * <p/>
 *    Format Definition: This property is defined by the following notation:
 * <p/>
 *    <pre>
 *    exprop     = "X-" extoken *("-" extoken) *(";" xparam)
 * <p/>
 *    extoken    = 1*(alpha / digit)
 *    ; Any character is a valid value. That means ABC's
 *    ; extension might be "X-ABC-VERSION" but they could be
 *    ; sloppy and just say "X-VERSION". If their software
 *    ; was very childish they might even leave it blank "X-".
 * <p/>
 *    value      = *VALUE-CHAR
 *    </pre>
 * <p/>
 *    Often you will see people put the name of their organization
 *    in the extension tokens, e.g., "X-ABC-VERSION" implying it is
 *    the proprietary version for ABC. This is not reliable! Some
 *    extensions can be massively popular (think of "X-Marl" or
 *    "X-Mozilla" or "X-Microsoft-Outlook10") and there might come
 *    a time when that subset of parsers that know about your
 *    particular extensions get bored or update. There could be a
 *    third party parser that knows about all implementations of
 *    a particular extension so the 2 chars at the beginning are
 *    meaningless. But if the chars are there, there's a chance
 *    for emotional reasons or because of some wild quirk in the
 *    way the extension works, that another person creates a parser
 *    that mimics the extension's features (sometimes because
 *    the original software was free and the extensions ended
 *    up defining a standard). The end result is you have no
 *    idea who really funded the development.
 *    <p/>
 *    Also it is bad form to think "no one else knew about
 *    X-BUT-WHATEVER. Hence out of courtesy I'll just continue
 *    using it without registering it."
 *    <p/>
 * <p/>
 *    Example:
 * <p/>
 *    <pre>
 *    X-ABC-SECRET-CODE;X-FUN-STYLE=BOLD;X-FONT="Times
 *    &nbsp;New Roman": 007
 *    </pre>
 * </code></ul>
 *
 */
public final class XProperty extends SingleValueLangTextProperty {

    /**
     * Unlike the other properties, the name is held per instance, not as a constant. This class
     * has no Factory because its name is not fixed.
     */
    private final XName xname;

    public XProperty(final XName xname,
                     final TextValue value) {

        // Java requires the superclass call first, so the value is passed up before a null name is
        // rejected.
        super(value);

        // A null name would leave getName with nothing to return, so it is refused at
        // construction.
        if (xname == null) {
            throw new NullPointerException("Name cannot be null.");
        }

        this.xname = xname;
    }

    /**
     * Parses the name and value with the same context, then goes through the null check of the
     * main constructor.
     */
    public XProperty(final String xname,
                     final String value,
                     final CalendarParserContext parserContext) {

        this(
                XName.parse(xname, parserContext),
                TextValue.parse(value, parserContext)
        );
    }

    public XName getXName() {

        return xname;
    }

    /**
     * The printed name is whatever XName renders, for example "X-ABC-VERSION", so two instances
     * can report different names.
     */
    @Override
    public String getName() {
        return xname.toString();
    }
}
