package app.common;

import android.content.Context;

import com.blankj.utilcode.util.u5e64;

import java.io.File;

import m8.u5e73;

public final class StoragePaths {
    public static final String getFileInFilesDir(Context context, String fileName) {
        u5e73.帿(context, "context");
        u5e73.帿(fileName, "fileName");
        // Plain concatenation, so a name like "record/download" becomes a nested path under the
        // files directory, with no trailing separator.
        return context.getFilesDir() + File.separator + fileName;
    }

    public static final String getRecordAudioDirectory(Context context) {
        u5e73.帿(context, "context");
        return getFileInFilesDir(context, "record_audio");
    }

    public static final String getRecordAudioFile(Context context, String fileName) {
        u5e73.帿(context, "context");
        u5e73.帿(fileName, "fileName");
        return getFileInFilesDir(context, "record_audio") + File.separator + fileName;
    }

    public static final String getDownloadDirectory(Context context) {
        u5e73.帿(context, "context");
        // Given the same path that is returned below; only this method appends the trailing
        // separator.
        u5e64.幗(getFileInFilesDir(context, "record/download"));
        String file = getFileInFilesDir(context, "record/download");
        return file + File.separator;
    }

}
