package net.cp.ical4j.value;

import java.io.ByteArrayOutputStream;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Arrays;

/*
 * This immutable class represents arbitrary binary data.
 *
 * This class represents the following iCalendar data value described in
 * RFC 2445 section 4.3.1:
 *    Binary
 */
public final class BinaryValue implements ValueType
{
    /**
     * Private copy owned by this instance and never handed out directly, which keeps the value
     * immutable.
     */
    private final byte[] data;

    /**
     * Parses a binary value string into an immutable
     * <code>BinaryValue</code> object.
     *
     * @param value  The value to parse.
     * @return  The parsed value.
     */
    public static BinaryValue parse(final String value)
    {
        try
        {
            // The stream skips characters outside the Base 64 alphabet, such as line breaks in
            // folded input, and stops at '='. A null value throws NullPointerException.
            final InputStream in = new Base64InputStream(new StringReader(value));
            final ByteArrayOutputStream out = new ByteArrayOutputStream(value.length()*4/3);
            for (int i = in.read(); i != -1; i = in.read())
                out.write(i);
            in.close();
            out.close();
            return new BinaryValue(out.toByteArray());
        }
        catch (IOException e)
        {
            // String readers and byte array streams raise no I/O errors while open, so this path
            // is not expected to run.
            throw new RuntimeException("Should never happen.", e);
        }
    }

    /**
     * Initalizes a binary value object.
     *
     * @param data  The data to copy into the binary value.
     */
    public BinaryValue(final byte[] data)
    {
        if (data == null)
            throw new NullPointerException("Data cannot be null.");
        // Copied so later changes to the caller's array cannot alter this value.
        this.data = new byte[data.length];
        System.arraycopy(data, 0, this.data, 0, data.length);
    }

    /**
     * Gets a copy of the data that this binary value represents.
     *
     * @return  The data.
     */
    public byte[] asByteArray()
    {
        // Returns a fresh copy for the same reason the constructor copies.
        final byte[] out = new byte[data.length];
        System.arraycopy(data, 0, out, 0, data.length);
        return out;
    }

    /**
     * Gets the length of the data that this binary value represents.
     *
     * @return  The number of bytes.
     */
    public int getLength()
    {
        return data.length;
    }

    /**
     * Gets the data byte from a specified index in the data that this binary
     * value represents.  The first byte is specified by index zero.
     *
     * @param index  The index of the byte.
     * @return  The data byte.
     * @throws IndexOutOfBoundsException  If a nonsensical index value is supplied.
     */
    public byte getByteAt(final int index)
    {
        return data[index];
    }

    /**
     * Content-based, matching equals. Each byte is sign-extended before it is mixed in.
     */
    public int hashCode()
    {
        int result = 17;
        for (int i = 0; i < data.length; i++)
            result = 37*result + (int) data[i];
        return result;
    }

    public boolean equals(final Object o)
    {
        if (o == this) return true;
        if (o instanceof BinaryValue)
            return Arrays.equals(data, ((BinaryValue) o).data);
        return false;
    }

    public String toString()
    {
        return toBase64(false);
    }

    /**
     * Writes out this binary value encoded as a Base 64 ASCII string.
     * The line folding flag is currently ignored.
     */
    public String toBase64(final boolean foldLines)
    {
        try
        {
            final StringWriter sw = new StringWriter();
            // Line breaking is disabled here whatever foldLines says, so the result is one
            // unbroken line.
            final Base64Writer b64w = new Base64Writer(sw, false);
            for (int i = 0; i < data.length; i++)
                b64w.write(data[i]);
            // close() emits the final partial group with '=' padding. Without it, up to two
            // trailing bytes would be lost.
            b64w.close();
            return sw.toString();
        }
        catch (IOException e)
        {
            throw new RuntimeException("Should never happen.", e);
        }
    }

    /*
     * A class that implements an input stream for reading data that is encoded
     * as a string of Base 64 data.
     */
    private static final class Base64InputStream extends InputStream
    {
        private final Reader in;
        private int cnt = 0;
        private int word = 0;

        public Base64InputStream(final Reader in)
        {
            this.in = in;
        }

        /**
         * Returns the 6-bit value of the next Base 64 character and skips any other character.
         * Returns -1 at end of input or on '='.
         */
        private int readOne() throws IOException
        {
            for (;;)
            {
                final int ch = in.read();
                if (ch < 0) return -1;
                if (ch >= 'A' && ch <= 'Z') return ch - 'A';
                if (ch >= 'a' && ch <= 'z') return ch - 'a' + 26;
                if (ch >= '0' && ch <= '9') return ch - '0' + 52;
                if (ch == '+') return 62;
                if (ch == '/') return 63;
                if (ch == '=') return -1;
            }
        }

        public int available() throws IOException
        {
            return cnt;
        }

        public int read() throws IOException
        {
            // Refill: gather up to four characters into one 24-bit group.
            if (cnt == 0)
            {
                word = 0;
                int chars = 0;
                for (int i = 0; i < 4; i++)
                {
                    final int ch = readOne();
                    if (ch < 0)
                    {
                        // Shifts a short group left as if the missing characters were zero, so the
                        // bytes still start at bit 16. Example: three characters give 18 bits,
                        // shifted by 6 to 24.
                        word <<= 6*(4 - i);
                        break;
                    }
                    ++chars;
                    word <<= 6;
                    word += ch;
                }
                // Two characters carry one whole byte, three carry two and four carry three. Zero
                // or one character is treated as end of data.
                switch (chars)
                {
                    case 2: cnt = 1; break;
                    case 3: cnt = 2; break;
                    case 4: cnt = 3; break;
                    default: return -1;
                }
            }
            // Takes the top byte of the 24-bit group, then shifts the next byte up into place.
            final int b = (word >>> 16) & 0xFF;
            word <<= 8;
            --cnt;
            return b;
        }
    }

    /*
     * A filter writer that writes out data as a string of Base 64 data,
     * following the Base 64 rules of RFC 2045.
     */
    private static final class Base64Writer extends FilterWriter
    {
        private static final int PAD = 64;
        private static final int BREAK_LINE_CHAR = 10;
        private static final int MAX_LINE_LENGTH = 76; // rfc2045

        private int cnt = 0;
        private int word = 0;
        private int column = 0;

        public Base64Writer(final Writer out, final boolean breakLines)
        {
            super(out);
            // A column of -1 turns off line breaking in output(), so breakLines has no effect.
            this.column = -1;
        }

        /**
         * Only the low 8 bits of b are used. Every third byte emits four characters.
         */
        public void write(final int b) throws IOException
        {
            word <<= 8;
            word += b & 0xFF;
            if (++cnt == 3)
            {
                cnt = 0;
                output((word >>> 18) & 0x3F);
                output((word >>> 12) & 0x3F);
                output((word >>> 6) & 0x3F);
                output(word & 0x3F);
                word = 0;
            }
        }

        /**
         * Each char goes through write(int), so only its low 8 bits are encoded.
         */
        public void write(final String str, final int off, final int len) throws IOException
        {
            for (int i = off; i < off + len; i++)
                write(str.charAt(i));
        }

        public void write(final char[] cbuf, final int off, final int len) throws IOException
        {
            for (int i = off; i < off + len; i++)
                write(cbuf[i]);
        }

        public void close() throws IOException
        {
            // One leftover byte: its 8 bits move to the top of the group, giving two characters
            // and two pads.
            if (cnt == 1)
            {
                word <<= 16;
                output((word >>> 18) & 0x3F);
                output((word >>> 12) & 0x3F);
                output(PAD);
                output(PAD);
            }
            else if (cnt == 2)
            {
                // Two leftover bytes: their 16 bits are shifted up by 8, giving three characters
                // and one pad.
                word <<= 8;
                output((word >>> 18) & 0x3F);
                output((word >>> 12) & 0x3F);
                output((word >>> 6) & 0x3F);
                output(PAD);
            }
            // Ends a non-empty broken line with a newline. This never happens while breaking is
            // off.
            if (column > 0) out.write(BREAK_LINE_CHAR);
            super.close();
        }

        /**
         * Maps 0-63 to the Base 64 alphabet and anything else, including PAD, to '='.
         */
        private void output(final int n) throws IOException
        {
            final int c;
            if (n < 26) c = 'A' + n;
            else if (n < 52) c = 'a' + (n - 26);
            else if (n < 62) c = '0' + (n - 52);
            else if (n == 62) c = '+';
            else if (n == 63) c = '/';
            else c = '=';

            out.write(c);
            // Breaks after every 76 characters, but only when column is not -1.
            if (column >= 0 && ++column >= MAX_LINE_LENGTH)
            {
                out.write(BREAK_LINE_CHAR);
                column = 0;
            }
        }
    }
}
