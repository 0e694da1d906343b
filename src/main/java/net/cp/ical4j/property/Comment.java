/*
 * Represents the COMMENT property: a single text value with the alternate-representation and
 * language handling of its superclass, built by the nested factory.
 */
package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.TextValue;

/**
 * Defines a Comment property.
 */
public final class Comment extends SingleValueAltRepLangTextProperty {

	private static final String NAME = "COMMENT";

    public static final class Factory extends SingleValueAltRepLangTextProperty.Factory {

		/**
		 * Wraps the already parsed text value in a Comment; the parser context is not used here.
		 */
		@Override
		protected SingleValueTextProperty build(TextValue value, CalendarParserContext parserContext) {
			return new Comment(value);
		}

		@Override
    	public String getName() {
    		return NAME;
    	}
    }
	
	/**
	 * @param text a text description for the Comment property
	 */
	public Comment(TextValue text) {
		super(text);
	}
	
	@Override
	public String getName() {
		return NAME;
	}
}
