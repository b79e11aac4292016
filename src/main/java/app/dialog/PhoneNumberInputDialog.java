/*
 * Collects a line of text from the user. No dismisses the dialog and then calls the optional
 * cancel callback. Yes trims the field and passes the result on. The binding is assigned when
 * show() builds the content, so both handlers rely on the dialog having been shown.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;
import com.cysator.duha.databinding.DialogPhoneNumberInputBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 输入框内容去掉首尾空白后交给 clickYes 回调。
 */
public final class PhoneNumberInputDialog extends BaseDialog {
    private final Function1<? super String, Unit> onConfirm;
    private final Function0<Unit> onCancel;

    private  DialogPhoneNumberInputBinding binding;

    private static final void handleNoClick(PhoneNumberInputDialog this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The dialog is dismissed before the optional cancel callback, which is skipped when null.
        this$0.dismissSafely();
        Function0<Unit> onCancel = this$0.onCancel;
        if (onCancel != null) {
            onCancel.invoke();
        }

    }

    private static final void handleYesClick(PhoneNumberInputDialog this$0, View v){
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.submitInput();
    }

    /**
     * Uses the same trim rule as String.trim: leading and then trailing characters with code 32 or
     * below are skipped. Example: " 12345 \n" gives startIndex 1 and endIndex 5, so "12345" is
     * passed on. No format or emptiness check is made, so blank input reaches the callback as an
     * empty string.
     */
    private final void submitInput() {
        String inputText = this.binding.etId.getText().toString();
        int startIndex = 0;
        boolean startFound = false;
        int endIndex = inputText.length() - 1;

        // trim leading and trailing characters <= ' '
        while(startIndex <= endIndex) {
            boolean isWhitespace;
            int index = startFound ? endIndex : startIndex;
            char currentChar = inputText.charAt(index);

            isWhitespace = Intrinsics.compare(currentChar, 32) <= 0;

            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true;
                } else {
                    startIndex++;
                }
            }else {
                if(!isWhitespace) {
                    break;
                }
                endIndex--;
            }
        }

        String input = inputText.subSequence(startIndex, endIndex + 1).toString();
        // The dialog is closed before the callback receives the text.
        this.dismissSafely();
        this.onConfirm.invoke(input);

    }


    @Override
    protected View createContentView(LayoutInflater inflater, FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");

        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.dialog_phone_number_input, frameLayout, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…nput, frameLayout, false)");

        binding = (DialogPhoneNumberInputBinding) inflate;
        binding.no.setOnClickListener(
                (view) -> PhoneNumberInputDialog.handleNoClick(PhoneNumberInputDialog.this,view)
        );

        binding.yes.setOnClickListener(
                (view) -> PhoneNumberInputDialog.handleYesClick(PhoneNumberInputDialog.this,view)
        );

        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    /**
     * clickYes is required and checked; clickCancel may be null.
     */
    public PhoneNumberInputDialog(Context context, Function1<? super String, Unit> clickYes, Function0<Unit> clickCancel) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(clickYes, "clickYes");
        this.onConfirm = clickYes;
        this.onCancel = clickCancel;
    }

}
