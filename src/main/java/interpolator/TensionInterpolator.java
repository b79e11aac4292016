package interpolator;

import android.view.animation.OvershootInterpolator;

// Overshoots the end value by an amount set by the tension, then settles.
public class TensionInterpolator extends OvershootInterpolator {
    public TensionInterpolator(float tension) {
        super(tension);
    }
}
