/*
 * Models the top-level VCALENDAR component: a product identifier, a version, an optional calendar
 * scale and method, and child components grouped by type. The nested Factory moves parsed
 * properties and child components into a new Calendar, enforcing the product identifier and
 * version unless the parser context waives them. Each group of children is held in its own list,
 * filled through an add method and read through iterator, count and clear methods.
 * printInternalsToICal writes the properties, then every list, in a fixed order.
 */
package net.cp.ical4j.component;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.ToolBox;
import net.cp.ical4j.property.CalendarScale;
import net.cp.ical4j.property.Method;
import net.cp.ical4j.property.ProductIdentifier;
import net.cp.ical4j.property.Version;
import net.cp.ical4j.value.TextValue;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class Calendar extends Component {

    private static final Log log = LogFactory.getLog(Calendar.class);
    private static final String NAME = "VCALENDAR";

    public static final class Factory extends ICalComponentFactory {

        /**
         * Required properties are checked before the calendar is built, then the optional
         * properties and children are attached. When the parser context allows it, a missing
         * product identifier or version is logged and left null.
         */
        protected Component build(Properties properties, Components components,
                CalendarParserContext parserContext)
        throws RequiredPropertyMissingException {

            // Product identifier and version are mandatory unless the
            // parser context says otherwise.
            
            ProductIdentifier prodInfo =
                (ProductIdentifier) (properties.removeSingleProperty(ProductIdentifier.class));
            if (prodInfo == null) {
                if (!parserContext.isProductIdentifierNotRequired())
                    throw new RequiredPropertyMissingException("product identifier");

                if (log.isDebugEnabled())
                    log.debug("PRODID property not provided.");
            }

            Version version = (Version) (properties.removeSingleProperty(Version.class));
            if (version == null) {
                if (!parserContext.isVersionNotRequired())
                    throw new RequiredPropertyMissingException("version");

                if (log.isDebugEnabled())
                    log.debug("VERSION property not provided.");
            }

            // The same parser context is passed in, so setVersion in the constructor accepts a
            // null version exactly when the check above did.
            final Calendar calendar = new Calendar(prodInfo, version, parserContext);

            // Calendar scale and method are optional and are stored as null when absent.
            calendar.setCalendarScale((CalendarScale) (properties.removeSingleProperty(CalendarScale.class)));
            calendar.setMethod((Method) (properties.removeSingleProperty(Method.class)));

            // Now add the child components.

            final Iterator eventIterator = components.removeComponents(Event.class);
            while (eventIterator.hasNext())
                calendar.addEvent((Event) (eventIterator.next()));

            final Iterator toDoIterator = components.removeComponents(ToDo.class);
            while (toDoIterator.hasNext())
                calendar.addToDo((ToDo) (toDoIterator.next()));

            final Iterator journalIterator = components.removeComponents(Journal.class);
            while (journalIterator.hasNext())
                calendar.addJournal((Journal) (journalIterator.next()));

            final Iterator freeBusyIterator = components.removeComponents(FreeBusy.class);
            while (freeBusyIterator.hasNext())
                calendar.addFreeBusy((FreeBusy) (freeBusyIterator.next()));

            final Iterator timeZoneIterator = components.removeComponents(TimeZone.class);
            while (timeZoneIterator.hasNext())
                calendar.addTimeZone((TimeZone) (timeZoneIterator.next()));

            // X components are read with getAllXComponents instead of being removed, so they
            // remain in the component set as well as being added here.
            final Iterator xComponentIterator = components.getAllXComponents();
            while (xComponentIterator.hasNext())
                calendar.addXComponent((XComponent) (xComponentIterator.next()));

            return calendar;
        }

        public String getName() {
            return NAME;
        }
    }


    /**
     * Default calendar version, 2.0.
     */
    public static final Version DEFAULT_VERSION
        = new Version(TextValue.parse ("2.0", null));


    /**
     * The product identifier may be null when the parser context waived it; the version may be
     * null under the same condition.
     */
    private ProductIdentifier   productIdentifier = null;
    private Version             version           = null;

    // Optional properties.
    private CalendarScale       calendarScale     = null;
    private Method              method            = null;


    // Components: non-timezone
    private Collection eventComponents     = null;
    /**
     * Every component list starts null and is replaced by the result of ToolBox.add on each
     * addition; the accessors go through ToolBox helpers rather than using the field directly.
     */
    private Collection todoComponents      = null;
    private Collection journalComponents   = null;
    private Collection freebusyComponents  = null;

    // Components: timezone
    private Collection timezoneComponents  = null;

    // Components: x components.
    private Collection xComponents         = null;

    // Client Extensions
    private Collection vAgendaComponents   = null;

    /**
     * The client extension lists are filled only through their add methods; the Factory does not
     * populate them.
     */
    private Collection vQueryComponents    = null;

    private Collection vCarComponents      = null;

    private Collection xCarComponents      = null;


    /**
     * The parser context must be set before the version, because setVersion reads it to decide
     * whether a null version is allowed; with the order swapped, the context would be read before
     * it is set.
     */
    public Calendar(final ProductIdentifier productIdentifier, final Version version,
            final CalendarParserContext parserContext) {

        this.setParserContext(parserContext);
        this.setProductIdentifier(productIdentifier);
        this.setVersion(version);
    }


    // Query

    public Method getMethod() {
        return method;
    }

    public ProductIdentifier getProductIdentifier() {
        return productIdentifier;
    }

    public CalendarScale getCalendarScale() {
        return calendarScale;
    }

    public Version getVersion() {
        return version;
    }


    // Some of the following properties are optional, others mandatory

    public void setMethod(final Method method) {
        this.method = method;
    }

    /**
     * No null check here; the Factory may pass null when the context waives the product
     * identifier.
     */
    public void setProductIdentifier(final ProductIdentifier productIdentifier) {
        this.productIdentifier = productIdentifier;
    }

    public void setCalendarScale(final CalendarScale calendarScale) {

        this.calendarScale = calendarScale;
    }

    /**
     * A null version throws NullPointerException unless the parser context waives VERSION; in that
     * case it is logged and stored as null.
     */
    public void setVersion(final Version version) {

        if (version == null) {
            if (!this.getParserContext().isVersionNotRequired())
                throw new NullPointerException("Version cannot be null.");

            if (log.isDebugEnabled())
                log.debug("VERSION property not provided.");
        }

        this.version = version;
    }


    // Event Components

    public void addEvent(final Event event) {
        // Each add appends one child; the result of ToolBox.add is stored back because the list
        // starts null.
        eventComponents = ToolBox.add(eventComponents, event);
    }

    public Iterator getAllEvents() {
        return ToolBox.getIterator(eventComponents);
    }

    public int getNumberOfEvents() {
        return ToolBox.getSize(eventComponents);
    }

    /**
     * Clearing works on the existing list and leaves the field reference as it is.
     */
    public void removeAllEvents() {
        ToolBox.clear(eventComponents);
    }


    // To-do Components

    public void addToDo(final ToDo todo) {
        todoComponents = ToolBox.add(todoComponents, todo);
    }

    public Iterator getAllToDos() {
        return ToolBox.getIterator(todoComponents);
    }

    public int getNumberOfToDos() {
        return ToolBox.getSize(todoComponents);
    }

    public void removeAllToDos() {
        ToolBox.clear(todoComponents);
    }


    // Journal Components

    public void addJournal(final Journal journal) {
        journalComponents = ToolBox.add(journalComponents, journal);
    }


    public Iterator getAllJournals() {
        return ToolBox.getIterator(journalComponents);
    }

    public int getNumberOfJournals() {
        return ToolBox.getSize(journalComponents);
    }

    public void removeAllJournals() {
        ToolBox.clear(journalComponents);
    }


    // FreeBusy Components

    public void addFreeBusy(final FreeBusy freebusy) {
        freebusyComponents = ToolBox.add(freebusyComponents, freebusy);
    }


    public Iterator getAllFreeBusys() {
        return ToolBox.getIterator(freebusyComponents);
    }

    public int getNumberOfFreeBusys() {
        return ToolBox.getSize(freebusyComponents);
    }

    public void removeAllFreeBusys() {
        ToolBox.clear(freebusyComponents);
    }


    // Time Zone Components

    public void addTimeZone(final TimeZone timezone) {
        timezoneComponents = ToolBox.add(timezoneComponents, timezone);
    }


    public Iterator getAllTimeZones() {
        return ToolBox.getIterator(timezoneComponents);
    }

    public int getNumberOfTimeZones() {
        return ToolBox.getSize(timezoneComponents);
    }

    public void removeAllTimeZones() {
        ToolBox.clear(timezoneComponents);
    }


    // X Components

    public void addXComponent(final XComponent xComponent) {
        xComponents = ToolBox.add(xComponents, xComponent);
    }


    public Iterator getAllXComponents() {
        return ToolBox.getIterator(xComponents);
    }

    public int getNumberOfXComponents() {
        return ToolBox.getSize(xComponents);
    }

    public void removeAllXComponents() {
        ToolBox.clear(xComponents);
    }


    // Calendar Client Extensions - vagenda

    public void addVAgenda(final Component vAgenda) {
        // Client extension lists accept any Component; no type check is made.
        vAgendaComponents = ToolBox.add(vAgendaComponents, vAgenda);
    }


    public Iterator getAllVAgendas() {
        return ToolBox.getIterator(vAgendaComponents);
    }

    public int getNumberOfVAgendas() {
        return ToolBox.getSize(vAgendaComponents);
    }

    public void removeAllVAgendas() {
        ToolBox.clear(vAgendaComponents);
    }


    // Calendar Client Extensions - vquery.

    public void addVQuery(final Component vQuery) {
        vQueryComponents = ToolBox.add(vQueryComponents, vQuery);
    }


    public Iterator getAllVQuerys() {
        return ToolBox.getIterator(vQueryComponents);
    }

    public int getNumberOfVQuerys() {
        return ToolBox.getSize(vQueryComponents);
    }

    public void removeAllVQuerys() {
        ToolBox.clear(vQueryComponents);
    }


    // Calendar Client Extensions - vcar

    public void addVCar(final Component vCar) {
        vCarComponents = ToolBox.add(vCarComponents, vCar);
    }


    public Iterator getAllVCars() {
        return ToolBox.getIterator(vCarComponents);
    }

    public int getNumberOfVCars() {
        return ToolBox.getSize(vCarComponents);
    }

    public void removeAllVCars() {
        ToolBox.clear(vCarComponents);
    }


    // Calendar Client Extensions - xcar

    public void addXCar(final Component xCar) {
        xCarComponents = ToolBox.add(xCarComponents, xCar);
    }


    public Iterator getAllXCars() {
        return ToolBox.getIterator(xCarComponents);
    }

    public int getNumberOfXCars() {
        return ToolBox.getSize(xCarComponents);
    }

    public void removeAllXCars() {
        ToolBox.clear(xCarComponents);
    }


    public String getName() {
        return NAME;
    }


    /**
     * Writes the inherited content first, then the product identifier, version, scale and method,
     * then each component list. The order of these calls sets the order of the VCALENDAR body.
     */
    protected void printInternalsToICal(final PrintWriter pw) {

        super.printInternalsToICal(pw);
        super.printToICal(productIdentifier, pw);
        super.printToICal(version, pw);
        super.printToICal(calendarScale, pw);
        super.printToICal(method, pw);
        super.printToICal(eventComponents, pw);
        super.printToICal(todoComponents, pw);
        super.printToICal(journalComponents, pw);
        super.printToICal(freebusyComponents, pw);
        super.printToICal(timezoneComponents, pw);
        super.printToICal(xComponents, pw);
        super.printToICal(vAgendaComponents, pw);
        super.printToICal(vQueryComponents, pw);
        super.printToICal(vCarComponents, pw);
        super.printToICal(xCarComponents, pw);
    }
}
