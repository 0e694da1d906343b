/*
 * Holds a query string exactly as given, and writes it back out unchanged through both
 * printValueToICal and toString.
 */
package net.cp.ical4j.value;

import java.io.PrintWriter;

public class CalQueryValue implements ValueType {

	private String calQuery;
	
	public CalQueryValue(String calQuery) {
		this.calQuery = calQuery;
	}
	
	public static CalQueryValue parse(String value) {
		return new CalQueryValue(value);
	}
	
	protected void printValueToICal(PrintWriter pw) {
		// A null query makes this call throw, while toString simply returns null.
		pw.print(calQuery.toString());
	}

	@Override
	public String toString() {
		return calQuery;
	}
	
}
