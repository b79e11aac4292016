/*
 * Shows the text of an OfficialMsg in a dialog with a single OK button. OK runs the required
 * callback and then dismisses the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.chat.model.OfficialMsg;
import com.cysator.duha.databinding.DialogPaymentSuccessBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 显示官方消息内容的支付结果提示框。
 */
public final class PaymentSuccessDialog2 extends BaseDialog {
    private final OfficialMsg message;
    private final Function0<Unit> onConfirm;


    private DialogPaymentSuccessBinding binding;

    private static final void handleOkClick(PaymentSuccessDialog2 this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The callback runs before dismissSafely, so the dialog is still showing while it
        // executes.
        this$0.onConfirm.invoke();
        this$0.dismissSafely();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");

        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, 2131558603, frameLayout, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…iled, frameLayout, false)");

        binding = (DialogPaymentSuccessBinding) inflate;
        binding.tvOk.setOnClickListener(
                (view) -> PaymentSuccessDialog2.handleOkClick(PaymentSuccessDialog2.this,view)
        );
        // The description is read from the message each time show() rebuilds the content.
        binding.tvDesc.setText(message.getText());

        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    /**
     * All three arguments pass Kotlin null checks, so a null for any of them throws.
     */
    public PaymentSuccessDialog2(Context context, OfficialMsg officialMsg, Function0<Unit> callback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(officialMsg, "officialMsg");
        Intrinsics.checkNotNullParameter(callback, "callback");

        this.message = officialMsg;
        this.onConfirm = callback;
    }
}
