package net.cp.ical4j.value;

import java.util.Calendar;
import java.util.TimeZone;

/*
 * This class represents the following iCalendar data value described in
 * RFC 2445 section 4.3.5:
 *    Date-Time
 *
 * Instances of this class contain both date and time information and support
 * floating (local) and UTC (absolute) time.  Floating times are interpreted
 * in the default time zone.
 */
public class DateTimeValue implements Comparable, ValueType {
    private static final TimeZone GMT = TimeZone.getTimeZone("GMT");
    private final DateValue date;
    private final TimeValue time;

    /**
     * Parses a date-time string into the corresponding value.
     *
     * @param value The string to parse.
     * @return The parsed value.
     */
    public static DateTimeValue parse(final String value) {
        // Splits at the first 'T'. The part before it is the date and the rest is the time, e.g.
        // 19970714T173000Z.
        final int sep = value.indexOf('T');
        if (sep < 0)
            throw new IllegalArgumentException("DateTime value [" + value + "] is not in the required <date>T<time> format.");
        return new DateTimeValue(DateValue.parse(value.substring(0, sep)), TimeValue.parse(value.substring(sep + 1)));
    }

    /**
     * Initializes a date time value object with its constituent date and time components.
     *
     * @param date The date component of the date-time value.
     * @param time The time component of the date-time value.
     */
    public DateTimeValue(final DateValue date, final TimeValue time) {
        if (date == null) throw new NullPointerException("Date component cannot be null.");
        this.date = date;
        if (time == null) throw new NullPointerException("Time component cannot be null.");
        this.time = time;
    }

    /**
     * Initializes a date time value from the fields that define the date and time in the
     * proleptic Gregorian calendar of the ISO 8601 standard.
     *
     * @param year   The year of this date.
     * @param month  The month of this date.
     * @param day    The day of this date.
     * @param hour   The hour of this time.
     * @param minute The minute of this time.
     * @param second The second of this time.
     * @param utc    Set this to true if the time is a UTC (absolute) time, or false if it is a floating (local) time.
     */
    public DateTimeValue(final int year, final int month, final int day, final int hour, final int minute, final int second, final boolean utc) {
        this(new DateValue(year, month, day), new TimeValue(hour, minute, second, utc));
    }

    /**
     * Initializes a date time value object using a Gregorian Calendar.
     * The value is UTC if the calendar's time zone has the same rules as GMT.
     *
     * @param calendar The calendar to use.
     */
    public DateTimeValue(final Calendar calendar) {
        // Calendar months are zero-based, hence the +1. Only a zone with GMT's rules yields UTC.
        // Any other zone's identity is dropped and the fields become a floating time.
        this(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DATE),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND),
                calendar.getTimeZone().hasSameRules(GMT));
    }

    /**
     * Gets the date component of this date-time value.
     *
     * @return The date component.
     */
    public DateValue getDate() {
        return date;
    }

    /**
     * Gets the time component of this date-time value.
     *
     * @return The time component.
     */
    public TimeValue getTime() {
        return time;
    }

    /**
     * Gets a Gregorian Calendar representing this date-time value.  A UTC value
     * uses a GMT calendar; a floating (local) value uses the default calendar
     * time zone.
     *
     * @return The calendar.
     */
    public Calendar asCalendar() {
        // A floating value is read in whatever the default time zone is at the moment of the call.
        final Calendar cal = time.isUTC() ? Calendar.getInstance(GMT) : Calendar.getInstance();
        cal.set(Calendar.YEAR, date.getYear());
        cal.set(Calendar.MONTH, date.getMonth() - 1);
        cal.set(Calendar.DATE, date.getDay());
        cal.set(Calendar.HOUR_OF_DAY, time.getHour());
        cal.set(Calendar.MINUTE, time.getMinute());
        cal.set(Calendar.SECOND, time.getSecond());
        // getInstance() starts from the current time. Without clearing milliseconds, equal values
        // would produce different instants.
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    /**
     * Creates a new date time offset from this one by a duration.
     *
     * @param duration The duration to use as the offset.
     * @return The offset date time object.
     */
    public DateTimeValue offset(final DurationValue duration) {
        final Calendar cal = time.isUTC() ? Calendar.getInstance(GMT) : Calendar.getInstance();
        // Long arithmetic keeps large durations from overflowing int. The duration is added as
        // elapsed time, so for a floating value across a daylight-saving change the wall-clock
        // hour can shift.
        cal.setTimeInMillis(getTimeInMillis() + (duration.isPositive() ? 1000L : -1000L) * duration.getTotalSeconds());
        // The result keeps this value's UTC or floating kind.
        return new DateTimeValue(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE),
                cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND), time.isUTC());
    }

    public String toString() {
        StringBuffer out = new StringBuffer();
        out.append(date);
        out.append("T");
        out.append(time);
        return out.toString();
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof DateTimeValue) {
            DateTimeValue dt = (DateTimeValue) o;
            // Calendar.equals also compares time zone and calendar settings, not just the instant.
            // A UTC and a floating value are equal only when those match too.
            return this.asCalendar().equals(dt.asCalendar());

        }
        return false;
    }

    /**
     * Based on the absolute instant, like compareTo.
     */
    public int hashCode() {
        final long absoluteTime = getTimeInMillis();
        return (int) (absoluteTime ^ (absoluteTime >>> 32));
    }

    /**
     * Orders by absolute instant, so UTC and floating values are compared through the default time
     * zone.
     */
    public int compareTo(final Object o) {
        if (this == o) return 0;
        DateTimeValue dt = (DateTimeValue) o;
        final long thisAbsoluteTime = getTimeInMillis();
        final long otherAbsoluteTime = dt.getTimeInMillis();
        if (thisAbsoluteTime < otherAbsoluteTime) return -1;
        if (thisAbsoluteTime > otherAbsoluteTime) return 1;
        return 0;
    }

    /* Cached absolute time, computed on first use. */
    private transient long absoluteTime = 0L;

    /**
     * Zero doubles as "not yet computed", so a value at exactly the epoch is recomputed on each
     * call. For a floating value, the cached instant reflects the default time zone at first use.
     */
    public synchronized long getTimeInMillis() {
        if (absoluteTime == 0L)
            absoluteTime = asCalendar().getTimeInMillis();
        return absoluteTime;
    }
}
