/*
 * Shows a row of anchor slots and plays a preview video or a still image in each; every slot is
 * built from an entry of fruits and from the item layout and call and click buttons paired by
 * index in the constructor. start and pause reset the slots, and playShine ends its shine
 * animation by calling loadAnchor for each slot, which picks a video, a still image or an empty
 * state. VideoListener drives each video: on prepare it reveals the slot, starts TimeoutHandler's
 * one-second ticks and reports onAnchorReady. Error, completion and timeout all go through
 * finishSlot. The rolling flag, the results, retried and loadedUrls arrays and the handler's
 * counts are shared per-slot state keyed by the same index.
 */
package com.cysator.duha.module.show.view;

import app.anchor.AnchorImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.AgeCalculator;
import app.ui.ResourceHelper;

import com.cysator.duha.R;
import com.cysator.duha.data.model.anchor.AnchorInfo;
import com.cysator.duha.databinding.ItemWindowsBinding;
import com.cysator.duha.databinding.ViewWindowsBinding;

import player.PlayerListener;

import config.SlotConfig;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Objects;

final public class WindowsView extends FrameLayout {
    /**
     * Inflated and attached to this view in the constructor; its item, call and click children
     * feed the per-slot arrays below.
     */
    final private ViewWindowsBinding binding;
    /**
     * Call buttons by slot; a tap goes to notifyCall with that index, and animateEnter slides the
     * matching button in.
     */
    final private View[] callButtons;
    /**
     * Click buttons by slot; bindInfo shows the matching one and a tap goes to notifyClick.
     */
    final private View[] clickButtons;
    final private ItemWindowsBinding[] itemBindings;
    /**
     * May stay null; onPrepared and both notify methods check it and skip the report when it is
     * unset.
     */
    @Nullable
    private AnchorCallback callback;
    /**
     * results[i] is set false by loadVideo and true by onPrepared, so finishSlot can tell a video
     * that never prepared, which may reload once, from one that played.
     */
    private boolean[] results;
    /**
     * retried[i] becomes true once slot i has reloaded a video that never prepared; playShine
     * resets it to false.
     */
    private boolean[] retried;

    /**
     * Anchor per slot, read by loadAnchor, onPrepared and the notify methods; loadAnchor nulls an
     * entry whose anchor info is missing. The setters store the caller's array itself, without
     * copying.
     */
    private AnchorImage[] fruits;
    /**
     * URL a slot is currently playing, or null; loadAnchor does not start a URL already recorded
     * for any slot, and finishSlot and clearSlots null entries out.
     */
    private String[] loadedUrls;
    private TimeoutHandler timeoutHandler;
    /**
     * While true, loadAnchor returns at once; pause sets it, while start and playShine clear it.
     */
    private boolean rolling = false;


    /**
     * Ticks once per second for each playing slot and finishes the slot after 15 ticks.
     */
    public static final class TimeoutHandler extends Handler {

        /**
         * Tick count per slot; onPrepared and stopVideo reset an entry to zero.
         */
        private int[] counts = new int[SlotConfig.getSlotCount()];
        /**
         * Held weakly so that pending ticks do not keep the view reachable; a final tick that
         * finds the view collected does nothing.
         */
        private WeakReference<WindowsView> windowRef;

        /**
         * The no-argument Handler constructor binds to the looper of the constructing thread, here
         * the one that builds the view.
         */
        public TimeoutHandler(WindowsView windowsView) {
            windowRef = new WeakReference<>(windowsView);
        }

        public final int[] getCounts() {
            return counts;
        }

        @Override
        public void handleMessage(Message msg) {
            // The message code is the slot index, so removeMessages(index) cancels only that
            // slot's ticks. Example: onPrepared sends the first tick at once (count 1) and each
            // later tick follows a second after the last, so count 15 and finishSlot arrive about
            // 14 s after prepare.
            int index = msg.what;
            counts[index]++;
            if (counts[index] >= 15) {
                WindowsView windowsView = windowRef.get();
                if (windowsView != null) {
                    windowsView.finishSlot(index, "timeout");
                }
            } else {
                sendEmptyMessageDelayed(index, 1000);
            }
        }
    }

    public interface AnchorCallback {
        void onAnchorCall(@NonNull AnchorInfo anchorInfo);

        void onAnchorReady(@NonNull AnchorInfo anchorInfo);

        void onAnchorClick(@NonNull AnchorInfo anchorInfo);
    }



    /**
     * Same effect as setFruits.
     */
    public final void updateFruits(AnchorImage[] fruits) {
        this.fruits = fruits;
    }

    /**
     * Same effect as setCallback.
     */
    public final void setListener(AnchorCallback callback) {
        this.callback = callback;
    }



    /**
     * Stops every slot and blocks further loading, then fades out all slot items and buttons
     * through resume.
     */
    public final void pause() {
        this.rolling = true;
        this.clearSlots();
        this.resume();
    }

    /**
     * Unblocks loading, stops every slot and cancels running animations; refreshSlots is posted to
     * run later on the view's queue, where each slot shows the ivWho placeholder and its buttons
     * fade out.
     */
    public final void start() {
        this.rolling = false;
        this.clearSlots();
        this.clearAnimations();
        this.post(new Runnable() {
            @Override
            public void run() {
                refreshSlots();
            }
        });
    }

    /**
     * Clearing a call button's animation also drops the raised offset that animateEnter leaves
     * through fillAfter; click buttons are not touched here.
     */
    private void clearAnimations() {
        this.binding.viewShine.clearAnimation();

        for (int i = 0; i < SlotConfig.getSlotCount(); ++i) {
            ItemWindowsBinding itemBinding = this.itemBindings[i];
            itemBinding.getRoot().clearAnimation();
            this.callButtons[i].clearAnimation();
        }
    }

    private void refreshSlots() {
        for (int i = 0; i < SlotConfig.getSlotCount(); ++i) {
            this.showWho(this.itemBindings[i]);
            this.fadeOut(this.callButtons[i]);
            this.fadeOut(this.clickButtons[i]);
        }
    }



    /**
     * Acts only on a view that is not already visible, so repeat calls do not restart the 500 ms
     * fade.
     */
    private void fadeIn(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0F, 1.0F);
            fadeInAnimation.setDuration(500L);
            view.startAnimation(fadeInAnimation);
        }

    }

    /**
     * Acts only on a visible view; the view stays visible during the 500 ms fade and becomes
     * INVISIBLE, keeping its layout space, when the animation ends.
     */
    private void fadeOut(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0F, 0.0F);
            fadeOutAnimation.setDuration(500L);
            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.INVISIBLE);
                }
            });
            view.startAnimation(fadeOutAnimation);
        }

    }

    /**
     * Hides rather than shows: after cancelling animations it fades out every item root and both
     * buttons of each slot.
     */
    public final void resume() {
        this.clearAnimations();
        int i = 0;

        for (int slotCount = SlotConfig.getSlotCount(); i < slotCount; ++i) {
            ItemWindowsBinding itemBinding = this.itemBindings[i];
            this.fadeOut(itemBinding.getRoot());

            this.fadeOut(this.callButtons[i]);
            this.fadeOut(this.clickButtons[i]);
        }

    }

    /**
     * Clears rolling first so the loads at the end run unless rolling is set again meanwhile. The
     * shine fades in over 400 ms and, through one reversed repeat, back out over another 400 ms;
     * only then does each slot have its retry flag cleared and its anchor loaded.
     */
    public final void playShine() {
        this.rolling = false;
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        alphaAnimation.setDuration(400L);
        alphaAnimation.setRepeatCount(1);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(@NonNull Animation animation) {
                binding.viewShine.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(@NonNull Animation animation) {
            }

            @Override
            public void onAnimationEnd(@NonNull Animation animation) {
                binding.viewShine.setVisibility(View.INVISIBLE);
                int i = 0;

                for (int slotCount = SlotConfig.getSlotCount(); i < slotCount; ++i) {
                    retried[i] = false;
                    loadAnchor(i);
                }
            }
        });
        this.binding.viewShine.startAnimation(alphaAnimation);
    }


    /**
     * Releases the players of all three items, whereas stopVideo only stops a single slot's player
     * and cancels its ticks.
     */
    public final void stopAllVideos() {
        this.binding.item1.exoVideo.release();
        this.binding.item2.exoVideo.release();
        this.binding.item3.exoVideo.release();
    }


    /**
     * Skipped while rolling. A missing anchor or anchor info clears the slot's fruit and shows the
     * empty state; otherwise any bitmap goes to the still image and the slot either starts its
     * video or shows info and the call-button entrance at once.
     */
    private final void loadAnchor(final int index) {
        if (!this.rolling) {
            AnchorImage anchorImage = this.fruits[index];
            AnchorInfo anchorInfo = anchorImage != null ? anchorImage.getAnchorInfo() : null;
            if (anchorInfo != null) {
                Bitmap bitmap = anchorImage.getBitmap();
                if (bitmap != null) {
                    this.itemBindings[index].image.setImageBitmap(anchorImage.getBitmap());
                    this.itemBindings[index].image.setEnabled(true);
                }

                // isVideoExist is true when the URL is null or empty, so !isVideoExist means a
                // video URL is present.
                boolean isVideoExist;
                String onCamVideo = anchorInfo.getOnCamVideo();
                if (onCamVideo != null && onCamVideo.length() != 0) {
                    isVideoExist = false;
                } else {
                    isVideoExist = true;
                }

                // Example: if slot 0 already plays URL u and slot 2's anchor also has u,
                // isUrlLoaded matches and slot 2 takes the still-image branch. The URL is recorded
                // before play so that later slots in the same pass see it.
                if (!isVideoExist && !this.isUrlLoaded(onCamVideo)) {
                    this.loadedUrls[index] = onCamVideo;
                    this.loadVideo(index, onCamVideo);
                    this.showShimmer(this.itemBindings[index]);
                    // Text is bound now, but showShimmer has hidden clInfo until onPrepared shows
                    // it.
                    this.bindInfo(anchorInfo, index);
                } else {
                    this.showInfo(this.itemBindings[index]);
                    this.bindInfo(anchorInfo, index);
                    this.animateEnter(index);
                }
            } else {
                this.fruits[index] = null;
                this.showEmpty(this.itemBindings[index]);
            }
        }
    }

    /**
     * Moves the slot's call button from 20 dp below its place to 13 dp above it while fading it in
     * over 500 ms; fillAfter keeps it raised until clearAnimations cancels it. The button is made
     * visible at the start because fadeOut may have left it INVISIBLE.
     */
    private void animateEnter(final int index) {
        TranslateAnimation yAnimation = new TranslateAnimation(0.0F, 0.0F, ResourceHelper.dpToPx(20.0F), -ResourceHelper.dpToPx(13.0F));
        yAnimation.setInterpolator(new OvershootInterpolator(1.0F));
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        // With false, each child keeps its own interpolator, so only the translation overshoots.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.setDuration(500L);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(yAnimation);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                callButtons[index].setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        this.callButtons[index].startAnimation(animationSet);
    }

    /**
     * Shared end path for error, completion and timeout: it stops the player and ticks, shows the
     * switching state, hides both buttons and frees the slot's URL, so isUrlLoaded no longer
     * matches it, including during the reload below.
     */
    private void finishSlot(int index, String reason) {
        this.stopVideo(index, reason);
        this.showLoading(this.itemBindings[index]);

        this.fadeOut(this.callButtons[index]);
        this.fadeOut(this.clickButtons[index]);
        this.loadedUrls[index] = null;

        // Only a slot whose video never prepared reloads the same anchor, and only once per
        // round. Otherwise the slot stays in the switching state.
        if (!this.results[index] && !this.retried[index]) {
            this.retried[index] = true;
            boolean isVideoExist;
            AnchorImage anchorImage = this.fruits[index];
            AnchorInfo anchorInfo = anchorImage != null ? anchorImage.getAnchorInfo() : null;
            String onCamVideo = anchorInfo != null ? anchorInfo.getOnCamVideo() : null;
            if (onCamVideo != null && onCamVideo.length() != 0) {
                isVideoExist = false;
            } else {
                isVideoExist = true;
            }

            // The reload goes through loadAnchor, so it is skipped while rolling and checks the
            // anchor and URL again.
            if (!isVideoExist) {
                this.loadAnchor(index);
            }
        }

    }

    /**
     * The prepared flag is cleared before play, so a failure before onPrepared counts as never
     * prepared in finishSlot.
     */
    private void loadVideo(final int index, String url) {
        this.results[index] = false;
        this.itemBindings[index].exoVideo.play(url, new VideoListener(index));
    }

    /**
     * Player callbacks for one slot; the fixed index ties each callback to that slot's arrays,
     * views and timeout messages.
     */
    public final class VideoListener implements PlayerListener {
        private final int index;

        public VideoListener(int index) {
            this.index = index;
        }

        @Override
        public void onPrepared() {
            results[index] = true;
            itemBindings[index].exoVideo.setVisibility(View.VISIBLE);
            itemBindings[index].clInfo.setVisibility(VISIBLE);
            itemBindings[index].loading.setEnabled(false);
            itemBindings[index].image.setEnabled(false);
            animateEnter(index);

            // Restarts ticks from zero; removing pending messages first keeps a slot from running
            // two tick chains.
            timeoutHandler.getCounts()[index] = 0;
            timeoutHandler.removeMessages(index);
            timeoutHandler.sendEmptyMessage(index);

            if (callback != null) {
                AnchorImage anchorImage = fruits[index];
                // Throws NullPointerException if the slot's fruit or anchor info is null by the
                // time the video prepares.
                Objects.requireNonNull(anchorImage);
                AnchorInfo anchorInfo = anchorImage.getAnchorInfo();
                Objects.requireNonNull(anchorInfo);
                callback.onAnchorReady(anchorInfo);
            }
        }

        @Override
        public void onError(@NonNull String s) {
            // The error text becomes the finish reason; an error before prepare leads to the
            // single reload.
            finishSlot(index, s);
        }

        @Override
        public void onCompletion() {
            // Completion comes after prepare, leaving results true, so no reload follows.
            finishSlot(index, "video play completed");
        }
    }

    /**
     * Compares with TextUtils.equals against every slot's entry, this slot's own included, and
     * returns true on any match.
     */
    private boolean isUrlLoaded(String onCamVideo) {
        boolean isLoaded = false;
        for (String loadUrl : loadedUrls) {
            if (TextUtils.equals(loadUrl, onCamVideo)) {
                isLoaded = true;
            }
        }
        return isLoaded;
    }

    /**
     * Video-loading state: loading enabled, shimmer running with the make_upping text, placeholder
     * and info hidden.
     */
    private void showShimmer(ItemWindowsBinding itemBinding) {
        itemBinding.loading.setEnabled(true);
        itemBinding.ivLoading.setVisibility(View.VISIBLE);

        itemBinding.sfl.startShimmer();
        itemBinding.tvLoading.setText(R.string.make_upping);
        itemBinding.tvLoading2.setVisibility(View.GONE);
        itemBinding.ivWho.setVisibility(View.GONE);
        itemBinding.clInfo.setVisibility(View.GONE);
        this.fadeIn(itemBinding.getRoot());
    }

    /**
     * Also makes the slot's click button visible. Example: when AgeCalculator returns 0 or less,
     * tvAge is hidden, though the number is still written into it.
     */
    private void bindInfo(AnchorInfo anchorInfo, int index) {
        this.clickButtons[index].setVisibility(View.VISIBLE);
        ItemWindowsBinding itemBinding = this.itemBindings[index];

        itemBinding.tvName.setText(anchorInfo.getUserName());
        int age = AgeCalculator.calculateAge(anchorInfo.getBirthday());
        View ageView = itemBinding.tvAge;
        boolean hasAge;
        if (age > 0) {
            hasAge = true;
        } else {
            hasAge = false;
        }

        ageView.setVisibility(hasAge ? View.VISIBLE : View.GONE);
        itemBinding.tvAge.setText(String.valueOf(age));
        itemBinding.tvCountry.setText(anchorInfo.getCountry());
    }

    /**
     * Empty state for a slot without anchor info: shimmer stopped, Make_Up_failed text,
     * placeholder shown, video and info hidden.
     */
    private void showEmpty(ItemWindowsBinding itemBinding) {
        itemBinding.loading.setEnabled(true);
        itemBinding.sfl.stopShimmer();

        itemBinding.ivLoading.setVisibility(View.GONE);
        itemBinding.tvLoading.setText(R.string.Make_Up_failed);
        itemBinding.tvLoading2.setVisibility(View.GONE);
        itemBinding.ivWho.setVisibility(View.VISIBLE);
        itemBinding.exoVideo.setVisibility(View.GONE);
        itemBinding.clInfo.setVisibility(View.GONE);
        this.fadeIn(itemBinding.getRoot());
    }

    /**
     * Resets the slot's count and cancels its pending ticks before stopping the player, so no
     * timeout fires for a stopped slot.
     */
    private void stopVideo(int index, String reason) {
        this.timeoutHandler.getCounts()[index] = 0;
        this.timeoutHandler.removeMessages(index);
        this.itemBindings[index].exoVideo.stop();
    }

    private void showWho(ItemWindowsBinding itemBinding) {
        itemBinding.loading.setEnabled(false);
        itemBinding.sfl.stopShimmer();

        itemBinding.ivWho.setVisibility(View.VISIBLE);
        itemBinding.clInfo.setVisibility(View.GONE);
        this.fadeIn(itemBinding.getRoot());
    }

    /**
     * Still-image state: the video is hidden and the info shown at once, with no timeout ticks
     * started.
     */
    private void showInfo(ItemWindowsBinding itemBinding) {
        itemBinding.loading.setEnabled(false);
        itemBinding.sfl.stopShimmer();

        itemBinding.ivWho.setVisibility(View.GONE);
        itemBinding.exoVideo.setVisibility(View.GONE);
        itemBinding.clInfo.setVisibility(View.VISIBLE);
        this.fadeIn(itemBinding.getRoot());
    }

    /**
     * State after a slot finishes: Switching_models text with video, info and placeholder hidden,
     * kept until the slot loads again or is reset.
     */
    private void showLoading(ItemWindowsBinding itemBinding) {
        itemBinding.loading.setEnabled(true);
        itemBinding.sfl.stopShimmer();

        itemBinding.ivLoading.setVisibility(View.GONE);
        itemBinding.tvLoading2.setVisibility(View.GONE);
        itemBinding.tvLoading.setText(R.string.Switching_models);

        itemBinding.ivWho.setVisibility(View.GONE);
        itemBinding.exoVideo.setVisibility(View.GONE);
        itemBinding.clInfo.setVisibility(View.GONE);
        this.fadeIn(itemBinding.getRoot());
    }

    /**
     * Reports only when the slot has a fruit with anchor info and a callback is set; otherwise the
     * tap is ignored.
     */
    private void notifyClick(int index) {
        AnchorInfo anchorInfo;
        AnchorImage lastFruit = this.fruits[index];
        if (lastFruit != null) {
            anchorInfo = lastFruit.getAnchorInfo();
            if (anchorInfo != null) {
                if (this.callback != null) {
                    this.callback.onAnchorClick(anchorInfo);
                }
                return;
            }
        }
    }

    /**
     * Same guards as notifyClick, reporting through onAnchorCall.
     */
    private void notifyCall(int index) {
        AnchorInfo anchorInfo;
        AnchorImage lastFruit = this.fruits[index];
        if (lastFruit != null) {
            anchorInfo = lastFruit.getAnchorInfo();
            if (anchorInfo != null) {
                if (this.callback != null) {
                    this.callback.onAnchorCall(anchorInfo);
                }
                return;
            }
        }
    }

    /**
     * Stops every slot and forgets all recorded URLs, so the next loads may start any URL again;
     * results and retried keep their values.
     */
    public final void clearSlots() {
        for (int i = 0; i < SlotConfig.getSlotCount(); ++i) {
            this.stopVideo(i, "manual_finish");
        }
        Arrays.fill(this.loadedUrls, null);
    }


    @Nullable
    public final AnchorCallback getCallback() {
        return this.callback;
    }

    public final void setCallback(@Nullable AnchorCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns the live array, so writes into it change what the slots load.
     */
    public final AnchorImage[] getFruits() {
        return this.fruits;
    }

    public final void setFruits(AnchorImage[] fruits) {
        this.fruits = fruits;
    }

    public final boolean[] getResults() {
        return this.results;
    }

    public final void setResults(boolean[] results) {
        this.results = results;
    }

    /**
     * Returns the live array that isUrlLoaded scans.
     */
    public final String[] getMLoadedUrls() {
        return this.loadedUrls;
    }

    public final void setMLoadedUrls(String[] loadedUrls) {
        this.loadedUrls = loadedUrls;
    }

    /**
     * True makes loadAnchor skip loading, including the reload in finishSlot.
     */
    public final void setRolling(boolean rolling) {
        this.rolling = rolling;
    }

    public WindowsView(Context context) {
        this(context, null, 0);
    }

    public WindowsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WindowsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewDataBinding binding1 = DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.view_windows, this, true);
        ViewWindowsBinding binding = (ViewWindowsBinding) binding1;
        this.binding = binding;

        // Array order defines slot order: index 0 is item1, call1 and click1, and so on.
        ItemWindowsBinding[] items = new ItemWindowsBinding[]{binding.item1, binding.item2, binding.item3};
        this.itemBindings = items;
        Button call1 = binding.call1;
        Button call2 = binding.call2;
        Button call3 = binding.call3;
        View[] calls = new View[]{call1, call2, call3};
        this.callButtons = calls;

        Button click1 = binding.click1;
        Button click2 = binding.click2;
        Button click3 = binding.click3;
        View[] clicks = new View[]{click1, click2, click3};
        clickButtons = clicks;
        this.timeoutHandler = new TimeoutHandler(this);

        // Runs after the first layout, when item widths are known; the listener removes itself so
        // later layouts do not repeat this.
        this.binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Example: if item1 is 300 px wide and 35 dp is 105 px at density 3, each name is
                // capped at 195 px.
                int maxTextWidth = binding.item1.getRoot().getWidth() - ResourceHelper.dpToPx(35.0F);
                ItemWindowsBinding[] bindings = itemBindings;
                int i = 0;

                for (int count = bindings.length; i < count; ++i) {
                    ItemWindowsBinding itemBinding = bindings[i];
                    itemBinding.tvName.setMaxWidth(maxTextWidth);
                    itemBinding.loading.setEnabled(false);
                }

                binding.bgWindows.getLayoutParams().height = ResourceHelper.dpToPx(20.0F) + SlotConfig.getStatusBarHeight();
            }
        });

        this.binding.call1.setOnClickListener(
                v -> notifyCall(0));

        this.binding.call2.setOnClickListener(new OnClickListener() {
            public void onClick(View it) {
                notifyCall(1);
            }
        });
        this.binding.call3.setOnClickListener(new OnClickListener() {
            public void onClick(View it) {
                notifyCall(2);
            }
        });
        this.binding.click1.setOnClickListener(new OnClickListener() {
            public void onClick(View it) {
                notifyClick(0);
            }
        });
        this.binding.click2.setOnClickListener(new OnClickListener() {
            public void onClick(View it) {
                notifyClick(1);
            }
        });
        this.binding.click3.setOnClickListener(new OnClickListener() {
            public void onClick(View it) {
                notifyClick(2);
            }
        });
        // Per-slot state starts with all flags false and all URLs and fruits null.
        results = new boolean[SlotConfig.getSlotCount()];
        retried = new boolean[SlotConfig.getSlotCount()];
        loadedUrls = new String[SlotConfig.getSlotCount()];
        fruits = new AnchorImage[SlotConfig.getSlotCount()];

    }
}
