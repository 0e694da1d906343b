/*
 * Base for parameters holding one or more strings, stored in a private copy and printed as a
 * quoted, comma-separated list.
 */
package net.cp.ical4j.parameter;

import java.io.PrintWriter;

public abstract class MultiValueStringParameter extends Parameter {
    private final String[] values;

    public MultiValueStringParameter(String value) {
        this(new String[] {value});
    }

    /**
     * The array is copied before its elements are checked, so later changes to the caller's array
     * cannot alter or bypass the validated values. A null array, an empty array or any null
     * element is rejected.
     */
    public MultiValueStringParameter(String[] values) {
        if (values == null) {
            throw new NullPointerException("Parameter values cannot be null.");
        }
        if (values.length < 1) {
            throw new IllegalArgumentException("At least one value has to be specified.");
        }
        this.values = new String[values.length];
        System.arraycopy(values, 0, this.values, 0, values.length);
        for (int i = 0; i < this.values.length; i++) {
            if (this.values[i] == null) {
                throw new NullPointerException("Parameter value ["
                                               + i
                                               + "] cannot be null.");
            }
        }
    }

    public final String getValue(int index) {
        return values[index];
    }

    public final int getNumberOfValues() {
        return values.length;
    }

    /**
     * For values {"a", "b"} this prints "a","b" with no trailing comma.
     */
    protected final void printValueToICal(PrintWriter pw) {
        final int n = values.length;
        for (int i = 0; i < n; i++) {
            pw.print('\"');
            pw.print(values[i]);
            pw.print('\"');
            if ((i + 1) < n) {
                pw.print(',');
            }
        }
    }
}
