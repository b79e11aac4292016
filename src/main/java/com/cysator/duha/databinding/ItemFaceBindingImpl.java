/*
 * Holds the concrete binding for item_face. A static map assigns each of 26 layout ids a slot from
 * 1 to 26, and mapBindings fills a 27-slot array with the root FrameLayout at 0. The private
 * constructor casts each slot to its view type and passes them to the superclass in field-name
 * order. It then tags the root and schedules a first rebind. mDirtyFlags, guarded by
 * synchronized(this), tracks whether that rebind is pending; binding does no view work, as there
 * are no variables or observed fields.
 */
package com.cysator.duha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

public class ItemFaceBindingImpl extends ItemFaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 through 26 are each used once, so the array needs 27 entries with the root at 0.
        // A new id needs the next free slot, a larger count passed to mapBindings, and a matching
        // cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_layout, 1);
        sViewsWithIds.put(R.id.video_bg, 2);
        sViewsWithIds.put(R.id.iv_photo, 3);
        sViewsWithIds.put(R.id.video_loading_sfl, 4);
        sViewsWithIds.put(R.id.iv_video_loading, 5);
        sViewsWithIds.put(R.id.tv_video_loading, 6);
        sViewsWithIds.put(R.id.view_unlock, 7);
        sViewsWithIds.put(R.id.no_sound_left, 8);
        sViewsWithIds.put(R.id.iv_avatar, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.iv_country, 11);
        sViewsWithIds.put(R.id.tv_country, 12);
        sViewsWithIds.put(R.id.tv_desc, 13);
        sViewsWithIds.put(R.id.following_view, 14);
        sViewsWithIds.put(R.id.iv_report, 15);
        sViewsWithIds.put(R.id.cdlv, 16);
        sViewsWithIds.put(R.id.iv_title, 17);
        sViewsWithIds.put(R.id.tv_title, 18);
        sViewsWithIds.put(R.id.iv_guide_shadow, 19);
        sViewsWithIds.put(R.id.arrow_guide, 20);
        sViewsWithIds.put(R.id.tv_guide, 21);
        sViewsWithIds.put(R.id.left_heart, 22);
        sViewsWithIds.put(R.id.right_heart, 23);
        sViewsWithIds.put(R.id.iv_heart, 24);
        sViewsWithIds.put(R.id.iv_heart_temp, 25);
        sViewsWithIds.put(R.id.view_skip, 26);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemFaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 equals the highest slot, 26, plus one. A smaller count would cut off the higher
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ItemFaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, which is alphabetical by field name, so
        // the slot indexes jump. arrowGuide comes from bindings[20], cdlv from bindings[16] and
        // viewUnlock from bindings[7]. Every cast runs here, so any view of the wrong class throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[20]
            , (com.cysator.duha.module.faceu.view.CountDownLineView) bindings[16]
            , (com.cysator.duha.module.live.widget.FollowingView) bindings[14]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the layout tag that let mapBindings recognize the root as slot 0; setRootTag
        // then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initializer had set all 64 bits; this lowers them to 0x1, which is still
                // nonzero. hasPendingBindings returns true from construction until executeBindings
                // runs.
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
        // Any id and value are reported as set, but nothing is stored, because this binding
        // declares no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Since 0 local fields were passed to the superclass, nothing is observed and no field
        // change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so binding only resets the dirty bits to 0.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
