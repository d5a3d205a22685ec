/*
 * Handles the "No" answer to the purchase prompt. It logs the choice and sets the stored purchase
 * countdown to 0, whereas "Later" restores COUNTDOWN_START.
 */
package app.interview.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.renvevo.interview.activity.BaseLessonActivity;

public class PurchaseNoListener implements DialogInterface.OnClickListener {
    public final BaseLessonActivity activity;
    public final SharedPreferences preferences;

    public PurchaseNoListener(BaseLessonActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.logEvent("Purchase App", "No");
        preferences.edit().putInt("purchase_countdown", 0).apply();
    }
}
