/*
 * Static helpers that read strings, colors, drawables, density and screen size through the
 * application context from Utils.getApp, so callers need no Context of their own. The three
 * formatted-string names all forward to getString, and dpToPx forwards to dp.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * Static access to the app's resources through the application context.
 */
public final class ResourceHelper {
   private ResourceHelper() {
   }

   private static Context context() {
      // Every lookup goes through the application, so no activity is held here.
      return Utils.getApp();
   }

   public static String getString(int resId, Object... args) {
      // Only the call with args treats the resource as a format string, so a stray % in the text
      // matters only when args are passed.
      return args.length == 0 ? context().getString(resId) : context().getString(resId, args);
   }

   public static String getFormattedString(int resId, Object... args) {
      return getString(resId, args);
   }

   public static String getStringFormat(int resId, Object... args) {
      return getString(resId, args);
   }

   public static String getStringWithArgs(int resId, Object... args) {
      return getString(resId, args);
   }

   public static String[] getStringArray(int resId) {
      return context().getResources().getStringArray(resId);
   }

   public static int getColor(int resId) {
      return ContextCompat.getColor(context(), resId);
   }

   public static Drawable getDrawable(int resId) {
      return ContextCompat.getDrawable(context(), resId);
   }

   // Example: 16 dp at density 3.0 gives 48 px; the fraction is rounded.
   public static int dp(float dp) {
      return Math.round(dp * context().getResources().getDisplayMetrics().density);
   }

   public static int dpToPx(float dp) {
      return dp(dp);
   }

   // An android.resource:// uri for a raw or drawable resource of this app.
   public static Uri getUri(int resId) {
      return Uri.parse("android.resource://" + context().getPackageName() + "/" + resId);
   }

   public static int getScreenWidth() {
      DisplayMetrics dm = context().getResources().getDisplayMetrics();
      return dm.widthPixels;
   }

   public static int getScreenHeight() {
      DisplayMetrics dm = context().getResources().getDisplayMetrics();
      return dm.heightPixels;
   }
}
