/*
 * Completes the header binding by mapping the inflated tree onto numbered view slots and then
 * running a binding pass that does no work. The static table pairs each view id with a slot in the
 * array that mapBindings fills. The private constructor casts those slots into the positional
 * arguments of LayoutHeaderDetailBinding. The layout declares no variables or observed fields, so
 * mDirtyFlags only records whether a rebind is pending: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, each under the instance lock.
 */
package com.cysator.duha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutHeaderDetailBindingImpl extends LayoutHeaderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots 1 to 25; slot 0 is left for the root. Adding a
        // view needs a new entry here, a larger count in mapBindings and a new cast in the
        // constructor. For example, the entry given slot 7 ends up as tvOnlineStatus.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362383, 1);
        sViewsWithIds.put(2131362237, 2);
        sViewsWithIds.put(2131363140, 3);
        sViewsWithIds.put(2131363141, 4);
        sViewsWithIds.put(2131362022, 5);
        sViewsWithIds.put(2131362342, 6);
        sViewsWithIds.put(2131363607, 7);
        sViewsWithIds.put(2131362552, 8);
        sViewsWithIds.put(2131362650, 9);
        sViewsWithIds.put(2131363596, 10);
        sViewsWithIds.put(2131363559, 11);
        sViewsWithIds.put(2131363584, 12);
        sViewsWithIds.put(2131363615, 13);
        sViewsWithIds.put(2131363530, 14);
        sViewsWithIds.put(2131363646, 15);
        sViewsWithIds.put(2131362524, 16);
        sViewsWithIds.put(2131363647, 17);
        sViewsWithIds.put(2131362345, 18);
        sViewsWithIds.put(2131363742, 19);
        sViewsWithIds.put(2131363665, 20);
        sViewsWithIds.put(2131362705, 21);
        sViewsWithIds.put(2131363571, 22);
        sViewsWithIds.put(2131362523, 23);
        sViewsWithIds.put(2131362543, 24);
        sViewsWithIds.put(2131362555, 25);
    }
    /**
     * A value of 0 means nothing is pending; a value of 0x1 means a full rebind is pending.
     */
    private long mDirtyFlags;

    public LayoutHeaderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 26 is one more than the highest slot, 25, so every slot in the table fits
        // in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private LayoutHeaderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order. For example, bindings[5]
        // becomes anchor and bindings[0] becomes nsvHeader.
        super(bindingComponent, root, 0
            , (androidx.legacy.widget.Space) bindings[5]
            , (com.youth.banner.Banner) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[23]
            , (com.google.android.flexbox.FlexboxLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[24]
            , (com.cysator.duha.module.live.widget.FollowingView) bindings[8]
            , (android.widget.FrameLayout) bindings[25]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (com.cysator.duha.module.detail.view.ObservableScrollView) bindings[0]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            );
        // Any nonzero value counts as pending, and invalidateAll replaces it with 0x1 a few lines
        // later.
        this.mDirtyFlags = -1;
        // Clears the tag on the root view once mapping is done, and setRootTag then stores this
        // binding on the root so that DataBindingUtil.getBinding can find it.
        this.nsvHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because 0x1 is the only flag this
                // binding uses.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
