/*
 * Asks the user to confirm hanging up, with required yes and no actions. The constructor rejects
 * null for every argument. createContentView binds the two buttons, and each handler runs its
 * action before dismissing through dismissSafely. Both isCanceledOnTouchOutside and isCancelable
 * are overridden to return false.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.cysator.duha.R;
import com.cysator.duha.databinding.DialogHangupReminderBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HangupReminderDialog extends BaseDialog {
    private final Function0<Unit> clickYes;
    private final Function0<Unit> clickNo;

    public HangupReminderDialog(
            @NonNull Context context,
            @NonNull Function0<Unit> clickYes,
            @NonNull Function0<Unit> clickNo) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(clickYes, "clickYes");
        Intrinsics.checkNotNullParameter(clickNo, "clickNo");
        this.clickYes = clickYes;
        this.clickNo = clickNo;
    }


    @Override
    protected View createContentView(@NonNull LayoutInflater inflater, @NonNull FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");

        DialogHangupReminderBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.dialog_hangup_reminder, frameLayout, false);


        binding.no.setOnClickListener(this::onNoClick);

        binding.yes.setOnClickListener(this::onYesClick);

        return binding.getRoot();
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    /**
     * The action runs first and dismissal second, unlike the logout and clear-message dialogs. No
     * null check is needed, since the constructor requires both actions.
     */
    private void onYesClick(View unused) {
        clickYes.invoke();
        dismissSafely();
    }


    /**
     * Same order as the yes handler. clickNo is required here, unlike in the dialogs where it may
     * be null.
     */
    private void onNoClick(View unused) {
        clickNo.invoke();
        dismissSafely();
    }

}
