/*
 * Shows the user's coin balance and the price read from VideoChatPriceCache for the given user. A
 * countdown runs for durationSeconds after show(). The dialog cannot be cancelled by back press or
 * outside touch. It closes through the close button, the continue button, or the countdown
 * reaching zero, which clicks the close button itself. Both button paths cancel and clear
 * countDownTimer, and onDismiss is invoked only from the continue button. The binding is created
 * inside super.show(), so the timer is started after that call returns.
 */
package app.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cysator.duha.R;
import com.cysator.duha.app.user.UserManager;
import com.cysator.duha.data.model.user.User;
import com.cysator.duha.databinding.RemainTimeLayoutBinding;

import app.core.VideoChatPriceCache;
import app.ui.ResourceHelper;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RemainTimeDialog extends BaseDialog {
    private final User user;
    private final Function0<Unit> onDismiss;
    private final long durationSeconds;

    private RemainTimeLayoutBinding binding;
    private CountDownTimer countDownTimer;
    /**
     * Checked in show(). The countdown starts only while this is true and durationSeconds is
     * positive.
     */
    private boolean timerEnabled = true;

    /**
     * Ticks at the interval chosen by the caller, 100 ms from show(). Each tick drives both the
     * sector progress and the whole-second label.
     */
    public final class Countdown extends CountDownTimer {
        private final long totalMillis;
        private long secondsLeft;

        public Countdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.totalMillis = millisInFuture;
            // Holds the last whole-second value shown, starting at the full duration. The label
            // changes only when the integer number of seconds drops.
            this.secondsLeft = millisInFuture / 1000L;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            RemainTimeLayoutBinding currentBinding = RemainTimeDialog.this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }

            // Gives the percent of time left. With 30000 ms in total and 15000 ms remaining, 15000
            // / 30000 * 100 = 50.
            currentBinding.sectorProgress.setPercent(((float)millisUntilFinished / (float)this.totalMillis) * (float)100L);
            // Integer division floors, so 29950 ms reads as 29. The label is rewritten only when
            // this value changes, not on every 100 ms tick.
            long currentSeconds = millisUntilFinished / 1000L;
            if (currentSeconds != this.secondsLeft) {
                this.secondsLeft = currentSeconds;
                currentBinding = RemainTimeDialog.this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    currentBinding = null;
                }

                currentBinding.tvCountDown.setText(String.valueOf(currentSeconds));
            }

        }

        @Override
        public void onFinish() {
            RemainTimeLayoutBinding currentBinding = RemainTimeDialog.this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }

            // Follows the same path as a manual close: onCloseClicked dismisses the dialog and
            // clears the timer. The dismiss call that follows then does nothing, because the
            // dialog is no longer showing.
            currentBinding.ivClose.performClick();
            RemainTimeDialog.this.dismissSafely();
            RemainTimeDialog.this.countDownTimer = null;
        }
    }

    /**
     * Dismissing triggers onDismissed, which also cancels the timer. This method additionally
     * drops the reference. onDismiss is not called on this path.
     */
    private final void onCloseClicked() {
        this.dismissSafely();
        if (this.countDownTimer != null) {
            CountDownTimer timer = this.countDownTimer;
            if (timer != null) {
                timer.cancel();
            }

            this.countDownTimer = null;
        }
    }

    /**
     * Same teardown as closing, followed by the optional onDismiss callback once the dialog is
     * gone.
     */
    private final void onContinueClicked() {
        this.dismissSafely();
        if (this.countDownTimer != null) {
            CountDownTimer timer = this.countDownTimer;
            if (timer != null) {
                timer.cancel();
            }

            this.countDownTimer = null;
        }

        Function0<Unit> onDismiss = this.onDismiss;
        if (onDismiss != null) {
            onDismiss.invoke();
        }
    }


    @Override
    public void show(Function0<Unit> callback) {
        super.show(callback);
        // Runs after super.show() because that call invokes createContentView, which assigns
        // binding. A zero or negative duration starts no timer.
        if (this.timerEnabled && this.durationSeconds > 0L) {
            RemainTimeLayoutBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }

            currentBinding.tvCountDown.setText(String.valueOf(this.durationSeconds));
            // A timer left from an earlier show() is cancelled so it stops updating the views.
            if (this.countDownTimer != null) {
                CountDownTimer oldTimer = this.countDownTimer;
                Intrinsics.checkNotNull(oldTimer);
                oldTimer.cancel();
            }

            // Example: 30 seconds becomes 30000 ms, ticking every 100 ms.
            long totalMillis = TimeUnit.SECONDS.toMillis(this.durationSeconds);
            this.countDownTimer = new Countdown(totalMillis, 100L);
            CountDownTimer newTimer = this.countDownTimer;
            Intrinsics.checkNotNull(newTimer);
            newTimer.start();
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");

        // A fresh binding is created on each show(). The listeners and texts below attach to it,
        // and the countdown reads this field.
        RemainTimeLayoutBinding binding = RemainTimeLayoutBinding.inflate(inflater, frameLayout, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, frameLayout, false)");
        this.binding = binding;
        RemainTimeLayoutBinding target = this.binding;
        if (this.binding == null ) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            target = null;
        }

        TextView tvCoinsNum = target.tvCoinsNum;

        String coins = String.valueOf(UserManager.INSTANCE.getCoins());
        tvCoinsNum.setText(coins);

        RemainTimeLayoutBinding layoutBinding = this.binding;
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            layoutBinding = null;
        }

        layoutBinding.ivClose.setOnClickListener( (view) -> {
            RemainTimeDialog.handleCloseClick(RemainTimeDialog.this, view);
        });
        layoutBinding = this.binding;
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            layoutBinding = null;
        }

        layoutBinding.tvContinue.setOnClickListener( (view) -> {
            RemainTimeDialog.handleContinueClick(RemainTimeDialog.this, view);
        });
        // The price is formatted into str_text_remain_time, and that result into
        // str_text_remain_time2. The second string is expected to contain "@", which is shown as
        // the coin image.
        String price = String.valueOf(VideoChatPriceCache.INSTANCE.getVideoChatPrice(user.getUserId()));
        String priceStr = ResourceHelper.getString(R.string.str_text_remain_time, price);

        String coinPrice = ResourceHelper.getString(R.string.str_text_remain_time2, priceStr);

        SpannableStringBuilder ssb = new SpannableStringBuilder(coinPrice);
        int index = StringsKt.indexOf(coinPrice, "@", 0, false);
        // The image span covers exactly the "@" character. The flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not included in the
        // span.
        ssb.setSpan(new ImageSpan(getContext(), R.drawable.img_gift_coins), index, index + 1, 33);

        // The first occurrence of the formatted price is coloured with the theme colour across its
        // full length.
        int priceIndex = StringsKt.indexOf(coinPrice, priceStr, 0, false);
        ssb.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.theme_color)),
                priceIndex, priceIndex + priceStr.length(), 33);

        layoutBinding = this.binding;
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            layoutBinding = null;
        }

        TextView tvDesc = layoutBinding.tvDesc;
        tvDesc.setText(ssb);
        layoutBinding = this.binding;
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            layoutBinding = null;
        }

        TextView tvCoins = layoutBinding.tvCoinsNum;
        String coinsText = String.valueOf(UserManager.INSTANCE.getCoins());
        tvCoins.setText(coinsText);

        layoutBinding = this.binding;
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            layoutBinding = null;
        }

        return layoutBinding.getRoot();
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected void onDismissed() {
        super.onDismissed();
        if (this.countDownTimer != null) {
            CountDownTimer timer = this.countDownTimer;
            Intrinsics.checkNotNull(timer);
            timer.cancel();
        }

    }

    /**
     * onDismiss may be null. durationSeconds is given in seconds and converted to milliseconds in
     * show().
     */
    public RemainTimeDialog(Context context, User user, Function0<Unit> onDismiss, long durationSeconds) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(user, "user");

        this.user = user;
        this.onDismiss = onDismiss;
        this.durationSeconds = durationSeconds;
    }

    private static final void handleContinueClick(RemainTimeDialog this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onContinueClicked();
    }

    private static final void handleCloseClick(RemainTimeDialog this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onCloseClicked();
    }


}
