/*
 * Defines the shared printing skeleton for parameters: printToICal writes ";NAME=" and delegates
 * the value to the subclass, and toString reuses it. Each parameter also carries the parser
 * context attached by ICalParameterFactory after parsing.
 */
package net.cp.ical4j.parameter;

import java.io.PrintWriter;
import java.io.StringWriter;

import net.cp.ical4j.CalendarParserContext;

/**
 * Represents a parameter appearing between the parameter name and the
 * ':' character in a content line in an iCalendar file.
 */
public abstract class Parameter {
    private CalendarParserContext parserContext;

    protected abstract String getName();

    protected abstract void printValueToICal(PrintWriter pw);

    public final void printToICal(PrintWriter pw) {
        pw.print(';');
        pw.print(getName());
        pw.print('=');
        printValueToICal(pw);
    }

    /**
     * For a MEMBER parameter with value "a" this returns ;MEMBER="a".
     */
    public String toString() {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        printToICal(pw);
        pw.flush();
        return sw.toString();
    }
 
    /**
     * Null until setParserContext has been called.
     */
    protected final CalendarParserContext getParserContext() {
        return parserContext;
    }

    protected final void setParserContext(CalendarParserContext parserContext) {
        this.parserContext = parserContext;
    }
}
