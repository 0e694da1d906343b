/*
 * Defines the METHOD single-value text property; its Factory wraps an already parsed TextValue in
 * a Method and ignores the parser context. The property and its factory both report the fixed
 * METHOD name.
 */
package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.TextValue;

public final class Method extends SingleValueTextProperty {

   private static final String NAME = "METHOD";


   public static final class Factory extends SingleValueTextProperty.Factory {

      protected SingleValueTextProperty build(
         TextValue value,
         CalendarParserContext parserContext) {
         return new Method(value);
      }


      public String getName() {
         return(NAME);
      }

   }



   public Method(TextValue value) {
      super(value);
   }



   public String getName() {
      return(NAME);
   }
}
