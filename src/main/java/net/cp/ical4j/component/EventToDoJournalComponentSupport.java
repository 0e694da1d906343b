package net.cp.ical4j.component;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.ToolBox;
import net.cp.ical4j.property.Attachment;
import net.cp.ical4j.property.Attendee;
import net.cp.ical4j.property.Categories;
import net.cp.ical4j.property.Classification;
import net.cp.ical4j.property.Comment;
import net.cp.ical4j.property.Contact;
import net.cp.ical4j.property.DateTimeCreated;
import net.cp.ical4j.property.DateTimeStamp;
import net.cp.ical4j.property.DateTimeStart;
import net.cp.ical4j.property.Description;
import net.cp.ical4j.property.ExceptionDateTimes;
import net.cp.ical4j.property.ExceptionRule;
import net.cp.ical4j.property.LastModified;
import net.cp.ical4j.property.Organizer;
import net.cp.ical4j.property.RecurrenceDateTimes;
import net.cp.ical4j.property.RecurrenceId;
import net.cp.ical4j.property.RecurrenceRule;
import net.cp.ical4j.property.RelatedTo;
import net.cp.ical4j.property.RequestStatus;
import net.cp.ical4j.property.SequenceNumber;
import net.cp.ical4j.property.Status;
import net.cp.ical4j.property.Summary;
import net.cp.ical4j.property.UniformResourceLocator;
import net.cp.ical4j.property.UniqueIdentifier;

/**
 * Base for Event, ToDo or Journal objects (classes)
 * 
 */
public abstract class EventToDoJournalComponentSupport extends Component
{
    /**
     * This factory has no concrete build() of its own. Each event, to-do or journal factory
     * extends it and supplies the instance through the abstract build().
     */
    public static abstract class Factory extends ICalComponentFactory
    {
        protected Component build(Properties properties, Components comps, CalendarParserContext context)
        {
            // The subclass supplies the empty instance, and this method fills in only the
            // properties shared by events, to-dos and journals. The subclass's build() must
            // therefore return a new object on every call. If it returned the same one, two parsed
            // components would share and overwrite each other's properties.
            EventToDoJournalComponentSupport component = build();

            // Each cast assumes that the object handed back for a class is an instance of that
            // class; anything else fails here with a ClassCastException. The setters accept null,
            // which the getters then report as not set.
            component.setClassification((Classification) properties.removeSingleProperty(Classification.class));
            component.setDateTimeCreated((DateTimeCreated) properties.removeSingleProperty(DateTimeCreated.class));
            component.setDescription((Description) properties.removeSingleProperty(Description.class));
            component.setDateTimeStamp((DateTimeStamp) properties.removeSingleProperty(DateTimeStamp.class));
            component.setDateTimeStart((DateTimeStart) properties.removeSingleProperty(DateTimeStart.class));
            component.setLastModified((LastModified) properties.removeSingleProperty(LastModified.class));
            component.setOrganizer((Organizer) properties.removeSingleProperty(Organizer.class));
            component.setRecurrenceId((RecurrenceId) properties.removeSingleProperty(RecurrenceId.class));
            component.setSequenceNumber((SequenceNumber) properties.removeSingleProperty(SequenceNumber.class));
            component.setStatus((Status) properties.removeSingleProperty(Status.class));
            component.setSummary((Summary) properties.removeSingleProperty(Summary.class));
            component.setUniqueIdentifier((UniqueIdentifier) properties.removeSingleProperty(UniqueIdentifier.class));
            component.setUniformResourceLocator((UniformResourceLocator) properties.removeSingleProperty(UniformResourceLocator.class));

            // Repeated properties are added one by one in the order this iterator yields them. The
            // same iterator variable is reassigned for every list that follows, so each loop must
            // finish before the next removeProperties call.
            Iterator it = properties.removeProperties(Attachment.class);
            while (it.hasNext())
            {
                component.addAttachment((Attachment) it.next());
            }

            it = properties.removeProperties(Attendee.class);
            while (it.hasNext())
            {
                component.addAttendee((Attendee) it.next());
            }

            it = properties.removeProperties(Categories.class);
            while (it.hasNext())
            {
                component.addCategories((Categories) it.next());
            }

            it = properties.removeProperties(Comment.class);
            while (it.hasNext())
            {
                component.addComment((Comment) it.next());
            }

            it = properties.removeProperties(Contact.class);
            while (it.hasNext())
            {
                component.addContact((Contact) it.next());
            }

            it = properties.removeProperties(ExceptionDateTimes.class);
            while (it.hasNext())
            {
                component.addExceptionDateTimes((ExceptionDateTimes) it.next());
            }

            it = properties.removeProperties(ExceptionRule.class);
            while (it.hasNext())
            {
                component.addExceptionRule((ExceptionRule) it.next());
            }

            it = properties.removeProperties(RequestStatus.class);
            while (it.hasNext())
            {
                component.addRequestStatus((RequestStatus) it.next());
            }

            it = properties.removeProperties(RelatedTo.class);
            while (it.hasNext())
            {
                component.addRelatedTo((RelatedTo) it.next());
            }

            it = properties.removeProperties(RecurrenceDateTimes.class);
            while (it.hasNext())
            {
                component.addRecurrenceDateTimes((RecurrenceDateTimes) it.next());
            }

            it = properties.removeProperties(RecurrenceRule.class);
            while (it.hasNext())
            {
                component.addRecurrenceRule((RecurrenceRule) it.next());
            }

            // Lists for which the input had no matching property are left null in the component.
            // They are not created empty here.
            return component;
        }

        /**
         * Create the concrete, still empty component that the parsed properties are put into.
         */
        protected abstract EventToDoJournalComponentSupport build();
    } // end class Factory

    // Single
    private Classification classification = null;
    /**
     * All single-valued fields start as null, which the getters report as not set. Each field
     * holds at most one property of its kind, and calling its setter again replaces the previous
     * value.
     */
    private DateTimeCreated dateTimeCreated = null;
    private Description description = null;
    private DateTimeStamp dateTimeStamp = null;
    private DateTimeStart dateTimeStart = null;
    private LastModified lastModified = null;
    private Organizer organizer = null;
    private RecurrenceId recurrenceId = null;
    private SequenceNumber sequenceNumber = null;
    private Status status = null;
    private Summary summary = null;
    private UniqueIdentifier uniqueIdentifier = null;
    private UniformResourceLocator uniformResourceLocator = null;

    // Multiple
    private Collection attachmentProperties = null;
    /**
     * The list fields stay null until their first add through ToolBox.add. Code inside this class
     * must therefore expect null in any of them. The public getters still answer with an empty
     * iterator and a count of zero.
     */
    private Collection attendeeProperties = null;
    private Collection categoriesProperties = null;
    private Collection commentProperties = null;
    private Collection contactProperties = null;
    private Collection exceptionDateTimesProperties = null;
    private Collection exceptionRuleProperties = null;
    private Collection requestStatusProperties = null;
    private Collection relatedToProperties = null;
    private Collection recurrenceDateTimesProperties = null;
    private Collection recurrenceRuleProperties = null;

    /**
     * Get the component's classification property (class).
     * 
     * @return <b>null</b> if not set
     */
    public Classification getClassification() {
        return classification;
    }

    /**
     * Get the component's created property.
     * 
     * @return <b>null</b> if not set
     */
    public DateTimeCreated getDateTimeCreated() {
        return dateTimeCreated;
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
     * Get the component's description property.
     * 
     * @return <b>null</b> if not set
     */
    public Description getDescription() {
        return description;
    }

    /**
     * Get the component's last modified property.
     * 
     * @return <b>null</b> if not set
     */
    public LastModified getLastModified() {
        return lastModified;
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
     * Get the component's recurrence ID property.
     * 
     * @return <b>null</b> if not set
     */
    public RecurrenceId getRecurrenceId() {
        return recurrenceId;
    }

    /**
     * Get the component's sequence number property.
     * 
     * @return <b>null</b> if not set
     */
    public SequenceNumber getSequenceNumber() {
        return sequenceNumber;
    }

    /**
     * Get the component's status property.
     * 
     * @return <b>null</b> if not set
     */
    public Status getStatus() {
        return status;
    }

    /**
     * Get the component's summary property.
     * 
     * @return <b>null</b> if not set
     */
    public Summary getSummary() {
        return summary;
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
     * Set the component's classification property (class).
     * 
     * @param c
     */
    public void setClassification(Classification c) {
        // Passing null clears the classification, so getClassification returns null again. The
        // other setters in this class behave the same way for their own property.
        classification = c;
    }

    /**
     * Set the component's created property.
     * 
     * @param c
     */
    public void setDateTimeCreated(DateTimeCreated c) {
        dateTimeCreated = c;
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
     * Set the component's description property.
     * 
     * @param d
     */
    public void setDescription(Description d) {
        description = d;
    }

    /**
     * Set the component's last modified property.
     * 
     * @param lm
     */
    public void setLastModified(LastModified lm) {
        lastModified = lm;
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
     * Set the component's recurrence ID property.
     * 
     * @param ri
     */
    public void setRecurrenceId(RecurrenceId ri) {
        recurrenceId = ri;
    }

    /**
     * Set the component's sequence number property.
     * 
     * @param sn
     */
    public void setSequenceNumber(SequenceNumber sn) {
        sequenceNumber = sn;
    }

    /**
     * Set the component's status property.
     * 
     * @param s
     */
    public void setStatus(Status s) {
        status = s;
    }

    /**
     * Set the component's summary property.
     * 
     * @param s
     */
    public void setSummary(Summary s) {
        summary = s;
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
     * @param uid
     */
    public void setUniqueIdentifier(UniqueIdentifier uid) {
        uniqueIdentifier = uid;
    }

    //
    // Multiple valued
    //
    /**
     * Add another attachment property.
     * 
     * @param a
     */
    public void addAttachment(Attachment a) {
        // The result has to be stored back because the field starts out null. Assigning what
        // ToolBox.add returns is the only way the first attachment ends up in a collection held by
        // this component. Every other add method in this class follows the same pattern and needs
        // the assignment for the same reason.
        attachmentProperties = ToolBox.add(attachmentProperties, a);
    }

    /**
     * Get all attachment properties associated with this component.
     * 
     * @return an empty iterator if none
     */
    public Iterator getAllAttachments() {
        // The result is an empty iterator rather than null when nothing was ever added, so callers
        // can loop without a null check. The same holds for every getAll method in this class.
        return ToolBox.getIterator(attachmentProperties);
    }

    /**
     * Get the number of attachment properties associated with this component.
     * 
     * @return zero if none
     */
    public int getNumberOfAttachments() {
        return ToolBox.getSize(attachmentProperties);
    }

    /**
     * Remove all attachment properties associated with this component.
     * 
     */
    public void removeAllAttachments() {
        // Unlike the add methods, this does not reassign the field. Whatever collection object is
        // there stays in place, and a list that was never added to is handed to clear as null.
        ToolBox.clear(attachmentProperties);
    }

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
     * Add another categories property.
     * 
     * @param c
     */
    public void addCategories(Categories c) {
        categoriesProperties = ToolBox.add(categoriesProperties, c);
    }

    /**
     * Get all categories properties associated with this component.
     * 
     * @return an empty iterator if none
     */
    public Iterator getAllCategories() {
        return ToolBox.getIterator(categoriesProperties);
    }

    /**
     * Get the number of categories properties associated with this component.
     * 
     * @return zero if none
     */
    public int getNumberOfCategories() {
        return ToolBox.getSize(categoriesProperties);
    }

    /**
     * Remove all categories properties associated with this component.
     * 
     */
    public void removeAllCategories() {
        ToolBox.clear(categoriesProperties);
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
     * Add another contact property.
     * 
     * @param c
     */
    public void addContact(Contact c) {
        // Contact is kept as a list in this class, so several contacts can be held. FreeBusy
        // stores only one contact through a setter.
        contactProperties = ToolBox.add(contactProperties, c);
    }

    /**
     * Get all contact properties associated with this component.
     * 
     * @return an empty iterator if none
     */
    public Iterator getAllContacts() {
        return ToolBox.getIterator(contactProperties);
    }

    /**
     * Get the number of contact properties associated with this component.
     * 
     * @return zero if none
     */
    public int getNumberOfContacts() {
        return ToolBox.getSize(contactProperties);
    }

    /**
     * Remove all contact properties associated with this component.
     * 
     */
    public void removeAllContacts() {
        ToolBox.clear(contactProperties);
    }

    /**
     * Add another ex-date/time property.
     * 
     * @param edt
     */
    public void addExceptionDateTimes(ExceptionDateTimes edt) {
        exceptionDateTimesProperties = ToolBox.add(exceptionDateTimesProperties, edt);
    }

    /**
     * Get all ex-date/time properties associated with this component.
     * 
     * @return an empty iterator if none
     */
    public Iterator getAllExceptionDateTimes() {
        return ToolBox.getIterator(exceptionDateTimesProperties);
    }

    /**
     * Get the number of ex-date/time properties associated with this component.
     * 
     * @return zero if none
     */
    public int getNumberOfExceptionDateTimes() {
        return ToolBox.getSize(exceptionDateTimesProperties);
    }

    /**
     * Remove all ex-date/time properties associated with this component.
     * 
     */
    public void removeAllExceptionDateTimes() {
        ToolBox.clear(exceptionDateTimesProperties);
    }

    /**
     * Add another ex-rule property.
     * 
     * @param er
     */
    public void addExceptionRule(ExceptionRule er) {
        exceptionRuleProperties = ToolBox.add(exceptionRuleProperties, er);
    }

    /**
     * Get all ex-rule properties associated with this component.
     * 
     * @return an empty iterator if none
     */
    public Iterator getAllExceptionRules() {
        return ToolBox.getIterator(exceptionRuleProperties);
    }

    /**
     * Get the number of ex-rule properties associated with this component.
     * 
     * @return zero if none
     */
    public int getNumberOfExceptionRules() {
        return ToolBox.getSize(exceptionRuleProperties);
    }

    /**
     * Remove all ex-rule properties associated with this component.
     * 
     */
    public void removeAllExceptionRules() {
        ToolBox.clear(exceptionRuleProperties);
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
     * Add another related-to property.
     * 
     * @param rt
     */
    public void addRelatedTo(RelatedTo rt) {
        relatedToProperties = ToolBox.add(relatedToProperties, rt);
    }

    /**
     * Get all related-to properties associated with this component.
     * 
     * @return an empty iterator if none
     */
    public Iterator getAllRelatedTos() {
        return ToolBox.getIterator(relatedToProperties);
    }

    /**
     * Get the number of related-to properties associated with this component.
     * 
     * @return zero if none
     */
    public int getNumberOfRelatedTos() {
        return ToolBox.getSize(relatedToProperties);
    }

    /**
     * Remove all related-to properties associated with this component.
     * 
     */
    public void removeAllRelatedTos() {
        ToolBox.clear(relatedToProperties);
    }

    /**
     * Add another recurrence date/time property.
     * 
     * @param rdt
     */
    public void addRecurrenceDateTimes(RecurrenceDateTimes rdt) {
        recurrenceDateTimesProperties = ToolBox.add(recurrenceDateTimesProperties, rdt);
    }

    /**
     * Get all recurrence date/time properties associated with this component.
     * 
     * @return an empty iterator if none
     */
    public Iterator getAllRecurrenceDateTimes() {
        return ToolBox.getIterator(recurrenceDateTimesProperties);
    }

    /**
     * Get the number of recurrence date/time properties associated with this component.
     * 
     * @return zero if none
     */
    public int getNumberOfRecurrenceDateTimes() {
        return ToolBox.getSize(recurrenceDateTimesProperties);
    }

    /**
     * Remove all recurrence date/time properties associated with this component.
     * 
     */
    public void removeAllRecurrenceDateTimes() {
        ToolBox.clear(recurrenceDateTimesProperties);
    }

    /**
     * Add another recurrence rule property.
     * 
     * @param rr
     */
    public void addRecurrenceRule(RecurrenceRule rr) {
        recurrenceRuleProperties = ToolBox.add(recurrenceRuleProperties, rr);
    }

    /**
     * Get all recurrence rule properties associated with this component.
     * 
     * @return an empty iterator if none
     */
    public Iterator getAllRecurrenceRules() {
        return ToolBox.getIterator(recurrenceRuleProperties);
    }

    /**
     * Get the number of recurrence rule properties associated with this component.
     * 
     * @return zero if none
     */
    public int getNumberOfRecurrenceRules() {
        return ToolBox.getSize(recurrenceRuleProperties);
    }

    /**
     * Remove all recurrence rule properties associated with this component.
     * 
     */
    public void removeAllRecurrenceRules() {
        ToolBox.clear(recurrenceRuleProperties);
    }

    /**
     * Write this component and all of its properties to an iCalendar output stream.
     * 
     * @param out
     */
    protected void printInternalsToICal(PrintWriter out)
    {
        // The common component output is written first, then the single-valued properties, then
        // the lists. Because each call writes to the same PrintWriter in turn, reordering these
        // statements changes the order of the text produced. The order here matches the order in
        // which Factory.build reads the properties.
        super.printInternalsToICal(out);

        // Nothing checks for unset values before these calls. A property that was never set is
        // passed on as null, and a list that was never added to is passed on as a null collection.
        super.printToICal(classification, out);
        super.printToICal(dateTimeCreated, out);
        super.printToICal(description, out);
        super.printToICal(dateTimeStamp, out);
        super.printToICal(dateTimeStart, out);
        super.printToICal(lastModified, out);
        super.printToICal(organizer, out);
        super.printToICal(recurrenceId, out);
        super.printToICal(sequenceNumber, out);
        super.printToICal(status, out);
        super.printToICal(summary, out);
        super.printToICal(uniqueIdentifier, out);
        super.printToICal(uniformResourceLocator, out);

        super.printToICal(attachmentProperties, out);
        super.printToICal(attendeeProperties, out);
        super.printToICal(categoriesProperties, out);
        super.printToICal(commentProperties, out);
        super.printToICal(contactProperties, out);
        super.printToICal(exceptionDateTimesProperties, out);
        super.printToICal(exceptionRuleProperties, out);
        super.printToICal(requestStatusProperties, out);
        super.printToICal(relatedToProperties, out);
        super.printToICal(recurrenceDateTimesProperties, out);
        super.printToICal(recurrenceRuleProperties, out);
    }
} // end class EventToDoJournalComponentSupport
