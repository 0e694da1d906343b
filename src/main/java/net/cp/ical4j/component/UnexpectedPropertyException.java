/*
 * Component error naming a property that should not appear; the name is both written into the
 * message and kept for getPropertyName.
 */
package net.cp.ical4j.component;

public class UnexpectedPropertyException extends ComponentException {
// --------------------------- CONSTRUCTORS ---------------------------

  public UnexpectedPropertyException(String propertyName) {
    super("Property [" + propertyName + "] is unexpected.");
    this.propertyName = propertyName;
  }

// ------------------------------ FIELDS ------------------------------

  private final String propertyName;

// --------------------- GETTER / SETTER METHODS ---------------------

  public String getPropertyName() {
    return propertyName;
  }
}
