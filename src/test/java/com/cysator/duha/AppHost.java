package com.cysator.duha;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.session.AppSession;

/**
 * What runs and tests start from: the manifest's content providers created as the host creates them
 * (blankj's UtilsFileProvider initialises Utils), and, since the key check stays in force, the steps
 * of CustomApplication.onCreate behind it that the screens need (AppSession's context, Fresco).
 */
public final class AppHost {
    private AppHost() {
    }

    public static Application begin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
            @SuppressWarnings("unchecked")
            Class<android.content.ContentProvider> type = (Class<android.content.ContentProvider>) Class.forName(info.name);
            Robolectric.buildContentProvider(type).create(info);
        }
        AppSession.INSTANCE.initApplication(app);
        com.facebook.drawee.backends.pipeline.Fresco.initialize(app);
        return app;
    }
}
