/*
 * Wraps the FMTTYPE parameter as one free-form string. The Factory takes only the first parsed
 * value, so extra values are dropped.
 */
package net.cp.ical4j.parameter;

import net.cp.ical4j.CalendarParserContext;

public final class FormatType extends SingleValueStringParameter {
    private static final String NAME = "FMTTYPE";

    public static final class Factory extends ICalParameterFactory {
        public String getName() {
            return NAME;
        }

        public Parameter build(String[] values,
                               CalendarParserContext parserContext) {
            return new FormatType(values[0]);
        }
    }

    public FormatType(String value) {
        super(value);
    }

    public String getName() {
        return NAME;
    }
}
