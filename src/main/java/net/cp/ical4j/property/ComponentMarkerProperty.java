package net.cp.ical4j.property;

import net.cp.ical4j.value.TextValue;

/**
 * property that can be used to describe a component.
 */
public abstract class ComponentMarkerProperty extends SingleValueTextProperty {
    
    /**
     * @param componentName the name of the component to describe
     *                      must not be <code>null</code>
     */
    public ComponentMarkerProperty(TextValue componentName) {
        super(componentName);
    }

	/**
	 * @return the component name that this property describes.
	 */
	public String getComponentName() {
		// Returns the raw name, e.g. "VEVENT" for BEGIN:VEVENT. It assumes a value is set, as the
		// constructor requires a non-null name.
		return super.getValue().asString();
	}
}
