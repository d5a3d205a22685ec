/*
 * Click listener that makes a view act as the back button of the record list screen by calling the
 * activity's own back handling.
 */
package app.interview.listeners;

import android.view.View;

import com.renvevo.interview.activity.RecordListActivity;

public class BackClickListener implements View.OnClickListener {
    public final RecordListActivity activity;

    public BackClickListener(RecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
