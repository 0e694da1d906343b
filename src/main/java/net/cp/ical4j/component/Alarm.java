/*
 * Models an alarm component named VALARM whose allowed fields depend on its action: audio,
 * display, email or procedure. The nested Factory takes the parsed properties, removes the ones an
 * alarm uses, and fills in defaults where the parser context allows it. It then picks a static
 * getter by action; each getter creates an empty Alarm through the private constructor and calls
 * the matching setAs method. The setAs methods check the action, store the required fields and
 * clear fields that belong to other actions. Later setters check the stored action, so setAction
 * must run before them, and printInternalsToICal writes the stored fields back out in a fixed
 * order.
 */
package net.cp.ical4j.component;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.ToolBox;
import net.cp.ical4j.property.Action;
import net.cp.ical4j.property.Attachment;
import net.cp.ical4j.property.Attendee;
import net.cp.ical4j.property.Description;
import net.cp.ical4j.property.Duration;
import net.cp.ical4j.property.RepeatCount;
import net.cp.ical4j.property.Summary;
import net.cp.ical4j.property.Trigger;
import net.cp.ical4j.property.UniqueIdentifier;
import net.cp.ical4j.value.DurationValue;
import net.cp.ical4j.value.TextValue;

public final class Alarm extends Component {

    private static final String NAME = "VALARM";

    /**
     * Builds an Alarm from a parsed property set, choosing the kind of alarm from the ACTION
     * property.
     */
    public static final class Factory extends ICalComponentFactory {

        /**
         * Properties are taken out of the set as they are consumed, in a fixed order. Action,
         * trigger and description come first, since the branch taken depends on the action and the
         * display and email branches need the description. Duration and repeat count come last and
         * apply to every action. Throws RequiredPropertyMissingException when a required property
         * is absent and the parser context does not waive it.
         */
        protected Component build(Properties properties, Components components,
                CalendarParserContext parserContext)
        throws ComponentException {

            final Alarm alarm;
            Action action;
            Trigger trigger;
            Description description;

            // A missing action either fails or, when the context waives it, becomes a display
            // action, which in turn makes a description required below.
            if ((action = (Action) (properties.removeSingleProperty(Action.class)))
                    == null) {

                if (!parserContext.isActionInAlarmNotRequired())
                    throw new RequiredPropertyMissingException("action");

                if (log.isDebugEnabled())
                    log.debug("Alarm component doesn't contain an action " +
                              "property. Setting action to [DISPLAY]");

                action = new Action(Action.DISPLAY);
            }

            // A missing trigger is handled the same way; the fallback is built from a fixed
            // duration value rather than taken from input.
            if ((trigger = (Trigger) (properties.removeSingleProperty(Trigger.class))) == null) {

                if (!parserContext.isTriggerInAlarmNotRequired())
                    throw new RequiredPropertyMissingException("trigger");

                if (log.isDebugEnabled())
                    log.debug("Alarm component doesn't contain a trigger " +
                              "property. Setting trigger to [1]minute.");

                trigger = new Trigger(new DurationValue(true, 0, 0, 1, 0));
            }

            // The removal is the left operand, so it runs for every action and a description is
            // consumed whatever the action. Only display and email alarms get the fallback when it
            // is absent. For audio alarms the removed description is not kept, since setAsAudio
            // clears it.
            if ((description = (Description) (properties.removeSingleProperty(Description.class))) == null &&
                    (action.isDisplay() || action.isEmail())) {

                if (!parserContext.isDescriptionInAlarmNotRequired())
                    throw new RequiredPropertyMissingException("description");

                if (log.isDebugEnabled())
                    log.debug("Alarm component doesn't contain a description " +
                              "property. Setting description to [null] since " +
                              "display and email actions require one.");

                // The fallback description is parsed from a fixed text with the same parser
                // context as the input.
                description = new Description(TextValue.parse("null", parserContext));
            }

            // Audio alarms take an optional single attachment; setAttachment accepts a null one
            // here because the action is already audio.
            if (action.isAudio()) {

                alarm = Alarm.getAudioInstance(action, trigger);
                alarm.setAttachment((Attachment) (properties.removeSingleProperty(Attachment.class)));

            } else if (action.isDisplay()) {

                // The overload with a unique identifier is used only when one was parsed.
                final UniqueIdentifier uId = (UniqueIdentifier) (properties.removeSingleProperty(UniqueIdentifier.class));

                if (uId == null) alarm = Alarm.getDisplayInstance(action, description, trigger);
                else             alarm = Alarm.getDisplayInstance(action, description, trigger, uId);

            } else if (action.isEmail()) {

                // Email alarms require a summary; unlike action, trigger and description, its
                // absence is never waived by the parser context.
                final Summary summary = (Summary) (properties.removeSingleProperty(Summary.class));
                if (summary == null)
                    throw new RequiredPropertyMissingException("summary");

                final UniqueIdentifier uniqueId = (UniqueIdentifier) (properties.removeSingleProperty(UniqueIdentifier.class));

                // The count is taken before any attendee is removed, so it sizes the array below.
                // For example, three ATTENDEE properties give an array of length three filled in
                // iteration order, one attendee uses the single-attendee overload, and zero
                // throws.
                final int numAttendees = properties.getNumberOfProperties(Attendee.class);

                if (numAttendees == 1) {

                    final Attendee attendee = (Attendee) (properties.removeSingleProperty(Attendee.class));

                    // uniqueId may be null here; the overload passes it to setUid unchanged.
                    alarm = Alarm.getEmailInstance(action, description, trigger,
                                                   summary, attendee,
                                                   uniqueId);

                } else if (numAttendees > 1) {

                    final Attendee[] attendees = new Attendee[numAttendees];
                    int counter = 0;
                    for (final Iterator attendeeIterator  = properties.removeProperties(Attendee.class);
                            attendeeIterator.hasNext(); ) {

                        attendees[counter++] = (Attendee) (attendeeIterator.next());
                    }

                    alarm = Alarm.getEmailInstance(action, description, trigger,
                                                   summary, attendees,
                                                   uniqueId);

                } else {

                    throw new RequiredPropertyMissingException("attendee");
                }

                // Every attachment is moved into the alarm's attachment list; addAttachment allows
                // this only because the action is already email.
                for (final Iterator attachmentIterator = properties.removeProperties(Attachment.class);
                        attachmentIterator.hasNext(); ) {

                    alarm.addAttachment((Attachment) (attachmentIterator.next()));
                }

            } else if (action.isProcedure()) {

                // Procedure alarms need an attachment; a missing one throws.
                final Attachment attachment = (Attachment) properties.removeSingleProperty(Attachment.class);
                if (attachment == null) throw new RequiredPropertyMissingException("attachment");

                alarm = Alarm.getProcedureInstance(action, attachment, trigger);
                // The description is set after construction because setAsProcedure takes none; it
                // may still be null here, since only display and email actions get the fallback.
                alarm.setDescription(description);

            } else {

                // Any other action value is rejected, with the expected values named in the
                // exception.
                throw new UnexpectedPropertyValueException(
                    action.getName(), action.getValue().asString(), "audio, display, email, or procedure");
            }

            // Duration and repeat count are removed together; setDurationAndRepeatCount throws a
            // NullPointerException if exactly one of them was parsed.
            alarm.setDurationAndRepeatCount
                ((Duration) (properties.removeSingleProperty(Duration.class)),
                 (RepeatCount) (properties.removeSingleProperty(RepeatCount.class))
                );
            return alarm;
        }

        public String getName() {
            return NAME;
        }
    }


    /**
     * Static getters are the only way to create an Alarm, since the constructor is private. Each
     * creates an empty alarm and applies the matching setAs method, which validates the action and
     * throws IllegalArgumentException on a mismatch.
     */
    public static Alarm getAudioInstance(final Action action, final Trigger trigger) {

        final Alarm alarm = new Alarm();
        alarm.setAsAudio(action, trigger);
        return alarm;
    }

    public static Alarm getDisplayInstance(final Action action,
            final Description description, final Trigger trigger) {

        final Alarm alarm = new Alarm();
        alarm.setAsDisplay(action, description, trigger);
        return alarm;
    }

    public static Alarm getDisplayInstance(final Action action,
            final Description description, final Trigger trigger,
            final UniqueIdentifier uId) {

        final Alarm alarm = new Alarm();
        alarm.setAsDisplay(action, description, trigger, uId);
        return alarm;
    }

    public static Alarm getEmailInstance(final Action action,
            final Description description, final Trigger trigger,
            final Summary summary, final Attendee attendee) {

        final Alarm alarm = new Alarm();
        alarm.setAsEmail(action, description, trigger, summary, attendee);
        return alarm;
    }

    public static Alarm getEmailInstance(final Action action,
            final Description description, final Trigger trigger,
            final Summary summary, final Attendee attendee,
            final UniqueIdentifier uId) {

        final Alarm alarm = new Alarm();
        alarm.setAsEmail(action, description, trigger, summary, attendee, uId);
        return alarm;
    }

    /**
     * The array overloads reject an empty attendee array through setAsEmail.
     */
    public static Alarm getEmailInstance(final Action action,
            final Description description, final Trigger trigger,
            final Summary summary, final Attendee[] attendees) {

        final Alarm alarm = new Alarm();
        alarm.setAsEmail(action, description, trigger, summary, attendees);
        return alarm;
    }

    public static Alarm getEmailInstance(final Action action,
            final Description description, final Trigger trigger,
            final Summary summary, final Attendee[] attendees,
            final UniqueIdentifier uId) {

        final Alarm alarm = new Alarm();
        alarm.setAsEmail(action, description, trigger, summary, attendees, uId);
        return alarm;
    }

    public static Alarm getProcedureInstance(final Action action,
            final Attachment attachment, final Trigger trigger) {

        final Alarm alarm = new Alarm();
        alarm.setAsProcedure(action, attachment, trigger);
        return alarm;
    }


    /**
     * These fields are shared by all action kinds; which of them may be non-null depends on the
     * action, and the setAs methods null out the ones the new action does not use.
     */
    private Action action = null;
    private Trigger trigger = null;
    private Duration duration = null;
    private RepeatCount repeatCount = null;
    private Description description = null;
    private Summary summary = null;
    /**
     * The attendee and email attachment lists start null and are replaced by the result of
     * ToolBox.add on each addition.
     */
    private Collection attendeeProperties = null;
    private Collection attachmentProperties = null;
    /**
     * Single attachment used by audio and procedure alarms, kept apart from the email attachment
     * list.
     */
    private Attachment attachment = null;
    private UniqueIdentifier uniqueId = null;


    private Alarm() {  }


    /**
     * Switching to audio keeps any single attachment and unique identifier but clears the
     * description, summary, attendees and email attachment list.
     */
    public void setAsAudio(final Action action, final Trigger trigger) {

        if (!action.isAudio())
            throw new IllegalArgumentException("Expecting audio alarm action.");

        setAction(action);
        setTrigger(trigger);

        // Reset non-audio properties
        description = null;
        summary = null;
        attendeeProperties = null;
        attachmentProperties = null;
    }

    /**
     * Display alarms keep the description and clear the summary and both kinds of attachment; the
     * unique identifier is left as it was.
     */
    public void setAsDisplay(final Action action, final Description description, final Trigger trigger) {

        if (!action.isDisplay())
            throw new IllegalArgumentException("Expecting display alarm action.");

        setAction(action);
        setTrigger(trigger);
        setDescription(description);

        // Reset non-display properties
        summary = null;
        attendeeProperties = null;
        attachmentProperties = null;
        attachment = null;
    }

    public void setAsDisplay(final Action action, final Description description, final Trigger trigger, final UniqueIdentifier uId) {

        if (!action.isDisplay())
            throw new IllegalArgumentException("Expecting display alarm action.");

        setAction(action);
        setTrigger(trigger);
        setDescription(description);
        setUid(uId);

        // Reset non-display properties
        summary = null;
        attendeeProperties = null;
        attachmentProperties = null;
        attachment = null;
    }

    /**
     * attendeeProperties is nulled before adding, so the given attendee replaces any earlier ones
     * instead of joining them. setAction must come before setSummary and addAttendee, because both
     * check the stored action.
     */
    public void setAsEmail(final Action action, final Description description, final Trigger trigger,
                        final Summary summary, final Attendee attendee) {

        if (!action.isEmail())
            throw new IllegalArgumentException("Expecting email alarm action.");

        setAction(action);
        setTrigger(trigger);
        setDescription(description);
        setSummary(summary);
        attendeeProperties = null;
        addAttendee(attendee);

        // Reset non-email properties
        attachment = null;
    }

    public void setAsEmail(final Action action, final Description description, final Trigger trigger,
                        final Summary summary, final Attendee attendee, final UniqueIdentifier uId) {

        if (!action.isEmail())
            throw new IllegalArgumentException("Expecting email alarm action.");

        setAction(action);
        setTrigger(trigger);
        setDescription(description);
        setSummary(summary);
        attendeeProperties = null;
        addAttendee(attendee);
        setUid(uId);

        // Reset non-email properties
        attachment = null;
    }

    /**
     * The empty-array check runs before any field changes, so a failed call leaves the alarm as it
     * was.
     */
    public void setAsEmail(final Action action, final Description description, final Trigger trigger,
                        final Summary summary, final Attendee[] attendees) {

        if (!action.isEmail())
            throw new IllegalArgumentException("Expecting email alarm action.");

        if (attendees.length == 0)
            throw new IllegalArgumentException("At least one attendee must be specified.");

        setAction(action);
        setTrigger(trigger);
        setDescription(description);
        setSummary(summary);
        attendeeProperties = null;

        for (int i = 0; i < attendees.length; i++)
            addAttendee(attendees[i]);

        // Reset non-email properties
        attachment = null;
    }

    public void setAsEmail(final Action action, final Description description, final Trigger trigger,
                        final Summary summary, final Attendee[] attendees, final UniqueIdentifier uId) {

        if (!action.isEmail())
            throw new IllegalArgumentException("Expecting email alarm action.");

        if (attendees.length == 0)
            throw new IllegalArgumentException("At least one attendee must be specified.");

        setAction(action);
        setTrigger(trigger);
        setDescription(description);
        setSummary(summary);
        attendeeProperties = null;

        for (int i = 0; i < attendees.length; i++)
            addAttendee(attendees[i]);

        setUid(uId);

        // Reset non-email properties
        attachment = null;
    }

    /**
     * The attachment is assigned directly rather than through setAttachment, and the description
     * is left as it was.
     */
    public void setAsProcedure(final Action action, final Attachment attachment,  final Trigger trigger) {

        if (!action.isProcedure())
            throw new IllegalArgumentException("Expecting procedure alarm action.");

        setAction(action);
        setTrigger(trigger);

        // Reset non-procedure properties
        summary = null;
        attendeeProperties = null;
        attachmentProperties = null;
        this.attachment = attachment;
    }
    public void setUid(UniqueIdentifier uniqueId) {
        this.uniqueId = uniqueId;
    }
    public UniqueIdentifier getUid() {
        return uniqueId;
    }
    /**
     * Wraps a plain string as the unique identifier, parsing it with no parser context.
     */
    public void setAlarmId(String id) {
        this.uniqueId = new UniqueIdentifier(TextValue.parse(id,null));
    }

    /**
     * Action and trigger are mandatory; each setter rejects null with a NullPointerException.
     */
    public void setAction(final Action action) {

        if (action == null) throw new NullPointerException("Action cannot be null.");
        this.action = action;
    }

    public void setTrigger(final Trigger trigger) {

        if (trigger == null) throw new NullPointerException("Trigger cannot be null.");
        this.trigger = trigger;
    }

    public void setDescription(final Description description) {

        // Unlike the preceding two, here it is assumed that the description
        // of the action is not mandatory for audio and procedure actions.
        this.description = description;
    }

    /**
     * Only email alarms may carry a summary, and it must not be null. The action is checked first,
     * so calling this while the action field is still null throws a NullPointerException from that
     * check.
     */
    public void setSummary(final Summary summary) {

        if (!action.isEmail())
            throw new IllegalStateException(
                "Summary can only be set on alarms with email actions: " +
                action.getValue());

        if (summary == null)
            throw new NullPointerException("Summary cannot be null.");

        this.summary = summary;
    }

    /**
     * A procedure alarm requires a non-null attachment. An audio alarm accepts null, which clears
     * the attachment. Any other action throws IllegalStateException.
     */
    public void setAttachment(final Attachment attachment) {

        if (action.isProcedure()) {
            if (attachment == null)
                throw new NullPointerException(
                    "Attachment cannot be null on procedure alarms.");
        } else
            if (!action.isAudio())
                throw new IllegalStateException(
                    "Attachment can only be set on alarms with audio " +
                    "and procedure actions: " +
                    action.getValue());

        this.attachment = attachment;
    }

    /**
     * Appends to the email attachment list; this is allowed only on email alarms and never with
     * null.
     */
    public void addAttachment(final Attachment attachment) {

        if (!action.isEmail())
            throw new IllegalStateException(
                "Attachment can only be added on alarms with email actions: " +
                action.getValue());

        if (attachment == null)
            throw new NullPointerException("Attachment cannot be null.");

        attachmentProperties = ToolBox.add(attachmentProperties, attachment);
    }

    /**
     * The exclusive-or is true exactly when one argument is null. A set duration with a null
     * repeat count gives true ^ false and throws, while both null or both set are stored.
     */
    public void setDurationAndRepeatCount(final Duration duration,
            final RepeatCount repeatCount) {

        if ((duration == null) ^ (repeatCount == null))
            throw new NullPointerException(
                "Either both or none of duration and repeat count can be null.");

        this.duration = duration;
        this.repeatCount = repeatCount;
    }

    /**
     * Replacing the duration alone is allowed only once a repeat count is stored, which keeps the
     * pair either both set or both null.
     */
    public void setDuration(final Duration duration) {

        if (duration == null)
            throw new NullPointerException("Duration cannot be null.");

        if (repeatCount == null)
            throw new IllegalStateException(
                "Duration can only be changed when repeat count is set.");

        this.duration = duration;
    }

    /**
     * Checks the stored repeat count rather than the duration. Because the pair is only ever set
     * together, a stored repeat count implies a stored duration.
     */
    public void setRepeatCount(final RepeatCount repeatCount) {

        if (repeatCount == null)
            throw new NullPointerException("Repeat count cannot be null.");

        if (this.repeatCount == null)
            throw new IllegalStateException(
                "Repeat count can only be changed when duration is set.");

        this.repeatCount = repeatCount;
    }


    public Action getAction() {
        return action;
    }

    public Trigger getTrigger() {
        return trigger;
    }

    public Description getDescription() {
        return description;
    }

    public Summary getSummary() {
        return summary;
    }

    /**
     * Iterates the email attachment list, not the single attachment used by audio and procedure
     * alarms.
     */
    public Iterator getAllAttachments() {
        return ToolBox.getIterator(attachmentProperties);
    }

    public int getNumberOfAttachments() {
        return ToolBox.getSize(attachmentProperties);
    }

    public void removeAllAttachments() {
        ToolBox.clear(attachmentProperties);
    }

    /**
     * Only email alarms take attendees; each call appends one.
     */
    public void addAttendee(final Attendee attendee) {

        if (!action.isEmail())
            throw new IllegalStateException(
                "Attendees can only be added on alarms with email actions: " +
                action.getValue());

        attendeeProperties = ToolBox.add(attendeeProperties, attendee);
    }

    /**
     * The returned iterator delegates to the list's iterator but refuses to remove the last
     * remaining attendee. For example, with two attendees the first remove succeeds and the second
     * throws IllegalStateException, so removal through it never leaves the list empty.
     */
    public Iterator getAllAttendees() {

        final Iterator iterator = ToolBox.getIterator(attendeeProperties);

        return new Iterator() {

            // The list reference is captured when the iterator is created, so size checks use that
            // list even if the field is replaced later.
            final Collection attendeeCollection = attendeeProperties;

            public boolean hasNext() {
                return iterator.hasNext();
            }

            public Object next() {
                return iterator.next();
            }

            public void remove() {

                // Never remove all attendees from email alarms.
                if (attendeeCollection.size() <= 1)
                    throw new IllegalStateException(
                        "At least one attendee must be defined in email alarms.");

                iterator.remove();
            }
        };
    }

    public int getNumberOfAttendees() {
        return ToolBox.getSize(attendeeProperties);
    }

    public Duration getDuration() {
        return duration;
    }

    public RepeatCount getRepeatCount() {
        return repeatCount;
    }


    public String getName() {
        return NAME;
    }


    /**
     * Writes the inherited content first, then each field in a fixed order; the unique identifier
     * is written only when set.
     */
    protected void printInternalsToICal(final PrintWriter pw) {

        super.printInternalsToICal(pw);
        super.printToICal(action, pw);
        super.printToICal(trigger, pw);
        super.printToICal(duration, pw);
        super.printToICal(repeatCount, pw);
        super.printToICal(description, pw);
        super.printToICal(summary, pw);
        super.printToICal(attendeeProperties, pw);
        super.printToICal(attachmentProperties, pw);
        super.printToICal(attachment, pw);
        
        if (uniqueId != null) 
            super.printToICal(uniqueId, pw);
    }
}
