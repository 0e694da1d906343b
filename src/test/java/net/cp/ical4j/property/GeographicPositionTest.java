/*
 * Checks that degrees, minutes and seconds convert to decimal degrees, with the sign taken from
 * the degrees.
 */
package net.cp.ical4j.property;

import junit.framework.TestCase;

public class GeographicPositionTest extends TestCase {

    public void testMinutesAndSecondsTakeTheSignOfTheDegrees() {
        // 37 + 30/60 + 45/3600 = 37 + 0.5 + 0.0125 = 37.5125.
        assertEquals(37.5125, GeographicPosition.degreesMinutesSecondsToDecimal(37, 30, 45), 1e-9);
        // The minutes and seconds are subtracted because the degrees are negative: -(122 + 5/60 +
        // 15/3600) = -122.0875.
        assertEquals(-122.0875, GeographicPosition.degreesMinutesSecondsToDecimal(-122, 5, 15), 1e-9);
    }
}
