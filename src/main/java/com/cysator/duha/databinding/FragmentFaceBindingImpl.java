/*
 * Concrete binding for the face layout: the public constructor walks the inflated tree once
 * through mapBindings, fills a slot array whose indexes are fixed by the static tables, and hands
 * those slots to the FragmentFaceBinding constructor. It stores no variables. Its only observed
 * state is the two nested bindings, loading and cover, tracked by bits in mDirtyFlags.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to both of
 * them. mDirtyFlags is read and written only inside synchronized(this) blocks.
 */
package com.cysator.duha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentFaceBindingImpl extends FragmentFaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 25 slots in all: slot 0 is the root, slot 1 the inner ConstraintLayout holding both
        // includes, slots 2 and 3 the included bindings, and slots 4 to 24 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The includes belong to the view in slot 1; layout_face_loading becomes slot 2 and
        // layout_face_cover slot 3, each paired with its layout constant by position in the
        // arrays.
        sIncludes.setIncludes(1, 
            new String[] {"layout_face_loading", "layout_face_cover"},
            new int[] {2, 3},
            new int[] {2131558736,
                2131558735});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to a slot; for example id 2131362587 maps to slot 4, which the
        // private constructor casts to Space and passes as headSpace.
        sViewsWithIds.put(2131362587, 4);
        sViewsWithIds.put(2131363645, 5);
        sViewsWithIds.put(2131363715, 6);
        sViewsWithIds.put(2131362520, 7);
        sViewsWithIds.put(2131362584, 8);
        sViewsWithIds.put(2131363699, 9);
        sViewsWithIds.put(2131362742, 10);
        sViewsWithIds.put(2131362725, 11);
        sViewsWithIds.put(2131362667, 12);
        sViewsWithIds.put(2131363704, 13);
        sViewsWithIds.put(2131363698, 14);
        sViewsWithIds.put(2131362290, 15);
        sViewsWithIds.put(2131362289, 16);
        sViewsWithIds.put(2131362726, 17);
        sViewsWithIds.put(2131362668, 18);
        sViewsWithIds.put(2131363004, 19);
        sViewsWithIds.put(2131363005, 20);
        sViewsWithIds.put(2131362453, 21);
        sViewsWithIds.put(2131362701, 22);
        sViewsWithIds.put(2131363601, 23);
        sViewsWithIds.put(2131363267, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentFaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 25 equals the highest index used, 24, plus one, and matches the size
        // given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentFaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, matching the two cases in onFieldChange. Each cast takes the
        // slot assigned above, such as slot 16 for cameraBorder and slot 6 for viewLine.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[16]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[15]
            , (com.cysator.duha.databinding.LayoutFaceCoverBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.cysator.duha.module.faceu.view.FaceLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.legacy.widget.Space) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (com.cysator.duha.module.faceu.player.ShowVideoWrapPlayer) bindings[10]
            , (com.cysator.duha.databinding.LayoutFaceLoadingBinding) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (com.cysator.duha.widgets.RoundFrameLayout) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[6]
            );
        // Registering the nested bindings as contained routes their rebind requests through this
        // binding.
        setContainedBinding(this.cover);
        setContainedBinding(this.loading);
        // Slots 0 and 1 have no id entry and are held only in these fields; their tags are cleared
        // once mapping no longer needs them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so the library can find it from the view;
        // invalidateAll then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. Bit 0x4 alone marks a full refresh, which
                // drops any pending 0x1 or 0x2 bit.
                mDirtyFlags = 0x4L;
        }
        // The nested bindings are invalidated after the lock is released, so this binding holds no
        // lock while they take theirs.
        loading.invalidateAll();
        cover.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, then loading, then cover; the first pending one ends
            // the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        if (cover.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for any id and value and stores nothing.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is loading and 1 is cover; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((com.cysator.duha.databinding.LayoutFaceLoadingBinding) object, fieldId);
            case 1 :
                return onChangeCover((com.cysator.duha.databinding.LayoutFaceCoverBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(com.cysator.duha.databinding.LayoutFaceLoadingBinding Loading, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; other field ids change nothing. Example:
        // flags 0x0 become 0x1, so hasPendingBindings reports true until executeBindings runs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCover(com.cysator.duha.databinding.LayoutFaceCoverBinding Cover, int fieldId) {
        // Same rule for cover with bit 0x2; flags 0x1 become 0x3 when loading was already pending.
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
        loading.setLifecycleOwner(lifecycleOwner);
        cover.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the nested bindings run, so a change reported while
            // they execute sets a bit again and stays pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(loading);
        executeBindingsOn(cover);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Loading
        flag 1 (0x2L): Cover
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
