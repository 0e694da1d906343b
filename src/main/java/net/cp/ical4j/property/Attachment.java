package net.cp.ical4j.property;

import java.io.PrintWriter;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.parameter.FormatType;
import net.cp.ical4j.parameter.InlineEncoding;
import net.cp.ical4j.parameter.ValueDataType;
import net.cp.ical4j.value.BinaryValue;
import net.cp.ical4j.value.URIValue;
import net.cp.ical4j.value.ValueType;

/**
 * Defines a Attachment property.
 */
public class Attachment extends Property {

	private static final String NAME = "ATTACH";

	public static final class Factory extends ICalPropertyFactory {
		
		@Override
		public String getName() {
			return NAME;
		}

		@Override
		protected Property build(Parameters parameters, String value, CalendarParserContext parserContext) {
			// Recognised parameters are taken out of the set before validation. An absent one
			// comes back null.
			final InlineEncoding inlineEncoding = (InlineEncoding) parameters.removeRegularParameter(InlineEncoding.class);
			final FormatType formatType = (FormatType) parameters.removeRegularParameter(FormatType.class);
			final ValueDataType valueDataType = (ValueDataType) parameters.removeRegularParameter(ValueDataType.class);
			Attachment attachment = null;
			
			// With no VALUE parameter, the attachment is treated as a URI. This matches isURI().
			if (valueDataType == null || valueDataType.isURI()) {
				// An inline encoding only applies to binary data, so it is rejected on a URI.
				if (inlineEncoding != null) {
					throw new IllegalArgumentException("Cannot specify inline encoding on URI attachment.");
				}
				attachment = new Attachment(URIValue.parse(value));
			}
			else if (valueDataType.isBinary()) {
				// Binary data must carry base64 inline encoding. A missing or different encoding
				// is an error.
				if (inlineEncoding != null && inlineEncoding.isBase64()) {
					attachment = new Attachment(BinaryValue.parse(value));
				}
				else {
					throw new IllegalArgumentException("Base64 inline encoding must be specified on binary attachments.");
				}
			}
			else {
				// Any VALUE type other than URI or BINARY is rejected.
				throw new IllegalArgumentException("Unexpected value type [" + valueDataType + "]. Expecting [" + ValueDataType.URI + "] or [" + ValueDataType.BINARY + "].");
			}
			// Every branch above either assigns attachment or throws, so it is non-null here.
			if (formatType!= null) {
				attachment.setFormatType(formatType);
			}
			return attachment;
		}
	}
	
	private ValueType value;

	private InlineEncoding inlineEncoding = null;

	/**
	 * Neither setURIValue nor setBinaryValue touches this. A format type survives a switch between
	 * URI and binary values.
	 */
	private FormatType formatType = null;

	private ValueDataType valueDataType = null;

	/**
	 * Construct the Attachment as a URI
	 * @param uri a URI value
	 */
	public Attachment(URIValue uri) {
		this.setURIValue(uri);
	}
	
	/**
	 * Construct the Attachment as binary
	 * @param binaryValue a binary value
	 */
	public Attachment(BinaryValue binaryValue) {
		this.setBinaryValue(binaryValue);
	}
	
	/**
	 * Set this attachment to a uri
	 * @param uri a uri value
	 */
	public void setURIValue(URIValue uri) {
		// Clearing both fields makes isURI() return true. It also drops any VALUE and ENCODING
		// left over from an earlier binary value.
		this.setValue(uri);
		valueDataType = null;
		inlineEncoding = null;
	}
	
	/**
	 * Set this attachment to a binary value
	 * @param binaryValue a binary value
	 */
	public void setBinaryValue(BinaryValue binaryValue) {
		this.setValue(binaryValue);
		// Both are set together, so a binary value always carries VALUE=BINARY and base64
		// encoding.
		valueDataType = ValueDataType.BINARY;
		inlineEncoding = InlineEncoding.BASE_64;
	}
	
	/**
	 * Set the value of the Attachment.
	 * @param value the value of the Attachment
	 */
	private void setValue(ValueType value) {
		// Both constructors go through here, so value is never null after construction.
		if (value == null) {
			throw new NullPointerException("Value cannot be null.");
		}
		this.value = value;
	}

	/**
	 * Get the value of Attachment.
	 * @return the value of the Attachment
	 */
	public ValueType getValue() {
		return value;
	}
	
	/**
	 * Check whether attachment is a URI
	 * @return true or false
	 */
	public boolean isURI() {
		return (valueDataType == null || valueDataType.isURI());
	}
	
	/**
	 * @return Returns the formatType.
	 */
	public FormatType getFormatType() {
		return formatType;
	}
	
	/**
	 * @return Returns the inlineEncoding.
	 */
	public InlineEncoding getInlineEncoding() {
		return inlineEncoding;
	}
	
	/**
	 * @return Returns the valueDataType.
	 */
	public ValueDataType getValueDataType() {
		return valueDataType;
	}
	
	/**
	 * @param formatType
	 *            The formatType to set.
	 */
	public void setFormatType(final FormatType formatType) {
		this.formatType = formatType;
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected void printValueToICal(PrintWriter pw) {
		pw.print(value);
	}

	/**
	 * {@inheritDoc}
	 */
	protected void printParametersToICal(PrintWriter pw) {
		super.printParametersToICal(pw);
		// The typed parameters follow the inherited ones, in this order: VALUE, FMTTYPE, ENCODING.
		super.printParameterToICal(valueDataType, pw);
		super.printParameterToICal(formatType, pw);
		super.printParameterToICal(inlineEncoding, pw);
	}
	
	public String getName() {
		return NAME;
	}
}
