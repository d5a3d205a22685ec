/*
 * Advances the shown playback position by one timer tick. It adds 1000 ms to both the play
 * position and the progress value, moves the seek bar, and writes the elapsed time as minutes and
 * seconds.
 */
package app.interview.listeners;

import com.renvevo.interview.activity.RecordListActivity;

import java.util.concurrent.TimeUnit;

public class TimerUpdateRunnable implements Runnable {
    public final PlaybackTimerTask timerTask;

    public TimerUpdateRunnable(PlaybackTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        // The step is a fixed 1000 ms per call rather than a value read from the player.
        RecordListActivity.setPlayPosition(timerTask.activity, RecordListActivity.getPlayPosition(timerTask.activity) + 1000);
        RecordListActivity.setProgress(timerTask.activity, RecordListActivity.getProgress(timerTask.activity) + 1000);
        timerTask.activity.seekbar.setProgress(RecordListActivity.getPlayPosition(timerTask.activity));
        // Seconds are the total seconds minus the whole minutes. For example, 75000 ms gives 1
        // minute and 75 − 60 = 15 seconds, shown as "01 : 15".
        String hms = String.format("%02d : %02d", TimeUnit.MILLISECONDS.toMinutes(RecordListActivity.getProgress(timerTask.activity)),
                TimeUnit.MILLISECONDS.toSeconds(RecordListActivity.getProgress(timerTask.activity)) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(RecordListActivity.getProgress(timerTask.activity))));
        timerTask.activity.tv_leghth.setText(hms);
    }
}
