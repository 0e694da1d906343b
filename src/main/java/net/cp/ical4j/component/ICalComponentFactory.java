/*
 * Keeps a static table from upper-cased component name to factory and turns a parsed name, with
 * its gathered properties and child components, into a Component. loadFactories fills the table
 * from a resource list and must run before build can find anything; until then every name becomes
 * an XComponent. Each factory's own build removes the properties it consumes, so whatever is still
 * in the Properties object afterwards is reported here as unexpected.
 */
package net.cp.ical4j.component;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.ICalFactorySupport;
import net.cp.ical4j.XName;
import net.cp.ical4j.property.XProperty;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class ICalComponentFactory {
// ------------------------------ FIELDS ------------------------------

  private static final Log iCalComponentFactoryLog = LogFactory.getLog(ICalComponentFactory.class);

  private static final String FACTORY_LIST_PATH = "net/cp/ical4j/component/";

  private static final Map FACTORY_MAP = new HashMap();

// -------------------------- OTHER METHODS --------------------------

  public static void loadFactories(String factoryListFileName) {
    String factoryList = FACTORY_LIST_PATH + factoryListFileName;
    // Looked up through the thread's context class loader; a missing resource is reported on
    // standard error and leaves the table as it was.
    InputStream is = Thread.currentThread().getContextClassLoader().getResourceAsStream(factoryList);
    if (is != null) {
      ICalFactorySupport.loadFactories(is, factoryList, FACTORY_MAP);
    }
    else {
      System.err.println("Missing resource file [" + factoryList + "]. Cannot load component factories.");
    }
  }

  private static void register(ICalComponentFactory factory) {
    FACTORY_MAP.put(factory.getName().toUpperCase(), factory);
  }

  public static Component build(
      String name,
      Properties properties,
      Components components,
      CalendarParserContext context) throws ComponentException {
    // Upper-casing the name makes the lookup case-insensitive, so "vtimezone" and "VTIMEZONE" find
    // the same factory.
    ICalComponentFactory factory = (ICalComponentFactory) FACTORY_MAP.get(name.toUpperCase());
    if (factory == null) {
      if (iCalComponentFactoryLog.isDebugEnabled()) {
        iCalComponentFactoryLog.debug("A factory could not be found for [" + name + "].");
        for (Iterator iterator = FACTORY_MAP.keySet().iterator(); iterator.hasNext();) {
          iCalComponentFactoryLog.debug("Key [" + iterator.next() + "].");
        }
      }
    }

    // A name with no factory becomes an XComponent that consumes nothing, so every non-X property
    // it carries is warned about below.
    Component component = (factory == null) ?
        new XComponent(XName.parse(name, context)) :
        factory.build(properties, components, context);
    component.setParserContext(context);
    // X-properties are only read, not removed, and are copied onto the component whichever factory
    // built it.
    for (Iterator iterator = properties.getAllXProperties(); iterator.hasNext();) {
      component.addXProperty((XProperty) iterator.next());
    }
    // Unknown components have no factory, so fall back to the shared log
    Log warnLog = (factory == null) ? iCalComponentFactoryLog : factory.log;
    // This must run after the factory build: any property class still present was not taken by it,
    // giving one warning per leftover property.
    for (Iterator iterator = properties.getAllPropertiesClasses(); iterator.hasNext();) {
      for (Iterator i2 = properties.getProperties((Class) iterator.next()); i2.hasNext();) {
        Object property = i2.next();
        if (warnLog.isWarnEnabled()) {
          warnLog.warn("Unexpected property [" + property + "] in component [" + name + "].");
        }
      }
    }

    return component;
  }

  protected abstract Component build(
      Properties properties,
      Components components,
      CalendarParserContext context) throws ComponentException;

  public abstract String getName();

  /**
   * Created per concrete factory class, so warnings from build are logged under that subclass's
   * name.
   */
  protected final Log log = LogFactory.getLog(getClass());
}
