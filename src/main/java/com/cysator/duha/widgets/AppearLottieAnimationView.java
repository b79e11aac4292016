package com.cysator.duha.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

// Lottie view that is shown while its animation plays and hidden when the animation is cancelled.
public class AppearLottieAnimationView extends LottieAnimationView {

    public AppearLottieAnimationView(Context context) {
        super(context);
    }

    public AppearLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void playAnimation() {
        setVisibility(View.VISIBLE);
        super.playAnimation();
    }

    @Override
    public void cancelAnimation() {
        super.cancelAnimation();
        setVisibility(View.INVISIBLE);
    }
}
