/*
 * Defines the GRANT single-value text property; its Factory wraps an already parsed TextValue in a
 * Grant and ignores the parser context. Unlike Description and Location, it adds no
 * alternate-representation or language parameters of its own.
 */
package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.TextValue;

public class Grant extends SingleValueTextProperty {

   private static final String NAME = "GRANT";


   public static final class Factory extends SingleValueTextProperty.Factory {

      protected SingleValueTextProperty build(
         TextValue value,
         CalendarParserContext parserContext) {
         return new Grant(value);
      }


      public String getName() {
         return(NAME);
      }

   }



   public Grant(TextValue value) {
      super(value);
   }



   public String getName() {
      return(NAME);
   }
}
