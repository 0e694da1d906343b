package net.cp.ical4j.property;

import net.cp.ical4j.value.IntegerValue;

/**
 * Defines the iCalendar SEQUENCE property.
 */
public final class SequenceNumber extends SingleValueIntProperty {
    /** The Property name. */
    private static final String NAME = "SEQUENCE";

    /**
     * Defines a factory for creating SEQUENCE properties.
     */
    public static final class Factory extends SingleValueIntProperty.Factory {
        /** @see net.cp.ical4j.property.SingleValueIntProperty.Factory#build(net.cp.ical4j.value.IntegerValue) */
        protected SingleValueIntProperty build(IntegerValue value) {
            return new SequenceNumber(value);
        }

        /** @see net.cp.ical4j.property.ICalPropertyFactory#getName() */
        public String getName() {
            return NAME;
        }
    }

    /**
     * Initializes a new instance of SequenceNumber.
     *
     * @param value A single integer value >= 0.
     * @throws NullPointerException if the value is null.
     * @throws IllegalArgumentException if the value is < 0.
     */
    public SequenceNumber(IntegerValue value) {
        super(value);
    }

    /** @see net.cp.ical4j.property.SingleValueIntProperty#getMinAllowedValue() */
    protected int getMinAllowedValue() {
        return 0;
    }

    /**
     * @see net.cp.ical4j.property.Property#getName()
     */
    public String getName() {
        return NAME;
    }

}
