package net.cp.ical4j.component;

/**
 * ComponentException is thrown when a component cannot be built from its properties.
 */
public class ComponentException extends Exception {

    public ComponentException(String msg) {
        super(msg);
    }
}
