package net.cp.ical4j.property;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Calendar;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.DateTimeValue;
import net.cp.ical4j.value.TextValue;

/**
 * <h1>iCalendar Properties &gt; Unique Identifier</h1>
 * <p/>
 * <code>
 *    Name:    UID
 *    <p/>
 *    Purpose: This property defines the persistent, globally
 *    unique identifier for the calendar component.<p><p>
 *
 *    Value Type: TEXT<p><p>
 *
 *    Property Parameters: IANA and non-standard property
 *    parameters can be specified on this property.<p><p>
 *
 *    Conformance: The property MUST be specified in the
 *    "VEVENT", "VTODO", "VJOURNAL" or "VFREEBUSY" calendar
 *    components.<p><p>
 *
 *    Description: The "UID" itself MUST be a globally unique
 *    identifier.  The generator of the identifier MUST guarantee
 *    that the identifier is unique.  There are several algorithms
 *    that can be used to accomplish this.  A good method to assure
 *    uniqueness is to put the domain name or a domain literal IP
 *    address of the host on which the identifier was created on
 *    the right-hand side of an "@", followed by a random array of
 *    byte data created from a good random-number generator and
 *    converted to printable data. The following is an example of
 *    the output from such a method.<p><p>
 *
 *    Format Definition: This property is defined by the following
 *    notation:<p><p>
 *
 *    <pre>
 *    UID:19960401T080045Z-4000F192713-0052@example.com
 *    </pre>
 *    <p><p>
 *
 *    Programmatically, to produce something of the above requires that several properties
 *    be combined. A real-world implementation should consider all of the above properties to
 *    ensure uniqueness. However, it should satisfy most cases by combining a timestamp
 *    and a counter.
 *    <p><p>
 *
 *    Format Definition: This property is defined by the following notation:
 *    <pre>
 *    uid        = "UID" uidparam ":" text CRLF
 *
 *    uidparam   = *(
 *
 *             ; The following are optional,
 *             ; But MUST NOT occur more than once.
 *
 *    (";" xparam) / (";" iana-param))
 *    </pre>
 *
 *    Example: The following is an example of this property:
 *    <pre>
 *    UID:19970901T130000Z-123401@example.com
 *    </pre>
 * </code>
 *
 */
public class UniqueIdentifier extends SingleValueTextProperty {

    /**
     * A counter for generating a unique identifier.
     */
    public static int counter = 0;

    /**
     * A lock for this class's counter.
     */
    public static final Object counterLock = new Object();

    /**
     * Factory builder for {@link net.cp.ical4j.property.UniqueIdentifier}s.
     */
    public static final class Factory extends SingleValueTextProperty.Factory {

        @Override
        protected SingleValueTextProperty build(final TextValue value,
                                                final CalendarParserContext parserContext) {
            return new UniqueIdentifier(value);
        }

        @Override
        public String getName() {
            return UniqueIdentifier.NAME;
        }

    }

    private static final String NAME = "UID";

    /**
     * Builds "<timestamp>-<counter>@<host>" from the current time, the shared counter and the
     * local host name. The first call in a process uses counter 0. Two calls in the same timestamp
     * differ only by the counter, so it must never repeat within the process.
     */
    public static UniqueIdentifier generate(final CalendarParserContext parserContext) {

        final StringBuffer value = new StringBuffer();

        // Timestamp
        value.append(new DateTimeValue(Calendar.getInstance()));

        value.append('-');

        // The post-increment runs under counterLock, so two threads never append the same number.
        // After Integer.MAX_VALUE calls the int wraps to negative values.
        synchronized (UniqueIdentifier.counterLock) {
            value.append(UniqueIdentifier.counter++);
        }

        value.append('@');

        try {
            // If the name cannot be resolved, the host part becomes "localhost", and the
            // identifier is unique only by timestamp and counter.
            value.append(InetAddress.getLocalHost().getCanonicalHostName());

        } catch (final UnknownHostException e) {
            value.append("localhost");
        }

        return new UniqueIdentifier(TextValue.parse(value.toString(), parserContext));
    }

    public UniqueIdentifier(final TextValue value) {

        super(value);
    }

    @Override
    public String getName() {
        return UniqueIdentifier.NAME;
    }

    /**
     * Equality uses only the text value and the X-parameters. Other parameters do not affect it.
     */
    @Override
    public boolean equals(final Object o) {

        if (o == this) {
            return true;
        }

        if (o instanceof UniqueIdentifier) {
            final UniqueIdentifier uid = (UniqueIdentifier) o;
            return super.equalsTextValue(uid) && super.equalsXParameters(uid);

        } else {
            return false;
        }
    }

    /**
     * Hashes the same two parts that equals compares, so equal identifiers hash alike.
     */
    @Override
    public int hashCode() {

        return UniqueIdentifier.NAME.hashCode() + 17 * super.hashCodeXParameters() + 37 * super.hashCodeTextValue();
    }
}
