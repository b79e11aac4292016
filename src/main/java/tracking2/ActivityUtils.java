package tracking2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Finds the activity a view belongs to.
 */
public final class ActivityUtils {
   private ActivityUtils() {
   }

   // Unwraps the view's context until an Activity is found; null when there is none.
   public static Activity getActivity(View view) {
      Context context = view.getContext();
      while (context instanceof ContextWrapper) {
         if (context instanceof Activity) {
            return (Activity) context;
         }
         context = ((ContextWrapper) context).getBaseContext();
      }
      return null;
   }
}
