/*
 * Yes answer to MainActivity's purchase prompt: stores a countdown of 0, which countDown treats as
 * finished, logs the event, then opens the purchase screen.
 */
package app.interview.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.renvevo.interview.activity.MainActivity;

public class MainPurchaseYesListener implements DialogInterface.OnClickListener {
	public final MainActivity activity;
	public final SharedPreferences preferences;

	public MainPurchaseYesListener(MainActivity activity, SharedPreferences preferences) {
		this.activity = activity;
		this.preferences = preferences;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The countdown is reset before the purchase screen opens. apply() writes asynchronously.
		preferences.edit().putInt("purchase_countdown", 0).apply();
		activity.logEvent("Purchase App", "Yes");
		// showItem empties the back stack first, so the purchase screen replaces the current one.
		activity.showPurchaseFragment();
	}
}
