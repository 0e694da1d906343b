package net.cp.ical4j.component;

import java.io.PrintWriter;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.property.DateTimeEnd;
import net.cp.ical4j.property.Duration;
import net.cp.ical4j.property.TimeTransparency;

/**
 * Define an ICalendar VEvent component.
 * <p/>
 * <pre>
 *        4.6.1 Event Component
 *
 *           Component name: VEVENT
 *
 *           Purpose: Provide a grouping of component properties that describe
 *            an event.
 *
 *           Description: A "VEVENT" is a calendar component that represents
 *            some event. The Event component MAY be used to represent many
 *            real-life events (e.g. conferences, anniversary, etc.).
 *
 *            This memo imposes no time constraints or limits on an event's
 *            duration. There is no understood maximum time duration of a
 *            event for implementations of the memo.
 *
 *            A "VEVENT" calendar component MAY be defined recurring during
 *            a finite time period. In this case, both the "DTSTART" and
 *            "DTEND" properties are REQUIRED, in addition to either the
 *            "RRULE" or "RDATE" properties. If either the "RRULE" or
 *            "RDATE" property is not specified, then it is only defined to
 *            occur once.
 *
 * </pre>
 */
public class Event extends EventToDoComponentSupport {

    /**
     * Invariant: at most one of dateTimeEnd and the inherited duration is non-null, because each
     * setter clears the other.
     */
    private DateTimeEnd dateTimeEnd = null;
    private TimeTransparency timeTransparency = null;


    public DateTimeEnd getDateTimeEnd() {
        return dateTimeEnd;
    }

    /**
     * Get the Time Transparency.
     */
    public TimeTransparency getTimeTransparency() {
        return timeTransparency;
    }


    /**
     * Sets the duration and clears any date-time end.
     */
    public void setDuration(Duration duration) {
        // Order matters. setDateTimeEnd(null) also clears the duration, so the new duration must
        // be stored afterwards or it would be wiped.
        setDateTimeEnd(null);
        super.setDuration(duration);
    }

    /**
     * Sets the date-time end and clears any duration.
     */
    public void setDateTimeEnd(DateTimeEnd end) {
        // Calls super.setDuration directly. this.setDuration would call setDateTimeEnd again and
        // recurse without end.
        super.setDuration(null);
        this.dateTimeEnd = end;
    }

    public void setTimeTransparency(TimeTransparency transparency) {
        this.timeTransparency = transparency;
    }

    /**
     * Get the name of the component (VEVENT).
     */
    public String getName() {
        return NAME;
    }

    protected void printInternalsToICal(PrintWriter stream) {
        super.printInternalsToICal(stream);

        // Prints after the parent's lines, so TRANSP and DTEND follow DURATION. Given the
        // invariant, only one of DURATION and DTEND holds a value.
        super.printToICal(timeTransparency, stream);
        super.printToICal(dateTimeEnd, stream);
    }

    public static class Factory extends EventToDoComponentSupport.Factory {

        public Factory() {
        }

        /**
         * The cast in build below relies on this returning an Event.
         */
        protected EventToDoJournalComponentSupport build() {
            return new Event();
        }

        protected Component build(Properties properties, Components components, CalendarParserContext parserContext) {
            // super.build has already read DURATION, so the conflict check below can compare
            // against it.
            Event event = (Event) super.build(properties, components, parserContext);
            DateTimeEnd end = (DateTimeEnd) properties.removeSingleProperty(DateTimeEnd.class);
            if (end != null) {
                if (event.getDuration() != null) {
                    // Both DTEND and DURATION present is rejected with IllegalArgumentException,
                    // not RequiredPropertyMissingException. By this point DTEND has already been
                    // removed from properties.
                    throw new IllegalArgumentException("Event cannot specify both duration and date-time end properties.");
                }
                event.setDateTimeEnd(end);
            }
            // Null when TRANSP is absent.
            event.setTimeTransparency((TimeTransparency) properties.removeSingleProperty(TimeTransparency.class));
            return event;
        }

        public String getName() {
            return NAME;
        }
    }

    private static final String NAME = "VEVENT";
}
