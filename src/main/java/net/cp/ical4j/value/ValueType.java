package net.cp.ical4j.value;

/**
 * <p>
 * Base interface from which all models representing values of
 * iCalendar properties must extend.
 * </p>
 */
public interface ValueType {
}
