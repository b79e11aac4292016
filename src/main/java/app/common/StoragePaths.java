/*
 * Builds path strings under the app's internal files directory, such as
 * <filesDir>/record_audio/<fileName>. Only getDownloadDirectory creates its directory; callers of
 * the audio paths must create record_audio themselves, as startRecording does.
 */
package app.common;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class StoragePaths {
    public static final String getFileInFilesDir(Context context, String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return context.getFilesDir() + File.separator + fileName;
    }

    public static final String getRecordAudioDirectory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getFileInFilesDir(context, "record_audio");
    }

    public static final String getRecordAudioFile(Context context, String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return getFileInFilesDir(context, "record_audio") + File.separator + fileName;
    }

    public static final String getDownloadDirectory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Creates record/download if it is absent, then returns the path with a trailing separator
        // so a file name can be appended directly.
        FileUtils.createOrExistsDir(getFileInFilesDir(context, "record/download"));
        String file = getFileInFilesDir(context, "record/download");
        return file + File.separator;
    }

}
