/*
 * Static helpers for Android views: showing and hiding the soft keyboard and remembering its
 * measured height in the default shared preferences. They also read screen and status-bar sizes,
 * check whether an activity is alive, work out layout direction, and clear input-method fields
 * that still point at a context's views. saveSoftInputHeight and getSoftInputHeight share one
 * preference key, and a dp floor is applied on read. The other helpers stand alone.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.blankj.utilcode.util.LanguageUtils;
import com.cysator.duha.helper.PreferenceHelperKt;

import java.lang.reflect.Field;

public final class UiUtils {
   public static void showSoftInput(Context context, View view) {
      // A null context or view makes this a silent no-op; the request uses flags 0.
      if (context == null || view == null) {
         return;
      }

      InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm == null) {
         return;
      }

      imm.showSoftInput(view, 0);
   }

   public static void hideSoftInput(Context context, View view) {
      if (context == null) {
         return;
      }
      InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
      // A null view is checked only after the service lookup, and either missing value returns
      // without hiding.
      if (imm == null || view == null) {
         return;
      }

      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
   }

   public static void saveSoftInputHeight(int softInputHeight) {
      // Zero or negative heights are ignored, so a collapsed keyboard never overwrites the saved
      // value.
      if (softInputHeight <= 0) {
         return;
      }

      int height = PreferenceHelperKt.getDefaultPrefs().getInt("message_soft_input_height", 0);
      // Writes only on change; because softInputHeight is positive here, a missing stored value
      // (0) always differs and gets written.
      if (height <= 0 || height != softInputHeight) {
         PreferenceHelperKt.getDefaultPrefs().edit().putInt("message_soft_input_height", softInputHeight).apply();
      }
   }

   /**
    * getMetrics gives the application display area; the getReal variants below use getRealMetrics
    * for the full display size.
    */
   public static int getScreenHeight(Context context) {
      DisplayMetrics dm = new DisplayMetrics();
      Object manager = context.getSystemService(Context.WINDOW_SERVICE);
      ((WindowManager)manager).getDefaultDisplay().getMetrics(dm);
      return dm.heightPixels;
   }

   public static int getScreenWidth(Context context) {
      DisplayMetrics dm = new DisplayMetrics();
      Object manager = context.getSystemService(Context.WINDOW_SERVICE);
      ((WindowManager)manager).getDefaultDisplay().getMetrics(dm);
      return dm.widthPixels;
   }

   /**
    * Checks the parent itself and its direct children only, not deeper descendants; a null
    * argument throws NullPointerException.
    */
   public static boolean containsView(ViewGroup parent, View view) {
      if (parent != null && view != null) {
         if (parent == view) {
            return true;
         }

         int childCount = parent.getChildCount();
         for(int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            if (child == view) {
               return true;
            }
         }

         return false;
      }

      throw new NullPointerException("parent view group or child view is null");
   }

   /**
    * The stored height wins only when it is larger than the floor. With nothing stored, the result
    * is 250dp, or 288dp when the tag is "video_input".
    */
   public static int getSoftInputHeight(String tag) {
      int height = PreferenceHelperKt.getDefaultPrefs().getInt("message_soft_input_height", 0);
      int defaultHeight = ResourceHelper.dpToPx(250.0F);
      int resultHeight = Math.max(height, TextUtils.equals(tag, "video_input") ? ResourceHelper.dpToPx(288.0F) : defaultHeight);
      return resultHeight;
   }

   public static int getRealScreenWidth(Context context) {
      DisplayMetrics dm = new DisplayMetrics();
      Object manager = context.getSystemService(Context.WINDOW_SERVICE);
      ((WindowManager)manager).getDefaultDisplay().getRealMetrics(dm);
      return dm.widthPixels;
   }

   public static int getRealScreenHeight(Context context) {
      DisplayMetrics dm = new DisplayMetrics();
      Object manager = context.getSystemService(Context.WINDOW_SERVICE);
      ((WindowManager)manager).getDefaultDisplay().getRealMetrics(dm);
      return dm.heightPixels;
   }

   public static int getStatusBarHeight(Context context) {
      Resources res = context.getResources();
      int defaultHeight = 0;
      // Looks up the platform dimen by name; getIdentifier returns 0 when it is absent.
      int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
      int statusBarHeight = resourceId > 0 ? res.getDimensionPixelSize(resourceId) : defaultHeight;
      if (statusBarHeight == 0) {
         // Falls back to an app dimen when the platform lookup is missing or yields 0.
         statusBarHeight = context.getResources().getDimensionPixelSize(2131166089);
      }

      return statusBarHeight;
   }

   // Drops the input method manager's references to views that belong to the given context.
   public static void clearInputMethodViews(Context context) {
      if (context == null) {
         return;
      }

      InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm == null) {
         return;
      }

      // Private fields read by reflection; if one does not exist on this InputMethodManager, its
      // exception is logged and the loop goes on.
      String[] filedNames = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
      for(String fieldName : filedNames) {
         try {
            Field field = imm.getClass().getDeclaredField(fieldName);
            if (!field.isAccessible()) {
               field.setAccessible(true);
            }

            Object obj = field.get(imm);
            if (obj instanceof View) {
               View fieldView = (View)obj;
               Context recorderActivity = fieldView.getContext();
               // The first field whose view belongs to a different context ends the loop, leaving
               // any later fields unchecked.
               if (recorderActivity != context) {
                  break;
               }

               field.set(imm, (Object)null);
            }
         } catch (Throwable x) {
            x.printStackTrace();
         }
      }
   }

   /**
    * Empty text gives -1 and unparsable text gives 0 after logging, for example "42" gives 42 and
    * "4x" gives 0. parseLong does not trim, so " 42" also gives 0.
    */
   public static long getTextAsLong(TextView view) {
      CharSequence value = view.getText();

      try {
         if (TextUtils.isEmpty(value)) {
            return -1L;
         }

         return Long.parseLong(String.valueOf(value));
      } catch (NumberFormatException ex) {
         ex.printStackTrace();
         return 0L;
      }
   }

   public static void setImmersiveMode(Activity activity) {
      try {
         // Any exception thrown while reaching the decor view is swallowed, so failure leaves the
         // UI unchanged.
         activity.getWindow().getDecorView().setSystemUiVisibility(4102);
      } catch (Exception ignored) {
      }

   }

   public static boolean isActivityAlive(Activity activity) {
      // A null, destroyed or finishing activity all count as not alive.
      return activity != null && !activity.isDestroyed() && !activity.isFinishing();
   }

   public static boolean isRtlLayout() {
      // The direction comes from the locale returned by LanguageUtils.getAppContextLanguage, not
      // from any view's resolved layout.
      return TextUtils.getLayoutDirectionFromLocale(LanguageUtils.getAppContextLanguage()) == 1;
   }
}
