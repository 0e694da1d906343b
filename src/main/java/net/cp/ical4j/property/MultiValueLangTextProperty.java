/*
 * Adds an optional language parameter to the multi-value text property. Its factory builds through
 * the superclass, then removes the Language parameter from the set and stores it, or null when
 * absent. Printing emits the language after the inherited parameters, and
 * MultiValueAltRepLangTextProperty adds its own parameter after that.
 */
package net.cp.ical4j.property;

import java.io.PrintWriter;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.parameter.Language;

/**
 * Multi-valued <i>text</i> property with optional language.
 */
public abstract class MultiValueLangTextProperty extends MultiValueTextProperty {

   public abstract static class Factory extends MultiValueTextProperty.Factory {

      protected Property build(
         Parameters parameters, String value,
         CalendarParserContext parserContext) {

         // The cast requires the concrete factory's property to extend this class; otherwise it
         // throws ClassCastException.
         MultiValueLangTextProperty p = (MultiValueLangTextProperty)
            super.build(parameters, value, parserContext);

         p.setLanguage(
            (Language)parameters.removeRegularParameter(Language.class));

         return(p);
      }

   }


   private Language language = null;



   /**
    * @return may be <code>null</code>.
    */
   public Language getLanguage() {
      return(language);
   }


   /**
    * @param language set to <code>null</code> to remove.
    */
   public void setLanguage(Language language) {
      this.language = language;
   }


   protected void printParametersToICal(PrintWriter pw) {
      super.printParametersToICal(pw);
      super.printParameterToICal(language, pw);
   }
}
