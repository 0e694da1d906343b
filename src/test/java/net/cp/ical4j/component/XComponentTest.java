/*
 * An unknown X- component holding an X- property survives strict parsing and prints back as the
 * same three lines.
 */
package net.cp.ical4j.component;

import junit.framework.TestCase;

import net.cp.ical4j.TestCalendars;

public class XComponentTest extends TestCase {

    public void testExtensionComponentIsKeptAndPrinted() throws Exception {
        Calendar calendar = TestCalendars.parse(TestCalendars.calendar(new String[] {
            "BEGIN:X-THING", "X-A:b", "END:X-THING"}));

        assertTrue(calendar.toString().indexOf("\r\nBEGIN:X-THING\r\nX-A:b\r\nEND:X-THING\r\n") > 0);
    }
}
