/*
 * Base for every property. It prints one content line through the final printToICal, which calls
 * getName, printParametersToICal and printValueToICal in that fixed order. X-parameters are kept
 * in a lazily created collection. The base parameter printer writes only these. Subclasses that
 * carry other parameters override it to append them. toString reuses the same printing, and a
 * parser context is stored for subclasses.
 */
package net.cp.ical4j.property;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;
import java.util.Iterator;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.ICalPrintable;
import net.cp.ical4j.ToolBox;
import net.cp.ical4j.parameter.Parameter;
import net.cp.ical4j.parameter.XParameter;

/**
 * <p>
 * Represents an icalendar property.
 * </p>
 *
*/
public abstract class Property extends ICalPrintable {
  /**
   * Stays null until the first addXParameter call, so the ToolBox helpers and the equality code
   * below are given a possibly null collection.
   */
  private Collection xparameterCollection = null;
  private CalendarParserContext parserContext;

  /**
   * Allows the addition extended property parameters.
  */
  public void addXParameter(XParameter xParameter) {
    xparameterCollection =
      ToolBox.add(xparameterCollection, xParameter);
  }

  public Iterator getAllXParameters() {
    return ToolBox.getIterator(xparameterCollection);
  }

  public int getNumberOfXParameters() {
    return ToolBox.getSize(xparameterCollection);
  }

  public void removeAllXParameters() {
    ToolBox.clear(xparameterCollection);
  }

  /**
   * Knows the name of the property.
  */
  protected abstract String getName();

  /**
   * Subclasses with their own parameters call this first and then print theirs, so x-parameters
   * come before them.
   */
  protected void printParametersToICal(PrintWriter pw) {
    for (Iterator iterator = getAllXParameters(); iterator.hasNext();) {
      ((Parameter) iterator.next()).printToICal(pw);
    }
  }

  protected void printParameterToICal(Parameter parameter, PrintWriter pw) {
    // Optional parameters are held as null when absent, so nothing is written for them.
    if (parameter != null) {
      parameter.printToICal(pw);
    }
  }

  protected abstract void printValueToICal(PrintWriter pw);

  /**
   * A property with no parameters prints its name, a colon, its value and then CRLF; the layout
   * cannot be changed because the method is final.
   */
  public final void printToICal(PrintWriter pw) {
    pw.print(getName());
    printParametersToICal(pw);
    pw.print(':');
    printValueToICal(pw);
    pw.print("\r\n");
  }

  public String toString() {
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    printToICal(pw);
    // The PrintWriter is flushed before reading the buffer so no written text is lost from the
    // returned string.
    pw.flush();
    return sw.toString();
  }

  protected boolean equalsXParameters(Property other) {
    // A null collection equals only another null one; an empty but created collection does not
    // equal null.
    return other.xparameterCollection == null ? xparameterCollection == null :
      other.xparameterCollection.equals(xparameterCollection);
  }

  protected int hashCodeXParameters() {
    return xparameterCollection == null ? 0 : xparameterCollection.hashCode();
  }

  protected final CalendarParserContext getParserContext() {
    return parserContext;
  }

  protected final void setParserContext(CalendarParserContext parserContext) {
    this.parserContext = parserContext;
  }
}
