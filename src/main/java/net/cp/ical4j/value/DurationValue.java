package net.cp.ical4j.value;

/*
 * This immutable class represents a duration of time that can be added to date
 * or time values.
 *
 * Instances of this class representing the same value are interchangable.
 *
 * This class represents the following iCalendar data type described in
 * RFC 2445 section 4.3.6:
 *    Duration
 */
public class DurationValue implements Comparable, ValueType
{
    private static final int SECONDS_IN_MINUTE = 60;
    private static final int SECONDS_IN_HOUR = 60 * 60;
    private static final int SECONDS_IN_DAY = 24 * 60 * 60;
    private static final int SECONDS_IN_WEEK = 7 * 24 * 60 * 60;

    /*
     * States for the parser.
     */
    private static final byte EXPECTING_SIGN_OR_P = 1;
    private static final byte EXPECTING_P = 2;
    private static final byte EXPECTING_DATE_OR_TIME_OR_WEEK = 3;
    private static final byte EXPECTING_TIME_OR_END = 4;
    private static final byte EXPECTING_TIME = 5;
    private static final byte EXPECTING_MINUTES_OR_SECONDS_OR_END = 6;
    private static final byte EXPECTING_SECONDS_OR_END = 7;
    private static final byte EXPECTING_END = 8;

    /*
     * Throws an exception reporting an error while parsing a duration.
     */
    private static void parsingError(final String value, final int i, final String msg)
    {
        throw new IllegalArgumentException("Error while parsing duration [" + value + "] at position [" + i + "]: " + msg);
    }

    /**
     * Parses a duration string into an immutable DurationValue object.
     *
     * @param value  The value to parse.
     * @return  The parsed value.
     */
    public static DurationValue parse(final String value)
    {
        boolean positive = true;
        int w = 0;
        int d = 0;
        int h = 0;
        int m = 0;
        int s = 0;
        // Holds the digits of the number being read and is reset after each unit letter.
        StringBuffer buffer = new StringBuffer(2);
        // States only move forward: sign, then P, then either weeks alone or days. A 'T' may
        // follow, then hours, minutes and seconds in that order. Each unit may be left out.
        byte state = EXPECTING_SIGN_OR_P;
        final int len = value.length();
        for (int i = 0;  i < len;  i++)
        {
            final char ch = value.charAt(i);
            switch (state)
            {
                case EXPECTING_SIGN_OR_P:
                    if (ch == '+')
                    {
                        positive = true;
                        state = EXPECTING_P;
                    }
                    else if (ch == '-')
                    {
                        positive = false;
                        state = EXPECTING_P;
                    }
                    else if (ch == 'P')
                        state = EXPECTING_DATE_OR_TIME_OR_WEEK;
                    else
                        parsingError(value, i, "Expecting '+', '-', or 'P'.");
                    break;
                case EXPECTING_P:
                    if (ch == 'P')
                        state = EXPECTING_DATE_OR_TIME_OR_WEEK;
                    else
                        parsingError(value, i, "Expecting 'P'.");
                    break;
                case EXPECTING_DATE_OR_TIME_OR_WEEK:
                    if (Character.isDigit(ch))
                        buffer.append(ch);
                    else if (ch == 'W')
                    {
                        // A weeks count ends the value, so weeks cannot be combined with other
                        // units.
                        if (buffer.length() == 0) parsingError(value, i, "No number for weeks.");
                        // Integer.parseInt throws NumberFormatException, an
                        // IllegalArgumentException, when the digits exceed int range.
                        w = Integer.parseInt(buffer.toString());
                        state = EXPECTING_END;
                    }
                    else if (ch == 'D')
                    {
                        if (buffer.length() == 0) parsingError(value, i, "No number for days.");
                        d = Integer.parseInt(buffer.toString());
                        buffer = new StringBuffer(2);
                        state = EXPECTING_TIME_OR_END;
                    }
                    else if (ch == 'T')
                        state = EXPECTING_TIME;
                    else
                        parsingError(value, i, "Expecting digit, 'W', 'D', or 'T'.");
                    break;
                // After days only 'T' may follow. Ending here is accepted by the check after the
                // loop, e.g. P2D.
                case EXPECTING_TIME_OR_END:
                    if (ch == 'T')
                        state = EXPECTING_TIME;
                    else
                        parsingError(value, i, "Expecting 'T'.");
                    break;
                case EXPECTING_TIME:
                    if (Character.isDigit(ch))
                        buffer.append(ch);
                    else if (ch == 'H')
                    {
                        if (buffer.length() == 0) parsingError(value, i, "No number for hours.");
                        h = Integer.parseInt(buffer.toString());
                        buffer = new StringBuffer(2);
                        state = EXPECTING_MINUTES_OR_SECONDS_OR_END;
                    }
                    else if (ch == 'M')
                    {
                        if (buffer.length() == 0) parsingError(value, i, "No number for minutes.");
                        m = Integer.parseInt(buffer.toString());
                        buffer = new StringBuffer(2);
                        state = EXPECTING_SECONDS_OR_END;
                    }
                    else if (ch == 'S')
                    {
                        if (buffer.length() == 0) parsingError(value, i, "No number for seconds.");
                        s = Integer.parseInt(buffer.toString());
                        state = EXPECTING_END;
                    }
                    else
                        parsingError(value, i, "Expecting digit, 'H', 'M', or 'S'.");
                    break;
                case EXPECTING_MINUTES_OR_SECONDS_OR_END:
                    if (Character.isDigit(ch))
                        buffer.append(ch);
                    else if (ch == 'M')
                    {
                        if (buffer.length() == 0) parsingError(value, i, "No number for minutes.");
                        m = Integer.parseInt(buffer.toString());
                        buffer = new StringBuffer(2);
                        state = EXPECTING_SECONDS_OR_END;
                    }
                    else if (ch == 'S')
                    {
                        if (buffer.length() == 0) parsingError(value, i, "No number for seconds.");
                        s = Integer.parseInt(buffer.toString());
                        state = EXPECTING_END;
                    }
                    else
                        parsingError(value, i, "Expecting digit, 'M', or 'S'.");
                    break;
                case EXPECTING_SECONDS_OR_END:
                    if (Character.isDigit(ch))
                        buffer.append(ch);
                    else if (ch == 'S')
                    {
                        if (buffer.length() == 0) parsingError(value, i, "No number for seconds.");
                        s = Integer.parseInt(buffer.toString());
                        state = EXPECTING_END;
                    }
                    else
                        parsingError(value, i, "Expecting digit or 'S'.");
                    break;
                case EXPECTING_END:
                    parsingError(value, i, "Expecting the end of data.");
                    break;
                default:
                    throw new IllegalStateException("Unknown parsing state [" + state + "].");
            }
        }

        // Rejects input that stops before any unit ("", "+", "P", "P5"), after a bare 'T' ("PT",
        // "P1DT"), or with digits that have no unit letter ("PT1H5").
        if (state == EXPECTING_SIGN_OR_P || state == EXPECTING_P || state == EXPECTING_DATE_OR_TIME_OR_WEEK || state == EXPECTING_TIME
            || ((state == EXPECTING_MINUTES_OR_SECONDS_OR_END || state == EXPECTING_SECONDS_OR_END) && buffer.length() > 0))
            throw new IllegalArgumentException("Error while parsing duration [" + value + "]: Expecting more data.");

        // Weeks were parsed alone, so the other fields are zero.
        if (w > 0) return new DurationValue(positive, w);
        // Carries overflowing seconds, minutes and hours upward so the constructor's range checks
        // pass, e.g. PT90M becomes 1H30M and PT25H becomes 1D1H. Days have no upper limit.
        if (s > 59)
        {
            m += s/60;
            s %= 60;
        }
        if (m > 59)
        {
            h += m/60;
            m %= 60;
        }
        if (h > 23)
        {
            d += h/24;
            h %= 24;
        }
        return new DurationValue(positive, d, h, m, s);
    }

    /**
     * Initializes a duration value from a time in seconds.
     *
     * @param positive  Set this to true if this is a positive duration.
     * @param totalSeconds  The number of seconds for the duration to represent.
     * @throws IllegalArgumentException  If a negative number of seconds are provided.
     */
    public static DurationValue fromSeconds(final boolean positive, final int totalSeconds)
    {
        // An exact multiple of a week, including zero, is kept in week form, e.g. 1209600 gives
        // P2W and 0 gives P0W.
        if (totalSeconds%SECONDS_IN_WEEK == 0) return new DurationValue(positive, totalSeconds/SECONDS_IN_WEEK);
        // Any other total is split into days, hours, minutes and seconds, e.g. 90061 gives 1D 1H
        // 1M 1S. A negative total gives negative parts, which the constructor rejects.
        int r = totalSeconds;
        final int d = r/SECONDS_IN_DAY;
        r %= SECONDS_IN_DAY;
        final int h = r/SECONDS_IN_HOUR;
        r %= SECONDS_IN_HOUR;
        final int m = r/SECONDS_IN_MINUTE;
        final int s = r%SECONDS_IN_MINUTE;
        return new DurationValue(positive, d, h, m, s);
    }

    /**
     * Initializes a duration value from a number of weeks.
     *
     * @param positive  Set this to true if this is a positive duration.
     * @param weeks  The number of weeks represented by the duration.
     * @throws IllegalArgumentException  If a negative number of weeks are provided.
     */
    public DurationValue(final boolean positive, final int weeks)
    {
        this(positive, weeks, 0, 0, 0, 0);
    }

    /**
     * Initializes a duration value from a number of days, hours minutes, and seconds.
     *
     * @param positive  Set this to true if this is a positive duration.
     * @param days  The number of days represented by the duration.
     * @param hours  The number of hours represented by the durations.
     * @param minutes  The number of minutes represented by the duration.
     * @param seconds  The number of seconds represented by the duration.
     * @throws IllegalArgumentException  If a time component's value is negative or outside the allowed interval.
     */
    public DurationValue(final boolean positive, final int days, final int hours, final int minutes, final int seconds)
    {
        this(positive, 0, days, hours, minutes, seconds);
    }

    private final boolean positive;
    private final int weeks;
    private final int days;
    private final int hours;
    private final int minutes;
    private final int seconds;
    private final int totalSeconds;

    /**
     * Initializes a duration value from a number of weeks, days, hours minutes, and seconds.
     *
     * @param positive  Set this to true if this is a positive duration.
     * @param weeks  The number of weeks represented by the duration.
     * @param days  The number of days represented by the duration.
     * @param hours  The number of hours represented by the duration.
     * @param minutes  The number of minutes represented by the duration.
     * @param seconds  The number of seconds represented by the duration.
     * @throws IllegalArgumentException  If a time component's value is negative or outside the allowed interval.
     */
    public DurationValue(final boolean positive, final int weeks, final int days, final int hours, final int minutes, final int seconds)
    {
        // The sign is held apart, so every component must be non-negative. Only hours, minutes and
        // seconds have an upper bound.
        this.positive = positive;
        if (weeks < 0) throw new IllegalArgumentException("Weeks [" + weeks + "] cannot be negative.");
        this.weeks = weeks;
        if (days < 0) throw new IllegalArgumentException("Days [" + days + "] cannot be negative.");
        this.days = days;
        if (hours < 0 || hours > 23) throw new IllegalArgumentException("Hours [" + hours + "] is outside the allowed [0,23] range.");
        this.hours = hours;
        if (minutes < 0 || minutes > 59) throw new IllegalArgumentException("Minutes [" + minutes + "] is outside the allowed [0,59] range.");
        this.minutes = minutes;
        if (seconds < 0 || seconds > 59) throw new IllegalArgumentException("Seconds [" + seconds + "] is outside the allowed [0,59] range.");
        this.seconds = seconds;
        // Examples: 1W gives 604800 and P1DT1H gives 90000. The sum is int arithmetic, so it is
        // exact only below 2^31 seconds, about 3550 weeks.
        this.totalSeconds = seconds + 60 * (minutes + 60 * (hours + 24 * (days + 7 * weeks)));
    }

    public boolean isPositive()
    {
        return positive;
    }

    public int getDays()
    {
        return days;
    }

    public int getHours()
    {
        return hours;
    }

    public int getMinutes()
    {
        return minutes;
    }

    public int getSeconds()
    {
        return seconds;
    }

    public int getTotalSeconds()
    {
        return totalSeconds;
    }

    public int getWeeks()
    {
        return weeks;
    }

    public boolean equals(final Object o)
    {
        if (this == o) return true;
        if (o instanceof DurationValue)
        {
            DurationValue d = (DurationValue) o;
            // Compares total length and sign, so P1W equals P7D, while P0D and -P0D are not equal.
            return this.getTotalSeconds() == d.getTotalSeconds() && this.isPositive() == d.isPositive();
        }
        return false;
    }

    public int hashCode()
    {
        // Uses the same fields as equals.
        return 17*totalSeconds + (positive ? 0 : 1);
    }

    public int compareTo(final Object o)
    {
        if (this == o) return 0;
        DurationValue d = (DurationValue) o;
        // Compares signed totals, so a positive and a negative zero compare as 0.
        return (this.isPositive() ? this.getTotalSeconds() : -this.getTotalSeconds())
                - (d.isPositive() ? d.getTotalSeconds() : -d.getTotalSeconds());
    }

    public String toString()
    {
        StringBuffer out = new StringBuffer();
        if (!positive) out.append('-');
        out.append('P');
        // Week form is used whenever weeks is set, so weeks and days never print together.
        if (weeks > 0)
            out.append(weeks).append('W');
        else
        {
            if (days > 0) out.append(days).append('D');
            // Zero time parts are left out, e.g. one day, zero hours and five minutes prints
            // P1DT5M.
            if (hours > 0 || minutes > 0 || seconds > 0)
            {
                out.append('T');
                if (hours > 0) out.append(hours).append('H');
                if (minutes > 0) out.append(minutes).append('M');
                if (seconds > 0) out.append(seconds).append('S');
            }
            // If only "P" or "-P" has been written, the duration is zero and is written as PT0S or
            // -PT0S.
            if (out.length() <= 2) out.append('T').append(seconds).append('S');
        }
        return out.toString();
    }
}
