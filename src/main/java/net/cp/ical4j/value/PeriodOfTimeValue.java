package net.cp.ical4j.value;

/*
 * This immutable class represents the following iCalendar data value
 * described in RFC 2445 section 4.3.9:
 *    Period of Time
 *
 * A period is either explicit, a start and an end date-time
 * (<start>/<end>), or a start date-time and a duration
 * (<start>/<duration>). It is printed in the form it was given.
 */
public final class PeriodOfTimeValue implements ValueType {
    private final DateTimeValue start;
    private final DateTimeValue end;
    private final DurationValue duration;

    /**
     * Parses a period string into the corresponding value.
     *
     * @param value The string to parse.
     * @return The parsed value.
     */
    public static PeriodOfTimeValue parse(final String value) {
        final int sep = value.indexOf('/');
        if (sep < 0)
            throw new IllegalArgumentException("Period value [" + value + "] is not in the required <start>/<end> or <start>/<duration> format.");
        final DateTimeValue start = DateTimeValue.parse(value.substring(0, sep));
        final String second = value.substring(sep + 1);
        if (second.indexOf('P') >= 0)
            return new PeriodOfTimeValue(start, DurationValue.parse(second));
        return new PeriodOfTimeValue(start, DateTimeValue.parse(second));
    }

    /**
     * Initializes an explicit period from its start and end.
     *
     * @param start The start of the period.
     * @param end The end of the period.
     */
    public PeriodOfTimeValue(final DateTimeValue start, final DateTimeValue end) {
        if (start == null) throw new NullPointerException("Period start cannot be null.");
        if (end == null) throw new NullPointerException("Period end cannot be null.");
        this.start = start;
        this.end = end;
        this.duration = null;
    }

    /**
     * Initializes a period from its start and duration.
     *
     * @param start The start of the period.
     * @param duration The duration of the period.
     */
    public PeriodOfTimeValue(final DateTimeValue start, final DurationValue duration) {
        if (start == null) throw new NullPointerException("Period start cannot be null.");
        if (duration == null) throw new NullPointerException("Period duration cannot be null.");
        this.start = start;
        this.end = start.offset(duration);
        this.duration = duration;
    }

    /**
     * Gets the start of this period.
     *
     * @return The start date-time.
     */
    public DateTimeValue getStart() {
        return start;
    }

    /**
     * Gets the end of this period; for a period given with a duration it is
     * the start offset by the duration.
     *
     * @return The end date-time.
     */
    public DateTimeValue getEnd() {
        return end;
    }

    public String toString() {
        StringBuffer out = new StringBuffer();
        out.append(start);
        out.append('/');
        out.append(duration == null ? (Object) end : (Object) duration);
        return out.toString();
    }
}
