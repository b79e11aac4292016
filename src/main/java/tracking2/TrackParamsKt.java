/*
 * Stores and reads TrackParams as a Serializable under one fixed key, in either an Intent's extras
 * or a Bundle, so tracking context can travel between screens. The getters cast the stored value.
 * They return null when nothing was stored and throw ClassCastException if some other type sits
 * under that key.
 */
package tracking2;

import android.content.Intent;
import android.os.Bundle;

import com.syritra.event.core.TrackParams;

import kotlin.jvm.internal.Intrinsics;

public final class TrackParamsKt {
   public static final TrackParams getTrackParams(Intent intent) {
      Intrinsics.checkNotNullParameter(intent, "<this>");
      return (TrackParams) intent.getSerializableExtra("com.syritra.event.util.Intent.BUNDLE_KEY");
   }

   public static final TrackParams getTrackParams(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "<this>");
      return (TrackParams) bundle.getSerializable("com.syritra.event.util.Intent.BUNDLE_KEY");
   }

   public static final void putTrackParams(Bundle bundle, TrackParams params) {
      Intrinsics.checkNotNullParameter(bundle, "<this>");
      // A null params leaves any earlier value under the key in place rather than clearing it. The
      // Intent variant below does the same.
      if (params != null) {
         bundle.putSerializable("com.syritra.event.util.Intent.BUNDLE_KEY", params);
      }

   }

   public static final void putTrackParams(Intent intent, TrackParams params) {
      Intrinsics.checkNotNullParameter(intent, "<this>");
      if (params != null) {
         intent.putExtra("com.syritra.event.util.Intent.BUNDLE_KEY", params);
      }

   }
}
