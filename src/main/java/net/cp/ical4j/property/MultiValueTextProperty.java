/*
 * Holds an ordered list of text values for one property and prints them joined by commas. The
 * nested Factory splits the parsed text on commas with TextValue.parseDelimited. It then asks the
 * subclass for an empty property and adds each value in order. Printing fails when no value has
 * been added.
 */
package net.cp.ical4j.property;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.TextValue;

/**
 * Represents those properties which have one or more associated text values.
 */
public abstract class MultiValueTextProperty extends Property {
  /**
   * Insertion order is kept, and it is the order in which values are printed; null never gets in
   * because addValue rejects it.
   */
  private final Collection values = new LinkedList();

  public abstract static class Factory extends ICalPropertyFactory {
    protected Property build(Parameters parameters, String parsedString, CalendarParserContext parserContext) {
      TextValue[] values = TextValue.parseDelimited(parsedString, ',', parserContext);
      // The subclass returns a property with no values yet, so the loop below fills it in parse
      // order.
      MultiValueTextProperty property = build();
      
      for (int i=0; i < values.length; i++) {
        property.addValue(values[i]);
      }
      
      return property;
    }
    
    protected abstract MultiValueTextProperty build();
  }
  
  /**
   * Adds a single value.
   * @exception NullPointerException if the value parameter is null.
  */
  public void addValue(TextValue value) {
    if (value == null) {
      throw new NullPointerException("Cannot add null value.");
    }
    values.add(value);
  }
    
  public Iterator getAllValues() {
    return values.iterator();
  }

  public int getNumberOfValues() {
    return values.size();
  }

  public void removeAllValues() {
    values.clear();
  }

  protected void printValueToICal(PrintWriter pw) {
    int numberOfValues = getNumberOfValues();
    
    // An empty list is rejected rather than printing the name and colon with no value after them.
    if (numberOfValues == 0) {
      throw new IllegalStateException("Multi-value text property [" +
        getName() + "] must contain at least one value to be printed.");
    }

    int index = 1;
    for (Iterator iterator = getAllValues(); iterator.hasNext();) {
      pw.print(iterator.next().toString());
      // A comma goes only between values: with three values, indexes 1 and 2 are followed by a
      // comma and index 3 is not, giving "a,b,c".
      if (index < numberOfValues) {
        pw.print(',');
      }
      index++;
    }
  }
}
