/*
 * Represents the COMPLETED property, which holds a single date-time value; the nested factory
 * supplies the name and wraps the value it is given.
 */
package net.cp.ical4j.property;

import net.cp.ical4j.value.DateTimeValue;

/**
 * Defines a DateTimeCompleted property.
 */
public final class DateTimeCompleted extends SingleValueDateTimeProperty {

	private static final String NAME = "COMPLETED";

    public static final class Factory extends SingleValueDateTimeProperty.Factory {
        
    	@Override
    	public String getName() {
    		return NAME;
    	}
    	
    	/**
    	 * Accepts only a DateTimeValue, unlike the DUE, DTSTART and DTEND factories, which also
    	 * take a plain date.
    	 */
    	@Override
    	protected SingleValueDateTimeProperty build(DateTimeValue value) {
    		return new DateTimeCompleted(value);
    	}
    }
    
	/**
	 * @param value a Date value for this property
	 */
	public DateTimeCompleted(DateTimeValue value) {
        super(value);
	}

	@Override
	public String getName() {
		return NAME;
	}
}
