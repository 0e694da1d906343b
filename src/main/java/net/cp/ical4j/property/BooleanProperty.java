package net.cp.ical4j.property;

import java.io.PrintWriter;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.BooleanValue;

/**
 * A BooleanProperty represents a property that may take one of two values:
 * TRUE or FALSE.
 */
public abstract class BooleanProperty extends Property {

	/**
	 * Factory class for creating BooleanProperties
	 */
	public static abstract class Factory extends ICalPropertyFactory {
		
		@Override
		protected Property build(Parameters parameters, String value, CalendarParserContext parserContext) {
			// The text is parsed into a BooleanValue using the parser context. The result is then
			// handed to the subclass hook, which picks the concrete property.
			return build(BooleanValue.parse(value, parserContext), parserContext);
		}
		
		/**
		 * Builds a BooleanProperty.
		 * @param booleanValue a {@link BooleanValue} to build a property from
		 * @param parserContext the calendar context for this data.  Not used
		 * in this method. Derived classes can use this argument. 
		 * @return {@link BooleanProperty} implementation
		 */
		protected abstract BooleanProperty build(BooleanValue booleanValue, CalendarParserContext parserContext);		
	}
	
	private BooleanValue value = null;

	/**
	 * Creates a new instance of BooleanProperty
	 * 
	 * @param booleanValue
	 *            {@link BooleanValue} implementation to base the property on
	 *
	 */
	public BooleanProperty(BooleanValue booleanValue) {
		// Going through setValue applies the null check to construction too. After this, value is
		// never null.
		setValue(booleanValue);
	}

	/**
	 * @return Returns the value of this property as a BooleanValue object.
	 */
	public BooleanValue getValue() {
		return value;
	}

	/**
	 * Sets value of this property.
	 * @param aValue The value of the {@link BooleanProperty} to be set.
	 */
	public void setValue(BooleanValue aValue) {
		if (aValue == null) {
			throw new NullPointerException("Boolean value cannot be null");
		}
		this.value = aValue;
	}

	/**
	 * {@inheritDoc}
	 */
	protected void printValueToICal(PrintWriter pw) {
		// Relies on value never being null, as guaranteed by setValue.
		pw.print(value.toString());
	}
}
