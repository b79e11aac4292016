/*
 * Asks the user to confirm logging out, with a required yes action and an optional no action.
 * Every constructor ends in the three-argument one, which null-checks context and clickYes.
 * createContentView binds the no and yes buttons. Each handler dismisses through dismissSafely
 * before running its stored action.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.cysator.duha.R;
import com.cysator.duha.databinding.DialogLogoutReminderBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutReminderDialog extends BaseDialog {

    private final Function0<Unit> clickYes;
    private final Function0<Unit> clickNo;

    /**
     * Two-argument form for callers without a no-action, leaving clickNo null.
     */
    public LogoutReminderDialog(Context context, Function0<Unit> clickYes) {
        this(context, clickYes, null);
    }

    public LogoutReminderDialog(
            @NonNull Context context,
            @NonNull Function0<Unit> clickYes,
            Function0<Unit> clickNo) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(clickYes, "clickYes");
        this.clickYes = clickYes;
        this.clickNo = clickNo;
    }


    @Override
    protected View createContentView(@NonNull LayoutInflater inflater, @NonNull FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");

        DialogLogoutReminderBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.dialog_logout_reminder, frameLayout, false);

        binding.no.setOnClickListener(this::onNoClick);
        binding.yes.setOnClickListener(this::onYesClick);
        return binding.getRoot();
    }

    /**
     * clickYes is never null here, because the main constructor rejects it.
     */
    private void onYesClick(View view) {
        dismissSafely();
        clickYes.invoke();
    }


    private void onNoClick(View view) {
        dismissSafely();
        // When no clickNo was given, this button only dismisses.
        if (clickNo != null)
            clickNo.invoke();
    }

    // Default-argument constructor: bit 4 of the mask leaves clickNo unset.
    public LogoutReminderDialog(Context context, Function0<Unit> clickYes, Function0<Unit> clickNo, int mask,
                                DefaultConstructorMarker marker) {
        // Example: mask 4 replaces any passed clickNo with null, and mask 0 keeps it. clickYes is
        // passed through unchanged in both cases.
        this(context, clickYes, (mask & 4) != 0 ? null : clickNo);
    }

}
