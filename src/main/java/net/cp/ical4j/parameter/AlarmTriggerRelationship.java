/*
 * Holds the RELATED parameter as one of exactly two shared instances, START and END, reached
 * through parse, which the Factory calls with the first value. The constructor is private and is
 * used only for these two, so the is-methods can safely test identity.
 */
package net.cp.ical4j.parameter;

import net.cp.ical4j.CalendarParserContext;

/**
 * A <em>relationship</em> parameter known to apply to VALARM TRIGGER
 * values. Communicates whether the trigger time is relative to the
 * start or end of the event it is occurring around.
 */
public final class AlarmTriggerRelationship extends SingleValueStringParameter {
    private static final String NAME = "RELATED";
    
    public static final class Factory extends ICalParameterFactory {
        public String getName() {
            return NAME;
        }

        public Parameter build(String[] values,
                               CalendarParserContext parserContext) {
            return AlarmTriggerRelationship.parse(values[0]);
        }
    }

    public static final AlarmTriggerRelationship START = new AlarmTriggerRelationship("START");
    public static final AlarmTriggerRelationship END;
    public static final AlarmTriggerRelationship DEFAULT;
    
    /**
     * Upper-cases the input before comparing, so "end" yields END. Any value other than START or
     * END throws IllegalArgumentException instead of creating a new instance.
     */
    public static AlarmTriggerRelationship parse(String value) {
        final String valueUC = value.toUpperCase();
        if (valueUC.equals(START.getValue())) {
            return START;
        } else if (valueUC.equals(END.getValue())) {
            return END;
        } else {
            throw new IllegalArgumentException("Alarm trigger relationship can only be START or END, not [" + value + "].");
        }
    }

    private AlarmTriggerRelationship(String value) {
        super(value);
    }

    public boolean isStart() {
        return this == START;
    }

    public boolean isEnd() {
        return this == END;
    } 

    public String getName() {
        return NAME;
    }

    static {
        // Static initializers run in source order, so START already exists here and DEFAULT points
        // at a non-null START.
        END = new AlarmTriggerRelationship("END");
        DEFAULT = START;
    }
}
