/*
 * Represents the DELEGATED-TO parameter as one or more URIs that must all use the mailto scheme, a
 * check inherited from MultiValueMailToParameter. The Factory converts the parsed strings with
 * toURIs before that check runs.
 */
package net.cp.ical4j.parameter;

import java.net.URI;

import net.cp.ical4j.CalendarParserContext;

public final class Delegatees extends MultiValueMailToParameter {
    private static final String NAME = "DELEGATED-TO";
    
    public static final class Factory
        extends MultiValueURIParameter.Factory {

        public String getName() {
            return NAME;
        }

        public Parameter build(String[] values,
                               CalendarParserContext parserContext) {
            return new Delegatees(toURIs(values));
        }
    }

    public Delegatees(URI uri) {
        super(uri);
    }

    public Delegatees(URI[] uris) {
        super(uris);
    }

    public String getName() {
        return NAME;
    }
}
