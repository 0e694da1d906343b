/*
 * Reads a list of class names, one per line, instantiates each with its no-argument constructor
 * and registers it in the caller's map under the factory's own name in upper case. Any of the
 * three factory kinds is accepted into the same map. A failure on one line is printed to standard
 * error and the next line is tried; a read error stops the whole list.
 */
package net.cp.ical4j;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import net.cp.ical4j.component.ICalComponentFactory;
import net.cp.ical4j.parameter.ICalParameterFactory;
import net.cp.ical4j.property.ICalPropertyFactory;

public class ICalFactorySupport {

    public static void loadFactories(InputStream is, String factoryListFile, Map factoryMap) {
        try {
            // Decodes with the platform's default charset; closing this reader in the finally
            // block also closes the caller's stream.
            BufferedReader r = new BufferedReader(new InputStreamReader(is));
            try {

                for (String l = r.readLine(); l != null; l = r.readLine()) {
                    l = l.trim();

                    // Lines are trimmed first, so indented '#' comments and whitespace-only lines
                    // are skipped too.
                    if (l.length() == 0 || l.startsWith("#")) {
                        continue; // Blank line or a comment.
                    }

                    try {
                        // Class.forName loads through this class's own class loader and runs the
                        // class's static initialiser, which is why ExceptionInInitializerError is
                        // caught below.
                        Class c = Class.forName(l);
                        Object o = c.newInstance();

                        if (o instanceof ICalComponentFactory) {
                            ICalComponentFactory f = (ICalComponentFactory) o;
                            // Upper-casing makes names that differ only in case share one key; a
                            // later line with the same name replaces the earlier entry.
                            factoryMap.put(f.getName().toUpperCase(), f);
                        } else if (o instanceof ICalPropertyFactory) {
                            ICalPropertyFactory f = (ICalPropertyFactory) o;
                            factoryMap.put(f.getName().toUpperCase(), f);
                        } else if (o instanceof ICalParameterFactory) {
                            ICalParameterFactory f = (ICalParameterFactory) o;
                            factoryMap.put(f.getName().toUpperCase(), f);
                        } else {
                            // An object of none of the three factory types is dropped, not stored.
                            System.err.println(errorContext(l, factoryListFile) +
                                    "Factory not instantiated. Factory " +
                                    "not of expected type.");
                        }
                    } catch (ClassNotFoundException e) {
                        System.err.println(errorContext(l, factoryListFile) +
                                "cannot be found.");
                    } catch (InstantiationException e) {
                        System.err.println(errorContext(l, factoryListFile) +
                                "failed to instantiate: " + e.getMessage());
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        System.err.println(errorContext(l, factoryListFile) +
                                "cannot be instantiated using a no-argument " +
                                "constructor.");
                    } catch (ClassCastException e) {
                        System.err.println(errorContext(l, factoryListFile) +
                                "is not an instance of the expected [" +
                                ICalComponentFactory.class.getName() + "] class.");
                    } catch (ExceptionInInitializerError e) {
                        System.err.println(errorContext(l, factoryListFile) +
                                "failed to initialize: " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            } finally {
                r.close();
            }
        } catch (IOException e) {
            // Factories registered before the read error stay in the map.
            System.err.println("Failed to read resource file [" +
                    factoryListFile + "]. Cannot load parameter factories.");
            e.printStackTrace();
        }
    }

    /**
     * Builds the message prefix naming the offending class line and the list file.
     */
    private static final String errorContext(String className,
                                             String factoryListFile) {
        return "Component factory [" + className + "] specified in the " +
                "resource file [" + factoryListFile + "] ";
    }



}
