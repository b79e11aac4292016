/*
 * Clips this layout and its children to a rectangle with 8 dp rounded corners.
 */
package com.cysator.duha.widgets;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

// FrameLayout whose content is clipped to rounded corners (the small video windows of calls).
public class RoundFrameLayout extends FrameLayout {

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is converted to pixels once, when the view is built; at density 3 it is 24
        // px.
        final float radius = 8f * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Uses the view's current size each time the outline is asked for, so resizing
                // keeps the corners right.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // The outline sets the shape; this call makes drawing actually clip to it.
        setClipToOutline(true);
    }
}
