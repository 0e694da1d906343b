/*
 * Represents the DTSTAMP property, which holds a single date-time value; the nested factory
 * supplies the name and wraps the value it is given.
 */
package net.cp.ical4j.property;

import net.cp.ical4j.value.DateTimeValue;

/**
 * Defines a DateTimeStamp property.
 */
public final class DateTimeStamp extends SingleValueDateTimeProperty {

	private static final String NAME = "DTSTAMP";

    public static final class Factory extends SingleValueDateTimeProperty.Factory {
        
    	@Override
    	public String getName() {
    		return NAME;
    	}
    	
    	/**
    	 * Accepts only a DateTimeValue; unlike DTSTART, this property has no constructor for a
    	 * plain date.
    	 */
    	@Override
    	protected SingleValueDateTimeProperty build(DateTimeValue value) {
    		return new DateTimeStamp(value);
    	}    	
    }
	
	/**
	 * @param value a Date value for this property
	 */
	public DateTimeStamp(DateTimeValue value) {
        super(value);
	}

	@Override
	public String getName() {
		return NAME;
	}
}
