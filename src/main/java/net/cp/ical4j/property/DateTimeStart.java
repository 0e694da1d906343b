package net.cp.ical4j.property;

import net.cp.ical4j.value.DateTimeValue;
import net.cp.ical4j.value.DateValue;

/**
 * Defines a DateTimeStart property.
 */
public final class DateTimeStart extends SingleValueDateWithTimeProperty {

	private static final String NAME = "DTSTART";

    /**
     * Two build overloads let DTSTART hold either a date-time or a date-only value. Removing one
     * would drop that form.
     */
    public static final class Factory extends SingleValueDateWithTimeProperty.Factory {
        
		@Override
		protected SingleValueDateWithTimeProperty build(DateTimeValue value) {
			return new DateTimeStart(value);
		}

		@Override
		protected SingleValueDateWithTimeProperty build(DateValue value) {
			return new DateTimeStart(value);
		}
	
		@Override
		public String getName() {
			return NAME;
		}
		
	}
	
    /**
     * @param dateTime a date-time value for this property
     */
    public DateTimeStart(DateTimeValue dateTime) {
        super(dateTime);
    }
    
    /**
     * @param date the date value for this property
     */
    public DateTimeStart(DateValue date) {
        super(date);
    }
    
	@Override
	public String getName() {
		return NAME;
	}
}
