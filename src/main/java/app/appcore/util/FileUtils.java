package app.appcore.util;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class FileUtils {
    /**
     * True once MyApplication.DownloadTask.downloadFile has stored the file's byte count under its
     * path in the "BookmarkManager" preferences; OfflineFragment.clearDownloads resets it to 0.
     */
    public static boolean isFileDownloaded(Context context, String path) {
        return context.getSharedPreferences("BookmarkManager", Context.MODE_PRIVATE).getLong(path, 0) > 0;
    }

    public static boolean exists(Context context, String path) {
        return new File(path).exists();
    }

    /** Closes a stream that may be null, for the finally blocks of readers and downloads. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}
