/*
 * Completes the input-bar binding by mapping the inflated tree onto eleven slots and running a
 * binding pass that does no work. The static table assigns slots 1 to 10 to view ids, slot 0 is
 * the root, and the private constructor casts each slot into the parent's positional parameters.
 * With no variables, mDirtyFlags only records whether a rebind is pending, and it is changed under
 * the instance lock.
 */
package com.cysator.duha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutInputUiBindingImpl extends LayoutInputUiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots. For example, slot 1 becomes audioSelect and slot
        // 10 becomes giftSelect. A new view needs an entry here, a larger array count and a cast
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362229, 1);
        sViewsWithIds.put(2131362461, 2);
        sViewsWithIds.put(2131362627, 3);
        sViewsWithIds.put(2131362555, 4);
        sViewsWithIds.put(2131362644, 5);
        sViewsWithIds.put(2131362785, 6);
        sViewsWithIds.put(2131362291, 7);
        sViewsWithIds.put(2131363047, 8);
        sViewsWithIds.put(2131362672, 9);
        sViewsWithIds.put(2131362569, 10);
    }
    private long mDirtyFlags;

    public LayoutInputUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 11 is one more than the highest slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutInputUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not the slot order. For example,
        // bindings[7] is the second argument, cameraSelect, and bindings[0] is the root passed as
        // clInput.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (com.cysator.duha.chat.widget.InputAudioView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            );
        this.mDirtyFlags = -1;
        // Clears the root tag once mapping is done, and setRootTag then stores this binding on the
        // root view.
        this.clInput.setTag(null);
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
        // Returns true for any id and keeps nothing, because the layout declares no variables.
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
