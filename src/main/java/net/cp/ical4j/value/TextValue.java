package net.cp.ical4j.value;

import java.util.ArrayList;
import java.util.List;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.CharValidator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * The TextValue, based on iCalendar RFC-2445, does not set limitations
 * on the character set allowed, or to line length. However, some
 * characters MUST be escaped using the escape character (backslash) so
 * that they do not interfere with the property delimiters.
 * </p>
 * <p>
 * Are there cross-RFC implications? This is illustrated by the following
 * quote from RFC-2426:
 * <blockquote>
 * <i>
 * To include a comma character in the text of a particular property, it
 * must be preceded by a backslash character (US-ASCII decimal 92),
 * according to RFC-2445. The same rule applies to the SEMICOLON
 * character. For example, "Perki\, Bib; Jr; Esq" should be the vCard
 * representation of "Perki, Bib; Jr, Esq". The backslash character in
 * front of the comma is NOT redundant.
 * </i>
 * </blockquote>
 * Note that RFC-2445 (referenced in RFC-2426) makes reference to two
 * other delimiters - the comma and colon. However, the RFC-2426 quote
 * above does not make reference to the colon. Since this is dealt with
 * at the <code>Property</code> level, we can and should ignore it.
 * </p>
 */
public final class TextValue implements Comparable, ValueType {
    private static final Log log = LogFactory.getLog(TextValue.class);

    public static final char LIST_DELIMITER = ',';
    public static final char PART_DELIMITER = ';';

    private static final TextValue[] EMPTY_TEXT_ARRAY = new TextValue[0];
    /**
     * Shared default context used whenever a caller passes null, so every such call is governed by
     * the same allowance settings.
     */
    private static final CalendarParserContext PARSER_CONTEXT = new CalendarParserContext();

    private final String value;

    /**
     * <p>
     * Parses the specified iCalendar (RFC-2445) text value. The
     * <code>delimiter</code> argument can be either a comma or a
     * semicolon and states how the TextValue should react when
     * encountering them. Use the comma when attempting to parse
     * a lists of TextValues, using the semicolon when parsing the
     * parts of a TextValue.
     * </p>
     *
     * @param values the text value to parse
     * @param delimiter the delimiter to observe
     * @param parserContext the parser context to use
     * @return a <code>TextValue</code> model for the specified text values
     */
    public static TextValue[] parseDelimited(final String values, final char delimiter, CalendarParserContext parserContext) {
        // With a null context, the default decides whether \r, \t, \" and non-safe characters are
        // accepted.
        if (parserContext == null) {
            parserContext = PARSER_CONTEXT;

            if (log.isDebugEnabled()) {
                log.debug("Null ParserContext passed. Using a default static ParserContext.");
            }
        }

        // Only the comma or the semicolon may be the split character. Anything else is rejected
        // before scanning, because the loop below splits on exactly this character.
        if (delimiter != LIST_DELIMITER && delimiter != PART_DELIMITER) {
            throw new IllegalArgumentException("Expecting delimiter [" +
                                               LIST_DELIMITER + "] or [" + PART_DELIMITER + "] but got [" +
                                               delimiter + "].");
        }

        // The list is created only when the first delimiter is found. Input with no delimiter
        // therefore returns a one-element array without building a list.
        List valueList = null;
        StringBuffer text = new StringBuffer();
        // True while the previous character was a backslash that still needs its partner. Each
        // escape uses exactly two input characters and yields one output character.
        boolean escaped = false;
        final int len = values.length();
        for (int i = 0; i < len; i++) {
            final char ch = values.charAt(i);
            if (escaped) {
                /*
                  Valid escaped characters allowed through, as per the RFC:
                        \ (backslash),
                        ; (semicolon),
                        , (comma),
                        n, N (newline)
                  In addition, the parser context may also allow carriage
                  returns, tabs and double-quote characters.
                */
                escaped = false;
                // These three are kept as literal text. With ',' as the delimiter, "a\,b" yields
                // the single value "a,b".
                if (ch == '\\' || ch == PART_DELIMITER || ch == LIST_DELIMITER) {
                    text.append(ch);
                } else if (ch == 'n' || ch == 'N') {
                    text.append('\n');
                } else if (parserContext.isCarriageReturnAllowed() && (ch == 'r' || ch == 'R')) {
                    text.append('\r');

                    if (log.isDebugEnabled()) {
                        log.debug("Carriage return [\\r] allowed in Text.");
                    }
                } else if (parserContext.isTabAllowed() && (ch == 't' || ch == 'T')) {
                    text.append('\t');

                    if (log.isDebugEnabled()) {
                        log.debug("Tab [\\r] allowed in Text.");
                    }
                } else if (parserContext.isEscapedDoubleQuoteAllowed() && ch == '"') {
                    text.append('\"');

                    if (log.isDebugEnabled()) {
                        log.debug("Escaped double quote [\\\"] allowed in Text.");
                    }
                } else {
                    // Any other escape fails, for example "\x". So does "\r", "\t" or "\"" when
                    // the context does not allow it.
                    throw new IllegalArgumentException("Encountered unexpected escaped character [" +
                                                       ch + "] at position [" + i + "] in text values [" +
                                                       values + "].");
                }
            } else {
                if (ch == '\\') {
                    escaped = true;
                } else if (CharValidator.isTextSafe(ch) || ch == ':' ||
                           ch == '"') {
                    /*
                       Only safe 7-bit ASCII characters are decoded. Also,
                       the colon initially seems to be a delimiting character
                       until you consider the UID property (page 105) where
                       an example shows that a colon character is necessary
                       as part of the text value. Since the UID property has
                       no further values arranged in a key-value manner, the
                       colon is not a delimiting character here.
                    */
                    text.append(ch);
                } else if (ch == delimiter) {
                    // Reached only for an unescaped delimiter, which closes the current value.
                    if (valueList == null) {
                        valueList = new ArrayList();
                    }
                    // The current text may be empty. With ',' as the delimiter, "a,,b" gives three
                    // values: "a", "" and "b".
                    valueList.add(new TextValue(text.toString()));
                    text = new StringBuffer();
                } else if (ch == LIST_DELIMITER || ch == PART_DELIMITER) {
                    // The other separator must be escaped. With ',' as the delimiter, "a;b"
                    // throws, while "a\;b" is accepted.
                    throw new IllegalArgumentException("Encountered unexpected/unescaped separator character [" +
                                                       ch + "] at position [" + i + "] in text values [" +
                                                       values + "].");
                } else if (parserContext.isUtf8TextAllowed()) {
                    /*
                       Potentially allowing extended UTF-8 characters[1] as well.
                       Our library will always attempt to escape characters 
                       where necessary (when calling toString()), so this is
                       only for non-compliant agents that do not.

                       [1] Note that this also allows the NUL character, which
                           we may want to disallow. Unfortunately it cannot be
                           separated from other control characters that may
                           be valid.
                    */
                    text.append(ch);
                } else {
                    // Without the UTF-8 allowance, only text-safe characters, the colon and the
                    // double quote pass unescaped.
                    throw new IllegalArgumentException("Encountered unsafe character [" + ch + "] at position [" + i +
                                                       "] in text values [" + values + "].");
                }
            }
        }

        // A lone trailing backslash, as in "abc\", is rejected rather than dropped.
        if (escaped) {
            throw new IllegalArgumentException("Encountered incomplete escape sequence at the end of text values [" +
                                               values + "].");
        }

        // Text after the last delimiter always forms a value. "a," gives "a" and "", and empty
        // input gives one empty value.
        final TextValue last = new TextValue(text.toString());
        if (valueList == null) {
            return new TextValue[] {last};
        } else {
            valueList.add(last);
            // The zero-length array only fixes the element type. toArray allocates a new array of
            // the right size.
            return (TextValue[]) valueList.toArray(EMPTY_TEXT_ARRAY);
        }
    }

    /**
     * <p>
     * Parser saving method for when we are sure that the caller wants to parse only one
     * TextValue.
     * </p>
     *
     * @param value the string value to parse
     * @param parserContext the parsing context to use
     * @return a TextValue representation of the specified value
     */
    public static TextValue parse(final String value, CalendarParserContext parserContext) {
        // With a null context, the default decides which optional escapes and characters are
        // accepted.
        if (parserContext == null) {
            parserContext = PARSER_CONTEXT;

            if (log.isDebugEnabled()) {
                log.debug("Null ParserContext passed. Using a default static ParserContext to parse the TextValue [" + value + "].");
            }
        }

        // Decoded text is never longer than the input, because each two-character escape becomes
        // one character.
        StringBuffer text = new StringBuffer(value.length());
        boolean escaped = false;
        final int len = value.length();
        for (int i = 0; i < len; i++) {
            final char ch = value.charAt(i);
            if (escaped) {
                /*
                  Valid escaped characters allowed through, as per the RFC:
                        \ (backslash),
                        ; (semicolon),
                        , (comma),
                        n, N (newline)
                  In addition, the parser context may also allow carriage
                  returns, tabs and double-quote characters.
                */
                escaped = false;
                if (ch == '\\' || ch == PART_DELIMITER || ch == LIST_DELIMITER) {
                    text.append(ch);
                } else if (ch == 'n' || ch == 'N') {
                    text.append('\n');
                } else if (parserContext.isCarriageReturnAllowed() && (ch == 'r' || ch == 'R')) {
                    text.append('\r');

                    if (log.isDebugEnabled()) {
                        log.debug("Carriage return [\\r] allowed in Text.");
                    }
                } else if (parserContext.isTabAllowed() && (ch == 't' || ch == 'T')) {
                    text.append('\t');

                    if (log.isDebugEnabled()) {
                        log.debug("Tab [\\t] allowed in Text.");
                    }
                } else if (parserContext.isEscapedDoubleQuoteAllowed() && ch == '"') {
                    text.append('\"');

                    if (log.isDebugEnabled()) {
                        log.debug("Escaped double quote [\\\"] allowed in Text.");
                    }
                } else {
                    throw new IllegalArgumentException("Encountered unexpected escaped character [" + ch +
                                                       "] at position [" + i + "] in text value [" + value + "].");
                }
            } else {
                if (ch == '\\') {
                    escaped = true;
                } else if (CharValidator.isTextSafe(ch) || ch == ':' || ch == '"') {
                    /*
                       Only safe 7-bit ASCII characters are decoded. Also,
                       the colon initially seems to be a delimiting character
                       until you consider the UID property (page 105) where
                       an example shows that a colon character is necessary
                       as part of the text value. Since the UID property has
                       no further values arranged in a key-value manner, the
                       colon is not a delimiting character here.

                       The unescaped double-quote character is let through
                       as well.
                    */
                    text.append(ch);
                } else if (ch == PART_DELIMITER || ch == LIST_DELIMITER) {
                	// Unlike parseDelimited, no separator splits the text here. Both ',' and ';'
                	// must be escaped, so "a,b" throws.
                	throw new IllegalArgumentException(
							"Encountered unexpected/unescaped delimiter character [" +
							ch + "] at position [" + i + "] in text value [" +
							value + "].");
                } else if (parserContext.isUtf8TextAllowed()) {
                    /*
                       Potentially allowing extended UTF-8 characters[1] as well.
                       Our library will always attempt to escape characters 
                       where necessary (when calling toString()), so this is
                       only for non-compliant agents that do not.

                       [1] Note that this also allows the NUL character, which
                           we may want to disallow. Unfortunately it cannot be
                           separated from other control characters that may
                           be valid.
                    */
                    text.append(ch);
                } else {
                    throw new IllegalArgumentException("Encountered unsafe character [" + ch + "] at position [" + i +
                                                       "] in text value [" + value + "].");
                }
            }
        }

        if (escaped) {
            throw new IllegalArgumentException("Encountered incomplete escape sequence at the end of text value [" +
                                               value + "].");
        }

        // Empty input yields a TextValue holding the empty string.
        return new TextValue(text.toString());
    }

    /**
     * <p>
     * Private constructor to prevent direct instantiation.
     * </p>
     *
     * @param value a string representation of the text
     */
    private TextValue(final String value) {
        // Holds the decoded text. toString adds the escapes back.
        this.value = value;
    }

    /**
     * <p>
     * Returns the text value as a string.
     * </p>
     *
     * @return a String representation of this text value
     */
    public String asString() {
        return value;
    }

    /**
     * <p>
     * Returns true if the text value, case insensitively
     * equals this object's text value, false otherwise.
     * </p>
     * <p>
     * This is a convenience method for those places where
     * the user is certain that they are dealing with two
     * <code>TextValue</code> instances and not plain strings.
     * </p>
     *
     * @param o the text value to compare
     * @return true if <code>o</code> equals this object's string
     *         representation
     */
    public boolean equalsIgnoreCase(final TextValue o) {
        // o must not be null. A null argument fails when o.value is read.
        return (o == this) ? true : value.equalsIgnoreCase(o.value);
    }

    /* See Object#equals(Object) */
    public boolean equals(final Object o) {
        return (o == this) ? true : (o instanceof TextValue) ? value.equals(((TextValue) o).value) : false;
    }

    /**
     * Method hashCode.
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // Uses the exact string, consistent with equals. Values equal only under equalsIgnoreCase
        // may hash differently.
        return 17 * value.hashCode();
    }

    /**
     * Method compareTo.
     * @see java.lang.Comparable#compareTo(Object)
     */
    public int compareTo(final Object o) {
        // Case-sensitive ordering, consistent with equals. A non-TextValue argument throws
        // ClassCastException.
        return (o == this) ? 0 : value.compareTo(((TextValue) o).value);
    }

    /**
     * <p>
     * Returns a nicely formatted text value without the escaped
     * characters (that is, we add them back in).
     * </p>
     *
     * @return a string representation of the text value, but with
     * escaped characters added
     */
    public String toString() {
        // Inverse of parse. The value a,b followed by a newline becomes "a\,b\n".
        StringBuffer out = new StringBuffer(value.length());
        final int len = value.length();
        for (int i = 0; i < len; i++) {
            final char ch = value.charAt(i);
            // \r, \t and \" are written whatever any context allows. Parsing the output back needs
            // a context that accepts those escapes.
            if (ch == '\\' ||
                ch == PART_DELIMITER || ch == LIST_DELIMITER ||
                ch == '\n' || ch == '\r' || ch == '\t' || ch == '"') {
                out.append('\\');
                if (ch == '\n') {
                    out.append('n');
                } else if (ch == '\r') {
                    out.append('r');
                } else if (ch == '\t') {
                    out.append('t');
                } else if (ch == '"') {
                    out.append('"');
                } else { // the \, ; and , should be added back
                    out.append(ch);
                }
            } else {
                out.append(ch);
            }
        }
        return out.toString();
    }
}
