package net.cp.ical4j.property;

import java.io.PrintWriter;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.URIValue;

public abstract class SingleValueURIProperty extends Property {
    /**
     * Defines a base abstract factory for creating SingleValueURIProperty
     * derived properties.
     */
    public static abstract class Factory extends ICalPropertyFactory {
        /**
         * @see net.cp.ical4j.property.ICalPropertyFactory#build(net.cp.ical4j.property.Parameters,
         * java.lang.String,
         * net.cp.ical4j.CalendarParserContext)
         */
        protected Property build(Parameters parameters, String value,
                                 CalendarParserContext parserContext) {
            return build(URIValue.parse(value));
        }

        /**
         * Creates a property using the specified uri value.
         *
         * @param uri The URI value to use.
         * @return Property
         */
        protected abstract SingleValueURIProperty build(URIValue uri);
    }

    /**
     * The URI value of this property.
     */
    private URIValue uri = null;

    /**
     * Initializes a new instance of SingleValueURIProperty.
     *
     * @param uri A string representing the URI value of this property.
     * @throws NullPointerException if uri is null.
     */
    public SingleValueURIProperty(URIValue uri) {
        setURI(uri);
    }

    /**
     * Returns the URI of this property.
     *
     * @return URIValue
     */
    public URIValue getURI() {
        return uri;
    }

    /**
     * Sets the URI of this property.
     *
     * @param uri The URI to set.
     * @throws NullPointerException if uri is null.
     */
    public void setURI(URIValue uri) {
        if (uri == null) {
            throw new NullPointerException("URI cannot be null.");
        }

        this.uri = uri;
    }

    /**
     * @see net.cp.ical4j.property.Property#printValueToICal(
     *java.io.PrintWriter)
     */
    protected void printValueToICal(PrintWriter pw) {
        pw.print(uri.toString());
    }
}
