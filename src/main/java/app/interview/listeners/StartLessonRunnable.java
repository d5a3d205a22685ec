/*
 * Deferred lesson start that MainMessageCallback queues until billing is ready; it opens
 * LessonActivity with the stored lesson number through the owner's activity, using request code
 * 2001.
 */
package app.interview.listeners;

import android.content.Intent;

import com.renvevo.interview.activity.LessonActivity;

public class StartLessonRunnable implements Runnable {
	public final MainMessageCallback owner;
	public final int lessonNo;

	public StartLessonRunnable(MainMessageCallback owner, int lessonNo) {
		this.owner = owner;
		this.lessonNo = lessonNo;
	}

	@Override
	public void run() {
		Intent intent = new Intent(owner.activity,LessonActivity.class);
		intent.putExtra("LESSON_NO",lessonNo);
		owner.activity.startActivityForResult(intent, 2001);
	}
}
