package state;

import android.view.View;

/** A view that shows the error state and its retry click. */
public interface ErrorStateView {
    void onRetryClick(View v);
}
