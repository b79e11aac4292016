// Stand-in for the AiHelp customer-support SDK, written for this project: it holds the user the app sets it up with
// and opens its support screen (SupportActivity) on the conversation or the FAQ for that user; no agent is reached.
package net.aihelp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class HelpDesk {
    public static final String CONVERSATION = "conversation";
    public static final String FAQ = "faq";

    private static Context context;
    private static String userId;
    private static String userName;

    private HelpDesk() {
    }

    public static synchronized void setUp(Context context, String userId, String userName) {
        HelpDesk.context = context.getApplicationContext();
        HelpDesk.userId = userId;
        HelpDesk.userName = userName;
    }

    public static synchronized void clearUser() {
        userId = null;
        userName = null;
    }

    /** Opens the support screen on a section (CONVERSATION or FAQ), from the given context or else the one set up. */
    public static synchronized void open(Context from, String section) {
        Context start = from != null ? from : context;
        Intent intent = new Intent(start, SupportActivity.class)
                .putExtra(SupportActivity.EXTRA_SECTION, section)
                .putExtra(SupportActivity.EXTRA_USER_ID, userId)
                .putExtra(SupportActivity.EXTRA_USER_NAME, userName);
        if (!(start instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        start.startActivity(intent);
    }
}
