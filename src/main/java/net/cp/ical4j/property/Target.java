package net.cp.ical4j.property;

import net.cp.ical4j.value.URIValue;

/**
 * <h1>CalendarComponent Properties &gt; Target</h1>
 * <p/>
 * <code>
 *    Name:    TARGET
 * <p/>
 *    Purpose: This property defines the name of the folder on the local calendar store where items will
 *    be filed when received in an iTIP REPLY.
 * <p/>
 *    Value Type: URI
 * <p/>
 *    Property Parameters: IANA, non-standard, and value data type property parameters can be specified
 *    on this property.
 * <p/>
 *    Conformance: The property can be specified in a "REPLY" public.
 * <p/>
 *    Description: This property is used in "REPLY"types to filter the response to a "Calendar User (CU)"
 *    forwarding a request into a particular folder.
 * <p/>
 *    Format Definition: This property is defined by the following notation:
 * <p/>
 *    <pre>
 *    collectionprop    = "TARGET" collectionparam ":" uri CRLF
 * <p/>
 *     collectionparam  = *(
 * <p/>
 *                      ; the following are optional,
 *                      ; but MUST NOT occur more than once
 * <p/>
 *                      (";" xparam) / (";" IANA-param)
 *    )
 *    </pre>
 *    <p/>
 *    Example: The following is an example of this property:
 * <p/>
 *    <pre>
 *    TARGET:urn:inbox
 *    </pre>
 * </code>
 */
public class Target extends SingleValueURIProperty {

    /**
     * The base factory hands over a URIValue, and this factory only wraps it with the TARGET name.
     */
    public static final class Factory extends SingleValueURIProperty.Factory {

        @Override
        public String getName() {
            return Target.NAME;
        }

        @Override
        protected SingleValueURIProperty build(final URIValue uri) {
            return new Target(uri);
        }
    }

    private static final String NAME = "TARGET";

    /**
     * Target, TimeZoneURL and UniformResourceLocator share this base, and each differs only in the
     * name it reports.
     */
    public Target(final URIValue uri) {
        super(uri);
    }

    @Override
    public String getName() {
        // Must stay equal to the factory's name.
        return Target.NAME;
    }
}
