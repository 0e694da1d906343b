/*
 * Checks that both version classes print their banner when main receives -version. Each main is
 * called by reflection, so the class is found by name at run time.
 */
package net.cp.ical4j;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import junit.framework.TestCase;

public class VersionTest extends TestCase {

    private static String run(String className) throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            // The target is null because main is static. The String array is wrapped in an Object
            // array so that it arrives as the single argument.
            Class.forName(className).getMethod("main", new Class[] {String[].class})
                    .invoke(null, new Object[] {new String[] {"-version"}});
        } finally {
            System.setOut(stdout);
        }
        return out.toString();
    }

    public void testICalJarPrintsItsVersion() throws Exception {
        assertTrue(run("net.cp.ical4j.ICalJarVersion").indexOf("Calendar Server API:  Version") >= 0);
    }

    public void testCapJarPrintsItsVersion() throws Exception {
        assertTrue(run("net.cp.ical4j.CapJarVersion").indexOf("Calendar Server API:  Version") >= 0);
    }
}
