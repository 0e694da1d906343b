package net.cp.ical4j.property;

import net.cp.ical4j.value.IntegerValue;

/**
 * <p>
 * Represents a priority property.
 * </p>
 *
*/
public final class Priority extends SingleValueIntProperty {
  /**
   * The factory and the property both return this name.
   */
  private static final String NAME = "PRIORITY";

  /**
   * <p>
   * Allows the creation of <b>priority</b> objects.
   * </p>
  */
  public static final class Factory extends SingleValueIntProperty.Factory {
    protected SingleValueIntProperty build(IntegerValue value) {
      return new Priority(value);
    }

    public String getName() {
      return NAME;
    }
  }

  /**
   * 0 undefined value.
  */
  public static final IntegerValue UNDEFINED = new IntegerValue(0);

  /**
   * 1 highest priority.
  */
  public static final IntegerValue HIGHEST = new IntegerValue(1);

  /**
   * 9 lowest priority.
  */
  public static final IntegerValue LOWEST = new IntegerValue(9);

  /**
   * 7 low priority todo.
  */
  public static final IntegerValue TODO_LOW = new IntegerValue(7);

  /**
   * 1 high priority todo.
  */
  public static final IntegerValue TODO_HIGH = new IntegerValue(1);

  /**
   * 5 normal priority todo.
  */
  public static final IntegerValue TODO_NORMAL = new IntegerValue(5);

  /**
   * <p>
   * Creates a <b>priority</b> property.
   * </p>
  */
  public Priority(IntegerValue value) {
    super(value);
  }

  protected int getMinAllowedValue() {
    return 0;
  }

  /**
   * The upper bound 9 equals LOWEST, so the range reported to the superclass runs from 0 to 9.
   */
  protected int getMaxAllowedValue() {
    return 9;
  }

  public String getName() {
    return NAME;
  }
}
