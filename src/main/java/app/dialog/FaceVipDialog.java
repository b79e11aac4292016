/*
 * Shows an offer dialog. Clicking its container runs a required callback, and its close label only
 * dismisses. The constructor stores the callback and installs a key listener on the dialog
 * returned by getDialog(), so it relies on the base constructor having already created that
 * dialog. createContentView keeps the binding in a field and wires both views. isCancelable
 * returns false.
 */
package app.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.cysator.duha.R;
import com.cysator.duha.databinding.DialogFaceVipBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FaceVipDialog extends BaseDialog {

    private DialogFaceVipBinding binding;
    private final Function0<Unit> callback;

    public FaceVipDialog(@NonNull Context context, @NonNull Function0<Unit> callback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;

        // Swallow the first back key press so the dialog stays open.
        getDialog().setOnKeyListener((dialogInterface, keyCode, event) -> {
            // Returning true consumes the first back press. A repeated back event (repeat count
            // above zero), or any other key, returns false and is passed on.
            return (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0);
        });
    }

    @Override
    protected View createContentView(@NonNull LayoutInflater inflater, @NonNull FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_face_vip, frameLayout, false);
        binding.frContainer.setOnClickListener(this::onContainerClick);
        binding.tvClose.setOnClickListener(this::onCloseClick);
        return binding.getRoot();
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    /**
     * Runs the callback before dismissing, the reverse of the order in the other dialogs'
     * dismiss-first handlers.
     */
    private void onContainerClick(View unused) {
        callback.invoke();
        dismissSafely();
    }

    private void onCloseClick(View unused) {
        dismissSafely();
    }

}
