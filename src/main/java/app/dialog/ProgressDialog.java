/*
 * Shows a progress layout with an optional message line, on either the layout's own background or
 * a transparent one. Cancelability comes from the constructor. It also decides whether taps on the
 * base shadow close the dialog. The two-argument constructor makes the dialog non-cancelable with
 * no message.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;
import com.cysator.duha.databinding.DialogProgressBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressDialog extends BaseDialog {
    private final boolean showBackground;
    private final boolean cancelable;
    private final String message;

    @Override
    protected View createContentView(LayoutInflater inflater, FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");

        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.dialog_progress, frameLayout, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…ress, frameLayout, false)");

        DialogProgressBinding binding = (DialogProgressBinding)inflate;
        CharSequence text = this.message;
        boolean isEmpty;
        // A null message and an empty message both hide the text view instead of leaving a blank
        // line.
        if (text != null && text.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (isEmpty) {
            binding.tvContent.setVisibility(View.GONE);
        }else {
            binding.tvContent.setText(this.message);
            binding.tvContent.setVisibility(View.VISIBLE);
        }

        // When no background is wanted, the root's background is replaced with the transparent
        // shape drawable.
        if (!this.showBackground) {
            binding.getRoot().setBackgroundResource(R.drawable.shape_transparent);
        }

        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    protected boolean isCancelable() {
        return this.cancelable;
    }

    /**
     * Not cancelable and with no message text.
     */
    public ProgressDialog(Context context, boolean showBackground) {
        this(context, showBackground, false, null);
    }

    public ProgressDialog(Context context, boolean showBackground, boolean cancelable, String message) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");

        this.showBackground = showBackground;
        this.cancelable = cancelable;
        this.message = message;
    }

}
