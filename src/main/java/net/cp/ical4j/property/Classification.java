package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.TextValue;

/**
 * Defines a Classification property.
 */
public final class Classification extends SingleValueTextProperty {

	private static final String NAME = "CLASS";

	public static final class Factory extends SingleValueTextProperty.Factory {
		
		@Override
		public String getName() {
			return NAME;
		}
		
		@Override
		protected SingleValueTextProperty build(TextValue value, CalendarParserContext parserContext) {
			return new Classification(value);
		}
	}

	/**
	 * The is* methods compare against these three constants ignoring case.
	 */
	public static final TextValue PUBLIC = TextValue.parse("PUBLIC", null);
	
	public static final TextValue PRIVATE = TextValue.parse("PRIVATE", null);

	public static final TextValue CONFIDENTIAL = TextValue.parse("CONFIDENTIAL", null);

	/**
	 * @param classification
	 *            a string representation of a classification
	 */
	public Classification(TextValue classification) {
		super(classification);
	}

	/**
	 * @return Returns true if this is a public classification
	 */
	public boolean isPublic() {
		// A value outside these three constants makes isPublic, isPrivate and isConfidential all
		// return false.
		return PUBLIC.equalsIgnoreCase(super.getValue());
	}

	/**
	 * @return Returns true if this is a private classification
	 */
	public boolean isPrivate() {
		return PRIVATE.equalsIgnoreCase(super.getValue());
	}

	/**
	 * @return Returns true if this is a confidential classification
	 */
	public boolean isConfidential() {
		return CONFIDENTIAL.equalsIgnoreCase(super.getValue());
	}

	@Override
	public String getName() {
		return NAME;
	}
}
