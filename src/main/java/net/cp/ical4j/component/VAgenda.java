/*
 * Builds and prints a VAGENDA calendar component. The nested Factory removes from the parsed
 * Properties and Components the single-valued properties (allow-conflict, last-modified, relcalid,
 * owner, name, summary, description, time zone id), every REQUEST-STATUS and RELATED-TO property,
 * and every XCar subcomponent, and stores them on a new VAgenda. Repeatable items are kept in
 * collections that start as null and are grown through ToolBox helpers. printInternalsToICal
 * writes the inherited content first and then each field in a fixed order, so output order does
 * not depend on input order.
 */
package net.cp.ical4j.component;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.ToolBox;
import net.cp.ical4j.property.AllowConflict;
import net.cp.ical4j.property.Description;
import net.cp.ical4j.property.LastModified;
import net.cp.ical4j.property.Name;
import net.cp.ical4j.property.Owner;
import net.cp.ical4j.property.RelatedTo;
import net.cp.ical4j.property.Relcalid;
import net.cp.ical4j.property.RequestStatus;
import net.cp.ical4j.property.Summary;
import net.cp.ical4j.property.TimeZoneId;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The VAGENDA component.
 */
public class VAgenda
    extends Component
{
    /**
     * Name returned by both the component's and the factory's getName.
     */
    private static final String NAME = "VAGENDA";

    /**
     * One logger for the class; the factory builds debug strings only after isDebugEnabled, so no
     * concatenation happens when debug logging is off.
     */
    private static final Log log = LogFactory.getLog(VAgenda.class);

    /**
     * Factory class to create VAgenda components wrapped in {@link ICalComponentFactory}.
     */
    public static final class Factory
        extends ICalComponentFactory
    {
        // TODO: need to do input validation!!!
        protected Component build(Properties properties, Components components, CalendarParserContext parserContext)
            throws ComponentException
        {
            // Created empty; the steps below fill it before it is returned.
            VAgenda vAgenda = new VAgenda();

            if( log.isDebugEnabled() )
                log.debug( "Inside VAGENDA Factory." );

            // The singular properties are taken out into locals first and written to the new
            // component's fields only after the repeatable items have been added.
            AllowConflict allowConflict = (AllowConflict)properties.removeSingleProperty(AllowConflict.class);
            LastModified lastModified   = (LastModified)properties.removeSingleProperty(LastModified.class);
            Relcalid relcalid           = (Relcalid)properties.removeSingleProperty(Relcalid.class);
            Owner owner                 = (Owner)properties.removeSingleProperty(Owner.class);
            Name name                   = (Name)properties.removeSingleProperty(Name.class);


            // Every REQUEST-STATUS is removed from the input and appended in iteration order; with
            // none, the body never runs and the collection field stays null.
            for (Iterator i = properties.removeProperties(RequestStatus.class);
                    i.hasNext();)
            {
                RequestStatus requestStatus = (RequestStatus)i.next();
                if( log.isDebugEnabled() )
                    log.debug( "Adding REQUEST-STATUS [" + requestStatus.getStatusCode() + "] to the VAGENDA." );

                vAgenda.addRequestStatus(requestStatus);
            }

            for (Iterator i = properties.removeProperties(RelatedTo.class);
                        i.hasNext(); )
            {
                // RELATED-TO properties are collected the same way, with no logging.
                vAgenda.addRelatedTo((RelatedTo)i.next());
            }


            // Only XCar subcomponents are taken from the parsed components here; any other
            // subcomponent type is left in the input.
            for (Iterator i = components.removeComponents(XCar.class);
                        i.hasNext(); )
            {
                vAgenda.addXCar((XCar)i.next());
            }


            // These fields have no setters in this class, so the nested factory writes the private
            // fields directly.
            vAgenda.allowConflict = allowConflict;
            vAgenda.lastModified = lastModified;
            vAgenda.owner = owner;
            vAgenda.relcalid = relcalid;
            vAgenda.name = name;
            // Summary, description and time zone id go through the same public setters that
            // callers use.
            vAgenda.setSummary((Summary)properties.removeSingleProperty(Summary.class));
            vAgenda.setDescription((Description)properties.removeSingleProperty(Description.class));
            vAgenda.setTimeZoneId((TimeZoneId)properties.removeSingleProperty(TimeZoneId.class));

            return vAgenda;
        }


        /**
         * Reports the same VAGENDA name as the component it builds.
         */
        public String getName()
        {
            return VAgenda.NAME;
        }
    }

    /**
     * The singular fields are null until the factory or a setter fills them; printInternalsToICal
     * hands each to printToICal even when it is still null.
     */
    private AllowConflict allowConflict = null;

    private LastModified lastModified = null;

    private Owner owner = null;

    private Name name = null;

    private Relcalid relcalid = null;

    private Summary summary = null;

    private Description description = null;

    private TimeZoneId timeZoneId = null;

    /**
     * The repeatable items stay null until their first add.
     */
    private Collection requestStatusProperties = null;

    private Collection relatedToProperties = null;

    private Collection xCarComponents = null;


    /**
     * Add the specified XCar component.
     *
     * @param xCar
     */
    public void addXCar(Component xCar)
    {
        // The field starts as null, so the collection returned by ToolBox.add is written back and
        // later adds go into that collection.
        xCarComponents = ToolBox.add(xCarComponents, xCar);
    }


    /**
     * The field is handed to ToolBox even while it is still null, before any XCar has been added.
     */
    public Iterator getAllXCars()
    {
        return ToolBox.getIterator(xCarComponents);
    }


    /**
     * Size comes from ToolBox.getSize on the same field that addXCar fills.
     */
    public int getNumberOfXCars()
    {
        return ToolBox.getSize(xCarComponents);
    }


    /**
     * Clears the contents through ToolBox; the field itself is not reset to null.
     */
    public void removeAllXCars()
    {
        ToolBox.clear(xCarComponents);
    }


    /**
     * Add the specified RequestStatus property.
     *
     * @param requestStatus
     */
    public void addRequestStatus(RequestStatus requestStatus)
    {
        // Same write-back pattern as addXCar, on the request-status collection.
        requestStatusProperties = ToolBox.add(requestStatusProperties, requestStatus);
    }


     /**
      * Yields the REQUEST-STATUS properties in the order they were added.
      */
     public Iterator getAllRequestStatus()
    {
        return ToolBox.getIterator(requestStatusProperties);
    }


    public int getNumberOfRequestStatus()
    {
        return ToolBox.getSize(requestStatusProperties);
    }


    public void removeAllRequestStatus()
    {
        // Empties the collection but keeps the field's reference.
        ToolBox.clear(requestStatusProperties);
    }


    /**
     * Add the specified RelatedTo property.
     *
     * @param relatedTo
     */
    public void addRelatedTo(RelatedTo relatedTo)
    {
        // RELATED-TO items can only be added here; they are read back only when the component is
        // printed.
        relatedToProperties = ToolBox.add(relatedToProperties, relatedTo);
    }


     public String getName()
     {
         return VAgenda.NAME;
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
        // Inherited content is written before this component's own lines; reordering these calls
        // changes the order of lines in the output.
        super.printInternalsToICal(out);

        super.printToICal(allowConflict, out);
        super.printToICal(lastModified, out);
        super.printToICal(summary, out);
        super.printToICal(owner, out);
        super.printToICal(name, out);
        super.printToICal(relcalid, out);
        super.printToICal(description, out);
        super.printToICal(timeZoneId, out);
        // Collections are printed after all singular properties, and XCar subcomponents last.
        super.printToICal(requestStatusProperties, out);
        super.printToICal(relatedToProperties, out);
        super.printToICal(xCarComponents, out);
    }


     public Owner getOwner()
     {
         return owner;
     }


     public void setOwner( Owner owner )
     {
         this.owner = owner;
     }


     public Summary getSummary()
     {
         return summary;
     }


     public void setSummary( Summary summary )
     {
         this.summary = summary;
     }


     public Relcalid getRelcalid()
     {
         return relcalid;
     }


     public void setRelcalid( Relcalid relcalid )
     {
         this.relcalid = relcalid;
     }


     public Description getDescription()
     {
         return description;
     }


     public void setDescription( Description description )
     {
         this.description = description;
     }


     public TimeZoneId getTimeZoneId()
     {
         return timeZoneId;
     }


     public void setTimeZoneId( TimeZoneId timeZoneId )
     {
         this.timeZoneId = timeZoneId;
     }

}
