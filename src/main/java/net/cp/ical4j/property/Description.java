/*
 * Defines the DESCRIPTION text property. It inherits optional alternate-representation and
 * language handling from its superclass, and its nested Factory wraps an already parsed text value
 * in a Description.
 */
package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.TextValue;

/**
 * Describes a task/todo/event.
 */
public final class Description extends SingleValueAltRepLangTextProperty {

   private static final String NAME = "DESCRIPTION";


   public static final class Factory
      extends SingleValueAltRepLangTextProperty.Factory {

      protected SingleValueTextProperty build(
         TextValue value,
         CalendarParserContext parserContext) {
         // The parser context is not used here; only the parsed value reaches the constructor.
         return new Description(value);
      }


      public String getName() {
         return(NAME);
      }

   }



   public Description(TextValue value) {
      super(value);
   }



   public String getName() {
      return(NAME);
   }
}
