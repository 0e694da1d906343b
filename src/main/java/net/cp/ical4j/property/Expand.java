/*
 * Defines the EXPAND boolean property; its Factory wraps an already parsed BooleanValue in an
 * Expand and ignores the parser context.
 */
package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.BooleanValue;

/**
 * Expand recurrence instances indicator.
 */
public class Expand extends BooleanProperty {

   private static final String NAME = "EXPAND";


   public static final class Factory extends BooleanProperty.Factory {

      protected BooleanProperty build(
         BooleanValue value,
         CalendarParserContext parserContext) {
         return new Expand(value);
      }


      public String getName() {
         return(NAME);
      }

   }



   public Expand(BooleanValue value) {
      super(value);
   }



   /**
    * Unlike the other properties here, getName is protected, so only this package and subclasses
    * can call it directly.
    */
   protected String getName() {
      return(NAME);
   }
}
