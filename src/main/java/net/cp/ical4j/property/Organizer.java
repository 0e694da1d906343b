package net.cp.ical4j.property;

import net.cp.ical4j.value.CalendarUserAddressValue;

/**
 * <p>
 * Represents a organizer property.
 * </p>
 *
*/
public final class Organizer extends SingleValueCalendarUserAddressProperty {
  /**
   * The factory and the property both return this name, so a parsed ORGANIZER prints back under
   * the same name.
   */
  private static final String NAME = "ORGANIZER";

  /**
   * <p>
   * Allows the creation of <b>organizer</b> objects.
   * </p>
  */
  public static final class Factory extends SingleValueCalendarUserAddressProperty.Factory {
    public String getName() {
      return NAME;
    }

    /**
     * The calendar user address is passed on unchanged and no parameters are taken from the parsed
     * line.
     */
    protected SingleValueCalendarUserAddressProperty build(CalendarUserAddressValue calendarUserAddress) {
      return new Organizer(calendarUserAddress);
    }
  }

  /**
   * <p>
   * Creates a <b>organizer</b> property.
   * </p>
  */
  public Organizer(CalendarUserAddressValue calendarUserAddress) {
    super(calendarUserAddress);
  }

  public String getName() {
    return NAME;
  }
}
