package net.cp.ical4j.value;

import java.net.URI;

/*
 * This immutable class represents the address of a calendar user and is used
 * when scheduling.  The specific address that it represents is an arbitrary
 * URI, but it usually corresponds to an email address.
 *
 * Instances of this class representing the same value are interchangable.
 *
 * This class represents the following iCalendar data type described in
 * RFC 2445 section 4.3.3:
 *    Calendar User Address
 */
public final class CalendarUserAddressValue
  implements Comparable, ValueType
{
  private final URI uri;

  /**
   * Parses a calendar user address string into an immutable
   * <code>CalendarUserAddressValue</code> object.
   *
   * @param value  The value to parse.
   * @return  The parsed value.
   */
  public static CalendarUserAddressValue parse(final String value)
  {
    // URI.create throws IllegalArgumentException for text that is not valid URI syntax and
    // NullPointerException for null.
    return new CalendarUserAddressValue(URI.create(value));
  }

  /**
   * Initalizes a calendar user address value object from an email address
   *
   * @param emailAddress  The email address to save the value from.
   * @return  The created CalendarUserAddressValue object.
   */
  public static CalendarUserAddressValue fromEmailAddress(String emailAddress)
  {
    // The address is not escaped, so characters illegal in a URI, such as spaces, make parse
    // throw.
    return parse("mailto:" + emailAddress);
  }

  /**
   * Initializes a calendar user address value object.
   *
   * @param uri  The URI to save in this calendar user address value.
   */
  public CalendarUserAddressValue(final URI uri)
  {
    if (uri == null) throw new NullPointerException("URI cannot be null.");
    this.uri = uri;
  }

  /**
   * Gets the data that this calendar user address value represents.
   *
   * @return  The URI data.
   */
  public URI asURI()
  {
    return uri;
  }

  public int compareTo(final Object o)
  {
    // Ordered by URI.compareTo. Throws ClassCastException for other types.
    return o == this ? 0 : uri.compareTo(((CalendarUserAddressValue) o).uri);
  }

  public boolean equals(final Object o)
  {
    return o == this ? true :
           o instanceof CalendarUserAddressValue ? ((CalendarUserAddressValue) o).uri.equals(uri) :
           false;
  }

  public int hashCode()
  {
    // Derived from the URI's hash, so it agrees with equals.
    return 17*uri.hashCode();
  }

  public String toString()
  {
    // Non-ASCII characters come out percent-encoded.
    return uri.toASCIIString();
  }
}
