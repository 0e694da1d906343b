package net.cp.ical4j.property;

import java.io.PrintWriter;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.DateTimeValue;

public abstract class SingleValueDateTimeProperty extends Property {
    /**
     * Defines a base abstract factory for creating SingleValueDateTimeProperty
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
            return build(DateTimeValue.parse(value));
        }

        /**
         * Creates a property using the specified parameters.
         *
         * @param dateTime The date/time value to use.
         * @return Property
         */
        protected abstract SingleValueDateTimeProperty build(DateTimeValue dateTime);
    }

    /**
     * The date/time value associated with this property.
     */
    private DateTimeValue dateTime;

    /**
     * Initializes a new instance of SingleValueDateTimeProperty.
     *
     * @param dateTime A Date/Time value of this property.
     * @throws NullPointerException if dateTime is null.
     */
    public SingleValueDateTimeProperty(DateTimeValue dateTime) {
        setDateTime(dateTime);
    }

    /**
     * Returns the date/time value of this property.
     *
     * @return DateTimeValue
     */
    public DateTimeValue getDateTime() {
        return dateTime;
    }

    /**
     * Sets the date/time value of this property.
     *
     * @param dateTime A Date/Time value to set.
     * @throws NullPointerException if dateTime is null.
     */
    public void setDateTime(DateTimeValue dateTime) {
        if (dateTime == null) {
            throw new NullPointerException("Date/Time value cannot be null.");
        }

        this.dateTime = dateTime;
    }

    /**
     * @see net.cp.ical4j.property.Property#printValueToICal(
     *java.io.PrintWriter)
     */
    protected void printValueToICal(PrintWriter pw) {
        pw.print(dateTime.toString());
    }

}
