package trackers;

import android.content.Context;

/**
 * The logging provider, created with the application context.
 */
public final class ContextProvider extends DefaultProvider {
   private final Context context;

   public ContextProvider(Context context) {
      this.context = context.getApplicationContext();
   }

   @Override
   public String getName() {
      return "context";
   }
}
