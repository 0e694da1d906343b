/*
 * Runs Main.main on a temporary UTF-8 file that holds the same calendar twice, capturing standard
 * output. It checks that the calendars are printed with lines folded to 75 characters and that a
 * printed calendar still parses to the original.
 */
package net.cp.ical4j;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

import junit.framework.TestCase;

public class MainTest extends TestCase {

    public void testPrintsEachCalendarOfAFileWithFoldedLines() throws Exception {
        String description = "DESCRIPTION:A long description of the weekly planning meeting\\, much longer than "
                + "seventy-five octets: it must be folded.";
        String text = TestCalendars.calendar(new String[] {
            "BEGIN:VEVENT", "UID:evt-1", "DTSTAMP:20261210T120000Z", description, "END:VEVENT"});
        File file = File.createTempFile("main", ".ics");
        file.deleteOnExit();
        FileOutputStream in = new FileOutputStream(file);
        // Both copies are written back to back into one file.
        in.write((text + text).getBytes("UTF-8"));
        in.close();

        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // System.out is swapped for a UTF-8 capture and restored in the finally block, so later
        // tests print normally even if main throws.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            Main.main(new String[] {file.getPath()});
        } finally {
            System.setOut(stdout);
        }
        String printed = out.toString("UTF-8");

        // Splitting on each line of 45 hyphens must give three pieces, and the second and third
        // are then checked as calendars.
        String[] calendars = printed.split("-{45}\r?\n");
        assertEquals(3, calendars.length);
        String[] lines = calendars[1].split("\r\n");
        for (int i = 0; i < lines.length; i++) {
            // Character length stands in for octets here because this text is all ASCII.
            assertTrue(lines[i], lines[i].length() <= 75);
        }
        // The description is longer than 75 octets, so at least one fold must appear.
        assertTrue(calendars[1].indexOf("\r\n ") > 0);
        // Parsing the folded printout unfolds it back to the same calendar as the source text.
        assertEquals(TestCalendars.parse(text).toString(), TestCalendars.parse(calendars[2]).toString());
    }
}
