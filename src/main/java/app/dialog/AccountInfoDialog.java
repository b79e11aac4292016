/*
 * Shows the logged-in account's id and password in a dialog built on BaseDialog, and lets the user
 * copy either value to the clipboard. createContentView inflates the layout and wires the two copy
 * rows and the close icon. It then fills both text views from UserCenter's login user. Each copy
 * handler dismisses through dismissSafely, copies the text and shows a toast. applyWindowLayout
 * adds a bottom animation after the base window setup.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.cysator.duha.R;
import com.cysator.duha.app.user.UserCenter;
import com.cysator.duha.data.model.user.LoginUser;
import com.cysator.duha.databinding.DialogAccountInfoBinding;

import app.ui.AppActionUtils;
import app.ui.ToastUtil;

import kotlin.jvm.internal.Intrinsics;

public final class AccountInfoDialog extends BaseDialog {

    public AccountInfoDialog(@NonNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context,"context");
    }

    @Override
    protected View createContentView(@NonNull LayoutInflater inflater, @NonNull FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");

        DialogAccountInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_account_info, frameLayout, false);

        // Copies whatever the text view holds at click time, under the label "id". With no login
        // user, that is the layout's own text.
        binding.viewCopyId.setOnClickListener(v -> {
            dismissSafely();
            AppActionUtils.INSTANCE.copyToClipboard(getContext(), "id", binding.userId.getText().toString());
            ToastUtil.show(getContext(), R.string.copy_success);
        });

        binding.viewCopyPassword.setOnClickListener(v -> {
            dismissSafely();
            AppActionUtils.INSTANCE.copyToClipboard(getContext(), "pwd", binding.userPassword.getText().toString());
            ToastUtil.show(getContext(), R.string.copy_success);
        });

        binding.ivClose.setOnClickListener(this::onCloseClick);

        // Null means no user is logged in. Both fields then keep the text set in the layout.
        LoginUser userInfo = UserCenter.Companion.getLoginUser();
        if (userInfo != null) {
            binding.userId.setText(userInfo.getUserId());
            binding.userPassword.setText(userInfo.getPassword());
        }

        return binding.getRoot();
    }

    private void onCloseClick(@NonNull View unusedView) {
        dismissSafely();
    }

    @Override
    protected void applyWindowLayout(Window window) {
        // The base setup runs first, so this animation is the last window setting made here.
        super.applyWindowLayout(window);
        window.setWindowAnimations(R.style.bottom_anim_window);
    }

}
