package net.cp.ical4j.property;

import net.cp.ical4j.value.IntegerValue;

/**
 * <p>
 * Represents a repeat count property.
 * </p>
 *
*/
public final class RepeatCount extends SingleValueIntProperty {
  /**
   * The factory and the property both return this name, so REPEAT prints back under the name it
   * was parsed with.
   */
  private static final String NAME = "REPEAT";

  /**
   * <p>
   * Allows the creation of <b>repeat count</b> objects.
   * </p>
  */
  public static final class Factory extends SingleValueIntProperty.Factory {
    protected SingleValueIntProperty build(IntegerValue value) {
      return new RepeatCount(value);
    }

    public String getName() {
      return NAME;
    }
  }

  /**
   * Creates a repeat count property.
   * @param repeatCount non-negative integer count
  */
  public RepeatCount(IntegerValue repeatCount) {
    super(repeatCount);
  }

  /**
   * Only a lower bound of 0 is given here. Unlike PercentComplete and Priority, no upper bound is
   * overridden.
   */
  protected int getMinAllowedValue() {
    return 0;
  }

  public String getName() {
    return NAME;
  }
}
