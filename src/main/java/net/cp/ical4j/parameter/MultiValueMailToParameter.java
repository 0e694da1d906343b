/*
 * Narrows a URI list parameter to mailto addresses. Each constructor first lets the superclass
 * copy and null-check the URIs, so null input fails there with NullPointerException before any
 * scheme is checked.
 */
package net.cp.ical4j.parameter;

import java.net.URI;

public abstract class MultiValueMailToParameter
    extends MultiValueURIParameter {

    private static final String MAILTO_SCHEME = "mailto";

    public MultiValueMailToParameter(URI uri) {
        super(uri);
        checkScheme(uri, MAILTO_SCHEME);
    }

    public MultiValueMailToParameter(URI[] uris) {
        super(uris);
        checkScheme(uris, MAILTO_SCHEME);
    }

    private static void checkScheme(URI[] uris, String scheme) {
        for (int i = 0; i < uris.length; i++) {
            checkScheme(uris[i], scheme);
        }
    }

    private static void checkScheme(URI uri, String scheme) {
        // The scheme is compared case-insensitively, so "MAILTO:x" passes. A relative URI has a
        // null scheme, which fails the comparison and throws IllegalArgumentException.
        if (!scheme.equalsIgnoreCase(uri.getScheme())) {
            throw new IllegalArgumentException("Expecting URI with ["
                                               + scheme
                                               + "] scheme, but got ["
                                               + uri
                                               + "].");
        }
    }
}
