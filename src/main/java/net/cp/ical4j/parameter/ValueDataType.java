/*
 * Maps the VALUE parameter text to one of fourteen shared data-type constants, or keeps
 * unrecognised text in a fresh instance. The Factory passes the first raw value to parse, which
 * upper-cases it and compares it with each constant's stored text in turn. The is-methods test
 * identity, so they are true only for the shared constants that parse returns. An instance made
 * for unknown text matches none of them, though equals inherited from SingleValueStringParameter
 * still compares by name and value ignoring case.
 */
package net.cp.ical4j.parameter;

import net.cp.ical4j.CalendarParserContext;

/**
 * This class models the ValueDataType iCalendar parameter.
 */
public final class ValueDataType extends SingleValueStringParameter {
    public static final class Factory extends ICalParameterFactory {
        @Override
        public String getName() {
            return NAME;
        }


        @Override
        public Parameter build(String[] values, CalendarParserContext parserContext) {
            // Only values[0] is read; an empty array throws ArrayIndexOutOfBoundsException.
            return ValueDataType.parse(values[0]);
        }
    }


    private static final String NAME = "VALUE";


    public static final ValueDataType BINARY = new ValueDataType("BINARY");


    public static final ValueDataType BOOLEAN = new ValueDataType("BOOLEAN");


    /**
     * The stored text is "CAL-ADDRESS", not the field name, and parse matches against this text.
     */
    public static final ValueDataType CALENDAR_ADDRESS = new ValueDataType("CAL-ADDRESS");


    public static final ValueDataType DATE = new ValueDataType("DATE");


    public static final ValueDataType DATE_TIME = new ValueDataType("DATE-TIME");


    public static final ValueDataType DURATION = new ValueDataType("DURATION");


    public static final ValueDataType FLOAT = new ValueDataType("FLOAT");


    public static final ValueDataType INTEGER = new ValueDataType("INTEGER");


    public static final ValueDataType PERIOD = new ValueDataType("PERIOD");


    /**
     * Matched by the text "RECUR", so the input "recur" yields RECURRENCE_RULE.
     */
    public static final ValueDataType RECURRENCE_RULE = new ValueDataType("RECUR");


    public static final ValueDataType TEXT = new ValueDataType("TEXT");


    public static final ValueDataType TIME = new ValueDataType("TIME");


    public static final ValueDataType URI = new ValueDataType("URI");


    public static final ValueDataType UTC_OFFSET = new ValueDataType("UTC-OFFSET");


    /**
     * @param value
     *            The value.
     * @return The parsed ValueDataType.
     */
    public static ValueDataType parse(String value) {
        String valueUC = value.toUpperCase();
        // The chain returns the first constant whose text equals the upper-cased input:
        // "date-time" becomes "DATE-TIME" and returns DATE_TIME. "X-CUSTOM" falls through all
        // fourteen tests and returns new ValueDataType("X-CUSTOM"), keeping the caller's original
        // case.
        return valueUC.equals(BINARY.getValue()) ? BINARY : valueUC.equals(BOOLEAN.getValue()) ? BOOLEAN : valueUC
                .equals(CALENDAR_ADDRESS.getValue()) ? CALENDAR_ADDRESS : valueUC.equals(DATE.getValue()) ? DATE
                : valueUC.equals(DATE_TIME.getValue()) ? DATE_TIME : valueUC.equals(DURATION.getValue()) ? DURATION
                        : valueUC.equals(FLOAT.getValue()) ? FLOAT : valueUC.equals(INTEGER.getValue()) ? INTEGER
                                : valueUC.equals(PERIOD.getValue()) ? PERIOD
                                        : valueUC.equals(RECURRENCE_RULE.getValue()) ? RECURRENCE_RULE : valueUC
                                                .equals(TEXT.getValue()) ? TEXT : valueUC.equals(TIME.getValue()) ? TIME
                                                        : valueUC.equals(URI.getValue()) ? URI : valueUC
                                                                .equals(UTC_OFFSET.getValue()) ? UTC_OFFSET
                                                                : new ValueDataType(value);
    }


    /**
     * The constructor is private, so the only instances are the constants and those parse creates
     * for unknown text.
     */
    private ValueDataType(String value) {
        super(value);
    }


    /**
     * True only for the shared BINARY returned by parse; each is-method below works the same way
     * for its own constant.
     */
    public boolean isBinary() {
        return this == BINARY;
    }


    public boolean isBoolean() {
        return this == BOOLEAN;
    }


    public boolean isCalendarAddress() {
        return this == CALENDAR_ADDRESS;
    }


    public boolean isDate() {
        return this == DATE;
    }


    public boolean isDateTime() {
        return this == DATE_TIME;
    }


    public boolean isDuration() {
        return this == DURATION;
    }


    public boolean isFloat() {
        return this == FLOAT;
    }


    public boolean isInteger() {
        return this == INTEGER;
    }


    public boolean isPeriod() {
        return this == PERIOD;
    }


    public boolean isRecurrenceRule() {
        return this == RECURRENCE_RULE;
    }


    public boolean isText() {
        return this == TEXT;
    }


    public boolean isTime() {
        return this == TIME;
    }


    public boolean isURI() {
        return this == URI;
    }


    public boolean isUTCOffset() {
        return this == UTC_OFFSET;
    }


    /**
     * @see net.cp.ical4j.parameter.Parameter#getName()
     */
    @Override    
    public String getName() {
        return NAME;
    }
}
