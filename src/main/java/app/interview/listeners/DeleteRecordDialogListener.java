/*
 * Dialog click handler that discards the current recording. It turns recording off and removes the
 * database row for the activity's category id. It then deletes the matching .wav file on external
 * storage and removes the row a second time; if no file exists, a log line is written instead.
 */
package app.interview.listeners;

import android.content.DialogInterface;
import android.os.Environment;
import android.util.Log;

import app.bookmark.DatabaseHelper;
import com.renvevo.interview.activity.InterviewSimulatorActivity;

import java.io.File;
import java.io.IOException;

public class DeleteRecordDialogListener implements DialogInterface.OnClickListener {

    public final InterviewSimulatorActivity activity;

    public DeleteRecordDialogListener(InterviewSimulatorActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // The recording is switched off before its row and file are touched.
        InterviewSimulatorActivity.toggleRecording(activity,false);
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(InterviewSimulatorActivity.getContext(activity));
        databaseHelper.removeRecording(InterviewSimulatorActivity.getCategoryId(activity));

        File file;
        file = new File(Environment.getExternalStorageDirectory() + "/Talk English/Recording/" + InterviewSimulatorActivity.getRecordingName(activity) + ".wav");
        // The file path is built the same way as when recording: recording name plus ".wav".
        if (file.exists()) {
            try {
                // The boolean from delete() is ignored; getCanonicalFile can throw IOException,
                // and then the log line and the second removal are skipped.
                file.getCanonicalFile().delete();
                databaseHelper = DatabaseHelper
                        .getInstance(InterviewSimulatorActivity.getContext(activity));
                databaseHelper.removeRecording(InterviewSimulatorActivity.getCategoryId(activity));
                Log.e("Saved", "---Record Removed----");
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            Log.e("Not Saved", "----Record Not Removed-----");
        }
    }

}
