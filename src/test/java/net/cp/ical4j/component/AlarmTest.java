/*
 * Tests VALARM handling for each ACTION kind. Alarm lines are wrapped in a VEVENT and a calendar,
 * parsed in strict mode, and then either the printout or the exception is checked. One test
 * instead builds an Alarm with its email factory and replaces its attendees through both
 * setAsEmail forms.
 */
package net.cp.ical4j.component;

import junit.framework.TestCase;

import net.cp.ical4j.TestCalendars;
import net.cp.ical4j.property.Action;
import net.cp.ical4j.property.Attendee;
import net.cp.ical4j.property.Description;
import net.cp.ical4j.property.Summary;
import net.cp.ical4j.property.Trigger;
import net.cp.ical4j.value.CalendarUserAddressValue;
import net.cp.ical4j.value.DurationValue;
import net.cp.ical4j.value.TextValue;

public class AlarmTest extends TestCase {

    private static String printAlarm(String[] lines) throws Exception {
        // The array is four longer to hold the BEGIN and END lines of both the event and the alarm
        // around the given lines.
        String[] event = new String[lines.length + 4];
        event[0] = "BEGIN:VEVENT";
        event[1] = "BEGIN:VALARM";
        System.arraycopy(lines, 0, event, 2, lines.length);
        event[event.length - 2] = "END:VALARM";
        event[event.length - 1] = "END:VEVENT";
        return TestCalendars.parse(TestCalendars.calendar(event)).toString();
    }

    public void testProcedureAlarmKeepsItsAttachmentAndDescription() throws Exception {
        String printed = printAlarm(new String[] {
            "ACTION:PROCEDURE", "TRIGGER:-PT5M", "ATTACH:file:///usr/bin/notify", "DESCRIPTION:run notifier"});

        assertTrue(printed, printed.indexOf("ATTACH:file:///usr/bin/notify\r\n") > 0);
        assertTrue(printed, printed.indexOf("DESCRIPTION:run notifier\r\n") > 0);
    }

    public void testProcedureAlarmRequiresAnAttachment() throws Exception {
        try {
            printAlarm(new String[] {"ACTION:PROCEDURE", "TRIGGER:-PT5M"});
            fail("procedure alarm without ATTACH accepted");
        } catch (RequiredPropertyMissingException e) {
            // A procedure alarm without ATTACH reports the missing property as "attachment".
            assertEquals("attachment", e.getPropertyName());
        }
    }

    public void testAudioAlarmKeepsItsAttachment() throws Exception {
        String printed = printAlarm(new String[] {
            "ACTION:AUDIO", "TRIGGER:-PT15M", "ATTACH;FMTTYPE=audio/basic:http://example.com/ding.au"});

        // The FMTTYPE parameter must survive along with the URI.
        assertTrue(printed, printed.indexOf("ATTACH;FMTTYPE=audio/basic:http://example.com/ding.au\r\n") > 0);
    }

    public void testEmailAlarmKeepsItsAttachments() throws Exception {
        String printed = printAlarm(new String[] {
            "ACTION:EMAIL", "TRIGGER:-P1D", "SUMMARY:Reminder", "DESCRIPTION:Tomorrow",
            "ATTENDEE:mailto:bob@example.com", "ATTACH:http://example.com/a.pdf", "ATTACH:http://example.com/b.pdf"});

        // Both attachments print next to each other, in input order.
        assertTrue(printed, printed.indexOf("ATTACH:http://example.com/a.pdf\r\nATTACH:http://example.com/b.pdf\r\n") > 0);
    }

    public void testSetAsEmailReplacesTheAttendees() {
        Action email = new Action(Action.EMAIL);
        Description description = new Description(TextValue.parse("Tomorrow", null));
        Trigger trigger = new Trigger(DurationValue.parse("-P1D"));
        Summary summary = new Summary(TextValue.parse("Reminder", null));
        Attendee bob = new Attendee(CalendarUserAddressValue.parse("mailto:bob@example.com"));
        Attendee carol = new Attendee(CalendarUserAddressValue.parse("mailto:carol@example.com"));
        // The alarm starts with two attendees, bob and carol.
        Alarm alarm = Alarm.getEmailInstance(email, description, trigger, summary, new Attendee[] {bob, carol});

        // The array form replaces both attendees with carol alone rather than adding her.
        alarm.setAsEmail(email, description, trigger, summary, new Attendee[] {carol});
        assertEquals(1, alarm.getNumberOfAttendees());
        // The single-attendee form also replaces the list, leaving only bob.
        alarm.setAsEmail(email, description, trigger, summary, bob);
        assertSame(bob, alarm.getAllAttendees().next());
        assertEquals(1, alarm.getNumberOfAttendees());
    }

    public void testUnknownActionIsRefusedNamingTheValue() throws Exception {
        try {
            printAlarm(new String[] {"ACTION:X-FOO", "TRIGGER:-PT1M"});
            fail("unknown action accepted");
        } catch (UnexpectedPropertyValueException e) {
            // The message lists the allowed actions in lowercase and quotes the rejected value in
            // brackets as given.
            assertEquals("Expecting ACTION value to be: audio, display, email, or procedure but got [X-FOO].", e.getMessage());
        }
    }
}
