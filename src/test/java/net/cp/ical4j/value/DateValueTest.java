package net.cp.ical4j.value;

import junit.framework.TestCase;

/**
 * Checks that dates parse only as eight digits naming a real calendar day, and print back
 * unchanged.
 */
public class DateValueTest extends TestCase {

    /**
     * Passes only if parse throws IllegalArgumentException; any other exception still fails the
     * test as an error.
     */
    private static void assertRefused(String value) {
        try {
            DateValue.parse(value);
            fail("accepted [" + value + "]");
        } catch (IllegalArgumentException expected) {
        }
    }

    public void testParsesAndPrintsEightDigitDates() {
        // Year 1 keeps its leading zeros when printed.
        DateValue date = DateValue.parse("00010203");

        assertEquals(1, date.getYear());
        assertEquals(2, date.getMonth());
        assertEquals(3, date.getDay());
        assertEquals("00010203", date.toString());
    }

    public void testRefusesAnythingButEightDigits() {
        assertRefused("20261215T090000");
        assertRefused("2026121");
        assertRefused("2026-1-5");
        // A sign is refused even when it brings the length to eight characters.
        assertRefused("+2026121");
    }

    public void testRefusesImpossibleMonthsAndDays() {
        assertRefused("20261332");
        assertRefused("20260001");
        assertRefused("20260230");
        assertRefused("20260431");
        assertRefused("20260100");
        // 2100 is divisible by 100 but not 400, so it has no 29 February; 2000 is divisible by 400
        // and 2024 by 4, so both do.
        assertRefused("21000229");
        assertEquals("20000229", DateValue.parse("20000229").toString());
        assertEquals("20240229", DateValue.parse("20240229").toString());
    }
}
