/*
 * Chat input bar that slides up by the stored keyboard height when shown and slides back down when
 * hidden. A KeyboardChangeListener, created on the first showView, reports keyboard changes: a
 * closed keyboard hides the bar, and the first nonzero height opens it. The send button passes the
 * typed text to a TextSubmitCallback and clears the field. The touch overlay closes the keyboard
 * unless an outside listener replaces it. A translation tip fades in, stays two seconds on an
 * RxJava timer, then fades out; one shared disposable lets a new show or hide cancel a pending
 * timer.
 */
package com.cysator.duha.module.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.ResourceHelper;
import app.ui.UiUtils;

import mainthread.MainScheduler;

import com.cysator.duha.R;
import com.cysator.duha.databinding.VideoMessageInputBinding;
import com.cysator.duha.module.live.widget.KeyboardChangeListener.KeyboardHeightListener;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import listener.VisibilityListener;

import schedulers.IoSchedulers;

import callback.ResultCallback;

import java.util.concurrent.TimeUnit;

public final class VideoChatInputView extends AbsWidgetView<String, VideoMessageInputBinding> implements View.OnClickListener {
    /**
     * Written only inside keyboardListener and only while it is 0, so keyboardListener calls
     * showView just for the first keyboard appearance.
     */
    private int keyboardHeight;
    @Nullable
    private KeyboardChangeListener keyboardChangeListener;
    private final KeyboardHeightListener keyboardListener = new KeyboardHeightListener() {
        @Override
        public void onKeyboardHeightChanged(boolean isShow, int height) {
            if (isShow) {
                // Heights are saved only while the keyboard is shown, because a hide report
                // carries 0 or less and would otherwise overwrite the saved value.
                UiUtils.saveSoftInputHeight(height);
            }
            if (!isShow) {
                hideView();
            } else if (keyboardHeight == 0) {
                keyboardHeight = height;
                showView();
            }
        }
    };
    private TextSubmitCallback callback;
    /**
     * Pending two-second hide timer for the translation tip; it is disposed before each new show
     * or hide, so at most one timer stays live.
     */
    @Nullable
    private Disposable hideTranslationDisposable;

    public interface TextSubmitCallback {
        void onTextSubmitted(@Nullable String text);
    }

    public VideoChatInputView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_message_input;
    }

    @Override
    public void initView() {
        VideoMessageInputBinding binding = getMBinding();
        binding.vTouch.setOnClickListener(this);
        binding.ibSend.setOnClickListener(this);
        // The watcher only updates the send icon as the text changes.
        binding.etInput.addTextChangedListener(new InputTextWatcher(binding));
    }

    /**
     * Replaces the overlay's click handler, so outside taps stop closing the keyboard until
     * resetListener makes this view the handler again.
     */
    public final void setOutSideListener(@NonNull View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        getMBinding().vTouch.setOnClickListener(onClickListener);
    }

    public final void resetListener() {
        getMBinding().vTouch.setOnClickListener(this);
    }

    public final void setCallback(@Nullable TextSubmitCallback textSubmitCallback) {
        this.callback = textSubmitCallback;
    }

    @Nullable
    public final TextSubmitCallback getCallback() {
        return this.callback;
    }

    /**
     * Created lazily, and only once; this view is the root view that gets measured.
     */
    private final void initKeyboardChangeListener() {
        if (keyboardChangeListener == null) {
            keyboardChangeListener = new KeyboardChangeListener(this);
            KeyboardChangeListener keyboardChangeListener2 = keyboardChangeListener;
            if (keyboardChangeListener2 != null) {
                keyboardChangeListener2.setListener(keyboardListener);
            }
        }
    }

    @Override
    public boolean showView() {
        initKeyboardChangeListener();
        // updateInputVision returns false when position and visibility already match the target;
        // in that case no keyboard request is made.
        if (!updateInputVision(true)) {
            return false;
        }
        showKeyBoard();
        return true;
    }

    @Override
    public boolean showView(@Nullable ResultCallback<Boolean> resultCallback) {
        if (showView()) {
            if (resultCallback != null) {
                resultCallback.onResult(true);
            }
            return true;
        } else if (resultCallback == null) {
            return false;
        } else {
            resultCallback.onResult(false);
            return false;
        }
    }

    @Override
    public boolean hideView() {
        // The keyboard is closed only when the bar actually changed state.
        if (!updateInputVision(false)) {
            return false;
        }
        hideKeyBoard();
        return true;
    }

    @Override
    public boolean hideView(@androidx.annotation.Nullable ResultCallback<Boolean> callback) {
        if (hideView()) {
            if (callback != null) {
                callback.onResult(true);
            }
            return true;
        } else if (callback == null) {
            return false;
        } else {
            callback.onResult(false);
            return false;
        }
    }

    @Override
    public boolean hideView(@Nullable ResultCallback<Boolean> callback, boolean isTranslation) {
        return hideView(callback);
    }

    /**
     * Shows the bar by translating it up (negative) by the saved height, and hides it by
     * translating it down. Example with a saved height of 600: show targets -600 and VISIBLE,
     * while hide targets 600 and GONE. When both values already match it returns false; otherwise
     * it starts a 200 ms slide and notifies any VisibilityListener with the signed offset.
     */
    private final boolean updateInputVision(boolean isShow) {
        int keyboardHeight = ensureKeyboardHeight();
        if (isShow) {
            keyboardHeight = -keyboardHeight;
        }
        int visionValue = isShow ? View.VISIBLE : View.GONE;
        if (getTranslationY() == ((float) keyboardHeight) && getVisibility() == visionValue) {
            return false;
        }
        // Alpha and visibility change right after the slide starts, so on hide the bar disappears
        // at once instead of after sliding away.
        animate().translationY((float) keyboardHeight).setDuration(200).start();
        if (isShow) {
            setAlpha(1.0f);
            setVisibility(View.VISIBLE);
            post(() -> showKeyBoard());
        } else {
            setAlpha(0.0f);
            setVisibility(View.GONE);
        }
        VisibilityListener visibilityListener = getVisibilityListener();
        if (visibilityListener == null) {
            return true;
        }
        // The second argument is always false from this method.
        visibilityListener.onVisibilityChanged(isShow, false, keyboardHeight);
        return true;
    }

    private final void showKeyBoard() {
        // Focus is requested first; the soft input request follows after 200 ms, the same length
        // as the slide in updateInputVision.
        getMBinding().etInput.requestFocus();
        postDelayed(new Runnable() {
            @Override
            public final void run() {
                UiUtils.showSoftInput(VideoChatInputView.this.getContext(), VideoChatInputView.this.getMBinding().etInput);
            }
        }, 200);
    }

    private final boolean hideKeyBoard() {
        UiUtils.hideSoftInput(getContext(), getMBinding().etInput);
        return true;
    }

    /**
     * Fades the tip to full alpha and its rest position over 140 ms; ShowTipListener makes it
     * visible at start and passes events on to listenerAdapter.
     */
    private void showFooterTip(View targetView, AnimatorListenerAdapter listenerAdapter) {
        targetView.animate().alpha(1.0f).translationY(0.0f).setDuration(140).setListener(new ShowTipListener(listenerAdapter, targetView)).start();
    }

    /**
     * Fades the tip out while moving it down 10 dp over 250 ms; HideTipListener then sets it GONE.
     */
    private void hideFooterTip(View view) {
        view.animate().alpha(0.0f).translationY(ResourceHelper.dpToPx(10.0f)).setDuration(250).setListener(new HideTipListener(view)).start();
    }

    /**
     * Any pending timer is disposed first, so an earlier timer cannot hide the newly shown tip.
     */
    private final void showTranslationTip() {
        Disposable disposable = this.hideTranslationDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        TextView textView = getMBinding().tvTranslationTip;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvTranslationTip");
        showFooterTip(textView, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(@NonNull Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
                super.onAnimationCancel(animator);
                hideTranslationTip();
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
                super.onAnimationEnd(animator);
                // Once fully shown, emits 0 after 2000 ms, subscribed on IoSchedulers and observed
                // on MainScheduler. Both the success consumer and the error consumer call
                // hideTranslationTip on that main scheduler.
                hideTranslationDisposable = io.reactivex.rxjava3.core.Observable.just(0).delay(2000, TimeUnit.MILLISECONDS).subscribeOn(IoSchedulers.get()).observeOn(MainScheduler.get()).subscribe(new TipDelayElapsedConsumer(VideoChatInputView.this), new TipDelayFailedConsumer(VideoChatInputView.this));
            }
        });
    }

    /**
     * Package-private so the timer consumers can call it; it disposes the timer first, so an early
     * call also stops the later scheduled hide.
     */
    final void hideTranslationTip() {
        Disposable disposable = this.hideTranslationDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        TextView textView = getMBinding().tvTranslationTip;
        Intrinsics.checkNotNullExpressionValue(textView, "it");
        hideFooterTip(textView);
    }

    /**
     * Reads the saved height, not the keyboardHeight field, which only gates the first
     * keyboard-triggered show.
     */
    public final int getKeyboardHeight() {
        return ensureKeyboardHeight();
    }

    private final int ensureKeyboardHeight() {
        return UiUtils.getSoftInputHeight("video_input");
    }

    @Override // android.view.View.OnClickListener
    public void onClick(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Text is submitted even when empty, then the text and hint are cleared; the cleared text
        // turns the icon gray through InputTextWatcher.
        if (view.getId() == R.id.ib_send) {
            TextSubmitCallback textSubmitCallback = this.callback;
            if (textSubmitCallback != null) {
                textSubmitCallback.onTextSubmitted(getMBinding().etInput.getText().toString());
            }
            getMBinding().etInput.setText("");
            getMBinding().etInput.setHint("");
        } else if (view.getId() == R.id.vTouch) {
            hideKeyBoard();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (keyboardChangeListener != null) {
            KeyboardChangeListener keyboardChangeListener2 = keyboardChangeListener;
            if (keyboardChangeListener2 != null) {
                View rootView = keyboardChangeListener2.getRootView();
                if (rootView != null) {
                    ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.removeOnGlobalLayoutListener(keyboardChangeListener);
                    }
                }
            }
            KeyboardChangeListener keyboardChangeListener3 = keyboardChangeListener;
            if (keyboardChangeListener3 != null) {
                keyboardChangeListener3.setListener(null);
            }
        }
    }
}
