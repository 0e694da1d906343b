package net.cp.ical4j.property;

import java.io.PrintWriter;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.RecurrenceRuleValue;

public abstract class SingleValueRecurrenceRuleProperty extends Property {
    /**
     * Defines a base abstract factory for creating
     * SingleValueRecurrenceRuleProperty derived properties.
     */
    public static abstract class Factory extends ICalPropertyFactory {
        /**
         * @see net.cp.ical4j.property.ICalPropertyFactory#build(net.cp.ical4j.property.Parameters,
         * java.lang.String,
         * net.cp.ical4j.CalendarParserContext)
         */
        protected Property build(Parameters parameters, String value,
                                 CalendarParserContext parserContext) {
            return build(RecurrenceRuleValue.parse(value));
        }

        /**
         * Creates a Property using the specified recurrence rule value.
         *
         * @param value The recurrence rule value to use.
         * @return Property
         */
        protected abstract SingleValueRecurrenceRuleProperty build(
                RecurrenceRuleValue value);
    }

    /**
     * The recurrence rule value.
     */
    private RecurrenceRuleValue recurrenceRule = null;

    /**
     * Initializes a new instance of SingleValueRecurrenceRuleProperty.
     *
     * @param recurrenceRule The recurrence rule value of this property.
     * @throws NullPointerException if recurrenceRule is null.
     */
    public SingleValueRecurrenceRuleProperty(
            RecurrenceRuleValue recurrenceRule) {
        setRecurrenceRule(recurrenceRule);
    }

    /**
     * Returns the recurrence rule value for this property.
     *
     * @return RecurrenceRuleValue
     */
    public RecurrenceRuleValue getRecurrenceRule() {
        return recurrenceRule;
    }

    /**
     * Sets the recurrence rule value for this property.
     *
     * @param recurrenceRule The recurrence rule value.
     * @throws NullPointerException if recurrenceRule is null.
     */
    public void setRecurrenceRule(RecurrenceRuleValue recurrenceRule) {
        if (recurrenceRule == null) {
            throw new NullPointerException("Recurrence rule cannot be null.");
        }

        this.recurrenceRule = recurrenceRule;
    }

    /**
     * @see net.cp.ical4j.property.Property#printValueToICal(
     *java.io.PrintWriter)
     */
    protected void printValueToICal(PrintWriter pw) {
        pw.print(recurrenceRule.toString());
    }

}
