package net.cp.ical4j.property;

import net.cp.ical4j.value.DateTimeValue;
import net.cp.ical4j.value.DateValue;

/**
 * Defines a DateTimeDue property.
 */
public final class DateTimeDue extends SingleValueDateWithTimeProperty {

	private static final String NAME = "DUE";

    /**
     * Two build overloads let DUE hold either a date-time or a date-only value. Both must be kept.
     */
    public static final class Factory extends SingleValueDateWithTimeProperty.Factory {
        
		@Override
		public String getName() {
			return NAME;
		}
		
		@Override
		protected SingleValueDateWithTimeProperty build(DateTimeValue value) {
			return new DateTimeDue(value);
		}

		@Override
		protected SingleValueDateWithTimeProperty build(DateValue value) {
			return new DateTimeDue(value);
		}

		
	}

	/**
	 * @param dateTime a date-time value for this property
	 */
	public DateTimeDue(DateTimeValue dateTime) {
        super(dateTime);
	}

	/**
	 * @param date a date value for this property
	 */
	public DateTimeDue(DateValue date) {
        super(date);
	}
	
	@Override
	public String getName() {
		return NAME;
	}
}
