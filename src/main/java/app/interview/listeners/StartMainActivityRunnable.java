/*
 * Moves from the splash screen to the main screen. Finishing the splash activity keeps back
 * navigation from returning to it.
 */
package app.interview.listeners;

import android.content.Intent;

import com.renvevo.interview.activity.MainActivity;
import com.renvevo.interview.activity.SplashActivity;

public class StartMainActivityRunnable implements Runnable {
    public final SplashActivity activity;

    public StartMainActivityRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
