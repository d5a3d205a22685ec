/*
 * Toggles the record list's media player from the play button. If it is paused, it resumes, shows
 * the pause icon and restarts the progress timer from the player's current position. Otherwise it
 * pauses and shows the play icon.
 */
package app.interview.listeners;

import android.view.View;

import com.renvevo.interview.R;
import com.renvevo.interview.activity.RecordListActivity;

public class RecordPlayClickListener implements View.OnClickListener {
    public final RecordListActivity activity;

    public RecordPlayClickListener(RecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The activity's paused flag, not the player's own state, decides which way the toggle
            // goes.
            if (RecordListActivity.isPaused(activity)) {
                RecordListActivity.setPaused(activity, false);
                RecordListActivity.getMediaPlayer(activity).start();
                activity.iv_play.setImageResource(R.drawable.pause);
                if (RecordListActivity.getMediaPlayer(activity) != null) {
                    try {
                        RecordListActivity.getMediaPlayer(activity).start();
                        activity.startTimer(RecordListActivity.getMediaPlayer(activity).getCurrentPosition());
                    } catch (IllegalStateException e) {
                        // If the player cannot restart or report its position, the progress timer
                        // is stopped so it does not keep counting.
                        RecordListActivity.getProgressTimer(activity).cancel();
                        RecordListActivity.getProgressTimer(activity).purge();
                    }
                }
            } else {
                // The flag is set before pause(), so the controls still end up paused even if
                // pause() throws.
                RecordListActivity.setPaused(activity, true);
                RecordListActivity.getMediaPlayer(activity).pause();
                activity.iv_play.setImageResource(R.drawable.play);
            }
        } catch (NullPointerException | IllegalStateException e) {
            // No player, or one that cannot start: the controls stay paused.
            RecordListActivity.setPaused(activity, true);
        }
    }
}
