package net.cp.ical4j;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.cp.ical4j.parameter.ICalParameterFactory;
import net.cp.ical4j.parameter.Parameter;
import net.cp.ical4j.property.ICalPropertyFactory;
import net.cp.ical4j.property.Parameters;
import net.cp.ical4j.property.Property;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Parses iCalendar properties. The parser reads from a line unfolding
 * reader (i.e. the line unfolding is done by the reader).<br>
 * <br>
 * <ul>
 * <li>Only a single working char buffer is needed for parsing the property
 * name, the parameter names and the parameter values. The property name ends
 * with either a <code>;</code> or a <code>:</code>, and the first
 * <code>=</code> sign always separates the parameter name from the parameter
 * value.</li>
 * </ul>
 * Simple grammar of the property:<br>
 * &lt;PROPERTY-NAME>=symbol: [ &lt;NAME-CHAR>+ ]<br>
 * &lt;PARAMETER-NAME>=";": symbol: [ &lt;NAME-CHAR>+ ]<br>
 * (any safe char or quote safe char)
 * &lt;PARAMETER-VALUE>="=" or ",": symbol: ["] [ &lt;QSAFE-CHAR>+ ] ["] or [ &lt;SAFE-CHAR>+ ]<br>
 * &lt;PROPERTY-VALUE>=":": symbol: [ &lt;VALUE-CHAR>+ ]<br>
 *
 * Parsing first goes to the <code>PARSING_PROPERTY_NAME</code> state
 * until the symbol is found that is either the <code>:</code> sign or the
 * <code>;</code> sign. Both signal the transition by using only one
 * lookahead char.<br>
 * <br>
 * Note: This implementation also supports multi-valued parameters.
 * It does not accept parameter values containing both unquoted parts and
 * "double-quoted" parts.
 */
final class PropertyParser {
  
  /**
   * For logging.
   */
  private static final Log log = 
      LogFactory.getLog(PropertyParser.class);

  /**
   * Start state of the parser.
   */
  private static final byte STARTING_STATE = 0;
  
  /**
   * State of the parser during the parsing of the property names.
   * The state switch logic uses the
   * <code>;</code> symbol to signal switch to the 
   * <code>PARSING_PARAMETER_NAME</code> state or the <code>:</code>
   * symbol to signal switch to the <code>PARSING_PROPERTY_VALUE</code>
   * state.
   */
  private static final byte PARSING_PROPERTY_NAME = 1;

  /**
   * State of the parser during the parsing of a parameter name.
   * The <code>;</code> trigger char
   * is used to switch to this state from any entry path, either from
   * the <code>PARSING_PROPERTY_NAME</code> state (first parameter name)
   * or from the end of a parameter value (nth parameter
   * name).<br>
   * <br>
   * After the parameter name is parsed (denoted by the 
   * <code>=</code> sign), the
   * machine goes to the <code>PARSING_PARAMETER_VALUE</code> state.
   */
  private static final byte PARSING_PARAMETER_NAME = 2;
  
  /**
   * State of the parser at the start of a parameter value. The actual
   * parameter will be built once either
   * a <code>;</code> or a <code>:</code> signals the end of the
   * parameter values.<br>
   * <br>
   * In order to distinguish between the parameter value parsing with or
   * without quotes, this state leads to two substates whose
   * purpose is to differentiate between quoted and unquoted
   * parameter values.
   */
  private static final byte PARSING_PARAMETER_VALUE = 3;
  
  /**
   * State of the parser during the parsing of a parameter
   * value that is unquoted. This state can be 
   * entered only from the <code>PARSING_PARAMETER_VALUE</code> state and it 
   * goes back to the <code>PARSING_PARAMETER_VALUE</code> state in order to make 
   * it possible to switch to the new parameter value split with a <code>,</code>. It can also
   * go to the <code>PARSING_PARAMETER_NAME</code> state when switched 
   * by the <code>;</code> sign or to state
   * <code>PARSING_PROPERTY_VALUE</code> when switched by the <code>:</code> 
   * sign, generating property parameters when leaving.
   */
  private static final byte PARSING_PARAMETER_VALUE_UNQUOTED = 4;
  
  /**
   * State of the parser during the parsing of a parameter
   * value that is quoted and has just opened. This state can
   * be entered from the <code>PARSING_PARAMETER_VALUE</code> state only, 
   * denoted by the switch on parsing <code>"</code>. Upon parsing of the
   * the second <code>"</code>, the parser goes to the 
   * <code>PARSING_PARAMETER_VALUE_QUOTED_CLOSED</code> state.
   */
  private static final byte PARSING_PARAMETER_VALUE_QUOTED_OPEN = 5;
  
  /**
   * State of the parser after parsing of a parameter
   * value that is quoted and has just closed. This state can
   * be entered from the 
   * <code>PARSING_PARAMETER_VALUE_QUOTED_OPEN</code> state. The parser
   * goes back to the <code>PARSING_PARAMETER_VALUE</code> state when switched using <code>,</code>
   * to make it possible that the parser goes to the next
   * parameter value. It can go to the
   * <code>PARSING_PARAMETER_NAME</code> state when switched by the 
   * <code>;</code> sign. It can
   * also go to the <code>PARSING_PROPERTY_VALUE</code> state when switched 
   * by the <code>:</code> sign.
   */
  private static final byte PARSING_PARAMETER_VALUE_QUOTED_CLOSED = 6;
  
  /**
   * State of the parser during the parsing of property value. This state will 
   * prepare the property value once the <code>CR</code> (carriage 
   * return) sign signals that the whole line has been parsed. After 
   * the property value has been prepared, the parser goes to the 
   * <code>EXPECTING_END_OF_PROPERTY</code> state. A bare <code>LF</code>
   * completes the property directly.
   */
  private static final byte PARSING_PROPERTY_VALUE = 7;
  
  /**
   * State of the parser after the parsing of the property
   * value. The <code>PARSING_PROPERTY_VALUE</code> state can
   * go to the <code>EXPECTING_END_OF_PROPERTY</code> state
   * when it is switched by the <code>CR</code> sign. The parser
   * fully assembles the property upon parsing of the 2nd sign
   * denoting the end of property sequence, namely the line feed
   * (represented by the <code>LF</code> symbol).
   */
  private static final byte EXPECTING_END_OF_PROPERTY = 8;
  
  /**
   * Used to read input from a stream
   * that is ready and unfolded.
   */
  private final LineUnfoldingReader reader;

  /**
   * The parser context of the parser.
   */
  private CalendarParserContext parserContext;

  /**
   * Constructs the parser.
   * @param reader a line unfolding reader to read data 
   * @param parserContext parser context for parser
   */
  public PropertyParser(LineUnfoldingReader reader, CalendarParserContext parserContext) {
    this.reader = reader;
    this.parserContext = parserContext;
  }


  private static final String[] EMPTY_STRING_ARRAY = new String[0];

  /**
   * Starts parsing of a property from the underlying stream.
   * @return an assembled parsed Property or <code>null</code>
   * when end of source has been reached
   * @throws IOException because of the underlying reading mechanism
   * @throws ParsingException if a violation in the property syntax is reached.
   */
  public Property parse()
          throws IOException, ParsingException {
    
    // working char buffer for parsing of the string tokens
    StringBuffer buffer = new StringBuffer(10);
    
    // logicalLine whole line data
    StringBuffer lineBuffer = new StringBuffer(80);
    
    // storage for the property name to allow state
    // change
    String propertyName = null;
    
    // property parameters list
    Parameters parameters = new Parameters();
    
    //  storage for the property value
    String propertyValue = null;
    
    // storage for the current parameter
    // name
    String parameterName = null;
    
    // storage for multiple parameter values
    List parameterValues = null;
    
    // Each call parses exactly one property from a fresh start. Only the reader position carries
    // over to the next call.
    byte state = STARTING_STATE;
    char ch;
    int c;
    
    // Any RuntimeException raised inside the loop is rethrown as a ParsingException that carries
    // the line read so far and the reader position. This includes exceptions from the parameter
    // and property factories and from the default branch.
    try {
      
      // parse input source
      while ((c = reader.read()) != -1) {
  
        // The cast happens only after the -1 end-of-input check, so the sentinel is never treated
        // as a char.
        ch = (char) c;
        switch (state) {
          case STARTING_STATE:
            // property including parameters
            
            // detect errors or split lines
            if ((ch == '\r') || (ch == '\n')) {
              // In strict mode a CR or LF before any name char is an error. Otherwise it is
              // skipped char by char, so a blank CRLF line logs two warnings. The continue also
              // bypasses the lineBuffer append, so skipped line ends never appear in error
              // context.
              if (parserContext.isStrict()) {
                throw new ParsingException(
                    "Unexpected empty line.",
                    "before the line " + reader.getLineNumber()
                );
              } else if (log.isWarnEnabled()) {
                log.warn("Skipping empty line [" + 
                    (reader.getLineNumber() - 1) + "].");
              }
              // skipped chars are not logged in the line buffer
              continue;
            }
            
            // Falls through so the first non-blank char is handled as a name char without reading
            // another one. If that char is ':' or ';', it ends the name at once and the property
            // name is empty.
            state = PARSING_PROPERTY_NAME;
            
            // !!! FALLTHROUGH !!!
      
          case PARSING_PROPERTY_NAME:
            // parsing of the property name
            
            if (CharValidator.isValidName(ch)) {
              
              // valid property name char, append
              
              buffer.append(ch);
              
            } else {
              
              // non-property name char, either the ";"
              // for parameter definition or
              // ":" for property value definition
              
              // store what has been parsed so far as property name
              propertyName = buffer.toString();
              // Each token gets a fresh buffer; the previous contents now live in propertyName.
              buffer = new StringBuffer();
              
              if (ch == ':') {
                
                // detected the property value, switch mode
                
                state = PARSING_PROPERTY_VALUE;
                
              } else if (ch == ';') {
                
                // detected parameter, switch on parameter name
                
                state = PARSING_PARAMETER_NAME;
                
              } else {
                
                reportUnexpectedChar(ch, lineBuffer, reader);
                
              }
            }
            break;
          
          case PARSING_PARAMETER_NAME:
            // parsing of the parameter name (e.g. until 
            // encountering the "=" sign)
            
            if (CharValidator.isValidName(ch)) {
              
              // valid parameter name char, append
              
              buffer.append(ch);
              
            } else {
              
              // detected parameter value, switch mode
              // only from the expected ch
              
              if (ch == '=') {
                
                state = PARSING_PARAMETER_VALUE;
                
                // store what has been parsed so far as parameter name,
                // start a new buffer and
                // prepare parameter value holder
                
                parameterName = buffer.toString();
                buffer = new StringBuffer();
                // Each parameter gets a fresh list, so values of the previous parameter are not
                // carried over. Each value ended by ',' or by the parameter's last delimiter adds
                // one entry.
                parameterValues = new ArrayList(1);
                
              } else {
                
                reportUnexpectedChar(ch, lineBuffer, reader);
                
              }
            }
            break;
          
          // A quote counts as an opening quote only when it is the first char of a comma-separated
          // value.
          case PARSING_PARAMETER_VALUE:
            // start of the parameter value
            
            // detect only the special symbols or the safe
            // symbols
            
            if (ch == '"') {
              
              // switch to the quoted type of reading
              
              state = PARSING_PARAMETER_VALUE_QUOTED_OPEN;
              
            } else if (CharValidator.isSafe(ch)) {
              
              // switch to the unquoted type and keep
              // the last char
              
              state = PARSING_PARAMETER_VALUE_UNQUOTED;
              // The first safe char is kept because it was already consumed to choose the unquoted
              // substate.
              buffer.append(ch);
              
            } else {
              
              reportUnexpectedChar(ch, lineBuffer, reader);
              
            }
            break;
          
          // The unquoted value ends at the first char that is not safe. That char is consumed and
          // picks the next state: ',' for another value, ';' for the next parameter, ':' for the
          // property value.
          case PARSING_PARAMETER_VALUE_UNQUOTED:
            // parsing of the unquoted parameter value
            
            if (CharValidator.isSafe(ch)) {
              
              // valid safe char, append
              
              buffer.append(ch);
              
            } else {
              
              // detected end of parameter value, switch mode
              //  (detection ensured by the SAFE mask)
              
              // store what has been parsed so far as parameter value
              
              parameterValues.add(buffer.toString());
              buffer = new StringBuffer();
              
              // The parameter is built only after its last value is read. For example, ROLE=A,B;
              // yields one parameter with the values A and B.
              if (ch == ',') {
                
                // another parameter value follows
                
                state = PARSING_PARAMETER_VALUE;
                
              } else {
                
                // unquoted parameter value complete
                // Make parameter
                
                Parameter p = ICalParameterFactory.build(
                    parameterName,
                    (String[]) parameterValues.toArray(EMPTY_STRING_ARRAY), 
                    parserContext);
                parameters.addParameter(p);
                
                if (ch == ';') {
                  
                  // another parameter follows
                  
                  state = PARSING_PARAMETER_NAME;
                  
                } else if (ch == ':') {
                  
                  // property value follows
                  
                  state = PARSING_PROPERTY_VALUE;
                  
                } else {
                  
                  reportUnexpectedChar(ch, lineBuffer, reader);
                  
                }
              }
            }
            break;
          
          case PARSING_PARAMETER_VALUE_QUOTED_OPEN:
            // parsing of the quoted parameter value
            
            if (CharValidator.isQuoteSafe(ch)) {
              
              // valid quote-safe char, append
              
              buffer.append(ch);
              
            } else if (ch == '"') {
              
              // detected end of the quote block
              
              state = PARSING_PARAMETER_VALUE_QUOTED_CLOSED;
              
            } else {
              
              reportUnexpectedChar(ch, lineBuffer, reader);
              
            }
            break;
          
          // The value is stored on the char after the closing quote, so the quote itself is never
          // in the value. An empty pair of quotes yields an empty string value.
          case PARSING_PARAMETER_VALUE_QUOTED_CLOSED:
            // accepting only special chars and doing
            // the split of the logic
            
            // store what has been parsed so far as parameter value
          
            parameterValues.add(buffer.toString());
            buffer = new StringBuffer();
            
            // Only ',', ';' or ':' may follow a closing quote. Any other char is reported after
            // the parameter has already been built.
            if (ch == ',') {
              
              // another parameter value follows
              
              state = PARSING_PARAMETER_VALUE;
              
            } else {
              
              // quoted parameter value complete
              // Make parameter
              
              Parameter p = ICalParameterFactory.build(
                  parameterName,
                  (String[]) parameterValues.toArray(EMPTY_STRING_ARRAY), 
                  parserContext);
              parameters.addParameter(p);
              
              if (ch == ';') {
                
                // another parameter follows
                
                state = PARSING_PARAMETER_NAME;
                
              } else if (ch == ':') {
                
                // property value follows
                
                state = PARSING_PROPERTY_VALUE;
                
              } else {
                
                reportUnexpectedChar(ch, lineBuffer, reader);
                
              }
            }
            break;
          
          // CR and LF are tested before the UTF-8 branch, so they still end the value when other
          // chars are accepted.
          case PARSING_PROPERTY_VALUE:
            // parsing the whole property value (name and parameters 
            // have been parsed already).
            
            if (CharValidator.isValue(ch)) {
              
              // valid char, append
              
              buffer.append(ch);
              
            } else if (ch == '\r') {
              
              // detect beginning of end of property
              
              propertyValue = buffer.toString();
              // The buffer is not reset here, so the end-of-input branch can rebuild the same
              // value from it.
              state = EXPECTING_END_OF_PROPERTY;
              
            } else if (ch == '\n') {
              
              // detect end of property even when considering
              // buggy input
              
              propertyValue = buffer.toString();
              // A bare LF ends the property without a preceding CR.
              return ICalPropertyFactory.build(
                  propertyName, 
                  parameters, 
                  propertyValue, 
                  parserContext);
              
            } else if (parserContext.isUtf8TextAllowed()){
              
              // when utf8 text is allowed add also that to the value
              buffer.append(ch);
              
            } else {
              
            	reportUnexpectedChar(ch, lineBuffer, reader);
            	
            }
            break;
          
          case EXPECTING_END_OF_PROPERTY:
            // expecting the last LF and reporting malformed
            // data. Doesn't change state
            
            if (ch == '\n') {
              // Only an LF completes a CR ending. The next char is left for the following call.
              return ICalPropertyFactory.build(
                  propertyName, 
                  parameters, 
                  propertyValue, 
                  parserContext);
            }
            
            // reportUnexpectedChar always throws, so the fall-through into default is never taken
            // from here.
            reportUnexpectedChar(ch, lineBuffer, reader);
          
            // DEFAULT COMES THROUGH
          
          default:
            // Reached only for a state value that no case handles.
            throw new IllegalStateException(
                "Unexpected parsing state [" + state + "].");

        } // end of switch
        
        // log entire line
        lineBuffer.append(ch);
      } // end of while
      
      // make property and return it
      
      if (state == STARTING_STATE) {
        
        // reader exhausted while no property has been build yet
        return null;
      
      } else if (state == PARSING_PROPERTY_VALUE || 
                 state == EXPECTING_END_OF_PROPERTY) {
        
        // goes here only because of non-strict reader
        // treat the property as complete when reader exhausted
        if (!parserContext.isStrict()) {
          // Reached only in non-strict mode, when input ends inside or right after a property
          // value with no final LF. After a CR the buffer still holds the value captured there, so
          // both states build the same value.
          if (log.isWarnEnabled()) {
            log.warn("Unexpected end of input stream.");
          }
          
          propertyValue = buffer.toString();
          
          return ICalPropertyFactory.build(
              propertyName, 
              parameters, 
              propertyValue, 
              parserContext);
        }
      }
      
      // reader exhausted while parser ended in an invalid state
      throw new ParsingException("Unexpected end of input stream.");

    } catch (RuntimeException e) {
    	
      // map runtime exception to Parsing runtime
      // to make it possible to relate to the line
      // number
      
      throw new ParsingException(
          e.getMessage(),
          "[" + lineBuffer + "] on line " + reader.getLineNumber() + 
          " at position " + reader.getColumnNumber(),
          e
      );
    
    }
  }
  
  /**
   * Reports unrecognized line that the parser had to face.
   * @param ch last char read from the input
   * @param lineBuffer whole logical line 
   * @param in the reader
   * @throws ParsingException the logical line cannot be parsed
   */
  private void reportUnexpectedChar(char ch, StringBuffer lineBuffer,
          LineUnfoldingReader in) throws ParsingException {
    
    String unexpectedChar;
    
    // Control chars are shown as uppercase hex without leading zeros. For example, CR (13) shows
    // as "0xD" and tab (9) as "0x9".
    if (Character.isISOControl(ch)) {
      
      unexpectedChar = "0x" + Integer.toHexString(ch).toUpperCase();
      
    } else {
      
      unexpectedChar = Character.toString(ch);
      
    }
    // Always throws; every caller relies on parsing stopping here.
    throw new ParsingException("Unexpected character [" + unexpectedChar + "]",
            "[" + lineBuffer + "] on line " + reader.getLineNumber() + 
            " at position " + reader.getColumnNumber());
  }
  
}
