/*
 * Static predicates that test one char at a time against inclusive code ranges; every char from
 * 128 up passes isQuoteSafe, isSafe, isTextSafe and isValue.
 */
package net.cp.ical4j;

public final class CharValidator {
    
    public static final boolean isNonUsAscii(char ch) {
        return ch >= 128;
    }
    
    // QSafe : characters allowed in a parameter value
    // surrounded by DQUOTE characters.
    public static final boolean isQuoteSafe(char ch) {
        // Admits space, tab and printable ASCII except the double quote 0x22; other control
        // characters are rejected.
        return isHorizontalWhiteSpace(ch) || ch == 0x21 || isInRange(ch, 0x23, 0x7E) || isNonUsAscii(ch);
    }
    
    public static final boolean isSafe(char ch) {
        // Like isQuoteSafe but also rejects comma 0x2C, colon 0x3A and semicolon 0x3B.
        return  isHorizontalWhiteSpace(ch) || ch == 0x21 || isInRange(ch, 0x23, 0x2b) ||
                isInRange(ch, 0x2d, 0x39) || isInRange(ch, 0x3c, 0x7e) || isNonUsAscii(ch);
    }

    public static final boolean isAlpha(char ch) {
    	return isInRange(ch, 0x41, 0x5A) || isInRange(ch, 0x61, 0x7A); // A-Z  a-z
    }
    
    public static final boolean isDigit(char ch) {
    	return isInRange(ch, 0x30, 0x39); // 0-9
    }
    
    public static final boolean isAlphaOrDigit(char ch) {
    	return isAlpha(ch) || isDigit(ch); // A-Za-z0-9
    }
    
    public static final boolean isHorizontalWhiteSpace(char ch) {
    	return ch == 0x20 || ch == 0x09; // SP | HT
    }
    
    public static final boolean isValidName(char ch) {
    	return isAlpha(ch) || isDigit(ch) || ch == 0x2D;
    }
    
    public static final boolean isTextSafe(char ch) { 
    	// Rejects tab as well as double quote, comma, colon, semicolon and backslash 0x5C; space
    	// and '!' form the 0x20-0x21 range.
    	return isInRange(ch, 0x20, 0x21) || isInRange(ch, 0x23, 0x2b) || isInRange(ch, 0x2d, 0x39) ||
    			isInRange(ch, 0x3c, 0x5b) || isInRange(ch, 0x5d, 0x7e) || isNonUsAscii(ch); 
    }
    
    public static final boolean isValue(char ch) {
    	return isHorizontalWhiteSpace(ch) || isInRange(ch, 0x21, 0x7e) || isNonUsAscii(ch);
    }    
    
    private static final boolean isInRange(char ch, int min, int max) {
    	return (int)ch >= min && (int)ch <= max;
    }
}
