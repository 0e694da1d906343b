package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.TextValue;

/**
 * Text property named CARID. It adds nothing beyond its name to SingleValueTextProperty.
 */
public class CarId extends SingleValueTextProperty {

	private static final String NAME = "CARID";
	
	public static final class Factory extends SingleValueTextProperty.Factory {
		
		@Override
		protected SingleValueTextProperty build(TextValue value, CalendarParserContext parserContext) {
			// The parser context is not used. The parsed text goes straight to the constructor.
			return new CarId(value);
		}

		@Override
		public String getName() {
			return NAME;
		}
		
	}
	
	/**
	 * Constructs a rfc2445 CAR-ID property with the supplied value.
	 * @param text containing the value 
	 */
	public CarId(TextValue text) {
            super(text);


	}

	/* (non-Javadoc)
	 * @see net.cp.ical4j.property.Property#getName()
	 */
	public String getName() {
		return NAME;
	}
}
