/*
 * Wraps the CN parameter as one string. The Factory builds it from the first parsed value and
 * ignores the rest.
 */
package net.cp.ical4j.parameter;

import net.cp.ical4j.CalendarParserContext;

public final class CommonName extends SingleValueStringParameter {
    private static final String NAME = "CN";

    public static final class Factory extends ICalParameterFactory {
        public String getName() {
            return NAME;
        }

        public Parameter build(String[] values,
                               CalendarParserContext parserContext) {
            // An empty values array makes this index throw ArrayIndexOutOfBoundsException.
            return new CommonName(values[0]);
        }
    }

    public CommonName(String value) {
        super(value);
    }

    public String getName() {
        return NAME;
    }
}
