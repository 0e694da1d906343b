/*
 * Represents the ROLE parameter with four shared constants that parse selects for the Factory's
 * first value. Other roles become new instances, so custom roles are kept rather than rejected.
 */
package net.cp.ical4j.parameter;

import net.cp.ical4j.CalendarParserContext;

public final class ParticipationRole extends SingleValueStringParameter {
    private static final String NAME = "ROLE";

    public static final class Factory extends ICalParameterFactory {
        public String getName() {
            return NAME;
        }

        public Parameter build(String[] values,
                               CalendarParserContext parserContext) {
            return ParticipationRole.parse(values[0]);
        }
    }

    public static final ParticipationRole CHAIR = new ParticipationRole("CHAIR");
    public static final ParticipationRole REQUIRED_PARTICIPANT = new ParticipationRole("REQ-PARTICIPANT");
    public static final ParticipationRole OPTIONAL_PARTICIPANT = new ParticipationRole("OPT-PARTICIPANT");
    public static final ParticipationRole NON_PARTICIPANT = new ParticipationRole("NON-PARTICIPANT");

    public static ParticipationRole parse(String value) {
        // Upper-casing makes the match case-insensitive, so "req-participant" returns
        // REQUIRED_PARTICIPANT, while "x-observer" yields a new instance spelled as given.
        final String valueUC = value.toUpperCase();
        if (valueUC.equals(CHAIR.getValue())) {
            return CHAIR;
        } else if (valueUC.equals(REQUIRED_PARTICIPANT.getValue())) {
            return REQUIRED_PARTICIPANT;
        } else if (valueUC.equals(OPTIONAL_PARTICIPANT.getValue())) {
            return OPTIONAL_PARTICIPANT;
        } else if (valueUC.equals(NON_PARTICIPANT.getValue())) {
            return NON_PARTICIPANT;
        } else {
            return new ParticipationRole(value);
        }
    }

    /**
     * Private so that the only way to obtain one of the four roles is through a shared constant,
     * which keeps the identity tests in the is-methods valid.
     */
    private ParticipationRole(String value) {
        super(value);
    }

    /**
     * False for every instance created for an unrecognised role.
     */
    public boolean isChair() {
        return this == CHAIR;
    }

    public boolean isRequiredParticipant() {
        return this == REQUIRED_PARTICIPANT;
    }

    public boolean isOptionalParticipant() {
        return this == OPTIONAL_PARTICIPANT;
    }

    public boolean isNonParticipant() {
        return this == NON_PARTICIPANT;
    }

    public String getName() {
        return NAME;
    }
}
