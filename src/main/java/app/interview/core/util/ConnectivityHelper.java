package app.interview.core.util;

import android.content.Context;

import app.appcore.util.NetworkUtils;

/**
 * The simulator's network check: hands on to NetworkUtils.
 */
public class ConnectivityHelper {
    public final Context context;

    public ConnectivityHelper(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        return NetworkUtils.isConnected(context);
    }
}
