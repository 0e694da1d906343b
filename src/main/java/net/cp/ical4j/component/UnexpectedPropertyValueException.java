/*
 * Component error whose message lists the expected values and the value received; none of the
 * three arguments is kept as a field.
 */
package net.cp.ical4j.component;

public class UnexpectedPropertyValueException extends ComponentException {
// --------------------------- CONSTRUCTORS ---------------------------

  public UnexpectedPropertyValueException(String propertyName, String propertyValue, String expectedValues) {
    super("Expecting " + propertyName + " value to be: " + expectedValues + " but got [" + propertyValue + "].");
  }
}
