package net.cp.ical4j.value;

import java.util.StringTokenizer;

/**
 * <p>
 * A UPN value, made of RFC2822 dot-atom-text parts around a single
 * [@] symbol.
 * </p>
 */
public class UPNValue implements ValueType {
    private final String upn;

    /**
     * <p>
     * Constructor storing the UPN as given, without validation.
     * </p>
     *
     * @param upn the upn to store
     */
    public UPNValue(final String upn) {
        this.upn = upn;
    }

    /**
     * <p>
     * Parses a UPN value, as per RFC-2426 (vCard). A single UPN of '@'
     * is accepted as well.
     * </p>
     *
     * @param upn the upn to parse
     * @return a UPNValue instance representing the specified value
     * @throws IllegalArgumentException if the UPN is not appropriate
     */
    public static UPNValue parse(final String upn) {
        // A single '@' is accepted on its own. Any other single character is rejected. Empty input
        // falls through to the missing-'@' error.
        if (upn.length() == 1) {
            if (upn.charAt(0) == '@') {
                return new UPNValue(upn);
            } else {
                String err = "Encountered unexpected single character UPN [" + upn +
                             "]. The only valid single character UPN is [@].";
                throw new IllegalArgumentException(err);
            }
        } else {
            // Checks run in this order: an '@' is present, it is not last, it is the only one, and
            // it is not first.
            if (upn.lastIndexOf('@') >= 0) {
                if (upn.lastIndexOf('@') != upn.length() - 1) {
                    if (upn.indexOf('@') == upn.lastIndexOf('@')) {
                        if (upn.charAt(0) == '@') {
                            String err = "UPN must not start with [@] symbol.";
                            throw new IllegalArgumentException(err);
                        }
                        // At this point the '@' is unique and neither first nor last. So the
                        // tokenizer yields exactly two non-empty parts, each checked as
                        // dot-atom-text.
                        StringTokenizer st = new StringTokenizer(upn, "@");
                        while (st.hasMoreTokens()) {
                            final String token = st.nextToken();
                            if (!isRFC2822DotAtomText(token)) {
                                String err = "UPN does not contain RFC2822 dot-atom-text.";
                                throw new IllegalArgumentException(err);
                            }
                        }
                        return new UPNValue(upn);
                    } else {
                        String err = "UPN must not contain more than one [@] symbol.";
                        throw new IllegalArgumentException(err);
                    }
                } else {
                    String err = "UPN must not end with [@] symbol.";
                    throw new IllegalArgumentException(err);
                }
            } else {
                String err = "UPN does not contain the necessary [@] symbol.";
                throw new IllegalArgumentException(err);
            }
        }
    }

    /**
     * Does the specified string contain <i>only</i> RFC2822 atom text?
     * @param text the text to validate
     * @return true if the text passes the RFC2822 atom-text, false otherwise.
     */
    private static boolean isRFC2822Atext(String text) {
        // Only ASCII atext passes. Space, '(', ',', ':' and '@' fail. '#'..'\'' covers # $ % & and
        // the apostrophe, and '{'..'~' covers { | } ~.
        for (int i = 0; i < text.length(); i++) {
            final char c = text.charAt(i);
            // Uppercase letters
            if (!((c >= 'A' && c <= 'Z') ||
                  // Lowercase letters
                  (c >= 'a' && c <= 'z') ||
                  // Numbers
                  (c >= '0' && c <= '9') ||
                  c == '!' ||
                  // '#', '$', '%', '&', '\''
                  (c >= '#' && c <= '\'') ||
                    c == '*' || c == '+' ||
                    c == '-' || c == '/' || c == '=' || c == '?' ||
                    c == '^' || c == '_' || c == '`' ||
                    // Left curly bracket '{' until the tilde '~'.
                    (c >= '{' && c <= '~'))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Does the specified argument meet the dot-atom-text criteria of the
     * RFC2822?
     * @param text the text to validate
     * @return true if the string passes the criteria, false otherwise.
     */
    private static boolean isRFC2822DotAtomText(String text) {
        // text is never empty because StringTokenizer skips empty tokens. With no leading,
        // trailing or doubled dots, every dot-separated atom is non-empty.
        if (text.charAt(0) != '.' && text.charAt(text.length() - 1) != '.' && text.indexOf("..") < 0) {
            StringTokenizer st = new StringTokenizer(text, ".");
            while (st.hasMoreTokens()) {
                final String token = st.nextToken();
                if (!isRFC2822Atext(token)) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }
    
    /**
     * <p>
     * Returns the underlying UPN.
     * </p>
     *
     * @return a string representation of the UPN
     */
    public String getUPN() {
        return upn;
    }    
}
