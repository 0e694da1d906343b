/*
 * Base for objects that write themselves to a PrintWriter, with helpers that skip null objects and
 * collections.
 */
package net.cp.ical4j;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;

public abstract class ICalPrintable {

	public abstract void printToICal(PrintWriter w);
	
	protected final void printToICal(ICalPrintable printable, PrintWriter w) {
		if (printable != null) {
			printable.printToICal(w);
		}
	}
	
	protected final void printToICal(Collection c, PrintWriter w) {
		if (c != null) {
			for (Iterator i=c.iterator(); i.hasNext(); ) {
				// Each element must be an ICalPrintable; null elements are skipped.
				printToICal((ICalPrintable)i.next(), w);
			}
		}
	}
}
