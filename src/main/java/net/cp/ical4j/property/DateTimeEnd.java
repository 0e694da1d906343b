package net.cp.ical4j.property;

import net.cp.ical4j.value.DateTimeValue;
import net.cp.ical4j.value.DateValue;

/**
 * Defines a DateTimeEnd property.
 */
public final class DateTimeEnd extends SingleValueDateWithTimeProperty {

	private static final String NAME = "DTEND";

    /**
     * Two build overloads let DTEND hold either a date-time or a date-only value. Removing one
     * would drop that form.
     */
    public static final class Factory extends SingleValueDateWithTimeProperty.Factory {
        
		@Override
		protected SingleValueDateWithTimeProperty build(DateTimeValue value) {
			return new DateTimeEnd(value);
		}

		@Override
		protected SingleValueDateWithTimeProperty build(DateValue value) {
			return new DateTimeEnd(value);
		}

		@Override
		public String getName() {
			return NAME;
		}
		
	}
    
    /**
     * @param dateTime a date-time value for this property
     */
    public DateTimeEnd(DateTimeValue dateTime) {
        super(dateTime);
    }
    
    /**
     * @param date a date value for this property
     */
    public DateTimeEnd(DateValue date) {
        super(date);
    }
    
	@Override
	public String getName() {
		return NAME;
	}
}
