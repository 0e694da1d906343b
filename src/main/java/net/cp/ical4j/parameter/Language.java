/*
 * Holds the LANGUAGE parameter as a hyphen-separated tag string and converts between it and
 * java.util.Locale in both directions.
 */
package net.cp.ical4j.parameter;

import java.util.Locale;
import java.util.StringTokenizer;

import net.cp.ical4j.CalendarParserContext;

public class Language extends SingleValueStringParameter {
    private static final String NAME = "LANGUAGE";

    public static final class Factory extends ICalParameterFactory {
        public String getName() {
            return NAME;
        }

        public Parameter build(String[] values,
                               CalendarParserContext parserContext) {
            return new Language(values[0]);
        }
    }

    public Language(final String value) {
        super(value);
    }

    public Language(final Locale locale) {
        // Locale.toString joins its parts with underscores, so a Locale for English in the US
        // gives "en_US", which is stored as "en-US".
        this(locale.toString().replace('_', '-'));
    }

    /**
     * Returns null unless the value starts with a two-letter language code;
     * a following two-letter country code is used when present.
     */
    public Locale asLocale() {
        // For example, "en-US" gives Locale("en", "US"), while "en-USA" keeps only the language
        // because its second part is not two letters. Both "eng" and an empty value return null.
        final StringTokenizer st = new StringTokenizer(super.getValue(), "-");
        if (st.hasMoreTokens()) {
            final String language = st.nextToken();
            if (language.length() == 2) {
                if (st.hasMoreTokens()) {
                    final String country = st.nextToken();
                    if (country.length() == 2) {
                        return new Locale(language, country);
                    }
                }
                return new Locale(language);
            }
        }
        return null;
    }

    public String getName() {
        return NAME;
    }
}
