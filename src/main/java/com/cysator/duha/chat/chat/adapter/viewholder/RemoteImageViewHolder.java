/*
 * Binds messages whose custom content is a RemoteImageMsg and returns early for any other content,
 * leaving the view as it was. If the message carries a width and height, the view is sized first
 * and then the URL is loaded. If not, a Fresco controller loads the URL and resizes the view once
 * the final image is known. It replaces the parent's binding instead of calling it, so the tap
 * handler is set on the image view and reports the remote URL.
 */
package com.cysator.duha.chat.chat.adapter.viewholder;

import android.graphics.drawable.Animatable;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;

import chat.ChatActionListener;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.cysator.duha.chat.model.CustomMsgContent;
import com.cysator.duha.chat.model.MessageInfo;
import com.cysator.duha.chat.model.RemoteImageMsg;
import com.cysator.duha.databinding.ItemMessageImageBinding;

import app.ui.ViewExtensionsKt;

import java.util.List;

public final class RemoteImageViewHolder extends ImageViewHolder {

    public RemoteImageViewHolder(List<? extends MessageInfo> listData, ChatActionListener listener) {
        super(listData, listener);
    }

    @Override
    public void bindContent(ItemMessageImageBinding binding, int position, MessageInfo model) {
        CustomMsgContent customMessage = model.getCustomMessage();
        RemoteImageMsg msg = customMessage instanceof RemoteImageMsg ? (RemoteImageMsg) customMessage : null;
        if(msg == null) {
            return;
        }
        // Both sides must be nonzero to size up front; if either is zero, sizing waits for the
        // decoded image.
        if(msg.getWidth() == 0 || msg.getHeight() == 0) {
            // Size unknown: resize once the image has been loaded
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setTapToRetryEnabled(true)
                    .setUri(msg.getImageUrl())
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {

                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            // Without image info there are no dimensions, so the view keeps its
                            // current layout params.
                            if(imageInfo == null) {
                                return;
                            }
                            // Uses the decoded image's real pixel size with the inherited fitting
                            // rule, so the result matches the known-size branch.
                            binding.ivImgMsg.setLayoutParams(resizeLayoutParams(binding.ivImgMsg.getLayoutParams(), new Size(imageInfo.getWidth(), imageInfo.getHeight())));
                        }
                    }).build();
            binding.ivImgMsg.setController(controller);
        } else {
            // The layout is set before loading, so the cell doesn't jump in size when the image
            // arrives.
            binding.ivImgMsg.setLayoutParams(resizeLayoutParams(binding.ivImgMsg.getLayoutParams(), new Size(msg.getWidth(), msg.getHeight())));
            SimpleDraweeView ivImgMsg = binding.ivImgMsg;
            ViewExtensionsKt.loadImageResized(ivImgMsg, msg.getImageUrl());
        }
        ImageView ivImgMsg = binding.ivImgMsg;
        ivImgMsg.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View it) {
                // Block repeated taps for a short while
                ivImgMsg.setClickable(false);
                ChatActionListener listener = getListener();
                if (listener != null) {
                    listener.onImageClick(model.isSelf(), msg.getImageUrl());
                }
                ivImgMsg.postDelayed(new Runnable() {

                    public final void run() {
                        ivImgMsg.setClickable(true);
                    }
                }, 500);
            }
        });
    }
}
