/*
 * Animator listener for a tip's show animation. It makes the target view VISIBLE when the
 * animation starts, then passes start, cancel and end events on to a wrapped adapter. This lets
 * the caller react to each phase, for example by scheduling the tip's hide.
 */
package com.cysator.duha.module.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class ShowTipListener extends AnimatorListenerAdapter {
    final AnimatorListenerAdapter adapter;
    final View view;

    ShowTipListener(AnimatorListenerAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(@NonNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        super.onAnimationStart(animator);
        // The view must be made visible here because HideTipListener leaves it GONE; otherwise the
        // fade-in would not be seen.
        view.setVisibility(View.VISIBLE);
        adapter.onAnimationStart(animator);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(@NonNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        super.onAnimationCancel(animator);
        adapter.onAnimationCancel(animator);
    }

    /**
     * After a cancel the framework also calls onAnimationEnd, so the wrapped adapter can receive
     * both events for one run.
     */
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(@NonNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        super.onAnimationEnd(animator);
        adapter.onAnimationEnd(animator);
    }
}
