/*
 * Wraps the FileDownloader library. init configures it at application start and sets the default
 * save root from resolveCacheDir; the static download helpers, resolvePath and isFinished all
 * derive file locations from that root, so init must run before them. Downloads report either to a
 * caller-supplied listener or to LoggingListener, which logs each lifecycle event and, in
 * startDownload, forwards the saved path or null to an optional callback. findFile searches a
 * directory for a matching entry, and suspendDownloads pauses running tasks.
 */
package app.ads;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import java.io.File;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import codec.StringDecoder;

import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import logging.Logger;

import kotlin.Unit;

/**
 * Download helper that wraps the {@link FileDownloader} API with fixed settings and logging.
 */
public final class DownloadManager {

    public static final DownloadManager INSTANCE = new DownloadManager();

    private DownloadManager() { }

    /**
     * Uses the app's external files directory when external storage counts as available (the state
     * equals the decoded value, or storage is not removable) and getExternalFilesDir returned a
     * directory; otherwise the internal cache path is inserted into a decoded format pattern.
     */
    private String resolveCacheDir(Context context) {
        boolean mounted = Intrinsics.areEqual(StringDecoder.decode(new byte[]{}, new byte[]{}),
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

    /**
     * Returns the absolute path of the first entry whose path contains startWith; if dir is
     * missing, is not a directory, cannot be listed or has no match, dir itself comes back
     * unchanged. With several matches the pick follows listFiles order, which is unsorted.
     */
    public String findFile(String dir, String startWith) {
        Intrinsics.checkNotNullParameter(dir, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(startWith, StringDecoder.decode(new byte[]{}, new byte[]{}));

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

    /**
     * Compares against the full path, directory part included, and case-sensitively because
     * ignoreCase is false.
     */
    private static boolean containsName(String startWith, File file) {
        Intrinsics.checkNotNullParameter(startWith, StringDecoder.decode(new byte[]{}, new byte[]{}));

        return StringsKt.contains(file.getPath(), startWith, false);
    }


    /**
     * The argument is treated as the URL: it feeds the download id together with the default save
     * root, and resolvePath turns it into the target file whose status is queried.
     */
    public static boolean isFinished(String path) {
        Intrinsics.checkNotNullParameter(path, StringDecoder.decode(new byte[]{}, new byte[]{}));

        byte state = FileDownloader.getImpl()
                .getStatus(FileDownloadUtils.generateId(path, FileDownloadUtils.getDefaultSaveRootPath()), resolvePath(path));

        // Status bytes -3 and 11 count as finished.
        return state == -3
                || state == 11;
    }

    /**
     * Builds the absolute path a URL is saved to, using the file name the library derives from the
     * URL under the default save root set by init.
     */
    public static String resolvePath(String url) {
        Intrinsics.checkNotNullParameter(url, StringDecoder.decode(new byte[]{}, new byte[]{}));

        return new File(FileDownloadUtils.generateFilePath(FileDownloadUtils.getDefaultSaveRootPath(),
                FileDownloadUtils.generateFileName(url))).getAbsolutePath();
    }

    /**
     * Starts a download to the library's default file path for the URL and reports to the caller's
     * listener; failures while creating or starting the task are only printed, so this method
     * gives the caller no signal.
     */
    public static void download(String url, FileDownloadListener listener) {
        Intrinsics.checkNotNullParameter(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            // Progress is reported at most every 500 ms and up to 500 times, and the false flag
            // makes setPath treat the path as a file, not a directory.
            FileDownloader.getImpl().create(url)
                    .setListener(listener)
                    .setCallbackProgressMinInterval(500)
                    .setCallbackProgressTimes(500)
                    .setPath(FileDownloadUtils.getDefaultSaveFilePath(url), false)
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static BaseDownloadTask startDownload(String url) {
        return startDownload(url, null);
    }

    /**
     * Returns the started task, or null when creating or starting it throws; the callback, if
     * given, receives the saved path on completion or null on error.
     */
    public static BaseDownloadTask startDownload(String url, Function1<? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(url, StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            BaseDownloadTask task = FileDownloader.getImpl().create(url)
                    .setListener(new LoggingListener() {
                        @Override
                        public void completed(BaseDownloadTask task) {
                            Intrinsics.checkNotNullParameter(task, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Calling super first logs the event before the callback runs.
                            super.completed(task);
                            if (callback != null) {
                                callback.invoke(task.getPath());
                            }
                        }

                        @Override
                        public void error(BaseDownloadTask task, Throwable e) {
                            Intrinsics.checkNotNullParameter(task, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Intrinsics.checkNotNullParameter(e, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            super.error(task, e);
                            if (callback != null) {
                                callback.invoke(null);
                            }
                        }
                    })
                    .setCallbackProgressMinInterval(500)
                    .setCallbackProgressTimes(500)
                    .setPath(FileDownloadUtils.getDefaultSaveFilePath(url), false);
            task.start();
            return task;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /** Default-argument entry point: bit 2 of the mask drops the callback. */
    public static BaseDownloadTask startDownload$default(DownloadManager manager, String url, Function1 callback, int mask, Object marker) {
        return manager.startDownload(url, (mask & 2) != 0 ? null : callback);
    }

    /**
     * Order matters: the connection creator is registered, then the default save root is set, and
     * only then is the downloader set up, so later path helpers see the resolved directory.
     */
    public void init(Application application) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(new byte[]{}, new byte[]{}));

        FileDownloader.setupOnApplicationOnCreate(application)
                .connectionCreator(new FileDownloadUrlConnection.Creator());

        FileDownloadUtils.setDefaultSaveRootPath(resolveCacheDir(application));

        FileDownloader.setup(application);
    }

    /**
     * Pauses every task, then takes the download service out of the foreground; the true argument
     * also removes its notification.
     */
    public static void suspendDownloads() {
        FileDownloader.getImpl().pauseAll();
        FileDownloader.getImpl().stopForeground(true);
    }

    /**
     * Base listener whose callbacks only log the event with the task URL, and on failure also the
     * error message; startDownload subclasses it to add the callback.
     */
    public static class LoggingListener extends FileDownloadListener {
        @Override
        public void warn(BaseDownloadTask task) {
            Intrinsics.checkNotNullParameter(task, StringDecoder.decode(new byte[]{}, new byte[]{}));

            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getUrl());

        }

        @Override
        public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Intrinsics.checkNotNullParameter(task, StringDecoder.decode(new byte[]{}, new byte[]{}));

            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getUrl());

        }

        @Override
        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Intrinsics.checkNotNullParameter(task, StringDecoder.decode(new byte[]{}, new byte[]{}));

            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getUrl());
        }

        @Override
        public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Intrinsics.checkNotNullParameter(task, StringDecoder.decode(new byte[]{}, new byte[]{}));

            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getUrl());

        }

        @Override
        public void error(BaseDownloadTask task, Throwable e) {
            Intrinsics.checkNotNullParameter(task, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(e, StringDecoder.decode(new byte[]{}, new byte[]{}));

            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getUrl()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());

        }

        @Override
        public void completed(BaseDownloadTask task) {
            Intrinsics.checkNotNullParameter(task, StringDecoder.decode(new byte[]{}, new byte[]{}));

            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getUrl());

        }
    }
}
