/*
 * Concrete title bar binding, built over a FrameLayout root and three tagged views. The more icon
 * goes to the parent's public field, while the back icon and title are kept in private fields.
 * Unlike the dirty-flag cycle, which only sets and clears one bit, setNickName and setListener
 * change the views directly and take effect at once, with or without a pending rebind. No
 * variables or observable fields exist, so executeBindings has nothing to apply.
 */
package com.cysator.duha.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;

import chat.ViewClickListener;

public class LayoutTitleUiBindingImpl extends LayoutTitleUiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root FrameLayout, so these three ids need an array of 4.
        sViewsWithIds.put(R.id.chat_back, 1);
        sViewsWithIds.put(R.id.chat_title, 2);
        sViewsWithIds.put(R.id.chat_more, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private final ImageView chatBack;
    private final TextView chatTitle;

    public LayoutTitleUiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutTitleUiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only chat_more, at bindings[3], goes up to the parent as ivMore.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            );
        this.chatBack = (ImageView) bindings[1];
        this.chatTitle = (TextView) bindings[2];
        // The root's tag is cleared after the private views are cast and before setRootTag stores
        // this binding on the root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
    public void setNickName(@Nullable String nickName) {
        // Runs at once and does not set the dirty flag, so a later executeBindings cannot
        // overwrite the title. A null value shows as empty text.
        chatTitle.setText(nickName);
    }

    @Override
    public void setListener(@Nullable ViewClickListener listener) {
        // Both icons share one listener, so the listener has to tell clicks apart by the View it
        // receives. Passing null clears both handlers.
        chatBack.setOnClickListener(listener);
        ivMore.setOnClickListener(listener);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because title text and listeners are applied by their setters.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones right after super() returns, then set to 1 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
