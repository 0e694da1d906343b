/*
 * Represents the CATEGORIES property, a multi-valued text property with language support; its
 * factory supplies the name and a new Categories built with no value.
 */
package net.cp.ical4j.property;

/**
 * Defines a Categories property.
 */
public final class Categories extends MultiValueLangTextProperty {

	private static final String NAME = "CATEGORIES";
	
    public static final class Factory extends MultiValueLangTextProperty.Factory {

    	@Override
    	protected MultiValueTextProperty build() {
    		return new Categories();
    	}
    	
    	@Override
    	public String getName() {
    		return NAME;
    	}
    }
	
	@Override
	public String getName() {
		return NAME;
	}
}
