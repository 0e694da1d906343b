/*
 * Collects parsed child components so that the factory of their parent can claim them by type.
 * Components are grouped by exact runtime class in a lazily created map of insertion-ordered
 * lists. X components are kept separately in a single collection of their own.
 */
package net.cp.ical4j.component;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import net.cp.ical4j.ToolBox;

public final class Components {

    private Map componentCollectionMap = null;
    private Collection xcomponentCollection = null;

    /**
     * XComponent instances skip the class map entirely. All other components are appended to the
     * list for their concrete class, so two VEvents end up in one list in arrival order.
     */
    public void addComponent(Component component) {
        if (component instanceof XComponent) {
            xcomponentCollection = ToolBox.add(xcomponentCollection, component);
        } else {
            Class key = component.getClass();
            if (componentCollectionMap == null) {
                componentCollectionMap = new HashMap();
            }

            Collection collection = (Collection) componentCollectionMap.get(key);
            if (collection == null) {
                collection = new LinkedList();
                componentCollectionMap.put(key, collection);
            }

            collection.add(component);
        }
    }

    public Iterator getAllXComponents() {
        return ToolBox.getIterator(xcomponentCollection);
    }

    public Iterator getAllComponentClasses() {
        // When nothing has been added, the map is still null and ToolBox is asked for an iterator
        // over null instead.
        return componentCollectionMap == null ? ToolBox.getIterator(null) : componentCollectionMap.keySet().iterator();
    }

    public boolean containsComponents(Class componentClass) {
        return componentCollectionMap == null ? false : componentCollectionMap.containsKey(componentClass);
    }

    public Iterator getComponents(Class componentClass) {
        return ToolBox.getIterator(componentCollectionMap == null ? null : (Collection) componentCollectionMap.get(componentClass));
    }

    /**
     * Removing the group detaches it from the map. After this call, containsComponents returns
     * false for that class and getComponents has no list to draw on.
     */
    public Iterator removeComponents(Class componentClass) {
        return ToolBox.getIterator(componentCollectionMap == null ? null : (Collection) componentCollectionMap.remove(componentClass));
    }
}
