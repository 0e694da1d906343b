/*
 * Checks that a smaller integer means a higher to-do priority: high is below normal, and normal is
 * below low.
 */
package net.cp.ical4j.property;

import junit.framework.TestCase;

public class PriorityTest extends TestCase {

    public void testTodoHighRanksAboveNormalAndLow() {
        assertTrue(Priority.TODO_HIGH.asInteger() < Priority.TODO_NORMAL.asInteger());
        assertTrue(Priority.TODO_NORMAL.asInteger() < Priority.TODO_LOW.asInteger());
    }
}
