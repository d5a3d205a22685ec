/*
 * Runnable that sets the main activity's exitPending flag back to false when it runs.
 */
package app.interview.listeners;

import com.renvevo.interview.activity.MainActivity;

public class ClearFlagRunnable implements Runnable {
	public final MainActivity activity;

	public ClearFlagRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.exitPending = false;
	}
}
