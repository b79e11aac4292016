/*
 * Binds track-node lookup to a fragment's view. The lifecycle used is the fragment's view
 * lifecycle, and the tracked view is the fragment's root view. Both methods need the fragment to
 * have a view, that is, between onCreateView and onDestroyView. Otherwise they throw
 * IllegalStateException.
 */
package tracking2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.syritra.event.util.LifecycleTrackNodeProperty;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentTrackNodeProperty<F extends Fragment> extends LifecycleTrackNodeProperty<F> {
   @Override
   protected LifecycleOwner getLifecycleOwner(F thisRef) {
      Intrinsics.checkNotNullParameter(thisRef, "thisRef");

      try {
         LifecycleOwner viewLifecycleOwner = thisRef.getViewLifecycleOwner();
         Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "thisRef.viewLifecycleOwner");
         return viewLifecycleOwner;
      } catch (IllegalStateException e) {
         throw new IllegalStateException("Fragment doesn't have view associated with it or the view has been destroyed".toString());
      }
   }

   @Override
   public View getTrackView(F thisRef) {
      Intrinsics.checkNotNullParameter(thisRef, "thisRef");
      View view = thisRef.requireView();
      Intrinsics.checkNotNullExpressionValue(view, "thisRef.requireView()");
      return view;
   }
}
