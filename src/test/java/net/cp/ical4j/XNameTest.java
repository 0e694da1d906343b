/*
 * Checks how a property name without the X- prefix is handled: refused by default, and accepted
 * and printed with an X- prefix when the context allows it. It also checks how XName.parse splits
 * out the vendor id.
 */
package net.cp.ical4j;

import junit.framework.TestCase;

import net.cp.ical4j.component.Calendar;

public class XNameTest extends TestCase {

    /**
     * FOO is neither a known property nor prefixed with X-.
     */
    private static final String TEXT = TestCalendars.calendar(new String[] {"FOO:bar"});

    public void testNameWithoutXIsRefusedByDefault() throws Exception {
        try {
            TestCalendars.parse(TEXT);
            fail("FOO accepted as an extension name");
        } catch (ParsingException e) {
            // The message begins with the bracketed offending line.
            assertTrue(e.getMessage(), e.getMessage().startsWith("[FOO:bar"));
        }
    }

    public void testNameWithoutXIsAcceptedWhenTheContextAllowsIt() throws Exception {
        CalendarParser parser = TestCalendars.parser(TEXT, true, CalendarParserContext.ICAL_FACTORY_LIST);
        parser.getParserContext().setXNameNeedNotStartWithX(true);
        Calendar calendar = parser.parseCalendar();

        // The printout adds the X- prefix to the accepted name.
        assertTrue(calendar.toString().indexOf("\r\nX-FOO:bar\r\n") > 0);
    }

    public void testVendorIdIsSplitFromTheName() {
        // The part between the first and second hyphen becomes the vendor id and the rest becomes
        // the name, and toString joins them back together.
        XName name = XName.parse("X-ABC-VERSION", null);

        assertEquals("ABC", name.getVendorId());
        assertEquals("VERSION", name.getName());
        assertEquals("X-ABC-VERSION", name.toString());
    }
}
