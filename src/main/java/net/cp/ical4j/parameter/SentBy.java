/*
 * Builds the SENT-BY parameter: the Factory turns the raw values into URIs through toURIs,
 * inherited from MultiValueURIParameter.Factory, and wraps them in one SentBy.
 */
package net.cp.ical4j.parameter;

import java.net.URI;

import net.cp.ical4j.CalendarParserContext;

/**
 * This class models the SentBy iCalendar parameter.
 */
public final class SentBy extends MultiValueMailToParameter {
    public static final class Factory extends MultiValueURIParameter.Factory {
        @Override
        public String getName() {
            return NAME;
        }


        @Override
        public Parameter build(String[] values, CalendarParserContext parserContext) {
            // All values are passed on, not only the first, so a multi-valued SENT-BY keeps each
            // URI.
            return new SentBy(toURIs(values));
        }
    }


    private static final String NAME = "SENT-BY";


    public SentBy(URI uri) {
        super(uri);
    }


    public SentBy(URI[] uris) {
        super(uris);
    }


    /**
     * @see net.cp.ical4j.parameter.Parameter#getName()
     */
    @Override    
    public String getName() {
        return NAME;
    }
}
