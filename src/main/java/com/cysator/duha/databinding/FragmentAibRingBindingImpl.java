/*
 * Connects the views of the fragment_aib_ring layout to the fields of its binding base class, and
 * the layout has no expressions to evaluate. The public constructor has the library's mapBindings
 * walk the inflated tree into a 16-slot array. Slot 0 holds the root and slots 1 to 15 are filled
 * from the static id table. The private constructor then casts each slot to its view type. One
 * dirty-flag field, guarded by the instance lock, records whether a rebind is pending:
 * invalidateAll sets it and schedules a rebind, and executeBindings only clears it.
 */
package com.cysator.duha.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cysator.duha.R;
import com.cysator.duha.widgets.player.ExoVideoView;
import com.facebook.drawee.view.SimpleDraweeView;

public class FragmentAibRingBindingImpl extends FragmentAibRingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. The slots run 1 to 15 and
        // must stay below the array size of 16 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.video_bg, 2);
        sViewsWithIds.put(R.id.iv_anchor_avatar, 3);
        sViewsWithIds.put(R.id.heart_connecting, 4);
        sViewsWithIds.put(R.id.iv_mine_avatar, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.iv_country, 7);
        sViewsWithIds.put(R.id.tv_country, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
        sViewsWithIds.put(R.id.tv_free, 10);
        sViewsWithIds.put(R.id.tv_awaiting, 11);
        sViewsWithIds.put(R.id.space, 12);
        sViewsWithIds.put(R.id.ll_answer, 13);
        sViewsWithIds.put(R.id.view_shake, 14);
        sViewsWithIds.put(R.id.ll_hangup, 15);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentAibRingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAibRingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 4 (heart_connecting)
        // goes first and slot 2 (video_bg) second to last. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[4]
            , (SimpleDraweeView) bindings[3]
            , (SimpleDraweeView) bindings[1]
            , (ImageView) bindings[7]
            , (SimpleDraweeView) bindings[5]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[15]
            , (Space) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (ExoVideoView) bindings[2]
            , (LottieAnimationView) bindings[14]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the root's tag removes the layout marker mapBindings used, and setRootTag then
        // ties the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set every dirty bit by this point. invalidateAll narrows
        // the flags to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared for this layout, so nothing is stored and true is returned
            // for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no binding expressions, running the bindings only clears the flag.
            // hasPendingBindings then returns false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
