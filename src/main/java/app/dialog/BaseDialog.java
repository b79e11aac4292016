/*
 * Wraps an AlertDialog whose view is the shared dialog_base layout and lets subclasses supply the
 * content placed in its container. The constructor builds the dialog and the base binding once.
 * Each show() call empties the container, asks createContentView for fresh content, applies the
 * cancel hooks and registers the dismiss listener. It then stretches the window to full screen
 * with a transparent background. Any dismissal runs onDismissed before the caller's callback, and
 * subclasses close themselves through dismissSafely.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysator.duha.R;
import com.cysator.duha.databinding.DialogBaseBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for dialogs whose content is placed in the container of the shared dialog_base layout.
 */
public abstract class BaseDialog {
    private Context context;
    private DialogBaseBinding baseBinding;
    private AlertDialog dialog;

    /**
     * Dismiss listener body. The subclass hook runs first so it can stop its own work before the
     * caller's callback runs. A null callback is allowed and simply skipped.
     */
    private static final void handleDismiss(BaseDialog baseDialog, Function0<Unit> callback, DialogInterface di){
        Intrinsics.checkNotNullParameter(baseDialog, "this$0");
        baseDialog.onDismissed();
        if (callback != null) {
            callback.invoke();
        }

    }
    /**
     * A tap on the shadow area closes the dialog only when the subclass reports it as cancelable,
     * so a non-cancelable dialog ignores these taps.
     */
    private static final void handleShadowClick(BaseDialog baseDialog, View view){
        Intrinsics.checkNotNullParameter(baseDialog, "this$0");
        if (baseDialog.isCancelable()) {
            baseDialog.dismissSafely();
        }

    }
    protected boolean isCancelable(){
        return true;
    }
    protected boolean isCanceledOnTouchOutside(){
        return true;
    }

    protected void onDismissed() {
    }

    public BaseDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;

        AlertDialog create = new AlertDialog.Builder(context).create();
        Intrinsics.checkNotNullExpressionValue(create, "Builder(context).create()");
        this.dialog = create;

        // Inflated with no parent. The root becomes the AlertDialog's view below, and its
        // container is reused by every show().
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.dialog_base, (ViewGroup)null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f…dialog_base, null, false)");
        this.baseBinding = (DialogBaseBinding)inflate;

        this.baseBinding.shadow.setOnClickListener((view) -> {
            BaseDialog.handleShadowClick(BaseDialog.this,view);
        });
        this.dialog.setView(this.baseBinding.getRoot());
    }


    public void show(Function0<Unit> callback) {
        FrameLayout container = this.baseBinding.container;
        // Clearing first makes a repeated show() replace the old content instead of stacking it.
        // createContentView runs again on each call, so subclass bindings are rebuilt too.
        container.removeAllViews();
        LayoutInflater from = LayoutInflater.from(this.context);
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        FrameLayout container2 = this.baseBinding.container;
        Intrinsics.checkNotNullExpressionValue(container2, "baseBinding.container");
        View contentView = this.createContentView(from, container2);
        container.addView(contentView);

        AlertDialog target = this.dialog;
        target.setCanceledOnTouchOutside(this.isCanceledOnTouchOutside());
        target.setCancelable(this.isCancelable());
        // Each show() installs a new listener in place of the previous one, so only the latest
        // callback runs on dismiss.
        target.setOnDismissListener(di -> BaseDialog.handleDismiss(BaseDialog.this, callback, di));
        this.dialog.show();
        // Window settings are applied only after show(). If getWindow() returns null, the dialog
        // keeps its default size and background.
        Window window = this.dialog.getWindow();
        if (window != null) {
            this.applyWindowLayout(window);
        }

    }

    public static void show(BaseDialog dialog) {
        dialog.show((Function0<Unit>) null);
    }

    protected abstract View createContentView(LayoutInflater inflater, FrameLayout frameLayout);

    /**
     * Dismisses only while the dialog is showing, so repeated calls do nothing extra. Any
     * Exception thrown by dismiss() is swallowed and never reaches the caller.
     */
    public final void dismissSafely() {
        try {
            if (this.isShowing()) {
                this.dialog.dismiss();
            }
        }catch (Exception e){
            // ignore
        }
    }

    /**
     * Copies the current window attributes so that only width and height change, and both become
     * MATCH_PARENT. With zero decor padding and a fully transparent background, the base layout
     * covers the whole screen. Subclasses can override this to size the window differently.
     */
    protected void applyWindowLayout(Window window) {
        Intrinsics.checkNotNullParameter(window, "window");
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(window.getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // 清除窗口默认 padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public final boolean isShowing() {
        return this.dialog.isShowing();
    }

    public final AlertDialog getDialog() {
        return this.dialog;
    }

    public final Context getContext() {
        return this.context;
    }
}
