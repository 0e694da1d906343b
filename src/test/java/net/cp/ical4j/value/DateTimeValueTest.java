/*
 * Checks that adding a duration to a date-time moves the time both ways, across a day and a year,
 * and keeps the UTC form unchanged.
 */
package net.cp.ical4j.value;

import java.util.TimeZone;

import junit.framework.TestCase;

public class DateTimeValueTest extends TestCase {

    public void testOffsetByANegativeDurationGoesBack() {
        assertEquals("20070101T094500Z", DateTimeValue.parse("20070101T100000Z").offset(DurationValue.parse("-PT15M")).toString());
        // Minus one day from the first of January falls back into the previous year.
        assertEquals("20061231T100000Z", DateTimeValue.parse("20070101T100000Z").offset(DurationValue.parse("-P1D")).toString());
    }

    public void testOffsetKeepsTheUtcFlag() {
        TimeZone zone = TimeZone.getDefault();
        // A floating time prints without Z; pinning the default zone keeps this result from
        // depending on the machine's zone, and finally restores it for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals("20070101T110000", DateTimeValue.parse("20070101T100000").offset(DurationValue.parse("PT1H")).toString());
        } finally {
            TimeZone.setDefault(zone);
        }
        assertEquals("20070101T110000Z", DateTimeValue.parse("20070101T100000Z").offset(DurationValue.parse("PT1H")).toString());
    }
}
