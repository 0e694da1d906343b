/*
 * Defines the LOCATION text property. It inherits optional alternate-representation and language
 * handling from its superclass, and its Factory wraps an already parsed TextValue in a Location
 * while ignoring the parser context.
 */
package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.TextValue;

/**
 * Defines the intended venue for a task/event.
 */
public class Location extends SingleValueAltRepLangTextProperty {

   private static final String NAME = "LOCATION";


   public static final class Factory extends SingleValueAltRepLangTextProperty.Factory {

      protected SingleValueTextProperty build(
         TextValue value,
         CalendarParserContext parserContext) {
         return new Location(value);
      }


      public String getName() {
         return(NAME);
      }

   }



   public Location(TextValue value) {
      super(value);
   }



   public String getName() {
      return(NAME);
   }
}
