/*
 * Builds the concrete binding for FragmentPayChannelsBinding by collecting the layout's views into
 * a twenty-slot array and passing them, cast to their types, to the base constructor. Slot 0 is
 * the root, which is kept in a private field here because the base class has no field for it. The
 * layout declares no variables or observed fields, so mDirtyFlags, guarded by the instance lock,
 * only records that a rebind is pending, and executeBindings clears it.
 */
package com.cysator.duha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public class FragmentPayChannelsBindingImpl extends FragmentPayChannelsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to a slot. For example, the view with id 2131362587 fills
        // bindings[1], which becomes the View field headSpace.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362587, 1);
        sViewsWithIds.put(2131363249, 2);
        sViewsWithIds.put(2131362323, 3);
        sViewsWithIds.put(2131363586, 4);
        sViewsWithIds.put(2131363633, 5);
        sViewsWithIds.put(2131362757, 6);
        sViewsWithIds.put(2131363627, 7);
        sViewsWithIds.put(2131363625, 8);
        sViewsWithIds.put(2131363616, 9);
        sViewsWithIds.put(2131363615, 10);
        sViewsWithIds.put(2131363560, 11);
        sViewsWithIds.put(2131362665, 12);
        sViewsWithIds.put(2131363559, 13);
        sViewsWithIds.put(2131362426, 14);
        sViewsWithIds.put(2131363611, 15);
        sViewsWithIds.put(2131363092, 16);
        // The key comes from R.id here; its view fills slot 17 and is cast to ProgressBar as
        // progressBar.
        sViewsWithIds.put(R.id.progress_bar, 17);
        sViewsWithIds.put(2131362272, 18);
        sViewsWithIds.put(2131362395, 19);
    }
    /**
     * Holds the root view from slot 0, which no public field exposes.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPayChannelsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root plus the 19 ids in the table; a newly mapped view needs both a table
        // entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentPayChannelsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed. Each slot is cast to its field's
        // type, so a layout view of another type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.cysator.duha.module.billing.ui.channel.ChannelCountryItemsLayout) bindings[19]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.cysator.duha.widgets.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag now that mapping has read it, before setRootTag tags the root with
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag because there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A rebind only resets the flags to 0, because no expressions are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
