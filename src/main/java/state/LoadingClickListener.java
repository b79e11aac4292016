package state;

import android.view.View;

/** Receives the retry and empty clicks of a loading view. */
public interface LoadingClickListener {
    void onRetryClick(View v);

    void onEmptyClick(View emptyView);
}
