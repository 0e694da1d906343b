package net.cp.ical4j.parameter;

import java.io.PrintWriter;
import java.util.Locale;

/**
 * This abstract class models an iCalendar parameter that has a single String value.
 */
public abstract class SingleValueStringParameter extends Parameter implements Comparable {
    private final String value;


    /**
     * Creates a new instance of this class that has the given value.
     * 
     * @param value
     *            The value.
     * @throws NullPointerException
     *             if the value is null
     */
    public SingleValueStringParameter(String value) {
        // Rejecting null here means getValue, hashCode, equals and compareTo never see a null
        // value.
        if (value == null) {
            throw new NullPointerException("Parameter value cannot be null.");
        }
        this.value = value;
    }


    /**
     * @return The value.
     */
    public String getValue() {
        return value;
    }


    @Override
    public int hashCode() {
        // The value is upper-cased with Locale.ROOT so values that differ only in case hash alike,
        // matching equals.
        return (17 * getName().hashCode()) + (getValue().toUpperCase(Locale.ROOT).hashCode() * 37);
    }


    @Override    
    public int compareTo(Object o) {
        if (o == this) {
            return 0;
        }
        // A non-matching type throws ClassCastException. A null argument passes the cast and then
        // fails on getName.
        SingleValueStringParameter svsp = (SingleValueStringParameter) o;
        int d = getName().compareTo(svsp.getName());
        // Parameters are ordered by exact name first and then by value ignoring case, consistent
        // with equals.
        return (d != 0) ? d : String.CASE_INSENSITIVE_ORDER.compare(getValue(), svsp.getValue());
    }


    @Override    
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        else if (o instanceof SingleValueStringParameter) {
            SingleValueStringParameter svsp = (SingleValueStringParameter) o;
            // The name must match exactly, but the value matches ignoring case.
            return getName().equals(svsp.getName()) && getValue().equalsIgnoreCase(svsp.getValue());
        }
        else {
            return false;
        }
    }


    @Override    
    protected final void printValueToICal(PrintWriter pw) {
        // Values containing a separator character are written in double quotes
        int len = value.length();
        for (int i = 0; i < len; ++i) {
            char ch = value.charAt(i);
            if ((ch == ';') || (ch == ':') || (ch == ',')) {
                pw.print('"');
                pw.print(value);
                pw.print('"');
                // The whole value is quoted once as soon as the first separator is found.
                // Otherwise it is written unchanged.
                return;
            }
        }
        pw.print(value);
    }
}
