/*
 * Ad callback that only logs each ad lifecycle event under the "admob" tag and takes no other
 * action; the stored activity is never read.
 */
package app.interview.listeners;

import android.util.Log;

import com.renvevo.interview.activity.MainActivity;
import com.google.android.gms.ads.AdListener;

public class MainAdListener extends AdListener {
    public final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Log.i("admob", "onAdClosed");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.i("admob", "onAdFailedToLoad");
        // The numeric error code from the ad library goes on a second log line.
        Log.i("admob", "error code " + Integer.toString(errorCode));
    }

    @Override
    public void onAdLeftApplication() {
        Log.i("admob", "onAdLeftApplication");
    }

    @Override
    public void onAdLoaded() {
        Log.i("admob", "onAdLoaded");
    }

    @Override
    public void onAdOpened() {
        Log.i("admob", "onAdOpened");
    }
}
