/*
 * Implements the binding for item_message_base by resolving the root ConstraintLayout and seven
 * id-bearing views from one mapBindings pass. The constructor passes the seven typed views to the
 * parent, keeps the root privately, clears the root tag, registers this binding on the root and
 * calls invalidateAll to schedule a first pass. The only state is the dirty-flag word.
 * executeBindings just zeroes it, because nothing here supplies values to the views.
 */
package com.cysator.duha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public class ItemMessageBaseBindingImpl extends ItemMessageBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this map rather than the parent's field order. For example, R.id.iv_status
        // is slot 7 but feeds ivStatus, the fifth constructor argument.
        sViewsWithIds.put(R.id.tv_chat_time, 1);
        sViewsWithIds.put(R.id.iv_receiver_avatar, 2);
        sViewsWithIds.put(R.id.iv_sender_avatar, 3);
        sViewsWithIds.put(R.id.cl_container, 4);
        sViewsWithIds.put(R.id.fl_container, 5);
        sViewsWithIds.put(R.id.pb_progress, 6);
        sViewsWithIds.put(R.id.iv_status, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMessageBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 8 is the root at slot 0 plus seven ids at slots 1 to 7. The highest index
        // used, 7, must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMessageBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // clContainer takes bindings[4], an inner ConstraintLayout distinct from the root in
        // bindings[0]. The avatars take slots 2 and 3, and pbProgress takes slot 6.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping has used it. setRootTag then links the root view
        // back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 1 inside the lock, then calls requestRebind to queue
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables, so every call stores nothing and still returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means nothing is observed, and false means no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole binding pass. The avatar, status, progress and time views
            // keep whatever code elsewhere sets on them.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones. Field initialization precedes the constructor body, so the constructor's
     * invalidateAll then sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
