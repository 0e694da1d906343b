/*
 * Represents the DELEGATED-FROM parameter as a list of URIs. Construction goes through
 * MultiValueMailToParameter, which rejects any URI whose scheme is not mailto with
 * IllegalArgumentException.
 */
package net.cp.ical4j.parameter;

import java.net.URI;

import net.cp.ical4j.CalendarParserContext;

public final class Delegators extends MultiValueMailToParameter {
    private static final String NAME = "DELEGATED-FROM";

    public static final class Factory
        extends MultiValueURIParameter.Factory {

        public String getName() {
            return NAME;
        }

        public Parameter build(String[] values,
                               CalendarParserContext parserContext) {
            // Both a malformed string in toURIs and a non-mailto URI in the constructor end in
            // IllegalArgumentException.
            return new Delegators(toURIs(values));
        }
    }

    public Delegators(URI uri) {
        super(uri);
    }

    public Delegators(URI[] uris) {
        super(uris);
    }

    public String getName() {
        return NAME;
    }
}
