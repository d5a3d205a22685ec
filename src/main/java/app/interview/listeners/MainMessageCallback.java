/*
 * Handler callback that starts a lesson when a message has arg1 1001, with the lesson number in
 * arg2. If billing is ready, LessonActivity opens at once with request code 2001; otherwise a
 * StartLessonRunnable is queued on the billing helper to do the same later.
 */
package app.interview.listeners;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import app.appcore.util.BillingManager;
import app.appcore.util.Logger;
import com.renvevo.interview.activity.LessonActivity;
import com.renvevo.interview.activity.MainActivity;

public class MainMessageCallback implements Handler.Callback {
	public final MainActivity activity;

	public MainMessageCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		Logger.log(MainActivity.getTag(activity), "handleMessage() " + msg.arg1);

		if (msg.arg1 == 1001) {
			final int lessonNo = msg.arg2;

			if (BillingManager.isReady()) {
				Intent intent = new Intent(activity, LessonActivity.class);
				intent.putExtra("LESSON_NO", lessonNo);
				activity.startActivityForResult(intent, 2001);
			} else {
				activity.billingHelper.runWhenReady(new StartLessonRunnable(this, lessonNo));
			}
		}

		// The loading flag is cleared for every message, including other arg1 values and deferred
		// starts.
		MainActivity.isLessonLoading = false;
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}
}
