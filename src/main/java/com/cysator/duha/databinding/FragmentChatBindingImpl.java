/*
 * Builds the chat screen binding from an inflated fragment_chat tree, including two included
 * layouts that have bindings of their own. mapBindings uses the include table to create nested
 * bindings in slots 2 and 3 under the LinearLayout in slot 1. It uses the id table for slots 4 to
 * 12. The two nested bindings are the observed local fields 0 and 1, and a change in either sets
 * its bit in the shared dirty flags through onFieldChange. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to both nested bindings after handling
 * this binding's own state.
 */
package com.cysator.duha.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cysator.duha.R;
import com.cysator.duha.chat.widget.InputLayoutUI;
import com.cysator.duha.chat.widget.MessageEmojisView;
import com.cysator.duha.chat.widget.MessageGiftsView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;

public class FragmentChatBindingImpl extends FragmentChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 is the slot count. setIncludes says the view in slot 1 contains layout_title_ui and
        // layout_free_msg_count_remain, whose bindings go to slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_title_ui", "layout_free_msg_count_remain"},
            new int[] {2, 3},
            new int[] {R.layout.layout_title_ui, R.layout.layout_free_msg_count_remain});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_layout_u_i, 4);
        sViewsWithIds.put(R.id.input_layout_u_i, 5);
        sViewsWithIds.put(R.id.emojis_view, 6);
        sViewsWithIds.put(R.id.gifts_view, 7);
        sViewsWithIds.put(R.id.cl_recording, 8);
        sViewsWithIds.put(R.id.iv_recording_icon, 9);
        sViewsWithIds.put(R.id.tvrecording_tips, 10);
        sViewsWithIds.put(R.id.svga_anim_view, 11);
        sViewsWithIds.put(R.id.webp_anim_view, 12);
    }
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields. Ids 0 and 1 are the title and free-message
        // bindings, matching the cases in onFieldChange. The root ConstraintLayout in slot 0
        // becomes clRoot.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (MessageEmojisView) bindings[6]
            , (LayoutFreeMsgCountRemainBinding) bindings[3]
            , (MessageGiftsView) bindings[7]
            , (InputLayoutUI) bindings[5]
            , (ImageView) bindings[9]
            , (RecyclerView) bindings[4]
            , (SVGAImageView) bindings[11]
            , (LayoutTitleUiBinding) bindings[2]
            , (TextView) bindings[10]
            , (SimpleDraweeView) bindings[12]
            );
        // Registering the nested bindings as contained lets their changes reach this binding's
        // onFieldChange.
        setContainedBinding(this.titleLayoutUI);
        setContainedBinding(this.freeMessageRemain);
        this.clRoot.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 sits above the two field bits 0x1 and 0x2 and marks a full rebind of
                // this binding.
                mDirtyFlags = 0x4L;
        }
        titleLayoutUI.invalidateAll();
        freeMessageRemain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending if either nested binding still has work, even when its
        // own flags are zero.
        if (titleLayoutUI.hasPendingBindings()) {
            return true;
        }
        if (freeMessageRemain.hasPendingBindings()) {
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
        // Any other local field id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayoutUI((LayoutTitleUiBinding) object, fieldId);
            case 1 :
                return onChangeFreeMessageRemain((LayoutFreeMsgCountRemainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayoutUI(LayoutTitleUiBinding TitleLayoutUI, int fieldId) {
        // Only fieldId 0 is handled. For example, flags 0x0 become 0x1 and true is returned, while
        // any other fieldId leaves the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFreeMessageRemain(LayoutFreeMsgCountRemainBinding FreeMessageRemain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested bindings get the same owner as this binding.
        titleLayoutUI.setLifecycleOwner(lifecycleOwner);
        freeMessageRemain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Own flags are cleared first because this binding has no expressions of its own; the
            // remaining work is in the nested bindings.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each nested binding's pending work as part of this pass, title
        // first.
        executeBindingsOn(titleLayoutUI);
        executeBindingsOn(freeMessageRemain);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
