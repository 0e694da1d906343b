package net.cp.ical4j.component;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;
import java.util.Iterator;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.ICalPrintable;
import net.cp.ical4j.ToolBox;
import net.cp.ical4j.property.Begin;
import net.cp.ical4j.property.End;
import net.cp.ical4j.property.Property;
import net.cp.ical4j.property.XProperty;
import net.cp.ical4j.value.TextValue;

/**
 * Component is the abstract base class for all component class (calendar, event, etc ...).
 * A component can have zero or more properties.
 */
public abstract class Component extends ICalPrintable {

    /**
     * Stays null until the first X-property is added through ToolBox.add.
     */
    private Collection xpropertyCollection = null;

    private CalendarParserContext parserContext;

    /**
     * Add the xproperty (should be an XProperty).
     *
     * @param xproperty
     */
    public void addXProperty(final XProperty xproperty) {
        xpropertyCollection = ToolBox.add(xpropertyCollection, xproperty);
    }

    /**
     * Retrieve the collection of all the XProperties.
     */
    public Iterator getAllXProperties() {
        return ToolBox.getIterator(xpropertyCollection);
    }

    /**
     * Remove all the XProperties.
     *
     * @see net.cp.ical4j.property.Property
     */
    public void removeAllXProperties() {
        ToolBox.clear(xpropertyCollection);
    }

    /**
     * Retrieve the number of XProperties in the collection.
     */
    public int getNumberOfXProperties() {
        return ToolBox.getSize(xpropertyCollection);
    }

    /**
     * Used for both the BEGIN and END lines, so the two always carry the same name.
     */
    public abstract String getName();

    /**
     * Print out the ICalendar data to the outputstream.
     *
     */
    public void printToICal(PrintWriter stream) {
        // Output order is fixed: BEGIN, then the subclass internals, then X-properties, then END.
        // Subclasses add their lines only through printInternalsToICal, so they always land
        // between BEGIN and END.
        new Begin(TextValue.parse(getName(), null)).printToICal(stream);
        printInternalsToICal(stream);

        for (Iterator xprops = getAllXProperties(); xprops.hasNext();) {
            ((Property) xprops.next()).printToICal(stream);
        }

        new End(TextValue.parse(getName(), null)).printToICal(stream);
    }

    /**
     * Hook for subclasses. The default prints nothing, so a bare component prints only BEGIN, its
     * X-properties and END.
     */
    protected void printInternalsToICal(PrintWriter stream) {
    }

    public String toString() {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        printToICal(pw);
        // Flushes so everything written through the PrintWriter is in the StringWriter before it
        // is read.
        pw.flush();
        return sw.toString();
    }

    protected final CalendarParserContext getParserContext() {
        return parserContext;
    }

    protected final void setParserContext(CalendarParserContext parserContext) {
        this.parserContext = parserContext;
    }
}
