/*
 * Sets up the process at launch: attachBaseContext installs MultiDex before any other code runs,
 * and onCreate starts the app's SDKs and managers one after another, but only when the key from
 * KeyProvider equals a decoded expected value. Both memory callbacks drop the Fresco image
 * pipeline's in-memory caches, so they rely on the Fresco.initialize call made in onCreate.
 */
package com.cysator.duha.app;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.opensource.svgaplayer.SVGAParser;
import com.cysator.duha.analysis.AnalysisSdk;
import com.cysator.duha.app.sdks.IMManager;
import com.cysator.duha.module.live.rtm.CallManager;

import app.core.ActivityRegistry;

import codec.StringDecoder;

import app.rtc.VideoCallManager;

import kotlin.jvm.internal.Intrinsics;

import security.KeyProvider;

import app.ads.AdjustTracker;
import app.ads.AnalyticsInitializer;
import app.ads.DownloadManager;
import app.ads.ReferrerFetcher;

import app.session.AppSession;

import startup.AppStartup;

public final class CustomApplication extends Application {
    @Override
    protected void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.attachBaseContext(context);
        // MultiDex has to be installed here, before onCreate, so that classes in secondary dex
        // files can load once onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String key = KeyProvider.getKey();
        // Skip all initialization unless the key matches the expected value
        if (!Intrinsics.areEqual(StringDecoder.decode(new byte[]{}, new byte[]{}), key)) {
            // Returning here leaves every SDK and manager below uninitialised while the
            // Application itself keeps running.
            return;
        }
        AppSession.INSTANCE.initApplication(this);
        Utils.init(this);
        ReferrerFetcher.INSTANCE.fetchInstallReferrer(this);
        AppStartup.init(this);
        Fresco.initialize(this);
        DownloadManager.INSTANCE.init(this);
        IMManager.INSTANCE.init(this);
        AnalyticsInitializer.INSTANCE.initAppCenter(this);
        AdjustTracker.INSTANCE.init(this);
        // This is registered after the SDK setup calls, but onCreate finishes before any activity
        // is created, so ActivityRegistry still receives every activity lifecycle event.
        registerActivityLifecycleCallbacks(ActivityRegistry.INSTANCE);
        AnalysisSdk.INSTANCE.initialize(this);
        SVGAParser.Companion.shareParser().init(this);
        CallManager.INSTANCE.init(this);
        VideoCallManager.INSTANCE.init(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Level 60 is TRIM_MEMORY_MODERATE, so the caches clear at MODERATE and COMPLETE (80) but
        // not at UI_HIDDEN (20), BACKGROUND (40) or the running-low levels.
        if (level >= 60) {
            ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
        }
    }

}
