package net.cp.ical4j.value;

import junit.framework.TestCase;

/**
 * Checks that comparison holds at the ends of int, where MIN_VALUE minus MAX_VALUE wraps round to
 * 1 and would give the wrong sign.
 */
public class IntegerValueTest extends TestCase {

    public void testCompareToOrdersValuesFarApart() {
        assertTrue(new IntegerValue(Integer.MIN_VALUE).compareTo(new IntegerValue(Integer.MAX_VALUE)) < 0);
        assertTrue(new IntegerValue(Integer.MAX_VALUE).compareTo(new IntegerValue(-1)) > 0);
    }
}
