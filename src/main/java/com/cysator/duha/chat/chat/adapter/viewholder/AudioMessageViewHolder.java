package com.cysator.duha.chat.chat.adapter.viewholder;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.cysator.duha.R;
import com.cysator.duha.chat.model.MessageInfo;
import com.cysator.duha.databinding.ItemMessageAudioBinding;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;

import java.io.File;
import java.util.List;

import chat.ChatActionListener;
import app.ui.ResourceHelper;
import app.session.AppSession;
import chat.official.MessageColors;
import app.common.AudioRecordPlayer;
import app.common.StoragePaths;
import app.common.ViewUtils;

/**
 * Shows a voice message. It fetches the sound file when no local path is known and mirrors the
 * layout for own messages. It shows an unread dot on received messages and plays or stops audio on
 * tap.
 */
public class AudioMessageViewHolder extends BaseMessageViewHolder<ItemMessageAudioBinding> {
    /**
     * Written into the message's local custom int once it has been played. A message counts as
     * unread while that int equals unreadMarker, which starts at 0.
     */
    private final int readMarkValue = 1;
    private int unreadMarker;

    public AudioMessageViewHolder(List<? extends MessageInfo> listData, ChatActionListener listener) {
        super(listData, listener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_message_audio;
    }

    /**
     * The local path is the download directory followed directly by the sound UUID, with no
     * separator added here. An existing file is reused without downloading again.
     */
    private final void downloadAudio(final MessageInfo messageInfo, V2TIMSoundElem v2TIMSoundElem) {
        final String downloadDirectory = new StringBuilder().append(StoragePaths.getDownloadDirectory(AppSession.getAppContext())).append(v2TIMSoundElem != null ? v2TIMSoundElem.getUUID() : null).toString();
        if (new File(downloadDirectory).exists()) {
            messageInfo.setDataPath(downloadDirectory);
        } else if (v2TIMSoundElem != null) {
            v2TIMSoundElem.downloadSound(downloadDirectory, new V2TIMDownloadCallback() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
                }

                @Override
                public void onSuccess() {
                    // bind captures dataPath once, so the click handler sees this new path only
                    // after the row is bound again.
                    messageInfo.setDataPath(downloadDirectory);
                }
            });
        }
    }

    @Override
    public void bindContent(ItemMessageAudioBinding binding, int position, MessageInfo model) {
        final int color;
        final ItemMessageAudioBinding itemMessageAudioBinding = binding;
        final MessageInfo messageInfo = model;
        final String dataPath = messageInfo.getDataPath();
        // A null or empty path starts a download check on every bind until the path is set.
        if (dataPath == null || dataPath.length() == 0) {
            V2TIMMessage v2TIMMessage = messageInfo.getV2TIMMessage();
            downloadAudio(messageInfo, v2TIMMessage != null ? v2TIMMessage.getSoundElem() : null);
        }
        // Acts as the unread-dot flag: 1 means show it. It is cleared below when the message does
        // not qualify.
        int i = 1;
        if (messageInfo.isSelf()) {
            ViewGroup.MarginLayoutParams tvDurationParams = null;
            ViewGroup.LayoutParams params = itemMessageAudioBinding.tvDuration.getLayoutParams();
            // Margins are changed only when the layout params are ConstraintLayout params. Other
            // params are left untouched.
            if (params instanceof ConstraintLayout.LayoutParams) {
                tvDurationParams = (ConstraintLayout.LayoutParams) params;
            }
            if (tvDurationParams != null) {
                tvDurationParams.setMarginStart(ViewUtils.dpToPx(0));
                tvDurationParams.setMarginEnd(ViewUtils.dpToPx(10));
            }
            // Rotating 180 degrees mirrors the icon so it faces inward on own messages. The other
            // branch resets it to 0 for recycled rows.
            itemMessageAudioBinding.ivAudio.setRotation(180.0f);
            ConstraintSet constraintSet2 = new ConstraintSet();
            constraintSet2.clone(itemMessageAudioBinding.clRoot);
            // In ConstraintSet, 6 is START, 7 is END and 0 is the parent. Own messages chain icon,
            // duration and unread dot leftward from the parent end. Each view's opposite side is
            // cleared so no old constraint pulls it back.
            constraintSet2.connect(R.id.ivAudio, 7, 0, 7);
            constraintSet2.clear(R.id.ivAudio, 6);
            constraintSet2.connect(R.id.tvDuration, 7, R.id.ivAudio, 6);
            constraintSet2.clear(R.id.tvDuration, 6);
            constraintSet2.connect(R.id.tvUnread, 7, R.id.tvDuration, 6);
            constraintSet2.clear(R.id.tvUnread, 6);
            constraintSet2.applyTo(itemMessageAudioBinding.clRoot);
        } else {
            ViewGroup.MarginLayoutParams tvDurationParams2 = null;
            ViewGroup.LayoutParams params2 = itemMessageAudioBinding.tvDuration.getLayoutParams();
            if (params2 instanceof ConstraintLayout.LayoutParams) {
                tvDurationParams2 = (ConstraintLayout.LayoutParams) params2;
            }
            if (tvDurationParams2 != null) {
                tvDurationParams2.setMarginStart(ViewUtils.dpToPx(10));
                tvDurationParams2.setMarginEnd(ViewUtils.dpToPx(0));
            }
            itemMessageAudioBinding.ivAudio.setRotation(0.0f);
            ConstraintSet constraintSet3 = new ConstraintSet();
            constraintSet3.clone(itemMessageAudioBinding.clRoot);
            // Mirror of the own-message chain, anchored at the parent start. Both branches rewrite
            // every constraint, so a recycled row never keeps the other side's layout.
            constraintSet3.connect(R.id.ivAudio, 6, 0, 6);
            constraintSet3.clear(R.id.ivAudio, 7);
            constraintSet3.connect(R.id.tvDuration, 6, R.id.ivAudio, 7);
            constraintSet3.clear(R.id.tvDuration, 7);
            constraintSet3.connect(R.id.tvUnread, 6, R.id.tvDuration, 7);
            constraintSet3.clear(R.id.tvUnread, 7);
            constraintSet3.applyTo(itemMessageAudioBinding.clRoot);
        }
        if (model.isSelf()) {
            color = MessageColors.getSelfTextColor();
        } else {
            color = MessageColors.getOtherTextColor();
        }
        itemMessageAudioBinding.tvDuration.setText(ResourceHelper.getFormattedString(2131951907, model.getDuration()));
        itemMessageAudioBinding.tvDuration.setTextColor(color);
        View tvUnread = itemMessageAudioBinding.tvUnread;
        // The unread dot shows only on received messages still carrying the unread marker
        V2TIMMessage v2TIMMessage;
        // The dot shows only on received messages whose SDK message still carries the unread
        // marker.
        if (model.isSelf() || (v2TIMMessage = model.getV2TIMMessage()) == null
                || v2TIMMessage.getLocalCustomInt() != unreadMarker) {
            i = 0;
        }
        // 0 is VISIBLE and 8 is GONE. GONE removes the dot's space, so the chain closes up.
        tvUnread.setVisibility(i != 0 ? View.VISIBLE : View.GONE);
        // The idle icon is set on every bind. This replaces any animated drawable left from
        // playback on an earlier bind.
        Drawable drawable = ContextCompat.getDrawable(itemMessageAudioBinding.getRoot().getContext(), 2131231832);
        if (drawable != null) {
            DrawableCompat.setTint(drawable, color);
            itemMessageAudioBinding.ivAudio.setImageDrawable(drawable);
        }
        final View root = binding.getRoot();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                int i;
                root.setClickable(false);
                AudioRecordPlayer player = AudioRecordPlayer.INSTANCE;
                // AudioRecordPlayer.INSTANCE is shared by all rows. A tap while anything is
                // playing only stops that playback, even if it belongs to another row.
                if (player.isPlaying()) {
                    player.stopPlaying();
                } else {
                    String str = dataPath;
                    // With no local file yet, the tap shows a toast and plays nothing.
                    if (str == null || str.length() == 0) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                    if (i != 0) {
                        ViewUtils.showToast(root.getContext(), 2131952530);
                    } else {
                        Drawable playingDrawable = ContextCompat.getDrawable(itemMessageAudioBinding.getRoot().getContext(), 2131232050);
                        if (playingDrawable != null) {
                            DrawableCompat.setTint(playingDrawable, color);
                            itemMessageAudioBinding.ivAudio.setImageDrawable(playingDrawable);
                        }
                        Drawable current = itemMessageAudioBinding.ivAudio.getDrawable();
                        // The animation runs only if the playing drawable is an AnimationDrawable.
                        final AnimationDrawable animation = current instanceof AnimationDrawable ? (AnimationDrawable) current : null;
                        if (animation != null) {
                            animation.start();
                        }
                        V2TIMMessage message = messageInfo.getV2TIMMessage();
                        if (message != null) {
                            // The message is marked read and the dot hidden before playback
                            // starts. The next bind then hides the dot too.
                            message.setLocalCustomInt(AudioMessageViewHolder.this.getReadMarkValue());
                        }
                        View tvUnread = itemMessageAudioBinding.tvUnread;
                        tvUnread.setVisibility(View.GONE);
                        player.startPlaying(dataPath, new AudioRecordPlayer.Callback() {
                            @Override
                            public void onFinished(boolean isError) {
                                // The reset is posted to the view so it runs on the UI thread,
                                // whichever thread reports completion. It runs for both normal
                                // finish and error.
                                itemMessageAudioBinding.ivAudio.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (animation != null) {
                                            animation.stop();
                                        }
                                        Drawable idleDrawable = ContextCompat.getDrawable(itemMessageAudioBinding.getRoot().getContext(), 2131231832);
                                        if (idleDrawable != null) {
                                            DrawableCompat.setTint(idleDrawable, color);
                                            itemMessageAudioBinding.ivAudio.setImageDrawable(idleDrawable);
                                        }
                                    }
                                });
                            }
                        });
                    }
                }
                // Clicks are re-enabled after 500 ms on every path, including stop and toast.
                root.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        root.setClickable(true);
                    }
                }, 500);
            }
        });
    }

    protected final int getUnreadMarker() {
        return this.unreadMarker;
    }

    protected final int getReadMarkValue() {
        return this.readMarkValue;
    }
}
