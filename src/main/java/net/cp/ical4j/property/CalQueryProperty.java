package net.cp.ical4j.property;

import java.io.PrintWriter;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.CalQueryValue;

/**
 * A CalQueryProperty represents a property that takes a calquery value.
 */
public abstract class CalQueryProperty extends Property {

	/**
	 * {@link CalQueryProperty} factory.
	 */
	public static abstract class Factory extends ICalPropertyFactory {
		
		@Override
		protected Property build(Parameters parameters, String value, CalendarParserContext parserContext) {
			// Unlike BooleanProperty, the value is parsed without the parser context. The context
			// is still passed on to subclasses.
			return build(CalQueryValue.parse(value), parserContext);
		}
		
		/**
		 * Builds a CalQueryProperty.
		 * @param calQueryValue a {@link CalQueryValue} to build a property from
		 * @param parserContext the calendar context for this data.  Not used
		 * in this method. Derived classes can use this argument. 
		 * @return {@link CalQueryProperty} implementation
		 */
		protected abstract CalQueryProperty build(CalQueryValue calQueryValue, CalendarParserContext parserContext);		
	}
	
	private CalQueryValue value = null;

	/**
	 * Creates a new instance of CalQueryProperty
	 * 
	 * @param calQueryValue
	 *            {@link CalQueryValue} implementation to base the property on
	 */
	public CalQueryProperty(CalQueryValue calQueryValue) {
		// Going through setValue means a null value fails at construction. After this, value is
		// never null.
		setValue(calQueryValue);
	}

	/**
	 * @return Returns a CalQueryValue object representing the value of this property.
	 */
	public CalQueryValue getValue() {
		return value;
	}

	/**
	 * @param aValue The value of the CalQueryProperty to be set.
	 */
	public void setValue(CalQueryValue aValue) {
		if (aValue == null) {
			throw new NullPointerException("CalQuery value cannot be null");
		}
		this.value = aValue;
	}

	@Override
	protected void printValueToICal(PrintWriter pw) {
		// Relies on value never being null. The value's own toString supplies the printed text.
		pw.print(value.toString());
	}
    
}
