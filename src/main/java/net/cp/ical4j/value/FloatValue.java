package net.cp.ical4j.value;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/*
 * This immutable class represents a double-precision floating point value.
 *
 * Instances of this class representing the same value are interchangable.
 *
 * This class represents the following iCalendar data type described in
 * RFC 2445:
 *    Float
 */
public final class FloatValue
  implements Comparable, ValueType
{
  /**
   * US symbols keep '.' as the decimal separator under any default locale. At least one and at
   * most ten fraction digits are printed, with no exponent: 1 prints 1.0 and 1.0/3 prints
   * 0.3333333333.
   */
  private static final DecimalFormat FORMAT = new DecimalFormat("0.0#########", new DecimalFormatSymbols(Locale.US));
  private final double value;

  /**
   * Parses a float value string into an immutable FloatValue object.
   */
  public static FloatValue parse(final String value)
  {
    return new FloatValue(Double.parseDouble(value));
  }

  /**
   * Initializes a float value object.
   *
   * @param value  The value that the float value represents.
   */
  public FloatValue(final double value)
  {
    this.value = value;
  }

  /**
   * Gets the double value that this float value represents.
   *
   * @return  The data.
   */
  public double asDouble()
  {
    return value;
  }

  public int compareTo(final Object o)
  {
    if (o == this) return 0;
    final FloatValue f = (FloatValue) o;
    // NaN compares as 0 with everything, and -0.0 compares equal to 0.0 here.
    return value < f.value ? -1 : value > f.value ? 1 : 0;
  }

  public boolean equals(final Object o)
  {
    // Compares bit patterns, so NaN equals NaN but 0.0 and -0.0 differ.
    return o == this ? true :
           o instanceof FloatValue ? Double.doubleToLongBits(((FloatValue) o).value) == Double.doubleToLongBits(value) :
           false;
  }

  public int hashCode()
  {
    final long l = Double.doubleToLongBits(value);
    return 17*(int)(l ^ (l >>> 32));
  }

  public String toString()
  {
    // DecimalFormat is not thread-safe, so the shared instance is locked while formatting.
    synchronized (FORMAT) {
      return FORMAT.format(value);
    }
  }
}
