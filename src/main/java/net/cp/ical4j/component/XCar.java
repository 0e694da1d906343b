/*
 * Builds and prints an XCAR component with the same content rules as VCAR: at most one CARID and
 * at least one GRANT or DENY. The nested Factory counts CARID before removing it, gathers all
 * GRANT and then all DENY properties from the parsed input, and throws IllegalArgumentException
 * when either rule fails. Printing writes the inherited content followed by CARID, grants and
 * denies.
 */
package net.cp.ical4j.component;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.ToolBox;
import net.cp.ical4j.property.CarId;
import net.cp.ical4j.property.Deny;
import net.cp.ical4j.property.Grant;

/**
 * The XCAR component.
 */
public class XCar
    extends Component
{

    /**
     * Factory class to create XCar components wrapped in {@link ICalComponentFactory}.
     */
    public static final class Factory
        extends ICalComponentFactory
    {
        protected Component build(Properties properties, Components components, CalendarParserContext parserContext)
            throws ComponentException
        {
            XCar xCar = new XCar();

            // Counting before removal lets a duplicate be detected; for example, two CARID lines
            // give a count of 2 and throw at once.
            int carIdCount = properties.getNumberOfProperties(CarId.class);
            if(carIdCount > 1)
            {
               String err = "XCAR may contain only one " +
                                "CARID property.";
                throw new IllegalArgumentException(err);
            }
            else if(carIdCount == 1)
            {
                // A single CARID is removed and stored directly; with zero, the field stays null.
                xCar.carId = (CarId)properties.removeSingleProperty(CarId.class);
            }


            // GRANT properties are removed and appended in iteration order.
            for (Iterator i = properties.removeProperties(Grant.class);
                    i.hasNext();)
            {
                xCar.addGrant((Grant)i.next());
            }


            // DENY properties are collected after every GRANT.
            for (Iterator i = properties.removeProperties(Deny.class);
                    i.hasNext();)
            {
                xCar.addDeny((Deny)i.next());
            }

            // Run after both loops; for example, zero GRANT and two DENY passes, and zero of each
            // throws.
            if((xCar.getNumberOfDenys() == 0) &&
                (xCar.getNumberOfGrants() == 0))
            {
               String err = "XCAR must contain at least one " +
                                "DENY or GRANT property.";
                throw new IllegalArgumentException(err);
            }


            return xCar;
        }


        public String getName()
        {
            return XCar.NAME;
        }
    }

    /**
     * Returned by both getName methods.
     */
    private static final String NAME = "XCAR";

    /**
     * Filled only by the factory; no setter exists.
     */
    private CarId carId = null;

    private Collection grantProperties = null;

    private Collection denyProperties = null;


    /**
     * Add the specified Grant property.
     *
     * @param grant
     */
    public void addGrant(Grant grant)
    {
        // Writes back the collection returned by ToolBox.add, since the field starts as null.
        grantProperties = ToolBox.add(grantProperties, grant);
    }


    public Iterator getAllGrants()
    {
        return ToolBox.getIterator(grantProperties);
    }


    public int getNumberOfGrants()
    {
        return ToolBox.getSize(grantProperties);
    }


    public void removeAllGrants()
    {
        // Clears the contents but keeps the field's reference.
        ToolBox.clear(grantProperties);
    }

    /**
     * Add the specified Deny property.
     *
     * @param deny
     */
    public void addDeny(Deny deny)
    {
        // Same write-back pattern for denies.
        denyProperties = ToolBox.add(denyProperties, deny);
    }


    public Iterator getAllDenys()
    {
        return ToolBox.getIterator(denyProperties);
    }


    public int getNumberOfDenys()
    {
        return ToolBox.getSize(denyProperties);
    }


    public void removeAllDenys()
    {
        ToolBox.clear(denyProperties);
    }


     public String getName()
     {
         return XCar.NAME;
     }


    /**
     * Overrides method to first invoke the overridden method, then add this
     * component's properties and subcomponents to PrintWriter.
     *
     * @param out
     * @see net.cp.ical4j.component.Component#printInternalsToICal(PrintWriter)
     */
    protected void printInternalsToICal(PrintWriter out)
    {
        super.printInternalsToICal(out);

        // Output order after the inherited content: CARID (possibly null), then grants, then
        // denies.
        super.printToICal(carId, out);
        super.printToICal(grantProperties, out);
        super.printToICal(denyProperties, out);
    }
}
