/*
 * A RELATED-TO line with a RELTYPE parameter must print back unchanged, parameter included.
 */
package net.cp.ical4j.property;

import junit.framework.TestCase;

import net.cp.ical4j.TestCalendars;

public class RelatedToTest extends TestCase {

    public void testRelationshipTypeIsPrinted() throws Exception {
        String printed = TestCalendars.parse(TestCalendars.calendar(new String[] {
            "BEGIN:VEVENT", "RELATED-TO;RELTYPE=PARENT:parent-uid", "END:VEVENT"})).toString();

        assertTrue(printed, printed.indexOf("\r\nRELATED-TO;RELTYPE=PARENT:parent-uid\r\n") > 0);
    }
}
