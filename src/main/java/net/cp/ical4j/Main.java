/*
 * Parses calendars from the file named by the first argument, or from standard input, and prints
 * each one refolded to standard output after a dashed separator line.
 */
package net.cp.ical4j;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import net.cp.ical4j.component.Calendar;

public class Main {

    public static void main(String[] args) throws Exception {
    	
        InputStream in = new BufferedInputStream(args.length >= 1 ? new FileInputStream(args[0]) : System.in);
        PrintWriter writer = new PrintWriter(new LineFoldingWriter(new OutputStreamWriter(System.out)));
        // Lenient mode: an unclosed component at end of input is logged, not fatal.
        CalendarParser parser = new CalendarParser(in, false);
        
        for (;;) {
        	Calendar calendar = parser.parseCalendar();
        	if (calendar == null) { break; }
        	
	        writer.println("---------------------------------------------");
	        calendar.printToICal(writer);   
	        writer.flush();
        }

        in.close();
        writer.flush();
        writer.close();
    }
}
