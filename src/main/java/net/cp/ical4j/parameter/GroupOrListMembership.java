/*
 * Represents the MEMBER parameter as one or more plain strings. Unlike the URI-based parameters,
 * the Factory passes every parsed value through unchanged, and each is printed in double quotes.
 */
package net.cp.ical4j.parameter;

import net.cp.ical4j.CalendarParserContext;

public final class GroupOrListMembership extends MultiValueStringParameter {
    private static final String NAME = "MEMBER";
    
    public static final class Factory extends ICalParameterFactory {
        public String getName() {
            return NAME;
        }

        public Parameter build(String[] values,
                               CalendarParserContext parserContext) {
            return new GroupOrListMembership(values);
        }
    }

    public GroupOrListMembership(String value) {
        super(value);
    }

    public GroupOrListMembership(String[] values) {
        super(values);
    }

    public String getName() {
        return NAME;
    }
}
