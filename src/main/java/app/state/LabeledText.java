package app.state;

/**
 * Event: a user was reported or blocked. primary is the user id, secondary the source screen.
 */
public final class LabeledText {
   private final String primary;
   private final String secondary;

   public LabeledText(String primary) {
      this(primary, null);
   }

   public LabeledText(String primary, String secondary) {
      this.primary = primary;
      this.secondary = secondary;
   }

   public String getPrimary() {
      return primary;
   }

   public String getSecondary() {
      return secondary;
   }
}
