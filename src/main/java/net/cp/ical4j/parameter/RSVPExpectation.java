/*
 * Turns the text of the RSVP parameter into one of two shared instances, which also carry the
 * boolean value. The Factory passes the first raw value to parse, which matches TRUE or FALSE
 * ignoring case and rejects anything else. The constructor is private and runs only for those two
 * constants, so comparing by identity is enough for equality.
 */
package net.cp.ical4j.parameter;

import net.cp.ical4j.CalendarParserContext;

/**
 * This class models the RSVPExpectation iCalendar parameter.
 */
public final class RSVPExpectation extends SingleValueBooleanParameter {
    public static final class Factory extends ICalParameterFactory {
        @Override
        public String getName() {
            return NAME;
        }


        @Override
        public Parameter build(String[] values, CalendarParserContext parserContext) {
            // Only values[0] is read; further values are ignored, and an empty array throws
            // ArrayIndexOutOfBoundsException.
            return RSVPExpectation.parse(values[0]);
        }
    }


    private static final String NAME = "RSVP";


    public static final RSVPExpectation TRUE = new RSVPExpectation(true);


    public static final RSVPExpectation FALSE = new RSVPExpectation(false);


    public static final RSVPExpectation DEFAULT = FALSE;


    /**
     * @param value
     *            The value.
     * @return The parsed RSVPExpectation.
     */
    public static RSVPExpectation parse(String value) {
        // Upper-casing makes the match case-insensitive, so "true" and "True" both yield TRUE,
        // while "yes" reaches the exception.
        String valueUC = value.toUpperCase();
        if (valueUC.equals("TRUE")) {
            return TRUE;
        }
        else if (valueUC.equals("FALSE")) {
            return FALSE;
        }
        else {
            throw new IllegalArgumentException(
                    "Only possible values are [TRUE] and [FALSE] but got [" + value + "].");
        }
    }


    public static RSVPExpectation fromBoolean(boolean value) {
        return value ? TRUE : FALSE;
    }


    private RSVPExpectation(boolean isReplyExpected) {
        super(isReplyExpected);
    }


    @Override
    public boolean equals(Object o) {
        return (o == this);
    }


    /**
     * @see net.cp.ical4j.parameter.Parameter#getName()
     */
    @Override    
    public String getName() {
        return NAME;
    }
}
