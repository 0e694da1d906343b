package net.cp.ical4j.property;

import java.io.PrintWriter;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.IntegerValue;

/**
 * Defines a base abstract iCalendar property the value of which is a single
 * integer.
 */
public abstract class SingleValueIntProperty extends Property
        implements Comparable {
    /**
     * Defines a base abstract factory for creating single valued integer
     * based properties.
     */
    public static abstract class Factory extends ICalPropertyFactory {
        /**
         * @see net.cp.ical4j.property.ICalPropertyFactory#build(net.cp.ical4j.property.Parameters,
         * java.lang.String,
         * net.cp.ical4j.CalendarParserContext)
         */
        protected Property build(Parameters parameters, String value,
                                 CalendarParserContext parserContext) {
            return build(IntegerValue.parse(value));
        }

        /**
         * Creates a Property using the specified integer value.
         *
         * @param value The integer value to use.
         * @return Property
         */
        protected abstract SingleValueIntProperty build(IntegerValue value);
    }

    /**
     * The integer value of the property
     */
    private IntegerValue value;

    /**
     * Initializes a new instance of SingleValueIntProperty.
     *
     * @param value The integer value of this property.
     * @throws NullPointerException if value is null.
     * @throws IllegalArgumentException if the value is outside the allowed
     *          range.
     */
    public SingleValueIntProperty(IntegerValue value) {
        setValue(value);
    }

    /**
     * Returns the integer value of this property.
     *
     * @return IntegerValue
     */
    public IntegerValue getValue() {
        return value;
    }

    /**
     * Sets the integer value of this property.
     *
     * @param value The integer value to set.
     * @throws NullPointerException if value is null.
     * @throws IllegalArgumentException if the value is outside the allowed
     *          range.
     */
    public void setValue(IntegerValue value) {
        if (value == null) {
            throw new NullPointerException("Integer value cannot be null.");
        }
        else if ((value.asInteger() < getMinAllowedValue())
                || (value.asInteger() > getMaxAllowedValue())) {
            throw new IllegalArgumentException("Value [" + value + "] is "
                    + "outside the allowed range [" + getMinAllowedValue() + ","
                    + getMaxAllowedValue() + "].");
        }

        this.value = value;
    }

    /**
     * Returns the minimum allowed integer value for this property.
     *
     * @return int
     */
    protected int getMinAllowedValue() {
        return Integer.MIN_VALUE;
    }

    /**
     * Returns the maximum allowed integer value for this property.
     *
     * @return int
     */
    protected int getMaxAllowedValue() {
        return Integer.MAX_VALUE;
    }

    /**
     * Compares this object with the specified object for order.  Returns a
     * negative integer, zero, or a positive integer as this object is less
     * than, equal to, or greater than the specified object.<p>
     *
     * The implementor must ensure
     * <tt>sgn(x.compareTo(y)) == -sgn(y.compareTo(x))</tt> for all <tt>x</tt>
     * and <tt>y</tt>.  (This implies that <tt>x.compareTo(y)</tt> must throw
     * an exception iff <tt>y.compareTo(x)</tt> throws an exception.)<p>
     *
     * The implementor must also ensure that the relation is transitive:
     * <tt>(x.compareTo(y)&gt;0 &amp;&amp; y.compareTo(z)&gt;0)</tt> implies
     * <tt>x.compareTo(z)&gt;0</tt>.<p>
     *
     * Finally, the implementer must ensure that <tt>x.compareTo(y)==0</tt>
     * implies that <tt>sgn(x.compareTo(z)) == sgn(y.compareTo(z))</tt>, for
     * all <tt>z</tt>.
     */
    public int compareTo(Object o) {
        return (o == this) ? 0 : getValue().compareTo(
                ((SingleValueIntProperty) o).getValue());
    }

    /**
     * @see net.cp.ical4j.property.Property#printValueToICal(
     *java.io.PrintWriter)
     */
    protected void printValueToICal(PrintWriter pw) {
        pw.print(value.toString());
    }
}
