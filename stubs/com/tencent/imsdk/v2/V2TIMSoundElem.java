// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: in-process messaging.
package com.tencent.imsdk.v2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class V2TIMSoundElem extends V2TIMElem {
    final String path;
    final int duration;
    final String uuid = UUID.randomUUID().toString();

    V2TIMSoundElem(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() { return path; }

    public int getDuration() { return duration; }

    public String getUUID() { return uuid; }

    /** Copies the sent recording to path, then reports success on the main thread. */
    public void downloadSound(String path, V2TIMDownloadCallback callback) {
        new Thread(() -> {
            try {
                File src = new File(this.path);
                try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(path)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
                // Progress is reported once, at the full size, and every failure gives the same
                // code 6004; the Tencent SDK downloads from its server and reports progress as
                // bytes arrive.
                V2TIMManager.post(() -> {
                    callback.onProgress(new V2ProgressInfo(src.length(), src.length()));
                    callback.onSuccess();
                });
            } catch (Exception e) {
                V2TIMManager.post(() -> callback.onError(6004, "sound file not found"));
            }
        }).start();
    }
}
