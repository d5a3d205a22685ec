/*
 * Click handler that opens the list of saved recordings. It shows a toast and stops while a
 * recording is running. Otherwise it sets the category id from the digits of the image name. If
 * the database holds any recording, it frees the activity's recorder and starts
 * RecordListActivity; if not, a toast says no recorded answer exists.
 */
package app.interview.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.bookmark.DatabaseHelper;
import com.renvevo.interview.activity.InterviewSimulatorActivity;
import com.renvevo.interview.activity.RecordListActivity;

public class OpenRecordListClickListener implements View.OnClickListener {

    public final InterviewSimulatorActivity activity;

    public OpenRecordListClickListener(InterviewSimulatorActivity activity) {
        this.activity = activity;
    }

        @Override
        public void onClick (View v){
            // readyToRecord is false while recording, since RecordToggleClickListener clears it
            // when a recording starts.
            if (!InterviewSimulatorActivity.getReadyToRecord(activity)) {
                Toast.makeText(InterviewSimulatorActivity.getContext(activity), "Please stop recording.", Toast.LENGTH_SHORT).show();

            } else {

                // Non-digits are stripped, so an image name like "img_45.jpg" gives "45"; this
                // runs even when no recordings exist.
                InterviewSimulatorActivity.setCategoryId(activity, InterviewSimulatorActivity.getImageName(activity).replaceAll("[^0-9]", ""));
                // hasRecordings takes no category, so any stored recording opens the list.
                if (DatabaseHelper.getInstance(InterviewSimulatorActivity.getContext(activity)).hasRecordings()) {
                    Log.e("Available", "-------Available----------");
                    // The recorder is reset, released and nulled so the list screen starts with no
                    // recorder held, and a released one is never reused here.
                    if (InterviewSimulatorActivity.getRecorder(activity) != null) {
                        InterviewSimulatorActivity.getRecorder(activity).reset();
                        InterviewSimulatorActivity.getRecorder(activity).release();
                        InterviewSimulatorActivity.setRecorder(activity, null);
                    }
                    Intent intent = new Intent(InterviewSimulatorActivity.getContext(activity), RecordListActivity.class);
                    activity.startActivity(intent);

                } else {
                    Log.e("Available", "-------Not Available----------");
                    Toast.makeText(InterviewSimulatorActivity.getContext(activity), "Record answer not available.", Toast.LENGTH_SHORT).show();

                }

            }
        }

}
