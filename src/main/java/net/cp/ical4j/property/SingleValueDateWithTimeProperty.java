package net.cp.ical4j.property;

import java.io.PrintWriter;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.parameter.TimeZoneIdentifier;
import net.cp.ical4j.parameter.ValueDataType;
import net.cp.ical4j.value.DateTimeValue;
import net.cp.ical4j.value.DateValue;
import net.cp.ical4j.value.ValueType;

/**
 * Defines a base abstract property the value of which is a single date with
 * time value with VALUE parameter allowed and a TZID parameter.
 */
public abstract class SingleValueDateWithTimeProperty extends Property {
    /**
     * Defines a base abstract factory for creating SingleValueDateWithTime
     * derived properties.
     */
    public static abstract class Factory extends ICalPropertyFactory {
        /**
         * @see net.cp.ical4j.property.ICalPropertyFactory#build(net.cp.ical4j.property.Parameters,
         * java.lang.String,
         * net.cp.ical4j.CalendarParserContext)
         */
        protected Property build(Parameters parameters, String value,
                                 CalendarParserContext parserContext) {
            ValueDataType valueDataType =
                    (ValueDataType) parameters.removeRegularParameter(
                            ValueDataType.class);
            SingleValueDateWithTimeProperty p = null;

            // If the VALUE parameter has been specified and does not specify a
            // date/time value then we are expecting this to be a date value.
            if ((valueDataType != null) && !valueDataType.isDateTime()) {
                if (!valueDataType.isDate()) {
                    throw new IllegalArgumentException("Unexpected value type ["
                            + valueDataType + "]. Expecting ["
                            + ValueDataType.DATE_TIME + "] or ["
                            + ValueDataType.DATE + "].");
                }

                p = build(DateValue.parse(value));
            } else { // otherwise it is expecting a date/time value
                try {
                    // Try to parse it as a date/time value
                    p = build(DateTimeValue.parse(value));
                } catch (IllegalArgumentException e) {
                    // If it failed to parse then try to parse it as a date
                    // value
                    try {
                        p = build(DateValue.parse(value));

                        if (log.isErrorEnabled()) {
                            log.error("Parsed value [" + value
                                    + "] as date type since it "
                                    + "failed to parse as the expected "
                                    + "date-time type.", e);
                        }
                    } catch (IllegalArgumentException e2) {
                        // If it still failed then it just means it is invalid
                        // so throw the original exception
                        throw e;
                    }
                }
            }

            p.setTimeZoneIdentifier(
                    (TimeZoneIdentifier) parameters.removeRegularParameter(
                            TimeZoneIdentifier.class));
            return p;
        }

        /**
         * Creates a property using the specified parameters.
         *
         * @param dateTime The date/time value to use.
         * @return Property
         */
        protected abstract SingleValueDateWithTimeProperty build(DateTimeValue dateTime);

        /**
         * Creates a property using the specified parameters.
         *
         * @param date The date value to use.
         * @return Property
         */
        protected abstract SingleValueDateWithTimeProperty build(DateValue date);
    }

    /**
     * The TZID property parameter value
     */
    private TimeZoneIdentifier timeZone = null;

    /**
     * The value of this property.
     */
    private ValueType value = null;

    /**
     * The VALUE property parameter value.
     */
    private ValueDataType valueDataType = null;

    /**
     * Initializes a new instance of SingleValueDateWithTimeProperty using a
     * date/time value.
     *
     * @param dateTime The value of this property.
     * @throws NullPointerException if dateTime is null.
     */
    public SingleValueDateWithTimeProperty(DateTimeValue dateTime) {
        setDateTime(dateTime);
    }

    /**
     * Initializes a new instance of SingleValueDateWithTimeProperty using a
     * date value
     *
     * @param date The value of this property.
     * @throws NullPointerException if date is null.
     */
    public SingleValueDateWithTimeProperty(DateValue date) {
        setDate(date);
    }

    /**
     * Indicates whether or not this property represents a date/time value.
     *
     * @return true if it does, false if it does not which means it is a date
     * value.
     */
    public boolean isDateTime() {
        return (valueDataType == null) || valueDataType.isDateTime();
    }

    /**
     * Returns the value of this property.
     *
     * @return ValueType which could be either a DateTimeValue or a DateValue.
     */
    public ValueType getValue() {
        return value;
    }

    /**
     * Returns the VALUE property parameter value.
     *
     * @return ValueDataType or null if not defined.
     */
    public ValueDataType getValueDataType() {
        return valueDataType;
    }

    /**
     * Returns the TZID property parameter value.
     *
     * @return TimeZoneIdentifier or null if not defined.
     */
    public TimeZoneIdentifier getTimeZoneIdentifier() {
        return timeZone;
    }

    /**
     * Sets the TZID property parameter value.
     *
     * @param timeZone The TZID property parameter to set.
     */
    public void setTimeZoneIdentifier(TimeZoneIdentifier timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Sets the value of this property to a date value.
     *
     * @param date The date value to set.
     * @throws NullPointerException if date is null.
     */
    public void setDate(DateValue date) {
        if (date == null) {
            throw new NullPointerException("Date value cannot be null.");
        }

        this.value = date;
        this.valueDataType = ValueDataType.DATE;
    }

    /**
     * Sets the value of this property to a date/time value.
     *
     * @param dateTime The date/time value of this property.
     * @throws NullPointerException if dateTime is null.
     */
    public void setDateTime(DateTimeValue dateTime) {
        if (dateTime == null) {
            throw new NullPointerException("Date/Time value cannot be null.");
        }

        this.value = dateTime;
        this.valueDataType = null;
    }

    /**
     * @see net.cp.ical4j.property.Property#printParametersToICal(
     *java.io.PrintWriter)
     */
    protected void printParametersToICal(PrintWriter pw) {
        // Print any common parameters first
        super.printParametersToICal(pw);

        // Print any property specific parameters
        super.printParameterToICal(valueDataType, pw);
        super.printParameterToICal(timeZone, pw);
    }

    /**
     * @see net.cp.ical4j.property.Property#printValueToICal(
     *java.io.PrintWriter)
     */
    protected void printValueToICal(PrintWriter pw) {
        pw.print(value);
    }

}
