/*
 * Checks that a time-zone name becomes a zone: a customary designation by its offset, and a region
 * identifier keeps its own ID.
 */
package net.cp.ical4j.property;

import junit.framework.TestCase;

import net.cp.ical4j.value.TextValue;

public class TimeZoneNameTest extends TestCase {

    public void testCustomaryDesignationGivesTheDescribedZone() {
        // Five hours behind UTC, counted in milliseconds.
        assertEquals(-5 * 3600000, new TimeZoneName(TextValue.parse("EDT", null)).asTimeZone().getRawOffset());
        assertEquals("Europe/Paris", new TimeZoneName(TextValue.parse("Europe/Paris", null)).asTimeZone().getID());
    }
}
