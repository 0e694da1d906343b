/*
 * Stores a GEO position as a latitude FloatValue and a longitude FloatValue, each checked on every
 * set to be non-null and within its degree range. The factory splits the raw value at a semicolon,
 * parses both halves and passes them to the constructor. The constructor uses the same setters, so
 * parsed and hand-built positions obey the same limits. The hemisphere tests read the stored
 * values, and printing writes them back as latitude;longitude.
 */
package net.cp.ical4j.property;

import java.io.PrintWriter;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.value.FloatValue;

/**
 * Describes the latitude and longitude of the start of a task/event.
 * This value is integer part, decimal point, floating part.  5 floating
 * point digits gives resolution of about 11 meters. 
 */
public final class GeographicPosition extends Property {

   private static final String NAME = "GEO";

   private FloatValue latitude;
   private FloatValue longitude;


   public static final class Factory extends ICalPropertyFactory {

      protected Property build(
         Parameters parameters, String value,
         CalendarParserContext parserContext) {

         // Only the first semicolon splits the value. For "37.5;-122.1", sep is 4, giving "37.5"
         // and "-122.1"; any later semicolon stays in the longitude text handed to
         // FloatValue.parse.
         int sep = value.indexOf(';');

         if(sep < 0)
            throw(
               new IllegalArgumentException(
                  "Value [" + value + "] not in required " +
                  "<latitude>;<longitude> format."));

         return(
            new GeographicPosition(
               FloatValue.parse(value.substring(0, sep)),
               FloatValue.parse(value.substring(sep + 1))));
      }


      public String getName() {
         return(NAME);
      }

   }



   public GeographicPosition(FloatValue latitude, FloatValue longitude) {
      setLatitude(latitude);
      setLongitude(longitude);
   }



   public FloatValue getLatitude() {
      return(latitude);
   }


   public FloatValue getLongitude() {
      return(longitude);
   }


   /**
    * @throws NullPointerException if <code>latitude</code> is 
    *                              <code>null</code>.
    * @throws IllegalArgumentException if <code>latitude</code> is less than
    *                                  <code>-90</code> or greater than
    *                                  <code>90</code>.
    */
   public void setLatitude(FloatValue latitude) {
      if(latitude == null)
         throw(new NullPointerException("Cannot set null latitude."));

      // Bounds are inclusive: -90 and 90 are accepted, 90.5 is rejected.
      if((latitude.asDouble() < -90) || (latitude.asDouble() > 90))
         throw(
            new IllegalArgumentException(
               "Latitude [" + latitude + "] is outside the required range " +
               "[-90,90]."));

      this.latitude = latitude;
   }


   /**
    * @throws NullPointerException if <code>longitude</code> is 
    *                              <code>null</code>.
    * @throws IllegalArgumentException if <code>longitude</code> is less than
    *                                  <code>-180</code> or greater
    *                                  than <code>180</code>.
    */
   public void setLongitude(FloatValue longitude) {
      if(longitude == null)
         throw(new NullPointerException("Cannot set null longitude."));

      // Also inclusive, so both -180 and 180 pass.
      if((longitude.asDouble() < -180) || (longitude.asDouble() > 180))
         throw(
            new IllegalArgumentException(
               "Longitude [" + longitude + "] is outside the required range " +
               "[-180,180]."));

      this.longitude = longitude;
   }


   /**
    * A latitude of zero counts as northern, and below a longitude of zero counts as eastern, so
    * the equator and prime meridian fall on the non-negative side.
    */
   public boolean isNorthernHemisphere() {
      return(latitude.asDouble() >= 0);
   }


   public boolean isSouthernHemisphere() {
      return(latitude.asDouble() < 0);
   }


   public boolean isEasternHemisphere() {
      return(longitude.asDouble() >= 0);
   }


   public boolean isWesternHemisphere() {
      return(longitude.asDouble() < 0);
   }


   protected void printValueToICal(PrintWriter pw) {
      pw.print(latitude.toString());
      pw.print(';');
      pw.print(longitude.toString());
   }


   public String getName() {
      return(NAME);
   }



   public static double degreesMinutesSecondsToDecimal(
      int d, int m, int s) {
      // The sign comes from the degrees alone and applies to the whole sum; for example (-33, 30,
      // 0) gives -(33 + 0.5) = -33.5. Minutes and seconds are used as given, with no range check.
      return((d < 0 ? -1D : 1D) * ((double)(Math.abs(d)) + ((double)(m) / 60D) + ((double)(s) / 3600D)));
   }
}
