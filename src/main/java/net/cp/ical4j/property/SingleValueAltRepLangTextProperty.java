package net.cp.ical4j.property;

import java.io.PrintWriter;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.parameter.AlternateTextRepresentation;
import net.cp.ical4j.value.TextValue;

/**
 * Defines a base abstract iCalendar property the value of which is a single
 * text value with a language and alternate text representation parameter.
 */
public abstract class SingleValueAltRepLangTextProperty
        extends SingleValueLangTextProperty {
    /**
     * Defines a base abstract factory for creating
     * SingleValueAltRepLangTextProperty derived properties.
     */
    public static abstract class Factory
            extends SingleValueLangTextProperty.Factory {
        /** @see net.cp.ical4j.property.SingleValueLangTextProperty.Factory#build(net.cp.ical4j.property.Parameters, java.lang.String, net.cp.ical4j.CalendarParserContext) */
        protected Property build(Parameters parameters, String value,
                                 CalendarParserContext parserContext) {
            SingleValueAltRepLangTextProperty p =
                    (SingleValueAltRepLangTextProperty) super.build(parameters,
                            value,
                            parserContext);
            p.setAlternateTextRepresentation(
                    (AlternateTextRepresentation) parameters.removeRegularParameter(
                            AlternateTextRepresentation.class));
            return p;
        }
    }

    /**
     * The ALTREP property parameter value
     */
    private AlternateTextRepresentation alternateTextRepresentation = null;

    /**
     * Initializes a new instance of SingleValueAltRepLangTextProperty.
     *
     * @param value The string value of this instance.
     * @throws NullPointerException if value is null.
     */
    public SingleValueAltRepLangTextProperty(TextValue value) {
        super(value);
    }

    /**
     * Returns the ALTREP property parameter value.
     *
     * @return AlternateTextRepresentation or null if not defined.
     */
    public AlternateTextRepresentation getAlternateTextRepresentation() {
        return alternateTextRepresentation;
    }

    /**
     * Sets the ALTREP property parameter value.
     *
     * @param representation The ALTREP property parameter to set.
     */
    public void setAlternateTextRepresentation(
            AlternateTextRepresentation representation) {
        alternateTextRepresentation = representation;
    }

    /**
     * @see net.cp.ical4j.property.Property#printParametersToICal(
     *java.io.PrintWriter)
     */
    protected void printParametersToICal(PrintWriter pw) {
        // Print any common and language parameters first
        super.printParametersToICal(pw);

        // Print any property specific parameters
        super.printParameterToICal(
                alternateTextRepresentation,
                pw);
    }
}
