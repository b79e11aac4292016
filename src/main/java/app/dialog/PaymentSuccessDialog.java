/*
 * Shows the text of an official message as a payment confirmation, with a single OK button that
 * only dismisses. The message text is read once, when the content view is built.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.cysator.duha.R;
import com.cysator.duha.chat.model.OfficialMsg;
import com.cysator.duha.databinding.DialogPaymentSuccessBinding;

/**
 * Dialog showing a payment success message.
 */
public final class PaymentSuccessDialog extends BaseDialog {

    private DialogPaymentSuccessBinding binding;
    /**
     * Required: getText is called on it without a null check when the view is inflated.
     */
    private final OfficialMsg officialMsg;

    public PaymentSuccessDialog(
            @NonNull Context context,
            @NonNull OfficialMsg officialMsg
    ) {
        super(context);
        this.officialMsg = officialMsg;
    }

    private static void onOkClicked(
            @NonNull PaymentSuccessDialog dialog,
            @NonNull View view
    ) {
        dialog.dismissSafely();
    }

    @Override
    protected View createContentView(
            @NonNull LayoutInflater inflater,
            @NonNull FrameLayout frameLayout
    ) {
        binding = (DialogPaymentSuccessBinding) DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_payment_success,
                frameLayout,
                false
        );

        binding.tvOk.setOnClickListener(v -> onOkClicked(this, v));
        // Whatever getText returns replaces the layout's description text.
        binding.tvDesc.setText(officialMsg.getText());

        return binding.getRoot();
    }
}
