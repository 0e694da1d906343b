/*
 * Defines the MINDATE property, which holds either a date-time or a plain date through its
 * superclass. The Factory has one build method for each value kind, and each wraps the parsed
 * value in a MinDate; matching constructors exist for both kinds.
 */
package net.cp.ical4j.property;

import net.cp.ical4j.value.DateTimeValue;
import net.cp.ical4j.value.DateValue;

public class MinDate extends SingleValueDateWithTimeProperty {

   private static final String NAME = "MINDATE";


   public static final class Factory extends SingleValueDateWithTimeProperty.Factory {

      protected SingleValueDateWithTimeProperty build(
         DateTimeValue dateTime) {
         return(new MinDate(dateTime));
      }


      protected SingleValueDateWithTimeProperty build(DateValue date) {
         return(new MinDate(date));
      }


      public String getName() {
         return(NAME);
      }

   }



   public MinDate(DateTimeValue dateTime) {
      super(dateTime);
   }


   public MinDate(DateValue date) {
      super(date);
   }



   public String getName() {
      return(NAME);
   }
}
