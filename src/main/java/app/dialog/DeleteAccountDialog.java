/*
 * Shows a delete-account reminder. Yes confirms only when the typed text, trimmed and lowercased,
 * equals "delete"; any other text leaves the dialog open and calls nothing. No dismisses the
 * dialog and then runs the optional cancel callback. The binding is set in createContentView
 * during show(), so both click handlers assume the dialog has been shown.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;
import com.cysator.duha.databinding.DialogDeleteAccountReminderBinding;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountDialog extends BaseDialog {
    private final Function0<Unit> onConfirm;
    private final Function0<Unit> onCancel;
    private DialogDeleteAccountReminderBinding binding;

    private static final void handleNoClick(DeleteAccountDialog this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The dialog is dismissed first. The cancel callback is optional and is skipped when null.
        this$0.dismissSafely();
        Function0<Unit> onCancel = this$0.onCancel;
        if (onCancel != null) {
            onCancel.invoke();
        }
    }

    private static final void handleYesClick(DeleteAccountDialog this$0, View v){
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.checkConfirmText();
    }

    /**
     * Trims the same way String.trim does, treating characters with code 32 or below as
     * whitespace. The loop first advances startIndex to the first non-whitespace character, then
     * moves endIndex back to the last one. Example: " DELETE " gives startIndex 1 and endIndex 6,
     * so the trimmed text is "DELETE". Empty or all-space input leaves startIndex at endIndex + 1,
     * which yields an empty string.
     */
    private final void checkConfirmText() {
        String inputText = this.binding.etInput.getText().toString();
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

        String trimmed = inputText.subSequence(startIndex, endIndex + 1).toString();
        // Locale.US keeps the lowercase mapping independent of the device language.
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        String lowerCase = trimmed.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        if (Intrinsics.areEqual(lowerCase, "delete")) {
            // The confirm callback runs while the dialog is still showing, and dismissal follows.
            this.onConfirm.invoke();
            this.dismissSafely();
        }

    }


    @Override
    protected View createContentView( LayoutInflater inflater, FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");

        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.dialog_delete_account_reminder, frameLayout, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…nder, frameLayout, false)");

        binding = (DialogDeleteAccountReminderBinding) inflate;
        binding.no.setOnClickListener((view) -> {
            DeleteAccountDialog.handleNoClick(DeleteAccountDialog.this,view);
        });

        binding.yes.setOnClickListener( (view) -> {
            DeleteAccountDialog.handleYesClick(DeleteAccountDialog.this,view);
        });

        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    public DeleteAccountDialog(Context context, Function0<Unit> clickYes) {
        this(context, clickYes, null);
    }

    /**
     * clickYes is required and checked; clickCancel may be null.
     */
    public DeleteAccountDialog(Context context, Function0<Unit> clickYes, Function0<Unit> clickCancel) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(clickYes, "clickYes");
        this.onConfirm = clickYes;
        this.onCancel = clickCancel;
    }

}
