package interpolator;

import android.view.animation.Interpolator;

// Cubic ease-out: fast start, slow finish.
public class EaseOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        float t = 1f - input;
        return 1f - t * t * t;
    }
}
