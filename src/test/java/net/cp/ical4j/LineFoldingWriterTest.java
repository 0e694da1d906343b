/*
 * Runs LineFoldingWriter over a StringWriter and compares the folded output with hand-built
 * expectations for ASCII, two-octet and surrogate-pair text.
 */
package net.cp.ical4j;

import java.io.StringWriter;

import junit.framework.TestCase;

public class LineFoldingWriterTest extends TestCase {

    private static String fold(String text) throws Exception {
        StringWriter out = new StringWriter();
        LineFoldingWriter writer = new LineFoldingWriter(out);
        writer.write(text);
        // Closing the writer flushes it through to the StringWriter before the result is read.
        writer.close();
        return out.toString();
    }

    private static String repeat(char c, int n) {
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < n; i++) {
            out.append(c);
        }
        return out.toString();
    }

    public void testFoldsAfterSeventyFiveOctetsCountedFromTheLastLineBreak() throws Exception {
        String line75 = repeat('a', 75);

        // A line of exactly 75 octets is not folded, and a bare \n resets the count just as CRLF
        // does.
        assertEquals(line75 + "\r\n" + line75 + "\n", fold(line75 + "\r\n" + line75 + "\n"));
        // The 76th octet starts a continuation line made of CRLF, a space and the character.
        assertEquals(line75 + "\r\n b\r\n", fold(line75 + "b\r\n"));
        // The fold's leading space counts as one octet, so a continuation line holds 74 more
        // characters. Here 1 + 74 = 75, and c would be octet 76, so it folds again.
        assertEquals(line75 + "\r\n " + repeat('b', 74) + "\r\n c", fold(line75 + repeat('b', 74) + "c"));
    }

    public void testCountsUtf8OctetsAndNeverSplitsACharacter() throws Exception {
        // 37 two-octet characters are 74 octets: the 38th does not fit
        String e37 = repeat('\u00e9', 37);
        assertEquals(e37 + "\r\n \u00e9", fold(e37 + "\u00e9"));

        // a surrogate pair is four octets and stays whole
        String pair = "\ud83d\ude00";
        String a72 = repeat('a', 72);
        assertEquals(a72 + "\r\n " + pair, fold(a72 + pair));
    }
}
