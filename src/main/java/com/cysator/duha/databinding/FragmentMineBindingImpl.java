/*
 * Concrete binding for fragment_mine. One mapBindings pass fills a 22-slot array with the root
 * ScrollView in slot 0 and the twenty-one id-tagged views in slots 1 to 21, which the constructor
 * casts into the parent's fields. Nothing is computed from expressions, so the class keeps only a
 * dirty flag. invalidateAll sets the flag, executeBindings clears it and hasPendingBindings reads
 * it.
 */
package com.cysator.duha.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cysator.duha.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from head_space at 1 to cl_setting at 21; the count of 22 passed to
        // mapBindings is this highest slot plus one for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_space, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.avatar_frame, 3);
        sViewsWithIds.put(R.id.iv_vip_label, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_id, 6);
        sViewsWithIds.put(R.id.tv_country, 7);
        sViewsWithIds.put(R.id.iv_edit, 8);
        sViewsWithIds.put(R.id.iv_account, 9);
        sViewsWithIds.put(R.id.tv_my_coins, 10);
        sViewsWithIds.put(R.id.tv_inactivated_coins, 11);
        sViewsWithIds.put(R.id.cl_subscribe_vip, 12);
        sViewsWithIds.put(R.id.tv_vip_expired, 13);
        sViewsWithIds.put(R.id.cl_vip_banner, 14);
        sViewsWithIds.put(R.id.vip_icon, 15);
        sViewsWithIds.put(R.id.banner, 16);
        sViewsWithIds.put(R.id.cl_gems_store, 17);
        sViewsWithIds.put(R.id.cl_free_gems, 18);
        sViewsWithIds.put(R.id.cl_payment_history, 19);
        sViewsWithIds.put(R.id.fl_report, 20);
        sViewsWithIds.put(R.id.cl_setting, 21);
    }
    @NonNull
    private final ScrollView mboundView0;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters, not slot order: avatarFrame reads
        // slot 3, banner slot 16, clFreeGems slot 18 and clGemsStore slot 17.
        super(bindingComponent, root, 0
            , (SVGAImageView) bindings[3]
            , (Banner) bindings[16]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[19]
            , (ConstraintLayout) bindings[21]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[14]
            , (FrameLayout) bindings[20]
            , (View) bindings[1]
            , (ImageView) bindings[9]
            , (SimpleDraweeView) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (LottieAnimationView) bindings[15]
            );
        // The root is a ScrollView, unlike the LinearLayout or FrameLayout roots of the other
        // bindings here, so a layout with a different root type would fail this cast.
        this.mboundView0 = (ScrollView) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, so a later bind
        // on the same root can look the binding up.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction, only the value 1 is written here; any nonzero value counts
                // as pending.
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
            // No views are updated; the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
