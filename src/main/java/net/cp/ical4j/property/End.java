package net.cp.ical4j.property;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.TextValue;

/**
 * iCalendar marker, "END" indicates the end of an iCalendar object.  Value
 * will be a component name (e.g. "VCALENDAR", "VTIMEZONE", "VEVENT", etc.)
 */
public final class End extends ComponentMarkerProperty {

   /**
    * Closes the component named by the value, e.g. END:VEVENT.
    */
   private static final String NAME = "END";


   /**
    * Plain text factory; the value is kept as the component name without further checks here.
    */
   public static final class Factory extends SingleValueTextProperty.Factory {

      protected SingleValueTextProperty build(
         TextValue value,
         CalendarParserContext parserContext) {
         return new End(value);
      }


      public String getName() {
         return(NAME);
      }

   }



   public End(TextValue componentName) {
      super(componentName);
   }



   public String getName() {
      return(NAME);
   }
}
