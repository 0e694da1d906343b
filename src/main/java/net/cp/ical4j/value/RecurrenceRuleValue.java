/*
 * Checks an iCalendar recurrence rule part by part and keeps the original text unchanged. parse
 * splits the rule on ';', rejects repeated names, and checks each value by its name against the
 * frequency and weekday lists, the date parsers or checkNumber. It then requires FREQ and rejects
 * UNTIL together with COUNT before calling the private constructor. Every failure goes through
 * parsingError, which throws IllegalArgumentException quoting the whole rule. Names and values are
 * upper-cased only for checking, and toString returns the rule as it was given.
 */
package net.cp.ical4j.value;

import java.util.HashSet;
import java.util.Set;

/*
 * This immutable class represents the following iCalendar data value
 * described in RFC 2445 section 4.3.10:
 *    Recurrence Rule
 *
 * The rule is a list of NAME=value parts separated by ';'. It is checked
 * against the grammar of the RFC when parsed and printed back as it was
 * given.
 */
public final class RecurrenceRuleValue implements ValueType {
    /**
     * Commas at both ends make a lookup of ",V," match only a whole entry, so "DAI" is not found
     * even though "DAILY" contains it.
     */
    private static final String FREQUENCIES = ",SECONDLY,MINUTELY,HOURLY,DAILY,WEEKLY,MONTHLY,YEARLY,";
    private static final String WEEKDAYS = ",SU,MO,TU,WE,TH,FR,SA,";

    private final String rule;

    /**
     * Throws an exception reporting an invalid part of a rule.
     */
    private static void parsingError(final String value, final String msg) {
        throw new IllegalArgumentException("Error while parsing recurrence rule [" + value + "]: " + msg);
    }

    /**
     * Parses a recurrence rule string into an immutable RecurrenceRuleValue object.
     *
     * @param value The value to parse.
     * @return The parsed value.
     */
    public static RecurrenceRuleValue parse(final String value) {
        final Set names = new HashSet();
        // A limit of -1 keeps empty trailing parts, so "FREQ=DAILY;" gives an empty last part that
        // fails the NAME=value check instead of being dropped.
        final String[] parts = value.split(";", -1);
        for (int i = 0; i < parts.length; i++) {
            final int eq = parts[i].indexOf('=');
            // Rejects a part with no '=' (eq is -1), with an empty name (eq is 0) or with an empty
            // value ('=' is the last character).
            if (eq <= 0 || eq == parts[i].length() - 1)
                parsingError(value, "Expecting NAME=value but got [" + parts[i] + "].");
            final String name = parts[i].substring(0, eq).toUpperCase();
            final String v = parts[i].substring(eq + 1).toUpperCase();
            // Names are compared after upper-casing, so "freq=DAILY;FREQ=WEEKLY" is reported as a
            // repeated part.
            if (!names.add(name))
                parsingError(value, "Part [" + name + "] appears more than once.");

            // X- parts accept any value but still count in the repeat check above.
            if (name.startsWith("X-")) {
                continue;
            } else if (name.equals("FREQ")) {
                if (FREQUENCIES.indexOf("," + v + ",") < 0)
                    parsingError(value, "Unknown FREQ value [" + v + "].");
            } else if (name.equals("UNTIL")) {
                // A 'T' selects the date-time parser, as in "19970902T090000Z", and otherwise the
                // eight-digit date parser; the result is discarded and the call serves only to
                // check the value.
                if (v.indexOf('T') >= 0)
                    DateTimeValue.parse(v);
                else
                    DateValue.parse(v);
            } else if (name.equals("COUNT") || name.equals("INTERVAL")) {
                checkNumber(value, name, v, 1, Integer.MAX_VALUE, false);
            } else if (name.equals("WKST")) {
                if (WEEKDAYS.indexOf("," + v + ",") < 0)
                    parsingError(value, "Unknown WKST value [" + v + "].");
            } else {
                // Each list item is checked on its own, and because of the -1 limit "1,,2" gives
                // an empty item that checkNumber rejects.
                final String[] items = v.split(",", -1);
                for (int j = 0; j < items.length; j++) {
                    if (name.equals("BYSECOND") || name.equals("BYMINUTE"))
                        checkNumber(value, name, items[j], 0, 59, false);
                    else if (name.equals("BYHOUR"))
                        checkNumber(value, name, items[j], 0, 23, false);
                    else if (name.equals("BYMONTHDAY"))
                        checkNumber(value, name, items[j], 1, 31, true);
                    else if (name.equals("BYYEARDAY") || name.equals("BYSETPOS"))
                        checkNumber(value, name, items[j], 1, 366, true);
                    else if (name.equals("BYWEEKNO"))
                        checkNumber(value, name, items[j], 1, 53, true);
                    else if (name.equals("BYMONTH"))
                        checkNumber(value, name, items[j], 1, 12, false);
                    else if (name.equals("BYDAY")) {
                        // wd is where the two-letter weekday starts, so "-1MO" gives wd 2, weekday
                        // "MO" and ordinal "-1", which is checked as a signed number in [1,53].
                        // "MO" alone gives wd 0 and skips the ordinal check, and a one-character
                        // item gives wd -1 and is rejected.
                        final int wd = items[j].length() - 2;
                        if (wd < 0 || WEEKDAYS.indexOf("," + items[j].substring(wd) + ",") < 0)
                            parsingError(value, "Invalid BYDAY value [" + items[j] + "].");
                        if (wd > 0)
                            checkNumber(value, name, items[j].substring(0, wd), 1, 53, true);
                    } else
                        parsingError(value, "Unknown part [" + name + "].");
                }
            }
        }

        // These checks run after the loop, so the order of the parts does not matter.
        if (!names.contains("FREQ"))
            parsingError(value, "Missing required part [FREQ].");
        if (names.contains("UNTIL") && names.contains("COUNT"))
            parsingError(value, "UNTIL and COUNT cannot both appear.");
        return new RecurrenceRuleValue(value);
    }

    /*
     * Checks that a number of a rule part is within the [min,max] range,
     * optionally preceded by a sign.
     */
    private static void checkNumber(final String value, final String name, final String number,
                                    final int min, final int max, final boolean signed) {
        String digits = number;
        if (signed && (number.startsWith("+") || number.startsWith("-")))
            digits = number.substring(1);
        // Keeping to at most nine digits stops parseInt from overflowing. A sign is stripped
        // before the range check, so only the magnitude is tested, and "+" alone leaves no digits
        // and fails.
        boolean valid = digits.length() > 0 && digits.length() < 10;
        for (int i = 0; valid && i < digits.length(); i++)
            valid = Character.isDigit(digits.charAt(i));
        final int n = valid ? Integer.parseInt(digits) : -1;
        if (!valid || n < min || n > max)
            parsingError(value, "Invalid " + name + " value [" + number + "]. Expecting " +
                    (signed ? "+/-" : "") + "[" + min + "," + max + "].");
    }

    private RecurrenceRuleValue(final String rule) {
        this.rule = rule;
    }

    public String toString() {
        return rule;
    }
}
