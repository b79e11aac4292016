/*
 * Promotes VIP with a clickable container and a close label. The constructor installs a key
 * listener on the underlying dialog that swallows back presses, and isCancelable returns false, so
 * the two views are the ways out. Tapping the container runs the optional onClose callback and
 * then dismisses. Tapping close only dismisses and does not run the callback.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cysator.duha.R;
import com.cysator.duha.databinding.DialogShowVipBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * VIP promotion dialog.
 */
public final class ShowVipDialog extends BaseDialog {

    private final Function0<Unit> onClose;
    private DialogShowVipBinding binding;

    public ShowVipDialog(
            @NonNull Context context,
            @Nullable Function0<Unit> onClose
    ) {
        super(context);
        this.onClose = onClose;

        // getDialog is called inside the constructor, so the base constructor must already have
        // created the dialog.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> onKeyBack(dialog, keyCode, event));
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    // Consumes the first back key press.
    private static boolean onKeyBack(
            @NonNull DialogInterface dialog,
            int keyCode,
            @NonNull KeyEvent event
    ) {
        // Returns true, meaning handled, for back events with repeat count 0, which covers both
        // the down and up events of a normal press. Held-down repeats and other keys return false
        // and get default handling.
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }

    @Override
    protected View createContentView(
            @NonNull LayoutInflater inflater,
            @NonNull FrameLayout frameLayout
    ) {
        binding = (DialogShowVipBinding) DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_show_vip,
                frameLayout,
                false
        );

        binding.frContainer.setOnClickListener(v -> onContainerClicked(this, v));
        binding.tvClose.setOnClickListener(v -> onCloseClicked(this, v));

        return binding.getRoot();
    }

    private static void onContainerClicked(
            @NonNull ShowVipDialog dialog,
            @NonNull View view
    ) {
        // Unlike the other handlers in these dialogs, the callback runs while the dialog is still
        // showing, and the dismiss follows it.
        Function0<Unit> callback = dialog.onClose;
        if (callback != null) {
            callback.invoke();
        }
        dialog.dismissSafely();
    }

    private static void onCloseClicked(
            @NonNull ShowVipDialog dialog,
            @NonNull View view
    ) {
        dialog.dismissSafely();
    }
}
