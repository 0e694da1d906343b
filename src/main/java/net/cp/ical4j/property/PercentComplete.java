package net.cp.ical4j.property;

import net.cp.ical4j.value.IntegerValue;

/**
 * <p>
 * Represents a percent complete property.
 * </p>
 *
*/
public final class PercentComplete extends SingleValueIntProperty {
  /**
   * The factory and the property both return this name.
   */
  private static final String NAME = "PERCENT-COMPLETE";

  /**
   * <p>
   * Allows the creation of <b>percent complete</b> objects.
   * </p>
  */
  public static final class Factory extends SingleValueIntProperty.Factory {
    protected SingleValueIntProperty build(IntegerValue value) {
      return new PercentComplete(value);
    }

    public String getName() {
      return NAME;
    }
  }

  /**
   * Percent 0 value.
  */
  public static final IntegerValue NOT_STARTED = new IntegerValue(0);

  /**
   * Percent complete 100 value.
  */
  public static final IntegerValue COMPLETED = new IntegerValue(100);

  /**
   * <p>
   * Creates a <b>percent complete</b> property.
   * </p>
   * @param value integer 0-100 percentage complete
  */
  public PercentComplete(IntegerValue value) {
    super(value);
  }

  /**
   * Has started if not 0%
  */
  public boolean isStarted() {
    // Any value other than 0, such as 1 or 100, counts as started.
    return !super.getValue().equals(NOT_STARTED);
  }

  /**
   * Has completed if 100%
  */
  public boolean isCompleted() {
    return super.getValue().equals(COMPLETED);
  }

  /**
   * These bounds, 0 and 100, match NOT_STARTED and COMPLETED and are reported to the superclass.
   */
  protected int getMinAllowedValue() {
    return 0;
  }

  protected int getMaxAllowedValue() {
    return 100;
  }

  public String getName() {
    return NAME;
  }
}
