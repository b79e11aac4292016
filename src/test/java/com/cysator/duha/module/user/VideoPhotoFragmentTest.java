/*
 * Opens the media viewer with three items (two images and a video) and a start index of 1, then
 * reads its counter once the page has settled.
 */
package com.cysator.duha.module.user;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.cysator.duha.R;
import com.cysator.duha.SignedIn;
import com.cysator.duha.data.model.anchor.MediaInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Media viewer (page 14) opened at a chosen item: its pages and the "n/total" counter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPhotoFragmentTest {

    @Test
    public void opensAtTheChosenItemWithCounter() {
        SignedIn.logIn(0);
        Activity viewer = SignedIn.openPage(14, VideoPhotoFragment.Companion.buildArguments(1, null, Arrays.asList(
                MediaInfo.createImage("http://127.0.0.1/a.jpg"), MediaInfo.createImage("http://127.0.0.1/b.jpg"), MediaInfo.createVideo("http://127.0.0.1/c.mp4"))));
        SignedIn.settle(1000);
        // The start index is counted from 0, so index 1 of three items is shown as "2/3".
        assertEquals("2/3", ((TextView) viewer.findViewById(R.id.tv_desc)).getText().toString());
    }
}
