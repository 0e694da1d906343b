package net.cp.ical4j.component;

/** An iCal Journal component, in accordance to <a href="http://www.rfc-editor.org/rfc/rfc2445.txt">RFC2445</a>.
 *
 */
public final class Journal extends EventToDoJournalComponentSupport {
// -------------------------- STATIC INNER CLASSES --------------------------

  public static final class Factory extends EventToDoJournalComponentSupport.Factory {
    /**
     * Supplies the empty Journal that the shared factory then fills in.
     */
    protected EventToDoJournalComponentSupport build() {
      return new Journal();
    }
    /**
     * Must match the component name; lookup is by upper-cased name.
     */
    public String getName() {
      return NAME;
    }
  }

// ------------------------------ FIELDS ------------------------------

  private static final String NAME = "VJOURNAL";

// ------------------------ INTERFACE METHODS ------------------------

  public String getName() {
    return NAME;
  }
}
