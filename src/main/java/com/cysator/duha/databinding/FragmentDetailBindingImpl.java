/*
 * Binds a layout that nests an included header binding next to fifteen id-mapped views.
 * mapBindings fills a 17-slot array: the root goes at 0, the included layout's binding at 1, and
 * the ids at 2 to 16. The constructor hands these slots to the superclass and registers header as
 * a contained binding. mDirtyFlags uses two bits: onChangeHeader sets 0x1 and invalidateAll sets
 * 0x2. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also reach
 * into header, so the two bindings stay in step.
 */
package com.cysator.duha.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FragmentDetailBindingImpl extends FragmentDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 is the total slot count, the same number passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Declares one include inside the view at slot 0, the root. The include named
        // layout_header_detail is placed in slot 1 and built from the layout_header_detail layout.
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_detail"},
            new int[] {1},
            new int[] {R.layout.layout_header_detail});
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2 because slot 1 is already taken by the include.
        sViewsWithIds.put(R.id.head_space, 2);
        sViewsWithIds.put(R.id.cl_tool_bar, 3);
        sViewsWithIds.put(R.id.view_back, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.tv_name_top, 6);
        sViewsWithIds.put(R.id.view_more, 7);
        sViewsWithIds.put(R.id.header_info, 8);
        sViewsWithIds.put(R.id.tv_anchor_online, 9);
        sViewsWithIds.put(R.id.view_message, 10);
        sViewsWithIds.put(R.id.view_video_chat, 11);
        sViewsWithIds.put(R.id.call_lottie, 12);
        sViewsWithIds.put(R.id.tv_video_call, 13);
        sViewsWithIds.put(R.id.tv_price, 14);
        sViewsWithIds.put(R.id.tv_free, 15);
        sViewsWithIds.put(R.id.tv_video_call_tip, 16);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single local field id, 0, which onFieldChange maps to the header
        // binding.
        super(bindingComponent, root, 1
            , (ImageView) bindings[12]
            , (ConstraintLayout) bindings[3]
            , (View) bindings[2]
            , (LayoutHeaderDetailBinding) bindings[1]
            , (ConstraintLayout) bindings[8]
            , (SimpleDraweeView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[11]
            );
        // Makes this binding header's container, so rebind requests raised by header are forwarded
        // up to this binding.
        setContainedBinding(this.header);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, kept apart from the 0x1 bit that onChangeHeader
                // sets. On the constructor's call it also replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        // header keeps its own dirty state, so it must be invalidated separately or its views
        // would not refresh.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in header counts as pending here, so anything waiting on this binding also
        // waits for header.
        if (header.hasPendingBindings()) {
            return true;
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
        // Only local field 0 is in use; any other id falls through and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((LayoutHeaderDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(LayoutHeaderDetailBinding Header, int fieldId) {
        // Only fieldId 0 marks this binding dirty, by setting bit 0x1. Every other field id of
        // header returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner gives header the same lifecycle owner as this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before header runs, so if header reports a change during
            // executeBindingsOn, the new 0x1 bit survives and is not wiped out.
            mDirtyFlags = 0;
        }
        // header's pending bindings are executed as part of this binding's pass.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
