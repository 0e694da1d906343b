package net.cp.ical4j.component;

import java.io.PrintWriter;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.property.Relcalid;

/**
 * The VEVENT component, with an optional RELCALID property.
 */
public final class VEvent
    extends Event
{
    private static final String NAME = "VEVENT";

    /**
     * Factory class to create VEvent components wrapped in {@link ICalComponentFactory}.
     */
    public static final class Factory
        extends Event.Factory
    {
        protected Component build(Properties properties, Components components, CalendarParserContext parserContext)
        {
            // The shared event factory creates its instance through build() below, so this cast to
            // VEvent holds.
            VEvent c = (VEvent)super.build(properties, components, parserContext);
            // RELCALID is optional and is read only after the shared event properties have been
            // taken.
            Relcalid relcalid = (Relcalid)properties.removeSingleProperty(Relcalid.class);

            c.setRelcalid(relcalid);

            return c;
        }


        protected EventToDoJournalComponentSupport build()
        {
            return new VEvent();
        }


        public String getName()
        {
            return VEvent.NAME;
        }
    }

    private Relcalid relcalid = null;


    public Relcalid getRelcalid()
    {
        return relcalid;
    }


    public void setRelcalid(Relcalid relcalid)
    {
        this.relcalid = relcalid;
    }


    public String getName()
    {
        return VEvent.NAME;
    }

     /**
     * Overrides method to first invoke the overridden method, then add this
     * component's RELCALID property to PrintWriter.
     *
     * @param out
     * @see net.cp.ical4j.component.Component#printInternalsToICal(PrintWriter)
     */
    protected void printInternalsToICal(PrintWriter out)
    {
        // RELCALID is written after all inherited event content.
        super.printInternalsToICal(out);
        super.printToICal(relcalid, out);
    }
}
