/*
 * Represents the ENCODING parameter. Here parse maps known encodings to the shared EIGHT_BIT and
 * BASE_64 constants and wraps anything else in a new instance.
 */
package net.cp.ical4j.parameter;

import net.cp.ical4j.CalendarParserContext;

public final class InlineEncoding extends SingleValueStringParameter {
    private static final String NAME = "ENCODING";
    
    public static final class Factory extends ICalParameterFactory {
        public String getName() {
            return NAME;
        }

        public Parameter build(String[] values,
                               CalendarParserContext parserContext) {
            return InlineEncoding.parse(values[0]);
        }
    }

    public static final InlineEncoding EIGHT_BIT = new InlineEncoding("8BIT");
    public static final InlineEncoding BASE_64 = new InlineEncoding("BASE64");

    /**
     * The match is case-insensitive, so "base64" returns BASE_64 and the identity tests in is8Bit
     * and isBase64 stay correct for parsed input. Unknown encodings fail both tests.
     */
    public static InlineEncoding parse(String value) {
        final String valueUC = value.toUpperCase();
        if (valueUC.equals(EIGHT_BIT.getValue())) {
            return EIGHT_BIT;
        } else if (valueUC.equals(BASE_64.getValue())) {
            return BASE_64;
        } else {
            return new InlineEncoding(value);
        }
    }

    private InlineEncoding(String value) {
        super(value);
    }

    public boolean is8Bit() {
        return this == EIGHT_BIT;
    }

    public boolean isBase64() {
        return this == BASE_64;
    }

    public String getName() {
        return NAME;
    }
}
