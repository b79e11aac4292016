// Stand-in for the AiHelp customer-support SDK, written for this project: its support screen, a plain page naming the
// section it was opened on (conversation or FAQ) and the user it was opened for.
package net.aihelp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class SupportActivity extends Activity {
    static final String EXTRA_SECTION = "aihelp_section";
    static final String EXTRA_USER_ID = "aihelp_user_id";
    static final String EXTRA_USER_NAME = "aihelp_user_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        String userId = in.getStringExtra(EXTRA_USER_ID);
        String section = HelpDesk.FAQ.equals(in.getStringExtra(EXTRA_SECTION)) ? "FAQ" : "Conversation";
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        text.setText(section + "\n" + (userId == null ? "No user" : "User " + userId + " (" + in.getStringExtra(EXTRA_USER_NAME) + ")"));
        setContentView(text);
    }
}
