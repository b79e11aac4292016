package com.cysator.duha.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cysator.duha.R;
import com.cysator.duha.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Search (page 10): an anchor is found by ID and opens its detail; a blank query asks nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchFragmentTest {

    @Test
    public void findsByIdAndIgnoresBlankQuery() {
        SignedIn.logIn(0);
        Activity search = SignedIn.openPage(10, SearchFragment.newInstance().getArguments());
        View root = search.findViewById(android.R.id.content);
        EditText input = search.findViewById(R.id.search_input);

        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignedIn.settle(1000);
        assertNull(SignedIn.shown(root, "Lucia"));

        input.setText("20003");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignedIn.waitFor("found", () -> SignedIn.shown(root, "Lucia") != null);
        ((View) SignedIn.shown(root, "Lucia").getParent()).performClick();
        assertEquals("5 20003", SignedIn.nextPage(search));
    }
}
