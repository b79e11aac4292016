/*
 * Stateless Android helpers for UI code: reading and writing the primary clipboard clip, decoding
 * a transfer link into three fields, starting intents built from URI strings or aimed at a market
 * app or the notification settings, subscribing RxJava observables so work runs on the io
 * scheduler and results arrive on the main thread, and small list-splitting and count-formatting
 * helpers. Many methods catch Exception and then return null, return an empty string or print the
 * stack trace, so callers see a failure only as a null result or as nothing happening. The helpers
 * share no mutable state. INSTANCE is the receiver that subscribeWithHandlers$default calls
 * through.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class AppActionUtils {
   public static final AppActionUtils INSTANCE = new AppActionUtils();

   private AppActionUtils() {
   }

   /**
    * Returns the text of the first item of the primary clip. Returns null when the clipboard
    * service is absent, there is no clip, the clip has no items, the first item carries no text
    * (for example only a URI), or any exception is thrown.
    */
   public static String getClipboardText(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      try {
         Object systemService = context.getSystemService(Context.CLIPBOARD_SERVICE);
         ClipboardManager manager;
         if (systemService instanceof ClipboardManager) {
            manager = (ClipboardManager) systemService;
         } else {
            manager = null;
         }

         if (manager == null) {
            return null;
         }

         if (manager.hasPrimaryClip()) {
            ClipData primaryClip = manager.getPrimaryClip();
            // A null clip counts as zero items, so a missing or empty clip falls through to the
            // final return null.
            if ((primaryClip != null ? primaryClip.getItemCount() : 0) > 0) {
               ClipData clip = manager.getPrimaryClip();
               ClipData.Item item;
               CharSequence text;
               if (clip != null && (item = clip.getItemAt(0)) != null) {
                  text = item.getText();
               } else {
                  text = null;
               }
               return text != null ? text.toString() : null;
            }
         }
      } catch (Exception e) {
      }
      return null;
   }

   // Splits the Base64 "key" parameter of a transfer link into its three '|'-separated parts
   public static Triple<String, String, String> parseTransferUri(String uriString) {
      Triple<String, String, String> result = null;
      if (uriString != null && StringsKt.startsWith(uriString, "sampleapp://transfer", false)) {
         String key = Uri.parse(uriString).getQueryParameter("key");
         if (key == null) {
            return null;
         }
         byte[] decoded;
         try {
            // Malformed Base64 raises IllegalArgumentException, which is turned into a null result
            // instead of propagating.
            decoded = Base64.decode(key, Base64.DEFAULT);
         } catch (IllegalArgumentException e) {
            return null;
         }
         Intrinsics.checkNotNullExpressionValue(decoded, "decode(key, Base64.DEFAULT)");
         String content = new String(decoded, Charsets.UTF_8);
         // Splitting with limit 0 sets no limit and keeps empty parts, so a||c still gives three
         // parts with an empty middle one.
         String[] parts = new Regex("\\|").split(content, 0).toArray(new String[0]);
         if (parts.length == 3) {
            result = new Triple<>(parts[0], parts[1], parts[2]);
         }
      }

      return result;
   }

   /**
    * A null or empty uri does nothing. A parse failure, or no activity for the intent, is printed
    * and swallowed.
    */
   public static void openIntentUri(Context context, String uri) {
      Intrinsics.checkNotNullParameter(context, "context");
      try {
         if (uri == null || uri.length() == 0) {
            return;
         }

         // URIs are parsed with intent-scheme rules. On API 22 (LOLLIPOP_MR1) and above,
         // android-app: URIs are accepted as well.
         Intent intent = Intent.parseUri(uri, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ? Intent.URI_ANDROID_APP_SCHEME | Intent.URI_INTENT_SCHEME : Intent.URI_INTENT_SCHEME);
         // FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-Activity context such as the
         // application context.
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         context.startActivity(intent);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public static void openInMarket(Context context, Uri uri) {
      Intrinsics.checkNotNullParameter(context, "context");
      if (uri != null) {
         try {
            // The launch intent of com.android.vending is preferred and redirected to VIEW the
            // given uri. When that package has no launch intent, a plain VIEW intent lets the
            // system choose a handler.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.android.vending");
            if (intent != null) {
               intent.setData(uri);
               intent.setAction("android.intent.action.VIEW");
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
               intent = new Intent("android.intent.action.VIEW", uri);
            }

            // The intent is started only when some activity resolves it, so a device with no
            // handler does nothing instead of throwing.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
               context.startActivity(intent);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Restricts the parsed intent to packageName and starts it when that package has a matching
    * activity. Otherwise openIntentUri parses the same uri again without the restriction. A null
    * packageName clears the package restriction, so the query then covers every installed app.
    */
   public static void openUriInPackage(Context context, String uri, String packageName) {
      Intrinsics.checkNotNullParameter(context, "context");
      try {
         if (uri == null || uri.length() == 0) {
            return;
         }

         Intent intent = Intent.parseUri(uri, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ? Intent.URI_ANDROID_APP_SCHEME | Intent.URI_INTENT_SCHEME : Intent.URI_INTENT_SCHEME);
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         intent.setPackage(packageName);
         List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 0);
         Intrinsics.checkNotNullExpressionValue(infos, "packageManager.queryIntentActivities(intent, 0)");
         if (infos.size() <= 0) {
            openIntentUri(context, uri);
         } else {
            context.startActivity(intent);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * On API 26 and above, opens the notification settings screen for this app. Below 26 the intent
    * has no action or component, so startActivity throws and the catch opens the app details
    * screen. The same fallback runs when the settings action has no handler.
    */
   public static void openNotificationSettings(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      try {
         Intent intent = new Intent();
         int sdkInt = Build.VERSION.SDK_INT;
         if (sdkInt >= 26) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
         }

         if (sdkInt >= 26) {
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            intent.putExtra("android.provider.extra.CHANNEL_ID", context.getApplicationInfo().uid);
         }

         // These two extras are added on every API level, not only below 26.
         intent.putExtra("app_package", context.getPackageName());
         intent.putExtra("app_uid", context.getApplicationInfo().uid);
         context.startActivity(intent);
      } catch (Exception e) {
         Intent intent = new Intent();
         intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
         // The fallback startActivity sits outside any try, so a failure here reaches the caller.
         intent.setData(Uri.fromParts("package", context.getPackageName(), (String)null));
         context.startActivity(intent);
      }

   }

   /**
    * Bits of mask choose defaults. Bit 4 replaces throwable with a no-op, and bit 8 replaces
    * onComplete with an empty action; observable and consumer are always taken as given. For
    * example, mask 12 subscribes with only the consumer supplied.
    */
   public static Disposable subscribeWithHandlers$default(AppActionUtils utils, Observable observable, Consumer consumer, Consumer throwable, Action onComplete, int mask, Object marker) {
      if ((mask & 4) != 0) {
         throwable = (Consumer<Throwable>) AppActionUtils::ignoreError;
      }

      if ((mask & 8) != 0) {
         onComplete = AppActionUtils::emptyAction;
      }

      return utils.subscribeWithHandlers(observable, consumer, throwable, onComplete);
   }

   /**
    * Upstream work is subscribed on the io scheduler and observed on the main thread, so consumer,
    * throwable and onComplete all run on the main thread. The caller holds the returned
    * Disposable, and disposing it stops delivery.
    */
   public static <T> Disposable subscribeWithHandlers(Observable<T> observable, Consumer<T> consumer, Consumer<Throwable> throwable, Action onComplete) {
      Intrinsics.checkNotNullParameter(observable, "observable");
      Intrinsics.checkNotNullParameter(consumer, "consumer");
      Intrinsics.checkNotNullParameter(throwable, "throwable");
      Intrinsics.checkNotNullParameter(onComplete, "onComplete");
      Disposable disposable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(consumer, throwable, onComplete);
      Intrinsics.checkNotNullExpressionValue(disposable, "observable.subscribeOn(S\u2026r, throwable, onComplete)");
      return disposable;
   }

   /**
    * Same as the four-argument overload, with an empty completion action.
    */
   public static <T> Disposable subscribeWithHandlers(Observable<T> observable, Consumer<T> consumer, Consumer<Throwable> throwable) {
      return subscribeWithHandlers(observable, consumer, throwable, AppActionUtils::emptyAction);
   }

   /**
    * Delegates to the three-argument overload, so completion is a no-op.
    */
   public static <T> Disposable subscribeWithCompletion(Observable<T> observable, Consumer<T> consumer, Consumer<Throwable> throwable) {
      return subscribeWithHandlers(observable, consumer, throwable);
   }

   public static <T> Disposable subscribeWithConsumer(Observable<T> observable, Consumer<T> consumer) {
      Intrinsics.checkNotNullParameter(observable, "observable");
      Intrinsics.checkNotNullParameter(consumer, "consumer");
      Disposable disposable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(consumer, IgnoreErrorConsumer.INSTANCE, AppActionUtils::emptyComplete);
      Intrinsics.checkNotNullExpressionValue(disposable, "observable.subscribeOn(S\u2026bscribe(consumer, {}, {})");
      return disposable;
   }

   /**
    * Replaces the primary clip with a plain-text clip. A missing clipboard service, or any
    * exception, leaves the clipboard unchanged and is not reported.
    */
   public static void copyToClipboard(Context context, String label, String text) {
      Intrinsics.checkNotNullParameter(context, "context");
      try {
         Object systemService = context.getSystemService(Context.CLIPBOARD_SERVICE);
         ClipboardManager manager = systemService instanceof ClipboardManager ? (ClipboardManager)systemService : null;
         if (manager == null) {
            return;
         }
         manager.setPrimaryClip(ClipData.newPlainText(label, text));
      } catch (Exception e) {
      }
   }

   /**
    * Splits list into consecutive subList views of at most size elements, with only the last chunk
    * possibly shorter. The views are backed by list, so structural changes to list afterwards
    * invalidate them. size must be positive: zero divides by zero and throws ArithmeticException.
    */
   public static <T> List<List<T>> partition(List<? extends T> list, int size) {
      Intrinsics.checkNotNullParameter(list, "list");
      int total = list.size();
      // chunkCount is the ceiling of total / size. For total 7 and size 3 this is (7 + 2) / 3 = 3
      // chunks, covering [0,3), [3,6) and [6,7). An empty list gives zero chunks and an empty
      // result.
      int chunkCount = (total + size - 1) / size;
      List chunks = new ArrayList<>(chunkCount);
      int index = 0;
      while (index < chunkCount) {
         int start = index * size;
         index++;
         // The end index is capped at total so the last chunk stops at the list's end. Index is
         // incremented before this line, so index * size here is the chunk's exclusive end.
         chunks.add(list.subList(start, RangesKt.coerceAtMost(index * size, total)));
      }

      return chunks;
   }

   // Returns the count as text, or "9…9+" when it has more digits than maxDigits
   public static String formatCount(int count, int maxDigits) {
      int digits = 0;

      // Counts decimal digits by repeated division by 10. Zero and negative counts give 0 digits,
      // so they are always returned as they are.
      for(int remaining = count; remaining > 0; remaining /= 10) {
         ++digits;
      }

      if (digits > maxDigits) {
         int limit = 1;

         // This runs only when maxDigits is at most 9, because an int has at most 10 digits, so
         // limit = 10^maxDigits fits in an int. For maxDigits 2 and count 150, limit is 100 and
         // the result is 99+. For maxDigits 0 and a positive count, the result is 0+.
         for(int i = 0; i < maxDigits; ++i) {
            limit *= 10;
         }

         return (limit - 1) + "+";
      } else {
         return String.valueOf(count);
      }
   }

   /**
    * Reads the integer meta-data entry _CHANNEL from this app's manifest and returns it as text.
    * Any failure, including an app with no meta-data bundle, returns the empty string. A bundle
    * without _CHANNEL yields 0, since Bundle.getInt defaults to 0.
    */
   public static String getChannelName(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");

      String channel = "";
      try {
         ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
         Intrinsics.checkNotNullExpressionValue(applicationInfo, "manager.getApplicationIn\u2026ageManager.GET_META_DATA)");
         channel = String.valueOf(applicationInfo.metaData.getInt("_CHANNEL"));
      } catch (Exception e) {
      }

      return channel;
   }

   /**
    * emptyAction, emptyComplete and ignoreError are the no-op callbacks used as default handlers.
    * ignoreError only checks that the error is non-null.
    */
   private static final void emptyAction() {
   }

   private static final void emptyComplete() {
   }

   private static final void ignoreError(Throwable it) {
      Intrinsics.checkNotNullParameter(it, "it");
   }

   /**
    * Sends plain text through the system chooser with no chooser title. An empty text or title is
    * left out rather than sent as an empty extra. Failures from startActivity are not caught.
    */
   public static void shareText(Context context, String title, String text, Uri uri) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intent intent = new Intent();
      intent.setAction("android.intent.action.SEND");
      intent.setType("text/plain");
      if (text != null && text.length() != 0) {
         intent.putExtra("android.intent.extra.TEXT", text);
      }

      if (title != null && title.length() != 0) {
         intent.putExtra("android.intent.extra.TITLE", title);
      }

      context.startActivity(Intent.createChooser(intent, (CharSequence)null));
   }
}
