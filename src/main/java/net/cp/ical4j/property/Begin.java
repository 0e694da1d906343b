package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.TextValue;

/**
 * Defines a BEGIN property.
 */
public final class Begin extends ComponentMarkerProperty {

	private static final String NAME = "BEGIN";

	public static final class Factory extends SingleValueTextProperty.Factory {
		
		@Override
		public String getName() {
			return NAME;
		}
		
		@Override
		protected SingleValueTextProperty build(TextValue value, CalendarParserContext parserContext) {
			// Begin is a ComponentMarkerProperty, which is a SingleValueTextProperty, so the plain
			// text factory can build it.
			return new Begin(value);
		}		
	}
	
	/**
	 * @param name a component name to define for the BEGIN property
	 */
	public Begin(TextValue name) {
		// The value is the component name, e.g. "VEVENT" in BEGIN:VEVENT.
		super(name);
	}
	
	@Override
	public String getName() {
		return NAME;
	}
}
