/*
 * Handles the "No" answer to the rating prompt. It logs the choice and sets the stored lesson
 * rating countdown to 0, whereas "Later" restores COUNTDOWN_START.
 */
package app.interview.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.renvevo.interview.activity.BaseLessonActivity;

public class RateNoListener implements DialogInterface.OnClickListener {
    public final BaseLessonActivity activity;
    public final SharedPreferences preferences;

    public RateNoListener(BaseLessonActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.logEvent("Rate App", "No");
        preferences.edit().putInt("rate_countdown_lesson", 0).apply();
    }
}
