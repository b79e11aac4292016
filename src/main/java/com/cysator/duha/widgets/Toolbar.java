/*
 * A custom title bar that inflates its child views through a generated binding and then configures
 * itself from XML attributes: confirm icon visibility, background color, title text and title
 * color. By default the back icon ends the hosting Activity with RESULT_OK. Callers can replace
 * that action and attach confirm handlers through the public setters, which all work on views held
 * by the one binding.
 */
package com.cysator.duha.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cysator.duha.R;
import com.cysator.duha.databinding.ToolbarBinding;

import app.ui.ResourceHelper;

public final class Toolbar extends FrameLayout {

    /**
     * Holds the inflated child views; it is created once in the constructor and used by every
     * setter.
     */
    private final ToolbarBinding binding;


    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing true attaches the inflated layout directly under this FrameLayout, so no
        // separate addView call is needed.
        ToolbarBinding inflate = ToolbarBinding.inflate(LayoutInflater.from(getContext()), this, true);
        this.binding = inflate;

        // Every attribute must be read before ta.recycle() at the end of the constructor, because
        // the array cannot be used after it is recycled.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.cysator.duha.R.styleable.Toolbar);

        boolean isConfirmEnable = ta.getBoolean(22, false);
        // A value of -1 means no title attribute was given; setTbTitle(int) skips it, so the
        // layout's own text stays.
        int title = ta.getResourceId(23, -1);
        int bgColor = ta.getColor(2, ResourceHelper.getColor(2131099774));
        int textColor = ta.getColor(25, ResourceHelper.getColor(R.color.white));

        // INVISIBLE rather than GONE keeps the icon's space in the layout while it is hidden.
        inflate.ivConfirm.setVisibility(isConfirmEnable ? View.VISIBLE : View.INVISIBLE);
        setBackgroundColor(bgColor);
        setTbTitle(title);
        setTbTitleColor(textColor);


        // Default back action; it runs only when the context is an Activity, and
        // setOnBackClickListener replaces it entirely.
        inflate.ivBack.setOnClickListener(v -> {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        });

        ta.recycle();
    }

    public Toolbar(Context context) {
        this(context, null, 0);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * The same listener goes to both the icon and the text confirm views, so tapping either one
     * triggers it.
     */
    public final void setOnConfirmClickListener(View.OnClickListener listener) {
        binding.ivConfirm.setOnClickListener(listener);
        binding.tvConfirm.setOnClickListener(listener);
    }

    /**
     * Ignores -1, the same value the constructor passes when no title attribute is set.
     */
    public final void setTbTitle(int strRes) {
        if (strRes != -1) {
            binding.tvTitle.setText(strRes);
        }

    }

    /**
     * A null or empty string leaves the current title unchanged instead of clearing it.
     */
    public final void setTbTitle(String str) {
        if (!TextUtils.isEmpty(str)) {
            binding.tvTitle.setText(str);
        }

    }

    public final void setTbTitleColor(int color) {
        binding.tvTitle.setTextColor(color);

    }


    public final void setConfirmIconRes(int resId) {
        binding.ivConfirm.setImageResource(resId);
    }

    public final void setConfirmEnabled(boolean isEnable) {
        binding.ivConfirm.setEnabled(isEnable);
        binding.ivConfirm.setColorFilter(ResourceHelper.getColor(2131100504));
    }

    public final void setTextConfirmEnabled(boolean isEnable) {
        binding.tvConfirm.setEnabled(isEnable);
        binding.tvConfirm.setTextColor(ResourceHelper.getColor(isEnable ? 2131099772 : R.color.white));
    }

    public final void blinkConfirm() {
        binding.tvConfirm.setVisibility(GONE);
        binding.tvConfirm.setVisibility(VISIBLE);
    }

    /**
     * Switches the title to a single scrolling line instead of letting it wrap.
     */
    public final void setMarquee() {
        TextView tvTitle = binding.tvTitle;
        tvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvTitle.setSingleLine();
    }

    /**
     * Replaces the default listener set in the constructor that finishes the Activity.
     */
    public final void setOnBackClickListener(View.OnClickListener o) {
        binding.ivBack.setOnClickListener(o);
    }


}
