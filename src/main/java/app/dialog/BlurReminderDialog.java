/*
 * Asks the user whether to keep or remove a blur, and offers a switch whose state is written to
 * default preferences under blur_switcher on each change. Keep only dismisses. Remove dismisses
 * first and then runs the callback passed to the constructor, so the caller acts after the dialog
 * has been dismissed. applyWindowLayout adds a popup animation after the base window setup.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;
import com.cysator.duha.databinding.DialogBlurReminderBinding;
import com.cysator.duha.helper.PreferenceHelperKt;

import app.core.PreferenceUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BlurReminderDialog extends BaseDialog {

    public static final Companion Companion = new Companion();

    private final Function0<Unit> onRemove;
    /**
     * Assigned in createContentView and null before the content view has been built.
     */
    private DialogBlurReminderBinding reminderBinding;

    public BlurReminderDialog(
            @NonNull Context context,
            @NonNull Function0<Unit> removeCallback) {
        super(context);
        this.onRemove = removeCallback;
    }

    // Persists the blur switch state.
    private static final void onBlurSwitchChanged(CompoundButton compoundButton, boolean isChecked) {
        // The value is written on every toggle, not on close, so the saved state matches the
        // switch even if the dialog is left without pressing keep or remove.
        PreferenceUtil.instance.putValue(PreferenceHelperKt.getDefaultPrefs(), "blur_switcher", isChecked);
    }

    private static final void onKeepClicked(BlurReminderDialog dialog, View it) {
        dialog.dismissSafely();
    }

    private static final void onRemoveClicked(BlurReminderDialog dialog, View it) {
        // The dismiss comes before the callback, so anything the callback starts runs after this
        // dialog has been dismissed.
        dialog.dismissSafely();
        dialog.onRemove.invoke();
    }

    @Override
    protected View createContentView(@NonNull LayoutInflater inflater, @NonNull FrameLayout frameLayout) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_blur_reminder, frameLayout, false);
        this.reminderBinding = (DialogBlurReminderBinding) binding;

        reminderBinding.check.setOnCheckedChangeListener(BlurReminderDialog::onBlurSwitchChanged);
        reminderBinding.keep.setOnClickListener(v -> onKeepClicked(this, v));
        reminderBinding.remove.setOnClickListener(v -> onRemoveClicked(this, v));

        View root = reminderBinding.getRoot();
        return root;
    }

    @Override
    protected void applyWindowLayout(Window window) {
        // Super runs first so the base window setup is kept; the animation is then set on top of
        // it.
        super.applyWindowLayout(window);
        window.setWindowAnimations(R.style.dialogPopupAnim);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
