/*
 * Asks the user to confirm leaving a live session through two text buttons. Cancel and confirm
 * each dismiss the dialog first and then run their own callback. Confirm's callback is required;
 * cancel's may be null and is then skipped. applyWindowLayout keeps the base window setup and sets
 * a window animation given by a literal resource id.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cysator.duha.R;
import com.cysator.duha.databinding.DialogLiveQuitReminderBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirmation dialog for quitting a live session.
 */
public final class LiveQuitReminderDialog extends BaseDialog {

    /**
     * Invoked without a null check when confirm is clicked, so callers must supply a function.
     */
    private final Function0<Unit> onConfirm;
    @Nullable
    private final Function0<Unit> onCancel;

    /**
     * Shorter form with no cancel action; pressing cancel then only dismisses.
     */
    public LiveQuitReminderDialog(Context context, Function0<Unit> clickYes) {
        this(context, clickYes, null);
    }

    public LiveQuitReminderDialog(
            @NonNull Context context,
            @NonNull Function0<Unit> clickYes,
            @Nullable Function0<Unit> onCancel
    ) {
        super(context);
        this.onConfirm = clickYes;
        this.onCancel = onCancel;
    }

    private static void onConfirmClicked(
            @NonNull LiveQuitReminderDialog dialog,
            @NonNull View view
    ) {
        dialog.dismissSafely();
        dialog.onConfirm.invoke();
    }

    private static void onCancelClicked(
            @NonNull LiveQuitReminderDialog dialog,
            @NonNull View view
    ) {
        dialog.dismissSafely();
        // Copied to a local so the null check and the call use the same reference.
        Function0<Unit> callback = dialog.onCancel;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    protected View createContentView(
            @NonNull LayoutInflater inflater,
            @NonNull FrameLayout frameLayout
    ) {
        DialogLiveQuitReminderBinding binding =
                (DialogLiveQuitReminderBinding) DataBindingUtil.inflate(
                        inflater,
                        R.layout.dialog_live_quit_reminder,
                        frameLayout,
                        false
                );

        binding.tvCancel.setOnClickListener(v -> onCancelClicked(this, v));
        binding.tvConfirm.setOnClickListener(v -> onConfirmClicked(this, v));

        return binding.getRoot();
    }

    @Override
    protected void applyWindowLayout(@NonNull Window window) {
        super.applyWindowLayout(window);
        // The animation style is given as a literal id rather than an R.style constant, so it
        // depends on this build's resource table.
        window.setWindowAnimations(2132017453);
    }
}
