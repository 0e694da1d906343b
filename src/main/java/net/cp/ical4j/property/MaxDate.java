/*
 * Defines the MAXDATE property, which holds either a date-time or a plain date through its
 * superclass. The Factory has one build method for each value kind, and each wraps the parsed
 * value in a MaxDate; matching constructors exist for both kinds.
 */
package net.cp.ical4j.property;

import net.cp.ical4j.value.DateTimeValue;
import net.cp.ical4j.value.DateValue;

public class MaxDate extends SingleValueDateWithTimeProperty {

   private static final String NAME = "MAXDATE";


   public static final class Factory extends SingleValueDateWithTimeProperty.Factory {

      protected SingleValueDateWithTimeProperty build(
         DateTimeValue dateTime) {
         return(new MaxDate(dateTime));
      }


      protected SingleValueDateWithTimeProperty build(DateValue date) {
         return(new MaxDate(date));
      }


      public String getName() {
         return(NAME);
      }

   }



   public MaxDate(DateTimeValue dateTime) {
      super(dateTime);
   }


   public MaxDate(DateValue date) {
      super(date);
   }



   public String getName() {
      return(NAME);
   }
}
