package net.cp.ical4j.property;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.ICalFactorySupport;
import net.cp.ical4j.parameter.XParameter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base class for factories that can create an iCalendar property.  This class
 * also stores a map of known <code>ICalPropertyFactory</code> objects
 * and creates an <code>XProperty</code> if the property belongs to an unknown
 * type.
 */
public abstract class ICalPropertyFactory {

   private static final Log iCalPropertyFactoryLog =
      LogFactory.getLog(ICalPropertyFactory.class);


   /**
    * Resource folder prefixed to the list file name before lookup on the context class loader.
    */
   private static final String FACTORY_LIST_PATH =
      "net/cp/ical4j/property/";


   /**
    * Keyed by property name. Lookups upper-case the name, so keys must be upper case to match.
    */
   private static final Map FACTORY_MAP = new HashMap();


   public static void loadICalFactories(String factoryListFileName) {
      String factoryList = FACTORY_LIST_PATH + factoryListFileName;
      InputStream is =
         Thread.currentThread().getContextClassLoader().
         getResourceAsStream(factoryList);

      // When the resource is absent, only a message is printed and the map is left unchanged.
      if(is != null)
         ICalFactorySupport.loadFactories(is, factoryList, FACTORY_MAP);
      else
         System.err.println(
            "Missing resource file [" + factoryList + "]. " +
            "Cannot load property factories.");
   }


   /**
    * Builds a property from the provided fragment.
    * @param name property's name
    * @param parameters parameters to be added to iCalendar property
    * @param value property's iCalendar encoded value
    * @throws IllegalArgumentException if value is invalid.
    */
   public static Property build(
      String name, Parameters parameters, String value,
      CalendarParserContext parserContext) {

      // Upper-casing makes the lookup case-insensitive for the incoming name.
      ICalPropertyFactory factory =
         (ICalPropertyFactory)FACTORY_MAP.get(name.toUpperCase());

      Property p;

      if(factory == null) {
         // Names with no registered factory become an XProperty carrying the raw value.
         p = new XProperty(name, value, parserContext);
      } else {
         p = factory.build(parameters, value, parserContext);
      }

      // Set on every property, whether it is known or an XProperty.
      p.setParserContext(parserContext);

      // Set the X parameters
      Iterator i = parameters.getAllXParameters();

      // X parameters are copied onto every property; only regular parameters are left to the
      // factories.
      while(i.hasNext())
         p.addXParameter((XParameter) i.next());

      // Check whether there are still unallocated parameters remaining
      if(factory != null) {
         i = parameters.getAllRegularParameters();

         while(i.hasNext()) {
            Object parameter = i.next();

            if(factory.log.isWarnEnabled()) {
               factory.log.warn(
                  "Unexpected parameter [" + parameter +
                  "] in property [" + name + "].");
            }
         }
      }

      return(p);
   }


   /**
    * Return the property's name.
    */
   abstract public String getName();


   /**
    * Return a new property given a set of parameters and the iCal-encoded
    * value.  Attach the CalendarParserContext.
    * @param parameters iCalendar parameters
    * @param value iCalendar encoded value
    * @param parserContext a CalendarParserContext to use for parsing 
    */
   abstract protected Property build(
      Parameters parameters, String value,
      CalendarParserContext parserContext);




   /**
    * Named after the concrete factory class, so warnings show which property factory saw the
    * parameter.
    */
   protected final Log log = LogFactory.getLog(getClass());
}
