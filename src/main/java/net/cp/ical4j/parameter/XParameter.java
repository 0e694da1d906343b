package net.cp.ical4j.parameter;

/**
 * This class models all parameter starting with X-.
 */
public final class XParameter extends MultiValueStringParameter {
    private final String name;


    /**
     * Creates a new instance of this class that has the given name and set of values.
     * 
     * @param name
     *            The name.
     * @param values
     *            The values.
     * @throws NullPointerException
     *             if the name is null
     */
    public XParameter(String name, String[] values) {
        super(values);
        // The name is checked only after super(values) runs, because the constructor call must
        // come first.
        if (name == null) {
            throw new NullPointerException("XParameter name cannot be null.");
        }
        this.name = name;
    }


    /**
     * Convenience constructor to create an instance of this class that has the given name and value.
     * 
     * @param name
     *            The name.
     * @param value
     *            The value.
     * @throws NullPointerException
     *             if the name is null
     */
    public XParameter(String name, String value) {
        // A single value is wrapped in a one-element array.
        this(name, new String[] { value });
    }


    /**
     * @return The name.
     */
    @Override    
    public String getName() {
        // The name is returned exactly as given; nothing here enforces the X- prefix or any case.
        return name;
    }
}
