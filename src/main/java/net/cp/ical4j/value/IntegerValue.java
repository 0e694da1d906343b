package net.cp.ical4j.value;

/*
 * This immutable class represents an integer value.
 *
 * Instances of this class representing the same value are interchangable.
 *
 * This class represents the following iCalendar data type described in
 * RFC 2445 section 4.3.8:
 *    Integer
 */
public final class IntegerValue
  implements Comparable, ValueType
{
  private final int value;

  /**
   * Parses a integer value string into an immutable IntegerValue object.
   */
  public static IntegerValue parse(final String value)
  {
    // Accepts an optional sign. Throws NumberFormatException for other text or for values outside
    // int range.
    return new IntegerValue(Integer.parseInt(value));
  }

  /**
   * Initializes a integer value object.
   *
   * @param value  The value that the integer value represents.
   */
  public IntegerValue(final int value)
  {
    this.value = value;
  }

  /**
   * Gets the integer value that this integer value represents.
   *
   * @return  The data.
   */
  public int asInteger()
  {
    return value;
  }

  public int compareTo(final Object o)
  {
    // Compares directly rather than by subtraction, which could overflow for values of opposite
    // sign.
    return o == this ? 0 : value < ((IntegerValue) o).value ? -1 : value > ((IntegerValue) o).value ? 1 : 0;
  }

  public boolean equals(final Object o)
  {
    return o == this ? true : o instanceof IntegerValue ? ((IntegerValue) o).value == value : false;
  }

  public int hashCode()
  {
    // Agrees with equals, which compares the int values.
    return 17*value;
  }

  public String toString()
  {
    return Integer.toString(value);
  }
}
