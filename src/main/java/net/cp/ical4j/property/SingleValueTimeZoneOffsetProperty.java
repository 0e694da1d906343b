package net.cp.ical4j.property;

import java.io.PrintWriter;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.UTCOffsetValue;

public abstract class SingleValueTimeZoneOffsetProperty extends Property
        implements Comparable {
    /**
     * Defines a base abstract factory for creating
     * SingleValueTimeZoneOffsetProperty derived properties.
     */
    public static abstract class Factory extends ICalPropertyFactory {
        /**
         * @see net.cp.ical4j.property.ICalPropertyFactory#build(net.cp.ical4j.property.Parameters,
         * java.lang.String,
         * net.cp.ical4j.CalendarParserContext)
         */
        protected Property build(Parameters parameters, String value,
                                 CalendarParserContext parserContext) {
            return build(UTCOffsetValue.parse(value));
        }

        /**
         * Creates a Property using the specified UTC offset value.
         *
         * @param value The UTC offset value to use.
         * @return Property
         */
        protected abstract SingleValueTimeZoneOffsetProperty build(
                UTCOffsetValue value);
    }

    /**
     * The UTC offset of the property.
     */
    private UTCOffsetValue utcOffset = null;

    /**
     * Initializes a new instance of SingleValueTimeZoneOffsetProperty.
     *
     * @param utcOffset The UTC offset of this property.
     * @throws NullPointerException if utcOffset is null.
     */
    public SingleValueTimeZoneOffsetProperty(UTCOffsetValue utcOffset) {
        setUTCOffset(utcOffset);
    }

    /**
     * Returns the UTC offset of this property.
     *
     * @return UTCOffsetValue
     */
    public UTCOffsetValue getUTCOffset() {
        return utcOffset;
    }

    /**
     * Sets the UTC offset of this property.
     *
     * @param utcOffset The UTC offset to set.
     * @throws NullPointerException if utcOffset is null.
     */
    public void setUTCOffset(UTCOffsetValue utcOffset) {
        if (utcOffset == null) {
            throw new NullPointerException("UTC offset value cannot be null.");
        }

        this.utcOffset = utcOffset;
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
        return (o == this) ? 0 : utcOffset.compareTo(
                ((SingleValueTimeZoneOffsetProperty) o).utcOffset);
    }

    /**
     * @see net.cp.ical4j.property.Property#printValueToICal(
     *java.io.PrintWriter)
     */
    protected void printValueToICal(PrintWriter pw) {
        pw.print(utcOffset.toString());
    }
}
