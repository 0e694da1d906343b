/*
 * Thrown by component factories when a property they need is absent; the readable name passed in,
 * such as "time zone id", feeds both the message and getPropertyName.
 */
package net.cp.ical4j.component;

public class RequiredPropertyMissingException extends ComponentException {
// --------------------------- CONSTRUCTORS ---------------------------

  public RequiredPropertyMissingException(String propertyName) {
    super("Missing required property [" + propertyName + "].");
    this.propertyName = propertyName;
  }

// ------------------------------ FIELDS ------------------------------

  private final String propertyName;

// --------------------- GETTER / SETTER METHODS ---------------------

  public String getPropertyName() {
    return propertyName;
  }
}
