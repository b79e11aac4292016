/*
 * Shows a reminder with a single yes button bound to a required action. The constructor checks
 * both arguments. createContentView wires the button to a handler that dismisses through
 * dismissSafely and then runs the action. applyWindowLayout adds a bottom animation after the base
 * window setup.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.cysator.duha.R;
import com.cysator.duha.databinding.DialogDisturbReminderBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DisturbReminderDialog extends BaseDialog {

    private final Function0<Unit> clickYes;

    public DisturbReminderDialog(@NonNull Context context,
                                 @NonNull Function0<Unit> clickYes) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(clickYes, "clickYes");

        this.clickYes = clickYes;
    }

    @Override
    protected View createContentView(@NonNull LayoutInflater inflater, @NonNull FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");

        DialogDisturbReminderBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_disturb_reminder, frameLayout, false);

        binding.yes.setOnClickListener(this::onYesClick);
        return binding.getRoot();
    }

    /**
     * Dismisses first and then runs the action. The constructor guarantees that clickYes is not
     * null.
     */
    private void onYesClick(View unused) {
        dismissSafely();
        clickYes.invoke();
    }

    @Override
    protected void applyWindowLayout(Window window) {
        // A null window fails here, before the base setup or the animation call receives it.
        Intrinsics.checkNotNullParameter(window, "window");
        super.applyWindowLayout(window);
        window.setWindowAnimations(R.style.bottom_anim_window);
    }
}
