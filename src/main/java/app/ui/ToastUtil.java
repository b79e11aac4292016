package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short plain toasts from a string resource or a text. A null context or empty text shows nothing.
 */
public final class ToastUtil {
   private ToastUtil() {
   }

   public static void show(Context context, int resId) {
      if (context != null) {
         show(context, context.getString(resId));
      }
   }

   public static void show(Context context, String message) {
      if (context != null && !TextUtils.isEmpty(message)) {
         Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
      }
   }

   public static void showToast(Context context, int resId) {
      show(context, resId);
   }

   public static void showToast(Context context, String message) {
      show(context, message);
   }

   public static void showMessage(Context context, String message) {
      show(context, message);
   }
}
