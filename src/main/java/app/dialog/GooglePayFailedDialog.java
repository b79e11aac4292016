/*
 * Shows a payment-failure notice that the user can leave only through its confirm button, because
 * both cancel hooks return false to the base dialog. The button dismisses the dialog and then runs
 * the callback given to the constructor, if there is one. With a null callback, confirm is just a
 * dismiss.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;
import com.cysator.duha.databinding.DialogGooglePayFailedBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Non-cancelable dialog shown when a Google Pay payment fails.
 * The optional callback runs after the confirm button dismisses the dialog.
 */
public final class GooglePayFailedDialog extends BaseDialog {

    /**
     * May be null. It is read on each click, so passing null makes confirm a plain dismiss.
     */
    private final Function0<Unit> onConfirm;

    public GooglePayFailedDialog(
            @NonNull Context context,
            @Nullable Function0<Unit> onConfirm
    ) {
        super(context);
        this.onConfirm = onConfirm;
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    private static void onConfirmClicked(
            @NonNull GooglePayFailedDialog dialog,
            @NonNull View view
    ) {
        // The dismiss runs before the callback, so the callback sees the dialog already dismissed.
        dialog.dismissSafely();
        Function0<Unit> callback = dialog.onConfirm;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    protected View createContentView(
            @NonNull LayoutInflater inflater,
            @NonNull FrameLayout frameLayout
    ) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_google_pay_failed,
                frameLayout,
                false
        );
        // The cast assumes dialog_google_pay_failed yields this binding type; a different layout
        // would fail here with ClassCastException.
        final DialogGooglePayFailedBinding failedBinding =
                (DialogGooglePayFailedBinding) binding;

        failedBinding.confirm.setOnClickListener(v -> onConfirmClicked(this, v));

        return failedBinding.getRoot();
    }
}
