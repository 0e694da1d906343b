package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.TextValue;

/**
 * Defines an Action property.
 */
public final class Action extends SingleValueTextProperty {

	/**
	 * Shared by the factory and the instance, so a parsed property and one built in code report
	 * the same name.
	 */
	private static final String NAME = "ACTION";

	/**
	 * Action Factory class
	 */
	public static final class Factory extends SingleValueTextProperty.Factory {
		
		@Override
		public String getName() {
			return NAME;
		}
		
		@Override
		protected SingleValueTextProperty build(TextValue value, CalendarParserContext parserContext) {
			return new Action(value);
		}
	}
	
	/**
	 * The is* methods compare against these constants ignoring case, so a parsed value of "audio"
	 * still counts as AUDIO.
	 */
	public static final TextValue AUDIO = TextValue.parse("AUDIO", null);

	public static final TextValue DISPLAY = TextValue.parse("DISPLAY", null);

	public static final TextValue EMAIL = TextValue.parse("EMAIL", null);

	public static final TextValue PROCEDURE = TextValue.parse("PROCEDURE", null);

	/**
	 * @param value a string representation of an action
	 */
	public Action(TextValue value) {
		super(value);
	}

	/**
	 * @return Returns true if this is an audio action
	 */
	public boolean isAudio() {
		// A value other than the four constants makes every is* method return false.
		return AUDIO.equalsIgnoreCase(super.getValue());
	}

	/**
	 * @return Returns true if this is a display action
	 */
	public boolean isDisplay() {
		return DISPLAY.equalsIgnoreCase(super.getValue());
	}

	/**
	 * @return Returns true if this is an e-mail action
	 */
	public boolean isEmail() {
		return EMAIL.equalsIgnoreCase(super.getValue());
	}

	/**
	 * @return Returns true if this is a procedure action
	 */
	public boolean isProcedure() {
		return PROCEDURE.equalsIgnoreCase(super.getValue());
	}

	@Override
	public String getName() {
		return NAME;
	}
}
