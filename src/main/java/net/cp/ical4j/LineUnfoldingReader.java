package net.cp.ical4j;

import java.io.FilterReader;
import java.io.IOException;
import java.io.Reader;

/**
 * LineUnfoldingReader
 */
public final class LineUnfoldingReader extends FilterReader {

    /**
     * Start off in this state
     */
    private static final byte READ_CHAR = 0;

    /**
     * Read CR state
     */
    private static final byte READ_CR = 1;

    /**
     * Read LF state
     */
    private static final byte READ_LF = 2;

    /**
     * Read CRLF state
     */
    private static final byte READ_CR_LF = 3;

    /**
     * Read a character after a CR, LF, or CRLF
     */
    private static final byte READ_HELD_CHAR = 4;

    /**
     * Read a character after a CRLF and return a LF
     */
    private static final byte READ_CR_LF_HELD_CHAR = 5;

    /**
     * Carriage return character
     */
    private static final int CR = '\r';

    /**
     * Line feed character
     */
    private static final int LF = '\n';

    /**
     * Horizontal tabulation character
     */
    private static final int HT = '\t';

    /**
     * Space character
     */
    private static final int SP = ' ';

    /**
     * Starts in READ_CHAR; heldChar is only meaningful in the two held-char states.
     */
    private byte state = READ_CHAR;
    private int heldChar = -1;
    /**
     * Counts every line break consumed, including folded ones, so it follows physical input lines;
     * a CRLF counts once.
     */
    private int lineNumber = 1;
    private int columnNumber = 1;

    /**
     * Create a new Line Unfolding Reader by wrapping the specified reader
     * @param in the reader to wrap
     */
    public LineUnfoldingReader(Reader in) {

        super(in);
    }

    /**
     * Get the line number being read
     * @return the line number
     */
    public int getLineNumber() {
        return this.lineNumber;
    }

    /**
     * Get the column currently being read
     * @return the column
     */
    public int getColumnNumber() {
        return this.columnNumber;
    }

    /**
     * Read a single character.
     * @return The character read, or -1 if the end of the stream has been
     * reached
     * @throws  IOException  if an I/O error occurs
     */
    public int read() throws IOException {

        // The iCalendar spec says that CRLF followed by one
        // space or tab will unfold the text. This means CR, CRLF, and LF
        // without a following space or tab must remain.
        //
        // The reason for the complicated processing below is
        // that it is impossible to tell when CR or LF is followed by a space
        // or tab in one read. There is a need to hold a character that breaks
        // the CR, CRLF, or LF in order to determine if a space or tab follows.

        switch (this.state) {
            case READ_CHAR: {
                int c = this.in.read();

                switch (c) {
                    case -1: {
                        return c;
                    }
                    // Example: "A\r\n B" reads as "AB", while "A\r\nB" reads as "A", CR, LF, "B".
                    case CR: {
                        this.state = READ_CR;
                        this.lineNumber++;
                        this.columnNumber = 1;
                        return read();
                    }
                    // A bare LF followed by a space or tab is unfolded too. A bare CR is not: the
                    // following character is held and returned as it is.
                    case LF: {
                        this.state = READ_LF;
                        this.columnNumber = 1;
                        this.lineNumber++;
                        return read();
                    }
                    default: {
                        this.columnNumber++;
                        return c;
                    }
                }
            }
            case READ_CR: {
                int c = this.in.read();

                if (c == LF) {
                    this.state = READ_CR_LF;
                    // The LF of a CRLF does not advance the line count a second time.
                    return read();
                }
                else {
                    this.state = READ_HELD_CHAR;
                    // The held char may be -1, in which case READ_HELD_CHAR reports end of stream
                    // after the CR.
                    this.heldChar = c;
                    return CR;
                }
            }
            case READ_LF: {
                int c = this.in.read();

                if (c == SP || c == HT) {
                    // Space or tab character follows LF, so unfold the line
                    this.state = READ_CHAR;
                    // The space or tab is dropped along with the line break.
                    this.columnNumber++;
                    return read();
                }
                else {
                    this.state = READ_HELD_CHAR;
                    this.heldChar = c;
                    return LF;
                }
            }
            case READ_CR_LF: {
                int c = this.in.read();

                if (c == SP || c == HT) {
                    // Space or tab character follows, so unfold the line
                    this.state = READ_CHAR;
                    this.columnNumber++;
                    return read();
                }
                else {
                    this.state = READ_CR_LF_HELD_CHAR;
                    this.heldChar = c;
                    return CR;
                }
            }
            case READ_HELD_CHAR: {
                // Reset first so the default branch leaves the reader in READ_CHAR; the CR and LF
                // branches override it.
                this.state = READ_CHAR;

                switch (this.heldChar) {
                    case -1: {
                        return -1;
                    }
                    // A held CR or LF starts its own lookahead, so "\n\n x" reads as one LF
                    // followed by "x".
                    case CR: {
                        this.state = READ_CR;
                        this.lineNumber++;
                        this.columnNumber = 1;
                        return read();
                    }
                    case LF: {
                        this.state = READ_LF;
                        this.lineNumber++;
                        this.columnNumber = 1;
                        return read();
                    }
                    default: {
                        this.columnNumber++;
                        return this.heldChar;
                    }
                }
            }
            case READ_CR_LF_HELD_CHAR: {
                // Return the LF of the CRLF; the held char is handled next
                this.state = READ_HELD_CHAR;
                return LF;
            }
            default: {

                throw new IllegalStateException("Invalid state [" + this.state + "].");
            }
        }
    }

    /**
     * Read characters into an offset of the passed in array
     * @param cbuf the character array to read into
     * @param off the offset to start from
     * @param len the maximum number of characters to read
     * @return the number of characters read, or -1 if the end of the stream has been reached.
     * @throws  IOException  if an I/O error occurs
     */
    public int read(char[] cbuf, int off, int len) throws IOException {
    	
    	int counter = 0;

    	// Keeps calling read() until len chars are read or the stream ends, so it can block for
    	// more than is currently available.
    	for (int i=off; i<off + len; i++) {
    		int c = read();

    		if (c == -1) {
    			// Returns -1 only when nothing at all was read; a short read returns its count.
    			if (counter == 0) {
    				return -1;
    			}
    			break;
    		}

    		cbuf[i] = (char)c;
    		counter++;
    	}

        return counter;
    }
}
