/*
 * Robolectric tests of the edit-profile page against the test server. Name, birthday, gender and
 * avatar are each changed through the page's UI, then read back both from the profile API and from
 * a freshly opened page. openEdit waits for the name field to fill, which marks the profile as
 * loaded. The text editor, gallery, camera and cropper are not opened as separate screens: the
 * test takes the intent the page started for a result, builds or fakes the answer, and returns it
 * with receiveResult.
 */
package com.cysator.duha.module.user.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.cysator.duha.R;
import com.cysator.duha.SignedIn;
import com.cysator.duha.data.api.ApiProvider;
import com.cysator.duha.data.model.user.LoginUser;
import com.cysator.duha.module.home.NavigationActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        // Reads the profile straight from the API with a blocking call, so assertions see what the
        // server stored, not what the page shows.
        return ApiProvider.INSTANCE.getIAccountApi().getProfile(null).blockingFirst().getData();
    }

    private static Activity openEdit() {
        Activity edit = SignedIn.openPage(1, UserInfoEditFragment.Companion.createArguments());
        TextView name = edit.findViewById(R.id.tv_name_desc);
        // An empty name means the profile has not loaded yet, and every test acts only after it
        // has.
        SignedIn.waitFor("profile loaded", () -> name.getText().length() > 0);
        return edit;
    }

    @Test
    public void nameIsSavedAndShownAfterReload() {
        Activity edit = openEdit();
        edit.findViewById(R.id.cl_name).performClick();
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(edit).getNextStartedActivityForResult();
        // The name row asks for the text editor through a NavigationActivity intent; building an
        // activity from that same intent runs the editor page for real.
        Activity textEdit = Robolectric.buildActivity(NavigationActivity.class, asked.intent).setup().get();
        ((EditText) textEdit.findViewById(R.id.et_text)).setText("  Maria  ");
        // The padded "  Maria  " is confirmed; the server check below expects it trimmed to
        // "Maria".
        SignedIn.tap(textEdit.findViewById(R.id.tv_confirm));
        Intent result = Shadows.shadowOf(textEdit).getResultIntent();
        // The editor's result intent is handed back as the answer to the request the edit page
        // made.
        Shadows.shadowOf(edit).receiveResult(asked.intent, Activity.RESULT_OK, result);
        SignedIn.waitFor("name on the server", () -> "Maria".equals(onServer().getUserName()));

        // A fresh page showing "Maria" proves the name came back from the server, not from the old
        // page's state.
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
        // A date one year ahead is passed to the picker's listener directly. The row must stay
        // empty and the server must hold no birthday.
        picker.getOnDateSetListenerCallback().onDateSet(null, next.get(Calendar.YEAR), 0, 1);
        assertEquals("", ((TextView) edit.findViewById(R.id.tv_birthday_desc)).getText().toString());
        assertNull(onServer().getBirthday());

        edit.findViewById(R.id.cl_birthday).performClick();
        picker = Shadows.shadowOf((android.app.DatePickerDialog) ShadowDialog.getLatestDialog());
        // DatePicker months start at 0, so month 4 is May and the stored date must be 1999-05-20.
        picker.getOnDateSetListenerCallback().onDateSet(null, 1999, 4, 20);
        // The English locale keeps the formatted date the same whatever the default locale is.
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
        // Choosing female is stored on the server as gender 2.
        SignedIn.waitFor("gender on the server", () -> onServer().getGender() == 2);

        Activity again = openEdit();
        // Once a gender is set, the reloaded page disables the gender row and shows the chosen
        // value.
        assertFalse("gender can still be changed", again.findViewById(R.id.cl_gender).isEnabled());
        assertEquals(again.getString(R.string.common_female), ((TextView) again.findViewById(R.id.tv_gender_input)).getText().toString());
    }

    @Test
    public void avatarFromAlbumIsCroppedUploadedAndShownAfterReload() throws Exception {
        Activity edit = openEdit();
        // Grants storage read access and registers a gallery activity for ACTION_PICK on content
        // URIs, so the page's pick intent resolves in Robolectric's package manager.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ComponentName gallery = new ComponentName("com.android.gallery3d", "com.android.gallery3d.Pick");
        IntentFilter picks = new IntentFilter(Intent.ACTION_PICK);
        picks.addCategory(Intent.CATEGORY_DEFAULT);
        picks.addDataScheme("content");
        Shadows.shadowOf(edit.getPackageManager()).addActivityIfNotPresent(gallery);
        Shadows.shadowOf(edit.getPackageManager()).addIntentFilterForActivity(gallery, picks);
        File photo = new File(edit.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 80×60 PNG; the square crop of it is expected to be 60×60, the shorter side.
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        edit.findViewById(R.id.ll_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_album).performClick();
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(edit).getNextStartedActivityForResult();
        // The picked photo is returned as a file URI in the result's data.
        Shadows.shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        cropUploadAndSeeShown(edit, 60);
    }

    @Test
    public void avatarFromCameraIsCroppedUploadedAndShownAfterReload() throws Exception {
        Activity edit = openEdit();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Capture");
        Shadows.shadowOf(edit.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter captures = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        captures.addCategory(Intent.CATEGORY_DEFAULT);
        Shadows.shadowOf(edit.getPackageManager()).addIntentFilterForActivity(camera, captures);

        edit.findViewById(R.id.ll_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_camera).performClick();
        ShadowActivity.IntentForResult capture = Shadows.shadowOf(edit).getNextStartedActivityForResult();
        // The capture request carries the output URI. The test writes a 50×70 JPEG there itself,
        // then returns a null data intent.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = edit.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(50, 70, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Shadows.shadowOf(edit).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // 50 is the shorter side of 50×70, so the crop should be 50×50.
        cropUploadAndSeeShown(edit, 50);
    }

    private static void cropUploadAndSeeShown(Activity edit, int side) throws Exception {
        ShadowActivity.IntentForResult crop = Shadows.shadowOf(edit).getNextStartedActivityForResult();
        // The cropper is built from the crop request and runs for real; its result code and intent
        // are passed back to the edit page.
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        Shadows.shadowOf(edit).receiveResult(crop.intent, Shadows.shadowOf(cropper).getResultCode(), Shadows.shadowOf(cropper).getResultIntent());
        // The upload finishes asynchronously, and the avatar URL on the server becomes non-empty
        // once the image is stored.
        SignedIn.waitFor("avatar on the server", () -> !onServer().getAvatar().isEmpty());

        String url = onServer().getAvatar();
        // Downloads the stored image from its URL to check that both sides equal the expected
        // crop.
        try (InputStream stored = new URL(url).openStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(stored);
            assertEquals("the square crop was uploaded", side, uploaded.getWidth());
            assertEquals(side, uploaded.getHeight());
        }
        // The text of the reloaded page's image controller is expected to mention the URL; that
        // text also serves as the failure message.
        String shown = String.valueOf(((SimpleDraweeView) openEdit().findViewById(R.id.iv_avatar)).getController());
        assertTrue(shown, shown.contains(url));
    }
}
