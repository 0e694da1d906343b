package net.cp.ical4j.value;

import junit.framework.TestCase;

/**
 * Checks that a period parses as a start and either an end or a duration, reprints as written, and
 * refuses anything else.
 */
public class PeriodOfTimeValueTest extends TestCase {

    public void testExplicitPeriodReprintsUnchanged() {
        PeriodOfTimeValue period = PeriodOfTimeValue.parse("19970308T160000Z/19970308T163000Z");

        assertEquals("19970308T160000Z/19970308T163000Z", period.toString());
        assertEquals("19970308T163000Z", period.getEnd().toString());
    }

    public void testDurationPeriodEndsAtTheStartOffsetByTheDuration() {
        PeriodOfTimeValue period = PeriodOfTimeValue.parse("19970308T160000Z/PT8H30M");

        assertEquals("19970308T160000Z/PT8H30M", period.toString());
        assertEquals("19970308T160000Z", period.getStart().toString());
        // 16:00 plus 8 hours 30 minutes passes midnight, giving 00:30 on the next day.
        assertEquals("19970309T003000Z", period.getEnd().toString());
    }

    public void testRefusesAPeriodWithoutTwoParts() {
        // In order: no slash, an empty second part, a start with no time, and a duration without
        // its leading P.
        String[] bad = {"19970308T160000Z", "19970308T160000Z/", "19970308/PT1H", "19970308T160000Z/8H"};
        for (int i = 0; i < bad.length; i++) {
            try {
                PeriodOfTimeValue.parse(bad[i]);
                fail("accepted [" + bad[i] + "]");
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
