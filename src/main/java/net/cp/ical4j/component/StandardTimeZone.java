/*
 * Builds and names the STANDARD sub-component; all storage and printing come from
 * TimeZoneDescriptorComponent.
 */
package net.cp.ical4j.component;

import net.cp.ical4j.property.DateTimeStart;
import net.cp.ical4j.property.TimeZoneOffsetFrom;
import net.cp.ical4j.property.TimeZoneOffsetTo;

/** An iCal Standard Time Zone component, as documented in <a href="http://www.rfc-editor.org/rfc/rfc2445.txt">RFC2445</a>.
 *
 */
public final class StandardTimeZone extends TimeZoneDescriptorComponent {
// -------------------------- STATIC INNER CLASSES --------------------------

  public static final class Factory extends TimeZoneDescriptorComponent.Factory {
    protected TimeZoneDescriptorComponent build(
        DateTimeStart dateTimeStart,
        TimeZoneOffsetFrom timeZoneOffsetFrom,
        TimeZoneOffsetTo timeZoneOffsetTo) {
      // Called by the inherited factory build only after the start and both offsets have been
      // found, so all three arguments are non-null here.
      return new StandardTimeZone(dateTimeStart, timeZoneOffsetFrom, timeZoneOffsetTo);
    }

    public String getName() {
      // Same name as the component itself, already upper case, so it matches the key the table is
      // searched with.
      return NAME;
    }
  }

// ------------------------------ FIELDS ------------------------------

  private static final String NAME = "STANDARD";

// --------------------------- CONSTRUCTORS ---------------------------

  public StandardTimeZone(DateTimeStart dateTimeStart, TimeZoneOffsetFrom timeZoneOffsetFrom, TimeZoneOffsetTo timeZoneOffsetTo) {
    super(dateTimeStart, timeZoneOffsetFrom, timeZoneOffsetTo);
  }

// ------------------------ INTERFACE METHODS ------------------------

  public String getName() {
    return NAME;
  }
}
