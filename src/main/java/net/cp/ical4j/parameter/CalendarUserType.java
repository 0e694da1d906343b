/*
 * Represents the CUTYPE parameter, mapping known values onto shared constants through parse, which
 * the Factory calls with the first value. Unrecognised values still produce a parameter, so custom
 * user types survive parsing and printing.
 */
package net.cp.ical4j.parameter;

import net.cp.ical4j.CalendarParserContext;

public class CalendarUserType extends SingleValueStringParameter {
    private static final String NAME = "CUTYPE";

    public static final class Factory extends ICalParameterFactory {
        public String getName() {
            return NAME;
        }

        public Parameter build(String[] values,
                               CalendarParserContext parserContext) {
            return CalendarUserType.parse(values[0]);
        }
    }

    public static final CalendarUserType INDIVIDUAL = new CalendarUserType("INDIVIDUAL");
    public static final CalendarUserType GROUP = new CalendarUserType("GROUP");
    public static final CalendarUserType RESOURCE = new CalendarUserType("RESOURCE");
    public static final CalendarUserType ROOM = new CalendarUserType("ROOM");
    public static final CalendarUserType UNKNOWN = new CalendarUserType("UNKNOWN");
    public static final CalendarUserType DEFAULT;

    /**
     * Matches case-insensitively by upper-casing the input, so "room" returns the shared ROOM. A
     * value such as "x-bot" falls through to a fresh instance that keeps its original spelling,
     * and every is-method returns false for it.
     */
    public static CalendarUserType parse(String value) {
        final String valueUC = value.toUpperCase();
        if (valueUC.equals(INDIVIDUAL.getValue())) {
            return INDIVIDUAL;
        } else if (valueUC.equals(GROUP.getValue())) {
            return GROUP;
        } else if (valueUC.equals(RESOURCE.getValue())) {
            return RESOURCE;
        } else if (valueUC.equals(ROOM.getValue())) {
            return ROOM;
        } else if (valueUC.equals(UNKNOWN.getValue())) {
            return UNKNOWN;
        } else {
            return new CalendarUserType(value);
        }
    }

    private CalendarUserType(String value) {
        super(value);
    }

    /**
     * The is-methods compare by identity, which works because parse returns the shared constants
     * for every recognised value.
     */
    public boolean isIndividual() {
        return this == INDIVIDUAL;
    }

    public boolean isGroup() {
        return this == GROUP;
    }

    public boolean isResource() {
        return this == RESOURCE;
    }

    public boolean isRoom() {
        return this == ROOM;
    }

    public boolean isUnknown() {
        return this == UNKNOWN;
    }

    public String getName() {
        return NAME;
    }

    static {
        // Runs after the constants above are initialised, so DEFAULT refers to the non-null
        // INDIVIDUAL.
        DEFAULT = INDIVIDUAL;
    }
}
