/*
 * Adds an optional alternate text representation parameter on top of the multi-value language text
 * property. The factory lets the superclass build the property and take its parameters first, then
 * removes the alternate representation from the parameter set and stores it. Printing writes that
 * parameter after every inherited one.
 */
package net.cp.ical4j.property;

import java.io.PrintWriter;

import net.cp.ical4j.CalendarParserContext;
import net.cp.ical4j.parameter.AlternateTextRepresentation;

/**
 * Multi-valued <i>text</i> property with optional alternate text
 * representation and optional language.
 */
public abstract class MultiValueAltRepLangTextProperty
   extends MultiValueLangTextProperty {

   public abstract static class Factory extends MultiValueLangTextProperty.Factory {

      protected Property build(
         Parameters parameters, String value,
         CalendarParserContext parserContext) {

         MultiValueAltRepLangTextProperty p = (MultiValueAltRepLangTextProperty)
            super.build(parameters, value, parserContext);

         // Removing the parameter rather than just reading it stops the leftover-parameter check
         // in ICalPropertyFactory.build from warning about it; if it is absent, null is stored.
         p.setAlternateTextRepresentation(
            (AlternateTextRepresentation)parameters.
               removeRegularParameter(AlternateTextRepresentation.class));

         return(p);
      }

   }


   private AlternateTextRepresentation alternateTextRepresentation = null;



   public AlternateTextRepresentation getAlternateTextRepresentation() {
      return(alternateTextRepresentation);
   }


   public void setAlternateTextRepresentation(
      AlternateTextRepresentation representation) {
      this.alternateTextRepresentation = representation;
   }


   protected void printParametersToICal(PrintWriter pw) {
      super.printParametersToICal(pw);
      super.printParameterToICal(alternateTextRepresentation, pw);
   }
}
