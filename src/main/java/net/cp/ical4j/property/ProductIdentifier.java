package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.TextValue;

/**
 * <p>
 * Represents a production identifier property.
 * </p>
 *
*/
public final class ProductIdentifier extends SingleValueTextProperty {
  /**
   * The factory and the property both return this name, so PRODID prints back under the name it
   * was parsed with.
   */
  private static final String NAME = "PRODID";

  /**
   * <p>
   * Allows the creation of <b>product identifier</b> objects.
   * </p>
  */
  public static final class Factory extends SingleValueTextProperty.Factory {
    protected SingleValueTextProperty build(TextValue value, CalendarParserContext parserContext) {
      // The parser context is not used, and the text value is passed on unchanged.
      return new ProductIdentifier(value);
    }

    public String getName() {
      return NAME;
    }
  }

  /**
   * <p>
   * Creates a <b>product identifier</b> property.
   * </p>
   * @param value product identifier
  */
  public ProductIdentifier(TextValue value) {
    super(value);
  }

  public String getName() {
    return NAME;
  }
}
