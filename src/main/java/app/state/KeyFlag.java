package app.state;

/**
 * Event: the follow state of a user changed.
 */
public final class KeyFlag {
   private final String key;
   private final boolean flag;

   public KeyFlag(String key, boolean flag) {
      this.key = key;
      this.flag = flag;
   }
}
