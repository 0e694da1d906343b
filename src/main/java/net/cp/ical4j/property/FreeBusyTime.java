/*
 * Holds the FREEBUSY property as an ordered list of periods whose start and end times must be UTC,
 * plus an optional free/busy type parameter. The factory splits the raw value on commas and adds
 * each parsed period through addPeriod, so parsed input gets the same UTC check. It then removes
 * the type parameter from the parameter set. Printing writes the periods back comma-separated in
 * insertion order and adds the type after the inherited parameters.
 */
package net.cp.ical4j.property;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.parameter.FreeBusyTimeType;
import net.cp.ical4j.value.PeriodOfTimeValue;

/**
 * Describes busy time using <i>period<i>s.
 */
public final class FreeBusyTime extends Property {

   private static final String NAME = "FREEBUSY";


   public static final class Factory extends ICalPropertyFactory {

      public String getName() {
         return(NAME);
      }


      protected Property build(
         Parameters parameters, String value,
         CalendarParserContext parserContext) {

         // StringTokenizer skips empty tokens, so "A,,B" yields two periods and an empty value
         // yields a property with no periods.
         StringTokenizer st = new StringTokenizer(value, ",");
         FreeBusyTime p = new FreeBusyTime();

         while(st.hasMoreElements())
            p.addPeriod(PeriodOfTimeValue.parse(st.nextToken()));

         // Get parameters
         p.setFreeBusyTimeType(
            (FreeBusyTimeType)parameters.
            removeRegularParameter(FreeBusyTimeType.class));

         return(p);
      }

   }

   /**
    * Kept in insertion order; nothing checks for duplicates, so the same period can appear twice.
    */
   private Collection periods = new LinkedList();

   private FreeBusyTimeType freeBusyTimeType = null;



   public void addPeriod(PeriodOfTimeValue period) {
      if(period == null)
         throw(new NullPointerException("Cannot add null period."));

      // Both ends must be UTC; a period with a local start time is rejected before anything is
      // stored, leaving the list unchanged.
      if(!period.getStart().getTime().isUTC())
         throw(
            new IllegalArgumentException(
               "Expecting period start time [" +
               period.getStart().getTime() +
               "] to be UTC based."));

      if(!period.getEnd().getTime().isUTC())
         throw(
            new IllegalArgumentException(
               "Expecting period end time [" + period.getEnd().getTime() +
               "] to be UTC based."));

      periods.add(period);
   }


   public Iterator getAllPeriods() {
      return(periods.iterator());
   }


   public int getNumberOfPeriods() {
      return(periods.size());
   }


   public void removeAllPeriods() {
      periods.clear();
   }


   public FreeBusyTimeType getFreeBusyTimeType() {
      return(freeBusyTimeType);
   }


   public void setFreeBusyTimeType(FreeBusyTimeType freeBusyTimeType) {
      this.freeBusyTimeType = freeBusyTimeType;
   }


   protected void printValueToICal(PrintWriter pw) {
      int n = getNumberOfPeriods();
      int c = 1;

      Iterator i = getAllPeriods();

      while(i.hasNext()) {
         pw.print(((PeriodOfTimeValue)i.next()).toString());

         // Commas go only between periods: with three periods, c runs 1, 2, 3 and a comma follows
         // only the first two.
         if(c < n)
            pw.print(',');

         c++;
      }
   }


   protected void printParametersToICal(PrintWriter pw) {
      super.printParametersToICal(pw);
      super.printParameterToICal(freeBusyTimeType, pw);
   }


   public String getName() {
      return(NAME);
   }
}
