/*
 * Lets the user pick male or female from two rows, each bound to its own required action. The
 * constructor rejects null for all three arguments. createContentView keeps the binding in a field
 * and wires both rows. Each handler runs its action before dismissing through dismissSafely.
 * applyWindowLayout checks the window, runs the base setup and then sets a bottom animation.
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
import com.cysator.duha.databinding.DialogGenderSelectBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class GenderSelectDialog extends BaseDialog {
    private DialogGenderSelectBinding binding;
    private final Function0<Unit> clickMale;
    private final Function0<Unit> clickFemale;

    public GenderSelectDialog(
            @NonNull Context context,
            @NonNull Function0<Unit> clickMale,
            @NonNull Function0<Unit> clickFemale) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(clickMale, "clickMale");
        Intrinsics.checkNotNullParameter(clickFemale, "clickFemale");
        this.clickMale = clickMale;
        this.clickFemale = clickFemale;
    }

    @Override
    protected View createContentView(@NonNull LayoutInflater inflater, @NonNull FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_gender_select, frameLayout, false);
        binding.llMale.setOnClickListener(this::onMaleClick);
        binding.llFemale.setOnClickListener(this::onFemaleClick);
        return binding.getRoot();
    }

    /**
     * The action runs while the dialog is still showing, and dismissal follows. The male row's
     * handler uses the same order.
     */
    private void onFemaleClick(View unused) {
        clickFemale.invoke();
        dismissSafely();
    }

    private void onMaleClick(View unused) {
        clickMale.invoke();
        dismissSafely();
    }


    @Override
    protected void applyWindowLayout(Window window) {
        // Checking for null first means a null window fails here rather than inside the base setup
        // or the animation call.
        Intrinsics.checkNotNullParameter(window, "window");
        super.applyWindowLayout(window);
        window.setWindowAnimations(R.style.bottom_anim_window);
    }
}
