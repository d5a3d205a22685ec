/*
 * Runnable that scrolls the lesson activity's scroll view to its far right end when it runs.
 */
package app.interview.listeners;

import android.view.View;

import com.renvevo.interview.activity.LessonActivity;

public class ScrollToEndRunnable implements Runnable {
    public final LessonActivity activity;

    public ScrollToEndRunnable(LessonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // fullScroll(FOCUS_RIGHT) jumps to the right edge of the content.
        LessonActivity.getScrollView(activity).fullScroll(View.FOCUS_RIGHT);
    }
}
