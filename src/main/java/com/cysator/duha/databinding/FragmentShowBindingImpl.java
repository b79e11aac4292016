/*
 * Concrete binding for fragment_show whose constructor walks the inflated tree once into an
 * eight-slot array. The root LinearLayout goes in slot 0, and seven id'd views fill slots 1 to 7
 * and are passed to the parent class's fields. With no variables or expressions in the layout, the
 * binding state is one dirty bit in mDirtyFlags. invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it, each guarded by the object's lock.
 */
package com.cysator.duha.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cysator.duha.R;
import com.cysator.duha.module.show.view.FruitMachine;
import com.cysator.duha.module.show.view.WindowsView;
import com.facebook.shimmer.ShimmerFrameLayout;

public class FragmentShowBindingImpl extends FragmentShowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to an array slot: R.id.head_space gets 1 and R.id.lottie_btn gets 7, so
        // mapBindings needs 8 slots once the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_space, 1);
        sViewsWithIds.put(R.id.parent, 2);
        sViewsWithIds.put(R.id.windows, 3);
        sViewsWithIds.put(R.id.fruit, 4);
        sViewsWithIds.put(R.id.shimmer, 5);
        sViewsWithIds.put(R.id.btn_start, 6);
        sViewsWithIds.put(R.id.lottie_btn, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order: btnStart comes first but reads slot 6,
        // headSpace reads slot 1, and windows comes last from slot 3.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (FruitMachine) bindings[4]
            , (View) bindings[1]
            , (LottieAnimationView) bindings[7]
            , (FrameLayout) bindings[2]
            , (ShimmerFrameLayout) bindings[5]
            , (WindowsView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is removed, then setRootTag links the root view to this binding for later
        // bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, covering the single pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll has run and executeBindings has not yet cleared the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is not kept, and the result is true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view properties are bound, so the pass only resets the flag to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
