package net.cp.ical4j.property;

import net.cp.ical4j.value.URIValue;

public class Csid extends SingleValueURIProperty {

	private static final String NAME = "CSID";
	
	/**
	 * URI handling is inherited. This factory only wraps the parsed URIValue in a Csid and
	 * supplies its name.
	 */
	public static final class Factory extends SingleValueURIProperty.Factory {

		@Override
		public String getName() {
			return NAME;
		}

		@Override
		protected SingleValueURIProperty build(URIValue uri) {
			return new Csid(uri);
		}
    }
	
	/**
	 * Constructs a rfc2445 CSID property with the supplied value.
	 * @param uri a uri value 
	 */
	public Csid(URIValue uri) {
            super(uri);
	}

	/* (non-Javadoc)
	 * @see net.cp.ical4j.property.Property#getName()
	 */
	@Override
	public String getName() {
		return NAME;
	}

}
