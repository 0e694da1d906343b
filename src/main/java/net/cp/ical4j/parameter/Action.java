/*
 * Wraps the ACTION parameter as one string, with a Factory that builds it from the first parsed
 * value.
 */
package net.cp.ical4j.parameter;

import net.cp.ical4j.CalendarParserContext;

public class Action extends SingleValueStringParameter {
    private static final String NAME = "ACTION";
    
    public static final class Factory extends ICalParameterFactory {
        public String getName() {
            return NAME;
        }

        public Parameter build(String[] values,
                               CalendarParserContext parserContext) {
            // Only values[0] is kept, so extra values are dropped, and an empty array throws
            // ArrayIndexOutOfBoundsException.
            return new Action(values[0]);
        }
    }

    public Action(String value) {
        super(value);
    }

    public String getName() {
        return NAME;
    }
}
