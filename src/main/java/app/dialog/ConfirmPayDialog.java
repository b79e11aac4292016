/*
 * Asks the user to confirm a payment with yes and no buttons, both of whose actions are optional.
 * Every constructor ends in the three-argument one, which checks only the context.
 * createContentView wires both buttons. Each handler dismisses through dismissSafely and then runs
 * its action if one was given. isCancelable is overridden to return false.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cysator.duha.R;
import com.cysator.duha.databinding.DialogConfirmPayBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmPayDialog extends BaseDialog {
    private final Function0<Unit> clickYes;
    private final Function0<Unit> clickNo;

    public ConfirmPayDialog(Context context) {
        // One-argument form. Both actions are null, so either button only dismisses the dialog.
        this(context, null, null);
    }

    public ConfirmPayDialog(
            @NonNull Context context,
            @Nullable Function0<Unit> clickYes,
            @Nullable Function0<Unit> clickNo) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.clickYes = clickYes;
        this.clickNo = clickNo;
    }

    @Override
    protected View createContentView(@NonNull LayoutInflater inflater,
                                     @NonNull FrameLayout layout) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(layout, "layout");

        DialogConfirmPayBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_confirm_pay, layout, false);
        binding.no.setOnClickListener(this::onNoClick);
        binding.yes.setOnClickListener(this::onYesClick);
        return binding.getRoot();
    }

    private void onYesClick(View v) {
        dismissSafely();
        // A null action is skipped, so the button just closes the dialog. The no handler below
        // follows the same rule.
        if (clickYes != null)
            clickYes.invoke();
    }


    private void onNoClick(View v) {
        dismissSafely();
        if (clickNo != null)
            clickNo.invoke();
    }

    // Default-argument constructor: bits 2 and 4 of the mask leave clickYes and clickNo unset.
    public ConfirmPayDialog(Context context, Function0<Unit> clickYes, Function0<Unit> clickNo, int mask,
                            DefaultConstructorMarker marker) {
        // Example: mask 6 (2 and 4 set) nulls both actions, mask 2 nulls only clickYes, and mask 0
        // passes both through.
        this(context, (mask & 2) != 0 ? null : clickYes, (mask & 4) != 0 ? null : clickNo);
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }
}
