/*
 * Shows one row with the given drawable centred in a frame while the list waits for data. The row
 * takes the RecyclerView's height once the list is laid out, which centres the drawable in the
 * list; before layout the height is 0 and the row wraps its content. Binding starts the drawable
 * if it is Animatable. getLoadingView returns the frame from the latest onCreateViewHolder, or
 * null before the first one.
 */
package com.cysator.duha.base;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A one-row adapter that fills the list with a loading drawable until the real adapter replaces it. */
public class RVLoadingAdapter extends RecyclerView.Adapter<RVLoadingAdapter.LoadingViewHolder> {
    private final Context context;
    private final Drawable drawable;
    private View loadingView;

    public RVLoadingAdapter(Context context, Drawable drawable) {
        this.context = context;
        this.drawable = drawable;
    }

    public View getLoadingView() {
        return loadingView;
    }

    @NonNull
    @Override
    public LoadingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getHeight() > 0
                ? parent.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(context);
        image.setImageDrawable(drawable);
        frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Overwritten on each create, so only the most recent row's frame is kept.
        loadingView = frame;
        return new LoadingViewHolder(frame);
    }

    @Override
    public void onBindViewHolder(@NonNull LoadingViewHolder holder, int position) {
        // Started on bind, so a row that is bound again starts the animation again.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
