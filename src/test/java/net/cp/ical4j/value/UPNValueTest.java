package net.cp.ical4j.value;

import junit.framework.TestCase;

/**
 * Checks that a user principal name accepts every RFC 2822 atext character in its local part and
 * refuses other forms.
 */
public class UPNValueTest extends TestCase {

    public void testAcceptsEveryRfc2822AtextCharacter() {
        assertEquals("john+tag@example.com", UPNValue.parse("john+tag@example.com").getUPN());
        assertEquals("a*b!#$%&'-/=?^_`{|}~@example.com", UPNValue.parse("a*b!#$%&'-/=?^_`{|}~@example.com").getUPN());
    }

    public void testRefusesNonAtextAndASecondAt() {
        // In order: a space, parentheses, a second @, an empty domain, two dots in a row, and an
        // empty local part.
        String[] bad = {"john tag@example.com", "john(x)@example.com", "a@b@example.com", "john@",
            "john..doe@example.com", "@example.com"};
        for (int i = 0; i < bad.length; i++) {
            try {
                UPNValue.parse(bad[i]);
                fail("accepted [" + bad[i] + "]");
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
