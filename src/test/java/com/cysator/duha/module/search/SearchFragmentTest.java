/*
 * Runs one search session in a fixed order. A blank query comes first, then a real ID search, then
 * the found row's two actions, and last the Clear and Cancel buttons in the header. The blank
 * query runs before any results exist, so a leftover hit can't make its check pass by mistake.
 */
package com.cysator.duha.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cysator.duha.R;
import com.cysator.duha.SignedIn;
import com.cysator.duha.module.live.ui.LiveChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Search (page 10): an anchor is found by ID, its row calls it and opens its detail; a blank query asks nothing; Clear empties the query and Cancel leaves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchFragmentTest {

    @Test
    public void findsByIdAndIgnoresBlankQuery() {
        SignedIn.logIn(0);
        Activity search = SignedIn.openPage(10, SearchFragment.newInstance().getArguments());
        View root = search.findViewById(android.R.id.content);
        EditText input = search.findViewById(R.id.search_input);

        // A query of only spaces is submitted through IME_ACTION_SEARCH. After a one-second
        // settle, no anchor row may be shown.
        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignedIn.settle(1000);
        assertNull(SignedIn.shown(root, "Lucia"));

        input.setText("20003");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignedIn.waitFor("found", () -> SignedIn.shown(root, "Lucia") != null);
        // The Call button in the found row must start LiveChatActivity for anchor 20003.
        SignedIn.tap(search.findViewById(R.id.lottie_video_call));
        Intent call = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(LiveChatActivity.class.getName() + " 20003", call.getComponent().getClassName() + " " + call.getStringExtra("user_id"));
        ((View) SignedIn.shown(root, "Lucia").getParent()).performClick();
        assertEquals("5 20003", SignedIn.nextPage(search));

        // Clear must empty the input. Cancel must then finish the search activity.
        SignedIn.tap(search.findViewById(R.id.search_delete));
        assertEquals("", input.getText().toString());
        SignedIn.tap(search.findViewById(R.id.search_cancel));
        assertTrue("search still open", search.isFinishing());
    }
}
