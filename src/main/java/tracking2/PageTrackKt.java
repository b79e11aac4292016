/*
 * Entry points that gather TrackParams for an event from an activity, fragment, view or page node
 * through TrackUtilsKt. They return null when there is no view or node to read from. An activity
 * is tracked through the single child of its content frame, and a fragment through its current
 * view. trackNodeProperty hands out a FragmentTrackNodeProperty, whose methods receive the
 * fragment as thisRef.
 */
package tracking2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.syritra.event.core.IPageTrackNode;
import com.syritra.event.core.TrackParams;

import kotlin.jvm.internal.Intrinsics;
import tracking.TrackUtilsKt;

public final class PageTrackKt {
   // Returns the root view of the activity's content frame when it holds exactly one child
   private static final View findSingleChildView(Activity activity) {
      ViewGroup content;
      if (activity != null) {
         content = (ViewGroup) activity.findViewById(android.R.id.content);
      } else {
         content = null;
      }

      Integer childCount;
      if (content != null) {
         childCount = content.getChildCount();
      } else {
         childCount = null;
      }

      View view = null;
      // Zero or several children give null, and so does a null activity or a missing content
      // frame. trackActivity then returns null too.
      if (childCount != null && childCount == 1) {
         view = content.getChildAt(0);
      } else {
         if (childCount != null) {
            childCount.intValue();
         }
      }

      return view;
   }

   /**
    * Bit 2 of mask resets params to null, and the call proceeds with no extra params. The fragment
    * and node variants below follow the same rule.
    */
   public static TrackParams trackActivity$default(Activity activity, String eventName, TrackParams params, int mask, Object marker) {
      if ((mask & 2) != 0) {
         params = null;
      }

      return trackActivity(activity, eventName, params);
   }

   /**
    * When a single root view exists, that view, eventName and params are passed to
    * TrackUtilsKt.collectParamsWithEvent.
    */
   public static final TrackParams trackActivity(Activity activity, String eventName, TrackParams params) {
      Intrinsics.checkNotNullParameter(eventName, "eventName");
      View view = findSingleChildView(activity);
      return view != null ? TrackUtilsKt.collectParamsWithEvent(view, eventName, params) : null;
   }

   public static TrackParams trackFragment$default(Fragment fragment, String eventName, TrackParams params, int mask, Object marker) {
      if ((mask & 2) != 0) {
         params = null;
      }

      return trackFragment(fragment, eventName, params);
   }

   /**
    * A null fragment, or one without a view (before onCreateView or after onDestroyView), gives
    * null.
    */
   public static final TrackParams trackFragment(Fragment fragment, String eventName, TrackParams params) {
      Intrinsics.checkNotNullParameter(eventName, "eventName");
      if (fragment != null) {
         View view = fragment.getView();
         if (view != null) {
            return TrackUtilsKt.collectParamsWithEvent(view, eventName, params);
         }
      }

      return null;
   }

   public static final TrackParams trackView(View view) {
      return TrackUtilsKt.collectParams$default(view, null, 2, null);
   }

   /**
    * Each call returns a new property object. The fragment receiver is only checked for null.
    */
   public static final <F extends Fragment> TrackViewProvider<F> trackNodeProperty(F fragment) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      return new FragmentTrackNodeProperty<>();
   }

   public static TrackParams trackNode$default(IPageTrackNode node, String eventName, TrackParams params, int mask, Object marker) {
      if ((mask & 2) != 0) {
         params = null;
      }

      return trackNode(node, eventName, params);
   }

   /**
    * A null node gives null instead of throwing.
    */
   public static final TrackParams trackNode(IPageTrackNode node, String eventName, TrackParams params) {
      Intrinsics.checkNotNullParameter(eventName, "eventName");
      TrackParams result;
      if (node != null) {
         result = TrackUtilsKt.collectParamsWithEvent(node, eventName, params);
      } else {
         result = null;
      }

      return result;
   }
}
