package app.appcore.util;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

/**
 * The app's logging helper: messages go to the Android log under the caller's tag; show also
 * tells the user.
 */
public class Logger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void show(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
