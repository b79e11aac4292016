/*
 * Asks the user about quitting, with a required clickYes and an optional clickNo. Every
 * constructor ends in the three-argument one, which null-checks context and clickYes.
 * createContentView binds the cancel label to clickYes and the confirm label to clickNo. Both
 * handlers dismiss through dismissSafely before running their action.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.cysator.duha.R;
import com.cysator.duha.databinding.DialogVipQuitReminderBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VipQuitReminderDialog extends BaseDialog {

    private final Function0<Unit> clickYes;
    private final Function0<Unit> clickNo;

    /**
     * Two-argument form. clickNo stays null, so the confirm label only dismisses.
     */
    public VipQuitReminderDialog(Context context, Function0<Unit> clickYes) {
        this(context, clickYes, null);
    }

    public VipQuitReminderDialog(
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
        DialogVipQuitReminderBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_vip_quit_reminder, frameLayout, false);
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvConfirm.setOnClickListener(this::onConfirmClick);
        return binding.getRoot();
    }

    /**
     * The confirm label runs the optional clickNo. When clickNo is null, the label only dismisses.
     */
    private void onConfirmClick(View unused) {
        dismissSafely();
        if (clickNo != null)
            clickNo.invoke();
    }

    /**
     * The cancel label runs the required clickYes, which the constructor guarantees is not null.
     */
    private void onCancelClick(View unused) {
        dismissSafely();
        clickYes.invoke();
    }

    // Default-argument constructor: bit 4 of the mask leaves clickNo unset.
    public VipQuitReminderDialog(Context context, Function0<Unit> clickYes, Function0<Unit> clickNo, int mask,
                                 DefaultConstructorMarker marker) {
        // Example: mask 4 nulls clickNo regardless of the argument, and mask 0 passes it through.
        this(context, clickYes, (mask & 4) != 0 ? null : clickNo);
    }

}
