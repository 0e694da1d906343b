/*
 * Collects the properties read for one component until its factory claims them. X-properties go
 * into one collection, and all others are grouped in a map keyed by their exact runtime class,
 * created on first use. Factories take what they need with the remove methods, and the groups
 * still left are the ones ICalComponentFactory.build warns about.
 */
package net.cp.ical4j.component;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import net.cp.ical4j.ToolBox;
import net.cp.ical4j.property.Property;
import net.cp.ical4j.property.XProperty;

public final class Properties {
// ------------------------------ FIELDS ------------------------------

  private Map propertyCollectionMap = null;
  private Collection xpropertyCollection = null;

// -------------------------- OTHER METHODS --------------------------

  public void addProperty(Property property) {
    if (property instanceof XProperty) {
      xpropertyCollection = ToolBox.add(xpropertyCollection, property);
    }
    else {
      // Keyed by getClass(), so a subclass of a property type forms its own group and is not found
      // by the parent type's key.
      Class key = property.getClass();

      if (propertyCollectionMap == null) {
        propertyCollectionMap = new HashMap();
      }

      Collection collection = (Collection) propertyCollectionMap.get(key);
      if (collection == null) {
        // LinkedList keeps insertion order, which decides which duplicate removeSingleProperty
        // returns.
        collection = new LinkedList();
        propertyCollectionMap.put(key, collection);
      }
      collection.add(property);
    }
  }

  public Iterator getAllXProperties() {
    return ToolBox.getIterator(xpropertyCollection);
  }

  public Iterator getAllPropertiesClasses() {
    return (propertyCollectionMap == null) ?
        ToolBox.getIterator(null) :
        propertyCollectionMap.keySet().iterator();
  }

  public boolean containsProperties(Class propertyClass) {
    return ((propertyCollectionMap == null) ? false : propertyCollectionMap.containsKey(propertyClass));
  }

  public int getNumberOfProperties(Class propertyClass) {
    return (propertyCollectionMap == null) ?
        0 :
        ToolBox.getSize((Collection) propertyCollectionMap.get(propertyClass));
  }

  public Iterator getProperties(Class propertyClass) {
    return ToolBox.getIterator((propertyCollectionMap == null) ? null : (Collection) propertyCollectionMap.get(propertyClass));
  }

  public Iterator removeProperties(Class propertyClass) {
    return ToolBox.getIterator((propertyCollectionMap == null) ? null : (Collection) propertyCollectionMap.remove(propertyClass));
  }

  public Property removeSingleProperty(Class propertyClass) {
    // Removes the whole group: with two LastModified entries, the first added is returned and the
    // second is dropped too, not left to be warned about.
    Iterator iterator = removeProperties(propertyClass);
    return (iterator.hasNext()) ? (Property) iterator.next() : null;
  }
}
