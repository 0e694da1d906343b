package net.cp.ical4j.value;

import java.util.TimeZone;

import net.cp.ical4j.ToolBox;

/**
 * <p>
 * The TimeValue, based on iCalendar RFC-2445, always uses a 24h clock
 * and is either local (depending on the active time zone) or UTC-based.
 * The way in the schema is represented is:
 * <blockquote>
 * <i>
 * HHMMSS
 * </i>
 * </blockquote>
 * where a local time is presumed and
 * <blockquote>
 * <i>
 * HHMMSSZ
 * </i>
 * </blockquote>
 * for UTC-based times.
 * </p>
 */
public final class TimeValue implements Comparable, ValueType {
    /**
     * Captured once, when the class loads. Later changes to the JVM default zone do not affect
     * comparisons.
     */
    private static final TimeZone DEFAULT_TIME_ZONE = TimeZone.getDefault();

    private final int hour;
    private final int minute;
    private final int second;
    private final boolean utc;

    /**
     * <p>
     * Parses the specified iCalendar (RFC-2445) time value.
     * </p>
     *
     * @param value the time value to parse
     * @return a new <code>TimeValue</code> instance matching the specified
     *         value
     */
    public static TimeValue parse(final String value) {
        // Only exactly six characters, or seven ending in 'Z', are accepted. Non-numeric pairs
        // throw NumberFormatException, and the constructor checks the ranges.
        if (value.length() == 6) {
            return new TimeValue(Integer.parseInt(value.substring(0, 2)),
                                 Integer.parseInt(value.substring(2, 4)),
                                 Integer.parseInt(value.substring(4, 6)),
                                 false);
        } else if (value.length() == 7 && value.charAt(6) == 'Z') {
            return new TimeValue(Integer.parseInt(value.substring(0, 2)),
                                 Integer.parseInt(value.substring(2, 4)),
                                 Integer.parseInt(value.substring(4, 6)),
                                 true);
        } else {
            throw new IllegalArgumentException("Time value [" + value +
                                               "] is not in the required HHMMSS[Z] format.");
        }
    }

    /**
     * Constructor for TimeValue.
     * @param hour the hour, in the [0,23] range
     * @param minute the minute, in the [0,59] range
     * @param second the second, in the [0,60] range
     * @param utc whether the time is UTC-based
     */
    public TimeValue(final int hour, final int minute, final int second, final boolean utc) {
        if (hour < 0 || hour > 23) {
            throw new IllegalArgumentException("Hour [" + hour + "] is outside [0,23] range.");
        }
        this.hour = hour;

        if (minute < 0 || minute > 59) {
            throw new IllegalArgumentException("Minute [" + minute + "] is outside [0,59] range.");
        }
        this.minute = minute;

        // Allowing 60 admits a leap second.
        if (second < 0 || second > 60) {
            throw new IllegalArgumentException("Second [" + second + "] is outside [0,60] range.");
        }
        this.second = second;

        this.utc = utc;
    }

    /**
     * Method getHour.
     * @return int
     */
    public int getHour() {
        return hour;
    }

    /**
     * Method getMinute.
     * @return int
     */
    public int getMinute() {
        return minute;
    }

    /**
     * Method getSecond.
     * @return int
     */
    public int getSecond() {
        return second;
    }

    /**
     * Method isUTC.
     * @return boolean
     */
    public boolean isUTC() {
        return utc;
    }

    /**
     * <p>
     * Returns the absolute representation of the time in milliseconds.
     * This takes into account the time zone offset as well.
     * </p>
     *
     * @return an int value representing this time value in milliseconds
     */
    private int asAbsoluteMilliseconds() {
        // 10:30:15 local gives (36000 + 1800 + 15) * 1000 = 37815000. A UTC time also adds the
        // default zone's raw offset, without DST. In a UTC+1 zone, "090000Z" gives the same number
        // as local "100000".
        return ((hour * 3600 + minute * 60 + second) * 1000) +
                (isUTC() ? DEFAULT_TIME_ZONE.getRawOffset() : 0);
    }

    /**
     * Method toString
     * @return String
     */
    public String toString() {
        StringBuffer out = new StringBuffer();

        out.append(ToolBox.format(hour, 2));
        out.append(ToolBox.format(minute, 2));
        out.append(ToolBox.format(second, 2));

        if (utc) {
            out.append("Z");
        }

        return out.toString();
    }

    /**
     * Method equals.
     * @param o
     * @return boolean
     * @see java.lang.Object#equals(Object)
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof TimeValue) {
            TimeValue t = (TimeValue) o;

            // Compares the combined millisecond figure, not the fields. Two values with different
            // hour fields, and different toString output, can be equal.
            return asAbsoluteMilliseconds() == t.asAbsoluteMilliseconds();
        }

        return false;
    }

    /**
     * Method hashCode.
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        return asAbsoluteMilliseconds();
    }

    /**
     * Method compareTo.
     * @see java.lang.Comparable#compareTo(Object)
     */
    public int compareTo(Object o) {
        if (this == o) {
            return 0;
        }
        final TimeValue t = (TimeValue) o;

        // Both figures stay within about one day plus a zone offset, so the subtraction cannot
        // overflow.
        return asAbsoluteMilliseconds() - t.asAbsoluteMilliseconds();
    }
}
