/*
 * Builds a blocking notice for a banned account: createContentView inflates the layout, puts the
 * given message into the description when there is one, and wires the confirm button to end the
 * process. Both cancel hooks return false, so the base dialog is told not to allow back-key or
 * outside-touch dismissal. That leaves the button as the only way out.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cysator.duha.R;
import com.cysator.duha.databinding.DialogAccountBanBinding;

/**
 * Non-dismissible dialog shown when the account is banned.
 * Only action is to exit the application.
 */
public final class AccountBanDialog extends BaseDialog {

    /**
     * A null message keeps whatever description the layout already holds (see the check in
     * createContentView).
     */
    private final String message;

    public AccountBanDialog(
            @NonNull Context context,
            @Nullable String message
    ) {
        super(context);
        this.message = message;
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    private static void onConfirmClicked(@NonNull View view) {
        System.exit(0);
        // This line runs only if System.exit returns. The throw ensures the click handler never
        // completes normally.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    @Override
    protected View createContentView(
            @NonNull LayoutInflater inflater,
            @NonNull FrameLayout frameLayout
    ) {
        DialogAccountBanBinding binding = (DialogAccountBanBinding) DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_account_ban,
                frameLayout,
                false
        );

        binding.confirm.setOnClickListener(v -> onConfirmClicked(v));

        if (message != null) {
            binding.tvDesc.setText(message);
        }

        return binding.getRoot();
    }
}
