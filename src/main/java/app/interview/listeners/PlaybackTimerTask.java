/*
 * Timer task that, on each tick, posts a playback update to the UI thread while the record player
 * is playing. Once the player is null or no longer playing, it cancels and purges its own timer.
 */
package app.interview.listeners;

import com.renvevo.interview.activity.RecordListActivity;

import java.util.TimerTask;

public class PlaybackTimerTask extends TimerTask {
    public final RecordListActivity activity;

    public PlaybackTimerTask(RecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (RecordListActivity.getMediaPlayer(activity) != null && RecordListActivity.getMediaPlayer(activity).isPlaying()) {
                // Posting through a view runs the update on the UI thread, because this timer
                // thread must not touch views.
                activity.tv_leghth.post(new TimerUpdateRunnable(this));
            } else {
                RecordListActivity.getProgressTimer(activity).cancel();
                RecordListActivity.getProgressTimer(activity).purge();
            }
        } catch (IllegalStateException ignored) {
        }
    }
}
