/*
 * Represents the FBTYPE parameter, with four shared constants chosen by parse, which the Factory
 * calls on the first value. Unknown types become new instances instead of failing, so values
 * outside the list still round-trip.
 */
package net.cp.ical4j.parameter;

import net.cp.ical4j.CalendarParserContext;

public final class FreeBusyTimeType extends SingleValueStringParameter {
    private static final String NAME = "FBTYPE";

    public static final class Factory extends ICalParameterFactory {
        public String getName() {
            return NAME;
        }

        public Parameter build(String[] values,
                               CalendarParserContext parserContext) {
            return FreeBusyTimeType.parse(values[0]);
        }
    }

    public static final FreeBusyTimeType FREE = new FreeBusyTimeType("FREE");
    public static final FreeBusyTimeType BUSY = new FreeBusyTimeType("BUSY");
    public static final FreeBusyTimeType BUSY_UNAVAILABLE = new FreeBusyTimeType("BUSY-UNAVAILABLE");
    public static final FreeBusyTimeType BUSY_TENTATIVE = new FreeBusyTimeType("BUSY-TENTATIVE");

    /**
     * Upper-cases before comparing, so "busy-tentative" returns BUSY_TENTATIVE. A value like
     * "x-away" becomes a new instance that keeps its original case.
     */
    public static FreeBusyTimeType parse(String value) {
        final String valueUC = value.toUpperCase();
        if (valueUC.equals(FREE.getValue())) {
            return FREE;
        } else if (valueUC.equals(BUSY.getValue())) {
            return BUSY;
        } else if (valueUC.equals(BUSY_UNAVAILABLE.getValue())) {
            return BUSY_UNAVAILABLE;
        } else if (valueUC.equals(BUSY_TENTATIVE.getValue())) {
            return BUSY_TENTATIVE;
        } else {
            return new FreeBusyTimeType(value);
        }
    }

    private FreeBusyTimeType(String value) {
        super(value);
    }

    /**
     * These are identity checks. They hold only for the shared constants that parse returns, never
     * for the fallback instances created for unknown values.
     */
    public boolean isFree() {
        return this == FREE;
    }

    public boolean isBusy() {
        return this == BUSY;
    }

    public boolean isBusyUnavailable() {
        return this == BUSY_UNAVAILABLE;
    }

    public boolean isBusyTentative() {
        return this == BUSY_TENTATIVE;
    }

    public String getName() {
        return NAME;
    }
}
