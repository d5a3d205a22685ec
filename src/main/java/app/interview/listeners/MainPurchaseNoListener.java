/*
 * Dialog click handler for the "No" choice of a purchase prompt: it logs the event and stores a
 * purchase countdown of 0, where "Later" stores the start value.
 */
package app.interview.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.renvevo.interview.activity.MainActivity;

public class MainPurchaseNoListener implements DialogInterface.OnClickListener {
	public final MainActivity activity;
	public final SharedPreferences preferences;

	public MainPurchaseNoListener(MainActivity activity, SharedPreferences preferences) {
		this.activity = activity;
		this.preferences = preferences;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.logEvent("Purchase App", "No");
		preferences.edit().putInt("purchase_countdown", 0).apply();
	}
}
