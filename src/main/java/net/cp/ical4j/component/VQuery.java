/*
 * Builds and prints a VQUERY component. The nested Factory allows at most one EXPAND and one
 * QUERYNAME, counting each before removing it, and requires at least one QUERY. A duplicate throws
 * IllegalArgumentException and a missing QUERY throws RequiredPropertyMissingException. EXPAND and
 * QUERYNAME are stored on the component only after every check has passed, and printing writes
 * them before the QUERY list.
 */
package net.cp.ical4j.component;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.ToolBox;
import net.cp.ical4j.property.Expand;
import net.cp.ical4j.property.Name;
import net.cp.ical4j.property.Query;
import net.cp.ical4j.property.QueryName;
import net.cp.ical4j.property.Target;

/**
 * The VQUERY component.
 */
public class VQuery
    extends Component
{

    /**
     * Factory class to create VQuery components wrapped in {@link ICalComponentFactory}.
     */
    public static final class Factory
        extends ICalComponentFactory
    {
        protected Component build(Properties properties, Components components, CalendarParserContext parserContext)
            throws ComponentException
        {
            VQuery vQuery = new VQuery();

            // Counted first, so two EXPAND lines (count 2) throw before either one is removed.
            int expandCount = properties.getNumberOfProperties(Expand.class);
            if(expandCount > 1)
            {
               String err = "VQUERY may contain only one " +
                                "EXPAND property.";
                throw new IllegalArgumentException(err);
            }
            // Stays null when no EXPAND is present.
            Expand expand = null;
            if(expandCount == 1)
            {
               expand = (Expand)properties.removeSingleProperty(Expand.class);
            }


            // Same count-then-remove rule for QUERYNAME; for example, a count of 1 removes it and
            // a count of 0 leaves queryName null.
            int queryNameCount = properties.getNumberOfProperties(QueryName.class);
            if(queryNameCount > 1)
            {
               String err = "VQUERY may contain only one " +
                                "QUERYNAME property.";
                throw new IllegalArgumentException(err);
            }
            QueryName queryName = null;
            if(queryNameCount == 1)
            {
               queryName = (QueryName)properties.removeSingleProperty(QueryName.class);
            }


            // All QUERY properties are removed and appended in iteration order before the minimum
            // is checked.
            for (Iterator i = properties.removeProperties(Query.class);
                    i.hasNext();)
            {
                vQuery.addQuery((Query)i.next());
            }
            // Zero QUERY properties fails with RequiredPropertyMissingException naming QUERY.
            if(vQuery.getNumberOfQuerys() < 1)
            {
               throw new RequiredPropertyMissingException("QUERY");
            }

            // Written to the private fields only after all validation has passed.
            vQuery.expand = expand;
            vQuery.queryName = queryName;

            return vQuery;
        }

		
        public String getName()
        {
            return VQuery.NAME;
        }
    }


    /**
     * Returned by both getName methods.
     */
    private static final String NAME = "VQUERY";

    private QueryName queryName = null;

    private Target target = null;

    private Expand expand = null;

    private Name name = null;

    private Query query = null;

    /**
     * Starts as null and holds every QUERY added through addQuery.
     */
    private Collection queryProperties = null;


    /**
     * Add the specified Query property.
     *
     * @param query
     */
    public void addQuery(Query query)
    {
        // The collection returned by ToolBox.add replaces the field, which starts as null.
        queryProperties = ToolBox.add(queryProperties, query);
    }


    public Iterator getAllQuerys()
    {
        return ToolBox.getIterator(queryProperties);
    }


    public int getNumberOfQuerys()
    {
        // This count is what the factory's at-least-one-QUERY check reads.
        return ToolBox.getSize(queryProperties);
    }


    public void removeAllQuerys()
    {
        // Empties the list; the field keeps its reference.
        ToolBox.clear(queryProperties);
    }


     public String getName()
     {
         return VQuery.NAME;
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

        // Order of output after the inherited content: QUERYNAME, then EXPAND, then every QUERY.
        super.printToICal(queryName, out);
        super.printToICal(expand, out);
        super.printToICal(queryProperties, out);
    }


	/**
	 * Null unless the factory found an EXPAND or setExpand was called.
	 */
	public Expand getExpand() {
		return expand;
	}


	public void setExpand(Expand expand) {
		this.expand = expand;
	}
}
