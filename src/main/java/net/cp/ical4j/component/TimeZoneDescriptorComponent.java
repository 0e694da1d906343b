/*
 * Shared base for the time zone sub-components that carry a start and an offset pair, plus
 * optional repeated comments, recurrence dates, recurrence rules and names. Its Factory is a
 * template: it pulls the three required properties, hands them to a subclass's three-argument
 * build to create the concrete object, and then moves every optional repeated property onto it.
 * The required values are held non-null by their setters, while the repeated ones live in
 * collections that stay null until their first add. Printing follows the same order: inherited
 * content, the required three, then each repeated group.
 */
package net.cp.ical4j.component;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.ToolBox;
import net.cp.ical4j.property.Comment;
import net.cp.ical4j.property.DateTimeStart;
import net.cp.ical4j.property.RecurrenceDateTimes;
import net.cp.ical4j.property.RecurrenceRule;
import net.cp.ical4j.property.TimeZoneName;
import net.cp.ical4j.property.TimeZoneOffsetFrom;
import net.cp.ical4j.property.TimeZoneOffsetTo;

public abstract class TimeZoneDescriptorComponent extends Component {

// ------------------------------ FIELDS ------------------------------

  private DateTimeStart dateTimeStart = null;
// -------------------------- STATIC INNER CLASSES --------------------------

  public abstract static class Factory extends ICalComponentFactory {
    protected Component build(
        Properties properties,
        Components components,
        CalendarParserContext context) throws ComponentException {
      // Checked in this order, so a component missing both the start and an offset reports the
      // start first; only the first of any duplicate is kept and the others are discarded.
      DateTimeStart dateTimeStart = (DateTimeStart) properties.removeSingleProperty(DateTimeStart.class);
      if (dateTimeStart == null) throw new RequiredPropertyMissingException("date-time start");

      TimeZoneOffsetFrom timeZoneOffsetFrom = (TimeZoneOffsetFrom) properties.removeSingleProperty(TimeZoneOffsetFrom.class);
      if (timeZoneOffsetFrom == null) throw new RequiredPropertyMissingException("time-zone offfset-from");

      TimeZoneOffsetTo timeZoneOffsetTo = (TimeZoneOffsetTo) properties.removeSingleProperty(TimeZoneOffsetTo.class);
      if (timeZoneOffsetTo == null) throw new RequiredPropertyMissingException("time-zone offfset-to");

      // The subclass only constructs the object; all property handling stays in this method.
      TimeZoneDescriptorComponent tzdc = build(dateTimeStart, timeZoneOffsetFrom, timeZoneOffsetTo);

      // Each repeated group is removed whole, so none of these properties remains to be reported
      // as unexpected by ICalComponentFactory.build.
      for (Iterator iterator = properties.removeProperties(Comment.class); iterator.hasNext();) {
        tzdc.addComment((Comment) iterator.next());
      }

      for (Iterator iterator = properties.removeProperties(RecurrenceDateTimes.class); iterator.hasNext();) {
        tzdc.addRecurrenceDateTimes((RecurrenceDateTimes) iterator.next());
      }
      for (Iterator iterator = properties.removeProperties(RecurrenceRule.class); iterator.hasNext();) {
        tzdc.addRecurrenceRule((RecurrenceRule) iterator.next());
      }

      for (Iterator iterator = properties.removeProperties(TimeZoneName.class); iterator.hasNext();) {
        tzdc.addTimeZoneName((TimeZoneName) iterator.next());
      }

      return tzdc;
    }

    /**
     * Receives three non-null values; StandardTimeZone, for example, just passes them to its
     * constructor.
     */
    protected abstract TimeZoneDescriptorComponent build(
        DateTimeStart dateTimeStart,
        TimeZoneOffsetFrom timeZoneOffsetFrom,
        TimeZoneOffsetTo timeZoneOffsetTo);
  }

// --------------------------- CONSTRUCTORS ---------------------------

  public TimeZoneDescriptorComponent(DateTimeStart dateTimeStart,
                                     TimeZoneOffsetFrom timeZoneOffsetFrom,
                                     TimeZoneOffsetTo timeZoneOffsetTo) {
    // Uses the setters, not direct field writes, so a null argument throws NullPointerException
    // before the object exists.
    super();
    setDateTimeStart(dateTimeStart);
    setTimeZoneOffsetFrom(timeZoneOffsetFrom);
    setTimeZoneOffsetTo(timeZoneOffsetTo);
  }

  /**
   * Instance field initializers run right after super() whatever their place in the source, so
   * these null defaults are applied before the constructor's setters and never overwrite them.
   */
  private TimeZoneOffsetFrom timeZoneOffsetFrom = null;

  private TimeZoneOffsetTo timeZoneOffsetTo = null;

  /**
   * Stays null until addComment; the ToolBox getIterator and getSize helpers are handed that null
   * when nothing was added.
   */
  private Collection commentProperties = null;

  private Collection recurrenceDateTimesProperties = null;

  private Collection recurrenceRuleProperties = null;

  private Collection timeZoneNameProperties = null;


// --------------------- GETTER / SETTER METHODS ---------------------

  public DateTimeStart getDateTimeStart() {
    return dateTimeStart;
  }

  public TimeZoneOffsetFrom getTimeZoneOffsetFrom() {
    return timeZoneOffsetFrom;
  }

  public TimeZoneOffsetTo getTimeZoneOffsetTo() {
    return timeZoneOffsetTo;
  }

  // -------------------------- OTHER METHODS --------------------------

  public void setDateTimeStart(DateTimeStart dateTimeStart) {
    // Keeps every built descriptor holding a start; the two offset setters below do the same for
    // their values.
    if (dateTimeStart == null) throw new NullPointerException("Date-time start cannot be null.");
    this.dateTimeStart = dateTimeStart;
  }

  public void setTimeZoneOffsetFrom(TimeZoneOffsetFrom timeZoneOffsetFrom) {
    if (timeZoneOffsetFrom == null) throw new NullPointerException("Time-zone offset-from cannot be null.");
    this.timeZoneOffsetFrom = timeZoneOffsetFrom;
  }

  public void setTimeZoneOffsetTo(TimeZoneOffsetTo timeZoneOffsetTo) {
    if (timeZoneOffsetTo == null) throw new NullPointerException("Time-zone offset-to cannot be null.");
    this.timeZoneOffsetTo = timeZoneOffsetTo;
  }

  public void addComment(Comment comment) {
    commentProperties = ToolBox.add(commentProperties, comment);
  }

  public Iterator getAllComments() {
    return ToolBox.getIterator(commentProperties);
  }

  public int getNumberOfComments() {
    return ToolBox.getSize(commentProperties);
  }

  public void removeAllComments() {
    ToolBox.clear(commentProperties);
  }


  public void addRecurrenceDateTimes(RecurrenceDateTimes recurrenceDateTimes) {
    recurrenceDateTimesProperties = ToolBox.add(recurrenceDateTimesProperties, recurrenceDateTimes);
  }

  public Iterator getAllRecurrenceDateTimes() {
    return ToolBox.getIterator(recurrenceDateTimesProperties);
  }

  public int getNumberOfRecurrenceDateTimes() {
    return ToolBox.getSize(recurrenceDateTimesProperties);
  }

  public void removeAllRecurrenceDateTimes() {
    ToolBox.clear(recurrenceDateTimesProperties);
  }


  public void addRecurrenceRule(RecurrenceRule recurrenceRule) {
    recurrenceRuleProperties = ToolBox.add(recurrenceRuleProperties, recurrenceRule);
  }

  public Iterator getAllRecurrenceRules() {
    return ToolBox.getIterator(recurrenceRuleProperties);
  }

  public int getNumberOfRecurrenceRules() {
    return ToolBox.getSize(recurrenceRuleProperties);
  }

  public void removeAllRecurrenceRules() {
    ToolBox.clear(recurrenceRuleProperties);
  }


  public void addTimeZoneName(TimeZoneName timeZoneName) {
    timeZoneNameProperties = ToolBox.add(timeZoneNameProperties, timeZoneName);
  }

  public Iterator getAllTimeZoneNames() {
    return ToolBox.getIterator(timeZoneNameProperties);
  }

  public int getNumberOfTimeZoneNames() {
    return ToolBox.getSize(timeZoneNameProperties);
  }

  public void removeAllTimeZoneNames() {
    ToolBox.clear(timeZoneNameProperties);
  }

  /**
   * Writes the parent's internals first, then start, offset-from and offset-to, then the comment,
   * recurrence-date, recurrence-rule and name groups; reordering these lines changes the output.
   */
  protected void printInternalsToICal(PrintWriter pw) {
    super.printInternalsToICal(pw);

    super.printToICal(dateTimeStart, pw);
    super.printToICal(timeZoneOffsetFrom, pw);
    super.printToICal(timeZoneOffsetTo, pw);

    super.printToICal(commentProperties, pw);
    super.printToICal(recurrenceDateTimesProperties, pw);
    super.printToICal(recurrenceRuleProperties, pw);
    super.printToICal(timeZoneNameProperties, pw);
  }
}
