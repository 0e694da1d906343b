package net.cp.ical4j.property;

import net.cp.ical4j.value.RecurrenceRuleValue;

/**
 * <p>
 * Represents a recurrence rule property.
 * </p>
 *
*/
public final class RecurrenceRule extends SingleValueRecurrenceRuleProperty {
  /**
   * The factory and the property both return this name, so RRULE prints back under the name it was
   * parsed with.
   */
  private static final String NAME = "RRULE";

  /**
   * <p>
   * Allows the creation of <b>recurrence rule</b> objects.
   * </p>
  */
  public static final class Factory extends SingleValueRecurrenceRuleProperty.Factory {
    protected SingleValueRecurrenceRuleProperty build(RecurrenceRuleValue recurrenceRule) {
      // The rule value is passed on unchanged and no parameters are taken from the parsed line.
      return new RecurrenceRule(recurrenceRule);
    }

    public String getName() {
      return NAME;
    }
  }

  /**
   * <p>
   * Creates a <b>recurrence rule</b> property.
   * </p>
  */
  public RecurrenceRule(RecurrenceRuleValue recurrenceRule) {
    super(recurrenceRule);
  }

  public String getName() {
    return NAME;
  }
}
