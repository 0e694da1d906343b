/*
 * Represents the CREATED property, which holds one date-time value; the nested factory supplies
 * the name and wraps the value it receives.
 */
package net.cp.ical4j.property;

import net.cp.ical4j.value.DateTimeValue;

/**
 * Defines a DateTimeCreated property.
 */
public final class DateTimeCreated extends SingleValueDateTimeProperty {

	private static final String NAME = "CREATED";

    public static final class Factory extends SingleValueDateTimeProperty.Factory {
    	
		@Override
		public String getName() {
			return NAME;
		}
		
		/**
		 * Only a full date-time is accepted here; there is no date-only overload.
		 */
		@Override
		protected SingleValueDateTimeProperty build(DateTimeValue value) {
			return new DateTimeCreated(value);
		}		
	}
    
	/**
	 * @param value a Date value for this property
	 */
	public DateTimeCreated(DateTimeValue value) {
        super(value);
	}
	
	@Override
	public String getName() {
		return NAME;
	}
}
