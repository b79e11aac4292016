/*
 * Asks a yes/no question with two callbacks, and each button dismisses the dialog before its
 * callback runs. The yes callback is required. The no callback is optional; when it is null, the
 * no button only dismisses. The two-argument constructor supplies that null no action.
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
import com.cysator.duha.databinding.DialogResubReminderBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResubReminderDialog extends BaseDialog {

    /**
     * Invoked without a null check on a yes click, so it must be non-null.
     */
    private final Function0<Unit> onYes;
    @Nullable
    private final Function0<Unit> onNo;

    public ResubReminderDialog(Context context, Function0<Unit> clickYes) {
        this(context, clickYes, null);
    }

    public ResubReminderDialog(
            @NonNull Context context,
            @NonNull Function0<Unit> clickYes,
            @Nullable Function0<Unit> onNo) {
        super(context);
        this.onYes = clickYes;
        this.onNo = onNo;
    }

    private static final void onYesClicked(
            ResubReminderDialog dialog, View it) {
        dialog.dismissSafely();
        dialog.onYes.invoke();
    }

    private static final void onNoClicked(
            ResubReminderDialog dialog, View it) {
        dialog.dismissSafely();
        // Local copy, so the null check and the call refer to the same function.
        Function0<Unit> onNo = dialog.onNo;
        if (onNo != null) {
            onNo.invoke();
        }
    }

    @Override
    protected View createContentView(@NonNull LayoutInflater inflater, @NonNull FrameLayout frameLayout) {
        // DataBindingUtil.inflate is generic, so the binding type is inferred from the variable
        // and needs no cast.
        DialogResubReminderBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_resub_reminder, frameLayout, false);

        binding.no.setOnClickListener(v -> onNoClicked(this, v));
        binding.yes.setOnClickListener(v -> onYesClicked(this, v));

        return binding.getRoot();
    }
}
