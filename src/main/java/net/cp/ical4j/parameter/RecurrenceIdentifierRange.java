/*
 * Maps the RANGE parameter text to one of two shared instances, THISANDPRIOR or THISANDFUTURE, and
 * rejects any other value. The Factory hands the first raw value to parse. The private constructor
 * runs only for these two constants, so the is-methods can test identity.
 */
package net.cp.ical4j.parameter;

import net.cp.ical4j.CalendarParserContext;

/**
 * This class models the RecurrenceIdentifierRange iCalendar parameter.
 */
public final class RecurrenceIdentifierRange extends SingleValueStringParameter {
    public static final class Factory extends ICalParameterFactory {
        @Override
        public String getName() {
            return NAME;
        }


        @Override
        public Parameter build(String[] values, CalendarParserContext parserContext) {
            // Only the first value is parsed.
            return RecurrenceIdentifierRange.parse(values[0]);
        }
    }


    private static final String NAME = "RANGE";


    public static final RecurrenceIdentifierRange THISANDPRIOR = new RecurrenceIdentifierRange("THISANDPRIOR");


    public static final RecurrenceIdentifierRange THISANDFUTURE = new RecurrenceIdentifierRange("THISANDFUTURE");


    /**
     * @param value
     *            The value.
     * @return The parsed RecurrenceIdentifierRange.
     */
    public static RecurrenceIdentifierRange parse(String value) {
        // Compares the upper-cased input with each constant's stored text, so "thisandfuture"
        // returns THISANDFUTURE; a null value throws NullPointerException here.
        String valueUC = value.toUpperCase();
        if (valueUC.equals(THISANDPRIOR.getValue())) {
            return THISANDPRIOR;
        }
        else if (valueUC.equals(THISANDFUTURE.getValue())) {
            return THISANDFUTURE;
        }
        else {
            throw new IllegalArgumentException("Only possible values are [" + THISANDPRIOR + "] or [" + THISANDFUTURE
                    + "] but got [" + value + "].");
        }
    }


    private RecurrenceIdentifierRange(String value) {
        super(value);
    }


    /**
     * Identity holds because parse never creates a new instance; it returns a constant or throws.
     */
    public boolean isThisAndPrior() {
        return this == THISANDPRIOR;
    }


    public boolean isThisAndFuture() {
        return this == THISANDFUTURE;
    }


    /**
     * @see net.cp.ical4j.parameter.Parameter#getName()
     */
    @Override    
    public String getName() {
        return NAME;
    }
}
