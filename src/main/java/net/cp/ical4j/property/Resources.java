package net.cp.ical4j.property;

/**
 * Defines the iCalendar RESOURCES property.
 */
public final class Resources extends MultiValueAltRepLangTextProperty {
    /** The Property name. */
    private static final String NAME = "RESOURCES";

    /**
     * Defines a factory for creating RESOURCES properties.
     */
    public static final class Factory
            extends MultiValueAltRepLangTextProperty.Factory {
        /** @see net.cp.ical4j.property.MultiValueAltRepLangTextProperty.Factory#build() */
        protected MultiValueTextProperty build() {
            return new Resources();
        }

        /** @see net.cp.ical4j.property.ICalPropertyFactory#getName() */
        public String getName() {
            return NAME;
        }
    }

    /**
     * @see net.cp.ical4j.property.Property#getName()
     */
    public String getName() {
        return NAME;
    }

}
