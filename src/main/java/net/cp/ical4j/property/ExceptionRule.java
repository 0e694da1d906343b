/*
 * Defines the EXRULE property, which holds one recurrence rule through its single-value
 * recurrence-rule superclass. The nested Factory receives the already parsed rule and wraps it in
 * an ExceptionRule.
 */
package net.cp.ical4j.property;

import net.cp.ical4j.value.RecurrenceRuleValue;

/**
 * Used to specify one or more <i>date-times</i> the event is not to occur.
 */
public final class ExceptionRule extends SingleValueRecurrenceRuleProperty {

   private static final String NAME = "EXRULE";


   public static final class Factory extends SingleValueRecurrenceRuleProperty.Factory {

      /**
       * Only wraps the given rule and adds no checks of its own.
       */
      protected SingleValueRecurrenceRuleProperty build(RecurrenceRuleValue recurrenceRule) {
         return(new ExceptionRule(recurrenceRule));
      }


      public String getName() {
         return(NAME);
      }

   }



   public ExceptionRule(RecurrenceRuleValue recurrenceRule) {
      super(recurrenceRule);
   }



   public String getName() {
      return(NAME);
   }
}
