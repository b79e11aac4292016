/*
 * Shows a confirmation of a VIP subscription with one continue label bound to a required callback.
 * The constructor rejects a null context or callback. createContentView wires the label to a
 * handler that dismisses through dismissSafely and then runs the callback.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.cysator.duha.R;
import com.cysator.duha.databinding.DialogVipSubscribedBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class VipSubscribedDialog extends BaseDialog {

    private final Function0<Unit> callback;

    public VipSubscribedDialog(@NonNull Context context, @NonNull Function0<Unit> callback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");

        this.callback = callback;
    }

    @Override
    protected View createContentView(@NonNull LayoutInflater layoutInflater, @NonNull FrameLayout frameLayout) {
        DialogVipSubscribedBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_vip_subscribed, frameLayout, false);
        binding.tvContinue.setOnClickListener(this::onContinueClick);
        return binding.getRoot();
    }

    /**
     * Dismisses first, then runs the callback. The constructor guarantees the callback is not
     * null.
     */
    private void onContinueClick(View unused) {
        dismissSafely();

        callback.invoke();
    }

}
