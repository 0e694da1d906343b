package net.cp.ical4j;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Represents a vendor-specific, iCalendar-compliant XNames which can be
 * represented as tuples of the vendor-id (3 or more alphanumeric case-sensitive)
 * and the string-name (1 or more alphanumeric case-sensitive, or hyphen). See the
 * iCalendar standard for more information.
 */
public final class XName {
  
  /**
   * For logging.
   */
  private static final Log log =
      LogFactory.getLog(XName.class);

  /**
   * Default static parser context used when no context is supplied
   */
  private static final CalendarParserContext PARSER_CONTEXT = new CalendarParserContext();

  /**
   * Parses a supplied <code>String</code> to build an <code>XName</code>
   * instance.
   * @param value <code>String</code> to be parsed
   * @param parserContext context, which is needed to check if
   * the string has to start with "X-" or not
   * @return <code>XName</code>. This name might not contain
   * a vendor id in it.
   */
  public static XName parse(String value, CalendarParserContext parserContext) {
    // A null context falls back to one shared default instance.
    if (parserContext == null) {
      parserContext = PARSER_CONTEXT;
      if (log.isDebugEnabled()) {
        log.debug("Null ParserContext passed to XName. Using a default static ParserContext.");
      }
    }
    // minimal length restriction
    if (value.length() < 3) { 
      // Checked before the prefix, so "X-" alone is rejected here, while "X-A" passes with the
      // name "A".
      throw new IllegalArgumentException(
          "XName [" + value + "] has to be at least three characters in length.");
    }
    // detect X-
    if (! (value.startsWith("X-") || value.startsWith("x-"))) {
      // != X-
      if (parserContext.isXNameNeedNotStartWithX()) {
        if (log.isDebugEnabled()) {
          log.debug("XName does not start with [X-] or [x-] but this has be permitted by the parserContext. Creating an XName.");
        }
        // Without the prefix the whole value becomes the name with no vendor id. The constructor
        // still rejects anything but letters, digits and '-'.
        return new XName(value);
      }
    } else {
      // Searches for a hyphen after the "X-" prefix; an index of 5 or more means a vendor id of at
      // least three chars. "X-ABC-DEF" has sep 5, giving vendor "ABC" and name "DEF". "X-AB-C" has
      // sep 4, so the whole "AB-C" becomes the name.
      int sep = value.indexOf('-', 2); // 2 means length of prefix "X-"
      // A trailing hyphen such as "X-ABC-" leaves an empty name, which the constructor rejects.
      if (sep >= 5) {
        // a hyphen after a vendor id of at least three characters
        // separates the vendor id from the name
        return new XName(value.substring(2, sep), value.substring(sep+1));
      } else {
        return new XName(value.substring(2));
      }
    }
    // report
    throw new IllegalArgumentException(
        "XName [" + value + "] does not start with \"X-\" or \"x-\".");
  }
  
  /**
   * Vendor id of the property name. Can be <code>null</code> in case
   * the name does not contain any vendor id.
   */
  private final String vendorId;

  /**
   * <code>String</code> representation of the XName property name.
   */
  private final String name;
  
  /**
   * Constructs the <code>XName</code> using the supplied param.
   * @param vendorId vendor id without the "X-" part of it.
   * Can be <code>null</code>.
   * @param name property name
   */
  public XName(String vendorId, String name) {
    if (log.isDebugEnabled()) {
      log.debug(
        "XName object constructor called with the following parameters: " +
        "vendorId [" + vendorId + "] name [" + name + "]."
      );
    }
    // check vendor name correctness
    if (vendorId != null) {
      // vendorId may be null but not empty. Vendor ids allow no hyphen, while names do. The vendor
      // id is checked before the name, so its error is reported first.
      if (vendorId.length() < 3) {
        throw new IllegalArgumentException(
            "Vendor id [" + vendorId + "] must consist of at " +
        		"least three characters."
        );
      }
      for (int i = 0; i < vendorId.length(); i++) {
        char ch = vendorId.charAt(i);
        if (!CharValidator.isAlphaOrDigit(ch)) {
          throw new IllegalArgumentException(
            "Vendor id [" + vendorId + "] must consist of only " +
            "alpha-numeric characters."
          );
        }
      }
    }
    this.vendorId = vendorId;
    
    // check name correctness
    if (name.length() < 1) {
      throw new IllegalArgumentException(
        "Name [" + name + "] must consist of at least one character."
      );
    }
    for (int i = 0; i < name.length(); i++) {
      char ch = name.charAt(i);
      if (!CharValidator.isAlphaOrDigit(ch) && ch != '-') {
        throw new IllegalArgumentException(
          "Name [" + name + "] must consist of only alpha-numeric or '-' characters."
        );
      }
    }
    this.name = name;
  }
  
  /**
   * Constructs the <code>XName</code> using the supplied parameters.
   * <p>This constructor calls 
   * {@link #XName(String, String) this(null, name);}</p>.
   * @param name property name
   * @see #XName(String, String)
   */
  public XName(String name) {
    this(null, name);
  }

  /**
   * Returns vendorId of an actual name.
   * @return vendor id (may be <code>null</code>)
   * of this XName.
   */
  public String getVendorId() {
    return vendorId;
  }
  
  /**
   * Returns name part of an actual vendor specific name.
   * @return name part of the name.
   */
  public String getName() {
    return name;
  }

  /**
   * Overrides from <code>Object</code>.
   * @see java.lang.Object#equals(java.lang.Object)
   */
  public boolean equals(Object o) {
    if (o == this) return true;
    if ( ! (o instanceof XName) ) return false;
    
    XName xn = (XName) o;
    // Comparison is case-sensitive and treats two null vendor ids as equal, matching hashCode.
    return (vendorId == null ? xn.vendorId == null : vendorId.equals(xn.vendorId)) && name.equals(xn.name);
  }
  
  /**
   * Overrides from <code>Object</code>.
   */
  public int hashCode() {
    // vendorId is skipped when null. With no vendor the result is 17 * 37 + name.hashCode(), that
    // is 629 plus the name hash.
    int hashCode = 17;
    
    if (vendorId != null) {
      hashCode = hashCode * 37 + vendorId.hashCode();
    }
    hashCode = hashCode * 37 + name.hashCode();
    
    return hashCode;
  }
  
  /**
   * Gets the <code>String</code> representation of the name
   * including the "X-" prefix.
   * @return formated name
   */
  public String toString() {
    // The prefix is always uppercase, so parsing "x-foo" and printing gives "X-foo". A vendor-less
    // name such as "ABC-DEF" prints as "X-ABC-DEF", which parse splits into vendor "ABC" and name
    // "DEF".
    StringBuffer out = new StringBuffer();
    
    // add prefix
    out.append("X-");
    
    // add name
    if(vendorId != null) {
      out.append(vendorId);
      out.append('-');
    }
    out.append(name);
    
    return out.toString();
  }
  
}
