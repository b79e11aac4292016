/*
 * Acts as a list footer with three states, all built in code: spinning, showing a failure text, or
 * empty. The constructor stacks a centred spinner and a centred text view in a full-width frame
 * and starts in the spinning state. reset, finish and fail only toggle which child is visible.
 */
package com.cysator.duha.base.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import loadmore.LoadMoreHandler;

/** Footer of a LoadMoreRecycleView: a spinner while loading, the failure message after a failed load, nothing at the end. */
public class LoadMoreDefaultFooterView extends FrameLayout implements LoadMoreHandler {
    private final ProgressBar progressBar;
    private final TextView messageView;

    public LoadMoreDefaultFooterView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Starts in the loading state, so a freshly attached footer shows the spinner.
        reset(null);
    }

    @Override
    public void reset(Object data) {
        progressBar.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
    }

    @Override
    public void finish(Object data, boolean hasMore) {
        // With more pages the spinner stays visible, ready for the next load. Without more, both
        // children are gone and the footer collapses to nothing.
        progressBar.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        messageView.setVisibility(View.GONE);
    }

    @Override
    public void fail(Object data, int code, String msg) {
        progressBar.setVisibility(View.GONE);
        messageView.setText(msg);
        // A null or empty message hides the text as well, so a failure with no text leaves the
        // footer empty.
        messageView.setVisibility(msg == null || msg.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
