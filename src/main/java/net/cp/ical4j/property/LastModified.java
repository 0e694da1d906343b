/*
 * Defines the LAST-MODIFIED property, which holds one date-time value through its single-value
 * date-time superclass. The Factory's build receives an already parsed DateTimeValue and only
 * wraps it in a LastModified.
 */
package net.cp.ical4j.property;

import net.cp.ical4j.value.DateTimeValue;

/**
 * Date/time the calendar component was last modified.
 */
public final class LastModified extends SingleValueDateTimeProperty {

   private static final String NAME = "LAST-MODIFIED";


   public static final class Factory extends SingleValueDateTimeProperty.Factory {

      protected SingleValueDateTimeProperty build(DateTimeValue value) {
         return(new LastModified(value));
      }


      public String getName() {
         return(NAME);
      }

   }



   public LastModified(DateTimeValue value) {
      super(value);
   }



   public String getName() {
      return(NAME);
   }
}
