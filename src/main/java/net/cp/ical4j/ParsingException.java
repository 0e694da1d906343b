/*
 * Exception whose message is prefixed with a context path that grows outward as callers add
 * context.
 */
package net.cp.ical4j;

public class ParsingException extends Exception {

    private StringBuffer context;


    public ParsingException(String msg, String context, Throwable cause) {
        super(msg, cause);
        this.context = new StringBuffer(context);
    }

    public ParsingException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public ParsingException(String msg) {
        super(msg);
    }

    public ParsingException(String msg, String context) {
        super(msg);
        this.context = new StringBuffer(context);
    }

    public void addContext(String context) {
        if (this.context == null) {
            this.context = new StringBuffer(context);
        } else {
            this.context.insert(0, "->");
            this.context.insert(0, context);
        }
    }

    public String getContext() {
        return context == null ? null : context.toString();
    }

    public String getMessage() {
        return context == null ?
                super.getMessage() :
                context.toString() + ": " + super.getMessage();
    }
}
