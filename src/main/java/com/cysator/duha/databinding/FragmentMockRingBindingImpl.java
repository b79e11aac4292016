/*
 * Builds the concrete binding for FragmentMockRingBinding by collecting the layout's views into an
 * array and passing them, cast to their types, to the base constructor. A static table pairs each
 * view id with a slot in that array, and slot 0 holds the root. The layout declares no variables
 * and no observed fields, so the dirty-flag logic only records that a rebind was requested, and
 * executeBindings just clears that record. mDirtyFlags is the only mutable state, and it is read
 * and written under the instance lock.
 */
package com.cysator.duha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMockRingBindingImpl extends FragmentMockRingBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array, and the root in slot 0 has
        // no entry. For example, the view with id 2131362654 lands in bindings[1], which the
        // constructor casts to SimpleDraweeView and stores as ivBg.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362654, 1);
        sViewsWithIds.put(2131363693, 2);
        sViewsWithIds.put(2131362791, 3);
        sViewsWithIds.put(2131362591, 4);
        sViewsWithIds.put(2131362647, 5);
        sViewsWithIds.put(2131362699, 6);
        sViewsWithIds.put(2131363596, 7);
        sViewsWithIds.put(2131362756, 8);
        sViewsWithIds.put(2131362665, 9);
        sViewsWithIds.put(2131363559, 10);
        sViewsWithIds.put(2131363615, 11);
        sViewsWithIds.put(2131363538, 12);
        sViewsWithIds.put(2131362580, 13);
        sViewsWithIds.put(2131362762, 14);
        sViewsWithIds.put(2131362684, 15);
        sViewsWithIds.put(2131363163, 16);
        sViewsWithIds.put(2131362751, 17);
        sViewsWithIds.put(2131363723, 18);
        sViewsWithIds.put(2131363573, 19);
    }

    public FragmentMockRingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: the root plus the 19 ids in sViewsWithIds. A newly mapped view
        // needs both a table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMockRingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed. Each slot is cast to its field's
        // type, so a layout view of another type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.legacy.widget.Space) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (com.cysator.duha.widgets.player.ExoVideoView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            );
        // Clears the root view's tag now that mapping has read it.
        this.container.setTag(null);
        // Tags the root with this binding, so a later lookup on the same view finds this object.
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind. This replaces the all-ones initial value of
        // mDirtyFlags with 1 before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag because the layout has no variables. requestRebind runs
                // after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction or invalidateAll until executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is ignored and true is still returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind only resets the flags to 0, which turns
        // hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
