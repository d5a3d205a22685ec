/*
 * Handles the "Yes" answer to the purchase prompt. It zeroes the purchase countdown, logs the
 * choice, and closes the lesson activity with RESULT_OK. The result extra carries the id of the
 * purchase menu item back to the calling activity.
 */
package app.interview.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.renvevo.interview.R;
import com.renvevo.interview.activity.BaseLessonActivity;

public class PurchaseYesListener implements DialogInterface.OnClickListener {
    public final BaseLessonActivity activity;
    public final SharedPreferences preferences;

    public PurchaseYesListener(BaseLessonActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        preferences.edit().putInt("purchase_countdown", 0).apply();
        activity.logEvent("Purchase App", "Yes");
        // The result must be set before finish() so that it is delivered to the caller.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("RESULT", R.id.nav_purchase));
        // This also closes any activity that this one started with request code 2001.
        activity.finishActivity(2001);
        activity.finish();
    }
}
