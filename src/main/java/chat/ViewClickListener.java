/*
 * Wraps View.OnClickListener so that implementers handle onViewClick, which the default onClick
 * calls only for a non-null view and only when ViewUtils.isNotRapidClick() returns true.
 */
package chat;

import android.view.View;

import app.common.ViewUtils;

public interface ViewClickListener extends View.OnClickListener {
    @Override
    default void onClick(View v) { Defaults.onViewClick(this, v); }
    void onViewClick(View view);

    final class Defaults {

        public static void onViewClick(ViewClickListener $this, View view) {
             if (ViewUtils.isNotRapidClick() && view != null) {
                $this.onViewClick(view);
            }
        }
    }
}
