package net.cp.ical4j.property;

import java.io.PrintWriter;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.parameter.AlarmTriggerRelationship;
import net.cp.ical4j.parameter.TimeZoneIdentifier;
import net.cp.ical4j.parameter.ValueDataType;
import net.cp.ical4j.value.DateTimeValue;
import net.cp.ical4j.value.DurationValue;
import net.cp.ical4j.value.ValueType;

/**
 * <h1>iCalendar Properties &gt; Trigger</h1>
 * <p/>
 * <code>
 *    Name:    TRIGGER
 *    <p/>
 *    Purpose: This property specifies when an alarm will trigger.<p><p>
 *
 *    Value Type: The default value type is DURATION. The
 *    value type can be set to a DATE-TIME value type, in
 *    which case the value MUST specify a UTC formatted
 *    DATE-TIME value.<p><p>
 *
 *    Property Parameters: IANA, non-standard, value data type,
 *    time zone identifier or trigger relationship property
 *    parameters can be specified on this property.  Time zone
 *    identifier property parameter can be specified on this
 *    property only when it's value type is DATE-TIME.
 *    Relationship type parameter can be specified only when
 *    it's value type is DURATION.<p><p>
 *
 *    Conformance: This property MUST be specified in the
 *    "VALARM" calendar component.<p><p>
 *
 *    Description: This property defines when the alarm will
 *    be triggered.  The property value specifies the time the
 *    alarm will trigger and the default value type is DURATION.
 *    The "VALUE=DATE-TIME" value type can also be specified to
 *    either specify an absolute trigger time.<p><p>
 *
 *    Format Definition: This property is defined by the following
 *    notation:<p><p>
 *
 *    <pre>
 *    trigger    = "TRIGGER" (trigrel / trigabs)CRLF<p><p>
 *
 *    trigrel    = *(<p><p>
 *
 *                   ; the trigger duration is interpreted in
 *                   ; an application-specific manner, and is
 *                   ; either relative to just after the start
 *                   ; or relative to just before the end of
 *                   ; the calendar component.<p>
 *<p><p>
 *    ;<p>
 *    (trigrelparam / ";" trigrdurparam ":" dur-value)<p>
 *<p><p>
 *    ;<p>
 *    ; the following are optional,<p>
 *    ; but MUST NOT occur more than once<p>
 *    ;<p>
 *    (";" xparam) / (";" iana-param)<p>
 *<p><p>
 *                 )<p>
 *<p><p>
 *    trigabs    = *(<p><p>
 *                   ; the trigger is an absolute
 *                   ; date/time<p>
 *<p><p>
 *    ;<p>
 *    ";" trigabsparam ":" date-time <p>
 *    <p><p>
 *    ;<p>
 *    ; the following are optional,<p>
 *    ; but MUST NOT occur more than once<p>
 *    ;<p>
 *    (";" xparam) / (";" iana-param)<p>
 *<p><p>
 *                )<p>
 *<p><p>
 *    trigrelparam  = *(<p><p>
 *<p><p>
 *    ;<p>
 *    ; the following is optional,<p>
 *    ; but MUST NOT occur more than once<p>
 *    ;<p>
 *    (";" trigrel) /<p>
 *<p><p>
 *    ;<p>
 *    ; the following is optional,<p>
 *    ; and MAY occur more than once<p>
 *    ;<p>
 *    (";" trigrelrel) /<p>
 *<p><p>
 *    ;<p>
 *    ; the following are optional,<p>
 *    ; but MUST NOT occur more than once<p>
 *    ;<p>
 *    (";" xparam) / (";" iana-param)<p>
 *<p><p>
 *               ) <p>
 *    </pre>
 *    <p><p>
 *
 *    Example: The following examples specifies an alarm that will
 *    trigger 30 minutes before the scheduled start of the event or
 *    alarm to which it is associated.<p><p>
 *    <pre>
 *    TRIGGER:-PT30M
 *    </pre>
 *
 *    <p><p>
 *
 *    The following examples specifies an alarm that will trigger
 *    on the forth Monday in April 1997 at 9:00 AM EDT (1:00 PM UTC).<p><p>
 *
 *    <pre>
 *    TRIGGER;VALUE=DATE-TIME:19970407T130000Z
 *    </pre>
 * </code>
 *
 */
public final class Trigger extends Property {

    /**
     * Unlike the text factories, this builds from the raw parameters and value string. The value
     * type depends on the VALUE parameter.
     */
    public static final class Factory extends ICalPropertyFactory {

        @Override
        public String getName() {
            return Trigger.NAME;
        }

        @Override
        protected Property build(final Parameters parameters,
                                 final String value,
                                 final CalendarParserContext parserContext) {

            // The VALUE parameter is consumed here, because Trigger prints its own VALUE parameter
            // from valueDataType.
            ValueDataType valueDataType = (ValueDataType) parameters.removeRegularParameter(ValueDataType.class);
            Trigger trigger = null;

            // No VALUE parameter means DURATION, the default type for TRIGGER.
            if(valueDataType == null || valueDataType.isDuration()){
                // setDuration leaves valueDataType null, so the relationship set next passes the
                // isDuration check. On a date-time trigger the same call would throw
                // IllegalStateException.
                trigger = new Trigger(DurationValue.parse(value));
                // Only a TRIGGER that is a DURATION can have a trigger relationship
                trigger.setAlarmTriggerRelationship((AlarmTriggerRelationship) parameters.removeRegularParameter(AlarmTriggerRelationship.class));
            }else if(valueDataType.isDateTime()){
                // The constructor rejects a non-UTC date-time with IllegalArgumentException, so
                // "19970407T130000Z" is accepted but a local time is not.
                trigger = new Trigger(DateTimeValue.parse(value));
            }else{
                // Any VALUE type other than DURATION or DATE-TIME is rejected.
                throw new IllegalArgumentException("Unexpected value type ["+valueDataType+"]. Expecting " +
                        "["+ValueDataType.DURATION+"] or ["+ValueDataType.DATE_TIME+"].");
            }
            // The time zone parameter is applied for both value types, after the branch.
            trigger.setTimeZoneIdentifier((TimeZoneIdentifier) parameters.removeRegularParameter(TimeZoneIdentifier.class));

            return trigger;
        }
    }

    private static final String NAME = "TRIGGER";

    /**
     * Holds either a DurationValue or a DateTimeValue, never null after construction.
     */
    private ValueType value = null;
    /**
     * null stands for the default DURATION type, and DATE_TIME for an absolute trigger.
     */
    private ValueDataType valueDataType = null;
    private TimeZoneIdentifier timeZone = null;
    private AlarmTriggerRelationship alarmTriggerRelationship = null;

    public Trigger(final DurationValue duration) {

        super();
        setDuration(duration);
    }

    public Trigger(final DateTimeValue dateTime) {

        super();
        setDateTime(dateTime);
    }

    /**
     * Throws NullPointerException on null. Resets the type to the DURATION default, so a trigger
     * that held a date-time becomes a duration trigger.
     */
    public void setDuration(final DurationValue duration) {

        if (duration == null) {
            throw new NullPointerException("Duration value cannot be null.");
        }

        this.value = duration;
        this.valueDataType = null;
    }


    /**
     * Only UTC date-times are allowed, as TRIGGER requires for absolute values.
     */
    public void setDateTime(final DateTimeValue dateTime) {

        if (dateTime == null) {
            throw new NullPointerException("Date/Time value cannot be null.");
        } else if (!dateTime.getTime().isUTC()) {
            throw new IllegalArgumentException("Date/Time has to be UTC-based.");
        }
        this.value = dateTime;
        this.valueDataType = ValueDataType.DATE_TIME;
    }


    public ValueType getValue() {

        return value;
    }

    /**
     * A null type counts as DURATION, matching the property's default.
     */
    public boolean isDuration() {

        return valueDataType == null || valueDataType.isDuration();
    }

    public boolean isDateTime() {

        return valueDataType != null && valueDataType.isDateTime();
    }

    public AlarmTriggerRelationship getAlarmTriggerRelationship() {

        return alarmTriggerRelationship;
    }

    /**
     * A null relationship is accepted and clears it.
     */
    public void setAlarmTriggerRelationship(final AlarmTriggerRelationship relationship) {

        if (!isDuration()) {
            throw new IllegalStateException("Alarm trigger relationship can only be set when value type is DURATION.");
        }
        this.alarmTriggerRelationship = relationship;
    }

    /**
     * @return time zone parameter
     */
    public TimeZoneIdentifier getTimeZoneIdentifier() {

        return timeZone;
    }

    /**
     * @param timeZone The timeZone to set.
     */
    public void setTimeZoneIdentifier(final TimeZoneIdentifier timeZone) {

        this.timeZone = timeZone;
    }


    public ValueDataType getValueDataType() {
        return valueDataType;
    }

    @Override
    public String getName() {
        return Trigger.NAME;
    }

    /**
     * Prints the inherited parameters first, then VALUE, TZID and RELATED in that order.
     */
    @Override
    protected void printParametersToICal(final PrintWriter pw) {

        super.printParametersToICal(pw);

        super.printParameterToICal(this.valueDataType, pw);
        super.printParameterToICal(this.timeZone, pw);
        super.printParameterToICal(this.alarmTriggerRelationship, pw);
    }

    @Override
    protected void printValueToICal(final PrintWriter pw) {
        // Prints the value's string form, whether it is a duration or a date-time.
        pw.print(value);
    }
}
