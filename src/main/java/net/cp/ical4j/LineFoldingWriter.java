package net.cp.ical4j;

import java.io.FilterWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * LineFoldingWriter is the counterpart of the LineUnfoldingReader: it folds
 * every content line longer than 75 octets (RFC 2445 section 4.1) by inserting
 * a CRLF followed by a single space. Octets are those of the UTF-8 encoding and
 * are counted from the last line break; a character is never split.
 */
public final class LineFoldingWriter extends FilterWriter {

    /**
     * The maximum number of octets of a line, excluding the line break
     */
    private static final int MAX_LINE_OCTETS = 75;

    /**
     * The sequence inserted to fold a line
     */
    private static final String FOLD = "\r\n ";

    private int lineOctets = 0;

    /**
     * Create a new Line Folding Writer by wrapping the specified writer
     * @param out the writer to wrap
     */
    public LineFoldingWriter(Writer out) {

        super(out);
    }

    /**
     * Write a single character, folding the line before it if it would
     * make the line longer than 75 octets.
     * @param c the character to write
     * @throws  IOException  if an I/O error occurs
     */
    public void write(int c) throws IOException {

        if (c == '\r' || c == '\n') {
            this.lineOctets = 0;
        }
        else {
            // A low surrogate belongs to the high surrogate that counted
            // the four octets of the pair
            int octets = (c < 0x80) ? 1 : (c < 0x800) ? 2 :
                    Character.isHighSurrogate((char) c) ? 4 :
                    Character.isLowSurrogate((char) c) ? 0 : 3;

            if (this.lineOctets + octets > MAX_LINE_OCTETS) {
                this.out.write(FOLD);
                this.lineOctets = 1;
            }
            this.lineOctets += octets;
        }
        this.out.write(c);
    }

    /**
     * Write a portion of an array of characters.
     * @param cbuf the characters to write
     * @param off the offset to start from
     * @param len the number of characters to write
     * @throws  IOException  if an I/O error occurs
     */
    public void write(char[] cbuf, int off, int len) throws IOException {

        for (int i = off; i < off + len; i++) {
            write(cbuf[i]);
        }
    }

    /**
     * Write a portion of a string.
     * @param str the string to write
     * @param off the offset to start from
     * @param len the number of characters to write
     * @throws  IOException  if an I/O error occurs
     */
    public void write(String str, int off, int len) throws IOException {

        for (int i = off; i < off + len; i++) {
            write(str.charAt(i));
        }
    }
}
