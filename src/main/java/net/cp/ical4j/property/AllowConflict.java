package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.BooleanValue;

/**
 * Indicates if booking conflicts for the component are acceptable.
 */
public class AllowConflict extends BooleanProperty {

	private static final String NAME = "ALLOW-CONFLICT";
	
	/**
	 * ALLOW-CONFLICT factory.
	 */
	public static final class Factory extends BooleanProperty.Factory {

		@Override
		public String getName() {
			return NAME;
		}

		/**
		 * The value is already parsed when it arrives here. This property does not use the parser
		 * context.
		 */
		@Override
		protected BooleanProperty build(BooleanValue value, CalendarParserContext parserContext) {
			return new AllowConflict(value);
		}
	}
	
	/**
	 * @param value the boolean value for this property
	 */
	public AllowConflict(BooleanValue value) {
		super(value);
	}

	/* (non-Javadoc)
	 * @see net.cp.ical4j.property.Property#getName()
	 */
	@Override
	protected String getName() {
		// Must match the factory's name, so that parsed and hand-built properties agree.
		return NAME;
	}

}
