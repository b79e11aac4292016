/*
 * Concrete binding for the ring layout: the public constructor runs mapBindings once over the
 * inflated tree and fills 32 slots from the id table. It passes slots 1 to 31 to the
 * FragmentFaceRingBinding constructor and keeps slot 0, the root, for itself. No variables are
 * stored and no fields are observed, so the dirty flags reduce to one bit. invalidateAll sets it
 * and requests a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package com.cysator.duha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentFaceRingBindingImpl extends FragmentFaceRingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no includes, so there are no nested bindings to forward
        // calls to.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to one slot; for example id 2131362587 gets slot 1 and becomes headSpace,
        // the same id FragmentFaceBindingImpl puts in slot 4.
        sViewsWithIds.put(2131362587, 1);
        sViewsWithIds.put(2131362654, 2);
        sViewsWithIds.put(2131363693, 3);
        sViewsWithIds.put(2131362581, 4);
        sViewsWithIds.put(2131362582, 5);
        sViewsWithIds.put(2131363712, 6);
        sViewsWithIds.put(2131362721, 7);
        sViewsWithIds.put(2131363645, 8);
        sViewsWithIds.put(2131362651, 9);
        sViewsWithIds.put(2131362652, 10);
        sViewsWithIds.put(2131362793, 11);
        sViewsWithIds.put(2131362330, 12);
        sViewsWithIds.put(2131362756, 13);
        sViewsWithIds.put(2131362665, 14);
        sViewsWithIds.put(2131363559, 15);
        sViewsWithIds.put(2131363615, 16);
        sViewsWithIds.put(2131363709, 17);
        sViewsWithIds.put(2131363658, 18);
        sViewsWithIds.put(2131363604, 19);
        sViewsWithIds.put(2131363717, 20);
        sViewsWithIds.put(2131362574, 21);
        sViewsWithIds.put(2131363722, 22);
        sViewsWithIds.put(2131363707, 23);
        sViewsWithIds.put(2131363723, 24);
        sViewsWithIds.put(2131363606, 25);
        sViewsWithIds.put(2131363538, 26);
        sViewsWithIds.put(2131362575, 27);
        sViewsWithIds.put(2131363711, 28);
        sViewsWithIds.put(2131362378, 29);
        sViewsWithIds.put(2131363710, 30);
        sViewsWithIds.put(2131362790, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFaceRingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is slot 0 for the root plus the 31 id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentFaceRingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, matching onFieldChange, which never reports a change. Each
        // cast must match the view type in its slot, for example slot 29 for connectingAnim and
        // slot 24 for viewShake; a wrong type throws ClassCastException when the binding is
        // created.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.cysator.duha.widgets.AppearLottieAnimationView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.legacy.widget.Space) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[31]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (com.cysator.duha.widgets.player.ExoVideoView) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            );
        // The root has no id entry and is held only in this field; its tag is cleared once mapping
        // is done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found from the view; invalidateAll then
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x1, replacing the initial all-ones value. Example:
                // 0xffffffffffffffff becomes 0x1, still non-zero, so the binding stays pending
                // until executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no nested bindings, the answer depends only on this binding's own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for any id and value and stores nothing.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
