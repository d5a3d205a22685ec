package app.interview.listeners;

import android.widget.SeekBar;

import com.renvevo.interview.activity.RecordListActivity;

/**
 * Seeks playback to the bar position. The seeking flag, set while the user touches the bar, makes
 * every change of the drag seek, up to the release point.
 */
public class RecordSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final RecordListActivity activity;
    /**
     * Last reported bar value, passed directly to seekTo as milliseconds.
     */
    public int progress;
    public boolean seeking;

    public RecordSeekBarListener(RecordListActivity activity) {
        this.activity = activity;
        this.seeking = false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.progress = progress;
        // Every change that the user makes while touching the bar seeks; the flag is cleared when
        // the touch ends. The snap-back below and the timer's updates are not the user's.
        if (seeking && fromUser) {
            if (RecordListActivity.getMediaPlayer(activity) != null) {
                RecordListActivity.getMediaPlayer(activity).seekTo(progress);
                RecordListActivity.setPlayPosition(activity, RecordListActivity.getMediaPlayer(activity).getCurrentPosition());
                RecordListActivity.setProgress(activity, RecordListActivity.getMediaPlayer(activity).getCurrentPosition());
                // Snaps the bar back to the position the player actually reached.
                seekBar.setProgress(RecordListActivity.getPlayPosition(activity));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (RecordListActivity.getMediaPlayer(activity) != null) {
            RecordListActivity.getMediaPlayer(activity).seekTo(progress);
            RecordListActivity.setPlayPosition(activity, RecordListActivity.getMediaPlayer(activity).getCurrentPosition());
            RecordListActivity.setProgress(activity, RecordListActivity.getPlayPosition(activity));
            seeking = true;
            activity.seekbar.setProgress(RecordListActivity.getPlayPosition(activity));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seeking = false;
    }
}
