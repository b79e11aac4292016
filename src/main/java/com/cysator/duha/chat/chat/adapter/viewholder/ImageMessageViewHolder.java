/*
 * Fills the image content layout with a remote video message: it sizes the thumbnail view, loads
 * the thumbnail, shows a play button and passes the video URL to the listener on tap. When the
 * message carries a width and height the view is resized before loading; otherwise it is resized
 * from the loaded image's size through a Fresco controller listener. Messages whose custom content
 * is not a RemoteVideoMsg are skipped.
 */
package com.cysator.duha.chat.chat.adapter.viewholder;

import android.graphics.drawable.Animatable;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.cysator.duha.chat.model.CustomMsgContent;
import com.cysator.duha.chat.model.MessageInfo;
import com.cysator.duha.chat.model.RemoteVideoMsg;
import com.cysator.duha.databinding.ItemMessageImageBinding;

import app.ui.ViewExtensionsKt;
import chat.ChatActionListener;

import java.util.List;

/**
 * Message view holder that shows the thumbnail of a remote video message with a play button.
 */
public final class ImageMessageViewHolder extends ImageViewHolder {

   public ImageMessageViewHolder(List<? extends MessageInfo> listData, ChatActionListener listener) {
      super(listData, listener);
   }

   /**
    * Binds a remote video message to its view holder.
    * Handles thumbnail loading, sizing, and click interactions.
    *
    * @param binding the view binding for the image content
    * @param position position in the message list
    * @param messageInfo the video message data to display
    */
   @Override
   public void bindContent(ItemMessageImageBinding binding, int position, MessageInfo messageInfo) {
       CustomMsgContent customMessage = messageInfo.getCustomMessage();
       RemoteVideoMsg msg = customMessage instanceof RemoteVideoMsg ? (RemoteVideoMsg) customMessage : null;
       // Other custom content types return here without touching the views.
       if (msg == null) {
           return;
       }
       // Both dimensions must be non-zero; if either is zero the size is taken from the decoded
       // image instead.
       if (msg.getWidth() != 0 && msg.getHeight() != 0) {
          ImageView ivImgMsg = binding.ivImgMsg;
          ViewGroup.LayoutParams layoutParams = ivImgMsg.getLayoutParams();
          // The view is resized from the message's own size before loading, so it does not change
          // size when the thumbnail arrives.
          ivImgMsg.setLayoutParams(this.resizeLayoutParams(layoutParams, new Size(msg.getWidth(), msg.getHeight())));
          SimpleDraweeView draweeView = binding.ivImgMsg;
          ViewExtensionsKt.loadImageResized(draweeView, msg.getThumb());
      } else {
         // Size unknown: resize once the thumbnail has been loaded
         binding.ivImgMsg.setController(Fresco.newDraweeControllerBuilder().setTapToRetryEnabled(true)
             .setUri(msg.getThumb()).setControllerListener(new BaseControllerListener<ImageInfo>() {
                 @Override
                 public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {

                         // No image info means nothing to size from, so the view keeps its current
                         // layout params.
                         if (imageInfo == null) {
                             return;
                         }

                         ImageView ivImgMsg = binding.ivImgMsg;
                         ViewGroup.LayoutParams layoutParams = ivImgMsg.getLayoutParams();
                         // The view is resized only after the final image is set, using the
                         // decoded width and height.
                         ivImgMsg.setLayoutParams(resizeLayoutParams(layoutParams, new Size(
                             imageInfo.getWidth(),
                             imageInfo.getHeight()
                         )));

                 }
             }).build());
      }

      View videoPlayBtn = binding.videoPlayBtn;
      // The play button is made visible for every video message that reaches this point.
      videoPlayBtn.setVisibility(View.VISIBLE);
      View ivImgMsg = binding.ivImgMsg;
      ivImgMsg.setOnClickListener(new View.OnClickListener() {
         public final void onClick(final View view) {
            // As with the avatars, the view is disabled and re-enabled after 500 ms so a burst of
            // taps yields one callback.
            view.setClickable(false);
            String videoUrl = msg.getVideoUrl();
            // A null video URL skips the callback, but the delayed re-enable below still runs.
            if (videoUrl != null) {
               ChatActionListener listener = getListener();
               if (listener != null) {
                  listener.onVideoClick(videoUrl);
               }
            }

            view.postDelayed(new Runnable() {
               public final void run() {
                  view.setClickable(true);
               }
            }, 500L);
         }
      });
   }
}
