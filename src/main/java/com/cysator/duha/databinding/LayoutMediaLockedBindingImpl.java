/*
 * Concrete subclass of LayoutMediaLockedBinding that locates a root ViewGroup and six views by id,
 * then hands the six to the parent constructor. It binds no variables. invalidateAll sets a single
 * dirty bit and requests a rebind, and executeBindings only clears the flags. As a result,
 * hasPendingBindings is true from construction until that first pass runs.
 */
package com.cysator.duha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public class LayoutMediaLockedBindingImpl extends LayoutMediaLockedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 hold iv_bg, lock, text, ll_subscribe_vip, iv_vip and tv_vip in that order;
        // slot 0 stays for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.lock, 2);
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.ll_subscribe_vip, 4);
        sViewsWithIds.put(R.id.iv_vip, 5);
        sViewsWithIds.put(R.id.tv_vip, 6);
    }
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public LayoutMediaLockedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids listed above, one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutMediaLockedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix the types: slot 1 is a SimpleDraweeView, slots 2 and 5 are ImageViews,
        // slot 4 is a LinearLayout, and slots 3 and 6 are TextViews. They are passed in the order
        // 1, 5, 4, 2, 3, 6 to match the parent constructor's parameters.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    /**
     * Starts with all bits set, so the binding is pending before invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
