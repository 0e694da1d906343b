package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.BooleanValue;

/**
 * Boolean property named DECREED. Value parsing and printing come from BooleanProperty.
 */
public class Decreed extends BooleanProperty {

	private static final String NAME = "DECREED";
	
	public static final class Factory extends BooleanProperty.Factory {

		/**
		 * The parser context is not used. The parsed boolean goes straight into the property.
		 */
		@Override
		protected BooleanProperty build(BooleanValue value, CalendarParserContext parserContext) {
			return new Decreed(value);
		}

		@Override
		public String getName() {
			return NAME;
		}
		
	}
	
	/**
	 * Constructs a new rfc2445 DECREED property of the specifed boolean value.
	 * @param value an ical4j boolean value for this property 
	 */
	public Decreed(BooleanValue value) {
            super(value);
	}

	/* (non-Javadoc)
	 * @see net.cp.ical4j.property.Property#getName()
	 */
	@Override
	protected String getName() {
		return NAME;
	}
}
