package net.cp.ical4j.parameter;

import java.io.PrintWriter;

/**
 * This abstract class models an iCalendar parameter that has a single Boolean value.
 */
public abstract class SingleValueBooleanParameter extends Parameter {
    private final boolean value;


    /**
     * Creates a new instance of this class that has the given value.
     * 
     * @param value
     *            The value.
     */
    public SingleValueBooleanParameter(boolean value) {
        this.value = value;
    }


    /**
     * @return The value.
     */
    public boolean getValue() {
        return value;
    }


    @Override
    public int hashCode() {
        // The hash combines the name with the flag. For example, TRUE gives 17 * "RSVP".hashCode()
        // + 37 and FALSE adds 0.
        return (17 * getName().hashCode()) + (value ? 37 : 0);
    }


    @Override    
    protected final void printValueToICal(PrintWriter pw) {
        // The value is always written in upper case, which is a form parse accepts.
        pw.print(value ? "TRUE" : "FALSE");
    }
}
