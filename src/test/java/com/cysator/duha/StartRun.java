package com.cysator.duha;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import app.core.AnchorConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: runs the program as its host would, under Robolectric. The manifest's
 * Application is created (its key check stops onCreate early, as on any unlicensed install; AppHost
 * gives the start what lies behind it), then SplashActivity is launched and each Activity it starts is
 * followed; on the login screen the run logs in with an ID+password account of the server stand-in, and on MainActivity it
 * taps each BottomBar tab in turn. A presence broker (app.core.MqttBroker, "duha.mqtt.url") runs for the app's MqttClientService and the stand-in's anchor states; on MainActivity the run waits until the app has subscribed. Each screen reached is printed and saved as target/screens/N-Name.png (tabs: N-MainActivity-TAB.png). Run with: mvn test -Dtest=StartRun
 */
public class StartRun {
    private static final String APPLICATION = "com.cysator.duha.app.CustomApplication";

    @Test
    public void start() throws Exception {
        // Robolectric creates the manifest's Application before any test method runs, so its class is checked first.
        if (Screens.loadOrReport(APPLICATION) != null) {
            System.out.println("START server stand-in at " + TestServer.start().url());
            org.junit.runner.Result result = new org.junit.runner.JUnitCore().run(Screens.class);
            result.getFailures().forEach(f -> System.out.println("START failed: " + f.getTrace()));
            org.junit.Assert.assertTrue(result.wasSuccessful());
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screens {
        private static final String SPLASH = "com.cysator.duha.module.home.SplashActivity";
        private static final String LOGIN = "com.cysator.duha.module.user.account.LoginActivity";
        private static final String MAIN = "com.cysator.duha.module.home.MainActivity";
        private static final String PASSWORD = "start-1234";
        private static final int MAX_SCREENS = 8;

        @Test
        public void run() throws Exception {
            Application app = AppHost.begin();
            System.out.println("START application " + app.getClass().getName());
            app.core.MqttBroker broker = new app.core.MqttBroker().start();
            System.out.println("START presence broker at " + broker.url());
            String userId = TestServer.seedAccount(PASSWORD, 0);
            Class<?> splash = loadOrReport(SPLASH);
            if (splash == null) {
                return;
            }
            Intent next = new Intent(app, splash).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            for (int screen = 1; next != null && screen <= MAX_SCREENS; screen++) {
                Class<?> type = loadOrReport(next.getComponent().getClassName());
                if (type == null) {
                    return;
                }
                com.cysator.duha.app.service.MqttClientService presence = type.getName().equals(MAIN) ? presenceService(app) : null;
                @SuppressWarnings("unchecked")
                Activity activity = Robolectric.buildActivity((Class<Activity>) type, next).setup().get();
                ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
                if (presence != null) {
                    // the service's onBind (it connects to the broker) once MainActivity has bound it, as Android runs it on that bind
                    presence.onBind(new Intent(app, presence.getClass()));
                    System.out.println("START presence service bound: " + (AnchorConnection.getService() == presence));
                    // the service's connected callback comes through the main looper, which runs until the app has subscribed
                    SignedIn.waitFor("presence subscription", () -> broker.subscriptions() > 0);
                    System.out.println("START presence subscriptions on the broker: " + broker.subscriptions());
                }
                System.out.println("START screen " + screen + ": " + type.getName());
                save(activity, screen + "-" + type.getSimpleName());
                if (type.getName().equals(LOGIN)) {
                    accountLogin(activity, userId);
                }
                if (type.getName().equals(MAIN)) {
                    tabs(activity, screen);
                }
                next = Shadows.shadowOf(activity).getNextStartedActivity();
            }
            broker.stop();
            System.out.println("START stops: no further Activity was started");
        }

        /** The MqttClientService Android creates when MainActivity binds it, and the binder that bind hands over. */
        private static com.cysator.duha.app.service.MqttClientService presenceService(Application app) {
            com.cysator.duha.app.service.MqttClientService service = Robolectric.buildService(com.cysator.duha.app.service.MqttClientService.class).create().get();
            Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, service.getClass()), new binder.LocalBinder(service));
            return service;
        }

        /** The user's step on the login screen: "User ID" opens the account dialog, which is filled in and sent. */
        private static void accountLogin(Activity login, String userId) {
            login.findViewById(R.id.ll_user_id).performClick();
            ShadowLooper.idleMainLooper();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_id)).setText(userId);
            ((EditText) dialog.findViewById(R.id.et_pw)).setText(PASSWORD);
            dialog.findViewById(R.id.view_login).performClick();
            System.out.println("START account login as " + userId);
            for (int i = 0; i < 300 && Shadows.shadowOf(login).peekNextStartedActivity() == null; i++) {
                ShadowLooper.idleMainLooper();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }

        /** The user's taps on each tab of Main's BottomBar in turn, each tab saved as N-MainActivity-KEY.png. */
        private static void tabs(Activity main, int screen) throws Exception {
            // frames at their vsync times: Robolectric's default moves the clock at each vsync, and an idle over the on-cam cards' animations would not end
            org.robolectric.shadows.ShadowChoreographer.setPaused(true);
            com.cysator.duha.module.home.view.BottomBar bar = main.findViewById(R.id.home_bar);
            for (int i = 0; i < bar.getChildCount(); i++) {
                bar.getChildAt(i).performClick();
                ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
                System.out.println("START tab " + bar.getCurrentKey());
                save(main, screen + "-" + main.getClass().getSimpleName() + "-" + bar.getCurrentKey());
            }
        }

        /** Loads a class of the build, or says which first-commit file is not yet in the build and returns null. */
        private static Class<?> loadOrReport(String name) throws Exception {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                String path = name.replace('.', '/');
                List<String> excluded = Files.readAllLines(Paths.get("build-excluded.txt"));
                String file = excluded.stream().filter(l -> l.startsWith("src/main/java/" + path + ".")).findFirst().orElse(path);
                System.out.println("START stops: " + name + " is not in the build yet (" + file + " is listed in build-excluded.txt)");
                return null;
            }
        }

        private static void save(Activity activity, String name) throws Exception {
            View root = activity.getWindow().getDecorView();
            int width = root.getWidth() > 0 ? root.getWidth() : 480;
            int height = root.getHeight() > 0 ? root.getHeight() : 800;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/screens/" + name + ".png");
            out.getParentFile().mkdirs();
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("START saved " + out);
        }
    }
}
