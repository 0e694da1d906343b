/*
 * Represents the DIR parameter as one or more URIs of any scheme. The Factory converts every
 * parsed value with toURIs, and the inherited printer writes each one back quoted and
 * comma-separated.
 */
package net.cp.ical4j.parameter;

import java.net.URI;

import net.cp.ical4j.CalendarParserContext;

public final class DirectoryEntryReference extends MultiValueURIParameter {
    private static final String NAME = "DIR";
    
    public static final class Factory
        extends MultiValueURIParameter.Factory {

        public String getName() {
            return NAME;
        }

        public Parameter build(String[] values,
                               CalendarParserContext parserContext) {
            return new DirectoryEntryReference(toURIs(values));
        }
    }

    public DirectoryEntryReference(URI uri) {
        super(uri);
    }

    public DirectoryEntryReference(URI[] uris) {
        super(uris);
    }

    public String getName() {
        return NAME;
    }
}
