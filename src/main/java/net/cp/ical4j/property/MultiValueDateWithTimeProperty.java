package net.cp.ical4j.property;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.parameter.TimeZoneIdentifier;
import net.cp.ical4j.parameter.ValueDataType;
import net.cp.ical4j.value.DateTimeValue;
import net.cp.ical4j.value.DateValue;
import net.cp.ical4j.value.ValueType;

/**
 * Base class for properties that contain multiple <i>dates<i> or
 * <i>date-times</i>.
 */
public abstract class MultiValueDateWithTimeProperty extends Property {

   public abstract static class Factory extends ICalPropertyFactory {

      protected Property build(
         Parameters parameters, String value,
         CalendarParserContext parserContext) {
         // VALUE is removed so it is not reported as unexpected. It is not stored directly;
         // addDate sets it again when dates are added.
         ValueDataType valueDataType =
            (ValueDataType)
            parameters.removeRegularParameter(ValueDataType.class);
         boolean isDateTime = true;

         // Date-time is default
         if((valueDataType == null) || valueDataType.isDateTime()) {
            isDateTime = true;
         } else if(valueDataType.isDate()) {
            isDateTime = false;
         } else {
            throw new IllegalArgumentException(
               "Unexpected value type [" + valueDataType +
               "]. Expecting [" + ValueDataType.DATE_TIME +
               "] or [" + ValueDataType.DATE + "].");
         }

         // Empty tokens are skipped, so an empty value yields a property with no values.
         StringTokenizer st = new StringTokenizer(value, ",");
         MultiValueDateWithTimeProperty p = build();

         while(st.hasMoreTokens()) {
            // All tokens are parsed as one kind, so the add methods never see mixed types from the
            // parser.
            if(isDateTime)
               p.addDateTime(DateTimeValue.parse(st.nextToken()));
            else
               p.addDate(DateValue.parse(st.nextToken()));
         }

         // Removed so TZID is not reported as unexpected; null when absent.
         p.setTimeZoneIdentifier(
            (TimeZoneIdentifier)
            parameters.removeRegularParameter(TimeZoneIdentifier.class));

         return(p);
      }


      /**
       * Must return a new empty instance each time, since the caller fills it.
       */
      protected abstract MultiValueDateWithTimeProperty build();

   }

   private TimeZoneIdentifier timeZone = null;

   /**
    * Null stands for date-time, the default, so no VALUE parameter is printed. DATE is set only
    * while the values are dates.
    */
   protected ValueDataType valueDataType = null;

   protected Collection values = new LinkedList();


   public boolean isDateTime() {
      return(
         (valueDataType == null) ||
         valueDataType.isDateTime());
   }


   public boolean isDate() {
      return((valueDataType != null) && valueDataType.isDate());
   }


   public TimeZoneIdentifier getTimeZoneIdentifier() {
      return(timeZone);
   }


   public void setTimeZoneIdentifier(TimeZoneIdentifier timeZone) {
      this.timeZone = timeZone;
   }


   /**
    * Either <i>dates</i> or <i>date-times</i> can be added, not both.
    * If <code>DateValue</code> objects only are being added, then
    * the <code>ValueDataType</code> parameter will be set appropriately.
    * If <code>DateTimeValue</code> objects only are being added, then
    * the value type is left unspecified.  However, both cannot be
    * added in the same property since it is not possible to indicate
    * the value type in this case.
    * @param date DateValue to add to the property
    * @throws IllegalStateException if one or more
    *                               <code>DateTimeValue</code> objects
    *                               have previously been added.
    */
   public void addDate(DateValue date) {
      // The first value of either kind is always allowed. Later dates are allowed only if the
      // existing values are dates.
      if(
         (values.size() > 0) &&
         ((valueDataType == null) || !valueDataType.isDate())) {
         throw(
            new IllegalStateException(
               "Cannot mix date value types with " +
               "[" + (valueDataType == null ?
                      ValueDataType.DATE_TIME.toString() :
                      valueDataType.toString()) + "]."));
      }

      addValue(date);
      // Set after the add, so a null date leaves the type unchanged.
      valueDataType = ValueDataType.DATE;
   }


   /**
    * Either <i>dates</i> or <i>date-times</i> can be added, not both.
    * If <code>DateValue</code> objects only are being added, then
    * the <code>ValueDataType</code> parameter will be set appropriately.
    * If <code>DateTimeValue</code> objects only are being added, then
    * the value type is left unspecified.  However, both cannot be
    * added in the same property since it is not possible to indicate
    * the value type in this case.
    * @param dateTime DateTimeValue to add to the property
    * @throws IllegalStateException if one or more
    *                               <code>DateValue</code> objects
    *                               have previously been added.
    */
   public void addDateTime(DateTimeValue dateTime) {
      // A date-time is refused only when dates are already present; null type means the existing
      // values are date-times.
      if(
         (values.size() > 0) &&
         (valueDataType != null) && !valueDataType.isDateTime()) {
         throw(
            new IllegalStateException(
               "Cannot mix date-time value types with " +
               "[" + valueDataType + "]."));
       }

      addValue(dateTime);
      // Null keeps VALUE out of the output, since date-time is the default.
      valueDataType = null;
   }


   public Iterator getAllValues() {
      return(values.iterator());
   }


   public int getNumberOfValues() {
      return(values.size());
   }


   /**
    * Resetting the type lets the next value be of either kind.
    */
   public void clearAllValues() {
      values.clear();
      valueDataType = null;
   }


   protected void printParametersToICal(PrintWriter pw) {
      super.printParametersToICal(pw);
      // VALUE is printed only when the values are dates; TZID comes after it.
      super.printParameterToICal(valueDataType, pw);
      super.printParameterToICal(timeZone, pw);
   }


   protected void printValueToICal(PrintWriter pw) {
      int n = getNumberOfValues();

      // An empty property cannot be printed, because a value list needs at least one entry.
      if(n == 0)
         throw(
            new IllegalStateException(
               "Multi-value date/time property [" + getName() +
               "] must contain at least one value to be printed."));

      int c = 1;

      Iterator i = getAllValues();

      while(i.hasNext()) {
         pw.print(((ValueType)i.next()).toString());

         // Comma goes between values only: three values print as "v1,v2,v3".
         if(c < n)
            pw.print(',');

         c++;
      }
   }


   /**
    * Shared by addDate and addDateTime; throws before the type is changed.
    */
   protected void addValue(ValueType value) {
      if(value == null)
         throw(new NullPointerException("Cannot add null value."));

      values.add(value);
   }
}
