/*
 * Concrete binding for the phone number dialog layout. It finds the root and seven id'd views in
 * one pass and hands them to the base constructor. The layout declares no variables or observed
 * fields, so binding work is only dirty-flag bookkeeping. The constructor calls invalidateAll,
 * which sets the flag and requests a rebind. executeBindings later clears the flag without
 * touching any view, and hasPendingBindings reports true only between those two steps.
 */
package com.cysator.duha.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public class DialogPhoneNumberInputBindingImpl extends DialogPhoneNumberInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // No included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to a slot in the bindings array. For example, R.id.title goes
        // to slot 1, which the private constructor casts to TextView and stores as title.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(2131363614, 2);
        sViewsWithIds.put(2131362555, 3);
        sViewsWithIds.put(2131362462, 4);
        sViewsWithIds.put(2131362669, 5);
        sViewsWithIds.put(2131363001, 6);
        sViewsWithIds.put(2131363776, 7);
    }
    @NonNull
    private final ConstraintLayout boundView0;

    public DialogPhoneNumberInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8: slot 0 for the root plus slots 1 to 7 from
        // sViewsWithIds. The size must be larger than the highest slot index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogPhoneNumberInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields are tracked. The array indices are the slots from the
        // static block; slot 4 becomes etId and slot 7 becomes yes.
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        this.boundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's own tag, then setRootTag records this binding on the root view.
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
