/*
 * Offers block, report and cancel actions for one user. Block and report each build the next
 * dialog from this dialog's context and user, show it through BaseDialog.show, and only then
 * dismiss this one. Report also forwards the source string given at construction. Cancel only
 * dismisses. The window gets the popup animation after the base layout.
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
import com.cysator.duha.data.model.user.User;
import com.cysator.duha.databinding.DialogMoreOptionsBinding;
import com.cysator.duha.module.dialog.BlockUserDialog;
import com.cysator.duha.module.dialog.ReportUserDialog;

/**
 * Options dialog offering to block or report a user.
 */
public final class MoreOptionsDialog extends BaseDialog {

    private final User user;
    /**
     * Passed unchanged to ReportUserDialog. The two-argument constructor leaves it null.
     */
    private final String source;
    /**
     * Assigned in createContentView.
     */
    private DialogMoreOptionsBinding binding;

    public MoreOptionsDialog(
            @NonNull Context context,
            @NonNull User user,
            @NonNull String source
    ) {
        super(context);
        this.user = user;
        this.source = source;
    }

    /**
     * For callers without a source; source becomes null and is handed to ReportUserDialog as is.
     */
    public MoreOptionsDialog(@NonNull Context context, @NonNull User user) {
        this(context, user, null);
    }

    @Override
    protected View createContentView(
            @NonNull LayoutInflater inflater,
            @NonNull FrameLayout frameLayout
    ) {
        binding = (DialogMoreOptionsBinding) DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_more_options,
                frameLayout,
                false
        );

        binding.llBlock.setOnClickListener(v -> onBlockClicked(this, v));
        binding.llReport.setOnClickListener(v -> onReportClicked(this, v));
        binding.tvCancel.setOnClickListener(v -> onCancelClicked(this, v));

        return binding.getRoot();
    }

    @Override
    protected void applyWindowLayout(@NonNull Window window) {
        super.applyWindowLayout(window);
        window.setWindowAnimations(R.style.dialogPopupAnim);
    }

    private static void onBlockClicked(
            @NonNull MoreOptionsDialog dialog,
            @NonNull View view
    ) {
        // The follow-up dialog takes its context from this dialog and is shown before this one is
        // dismissed.
        BlockUserDialog blockUserDialog = new BlockUserDialog(dialog.getContext(), dialog.user);
        BaseDialog.show(blockUserDialog);
        dialog.dismissSafely();
    }

    private static void onReportClicked(
            @NonNull MoreOptionsDialog dialog,
            @NonNull View view
    ) {
        ReportUserDialog reportDialog = new ReportUserDialog(
                dialog.getContext(),
                dialog.user,
                dialog.source
        );
        BaseDialog.show(reportDialog);
        dialog.dismissSafely();
    }

    private static void onCancelClicked(
            @NonNull MoreOptionsDialog dialog,
            @NonNull View view
    ) {
        dialog.dismissSafely();
    }
}
