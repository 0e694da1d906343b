package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.TextValue;

/**
 * Defines a CalendarScale property.
 */
public final class CalendarScale extends SingleValueTextProperty {

	private static final String NAME = "CALSCALE";
	
	public static final class Factory extends SingleValueTextProperty.Factory {
		
		@Override
		public String getName() {
			return NAME;
		}
		
		@Override
		protected SingleValueTextProperty build(TextValue value, CalendarParserContext parserContext) {
			return new CalendarScale(value);
		}		
	}

	/**
	 * isGregorian compares ignoring case, so "gregorian" also matches.
	 */
	public static final TextValue GREGORIAN = TextValue.parse("GREGORIAN", null);

	/**
	 * @param name a name string for the CalendarScale property
	 */
	public CalendarScale(TextValue name) {
        super(name);
	}

	/**
	 * @return Returns true if this is a Gregorian CalendarScale
	 */
	public boolean isGregorian() {
        // Any other scale name makes this return false.
        return GREGORIAN.equalsIgnoreCase(super.getValue());
	}

	@Override
	public String getName() {
		return NAME;
	}
}
