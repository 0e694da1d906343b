package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.TextValue;

/**
 * Text property named DENY. It adds nothing beyond its name to SingleValueTextProperty.
 */
public class Deny extends SingleValueTextProperty {

	private static final String NAME = "DENY";
	
	public static final class Factory extends SingleValueTextProperty.Factory {
		
		/**
		 * The parser context is not used. The parsed text goes straight to the constructor.
		 */
		@Override
		protected SingleValueTextProperty build(TextValue value, CalendarParserContext parserContext) {
			return new Deny(value);
		}

		@Override
		public String getName() {
			return NAME;
		}
	}
	
	/**
	 * Constructs a rfc2445 DENY property with the supplied value.
	 * @param text a text value for this property 
	 */
	public Deny(TextValue text) {
            super(text);

	}

	/* (non-Javadoc)
	 * @see net.cp.ical4j.property.Property#getName()
	 */
	@Override
	public String getName() {
		return NAME;
	}

}
