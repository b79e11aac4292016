/*
 * Concrete binding for view_windows, whose root LinearLayout contains three item_windows includes,
 * two views and six buttons found by id. Static tables map each include and id to a slot in a
 * 12-entry array that mapBindings fills, and the constructor casts those slots into the base class
 * fields and registers the three child bindings. mDirtyFlags uses bits 0x1, 0x2 and 0x4 for
 * changes reported by item1, item2 and item3, and 0x8 for a full rebind. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the three children in
 * order, so the children refresh together with this binding.
 */
package com.cysator.duha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public class ViewWindowsBindingImpl extends ViewWindowsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 12 slots are laid out as follows: 0 is the root, 1 and 2 are the plain views, 3 to 5
        // are the includes and 6 to 11 are the buttons.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // All three includes are direct children of slot 0, the root. They go into slots 3, 4 and
        // 5, and each one is inflated from item_windows.
        sIncludes.setIncludes(0, 
            new String[] {"item_windows", "item_windows", "item_windows"},
            new int[] {3, 4, 5},
            new int[] {R.layout.item_windows, R.layout.item_windows, R.layout.item_windows});
        // Each id names the slot its view goes into. For example, R.id.call2 maps to slot 7, and
        // bindings[7] becomes the call2 field through the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_windows, 1);
        sViewsWithIds.put(R.id.view_shine, 2);
        sViewsWithIds.put(R.id.call1, 6);
        sViewsWithIds.put(R.id.call2, 7);
        sViewsWithIds.put(R.id.call3, 8);
        sViewsWithIds.put(R.id.click1, 9);
        sViewsWithIds.put(R.id.click2, 10);
        sViewsWithIds.put(R.id.click3, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewWindowsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 must cover every slot index used in both tables; the highest index used is
        // 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewWindowsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 is the number of observed local fields, matching localFieldId 0, 1 and 2 in
        // onFieldChange. The argument order must follow the base constructor. For example,
        // bindings[2] goes last, into viewShine, even though it is slot 2.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (com.cysator.duha.databinding.ItemWindowsBinding) bindings[3]
            , (com.cysator.duha.databinding.ItemWindowsBinding) bindings[4]
            , (com.cysator.duha.databinding.ItemWindowsBinding) bindings[5]
            , (android.view.View) bindings[2]
            );
        // Registering each child lets a rebind requested inside an item go through this binding.
        setContainedBinding(this.item1);
        setContainedBinding(this.item2);
        setContainedBinding(this.item3);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll is called only after item1 to item3 are assigned, because it calls methods
        // on each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit above the three item bits. Assigning it clears any pending item
                // bits, since a full rebind covers them.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated as well, so each one marks its own bindings as pending.
        item1.invalidateAll();
        item2.invalidateAll();
        item3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent reports pending when any child does. For example, if the flags are 0 but
        // item2 is pending, the result is true.
        if (item1.hasPendingBindings()) {
            return true;
        }
        if (item2.hasPendingBindings()) {
            return true;
        }
        if (item3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and keeps nothing, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 map to item1, item2 and item3. Any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem1((com.cysator.duha.databinding.ItemWindowsBinding) object, fieldId);
            case 1 :
                return onChangeItem2((com.cysator.duha.databinding.ItemWindowsBinding) object, fieldId);
            case 2 :
                return onChangeItem3((com.cysator.duha.databinding.ItemWindowsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem1(com.cysator.duha.databinding.ItemWindowsBinding Item1, int fieldId) {
        // Only fieldId 0, the library's id for a change to the whole object, counts as a change.
        // Returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    // Uses OR so that pending bits for the other items or for a full rebind are
                    // kept.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem2(com.cysator.duha.databinding.ItemWindowsBinding Item2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 belongs to item2. It is OR'ed in so that the other pending bits
                    // survive.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem3(com.cysator.duha.databinding.ItemWindowsBinding Item3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 belongs to item3. It is OR'ed in alongside any other pending bits.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        item1.setLifecycleOwner(lifecycleOwner);
        item2.setLifecycleOwner(lifecycleOwner);
        item3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, and then item1, item2 and item3
            // execute their pending bindings in that order.
            mDirtyFlags = 0;
        }
        executeBindingsOn(item1);
        executeBindingsOn(item2);
        executeBindingsOn(item3);
    }
    /**
     * Starts with all bits set, so the binding is pending until invalidateAll in the constructor
     * sets the flags to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
