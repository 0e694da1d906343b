/*
 * Models a VTODO on top of the shared event and to-do support, adding an optional completed time,
 * percent complete and due time. Its Factory lets the inherited build fill the common fields, then
 * takes the due, percent and completed properties. Due and duration exclude each other: each
 * setter clears the other, and the factory refuses a due when a duration is already present.
 */
package net.cp.ical4j.component;

import java.io.PrintWriter;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.property.DateTimeCompleted;
import net.cp.ical4j.property.DateTimeDue;
import net.cp.ical4j.property.Duration;
import net.cp.ical4j.property.PercentComplete;

/** An iCal ToDo (VTODO) component, following <a href="http://www.rfc-editor.org/rfc/rfc2445.txt">RFC2445</a>.
 *
 */
public final class ToDo extends EventToDoComponentSupport {
// -------------------------- STATIC INNER CLASSES --------------------------

  public static final class Factory extends EventToDoComponentSupport.Factory {
    protected Component build(
        Properties properties,
        Components components,
        CalendarParserContext context) {
      ToDo toDo = (ToDo) super.build(properties, components, context);

      DateTimeDue due = (DateTimeDue) properties.removeSingleProperty(DateTimeDue.class);
      if (due != null) {
        // A duration set by the inherited build combined with a due property fails with
        // IllegalArgumentException, rather than one silently replacing the other.
        if (toDo.getDuration() != null) {
          throw new IllegalArgumentException("ToDo cannot specify both duration and due properties.");
        }
        toDo.setDateTimeDue(due);
      }
      toDo.setPercentComplete((PercentComplete) properties.removeSingleProperty(PercentComplete.class));
      toDo.setDateTimeCompleted((DateTimeCompleted) properties.removeSingleProperty(DateTimeCompleted.class));

      return toDo;
    }

    protected EventToDoJournalComponentSupport build() {
      return new ToDo();
    }

    public String getName() {
      return NAME;
    }
  }

// ------------------------------ FIELDS ------------------------------

  private static final String NAME = "VTODO";

  // Optional
  private DateTimeCompleted dateTimeCompleted = null;

  // Optional
  private PercentComplete percentComplete = null;

  // Optional
  private DateTimeDue dateTimeDue = null;

// --------------------- GETTER / SETTER METHODS ---------------------

  public DateTimeCompleted getDateTimeCompleted() {
    return dateTimeCompleted;
  }

  public DateTimeDue getDateTimeDue() {
    return dateTimeDue;
  }

  public PercentComplete getPercentComplete() {
    return percentComplete;
  }

  public void setDateTimeCompleted(DateTimeCompleted completed) {
    dateTimeCompleted = completed;
  }

  public void setDuration(Duration duration) {
    // Clearing due first keeps at most one of due and duration set.
    setDateTimeDue(null);
    super.setDuration(duration);
  }

  public void setDateTimeDue(DateTimeDue due) {
    // Only a non-null due clears the duration; setDateTimeDue(null) leaves an existing duration in
    // place.
    if (due != null) {
      super.setDuration(null);
    }
    this.dateTimeDue = due;
  }

  public void setPercentComplete(PercentComplete percentComplete) {
    this.percentComplete = percentComplete;
  }

// ------------------------ INTERFACE METHODS ------------------------

  public String getName() {
    return NAME;
  }

// -------------------------- OTHER METHODS --------------------------

  protected void printInternalsToICal(PrintWriter pw) {
    super.printInternalsToICal(pw);

    // Written after the inherited content in this order: completed, percent complete, due.
    super.printToICal(dateTimeCompleted, pw);
    super.printToICal(percentComplete, pw);
    super.printToICal(dateTimeDue, pw);
  }
}
