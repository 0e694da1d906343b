package net.cp.ical4j.property;

import java.io.PrintWriter;
import java.util.StringTokenizer;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.parameter.Language;
import net.cp.ical4j.value.TextValue;

/**
 * Defines the iCalendar REQUEST-STATUS property.
 */
public final class RequestStatus extends Property {
    /** The Property name. */
    private static final String NAME = "REQUEST-STATUS";

    /**
     * Defines a factory for creating REQUEST-STATUS properties.
     */
    public static final class Factory extends ICalPropertyFactory {
        /** @see net.cp.ical4j.property.ICalPropertyFactory#getName() */
        public String getName() {
            return NAME;
        }

        /**
         * @see net.cp.ical4j.property.ICalPropertyFactory#build(net.cp.ical4j.property.Parameters,
         * java.lang.String,
         * net.cp.ical4j.CalendarParserContext)
         */
        protected Property build(Parameters parameters, String value,
                                 CalendarParserContext parserContext) {
            TextValue[] values = TextValue.parseDelimited(value, ';', parserContext);

            // The REQUEST-STATUS value is defined as:
            //
            // <status-code> ";" <status-description> [";" <extra-data>]
            //
            // so must have either 2 or 3 ';' separated sub-values, but no
            // more/less.
            if ((values.length < 2) || (values.length > 3)) {
                throw new IllegalArgumentException("Request status ["
                        + value + "] is not in the required <status-code>;"
                        + "<status-description>[;<extra-data>]" + " format.");
            }

            RequestStatus p = new RequestStatus(
                    RequestStatus.StatusCode.parse(values[0].asString()),
                    values[1], values.length == 3 ? values[2] : null);
            p.setLanguage(
                    (Language) parameters.removeRegularParameter(Language.class));

            return p;
        }
    }

    /** The status-code component */
    private StatusCode statusCode = null;

    /** The status-description component */
    private TextValue statusDescription = null;

    /** The extra-data component */
    private TextValue extraData = null;

    /** The LANGUAGE property parameter value */
    private Language language = null;

    /**
     * Initializes a new instance of RequestStatus.
     *
     * @param statusCode The status code of this request status value.
     * @param statusDescription The status description of this request status
     *          value.
     * @param extraData The extra data (if any) of this request status value.
     * @throws NullPointerException if the status code or status description is
     *          null.
     */
    public RequestStatus(StatusCode statusCode, TextValue statusDescription,
                         TextValue extraData) {
        setStatusCode(statusCode);
        setStatusDescription(statusDescription);
        setExtraData(extraData);
    }

    /**
     * Initializes a new instance of RequestStatus.
     *
     * @param statusCode The status code of this request status value.
     * @param statusDescription The status description of this request status
     *          value.
     * @throws NullPointerException if the status code or status description is
     *          null.
     */
    public RequestStatus(StatusCode statusCode, TextValue statusDescription) {
        this(statusCode, statusDescription, null);
    }

    /**
     * Sets the status-code component for this property.
     *
     * @param statusCode The status code.
     * @throws NullPointerException if statusCode is null.
     */
    public void setStatusCode(StatusCode statusCode) {
        if (statusCode == null) {
            throw new NullPointerException("Status code cannot be null.");
        }

        this.statusCode = statusCode;
    }

    /**
     * Sets the status-description component for this property.
     *
     * @param statusDescription The status description.
     * @throws NullPointerException if statusDescription is null.
     */
    public void setStatusDescription(TextValue statusDescription) {
        if (statusDescription == null) {
            throw new NullPointerException("Status description cannot be null.");
        }

        this.statusDescription = statusDescription;
    }

    /**
     * Sets the extra-data component for this property.
     *
     * @param extraData The extra data or null.
     */
    public void setExtraData(TextValue extraData) {
        this.extraData = extraData;
    }

    /**
     * Returns the status-code component for this property.
     *
     * @return StatusCode
     */
    public StatusCode getStatusCode() {
        return statusCode;
    }

    /**
     * Returns the status-description component for this property.
     *
     * @return TextValue
     */
    public TextValue getStatusDescription() {
        return statusDescription;
    }

    /**
     * Returns the extra-data component for this property or null if
     * not specified.
     *
     * @return TextValue
     */
    public TextValue getExtraData() {
        return extraData;
    }

    /**
     * @see net.cp.ical4j.property.Property#getName()
     */
    public String getName() {
        return NAME;
    }

    /**
     * Returns the LANGUAGE property parameter value.
     *
     * @return Language or null if not defined.
     */
    public Language getLanguage() {
        return language;
    }

    /**
     * Sets the LANGUAGE property parameter value.
     *
     * @param language The LANGUAGE property parameter to set.
     */
    public void setLanguage(Language language) {
        this.language = language;
    }

    /**
     * @see net.cp.ical4j.property.Property#printParametersToICal(
     *java.io.PrintWriter)
     */
    protected void printParametersToICal(PrintWriter pw) {
        // Print any common parameters first
        super.printParametersToICal(pw);

        // Print any property specific parameters
        super.printParameterToICal(language, pw);
    }

    /**
     * @see net.cp.ical4j.property.Property#printValueToICal(
     *java.io.PrintWriter)
     */
    protected void printValueToICal(PrintWriter pw) {
        pw.print(statusCode.toString());
        pw.print(';');
        pw.print(statusDescription.toString());

        if (extraData != null) {
            pw.print(';');
            pw.print(extraData.toString());
        }
    }

    /**
     * Defines a status code value.
     */
    public static final class StatusCode implements Comparable {
        /** The values which make up this status value */
        private final int[] codes;

        /**
         * Parses a status code from its string form.
         *
         * @param statusCodeString A string representing a status code the
         *          format of which must be in the same format as returned by
         *          the toString method. No range checking is performed.
         */
        public static StatusCode parse(String statusCodeString) {
            StringTokenizer st = new StringTokenizer(statusCodeString, ".");
            int[] codes = new int[st.countTokens()];

            for (int i = 0; st.hasMoreTokens(); i++) {
                codes[i] =
                        Integer.parseInt(st.nextToken());
            }

            return new StatusCode(codes);
        }

        /**
         * Defines the initial status values from which this object is to be
         * created.
         *
         * @param codes An integer array of status values i.e. {3, 1} for
         *          3.1.
         */
        public StatusCode(int[] codes) {
            this.codes = new int[codes.length];
            System.arraycopy(codes, 0, this.codes, 0, codes.length);
        }

        /**
         * Returns the number of status codes for this status code object.
         *
         * @return int
         */
        public int getNumberOfCodes() {
            return codes.length;
        }

        /**
         * Returns the status code at the specified position in this status code
         * array.
         *
         * @param position Index of code to return.
         * @return int
         */
        public int getCode(int position) {
            return codes[position];
        }

        /**
         * @see java.lang.Object#toString()
         */
        public String toString() {
            StringBuffer out = new StringBuffer();

            for (int i = 0; i < codes.length; i++) {
                out.append(codes[i]);

                if ((i + 1) < codes.length) {
                    out.append('.');
                }
            }

            return out.toString();
        }

        /**
         * @see java.lang.Object#hashCode()
         */
        public int hashCode() {
            int result = 17;

            for (int i = 0; i < codes.length; i++) {
                result = (result * 37) + codes[i];
            }

            return result;
        }

        /**
         * Indicates whether some other object is "equal to" this one.
         *
         * @see java.lang.Object#equals(java.lang.Object)
         */
        public boolean equals(Object o) {
            // are we comparing the same object
            if (o == this) {
                return true;
            }

            // is the object an instance of StatusCode ?
            if (o instanceof StatusCode) {
                StatusCode sc = (StatusCode) o;

                // are the arrays the same length ?
                if (sc.getNumberOfCodes() == codes.length) {
                    // compare each code in turn
                    for (int i = 0; i < codes.length; i++) {
                        if (sc.getCode(i) != codes[i]) {
                            return false;
                        }
                    }

                    return true;
                } else {
                    return false;
                }
            } else { // no - ok we can't be equal then.
                return false;
            }
        }

        /**
         * Compares this object with the specified object for order.  Returns a
         * negative integer, zero, or a positive integer as this object is less
         * than, equal to, or greater than the specified object.<p>
         *
         * The implementor must ensure
         * <tt>sgn(x.compareTo(y)) == -sgn(y.compareTo(x))</tt> for all
         * <tt>x</tt> and <tt>y</tt>.  (This implies that
         * <tt>x.compareTo(y)</tt> must throw an exception iff
         * <tt>y.compareTo(x)</tt> throws an exception.)<p>
         *
         * The implementor must also ensure that the relation is transitive:
         * <tt>(x.compareTo(y)&gt;0 &amp;&amp; y.compareTo(z)&gt;0)</tt> implies
         * <tt>x.compareTo(z)&gt;0</tt>.<p>
         *
         * Finally, the implementer must ensure that
         * <tt>x.compareTo(y)==0</tt> implies that <tt>sgn(x.compareTo(z)) ==
         * sgn(y.compareTo(z))</tt>, for all <tt>z</tt>.
         */
        public int compareTo(Object o) {
            // are we comparing the same object ?
            if (o == this) {
                return 0;
            }

            StatusCode sc = (StatusCode) o;
            int max = Math.min(sc.getNumberOfCodes(), codes.length);

            // compare each code in turn
            for (int i = 0; i < max; i++) {
                int diff = codes[i] - sc.getCode(i);

                if (diff != 0) {
                    return diff;
                }
            }

            return codes.length - sc.getNumberOfCodes();
        }

    }
}
