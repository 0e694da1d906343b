package net.cp.ical4j.value;

import java.util.TimeZone;

import net.cp.ical4j.ToolBox;

/**
 * <p>
 * The UTCOffsetValue, based on iCalendar RFC-2445, is represented as
 * <blockquote>
 * <i>
 * +HHMM[SS] or -HHMM[SS]
 * </i>
 * </blockquote>
 * and represents the amount of time (expressed as hour, minutes and,
 * optionally, seconds) to add to UTC in order to find the actual
 * offset. The zero offset is never negative. It is also possible to
 * use a numeric value representing the hours only, which will then be
 * represented in the format outlined above. For example,
 * <blockquote>
 * <i>
 * UTCOffsetValue uv = new UTCOffsetValue(7);
 * System.out.println(uv);
 * </i>
 * </blockquote>
 * is equivalent to
 * <blockquote>
 * <i>
 * UTCOffsetValue uv = new UTCOffsetValue(true, 7);
 * System.out.println(uv);
 * </i>
 * </blockquote>
 * </p>
 */
public final class UTCOffsetValue implements Comparable, ValueType {
    private final boolean positive;
    private final int hours;
    private final int minutes;
    private final int seconds;

    /**
     * <p>
     * Parses the specified iCalendar (RFC-2445) UTC offset value.
     * </p>
     *
     * @param value the UTCOffsetValue to parse
     * @return a new <code>UTCOffsetValue</code> instance matching the specified
     *         value
     */
    public static UTCOffsetValue parse(final String value) {
        // Accepts only "+HHMM" (5 characters) or "+HHMMSS" (7 characters). Other lengths, or a
        // first character that is not a sign, reach the throw below.
        if (value.length() == 5 || value.length() == 7) {
            final char sign = value.charAt(0);
            if (sign == '+' || sign == '-') {
                // "-0000" is parsed but then rejected by the constructor, since a zero offset
                // cannot be negative.
                final boolean positive = sign == '+';
                final int h = Integer.parseInt(value.substring(1, 3));
                final int m = Integer.parseInt(value.substring(3, 5));
                int s = 0;

                if (value.length() == 7) {
                    s = Integer.parseInt(value.substring(5, 7));
                }

                return new UTCOffsetValue(positive, h, m, s);
            }
        }

        throw new IllegalArgumentException("URC Offset value [" + value +
                                           "] is not in the required (+|-)HHMM[SS] format.");
    }

    /**
     * <p>
     * Converts a Java time zone instance to the appropriate
     * iCalendar UTCOffsetValue.
     * </p>
     *
     * @param tz the time zone to convert
     * @return a new UTCOffsetValue model for the specified time zone
     */
    public static UTCOffsetValue fromTimeZone(final TimeZone tz) {
        // Uses the raw offset only, so DST is ignored. Milliseconds below a whole second are
        // truncated.
        int totalOffsetInSeconds = tz.getRawOffset() / 1000;

        // A zero offset counts as positive, which keeps the constructor's no-negative-zero rule.
        final boolean positive = totalOffsetInSeconds >= 0;

        totalOffsetInSeconds = Math.abs(totalOffsetInSeconds);

        // A raw offset of -12600000 ms gives 12600 s after abs. That yields h = 3, m = 30 and s =
        // 0, for "-0330".
        final int h = totalOffsetInSeconds / 3600;
        final int m = (totalOffsetInSeconds % 3600) / 60;
        final int s = (totalOffsetInSeconds % 60);

        return new UTCOffsetValue(positive, h, m, s);
    }

    /**
     * Constructor for UTCOffsetValue.
     * @param positive
     * @param hours
     * @param minutes
     * @param seconds
     * @throws IllegalArgumentException if the argument is outside the 0h-14h range.
     */
    public UTCOffsetValue(final boolean positive, final int hours, final int minutes, final int seconds) {
        // Validate
        if (!positive && (hours == 0 && minutes == 0 && seconds == 0)) {
            // Checked before the ranges, so (false, 0, 0, 0) always fails here.
            throw new IllegalArgumentException("Zero offset cannot be negative.");
        }
        this.positive = positive;

        // Hours are limited to 0-14. Larger magnitudes, such as new UTCOffsetValue(-15), throw.
        if (hours < 0 || hours > 14) {
            throw new IllegalArgumentException("Hours [" + hours + "] is outside [0,14] range.");
        }
        this.hours = hours;

        if (minutes < 0 || minutes > 59) {
            throw new IllegalArgumentException("Minutes [" + minutes + "] is outside [0,59] range.");
        }
        this.minutes = minutes;

        if (seconds < 0 || seconds > 59) {
            throw new IllegalArgumentException("Seconds [" + seconds + "] is outside [0,59] range.");
        }
        this.seconds = seconds;
    }

    /**
     * Constructor for UTCOffsetValue.
     * @param positive
     * @param hours
     * @param minutes
     * @throws IllegalArgumentException if the mintues are outside the 0mins-59mins range.
     */
    public UTCOffsetValue(final boolean positive, final int hours, final int minutes) {
        this(positive, hours, minutes, 0);
    }

    /**
     * Constructor for UTCOffsetValue.
     * @param positive
     * @param hours
     * @throws IllegalArgumentException if the hours is outside the 0h-14h range.
     */
    public UTCOffsetValue(final boolean positive, final int hours) {
        this(positive, hours, 0);
    }

    /**
     * Constructor that takes in a signed hours-only offset.
     * @param hours
     * @throws IllegalArgumentException if the hours is outside the 0h-14h range.
     */
    public UTCOffsetValue(final int hours) {
        // -5 becomes (false, 5, 0) and 0 becomes (true, 0, 0). The sign of zero is therefore
        // always positive.
        this(hours >= 0, Math.abs(hours), 0);
    }

    /**
     * Method isPositive.
     * @return boolean
     */
    public boolean isPositive() {
        return positive;
    }

    /**
     * Method getHours.
     * @return int
     */
    public int getHours() {
        return hours;
    }

    /**
     * Method getMinutes.
     * @return int
     */
    public int getMinutes() {
        return minutes;
    }

    /**
     * Method getSeconds.
     * @return int
     */
    public int getSeconds() {
        return seconds;
    }

    /**
     * Method toString.
     * @return String
     */
    public String toString() {
        final StringBuffer out = new StringBuffer(7);

        if (positive) {
            out.append('+');
        } else {
            out.append('-');
        }

        out.append(ToolBox.format(hours, 2));
        out.append(ToolBox.format(minutes, 2));
        // Since the seconds portion is not common, add if necessary
        if (seconds > 0) {
            out.append(ToolBox.format(seconds, 2));
        }

        return out.toString();
    }

    /**
     * Method equals.
     * @param o
     * @return boolean
     * @see java.lang.Object#equals(Object)
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o instanceof UTCOffsetValue) {
            final UTCOffsetValue u = (UTCOffsetValue) o;

            // Zero is never negative and each field has a fixed range, so each offset has exactly
            // one field combination. Equality by fields therefore matches compareTo.
            return (isPositive() == u.isPositive()) && (getHours() == u.getHours()) &&
               (getMinutes() == u.getMinutes()) && (getSeconds() == u.getSeconds());
        } else {
            return false;
        }
    }

    /**
     * Method hashCode.
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        int result = 17;
        result = 37 * result + (positive ? 0 : 1);
        result = 37 * result + hours;
        result = 37 * result + minutes;
        result = 37 * result + seconds;
        return result;
    }

    /**
     * <p>
     * Returns the absolute offset value in seconds.
     * </p>
     *
     * @return the number of seconds represented by this offset
     */
    public int asAbsoluteOffsetInSeconds() {
        // "-0330" gives -1 * (0 + 60 * (30 + 60 * 3)) = -12600.
        return (positive ? 1 : -1) * (seconds + 60 * (minutes + 60 * hours));
    }

    /**
     * <p>
     * Returns this UTCOffsetValue as a Java TimeZone
     * instance. As the name TimeZone suggests, the
     * actual time zone names cannot be picked up from
     * the data specified here.
     * </p>
     *
     * @return a TimeZone instance suitable for Java use
     */
    public TimeZone asTimeZone() {
        final StringBuffer id = new StringBuffer(8);
        id.append("GMT");
        if (positive) {
            id.append('+');
        } else {
            id.append('-');
        }
        // Hours are appended without padding, as in "GMT+5:30". Seconds are not part of the ID, so
        // the resulting zone carries hours and minutes only.
        id.append(hours);
        id.append(':');
        // Custom time zone IDs need two minute digits after the colon
        id.append(ToolBox.format(minutes, 2));

        // TimeZone.getTimeZone returns the GMT zone for an ID it cannot parse.
        return TimeZone.getTimeZone(id.toString());
    }

    /**
     * <p>
     * Compares the specified offsets.
     * </p>
     *
     * @return the difference in seconds between this offset and the
     *         specified one
     */
    public int compareTo(final Object o) {
        // The result is the difference in seconds, at most about 28 hours, so it cannot overflow.
        // A non-UTCOffsetValue argument throws ClassCastException.
        return (o == this) ? 0 : asAbsoluteOffsetInSeconds() - ((UTCOffsetValue) o).asAbsoluteOffsetInSeconds();
    }
}
