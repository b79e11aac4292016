/*
 * Shows a dialog offering two picture sources, camera or album. Tapping either one runs its
 * callback and then dismisses the dialog. The content is inflated through data binding into the
 * frame the base dialog supplies, and a null or empty title hides the title line.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.cysator.duha.R;
import com.cysator.duha.databinding.DialogPicFromBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PicSourceDialog extends BaseDialog {

    private final String title;
    private final Function0<Unit> cameraAction;
    private final Function0<Unit> albumAction;

    /**
     * Assigned in createContentView and null before it runs.
     */
    private DialogPicFromBinding binding;

    public PicSourceDialog(Context context, String title, Function0<Unit> clickCamera,
                           Function0<Unit> clickAlbum) {
        super(context);
        this.title = title;
        this.cameraAction = clickCamera;
        this.albumAction = clickAlbum;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, FrameLayout frameLayout) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_pic_from, frameLayout, false);
        // The callback runs before the dismissal, so it executes while the dialog is still
        // showing.
        binding.llCamera.setOnClickListener(view -> {
            cameraAction.invoke();
            dismissSafely();
        });
        binding.llAlbum.setOnClickListener(view -> {
            albumAction.invoke();
            dismissSafely();
        });
        // GONE rather than INVISIBLE, so a missing title takes up no space in the layout.
        binding.tvTitle.setVisibility((title == null || title.length() == 0) ? View.GONE : View.VISIBLE);
        binding.tvTitle.setText(title);
        return binding.getRoot();
    }

    @Override
    protected void applyWindowLayout(Window window) {
        super.applyWindowLayout(window);
        // window enter/exit animation style
        window.setWindowAnimations(2132017454);
    }
}
