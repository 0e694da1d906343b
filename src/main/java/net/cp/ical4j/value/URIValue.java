package net.cp.ical4j.value;

import java.net.URI;

/**
 * <p>
 * A URI value.
 * </p>
 */
public final class URIValue implements ValueType {
    private final URI uri;
    
    /**
     * Creates an URI object for the specified schema string.
     * @param value the URI value to parse
     * @return a new <code>URIValue</code> for the specified value
     */
    public static URIValue parse(final String value) {
        // URI.create throws IllegalArgumentException when the string violates URI syntax.
        return new URIValue(URI.create(value));
    }
    
    /**
     * Constructor for URIValue.
     * @param uri the URI value to store
     */
    public URIValue(final URI uri) {
        if (uri == null) {
            throw new NullPointerException("URI cannot be null.");
        }
        this.uri = uri;
    }
    
    /**
     * <p>
     * Returns the URI value.
     * </p>
     * 
     * @return this string as a URI
     */
    public URI asURI() {
        return uri;
    }

    /* See Comparable#compareTo() */
    public int compareTo(final Object o) {
        // A non-URIValue argument throws ClassCastException.
        return (o == this) ? 0 : uri.compareTo(((URIValue) o).uri);
    }
    
    /* See Object#equals() */
    public boolean equals(final Object o) {
        return (o == this) ? true : 
            (o instanceof URIValue) ? ((URIValue) o).uri.equals(uri) : false;
    }
    
    /* See Object#hashCode() */
    public int hashCode() {
        // Derived from the URI's own hash, consistent with equals.
        return 37 * uri.hashCode();
    }
    
    /* See Object#toString() */
    public String toString() {
        // Non-ASCII characters are encoded in the returned string.
        return uri.toASCIIString();
    }
}
