/*
 * Opens the text editor with a 22-character limit and "Ann" as the current text, then checks the
 * cut-off, the counter and when confirm is enabled. Confirm stays off for unchanged text, blank
 * text and text with five digits in a row. A valid edit returns RESULT_OK with the trimmed text in
 * the "text" extra.
 */
package com.cysator.duha.module.user.info.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.cysator.duha.AppHost;
import com.cysator.duha.R;
import com.cysator.duha.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The text editor (page 2) as the name row opens it: its limit, digit rule and trimming. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextEditFragmentTest {

    @Test
    public void limitDigitsAndTrim() {
        AppHost.begin();
        Activity page = SignedIn.openPage(2, TextEditFragment.Companion.createArgs(R.string.user_info_name, 22, "Ann", null));
        EditText text = page.findViewById(R.id.et_text);
        TextView confirm = page.findViewById(R.id.tv_confirm);
        assertFalse("unchanged text can be confirmed", confirm.isEnabled());

        text.setText("abcdefghijklmnopqrstuvwxyz");
        // The 26 letters are cut to the first 22, and the counter shows the limit reached as
        // 22/22.
        assertEquals("abcdefghijklmnopqrstuv", text.getText().toString());
        assertEquals("22/22", ((TextView) page.findViewById(R.id.tv_limit)).getText().toString());

        text.setText("ann12345");
        assertFalse("five digits in a row can be confirmed", confirm.isEnabled());
        text.setText("   ");
        assertFalse("blank text can be confirmed", confirm.isEnabled());

        // Four digits in a row are accepted where the five in "ann12345" were not, and the result
        // is trimmed to "Ann 1234".
        text.setText(" Ann 1234 ");
        assertTrue(confirm.isEnabled());
        SignedIn.tap(confirm);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        assertEquals("Ann 1234", Shadows.shadowOf(page).getResultIntent().getStringExtra("text"));
    }

    @Test
    public void oneCharacterOverTheLimitIsCutBackAndTheOriginalCannotBeConfirmed() {
        AppHost.begin();
        Activity page = SignedIn.openPage(2, TextEditFragment.Companion.createArgs(R.string.user_info_name, 22, "abcdefghijklmnopqrstuv", null));
        EditText text = page.findViewById(R.id.et_text);
        // The 23 characters are cut back to 22, which equals the original text, so confirm stays
        // off.
        text.setText("abcdefghijklmnopqrstuvw");
        assertEquals("abcdefghijklmnopqrstuv", text.getText().toString());
        assertFalse(((TextView) page.findViewById(R.id.tv_confirm)).isEnabled());
    }
}
