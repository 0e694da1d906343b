package net.cp.ical4j.value;

import junit.framework.TestCase;

/**
 * Checks that URI values and calendar user addresses sort in ascending order, as a.example before
 * b.example and alice before bob.
 */
public class URIValueTest extends TestCase {

    public void testCompareToOrdersAscending() {
        assertTrue(URIValue.parse("http://a.example.com/").compareTo(URIValue.parse("http://b.example.com/")) < 0);
        assertTrue(CalendarUserAddressValue.parse("mailto:alice@example.com")
                .compareTo(CalendarUserAddressValue.parse("mailto:bob@example.com")) < 0);
    }
}
