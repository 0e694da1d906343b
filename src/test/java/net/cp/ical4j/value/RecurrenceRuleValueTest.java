package net.cp.ical4j.value;

import junit.framework.TestCase;

/**
 * Checks that recurrence rules reprint unchanged and that each malformed part is refused with a
 * message naming it.
 */
public class RecurrenceRuleValueTest extends TestCase {

    /**
     * Requires the message to contain the reason, so each test pins which check refused the rule
     * and not just that one did.
     */
    private static void assertRefused(String rule, String reason) {
        try {
            RecurrenceRuleValue.parse(rule);
            fail("accepted [" + rule + "]");
        } catch (IllegalArgumentException e) {
            // The message is also the assertion text, so a failure shows what was actually
            // reported.
            assertTrue(e.getMessage(), e.getMessage().indexOf(reason) >= 0);
        }
    }

    public void testValidRulesReprintUnchanged() {
        // Parts in any order, each range at both ends, signed list entries and an X- extension
        // must all reprint as written.
        String[] rules = {
            "FREQ=WEEKLY;COUNT=10;BYDAY=TU,TH",
            "FREQ=MONTHLY;BYDAY=-1SU;UNTIL=19971224T000000Z",
            "FREQ=YEARLY;UNTIL=20001231;INTERVAL=2;BYMONTH=1,12;BYMONTHDAY=-31,31;BYYEARDAY=-366,1",
            "FREQ=MINUTELY;BYSECOND=0,59;BYMINUTE=0,59;BYHOUR=0,23;BYWEEKNO=-53,53;BYSETPOS=+1,-366;WKST=SU",
            "FREQ=DAILY;BYDAY=+53MO,1FR,SA;X-NAME=some value"};
        for (int i = 0; i < rules.length; i++) {
            assertEquals(rules[i], RecurrenceRuleValue.parse(rules[i]).toString());
        }
    }

    public void testFrequencyIsRequiredAndKnown() {
        assertRefused("COUNT=10", "FREQ");
        assertRefused("FREQ=SOMETIMES", "SOMETIMES");
    }

    public void testUntilAndCountAreExclusiveAndChecked() {
        // UNTIL and COUNT may not appear together.
        assertRefused("FREQ=DAILY;COUNT=5;UNTIL=20270101", "UNTIL and COUNT");
        // UNTIL is parsed as a date, so month 13 is refused by the date check.
        assertRefused("FREQ=DAILY;UNTIL=20271301", "Month [13]");
        assertRefused("FREQ=DAILY;COUNT=0", "COUNT");
        assertRefused("FREQ=DAILY;INTERVAL=-1", "INTERVAL");
    }

    public void testListValuesAreCheckedAgainstTheirRanges() {
        assertRefused("FREQ=DAILY;BYSECOND=60", "BYSECOND");
        assertRefused("FREQ=DAILY;BYMINUTE=-1", "BYMINUTE");
        assertRefused("FREQ=DAILY;BYHOUR=24", "BYHOUR");
        // Zero is refused although negative month days count back from the month's end.
        assertRefused("FREQ=DAILY;BYMONTHDAY=0", "BYMONTHDAY");
        assertRefused("FREQ=DAILY;BYYEARDAY=367", "BYYEARDAY");
        assertRefused("FREQ=DAILY;BYWEEKNO=54", "BYWEEKNO");
        assertRefused("FREQ=DAILY;BYMONTH=13", "BYMONTH");
        assertRefused("FREQ=DAILY;BYSETPOS=-367", "BYSETPOS");
        assertRefused("FREQ=DAILY;BYDAY=54MO", "BYDAY");
        assertRefused("FREQ=DAILY;BYDAY=1XX", "BYDAY");
        assertRefused("FREQ=DAILY;WKST=XX", "WKST");
    }

    public void testMalformedDuplicatedEmptyOrUnknownPartsAreRefused() {
        // A part given twice is refused even with a different value.
        assertRefused("FREQ=DAILY;FREQ=WEEKLY", "more than once");
        // An empty value is reported as not being NAME=value.
        assertRefused("FREQ=DAILY;BYDAY=", "NAME=value");
        // An empty entry inside a list is refused by that list's own check.
        assertRefused("FREQ=DAILY;BYDAY=MO,,TU", "BYDAY");
        // A trailing semicolon leaves an empty part, which is not NAME=value.
        assertRefused("FREQ=DAILY;", "NAME=value");
        assertRefused("FREQ=DAILY;BYEASTER=1", "Unknown part");
    }
}
