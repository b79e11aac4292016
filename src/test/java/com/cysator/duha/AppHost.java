package com.cysator.duha;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.cysator.duha.app.sdks.IMManager;
import com.cysator.duha.module.live.rtm.CallManager;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.rtc.VideoCallManager;
import app.session.AppSession;

/**
 * What runs and tests start from: the manifest's content providers created as the host creates them
 * (blankj's UtilsFileProvider initialises Utils), and, since the key check stays in force, the steps
 * of CustomApplication.onCreate behind it that the screens need (AppSession, Fresco, the IM and call managers).
 */
public final class AppHost {
    /** The IM stand-in keeps the listeners of every init for the life of the JVM, so the IM and RTC managers start once. */
    private static boolean managersStarted;

    private AppHost() {
    }

    public static Application begin() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
                @SuppressWarnings("unchecked")
                Class<android.content.ContentProvider> type = (Class<android.content.ContentProvider>) Class.forName(info.name);
                Robolectric.buildContentProvider(type).create(info);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        AppSession.INSTANCE.initApplication(app);
        Fresco.initialize(app);
        CallManager.INSTANCE.init(app);
        if (!managersStarted) {
            managersStarted = true;
            IMManager.INSTANCE.init(app);
            VideoCallManager.INSTANCE.init(app);
        }
        return app;
    }
}
