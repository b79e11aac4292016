/*
 * Base class for one analytics back end: addProvider calls initialize, and events reach track only
 * while isEnabled returns true.
 */
package tracking;

import androidx.annotation.UiThread;

import com.syritra.event.core.TrackParams;

public abstract class TrackProvider {
    public abstract String getName();

    @UiThread
    public abstract void initialize();

    public abstract boolean isEnabled();

    public abstract void track(String eventName, TrackParams params);
}
