package net.cp.ical4j;

/**
 * CalendarParserContext
 * Holds information used by all calendar parsers 
 */
public class CalendarParserContext {

    /**
     * the name of the iCalendar factory list file
     */
    public static final String ICAL_FACTORY_LIST = "factory-list.txt";

    /**
     * the name of the CAP factory list file compliant with draft 6 of the CAP standard
     */
    public static final String CAP_DRAFT_06_FACTORY_LIST = "cap-factory-list.txt";

	/**
	 * The CAP list is the other file name offered here; CalendarParser reads this name each time
	 * parseCalendar runs.
	 */
	private String factoryListFileName = ICAL_FACTORY_LIST;
	/**
	 * Strict is the default. CalendarParser uses it to decide whether end of input inside an open
	 * component throws or only logs a warning.
	 */
	private boolean strict = true;
	/**
	 * This class only stores these flags and enforces none of them itself; every relaxation starts
	 * off.
	 */
	private boolean utf8TextAllowed = false;
	private boolean carriageReturnAllowed = false;
	private boolean tabAllowed = false;
	private boolean productIdentifierNotRequired = false;
	private boolean versionNotRequired = false;
	private boolean escapedDoubleQuoteAllowed = false;
	private boolean xNameNeedNotStartWithX = false;
	private boolean utcDateNotRequired = false;
	private boolean actionInAlarmNotRequired = false;
	private boolean triggerInAlarmNotRequired = false;
	private boolean booleanValueWrittenAsOneAndZero = false;
	private boolean descriptionInAlarmNotRequired = false;

	/**
	 * is the parser in strict mode?
	 * @return true if it is, false otherwise
	 */
	public final boolean isStrict() {
		return strict;
	}

	/**
	 * set to strict mode or not
	 * @param strict true if the parser must be in strict mode
	 */
	public final void setStrict(boolean strict) {
		// CalendarParser reads this value when each check runs rather than keeping a copy, so a
		// change between calls applies to the next call.
		this.strict = strict;
	}

	/**
	 * check to see if UTF-8 text is allowed when parsing values
	 * @return true if it is, false otherwise
	 */
	public final boolean isUtf8TextAllowed() {
		return utf8TextAllowed;
	}

	/**
	 * set to allow UTF-8 text or not when parsing values
	 * @param allowed true if it is to be allowed, false otherwise
	 */
	public final void setUtf8TextAllowed(boolean allowed) {
		this.utf8TextAllowed = allowed;
	}

	/**
	 * check to see if carriage returns are allowed when parsing values
	 * @return true if they are, false otherwise
	 */
	public final boolean isCarriageReturnAllowed() {
		return carriageReturnAllowed;
	}

	/**
	 * set to allow carriage returns or not when parsing values
	 * @param allowed true if they are to be allowed, false otherwise
	 */
	public final void setCarriageReturnAllowed(boolean allowed) {
		this.carriageReturnAllowed = allowed;
	}

	/**
	 * check to see if tabs are allowed when parsing values
	 * @return true if they are, false otherwise
	 */
	public final boolean isTabAllowed() {
		return tabAllowed;
	}

	/**
	 * set to allowed tabs or not when parsing values
	 * @param tabAllowed true if they are to be allowed, false othewise
	 */
	public final void setTabAllowed(boolean tabAllowed) {
		this.tabAllowed = tabAllowed;
	}

	/**
	 * check to see if the product identifier property is not required
	 * @return true if it is not required, false otherwise
	 */
	public final boolean isProductIdentifierNotRequired() {
		return productIdentifierNotRequired;
	}

	/**
	 * set to not require the product identifier property or not
	 * @param productIdentifierNotRequired true if it is to not be required, false otherwise
	 */
	public final void setProductIdentifierNotRequired(boolean productIdentifierNotRequired) {
		this.productIdentifierNotRequired = productIdentifierNotRequired;
	}

	/**
	 * check to see if the version property is not required
	 * @return true if it is not required, false otherwise
	 */
	public final boolean isVersionNotRequired() {
		return versionNotRequired;
	}

	/**
	 * set to not require the version property or not
	 * @param versionNotRequired true if it is to not be required, false otherwise
	 */
	public final void setVersionNotRequired(boolean versionNotRequired) {
		this.versionNotRequired = versionNotRequired;
	}

	/**
	 * check to see if escaped double quotes are allowed when parsing values
	 * @return true if they are, false otherwise
	 */
	public final boolean isEscapedDoubleQuoteAllowed() {
		return escapedDoubleQuoteAllowed;
	}

	/**
	 * set to allow escaped double quotes or not when parsing values
	 * @param escapedDoubleQuoteAllowed true if they are to be allowed, false otherwise
	 */
	public final void setEscapedDoubleQuoteAllowed(boolean escapedDoubleQuoteAllowed) {
		this.escapedDoubleQuoteAllowed = escapedDoubleQuoteAllowed;
	}

	/**
	 * get the factory list file name
	 * @return the factory list file name
	 */
	public String getFactoryListFileName() {
		return factoryListFileName;
	}

	/**
	 * set the factory list file name
	 * @param factoryListFileName the factory list file name
	 */
	public void setFactoryListFileName(String factoryListFileName) {
		// Nothing is checked here; the new name is used the next time CalendarParser loads its
		// factories.
		this.factoryListFileName = factoryListFileName;
	}

	/**
	 * check to see if property and parameter names need not start with X-
	 * @return true if names need not start with X-, false otherwise
	 */
	public boolean isXNameNeedNotStartWithX() {
		return xNameNeedNotStartWithX;
	}

	/**
	 * set whether property and parameter names need not start with X-
	 * @param nameNeedNotStartWithX true if they need not, false otherwise
	 */
	public void setXNameNeedNotStartWithX(boolean nameNeedNotStartWithX) {
		this.xNameNeedNotStartWithX = nameNeedNotStartWithX;
	}

	/**
	 * check to see if date values need not be in UTC
	 * @return true if they need not, false otherwise
	 */
	public boolean isUtcDateNotRequired() {
		return utcDateNotRequired;
	}

	/**
	 * set whether date values need not be in UTC
	 * @param utcDateNotRequired true if UTC is to not be required, false otherwise
	 */
	public void setUtcDateNotRequired(boolean utcDateNotRequired) {
		this.utcDateNotRequired = utcDateNotRequired;
	}

	/**
	 * check to see if the ACTION property for an alarm is not required
	 * @return true if it is not required, false otherwise
	 */
	public boolean isActionInAlarmNotRequired() {
		return actionInAlarmNotRequired;
	}

	/**
	 * set to require the ACTION property fot an alarm or not
	 * @param actionInAlarmNotRequired true if it is to not be required, false otherwise
	 */
	public void setActionInAlarmNotRequired(boolean actionInAlarmNotRequired) {
		this.actionInAlarmNotRequired = actionInAlarmNotRequired;
	}

	/**
	 * check to see if the TRIGGER property for an alarm is not required
	 * @return true if it is not required, false otherwise
	 */
	public boolean isTriggerInAlarmNotRequired() {
		return triggerInAlarmNotRequired;
	}

	/**
	 * set to require the TRIGGER property fot an alarm or not
	 * @param triggerInAlarmNotRequired true if it is to not be required, false otherwise
	 */
	public void setTriggerInAlarmNotRequired(boolean triggerInAlarmNotRequired) {
		this.triggerInAlarmNotRequired = triggerInAlarmNotRequired;
	}

	/**
	 * check to see if a boolean value is allowed to be written as 1 or 0
	 * @return true if it is, false otherwise
	 */
	public boolean isBooleanValueWrittenAsOneAndZero() {
		return booleanValueWrittenAsOneAndZero;
	}

	/**
	 * set to allow a boolean value written as 1 or 0 or not
	 * @param booleanValueWrittenAsOneAndZero true if it is to be allowed, false otherwise
	 */
	public void setBooleanValueWrittenAsOneAndZero(boolean booleanValueWrittenAsOneAndZero) {
		this.booleanValueWrittenAsOneAndZero = booleanValueWrittenAsOneAndZero;
	}

	/**
	 * check to see if the DESCRIPTION property for an alarm is not required
	 * @return true if it is not required, false otherwise
	 */
	public boolean isDescriptionInAlarmNotRequired() {
		return descriptionInAlarmNotRequired;
	}

	/**
	 * set to require the DESCRIPTION property fot an alarm or not
	 * @param descriptionInAlarmNotRequired true if it is to not be required, false otherwise
	 */
	public void setDescriptionInAlarmNotRequired(boolean descriptionInAlarmNotRequired) {
		this.descriptionInAlarmNotRequired = descriptionInAlarmNotRequired;
	}

}
