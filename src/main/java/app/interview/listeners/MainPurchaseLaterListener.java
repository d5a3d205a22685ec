/*
 * Dialog click handler for the "Later" choice of a purchase prompt: it logs an analytics event and
 * resets the stored purchase countdown to BaseLessonActivity.COUNTDOWN_START.
 */
package app.interview.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.renvevo.interview.activity.BaseLessonActivity;
import com.renvevo.interview.activity.MainActivity;

public class MainPurchaseLaterListener implements DialogInterface.OnClickListener {
	public final MainActivity activity;
	public final SharedPreferences preferences;

	public MainPurchaseLaterListener(MainActivity activity, SharedPreferences preferences) {
		this.activity = activity;
		this.preferences = preferences;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.logEvent("Purchase App", "Later");
		// apply() writes the preference in the background without blocking the UI thread.
		preferences.edit().putInt("purchase_countdown", BaseLessonActivity.COUNTDOWN_START).apply();
	}
}
