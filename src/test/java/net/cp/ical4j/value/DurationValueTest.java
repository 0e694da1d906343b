package net.cp.ical4j.value;

import junit.framework.TestCase;

/**
 * Checks that durations compare by signed length, whatever unit they are written in.
 */
public class DurationValueTest extends TestCase {

    public void testCompareToHonoursTheSign() {
        assertTrue(DurationValue.parse("-P1D").compareTo(DurationValue.parse("PT1H")) < 0);
        assertTrue(DurationValue.parse("-PT1H").compareTo(DurationValue.parse("PT1H")) < 0);
        assertTrue(DurationValue.parse("-PT1H").compareTo(DurationValue.parse("-P1D")) > 0);
        // Sixty minutes equals one hour, so the comparison uses the total length, not the written
        // form.
        assertEquals(0, DurationValue.parse("PT60M").compareTo(DurationValue.parse("PT1H")));
    }
}
