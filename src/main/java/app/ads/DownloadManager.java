package app.ads;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import java.io.File;

import kotlin.text.u5e64;

import l8.u5e72_2;

import m8.u5e73;

import codec.StringDecoder;

import p1.u5e36_2;
import p1.u5e4a;
import p1.u5e4b;
import p1.u5e57;

import z1.u5e3f;

import logging.Logger;

import z7.u5e32_2;

/**
 * Download helper that wraps the {@link u5e4b} API with fixed settings and logging.
 */
public final class DownloadManager {

    public static final DownloadManager INSTANCE = new DownloadManager();

    private DownloadManager() { }

    private String resolveCacheDir(Context context) {
        boolean mounted = u5e73.幊(StringDecoder.decode(new byte[]{}, new byte[]{}),
                Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable();

        String path;

        File externalFilesDir = context.getExternalFilesDir(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (mounted && externalFilesDir != null) {
            path = externalFilesDir.getAbsolutePath();
        } else {
            path = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    context.getCacheDir().getAbsolutePath());
        }

        return path;
    }

    public String findFile(String dir, String startWith) {
        u5e73.帿(dir, StringDecoder.decode(new byte[]{}, new byte[]{}));
        u5e73.帿(startWith, StringDecoder.decode(new byte[]{}, new byte[]{}));

        File cache = new File(dir);

        if (cache.exists()
                && cache.isDirectory()) {
            File[] files = cache.listFiles(file -> containsName(startWith, file));
            if (files != null && files.length != 0) {
                dir = files[0].getAbsolutePath();
            }
        }

        return dir;
    }

    private static boolean containsName(String startWith, File file) {
        u5e73.帿(startWith, StringDecoder.decode(new byte[]{}, new byte[]{}));

        return u5e64.帲(file.getPath(), startWith, false, 2, null);
    }


    public boolean isFinished(String path) {
        u5e73.帿(path, StringDecoder.decode(new byte[]{}, new byte[]{}));

        byte state = u5e4b.幡()
                .幂(u5e3f.帾(path, u5e3f.幧()), resolvePath(path));

        // Status bytes -3 and 11 count as finished.
        return state == -3
                || state == 11;
    }

    public String resolvePath(String url) {
        u5e73.帿(url, StringDecoder.decode(new byte[]{}, new byte[]{}));

        return new File(u5e3f.幋(u5e3f.幧(),
                u5e3f.幃(url))).getAbsolutePath();
    }

    public void download(String url, u5e36_2 listener) {
        u5e73.帿(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
        u5e73.帿(listener, StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            u5e4b.幡().幥(url)
                    .帪(listener)
                    .幒(500)
                    .幡(500)
                    .幣(u5e3f.帵(url), false)
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public u5e4a startDownload(String url, u5e72_2<? super String, u5e32_2> callback) {
        u5e73.帿(url, StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            u5e4a task = u5e4b.幡().幥(url)
                    .帪(new LoggingListener() {
                        @Override
                        public void 幗(u5e4a task) {
                            u5e73.帿(task, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            super.幗(task);
                            if (callback != null) {
                                callback.invoke(task.getPath());
                            }
                        }

                        @Override
                        public void 幡(u5e4a task, Throwable e) {
                            u5e73.帿(task, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            u5e73.帿(e, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            super.幡(task, e);
                            if (callback != null) {
                                callback.invoke(null);
                            }
                        }
                    })
                    .幒(500)
                    .幡(500)
                    .幣(u5e3f.帵(url), false);
            task.start();
            return task;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /** Default-argument entry point: bit 2 of the mask drops the callback. */
    public static u5e4a startDownload$default(DownloadManager manager, String url, u5e72_2 callback, int mask, Object marker) {
        return manager.startDownload(url, (mask & 2) != 0 ? null : callback);
    }

    public void init(Application application) {
        u5e73.帿(application, StringDecoder.decode(new byte[]{}, new byte[]{}));

        u5e4b.帶(application)
                .幊(new u5e57());

        u5e3f.年(resolveCacheDir(application));

        u5e4b.幮(application);
    }

    public void suspendDownloads() {
        u5e4b.幡().干();
        u5e4b.幡().平(true);
    }

    public static class LoggingListener extends u5e36_2 {
        @Override
        public void 平(u5e4a task) {
            u5e73.帿(task, StringDecoder.decode(new byte[]{}, new byte[]{}));

            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + task.幮());

        }

        @Override
        public void 帿(u5e4a task, int soFarBytes, int totalBytes) {
            u5e73.帿(task, StringDecoder.decode(new byte[]{}, new byte[]{}));

            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + task.幮());

        }

        @Override
        public void 幤(u5e4a task, int soFarBytes, int totalBytes) {
            u5e73.帿(task, StringDecoder.decode(new byte[]{}, new byte[]{}));

            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + task.幮());
        }

        @Override
        public void 幂(u5e4a task, int soFarBytes, int totalBytes) {
            u5e73.帿(task, StringDecoder.decode(new byte[]{}, new byte[]{}));

            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + task.幮());

        }

        @Override
        public void 幡(u5e4a task, Throwable e) {
            u5e73.帿(task, StringDecoder.decode(new byte[]{}, new byte[]{}));
            u5e73.帿(e, StringDecoder.decode(new byte[]{}, new byte[]{}));

            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + task.幮()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());

        }

        @Override
        public void 幗(u5e4a task) {
            u5e73.帿(task, StringDecoder.decode(new byte[]{}, new byte[]{}));

            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + task.幮());

        }
    }
}
