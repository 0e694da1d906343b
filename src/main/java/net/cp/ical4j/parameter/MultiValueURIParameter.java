/*
 * Base for parameters holding one or more URIs, copied into a private array on construction and
 * printed as quoted, comma-separated ASCII strings. Its nested Factory gives subclass factories
 * toURIs for turning parsed strings into URIs.
 */
package net.cp.ical4j.parameter;

import java.io.PrintWriter;
import java.net.URI;

public abstract class MultiValueURIParameter extends Parameter {
    private final URI[] uris;

    protected abstract static class Factory extends ICalParameterFactory {
        /**
         * URI.create throws IllegalArgumentException on a malformed string, so one bad value
         * aborts the whole conversion. The result has the same length and order as the input.
         */
        protected URI[] toURIs(String[] values) {
            final URI[] uris = new URI[values.length];
            for (int i = 0; i < values.length; i++) {
                uris[i] = URI.create(values[i]);
            }
            return uris;
        }
    }

    public MultiValueURIParameter(URI uri) {
        this(new URI[] {uri});
    }

    /**
     * Copying first and then null-checking the copy keeps the checked array independent of the
     * caller's.
     */
    public MultiValueURIParameter(URI[] uris) {
        if (uris == null) {
            throw new NullPointerException("Parameter URI values cannot be null.");
        }
        if (uris.length < 1) {
            throw new IllegalArgumentException("At least one URI value has to be specified.");
        }
        this.uris = new URI[uris.length];
        System.arraycopy(uris, 0, this.uris, 0, uris.length);
        for (int i = 0; i < this.uris.length; i++) {
            if (this.uris[i] == null) {
                throw new NullPointerException("Parameter URI ["
                                               + i
                                               + "] cannot be null.");
            }
        }
    }

    public final URI getURI(int index) {
        return uris[index];
    }

    public final int getNumberOfURIs() {
        return uris.length;
    }

    protected final void printValueToICal(PrintWriter pw) {
        final int n = uris.length;
        for (int i = 0; i < n; i++) {
            pw.print('\"');
            // toASCIIString escapes non-ASCII characters, so the output stays ASCII even for
            // internationalised URIs.
            pw.print(uris[i].toASCIIString());
            pw.print('\"');
            if ((i + 1) < n) {
                pw.print(',');
            }
        }
    }
}
