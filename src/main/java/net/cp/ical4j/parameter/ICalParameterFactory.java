/*
 * Keeps a static registry from parameter names to factories, filled by loadICalFactories from a
 * class-path resource, and dispatches build calls to it. loadICalFactories must run before build,
 * otherwise every name falls back to an XParameter.
 */
package net.cp.ical4j.parameter;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.ICalFactorySupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Abstract base class for factories that build {@link Parameter}s from
 * data from an iCalendar file.
 */
public abstract class ICalParameterFactory {
    private static final Log iCalParameterFactoryLog = LogFactory.getLog(ICalParameterFactory.class);

    private static final String FACTORY_LIST_PATH = "net/cp/ical4j/parameter/";

    /**
     * Shared by every caller and never cleared here; it is filled only through
     * ICalFactorySupport.loadFactories.
     */
    private static final Map FACTORY_MAP = new HashMap();

    public static void loadICalFactories(String factoryListFileName) {
        final String factoryList = FACTORY_LIST_PATH + factoryListFileName;
        final InputStream is =
            Thread.currentThread().getContextClassLoader().getResourceAsStream(factoryList);
        // A missing resource only prints a message to standard error and leaves the registry as it
        // was.
        if (is != null) {
            ICalFactorySupport.loadFactories(is, factoryList, FACTORY_MAP);
        } else {
            System.err.println("Missing resource file [" + factoryList + "]. Cannot load parameter factories.");
        }
    }

    public static Parameter build(String name, String[] values, CalendarParserContext parserContext) {
        final ICalParameterFactory factory =
            (ICalParameterFactory)FACTORY_MAP.get(name.toUpperCase());
        if (factory == null) {
            // Unregistered names become extension parameters
            return new XParameter(name, values);
        } else {
            final Parameter parameter = factory.build(values, parserContext);
            // The context is attached after the factory returns, so a parameter cannot read it
            // through getParserContext while it is being constructed.
            parameter.setParserContext(parserContext);
            return parameter;
        }
    }

    public abstract String getName();

    protected abstract Parameter build(String[] values,
                                       CalendarParserContext parserContext);
}
