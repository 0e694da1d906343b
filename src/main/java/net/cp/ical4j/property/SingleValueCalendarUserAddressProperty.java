package net.cp.ical4j.property;

import java.io.PrintWriter;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.parameter.CommonName;
import net.cp.ical4j.parameter.DirectoryEntryReference;
import net.cp.ical4j.parameter.Language;
import net.cp.ical4j.parameter.SentBy;
import net.cp.ical4j.value.CalendarUserAddressValue;

public abstract class SingleValueCalendarUserAddressProperty extends Property {
    /**
     * Defines a base abstract factory for creating
     * SingleValueCalendarUserAddressProperty derived properties.
     */
    public static abstract class Factory extends ICalPropertyFactory {
        /**
         * @see net.cp.ical4j.property.ICalPropertyFactory#build(net.cp.ical4j.property.Parameters,
         * java.lang.String,
         * net.cp.ical4j.CalendarParserContext)
         */
        protected Property build(Parameters parameters, String value,
                                 CalendarParserContext parserContext) {
            SingleValueCalendarUserAddressProperty p =
                    build(CalendarUserAddressValue.parse(value));
            p.setCommonName((CommonName) parameters.removeRegularParameter(
                    CommonName.class));
            p.setDirectoryEntryReference(
                    (DirectoryEntryReference) parameters.removeRegularParameter(
                            DirectoryEntryReference.class));
            p.setLanguage(
                    (Language) parameters.removeRegularParameter(Language.class));
            p.setSentBy(
                    (SentBy) parameters.removeRegularParameter(SentBy.class));

            return p;
        }

        /**
         * Creates a property using the specified parameters.
         *
         * @param value The calendar user address value to use.
         * @return Property
         */
        protected abstract SingleValueCalendarUserAddressProperty build(
                CalendarUserAddressValue value);
    }

    /**
     * The calendar user address value of this property.
     */
    private CalendarUserAddressValue calendarUserAddress = null;

    /**
     * The LANGUAGE property parameter value.
     */
    private Language language = null;

    /**
     * The SENT-BY property parameter value.
     */
    private SentBy sentBy = null;

    /**
     * The COMMON-NAME property parameter value.
     */
    private CommonName commonName = null;

    /**
     * The DIR property parameter value.
     */
    private DirectoryEntryReference directoryEntryReference = null;

    /**
     * Initializes a new instance of SingleValueCalendarUserAddressProperty.
     *
     * @param calendarUserAddress The calendar user address value of this
     *          instance.
     * @throws NullPointerException if calendarUserAddress is null.
     */
    public SingleValueCalendarUserAddressProperty(
            CalendarUserAddressValue calendarUserAddress) {
        setCalendarUserAddress(calendarUserAddress);
    }

    /**
     * Returns the calendar user address value of this property.
     *
     * @return CalendarUserAddressValue
     */
    public CalendarUserAddressValue getCalendarUserAddress() {
        return calendarUserAddress;
    }

    /**
     * Returns the COMMON-NAME property parameter.
     *
     * @return CommonName or null if not specified.
     */
    public CommonName getCommonName() {
        return commonName;
    }

    /**
     * Returns the DIR property parameter.
     *
     * @return DirectoryEntryReference or null if not specified.
     */
    public DirectoryEntryReference getDirectoryEntryReference() {
        return directoryEntryReference;
    }

    /**
     * Returns the LANGUAGE property parameter.
     *
     * @return Language or null if not specified.
     */
    public Language getLanguage() {
        return language;
    }

    /**
     * Returns the SENT-BY property parameter value.
     *
     * @return SentBy or null if not defined.
     */
    public SentBy getSentBy() {
        return sentBy;
    }

    /**
     * Sets the calendar user address value of this property.
     *
     * @param calendarUserAddress The calendar user address value.
     * @throws NullPointerException if calendarUserAddress is null.
     */
    public void setCalendarUserAddress(
            CalendarUserAddressValue calendarUserAddress) {
        if (calendarUserAddress == null) {
            throw new NullPointerException(
                    "Calendar user address cannot be null.");
        }

        this.calendarUserAddress = calendarUserAddress;
    }

    /**
     * Sets the COMMON-NAME property parameter.
     *
     * @param name The COMMON-NAME property parameter to set. Null if not
     *          specified.
     */
    public void setCommonName(CommonName name) {
        commonName = name;
    }

    /**
     * Sets the DIR property parameter.
     *
     * @param reference The DIR property parameter to set. Null if not
     *          specified.
     */
    public void setDirectoryEntryReference(DirectoryEntryReference reference) {
        directoryEntryReference = reference;
    }

    /**
     * Sets the LANGUAGE property parameter.
     *
     * @param language The LANGUAGE property parameter to set. Null if not
     *          specified.
     */
    public void setLanguage(Language language) {
        this.language = language;
    }

    /**
     * Sets the SENT-BY property parameter value.
     *
     * @param by The SENT-BY property parameter to set.
     */
    public void setSentBy(SentBy by) {
        sentBy = by;
    }

    /**
     * @see net.cp.ical4j.property.Property#printParametersToICal(
     *java.io.PrintWriter)
     */
    protected void printParametersToICal(PrintWriter pw) {
        // Print any common parameters first
        super.printParametersToICal(pw);

        // Print any property specific parameters
        super.printParameterToICal(commonName, pw);
        super.printParameterToICal(directoryEntryReference, pw);
        super.printParameterToICal(language, pw);
        super.printParameterToICal(sentBy, pw);
    }

    /**
     * @see net.cp.ical4j.property.Property#printValueToICal(
     *java.io.PrintWriter)
     */
    protected void printValueToICal(PrintWriter pw) {
        pw.print(calendarUserAddress.toString());
    }

}
