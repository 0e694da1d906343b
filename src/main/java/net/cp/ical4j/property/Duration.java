/*
 * Holds the DURATION property as a single DurationValue that can never be null. The factory parses
 * the raw text with DurationValue.parse, and the constructor and setter both reject null. Printing
 * writes the value's toString form.
 */
package net.cp.ical4j.property;

import java.io.PrintWriter;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.DurationValue;

/**
 * Task's duration.
 */
public final class Duration extends Property {

   private static final String NAME = "DURATION";


   public static final class Factory extends ICalPropertyFactory {

      protected Property build(
         Parameters parameters, String value,
         CalendarParserContext parserContext) {
         // Parameters and parser context are ignored here; only the raw value text is parsed.
         return new Duration(DurationValue.parse(value));
      }


      public String getName() {
         return(NAME);
      }

   }

   private DurationValue duration = null;


   public Duration(DurationValue duration) {
      setDuration(duration);
   }



   public DurationValue getDuration() {
      return(duration);
   }


   public void setDuration(DurationValue duration) {
      // Rejecting null here keeps printValueToICal from failing later when it calls toString on
      // the stored duration.
      if(duration == null)
         throw(new NullPointerException("Duration cannot be null."));

      this.duration = duration;
   }



   protected void printValueToICal(PrintWriter pw) {
      pw.print(duration.toString());
   }


   public String getName() {
      return(NAME);
   }
}
