/*
 * Checks that request-status codes compare part by part: a code sorts after any shorter code it
 * extends, and a higher leading number outranks any longer code.
 */
package net.cp.ical4j.property;

import junit.framework.TestCase;

import net.cp.ical4j.property.RequestStatus.StatusCode;

public class RequestStatusTest extends TestCase {

    public void testLongerStatusCodeSortsAfterItsPrefix() {
        StatusCode shorter = StatusCode.parse("2.0");
        StatusCode longer = StatusCode.parse("2.0.1");

        assertTrue(shorter.compareTo(longer) < 0);
        assertTrue(longer.compareTo(shorter) > 0);
        assertTrue(StatusCode.parse("3.1").compareTo(longer) > 0);
    }
}
