/*
 * Represents the PARTSTAT parameter through seven shared constants and a parse method that the
 * Factory applies to the first parsed value. Recognised statuses map to the same instance each
 * time, so callers can test them with the is-methods or with ==. Anything else becomes a fresh
 * instance.
 */
package net.cp.ical4j.parameter;

import net.cp.ical4j.CalendarParserContext;

public final class ParticipationStatus extends SingleValueStringParameter {
    private static final String NAME = "PARTSTAT";

    public static final class Factory extends ICalParameterFactory {
        public String getName() {
            return NAME;
        }

        public Parameter build(String[] values,
                               CalendarParserContext parserContext) {
            // Further values are ignored, and an empty values array throws
            // ArrayIndexOutOfBoundsException.
            return ParticipationStatus.parse(values[0]);
        }
    }

    public static final ParticipationStatus NEEDS_ACTION = new ParticipationStatus("NEEDS-ACTION");
    public static final ParticipationStatus ACCEPTED = new ParticipationStatus("ACCEPTED");
    public static final ParticipationStatus DECLINED = new ParticipationStatus("DECLINED");
    public static final ParticipationStatus TENTATIVE = new ParticipationStatus("TENTATIVE");
    public static final ParticipationStatus DELEGATED = new ParticipationStatus("DELEGATED");
    public static final ParticipationStatus COMPLETED = new ParticipationStatus("COMPLETED");
    public static final ParticipationStatus IN_PROCESS = new ParticipationStatus("IN-PROCESS");

    /**
     * Checks run in declaration order against the upper-cased input, so "in-process" reaches
     * IN_PROCESS after six failed comparisons. An unlisted value such as "x-waiting" produces a
     * new instance with its original spelling.
     */
    public static ParticipationStatus parse(String value) {
        final String valueUC = value.toUpperCase();
        if (valueUC.equals(NEEDS_ACTION.getValue())) {
            return NEEDS_ACTION;
        } else if (valueUC.equals(ACCEPTED.getValue())) {
            return ACCEPTED;
        } else if (valueUC.equals(DECLINED.getValue())) {
            return DECLINED;
        } else if (valueUC.equals(TENTATIVE.getValue())) {
            return TENTATIVE;
        } else if (valueUC.equals(DELEGATED.getValue())) {
            return DELEGATED;
        } else if (valueUC.equals(COMPLETED.getValue())) {
            return COMPLETED;
        } else if (valueUC.equals(IN_PROCESS.getValue())) {
            return IN_PROCESS;
        } else {
            return new ParticipationStatus(value);
        }
    }

    /**
     * Private so that new instances arise only inside this class, either as constants or as
     * parse's fallback.
     */
    private ParticipationStatus(String value) {
        super(value);
    }

    /**
     * This is an identity comparison, so a fallback instance from parse answers false to every
     * is-method.
     */
    public boolean isNeedsAction() {
        return this == NEEDS_ACTION;
    }

    public boolean isAccepted() {
        return this == ACCEPTED;
    }

    public boolean isDeclined() {
        return this == DECLINED;
    }

    public boolean isTentative() {
        return this == TENTATIVE;
    }

    public boolean isDelegated() {
        return this == DELEGATED;
    }

    public boolean isCompleted() {
        return this == COMPLETED;
    }

    public boolean isInProcess() {
        return this == IN_PROCESS;
    }

    public String getName() {
        return NAME;
    }
}
