/*
 * Parses a calendar holding the CAP components VAGENDA, VCAR, XCAR and VQUERY, plus a VEVENT
 * carrying RELCALID, using the CAP draft factory list. It checks that every property line and the
 * nesting print back, and that a VQUERY without QUERY is refused.
 */
package net.cp.ical4j.component;

import junit.framework.TestCase;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.TestCalendars;

public class CapComponentsTest extends TestCase {

    private static final String[] VAGENDA = {
        "RELCALID:cal-1", "NAME:Team calendar", "OWNER:bob", "SUMMARY:Team", "DESCRIPTION:Shared agenda",
        "TZID:Europe/Paris", "ALLOW-CONFLICT:FALSE", "LAST-MODIFIED:20261210T120000Z", "RELATED-TO:cal-0",
        "REQUEST-STATUS:2.0;Success"};

    private static final String[] VCAR = {"CARID:car-1", "GRANT:READ", "DENY:WRITE"};

    private static final String[] VQUERY = {
        "QUERYNAME:q1", "EXPAND:TRUE", "QUERY:SELECT * FROM VEVENT WHERE UID = 'evt-1'"};

    /**
     * Puts the begin line before the body and the end line after it.
     */
    private static String[] lines(String begin, String[] body, String end) {
        String[] all = new String[body.length + 2];
        all[0] = begin;
        System.arraycopy(body, 0, all, 1, body.length);
        all[all.length - 1] = end;
        return all;
    }

    /**
     * The first pass sums the lengths to size the result, and the second copies each part at the
     * running offset n.
     */
    private static String[] concat(String[][] parts) {
        int n = 0;
        for (int i = 0; i < parts.length; i++) {
            n += parts[i].length;
        }
        String[] all = new String[n];
        n = 0;
        for (int i = 0; i < parts.length; i++) {
            System.arraycopy(parts[i], 0, all, n, parts[i].length);
            n += parts[i].length;
        }
        return all;
    }

    private static void assertPrinted(String printed, String[] expected) {
        for (int i = 0; i < expected.length; i++) {
            // The CRLF on both sides forces a whole-line match. The check uses > 0 because
            // BEGIN:VCALENDAR always comes first.
            assertTrue(expected[i], printed.indexOf("\r\n" + expected[i] + "\r\n") > 0);
        }
    }

    public void testCapComponentsPrintEveryProperty() throws Exception {
        String[] xcar = lines("BEGIN:XCAR", VCAR, "END:XCAR");
        // An XCAR is nested inside VAGENDA, after the agenda's own properties.
        String[] agenda = lines("BEGIN:VAGENDA", concat(new String[][] {VAGENDA, xcar}), "END:VAGENDA");
        String[] event = {"BEGIN:VEVENT", "UID:evt-1", "DTSTAMP:20261210T120000Z", "RELCALID:cal-1", "END:VEVENT"};
        // Top-level order: the agenda, a VCAR, a second XCAR on its own, the event, then the
        // query.
        String text = TestCalendars.calendar(concat(new String[][] {agenda, lines("BEGIN:VCAR", VCAR, "END:VCAR"),
            xcar, event, lines("BEGIN:VQUERY", VQUERY, "END:VQUERY")}));

        String printed = TestCalendars.parse(text, CalendarParserContext.CAP_DRAFT_06_FACTORY_LIST).toString();

        assertPrinted(printed, VAGENDA);
        assertPrinted(printed, VCAR);
        assertPrinted(printed, VQUERY);
        // RELCALID must be the event's last line, printed just before END:VEVENT.
        assertPrinted(printed, new String[] {"BEGIN:VAGENDA", "BEGIN:VCAR", "BEGIN:XCAR", "RELCALID:cal-1\r\nEND:VEVENT"});
        // The nested XCAR closes immediately before VAGENDA ends.
        assertTrue(printed.indexOf("END:XCAR\r\nEND:VAGENDA") > 0);
    }

    public void testQueryWithoutQueryPropertyIsRefused() throws Exception {
        String text = TestCalendars.calendar(new String[] {"BEGIN:VQUERY", "QUERYNAME:q1", "END:VQUERY"});

        try {
            TestCalendars.parse(text, CalendarParserContext.CAP_DRAFT_06_FACTORY_LIST);
            fail("VQUERY without QUERY accepted");
        } catch (RequiredPropertyMissingException e) {
            // Unlike the core properties, this one is reported by its iCalendar name, QUERY.
            assertEquals("QUERY", e.getPropertyName());
        }
    }
}
