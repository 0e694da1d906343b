package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.TextValue;

/**
 * <h1>iCalendar Properties &gt; Status</h1>
 * <p/>
 * <code>
 *    Name:    STATUS
 *    <p/>
 *    Purpose: This property defines the overall status or
 *    confirmation for the calendar component.<p><p>
 *
 *    Value Type: TEXT<p><p>
 *
 *    Property Parameters: IANA or non-standard property
 *    parameters can be specified on this property.<p><p>
 *
 *    Conformance: The property can be specified once in
 *    "VEVENT", "VTODO", or "VJOURNAL" calendar components.<p><p>
 *
 *    Description: In a group-scheduled calendar entity, the
 *    property is used by the "Organizer" to provide a
 *    confirmation of the event to the "Attendees".  For
 *    example in a "VEVENT" calendar component, the event can be
 *    "TENTATIVE", "CONFIRMED", or "CANCELLED".  In a "VTODO"
 *    calendar component, the event can be "NEEDS-ACTION", "COMPLETED", "IN-PROCESS", or "CANCELLED".  In a "VJOURNAL"
 *    calendar component, the status can "DRAFT", "FINAL", or "CANCELLED".<p><p>
 *
 *    Format Definition: This property is defined by the
 *    following notation:<p><p>
 *
 *    <pre>
 *    status     = "STATUS" statparam ":" statvalue CRLF<p><p>
 *
 *    statparam  = *(<p><p>
 *
 *             ; the following are optional,<p>
 *             ; but MUST NOT occur more than once<p>
 *    (";" xparam) / (";" iana-param)))<p><p>
 *
 *    statvalue in vevent       = "TENTATIVE"    ; Indicates
 *                                            event is
 *                                            tentative.<p>
 *                           / "CONFIRMED"    ; Indicates
 *                                            event is
 *                                            definite.<p>
 *                           / "CANCELLED"    ; Indicates
 *                                            event was
 *                                            cancelled.<p>
 *                           ; Status values for a "VEVENT"<p>
 *                           ; component.<p><p>
 *
 *    statvalue in vtodo        = "NEEDS-ACTION" ; Indicates to-
 *                                            do needs action.<p>
 *                           / "COMPLETED"    ; Indicates to-
 *                                            do completed.<p>
 *                           / "IN-PROCESS"   ; Indicates to-
 *                                            do in process of.<p>
 *                           / "CANCELLED"    ; Indicates to-
 *                                            do was
 *                                            cancelled.<p>
 *                           ; Status values for "VTODO".<p><p>
 *
 *    statvalue in vjournal     = "DRAFT"        ; Indicates
 *                                            journal is
 *                                            draft.<p>
 *                           / "FINAL"        ; Indicates
 *                                            journal is
 *                                            final.<p>
 *                           / "CANCELLED"    ; Indicates
 *                                            journal is
 *                                            removed.<p>
 *                           ; Status values for "VJOURNAL".
 *    </pre>
 *    <p><p>
 *
 *    Example: The following is an example of this property for
 *    a "VEVENT" calendar component:<p><p>
 *
 *    <pre>
 *    STATUS:TENTATIVE<p><p>
 *
 *    The following is an example of this property for a
 *    "VTODO" calendar component:<p><p>
 *
 *    STATUS:NEEDS-ACTION
 *
 *    The following is an example of this property for a
 *    "VJOURNAL" calendar component:<p><p>
 *
 *    STATUS:DRAFT
 *    </pre>
 * </code>
 *
 */
public class Status extends SingleValueTextProperty {

    /**
     * Factory builder for {@link net.cp.ical4j.property.Status}s.
     */
    public static final class Factory extends SingleValueTextProperty.Factory {

        /**
         * Builds a Status from an already-parsed text value. The parser context is not used here.
         */
        @Override
        protected SingleValueTextProperty build(final TextValue value,
                                                final CalendarParserContext parserContext) {

            return new Status(value);
        }

        @Override
        public String getName() {
            // Must return the same name as Status.getName(), so the factory and the property it
            // builds agree on "STATUS".
            return Status.NAME;
        }
    }

    private static final String NAME = "STATUS";

    /**
     * Shared constants for the status values of all three component kinds. They are parsed without
     * a parser context. The is... methods below compare against these.
     */
    public static final TextValue TENTATIVE = TextValue.parse("TENTATIVE", null);
    public static final TextValue CONFIRMED = TextValue.parse("CONFIRMED", null);
    public static final TextValue CANCELLED = TextValue.parse("CANCELLED", null);
    public static final TextValue NEEDS_ACTION = TextValue.parse("NEEDS-ACTION", null);
    public static final TextValue COMPLETED = TextValue.parse("COMPLETED", null);
    public static final TextValue IN_PROCESS = TextValue.parse("IN-PROCESS", null);
    public static final TextValue DRAFT = TextValue.parse("DRAFT", null);
    public static final TextValue FINAL = TextValue.parse("FINAL", null);

    public Status(final TextValue value) {

        super(value);
    }

    /**
     * The match ignores case, so "tentative" and "TENTATIVE" both count. Status has no setValue
     * override, so a value outside the constants is kept as is and every predicate returns false
     * for it.
     */
    public boolean isTentative() {
        return Status.TENTATIVE.equalsIgnoreCase(getValue());
    }

    public boolean isConfirmed() {
        return Status.CONFIRMED.equalsIgnoreCase(getValue());
    }

    /**
     * CANCELLED is the one value shared by VEVENT, VTODO and VJOURNAL. This returns true whatever
     * component holds the property.
     */
    public boolean isCancelled() {
        return Status.CANCELLED.equalsIgnoreCase(getValue());
    }

    /**
     * The constant uses the hyphenated form "NEEDS-ACTION", not the Java name.
     */
    public boolean isNeedsAction() {
        return Status.NEEDS_ACTION.equalsIgnoreCase(getValue());
    }

    public boolean isCompleted() {
        return Status.COMPLETED.equalsIgnoreCase(getValue());
    }

    /**
     * The constant uses the hyphenated form "IN-PROCESS".
     */
    public boolean isInProcess() {
        return Status.IN_PROCESS.equalsIgnoreCase(getValue());
    }

    public boolean isDraft() {
        return Status.DRAFT.equalsIgnoreCase(getValue());
    }

    public boolean isFinal() {
        return Status.FINAL.equalsIgnoreCase(getValue());
    }

    /**
     * Uses the same NAME as the factory, so a parsed and a constructed Status print the same
     * property name.
     */
    @Override
    public String getName() {
        return Status.NAME;
    }
}
