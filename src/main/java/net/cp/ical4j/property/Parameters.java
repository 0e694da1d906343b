/*
 * Collects the parameters parsed for one property before the property is built. Regular parameters
 * are keyed by their class, so each class appears at most once. X-parameters go into a separate
 * collection that accepts repeats. Property factories read or remove regular parameters by class.
 */
package net.cp.ical4j.property;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.cp.ical4j.ToolBox;
import net.cp.ical4j.parameter.Parameter;
import net.cp.ical4j.parameter.RSVPExpectation;
import net.cp.ical4j.parameter.XParameter;

/**
 * <p>
 * Maintains a collection of icalendar property parameters.
 * </p>
 *
*/
public final class Parameters {
  /**
   * Created only on the first regular parameter, so every reader checks for null and then behaves
   * as if the map were empty.
   */
  private Map parameterMap = null;
  /**
   * Grown through ToolBox.add, which returns the collection to store back, so it may start out
   * null.
   */
  private Collection xparameterCollection = null;

  public void addParameter(Parameter parameter) {
    // Allow RSVP expectation parameters to be discarded when present twice
    if ((parameter instanceof RSVPExpectation) && (parameterMap != null) &&
        (parameterMap.containsKey(parameter.getClass()))) {
      return;
    }

    if (parameter instanceof XParameter) {
      xparameterCollection =
        ToolBox.add(xparameterCollection, parameter);
      return;
    }

    if (parameterMap == null) {
      parameterMap = new HashMap();
    }
    // Keyed by the exact runtime class: adding two parameters of the same class fails, but two
    // different subclasses are both kept.
    if (parameterMap.containsKey(parameter.getClass())) {
      throw new IllegalArgumentException("Duplicate parameter [" + // NOI18N.
        parameterMap.get(parameter.getClass()) + "] and [" + parameter + "].");   // NOI18N.
    }
    parameterMap.put(parameter.getClass(), parameter);
  }

  public Iterator getAllXParameters() {
    return ToolBox.getIterator(xparameterCollection);
  }

  public Iterator getAllRegularParameters() {
    // With no map, an iterator over an empty result is returned instead of null.
    return parameterMap == null ? ToolBox.getIterator(null) : parameterMap.values().iterator();
  }

  public Parameter getRegularParameter(Class paramClass) {
    return parameterMap == null ? null : (Parameter) parameterMap.get(paramClass);
  }

  public boolean containsRegularParameter(Class paramClass) {
    return parameterMap == null ? false : parameterMap.containsKey(paramClass);
  }

  public Parameter removeRegularParameter(Class paramClass) {
    return parameterMap == null ? null : (Parameter) parameterMap.remove(paramClass);
  }
}
