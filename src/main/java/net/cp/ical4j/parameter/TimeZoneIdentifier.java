package net.cp.ical4j.parameter;

import java.util.TimeZone;

import net.cp.ical4j.CalendarParserContext;

/**
 * This class models the TimeZoneIdentifier iCalendar parameter.
 */
public final class TimeZoneIdentifier extends SingleValueStringParameter {
    public static final class Factory extends ICalParameterFactory {
        @Override
        public String getName() {
            return NAME;
        }


        @Override
        public Parameter build(String[] values, CalendarParserContext parserContext) {
            // The first value is accepted as is, and no check against known zones is made.
            return new TimeZoneIdentifier(values[0]);
        }
    }


    private static final String NAME = "TZID";


    /**
     * Creates a new instance of this class that uses the given value.
     * 
     * @param value
     *            The value.
     */
    public TimeZoneIdentifier(String value) {
        super(value);
    }


    /**
     * Utility method that returns this TimeZoneIdentifier instance as a java.util.TimeZone instance.
     * 
     * @return A java.util.TimeZone instance.
     */
    public TimeZone asTimeZone() {
        // TimeZone.getTimeZone returns GMT for an id it does not recognise, so an unknown TZID
        // becomes GMT instead of failing.
        return TimeZone.getTimeZone(super.getValue());
    }


    /**
     * @see net.cp.ical4j.parameter.Parameter#getName()
     */
    @Override    
    public String getName() {
        return NAME;
    }
}
