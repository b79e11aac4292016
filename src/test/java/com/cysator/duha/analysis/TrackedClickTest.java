/*
 * Logs in, turns on TrackManager's debug output, opens page 6 of NavigationActivity, taps its
 * button and confirms the dialog. It then reads the "EasyTracker" log to check that click_disturb
 * was logged by a provider named "default" and then by one named "context", each with
 * switch_status=yes and vip_status=no. The teardown clears this shared TrackManager state, so
 * later tests start with no debug output and no providers.
 */
package com.cysator.duha.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.cysator.duha.R;
import com.cysator.duha.SignedIn;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import tracking.TrackManager;

/** A tracked click (do-not-disturb on, in Settings) reaches each analytics provider AnalysisSdk registers, with the page's and the app's parameters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackedClickTest {
    @After
    public void tearDown() {
        TrackManager.instance.setDebugEnabled(false);
        TrackManager.instance.getProviders().clear();
    }

    @Test
    public void doNotDisturbClickReachesTheRegisteredProviders() {
        SignedIn.logIn(0);
        TrackManager.instance.setDebugEnabled(true); // the providers write each event to the debug log
        Activity settings = SignedIn.openPage(6, null);
        settings.findViewById(R.id.btn_click).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();

        // Keeps only this event's lines. Each begins with its provider's name before the first
        // colon, and the next check cuts out that name.
        List<String> tracked = ShadowLog.getLogsForTag("EasyTracker").stream()
                .map(log -> log.msg).filter(msg -> msg.contains(": click_disturb")).collect(Collectors.toList());
        // Order matters: exactly two lines, "default" first and "context" second, so a provider
        // logging twice or missing fails here.
        assertEquals(List.of("default", "context"), tracked.stream().map(msg -> msg.substring(0, msg.indexOf(':'))).collect(Collectors.toList()));
        for (String msg : tracked) {
            assertTrue(msg, msg.contains("switch_status=yes") && msg.contains("vip_status=no"));
        }
    }
}
