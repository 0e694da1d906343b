package net.cp.ical4j.property;

import java.io.PrintWriter;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.parameter.Language;
import net.cp.ical4j.value.TextValue;

/**
 * Defines a base abstract iCalendar property the value of which is a single
 * text value with a language parameter.
 */
public abstract class SingleValueLangTextProperty
        extends SingleValueTextProperty {
    /**
     * Defines a base abstract factory for creating SingleValueLangTextProperty
     * derived properties.
     */
    public static abstract class Factory extends SingleValueTextProperty.Factory {
        /**
         * @see net.cp.ical4j.property.SingleValueTextProperty.Factory#build(net.cp.ical4j.property.Parameters,
         * java.lang.String,
         * net.cp.ical4j.CalendarParserContext)
         */
        protected Property build(Parameters parameters, String value,
                                 CalendarParserContext parserContext) {
            SingleValueLangTextProperty p =
                    (SingleValueLangTextProperty) super.build(parameters, value,
                            parserContext);
            p.setLanguage(
                    (Language) parameters.removeRegularParameter(Language.class));

            return p;
        }
    }

    /**
     * The LANGUAGE property parameter value
     */
    private Language language = null;

    /**
     * Initializes a new instance of SingleValueLangTextProperty.
     *
     * @param value The string value of this instance.
     * @throws NullPointerException if value is null.
     */
    public SingleValueLangTextProperty(TextValue value) {
        super(value);
    }

    /**
     * Returns the LANGUAGE property parameter value.
     *
     * @return Language or null if not defined.
     */
    public Language getLanguage() {
        return language;
    }

    /**
     * Sets the LANGUAGE property parameter value.
     *
     * @param language The LANGUAGE property parameter to set.
     */
    public void setLanguage(Language language) {
        this.language = language;
    }

    /**
     * @see net.cp.ical4j.property.Property#printParametersToICal(
     *java.io.PrintWriter)
     */
    protected void printParametersToICal(PrintWriter pw) {
        // Print any common parameters first
        super.printParametersToICal(pw);

        // Print any property specific parameters
        super.printParameterToICal(language, pw);
    }
}
