package net.cp.ical4j;

import java.io.ByteArrayInputStream;

import net.cp.ical4j.component.Calendar;

/**
 * Builds and parses calendars for the tests, the way callers of the library do.
 */
public final class TestCalendars {

    /**
     * Join the lines into iCalendar text, each line ended by CRLF.
     */
    public static String ics(String[] lines) {
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < lines.length; i++) {
            out.append(lines[i]).append("\r\n");
        }
        return out.toString();
    }

    /**
     * Wrap the lines of a component in a VCALENDAR with PRODID and VERSION.
     */
    public static String calendar(String[] lines) {
        String[] all = new String[lines.length + 4];
        all[0] = "BEGIN:VCALENDAR";
        // PRODID is always added because strict parsing refuses a calendar without it.
        all[1] = "PRODID:-//Example Corp//Tests//EN";
        all[2] = "VERSION:2.0";
        // Four slots are added: three header lines before the component lines and END:VCALENDAR
        // after them.
        System.arraycopy(lines, 0, all, 3, lines.length);
        all[all.length - 1] = "END:VCALENDAR";
        return ics(all);
    }

    /**
     * The factory list is set on the context before parsing. Callers may change further context
     * flags before calling parseCalendar.
     */
    public static CalendarParser parser(String text, boolean strict, String factoryList) throws Exception {
        // The text is encoded as UTF-8 so that non-ASCII test lines reach the parser intact.
        CalendarParser parser = new CalendarParser(new ByteArrayInputStream(text.getBytes("UTF-8")), strict);
        parser.getParserContext().setFactoryListFileName(factoryList);
        return parser;
    }

    /**
     * Parse the first calendar of the text in strict mode with the given factory list.
     */
    public static Calendar parse(String text, String factoryList) throws Exception {
        return parser(text, true, factoryList).parseCalendar();
    }

    /**
     * Parse the first calendar in strict mode with the iCalendar factory list.
     */
    public static Calendar parse(String text) throws Exception {
        return parse(text, CalendarParserContext.ICAL_FACTORY_LIST);
    }
}
