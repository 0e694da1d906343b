/*
 * Models a VTIMEZONE: a required time zone id, an optional last-modified and URL, and any number
 * of STANDARD and DAYLIGHT sub-components. Its Factory takes the id and the two optional
 * properties out of the parsed properties, then moves every parsed standard and daylight child
 * into the new object. Printing writes them back in a fixed order after the inherited content.
 */
package net.cp.ical4j.component;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.ToolBox;
import net.cp.ical4j.property.LastModified;
import net.cp.ical4j.property.TimeZoneId;
import net.cp.ical4j.property.TimeZoneURL;

/** An iCal Time Zone component, as documented in <a href="http://www.rfc-editor.org/rfc/rfc2445.txt">RFC2445</a>.
 *
 */
public final class TimeZone extends Component {
// -------------------------- STATIC INNER CLASSES --------------------------

  public static final class Factory extends ICalComponentFactory {
    protected Component build(
        Properties properties,
        Components components,
        CalendarParserContext context) throws ComponentException {
      // A missing id aborts construction with RequiredPropertyMissingException; if several were
      // parsed, only the first is used and the rest are removed with it.
      TimeZoneId timeZoneId = (TimeZoneId) properties.removeSingleProperty(TimeZoneId.class);
      if (timeZoneId == null) throw new RequiredPropertyMissingException("time zone id");

      TimeZone tz = new TimeZone(timeZoneId);
      // Both are optional: removeSingleProperty yields null when they are absent, and these
      // setters accept null.
      tz.setLastModified((LastModified) properties.removeSingleProperty(LastModified.class));
      tz.setTimeZoneURL((TimeZoneURL) properties.removeSingleProperty(TimeZoneURL.class));

      // Removing the children from components hands them over to this time zone; standard ones are
      // added before daylight ones, each group in iteration order.
      for (Iterator iterator = components.removeComponents(StandardTimeZone.class); iterator.hasNext();) {
        tz.addStandardTimeZone((StandardTimeZone) iterator.next());
      }
      for (Iterator iterator = components.removeComponents(DaylightTimeZone.class); iterator.hasNext();) {
        tz.addDaylightTimeZone((DaylightTimeZone) iterator.next());
      }

      return tz;
    }

    public String getName() {
      return NAME;
    }
  }

// ------------------------------ FIELDS ------------------------------

  private static final String NAME = "VTIMEZONE";

  /**
   * Never null after construction, since the constructor goes through setTimeZoneId.
   */
  private TimeZoneId timeZoneId = null;
  private LastModified lastModified = null;
  private TimeZoneURL timeZoneURL = null;
  /**
   * Left null until the first add; ToolBox.add returns the collection that is stored back.
   */
  private Collection standardTimeZoneComponents = null;
  private Collection daylightTimeZoneComponents = null;

// --------------------------- CONSTRUCTORS ---------------------------

  public TimeZone(TimeZoneId timeZoneId) {
    setTimeZoneId(timeZoneId);
  }

// ------------------------ INTERFACE METHODS ------------------------

  public String getName() {
    return NAME;
  }

// -------------------------- OTHER METHODS --------------------------

  public void setTimeZoneId(TimeZoneId timeZoneId) {
    // Rejects null so every TimeZone keeps its required id.
    if (timeZoneId == null) throw new NullPointerException("Time zone id cannot be null.");
    this.timeZoneId = timeZoneId;
  }

  public TimeZoneId getTimeZoneId() {
    return timeZoneId;
  }

  public void setLastModified(LastModified lastModified) {
    this.lastModified = lastModified;
  }

  public LastModified getLastModified() {
    return lastModified;
  }

  public void setTimeZoneURL(TimeZoneURL timeZoneURL) {
    this.timeZoneURL = timeZoneURL;
  }

  public TimeZoneURL getTimeZoneURL() {
    return timeZoneURL;
  }

  public void addStandardTimeZone(StandardTimeZone standardTimeZone) {
    standardTimeZoneComponents = ToolBox.add(standardTimeZoneComponents, standardTimeZone);
  }

  public Iterator getAllStandardTimeZones() {
    return ToolBox.getIterator(standardTimeZoneComponents);
  }

  public int getNumberOfStandardTimeZones() {
    return ToolBox.getSize(standardTimeZoneComponents);
  }

  public void removeAllStandardTimeZones() {
    ToolBox.clear(standardTimeZoneComponents);
  }

  public void addDaylightTimeZone(DaylightTimeZone daylightTimeZone) {
    daylightTimeZoneComponents = ToolBox.add(daylightTimeZoneComponents, daylightTimeZone);
  }

  public Iterator getAllDaylightTimeZones() {
    return ToolBox.getIterator(daylightTimeZoneComponents);
  }

  public int getNumberOfDaylightTimeZones() {
    return ToolBox.getSize(daylightTimeZoneComponents);
  }

  public void removeAllDaylightTimeZones() {
    ToolBox.clear(daylightTimeZoneComponents);
  }

  protected void printInternalsToICal(PrintWriter pw) {
    super.printInternalsToICal(pw);

    // Output order: inherited internals, id, last-modified, URL, then all standard and then all
    // daylight children.
    super.printToICal(timeZoneId, pw);
    super.printToICal(lastModified, pw);
    super.printToICal(timeZoneURL, pw);
    super.printToICal(standardTimeZoneComponents, pw);
    super.printToICal(daylightTimeZoneComponents, pw);
  }
}
