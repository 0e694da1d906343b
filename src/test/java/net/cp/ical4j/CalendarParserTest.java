/*
 * Checks that CalendarParser, fed through TestCalendars, reads every RFC 2445 component and the
 * value forms tried here, and prints them back as CRLF-ended lines. It also checks how strict
 * mode, the choice of factory list and switches on the parser context change what is accepted.
 * Most tests build text with TestCalendars.calendar, parse it, call toString and search the
 * printout for expected lines. Bad input is expected to raise ParsingException or
 * RequiredPropertyMissingException, whose message or property name is then checked.
 */
package net.cp.ical4j;

import java.util.TimeZone;

import junit.framework.TestCase;

import net.cp.ical4j.component.Calendar;
import net.cp.ical4j.component.RequiredPropertyMissingException;
import net.cp.ical4j.value.UTCOffsetValue;

public class CalendarParserTest extends TestCase {

    /** One of each RFC 2445 component. */
    static final String RFC2445 = TestCalendars.calendar(new String[] {
        "BEGIN:VEVENT", "UID:evt-1", "DTSTAMP:20261210T120000Z", "DTSTART:20261215T090000Z",
        "DTEND:20261215T100000Z", "SUMMARY:Planning",
        "BEGIN:VALARM", "ACTION:DISPLAY", "TRIGGER:-PT15M", "DESCRIPTION:Reminder", "END:VALARM",
        "END:VEVENT",
        "BEGIN:VTODO", "UID:todo-1", "DTSTAMP:20261210T120000Z", "DUE:20261220T170000Z", "SUMMARY:Report", "END:VTODO",
        "BEGIN:VJOURNAL", "UID:jrn-1", "DTSTAMP:20261210T120000Z", "DESCRIPTION:Met the team.", "END:VJOURNAL",
        "BEGIN:VFREEBUSY", "UID:fb-1", "DTSTAMP:20261210T120000Z", "ORGANIZER:mailto:bob@example.com",
        "FREEBUSY:20261215T160000Z/PT8H30M", "END:VFREEBUSY",
        "BEGIN:VTIMEZONE", "TZID:Europe/Paris",
        "BEGIN:STANDARD", "DTSTART:19701025T030000", "TZOFFSETFROM:+0200", "TZOFFSETTO:+0100", "TZNAME:CET", "END:STANDARD",
        "BEGIN:DAYLIGHT", "DTSTART:19700329T020000", "TZOFFSETFROM:+0100", "TZOFFSETTO:+0200", "TZNAME:CEST", "END:DAYLIGHT",
        "END:VTIMEZONE"});

    public void testParsesAndPrintsEachRfc2445Component() throws Exception {
        String printed = TestCalendars.parse(RFC2445).toString();

        String[] expected = {"BEGIN:VEVENT", "SUMMARY:Planning", "BEGIN:VALARM", "TRIGGER:-PT15M",
            "BEGIN:VTODO", "DUE:20261220T170000Z", "BEGIN:VJOURNAL", "DESCRIPTION:Met the team.",
            "BEGIN:VFREEBUSY", "FREEBUSY:20261215T160000Z/PT8H30M", "BEGIN:VTIMEZONE", "TZID:Europe/Paris",
            "BEGIN:STANDARD", "TZNAME:CET", "BEGIN:DAYLIGHT", "TZOFFSETTO:+0200", "END:VCALENDAR"};
        for (int i = 0; i < expected.length; i++) {
            // Appending CRLF means the match must end a line, so a longer value that merely starts
            // with the expected text does not count.
            assertTrue(expected[i], printed.indexOf(expected[i] + "\r\n") >= 0);
        }
        // Parsing the printout again must give the same text, so printing followed by parsing is a
        // fixed point and no information is lost.
        assertEquals(printed, TestCalendars.parse(printed).toString());
    }

    public void testSameTextParsesWithCapFactoryLists() throws Exception {
        // The CAP draft factory list must read plain RFC 2445 text and print exactly what the
        // iCalendar list prints.
        String printed = TestCalendars.parse(RFC2445, CalendarParserContext.CAP_DRAFT_06_FACTORY_LIST).toString();

        assertEquals(TestCalendars.parse(RFC2445).toString(), printed);
    }

    public void testMissingEndIsRefusedOnlyInStrictMode() throws Exception {
        // Cutting at END:VCALENDAR keeps every component but drops the calendar's own end line.
        String text = RFC2445.substring(0, RFC2445.indexOf("END:VCALENDAR"));

        try {
            TestCalendars.parse(text);
            fail("strict mode accepted a calendar without END");
        } catch (ParsingException e) {
            // The message names the unclosed component in square brackets.
            assertTrue(e.getMessage(), e.getMessage().indexOf("[VCALENDAR]") >= 0);
        }
        // In lenient mode the same text parses, and components read before the input ran out are
        // kept, including the last one, VTIMEZONE.
        Calendar lenient = TestCalendars.parser(text, false, CalendarParserContext.ICAL_FACTORY_LIST).parseCalendar();
        assertTrue(lenient.toString().indexOf("BEGIN:VTIMEZONE") >= 0);
    }

    public void testProductIdentifierRequiredUnlessContextWaivesIt() throws Exception {
        String text = TestCalendars.ics(new String[] {"BEGIN:VCALENDAR", "VERSION:2.0", "END:VCALENDAR"});

        try {
            TestCalendars.parse(text);
            fail("calendar without PRODID accepted");
        } catch (RequiredPropertyMissingException e) {
            // The exception reports the property as "product identifier", not as its iCalendar
            // name.
            assertEquals("product identifier", e.getPropertyName());
        }
        CalendarParser parser = TestCalendars.parser(text, true, CalendarParserContext.ICAL_FACTORY_LIST);
        // The waiver goes on the parser's context after the parser is built and before
        // parseCalendar is called.
        parser.getParserContext().setProductIdentifierNotRequired(true);
        // The output keeps the input order and adds nothing in place of the missing PRODID.
        assertEquals("BEGIN:VCALENDAR\r\nVERSION:2.0\r\nEND:VCALENDAR\r\n", parser.parseCalendar().toString());
    }

    public void testDatePeriodAndRuleValuesPrintBackUnchanged() throws Exception {
        // Each line uses a non-default value type, a list of values, or one of the two period
        // forms, and each must be printed exactly as written.
        String[] lines = {"DTSTART;VALUE=DATE:20261224", "RRULE:FREQ=MONTHLY;BYDAY=-1SU;UNTIL=19971224T000000Z",
            "EXRULE:FREQ=WEEKLY;COUNT=10;BYDAY=TU,TH", "EXDATE;VALUE=DATE:20261225,20261226,20270101",
            "RDATE;VALUE=PERIOD:19970308T160000Z/PT8H30M,19970308T160000Z/19970308T163000Z", "DUE;VALUE=DATE:20270115"};
        String printed = TestCalendars.parse(TestCalendars.calendar(new String[] {
            "BEGIN:VTODO", "UID:todo-1", "DTSTAMP:20261210T120000Z",
            lines[0], lines[1], lines[2], lines[3], lines[4], lines[5], "END:VTODO"})).toString();

        for (int i = 0; i < lines.length; i++) {
            // The check uses > 0 because BEGIN:VCALENDAR is always the first line, so none of
            // these lines can start at index 0.
            assertTrue(lines[i], printed.indexOf(lines[i] + "\r\n") > 0);
        }
    }

    public void testDateTimePropertyFallsBackToADate() throws Exception {
        String printed = TestCalendars.parse(TestCalendars.calendar(new String[] {
            "BEGIN:VEVENT", "UID:evt-1", "DTSTAMP:20261210T120000Z", "DTSTART:20261224", "END:VEVENT"})).toString();

        // A bare eight-digit DTSTART is read as a DATE and printed with an explicit VALUE=DATE
        // parameter.
        assertTrue(printed.indexOf("DTSTART;VALUE=DATE:20261224\r\n") > 0);
    }

    public void testBadValueIsRefusedWithItsLine() throws Exception {
        // Each entry breaks one rule. The first has month 13. The second is a FREEBUSY period
        // whose start lacks the UTC Z. The next two are an unknown FREQ and COUNT combined with
        // UNTIL. Then comes a duration ending in a bare number. The rest use \T and \R escapes or
        // a trailing lone backslash in text or list values.
        String[] bad = {"DTSTART;VALUE=DATE:20261332", "FREEBUSY:19970308T160000/PT8H30M",
            "RRULE:FREQ=SOMETIMES", "RRULE:FREQ=DAILY;COUNT=5;UNTIL=20270101", "DURATION:PT1H30",
            "SUMMARY:tab\\Tcr", "SUMMARY:cr\\Rlf", "CATEGORIES:a,tab\\T", "CATEGORIES:a,cr\\R",
            "SUMMARY:ends\\", "CATEGORIES:a,ends\\"};
        for (int i = 0; i < bad.length; i++) {
            try {
                TestCalendars.parse(TestCalendars.calendar(new String[] {"BEGIN:VEVENT", bad[i], "END:VEVENT"}));
                fail("accepted [" + bad[i] + "]");
            } catch (ParsingException e) {
                // The message must begin with "[" followed by the whole offending line, and must
                // contain "] on line ".
                assertTrue(e.getMessage(), e.getMessage().startsWith("[" + bad[i]) && e.getMessage().indexOf("] on line ") > 0);
            }
        }
    }

    public void testNonAsciiTextAndParameterValuesPrintBack() throws Exception {
        // The Greek text value and the Cyrillic CN parameter go through UTF-8 bytes and must print
        // back unchanged.
        String[] lines = {"SUMMARY:Συνάντηση ομάδας", "ORGANIZER;CN=Иван Петров:mailto:ivan@example.com"};
        String printed = TestCalendars.parse(TestCalendars.calendar(new String[] {
            "BEGIN:VEVENT", "UID:evt-1", "DTSTAMP:20261210T120000Z", lines[0], lines[1], "END:VEVENT"})).toString();

        for (int i = 0; i < lines.length; i++) {
            assertTrue(lines[i], printed.indexOf(lines[i] + "\r\n") > 0);
        }
    }

    public void testOffsetsUpToFourteenHoursAheadOfUtc() throws Exception {
        String printed = TestCalendars.parse(TestCalendars.calendar(new String[] {
            "BEGIN:VTIMEZONE", "TZID:Pacific/Kiritimati", "BEGIN:STANDARD", "DTSTART:19950101T000000",
            "TZOFFSETFROM:-1000", "TZOFFSETTO:+1400", "END:STANDARD", "END:VTIMEZONE"})).toString();

        // +1400 is accepted both as a parsed offset and in the printout.
        assertTrue(printed, printed.indexOf("TZOFFSETTO:+1400\r\n") > 0);
        // This relies on the JVM's time zone data giving Pacific/Kiritimati a fourteen-hour offset
        // ahead of UTC.
        assertEquals("+1400", UTCOffsetValue.fromTimeZone(TimeZone.getTimeZone("Pacific/Kiritimati")).toString());
    }
}
