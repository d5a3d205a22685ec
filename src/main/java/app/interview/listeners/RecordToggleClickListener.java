package app.interview.listeners;

import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.bookmark.DatabaseHelper;
import com.renvevo.interview.activity.InterviewSimulatorActivity;

import java.io.File;
import java.io.IOException;

/**
 * Click handler that toggles answer recording. When ready, it names the recording after the image
 * name's digits, deletes any earlier .wav file and its database row, updates the button text and
 * flags, and asks the activity to prepare recording under that name. Otherwise it restores the
 * ready state, turns recording off and shows the save dialog.
 */
public class RecordToggleClickListener implements View.OnClickListener {

    public final InterviewSimulatorActivity activity;

    public RecordToggleClickListener(InterviewSimulatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each branch sets both readyToRecord and recordingInProgress, always to opposite values.
        if (InterviewSimulatorActivity.getReadyToRecord(activity)) {
            // The category id is the digits of the image name: "q12.png" gives "12", so the file
            // is "12Rec.wav".
            InterviewSimulatorActivity.setCategoryId(activity, InterviewSimulatorActivity.getImageName(activity).replaceAll("[^0-9]", ""));
            InterviewSimulatorActivity.setRecordingName(activity, InterviewSimulatorActivity.getCategoryId(activity) + "Rec");
            File file;
            file = new File(Environment.getExternalStorageDirectory()
                    + "/Talk English/Recording/" + InterviewSimulatorActivity.getRecordingName(activity) + ".wav");
            // An earlier take for the same category is replaced: its file and row are removed
            // before the new recording starts.
            if (file.exists()) {
                try {
                    // The delete() result is ignored; if getCanonicalFile throws IOException, the
                    // database row is left in place.
                    file.getCanonicalFile().delete();
                    DatabaseHelper databaseHelper = DatabaseHelper.getInstance(InterviewSimulatorActivity.getContext(activity));
                    databaseHelper.removeRecording(InterviewSimulatorActivity.getCategoryId(activity));
                    Log.e("remove", "------remove---");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Toast.makeText(InterviewSimulatorActivity.getContext(activity), "Start Recording ", Toast.LENGTH_SHORT).show();
            activity.tv_record.setText("Recording");
            // The flags flip before prepareRecording, so the next-question and record-list
            // listeners refuse while recording runs.
            InterviewSimulatorActivity.setReadyToRecord(activity, false);
            InterviewSimulatorActivity.setRecordingInProgress(activity, true);
            activity.prepareRecording(InterviewSimulatorActivity.getRecordingName(activity));
        } else {
            InterviewSimulatorActivity.setReadyToRecord(activity, true);
            InterviewSimulatorActivity.setRecordingInProgress(activity, false);
            activity.tv_record.setText("Start Recording");
            Toast.makeText(InterviewSimulatorActivity.getContext(activity), "Stop Recording", Toast.LENGTH_SHORT).show();
            // Recording is turned off before showSaveDialog, the same first step the delete and
            // reset dialog listeners take.
            InterviewSimulatorActivity.toggleRecording(activity, false);
            activity.showSaveDialog();
        }
    }
}
