package app.state;

/**
 * Event: the user status changed to the given value (0 after logout).
 */
public final class IntKey {
   private final int value;

   public IntKey(int value) {
      this.value = value;
   }
}
