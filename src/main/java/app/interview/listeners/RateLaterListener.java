/*
 * Handles the "Later" answer to the rating prompt. It logs the choice and resets the stored lesson
 * rating countdown to COUNTDOWN_START.
 */
package app.interview.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.renvevo.interview.activity.BaseLessonActivity;

public class RateLaterListener implements DialogInterface.OnClickListener {
    public final BaseLessonActivity activity;
    public final SharedPreferences preferences;

    public RateLaterListener(BaseLessonActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.logEvent("Rate App", "Later");
        // apply() writes the preference in the background, so the click handler does not wait on
        // storage.
        preferences.edit().putInt("rate_countdown_lesson", BaseLessonActivity.COUNTDOWN_START).apply();
    }
}
