package net.cp.ical4j.parameter;

import java.util.Locale;

import junit.framework.TestCase;

public class CommonNameTest extends TestCase {

    public void testValuesEqualIgnoringCaseHashAlikeInATurkishLocale() {
        Locale locale = Locale.getDefault();
        // The default locale is changed for the test and restored in finally so other tests are
        // not affected.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            CommonName lower = new CommonName("Kim");
            CommonName upper = new CommonName("KIM");
            assertEquals(lower, upper);
            assertEquals(lower.hashCode(), upper.hashCode());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
