package state;

import android.view.View;

/** A view that shows the empty state and its click. */
public interface EmptyStateView {
    void onEmptyClick(View emptyView);
}
