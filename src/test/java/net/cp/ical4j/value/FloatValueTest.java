/*
 * Checks that a float value prints its decimal point even when the default locale writes decimals
 * with a comma.
 */
package net.cp.ical4j.value;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.Locale;

import junit.framework.TestCase;

public class FloatValueTest extends TestCase {

    public void testPrintsAPointWhateverTheDefaultLocale() throws Exception {
        Locale locale = Locale.getDefault();
        // The German locale uses a comma as its decimal separator.
        Locale.setDefault(Locale.GERMANY);
        try {
            // a class loader of its own, so that FloatValue is set up under the German locale
            ClassLoader loader = new URLClassLoader(new URL[] {
                FloatValue.class.getProtectionDomain().getCodeSource().getLocation()}, null);
            // Reflection is needed because the freshly loaded class is a different type from
            // FloatValue here.
            Object value = loader.loadClass(FloatValue.class.getName()).getMethod("parse", new Class[] {String.class})
                    .invoke(null, new Object[] {"37.386013"});
            assertEquals("37.386013", value.toString());
        } finally {
            // Restores the locale so later tests run under the usual one.
            Locale.setDefault(locale);
        }
    }
}
