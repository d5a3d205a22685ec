/*
 * Dialog click handler that turns recording off and, when the database holds any recording, frees
 * the activity's recorder and opens RecordListActivity. With no recordings, it only turns
 * recording off.
 */
package app.interview.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import app.bookmark.DatabaseHelper;
import com.renvevo.interview.activity.InterviewSimulatorActivity;
import com.renvevo.interview.activity.RecordListActivity;

public class ResetRecordDialogListener implements DialogInterface.OnClickListener {

    public final InterviewSimulatorActivity activity;

    public ResetRecordDialogListener(InterviewSimulatorActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        InterviewSimulatorActivity.toggleRecording(activity,false);
        if (DatabaseHelper.getInstance(InterviewSimulatorActivity.getContext(activity)).hasRecordings()) {
            // Reset comes before release, and the field is nulled afterwards so the released
            // recorder is not reused through it.
            if (InterviewSimulatorActivity.getRecorder(activity) != null) {
                InterviewSimulatorActivity.getRecorder(activity).reset();
                InterviewSimulatorActivity.getRecorder(activity).release();
                InterviewSimulatorActivity.setRecorder(activity, null);
            }
            Intent intent = new Intent(InterviewSimulatorActivity.getContext(activity), RecordListActivity.class);
            // The list activity is started through the activity's context rather than through
            // activity.startActivity.
            InterviewSimulatorActivity.getContext(activity).startActivity(intent);

        }

    }

}
