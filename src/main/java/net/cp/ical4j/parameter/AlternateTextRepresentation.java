/*
 * Represents the ALTREP parameter as one or more URIs. Its Factory turns every parsed string into
 * a URI with toURIs, so a malformed value fails with IllegalArgumentException from URI.create.
 */
package net.cp.ical4j.parameter;

import java.net.URI;

import net.cp.ical4j.CalendarParserContext;

public final class AlternateTextRepresentation extends MultiValueURIParameter {
    private static final String NAME = "ALTREP";
    
    public static final class Factory
        extends MultiValueURIParameter.Factory {

        public String getName() {
            return NAME;
        }

        public Parameter build(String[] values,
                               CalendarParserContext parserContext) {
            return new AlternateTextRepresentation(toURIs(values));
        }
    }

    public AlternateTextRepresentation(URI uri) {
        super(uri);
    }

    public AlternateTextRepresentation(URI[] uris) {
        super(uris);
    }

    public String getName() {
        return NAME;
    }
}
