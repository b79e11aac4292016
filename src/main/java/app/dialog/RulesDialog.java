/*
 * Shows the rules and waits until the user picks agree or refuse; both cancel hooks return false
 * to the base dialog. Agree writes agreed_to_rules as true to default preferences, dismisses, and
 * then runs the agree callback. Refuse dismisses and runs the refuse callback without touching
 * preferences. The window uses a slide-in animation set after the base layout.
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
import com.cysator.duha.databinding.DialogRulesBinding;
import com.cysator.duha.helper.PreferenceHelperKt;

import app.core.PreferenceUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Rules dialog.
 * User must either agree or refuse.
 */
public final class RulesDialog extends BaseDialog {

    private final Function0<Unit> onAgree;
    private final Function0<Unit> onRefuse;
    private DialogRulesBinding binding;

    public RulesDialog(
            @NonNull Context context,
            @NonNull Function0<Unit> onAgree,
            @NonNull Function0<Unit> onRefuse
    ) {
        super(context);
        this.onAgree = onAgree;
        this.onRefuse = onRefuse;
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected View createContentView(
            @NonNull LayoutInflater inflater,
            @NonNull FrameLayout frameLayout
    ) {
        binding = (DialogRulesBinding) DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_rules,
                frameLayout,
                false
        );

        binding.btnRequest.setOnClickListener(v -> onAgreeClicked(this, v));
        binding.btnRefuse.setOnClickListener(v -> onRefuseClicked(this, v));

        return binding.getRoot();
    }

    @Override
    protected void applyWindowLayout(@NonNull Window window) {
        super.applyWindowLayout(window);
        window.setWindowAnimations(R.style.dialogSlideInAnim);
    }

    private static void onAgreeClicked(
            @NonNull RulesDialog dialog,
            @NonNull View view
    ) {
        // The write is made before the dismiss and the callback, so it is issued even if onAgree
        // throws.
        PreferenceUtil.instance.putValue(
                PreferenceHelperKt.getDefaultPrefs(),
                "agreed_to_rules",
                Boolean.TRUE
        );
        dialog.dismissSafely();
        dialog.onAgree.invoke();
    }

    private static void onRefuseClicked(
            @NonNull RulesDialog dialog,
            @NonNull View view
    ) {
        // Refusing stores nothing, so the agreed flag keeps whatever value it had before.
        dialog.dismissSafely();
        dialog.onRefuse.invoke();
    }
}
