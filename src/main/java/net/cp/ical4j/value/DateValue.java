package net.cp.ical4j.value;

import net.cp.ical4j.ToolBox;

/**
 * <p>
 * The DateValue, based on iCalendar RFC-2445 section 4.3.4, is a calendar
 * date in the proleptic Gregorian calendar. The way in the schema is
 * represented is:
 * <blockquote>
 * <i>
 * YYYYMMDD
 * </i>
 * </blockquote>
 * </p>
 */
public final class DateValue implements ValueType {
    private static final int[] DAYS_IN_MONTH = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    private final int year;
    private final int month;
    private final int day;

    /**
     * <p>
     * Parses the specified iCalendar (RFC-2445) date value.
     * </p>
     *
     * @param value the date value to parse
     * @return a new <code>DateValue</code> instance matching the specified
     *         value
     */
    public static DateValue parse(final String value) {
        boolean valid = value.length() == 8;
        for (int i = 0; valid && i < 8; i++) {
            valid = Character.isDigit(value.charAt(i));
        }
        if (!valid) {
            throw new IllegalArgumentException("Date value [" + value +
                                               "] is not in the required YYYYMMDD format.");
        }
        return new DateValue(Integer.parseInt(value.substring(0, 4)),
                             Integer.parseInt(value.substring(4, 6)),
                             Integer.parseInt(value.substring(6, 8)));
    }

    /**
     * Constructor for DateValue.
     * @param year the year
     * @param month the month, in the [1,12] range
     * @param day the day, in the range of days of the month
     */
    public DateValue(final int year, final int month, final int day) {
        this.year = year;

        if (month < 1 || month > 12) {
            throw new IllegalArgumentException("Month [" + month + "] is outside [1,12] range.");
        }
        this.month = month;

        boolean leap = (year % 4 == 0) && (year % 100 != 0 || year % 400 == 0);
        int days = (month == 2 && !leap) ? 28 : DAYS_IN_MONTH[month - 1];
        if (day < 1 || day > days) {
            throw new IllegalArgumentException("Day [" + day + "] is outside [1," + days + "] range of month [" + month + "].");
        }
        this.day = day;
    }

    /**
     * Method getYear.
     * @return int
     */
    public int getYear() {
        return year;
    }

    /**
     * Method getMonth.
     * @return int
     */
    public int getMonth() {
        return month;
    }

    /**
     * Method getDay.
     * @return int
     */
    public int getDay() {
        return day;
    }

    /**
     * Method toString
     * @return String
     */
    public String toString() {
        StringBuffer out = new StringBuffer(8);

        out.append(ToolBox.format(year, 4));
        out.append(ToolBox.format(month, 2));
        out.append(ToolBox.format(day, 2));

        return out.toString();
    }
}
