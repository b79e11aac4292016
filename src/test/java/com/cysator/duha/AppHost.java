package com.cysator.duha;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.blankj.utilcode.util.Utils;
import com.cysator.duha.analysis.AnalysisSdk;
import com.cysator.duha.app.sdks.IMManager;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.opensource.svgaplayer.SVGAParser;
import com.cysator.duha.module.live.rtm.CallManager;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.ads.AdjustTracker;
import app.ads.AnalyticsInitializer;
import app.ads.DownloadManager;
import app.ads.ReferrerFetcher;
import app.core.ActivityRegistry;
import app.rtc.VideoCallManager;
import app.session.AppSession;
import startup.AppStartup;

/**
 * What runs and tests start from: the manifest's content providers created as the host creates them
 * (blankj's UtilsFileProvider initialises Utils), and, since the key check stays in force, the steps
 * of CustomApplication.onCreate behind it, and FileDownloader's service bound.
 */
public final class AppHost {
    /** The IM stand-in and FileDownloader keep their state for the life of the JVM, so the downloads, IM and RTC managers start once. */
    private static boolean managersStarted;
    private static FileDownloadService downloadService;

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
        // CustomApplication.onCreate's steps after its key check, in its order; the downloads, IM and RTC managers once per JVM.
        AppSession.INSTANCE.initApplication(app);
        Utils.init(app);
        ReferrerFetcher.INSTANCE.fetchInstallReferrer(app);
        AppStartup.init(app);
        Fresco.initialize(app);
        if (!managersStarted) {
            DownloadManager.INSTANCE.init(app);
            IMManager.INSTANCE.init(app);
        }
        AnalyticsInitializer.INSTANCE.initAppCenter(app);
        AdjustTracker.INSTANCE.init(app);
        app.unregisterActivityLifecycleCallbacks(ActivityRegistry.INSTANCE);
        app.registerActivityLifecycleCallbacks(ActivityRegistry.INSTANCE);
        AnalysisSdk.INSTANCE.initialize(app);
        SVGAParser.Companion.shareParser().init(app);
        CallManager.INSTANCE.init(app);
        if (!managersStarted) {
            managersStarted = true;
            VideoCallManager.INSTANCE.init(app);
            downloadService = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        }
        // FileDownloader's service, bound as the system binds it for the app's downloads (each test's app anew).
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloadService.onBind(new Intent()));
        return app;
    }
}
