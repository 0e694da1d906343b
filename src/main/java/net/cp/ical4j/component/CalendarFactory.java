/*
 * Builds the top-level calendar from properties and nested components that have already been
 * parsed and collected. PRODID and VERSION are taken first, and each one is mandatory unless the
 * parser context relaxes that rule. The optional scale and method follow. Each known child
 * component type is then moved out of the Components holder into the calendar, and X components
 * are copied across last. Whatever the method removes is consumed, so any entries still left in
 * the holders afterwards are ones it did not handle.
 */
package net.cp.ical4j.component;

import java.util.Iterator;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.property.CalendarScale;
import net.cp.ical4j.property.Method;
import net.cp.ical4j.property.ProductIdentifier;
import net.cp.ical4j.property.Version;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class CalendarFactory extends ICalComponentFactory {

    private static final Log log = LogFactory.getLog(CalendarFactory.class);
    private static final String NAME = "VCALENDAR";

    public String getName() {
        return NAME;
    }

    /**
     * Properties and components arrive as grouped holders. The method removes what it uses from
     * them, so those entries are no longer present for any later reader.
     */
    protected Component build(Properties properties, Components components, CalendarParserContext parserContext) throws RequiredPropertyMissingException {
        // A missing PRODID is fatal by default. It is accepted, with only a debug message, when
        // the context's isProductIdentifierNotRequired flag is set.
        ProductIdentifier prodProp = (ProductIdentifier) properties.removeSingleProperty(ProductIdentifier.class);
        if (prodProp == null) {
            if (!parserContext.isProductIdentifierNotRequired()) {
                throw new RequiredPropertyMissingException("product identifier");
            } else {
                if (log.isDebugEnabled()) log.debug("PRODID property not provided.");
            }
        }


        // VERSION follows the same rule as PRODID, controlled by its own isVersionNotRequired
        // flag.
        Version version = (Version) properties.removeSingleProperty(Version.class);
        if (version == null) {
            if (!parserContext.isVersionNotRequired()) {
                throw new RequiredPropertyMissingException("version");
            } else {
                if (log.isDebugEnabled()) log.debug("VERSION property not provided.");
            }
        }

        // When the context allowed it, prodProp or version can be null here, so Calendar receives
        // null for them.
        Calendar calendar = new Calendar(prodProp, version, parserContext);

        // These optional properties are passed straight to the setters, including the null that
        // signals an absent property in the checks above.
        calendar.setCalendarScale((CalendarScale) properties.removeSingleProperty(CalendarScale.class));
        calendar.setMethod((Method) properties.removeSingleProperty(Method.class));

        {
            // Lookups use the exact runtime class, because Components keys its groups by
            // getClass(). A component whose class is a subclass of VEvent therefore stays in its
            // own group and is not added here.
            Iterator iterator = components.removeComponents(VEvent.class);
            while (iterator.hasNext()) {
                calendar.addEvent((VEvent) iterator.next());
            }

            iterator = components.removeComponents(ToDo.class);
            while (iterator.hasNext()) {
                calendar.addToDo((ToDo) iterator.next());
            }

            iterator = components.removeComponents(Journal.class);
            while (iterator.hasNext()) {
                calendar.addJournal((Journal) iterator.next());
            }

            iterator = components.removeComponents(FreeBusy.class);
            while (iterator.hasNext()) {
                calendar.addFreeBusy((FreeBusy) iterator.next());
            }

            iterator = components.removeComponents(TimeZone.class);
            while (iterator.hasNext()) {
                calendar.addTimeZone((TimeZone) iterator.next());
            }

            iterator = components.removeComponents(VAgenda.class);
            while (iterator.hasNext()) {
                calendar.addVAgenda((VAgenda) iterator.next());
            }

            iterator = components.removeComponents(VQuery.class);
            while (iterator.hasNext()) {
                calendar.addVQuery((VQuery) iterator.next());
            }

            iterator = components.removeComponents(VCar.class);
            while (iterator.hasNext()) {
                calendar.addVCar((VCar) iterator.next());
            }

            iterator = components.removeComponents(XCar.class);
            while (iterator.hasNext()) {
                calendar.addXCar((XCar) iterator.next());
            }

            // X components are read without being removed, unlike the typed groups above, so they
            // remain in the holder after the calendar is built.
            Iterator iter = components.getAllXComponents();
            while (iter.hasNext()) {
                calendar.addXComponent((XComponent) iter.next());
            }
        }

        return calendar;
    }
}
