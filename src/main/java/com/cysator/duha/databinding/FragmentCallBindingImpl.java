/*
 * Maps the fragment_call view tree onto the call binding's fields. There are no expressions or
 * variables, so binding work reduces to flag bookkeeping. mapBindings fills a 12-slot array from
 * the root FrameLayout in slot 0 and the eleven ids in the static table. The private constructor
 * casts each slot to the base class's parameter types. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty-flag field under the instance lock.
 */
package com.cysator.duha.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;
import com.cysator.duha.widgets.NoFocusScrollView;
import com.cysator.duha.widgets.player.ExoVideoView;
import com.facebook.drawee.view.SimpleDraweeView;

public class FragmentCallBindingImpl extends FragmentCallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Table values are slot indexes: video_bg in slot 2 is cast to ExoVideoView and passed as
        // the last argument of the base constructor.
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.video_bg, 2);
        sViewsWithIds.put(R.id.sv_container, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.cl_info, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.iv_country, 7);
        sViewsWithIds.put(R.id.tv_country, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
        sViewsWithIds.put(R.id.tv_awaiting, 10);
        sViewsWithIds.put(R.id.ll_hangup, 11);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 12, the highest slot (11, for ll_hangup) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (SimpleDraweeView) bindings[4]
            , (SimpleDraweeView) bindings[1]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[11]
            , (NoFocusScrollView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (ExoVideoView) bindings[2]
            );
        // The FrameLayout root has no field in the base class, so it is kept here and its layout
        // tag is cleared.
        this.mboundView0 = (FrameLayout) bindings[0];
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
            // Any nonzero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored for any variable id.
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
