/*
 * Read-only property that yields a TrackModel and also exposes the view it tracks for a given
 * owner.
 */
package tracking2;

import android.view.View;

import com.syritra.event.core.TrackModel;

import kotlin.properties.ReadOnlyProperty;

public interface TrackViewProvider<R> extends ReadOnlyProperty<R, TrackModel> {
   View getTrackView(R thisRef);
}
