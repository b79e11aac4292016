/*
 * Animator listener that sets the given view to GONE when its animation ends. The framework calls
 * onAnimationEnd after a cancel too, so a faded-out tip stops taking layout space either way.
 */
package com.cysator.duha.module.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class HideTipListener extends AnimatorListenerAdapter {
    final View view;

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(@NonNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        super.onAnimationEnd(animator);
        view.setVisibility(View.GONE);
    }

    HideTipListener(View view) {
        this.view = view;
    }
}
