package com.cysator.duha.module.user.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cysator.duha.R;
import com.cysator.duha.SignedIn;
import com.cysator.duha.data.api.ApiProvider;
import com.cysator.duha.data.model.user.LoginUser;
import com.cysator.duha.module.home.NavigationActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowDialog;

/** Edit profile (page 1): each change reaches the server and shows again when the page is opened anew. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserInfoEditFragmentTest {

    @Before
    public void logIn() {
        SignedIn.logIn(0);
    }

    private static LoginUser onServer() {
        return ApiProvider.INSTANCE.getIAccountApi().getProfile(null).blockingFirst().getData();
    }

    private static Activity openEdit() {
        Activity edit = SignedIn.openPage(1, UserInfoEditFragment.Companion.createArguments());
        TextView name = edit.findViewById(R.id.tv_name_desc);
        SignedIn.waitFor("profile loaded", () -> name.getText().length() > 0);
        return edit;
    }

    @Test
    public void nameIsSavedAndShownAfterReload() {
        Activity edit = openEdit();
        edit.findViewById(R.id.cl_name).performClick();
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(edit).getNextStartedActivityForResult();
        Activity textEdit = Robolectric.buildActivity(NavigationActivity.class, asked.intent).setup().get();
        ((EditText) textEdit.findViewById(R.id.et_text)).setText("  Maria  ");
        textEdit.findViewById(R.id.tv_confirm).performClick();
        Intent result = Shadows.shadowOf(textEdit).getResultIntent();
        Shadows.shadowOf(edit).receiveResult(asked.intent, Activity.RESULT_OK, result);
        SignedIn.waitFor("name on the server", () -> "Maria".equals(onServer().getUserName()));

        TextView shown = openEdit().findViewById(R.id.tv_name_desc);
        assertEquals("Maria", shown.getText().toString());
    }

    @Test
    public void birthdayInTheFutureIsNotSaved() {
        Activity edit = openEdit();
        edit.findViewById(R.id.cl_birthday).performClick();
        Calendar next = Calendar.getInstance();
        next.add(Calendar.YEAR, 1);
        ShadowDatePickerDialog picker = Shadows.shadowOf((android.app.DatePickerDialog) ShadowDialog.getLatestDialog());
        picker.getOnDateSetListenerCallback().onDateSet(null, next.get(Calendar.YEAR), 0, 1);
        assertEquals("", ((TextView) edit.findViewById(R.id.tv_birthday_desc)).getText().toString());
        assertNull(onServer().getBirthday());

        edit.findViewById(R.id.cl_birthday).performClick();
        picker = Shadows.shadowOf((android.app.DatePickerDialog) ShadowDialog.getLatestDialog());
        picker.getOnDateSetListenerCallback().onDateSet(null, 1999, 4, 20);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SignedIn.waitFor("birthday on the server", () -> onServer().getBirthday() != null);
        assertEquals("1999-05-20", day.format(onServer().getBirthday()));
        assertEquals("1999-05-20", ((TextView) openEdit().findViewById(R.id.tv_birthday_desc)).getText().toString());
    }

    @Test
    public void genderIsSettableOnce() {
        Activity edit = openEdit();
        edit.findViewById(R.id.cl_gender).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_female).performClick();
        SignedIn.waitFor("gender on the server", () -> onServer().getGender() == 2);

        Activity again = openEdit();
        assertFalse("gender can still be changed", again.findViewById(R.id.cl_gender).isEnabled());
        assertEquals(again.getString(R.string.common_female), ((TextView) again.findViewById(R.id.tv_gender_input)).getText().toString());
    }
}
