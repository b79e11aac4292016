/*
 * Holds the two text colors the chat rows use, chosen by whether a message was sent by the current
 * user.
 */
package chat.official;

import app.ui.ResourceHelper;
import com.cysator.duha.R;

public final class MessageColors {
    /**
     * Both colors are resolved once, when the class first loads.
     */
    private static final int selfTextColor = ResourceHelper.getColor(R.color.white);
    private static final int otherTextColor = ResourceHelper.getColor(2131099776);

    public static final int getSelfTextColor() {
        return selfTextColor;
    }

    public static final int getOtherTextColor() {
        return otherTextColor;
    }
}
