package net.cp.ical4j.property;

/**
 * Specifies one or more <i>date-times</i> for which a repeating event is
 * not to occur.
 */
public final class ExceptionDateTimes extends MultiValueDateWithTimeProperty {


   /**
    * Factory and property share this name; values may be dates or date-times.
    */
   private static final String NAME = "EXDATE";


   public static final class Factory extends MultiValueDateWithTimeProperty.Factory {

      /**
       * Gives the base factory an empty instance, which it fills with the parsed values.
       */
      protected MultiValueDateWithTimeProperty build() {
         return(new ExceptionDateTimes());
      }


      public String getName() {
         return(NAME);
      }

   }


   public String getName() {
      return(NAME);
   }
}
