package app.appcore.util;

import android.content.Context;

import java.io.File;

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
}
