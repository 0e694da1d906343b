package net.cp.ical4j.value;

import net.cp.ical4j.CalendarParserContext;

/*
 * This immutable class represents true and false values.
 *
 * This class represents the following iCalendar data type described in
 * RFC 2445 section 4.3.2:
 *    Boolean
 */
public final class BooleanValue implements ValueType
{
    private final boolean value;
    /**
     * Must be non-null by the time toString is called, which dereferences it. The constructor does
     * not check it.
     */
    private CalendarParserContext parserContext;

    /**
     * Parses a boolean value string into an immutable
     * <code>BooleanValue</code> object.
     *
     * @param value  The value to parse.
     * @return  The parsed value.
     */
    public static BooleanValue parse(final String value, CalendarParserContext parserContext)
    {
        // Case-insensitive. Only TRUE and FALSE are accepted, so the "1" and "0" that toString can
        // write are rejected here.
        if (value.equalsIgnoreCase("TRUE")) return new BooleanValue(true, parserContext);
        if (value.equalsIgnoreCase("FALSE")) return new BooleanValue(false, parserContext);
        throw new IllegalArgumentException("Invalid boolean value [" + value + "].");
    }

    /**
     * Converts a Java boolean value into a BooleanValue.
     *
     * @param b  The Java boolean value to be converted.
     * @return  The equivalent boolean value.
     */
    public static BooleanValue fromBoolean(final boolean b, CalendarParserContext parserContext)
    {
        return b ? new BooleanValue(true, parserContext) : new BooleanValue(false, parserContext);
    }

    /**
     * Initializes a boolean value from it's value.
     *
     * @param value  The data that is in this boolean value.
     */
    private BooleanValue(final boolean value, CalendarParserContext parserContext)
    {
        this.value = value;
        this.parserContext = parserContext;
    }

    /**
     * Gets the data that this boolean value represents.
     *
     * @return  The boolean data.
     */
    public boolean asBooleanValue()
    {
        return value;
    }

    public String toString()
    {
        // The context chooses the output form, so the same value can print as 1/0 or as
        // TRUE/FALSE.
        if (parserContext.isBooleanValueWrittenAsOneAndZero())
        	return value ? "1" : "0";
        else
        	return value ? "TRUE" : "FALSE";
    }
}
