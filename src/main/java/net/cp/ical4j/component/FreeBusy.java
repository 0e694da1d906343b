package net.cp.ical4j.component;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.ToolBox;
import net.cp.ical4j.property.Attendee;
import net.cp.ical4j.property.Comment;
import net.cp.ical4j.property.Contact;
import net.cp.ical4j.property.DateTimeEnd;
import net.cp.ical4j.property.DateTimeStamp;
import net.cp.ical4j.property.DateTimeStart;
import net.cp.ical4j.property.Duration;
import net.cp.ical4j.property.FreeBusyTime;
import net.cp.ical4j.property.Organizer;
import net.cp.ical4j.property.RequestStatus;
import net.cp.ical4j.property.UniformResourceLocator;
import net.cp.ical4j.property.UniqueIdentifier;

/**
 * VFREEBUSY
 * 
 */
public class FreeBusy extends Component
{
    private static final String NAME = "VFREEBUSY";

    public final static class Factory extends ICalComponentFactory
    {
        public String getName() {
            // This returns the same NAME constant as the component's own getName. The factory and
            // the components it builds therefore always report the same name.
            return NAME;
        }

        protected Component build(Properties props, Components comps, CalendarParserContext context)
        {
            // FreeBusy extends Component directly rather than the event, to-do and journal base.
            // Properties it has in common with that base, such as start, stamp, organizer and UID,
            // are read again here into this class's own fields.
            FreeBusy fb = new FreeBusy();

            // Contact is single-valued in this component and is taken with removeSingleProperty,
            // while the event, to-do and journal base keeps contacts as a list. Each cast expects
            // the object returned for a class to be an instance of that class; anything else fails
            // with a ClassCastException.
            fb.setContact((Contact) props.removeSingleProperty(Contact.class));
            fb.setDateTimeStart((DateTimeStart) props.removeSingleProperty(DateTimeStart.class));
            // End and duration are both read and both kept if present. Nothing in this class makes
            // one exclude the other.
            fb.setDateTimeEnd((DateTimeEnd) props.removeSingleProperty(DateTimeEnd.class));
            fb.setDuration((Duration) props.removeSingleProperty(Duration.class));
            fb.setDateTimeStamp((DateTimeStamp) props.removeSingleProperty(DateTimeStamp.class));
            fb.setOrganizer((Organizer) props.removeSingleProperty(Organizer.class));
            fb.setUniqueIdentifier((UniqueIdentifier) props.removeSingleProperty(UniqueIdentifier.class));
            fb.setUniformResourceLocator((UniformResourceLocator) props.removeSingleProperty(UniformResourceLocator.class));

            // Repeated properties are added in the order the iterator yields them. The iterator
            // variable is reassigned for each list that follows.
            Iterator it = props.removeProperties(Attendee.class);
            while (it.hasNext())
            {
                fb.addAttendee((Attendee) it.next());
            }

            it = props.removeProperties(Comment.class);
            while (it.hasNext())
            {
                fb.addComment((Comment) it.next());
            }

            it = props.removeProperties(FreeBusyTime.class);
            while (it.hasNext())
            {
                fb.addFreeBusyTime((FreeBusyTime) it.next());
            }

            it = props.removeProperties(RequestStatus.class);
            while (it.hasNext())
            {
                fb.addRequestStatus((RequestStatus) it.next());
            }

            return fb;
        }
    } // end class Factory

    // Single
    private Contact contact = null;
    /**
     * Single-valued fields start as null, which the getters report as not set. A setter call
     * replaces the previous value.
     */
    private DateTimeStart dateTimeStart = null;
    private DateTimeEnd dateTimeEnd = null;
    private Duration duration = null;
    private DateTimeStamp dateTimeStamp = null;
    private Organizer organizer = null;
    private UniqueIdentifier uniqueIdentifier = null;
    private UniformResourceLocator uniformResourceLocator = null;

    // Multiple
    private Collection attendeeProperties = null;
    private Collection commentProperties = null;
    private Collection freeBusyTimeProperties = null;
    private Collection requestStatusProperties = null;

    /**
     * Default constructor.
     */
    public FreeBusy() {
        super();
    }

    /**
     * Get the name of this component.
     * 
     * @return VFREEBUSY
     */
    public String getName() {
        return NAME;
    }

    /**
     * Get the component's contact property.
     * 
     * @return <b>null</b> if not set
     */
    public Contact getContact() {
        return contact;
    }

    /**
     * Get the component's end date/time property.
     * 
     * @return <b>null</b> if not set
     */
    public DateTimeEnd getDateTimeEnd() {
        return dateTimeEnd;
    }

    /**
     * Get the component's date/time stamp property.
     * 
     * @return <b>null</b> if not set
     */
    public DateTimeStamp getDateTimeStamp() {
        return dateTimeStamp;
    }

    /**
     * Get the component's start date/time property.
     * 
     * @return <b>null</b> if not set
     */
    public DateTimeStart getDateTimeStart() {
        return dateTimeStart;
    }

    /**
     * Get the component's duration property.
     * 
     * @return <b>null</b> if not set
     */
    public Duration getDuration() {
        return duration;
    }

    /**
     * Get the component's organizer property.
     * 
     * @return <b>null</b> if not set
     */
    public Organizer getOrganizer() {
        return organizer;
    }

    /**
     * Get the component's URL property.
     * 
     * @return <b>null</b> if not set
     */
    public UniformResourceLocator getUniformResourceLocator() {
        return uniformResourceLocator;
    }

    /**
     * Get the component's UID property.
     * 
     * @return <b>null</b> if not set
     */
    public UniqueIdentifier getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    /**
     * Set the component's contact property.
     * 
     * @param c
     */
    public void setContact(Contact c) {
        contact = c;
    }

    /**
     * Set the component's end date/time property.
     * 
     * @param dte
     */
    public void setDateTimeEnd(DateTimeEnd dte) {
        dateTimeEnd = dte;
    }

    /**
     * Set the component's date/time stamp property.
     * 
     * @param dts
     */
    public void setDateTimeStamp(DateTimeStamp dts) {
        dateTimeStamp = dts;
    }

    /**
     * Set the component's start date/time property.
     * 
     * @param dts
     */
    public void setDateTimeStart(DateTimeStart dts) {
        dateTimeStart = dts;
    }

    /**
     * Set the component's duration property.
     * 
     * @param d
     */
    public void setDuration(Duration d) {
        duration = d;
    }

    /**
     * Set the component's organizer property.
     * 
     * @param o
     */
    public void setOrganizer(Organizer o) {
        organizer = o;
    }

    /**
     * Set the component's URL property.
     * 
     * @param u
     */
    public void setUniformResourceLocator(UniformResourceLocator u) {
        uniformResourceLocator = u;
    }

    /**
     * Set the component's UID property.
     * 
     * @param u
     */
    public void setUniqueIdentifier(UniqueIdentifier u) {
        uniqueIdentifier = u;
    }

    //
    // Multiple valued properties
    //
    /**
     * Add another attendee property.
     * 
     * @param a
     */
    public void addAttendee(Attendee a) {
        attendeeProperties = ToolBox.add(attendeeProperties, a);
    }

    /**
     * Get all attendee properties associated with this component.
     * 
     * @return an empty iterator if none
     */
    public Iterator getAllAttendees() {
        return ToolBox.getIterator(attendeeProperties);
    }

    /**
     * Get the number of attendee properties associated with this component.
     * 
     * @return zero if none
     */
    public int getNumberOfAttendees() {
        return ToolBox.getSize(attendeeProperties);
    }

    /**
     * Remove all attendee properties associated with this component.
     * 
     */
    public void removeAllAttendees() {
        ToolBox.clear(attendeeProperties);
    }

    /**
     * Add another comment property.
     * 
     * @param c
     */
    public void addComment(Comment c) {
        commentProperties = ToolBox.add(commentProperties, c);
    }

    /**
     * Get all comment properties associated with this component.
     * 
     * @return an empty iterator if none
     */
    public Iterator getAllComments() {
        return ToolBox.getIterator(commentProperties);
    }

    /**
     * Get the number of comment properties associated with this component.
     * 
     * @return zero if none
     */
    public int getNumberOfComments() {
        return ToolBox.getSize(commentProperties);
    }

    /**
     * Remove all comment properties associated with this component.
     * 
     */
    public void removeAllComments() {
        ToolBox.clear(commentProperties);
    }

    /**
     * Add another freebusy property.
     * 
     * @param fbt
     */
    public void addFreeBusyTime(FreeBusyTime fbt) {
        // The field must take the result of ToolBox.add because it starts as null. Without the
        // assignment, the first free/busy time would not be kept.
        freeBusyTimeProperties = ToolBox.add(freeBusyTimeProperties, fbt);
    }

    /**
     * Get all freebusy properties associated with this component.
     * 
     * @return an empty iterator if none
     */
    public Iterator getAllFreeBusyTimes() {
        return ToolBox.getIterator(freeBusyTimeProperties);
    }

    /**
     * Get the number of freebusy properties associated with this component.
     * 
     * @return zero if none
     */
    public int getNumberOfFreeBusyTimes() {
        return ToolBox.getSize(freeBusyTimeProperties);
    }

    /**
     * Remove all freebusy properties associated with this component.
     * 
     */
    public void removeAllFreeBusyTimes() {
        // This works on the collection in place and leaves the field itself unchanged. If nothing
        // was ever added, the field is null when it is passed to clear.
        ToolBox.clear(freeBusyTimeProperties);
    }

    /**
     * Add another request status property.
     * 
     * @param rs
     */
    public void addRequestStatus(RequestStatus rs) {
        requestStatusProperties = ToolBox.add(requestStatusProperties, rs);
    }

    /**
     * Get all request status properties associated with this component.
     * 
     * @return an empty iterator if none
     */
    public Iterator getAllRequestStatuses() {
        return ToolBox.getIterator(requestStatusProperties);
    }

    /**
     * Get the number of request status properties associated with this component.
     * 
     * @return zero if none
     */
    public int getNumberOfRequestStatuses() {
        return ToolBox.getSize(requestStatusProperties);
    }

    /**
     * Remove all request status properties associated with this component.
     * 
     */
    public void removeAllRequestStatuses() {
        ToolBox.clear(requestStatusProperties);
    }

    /**
     * Write this component and all of its properties to an iCalendar output stream.
     * 
     * @param out
     */
    protected void printInternalsToICal(PrintWriter out)
    {
        // Shared component output comes first, then the single properties, then the lists, in the
        // same order build reads them. Since every call writes to the same PrintWriter, this order
        // fixes the order of the written lines.
        super.printInternalsToICal(out);

        // Unset properties reach printToICal as null, and lists never added to reach it as a null
        // collection.
        super.printToICal(contact, out);
        super.printToICal(dateTimeStart, out);
        super.printToICal(dateTimeEnd, out);
        super.printToICal(duration, out);
        super.printToICal(dateTimeStamp, out);
        super.printToICal(organizer, out);
        super.printToICal(uniqueIdentifier, out);
        super.printToICal(uniformResourceLocator, out);

        super.printToICal(attendeeProperties, out);
        super.printToICal(commentProperties, out);
        super.printToICal(freeBusyTimeProperties, out);
        super.printToICal(requestStatusProperties, out);
    }
} // end class FreeBusy
