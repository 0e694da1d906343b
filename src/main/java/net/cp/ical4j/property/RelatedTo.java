/*
 * Defines the RELATED-TO text property with an optional relationship type parameter. The factory
 * lets the parent text factory build the property, then removes that parameter from the parsed set
 * and attaches it. Printing appends it after the x-parameters.
 */
package net.cp.ical4j.property;

import java.io.PrintWriter;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.parameter.RelationshipType;
import net.cp.ical4j.value.TextValue;

/**
 * <p>
 * Represents a related-to property.
 * </p>
 *
*/
public final class RelatedTo extends SingleValueTextProperty {
  private static final String NAME = "RELATED-TO";

  /**
   * <p>
   * Allows the creation of <b>related-to</b> objects.
   * </p>
  */
  public static final class Factory extends SingleValueTextProperty.Factory {
    protected Property build(Parameters parameters, String parsedString, CalendarParserContext parserContext) {
      // The cast holds when the parent factory creates the property through the build overload
      // below, which returns a RelatedTo.
      RelatedTo property = (RelatedTo) super.build(parameters, parsedString, parserContext);
      property.setRelationshipType((RelationshipType)
        parameters.removeRegularParameter(RelationshipType.class));
      return property;
    }

    protected SingleValueTextProperty build(TextValue value, CalendarParserContext parserContext) {
      return new RelatedTo(value);
    }

    public String getName() {
      return NAME;
    }
  }

  /**
   * Null when no relationship type was parsed or set; nothing is printed for it then.
   */
  private RelationshipType relationshipType = null;

  /**
   * <p>
   * Creates a <b>related-to</b> property.
   * </p>
  */
  public RelatedTo(TextValue value) {
    super(value);
  }

  public String getName() {
    return NAME;
  }

  public RelationshipType getRelationshipType() {
    return relationshipType;
  }

  public void setRelationshipType(RelationshipType type) {
    relationshipType = type;
  }

  protected void printParametersToICal(PrintWriter pw) {
    super.printParametersToICal(pw);
    // The relationship type is printed after the x-parameters.
    super.printParameterToICal(relationshipType, pw);
  }
}
