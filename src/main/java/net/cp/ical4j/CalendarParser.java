/*
 * Reads a UTF-8 character stream one iCalendar object at a time and turns it into component
 * objects. The stream passes through a line-unfolding reader into a property parser. The parser
 * here asks for one property after another and treats BEGIN and END properties as the boundaries
 * of a component, recursing for each nested BEGIN. Ordinary properties and finished subcomponents
 * are gathered and handed to the component factory together with the shared parser context, whose
 * strict flag and factory list name steer parsing. Callers call parseCalendar repeatedly until it
 * returns null.
 */
package net.cp.ical4j;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import net.cp.ical4j.component.Calendar;
import net.cp.ical4j.component.Component;
import net.cp.ical4j.component.ComponentException;
import net.cp.ical4j.component.Components;
import net.cp.ical4j.component.ICalComponentFactory;
import net.cp.ical4j.component.Properties;
import net.cp.ical4j.parameter.ICalParameterFactory;
import net.cp.ical4j.property.Begin;
import net.cp.ical4j.property.End;
import net.cp.ical4j.property.ICalPropertyFactory;
import net.cp.ical4j.property.Property;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * CalendarParser
 * 
 * Parses the input stream and builds calendar components
 */
public class CalendarParser {

	private static final Log log = LogFactory.getLog(CalendarParser.class);

	private final PropertyParser propertyParser;
    private final LineUnfoldingReader reader;
    private final CalendarParserContext parserContext;

    public CalendarParser(InputStream in, boolean strict) throws IOException {
        // Decodes as UTF-8 whatever the platform default is; the same reader supplies the line
        // numbers quoted in error contexts.
        this.reader = new LineUnfoldingReader(new InputStreamReader(in, "UTF-8")); 
        this.parserContext = new CalendarParserContext();
        this.parserContext.setStrict(strict);
        this.propertyParser = new PropertyParser(this.reader, this.parserContext);
    }

    public Calendar parseCalendar() throws ComponentException, ParsingException, IOException {
    	// Reloads the three factory registries on every call from the context's current list file
    	// name, so a name set through getParserContext before this call is the one used.
    	loadFactories();
    	Component c = parseComponent();
    	if (c == null) {
    		// End of the input stream
    		return null;
    	}
    	if (c instanceof Calendar) {
    		return (Calendar)c;
    	}
		// A complete top-level component that is not a calendar is rejected with an exception.
		throw new ParsingException("Expecting calendar component but got [" + c.getName() + "].");
    }
    
    private Component parseComponent() throws ComponentException, ParsingException, IOException {
        // The first property of a valid calendar object must be the begin
        // property.
        Property p = this.propertyParser.parse();

        if (p == null) {
            return null;
        }
        else if (p instanceof Begin) {
            return parseComponent(((Begin) p).getComponentName());

        }
		// Anything other than BEGIN where a component should start is an error; the context quotes
		// the reader's current line number.
		throw new ParsingException("Expecting begin property but got [" + p + "]."
        		, "on line before [" + this.reader.getLineNumber() + "].");
    }

    /**
     * Parse a component.
     * 
     * @param beginName the name of the component
     * @return the newly built component
     * @throws ComponentException if the component is not valid
     * @throws ParsingException if the parser failed to parse the component
     * @throws IOException if the inputstream cannot be read from
     */
    private Component parseComponent(String beginName) throws ComponentException, ParsingException, IOException {

    	if (log.isDebugEnabled()) {
    		log.debug("Parsing component [" + beginName + "].");
    	}
        Properties properties = new Properties();
        Components components = new Components();

        for (;;) {
        	Property p = this.propertyParser.parse();

            if (p == null) {
            	// At end of input inside a component, strict mode fails; lenient mode logs a
            	// warning and still builds the component from what was read so far.
            	if (this.parserContext.isStrict()) {
                	throw new ParsingException("Encountered the end of input stream before reaching end property for [" + beginName + "].");
            	} else if (log.isWarnEnabled()) {
            		log.warn("Encountered the end of input stream before reaching end property for [" + beginName + "].");
            	}
                break;
            }
            else if (p instanceof Begin) {
            	String name = ((Begin) p).getComponentName();
        		if (log.isDebugEnabled()) {
        			log.debug("Parsing subcomponent [" + name + "] of [" + beginName + "].");
        		}
                // The recursive call shares this parser's reader, so it consumes everything up to
                // its own END before this loop continues.
                components.addComponent(parseComponent(name));
            }
            else if (p instanceof End) {
                String endName = ((End) p).getComponentName();

                // END names match without regard to case, so END:vevent closes BEGIN:VEVENT; an
                // END for any other name throws.
                if (beginName.equalsIgnoreCase(endName)) {
            		if (log.isDebugEnabled()) {
            			log.debug("Parsed component [" + beginName + "].");
            		}
                    break; // The end tag matches, so this component is done
                }

            	throw new ParsingException("Expecting end property for [" + beginName + "] but got end property [" + endName + "].", 
                		"on line before [" + this.reader.getLineNumber() + "].");
            }
            else {
        		if (log.isDebugEnabled()) {
        			log.debug("Adding property [" + p + "] to component [" + beginName + "].");
        		}
                properties.addProperty(p);
            }
        }

        // The name passed is the BEGIN value as written, not case-normalised.
        return ICalComponentFactory.build(beginName, properties, components, this.parserContext);
    }

    /**
     * Get the ParserContext instance for the parser
     * @return the ParserContext
     */
    public final CalendarParserContext getParserContext() {
        return this.parserContext;
    }
    
    private void loadFactories() {
    	ICalComponentFactory.loadFactories(getParserContext().getFactoryListFileName());
    	ICalParameterFactory.loadICalFactories(getParserContext().getFactoryListFileName());
    	ICalPropertyFactory.loadICalFactories(getParserContext().getFactoryListFileName());
    }
}
