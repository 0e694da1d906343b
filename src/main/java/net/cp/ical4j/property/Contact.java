/*
 * Represents the CONTACT property: a single text value with the alternate-representation and
 * language handling of its superclass, built by the nested factory.
 */
package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.TextValue;

/**
 * Defines a Contact property.
 */
public final class Contact extends SingleValueAltRepLangTextProperty {

	private static final String NAME = "CONTACT";
	
    public static final class Factory extends SingleValueAltRepLangTextProperty.Factory {

		/**
		 * Wraps the already parsed text value in a Contact; the parser context is ignored.
		 */
		@Override
		protected SingleValueTextProperty build(TextValue value, CalendarParserContext parserContext) {
			return new Contact(value);
		}

		@Override
    	public String getName() {
    		return NAME;
    	}	
    }

	/**
	 * @param text a contact name
	 */
	public Contact(TextValue text) {
        super(text);
	}
    
	@Override
	public String getName() {
		return NAME;
	}
}
