/*
 * Shows an image message: it takes the message's data path, loads it from the web or from a local
 * file into the drawee view, sizes the view to the image's aspect ratio and passes taps to the
 * chat action listener. resizeLayoutParams fits a width and height into a square of maxSize
 * pixels, and subclasses reuse it.
 */
package com.cysator.duha.chat.chat.adapter.viewholder;

import android.net.Uri;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import chat.ChatActionListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cysator.duha.R;
import com.cysator.duha.chat.model.MessageInfo;
import com.cysator.duha.databinding.ItemMessageImageBinding;

import app.ui.ViewExtensionsKt;

import java.io.File;
import java.util.List;

import app.common.ViewUtils;

public class ImageViewHolder extends BaseMessageViewHolder<ItemMessageImageBinding> {
    /**
     * Longest side in pixels that an image view may take, converted once from 200 dp when the
     * holder is created.
     */
    private final int maxSize = ViewUtils.dpToPx(200);

    public ImageViewHolder(List<? extends MessageInfo> listData, ChatActionListener listener) {
        super(listData, listener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_message_image;
    }

    @Override
    public boolean isBubbleEnabled() {
        return false;
    }

    @Override
    public void bindContent(ItemMessageImageBinding binding, int position, MessageInfo model) {
        String dataPath = model.getDataPath();
        // Any path starting with "http", which includes "https", is treated as remote and used
        // as-is.
        boolean imageDataItem = dataPath != null && dataPath.startsWith("http");
        String dataPath1 = model.getDataPath();
        // Local paths are turned into file Uris
        final Object imageDataUrl = !imageDataItem
                ? (dataPath1 != null ? Uri.fromFile(new File(dataPath1)) : null)
                : dataPath1;
        SimpleDraweeView ivImgMsg = binding.ivImgMsg;
        // For a local file the Uri's string form, a "file:" URI, is what gets loaded.
        ViewExtensionsKt.loadImageResized(ivImgMsg, String.valueOf(imageDataUrl));
        ImageView ivImgMsg1 = binding.ivImgMsg;
        // Sizes the view from the dimensions stored on the message, so the cell has its final size
        // before the image arrives.
        ivImgMsg1.setLayoutParams(resizeLayoutParams(ivImgMsg1.getLayoutParams(), model.getImgSize()));
        View root = binding.getRoot();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Block repeated taps for a short while
                root.setClickable(false);
                ChatActionListener listener = getListener();
                if (listener != null) {
                    listener.onImageClick(model.isSelf(), String.valueOf(imageDataUrl));
                }
                // Taps are turned back on 500 ms later, so a quick double tap opens the image only
                // once.
                root.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        root.setClickable(true);
                    }
                }, 500);
            }
        });
    }

    protected final ViewGroup.LayoutParams resizeLayoutParams(ViewGroup.LayoutParams params, Size size) {
        if (size == null)
            return params;

        int newWidth;
        int newHeight;
        // With a zero side the ratio can't be computed and the division below would fail, so the
        // params are returned unchanged.
        if (size.getWidth() == 0 || size.getHeight() == 0) {
            return params;
        } else if (size.getWidth() > size.getHeight()) {
            newWidth = maxSize;
            // Multiplies before dividing so integer division loses little; with maxSize 600 a
            // 400x300 image gives 600 by 600*300/400 = 450.
            newHeight = maxSize * size.getHeight() / size.getWidth();
        } else {
            newWidth = maxSize * size.getWidth() / size.getHeight();
            newHeight = maxSize;
        }

        params.width = newWidth;
        params.height = newHeight;
        return params;
    }
}
