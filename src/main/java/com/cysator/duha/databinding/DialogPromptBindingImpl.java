/*
 * Concrete binding for the prompt dialog layout. It maps the root and seven id'd views in one pass
 * and casts each slot into the matching field of the base class. The layout declares no variables,
 * so the binding lifecycle is only a dirty flag: the constructor's invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.cysator.duha.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public class DialogPromptBindingImpl extends DialogPromptBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // No included layouts, so no nested bindings are built.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers decide the target field. Slot 3 becomes tvTitle and slot 4 becomes
        // tvSubTitle. Slots 5, 6 and 7 become tvNegative, tvNeutral and tvPositive.
        sViewsWithIds.put(2131362654, 1);
        sViewsWithIds.put(2131363199, 2);
        sViewsWithIds.put(2131363645, 3);
        sViewsWithIds.put(2131363636, 4);
        sViewsWithIds.put(2131363599, 5);
        sViewsWithIds.put(2131363600, 6);
        sViewsWithIds.put(2131363613, 7);
    }
    @NonNull
    private final ConstraintLayout boundView0;

    public DialogPromptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 8 holds the root at slot 0 and seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogPromptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the base constructor's parameters, not the slot order. For
        // example, slot 7 is passed before slot 4.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (ScrollView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.boundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on it.
        this.boundView0.setTag(null);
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
