/*
 * Deletes the current recording after the user confirms. It removes the database row, deletes the
 * WAV file from external storage if it exists, then reloads the recording list from the database.
 * If the reloaded list is empty, the activity shows a message and closes. Otherwise a new adapter
 * and a one-column vertical grid layout are bound to the list view. The activity's base name picks
 * both the row and the file.
 */
package app.interview.listeners;

import android.content.DialogInterface;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;

import app.bookmark.DatabaseHelper;

import com.renvevo.interview.activity.RecordListActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class DeleteRecordListener implements DialogInterface.OnClickListener {
    public final RecordListActivity activity;

    public DeleteRecordListener(RecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The row is removed before the file is checked, so it is removed even when no file
        // exists.
        DatabaseHelper.getInstance(activity).removeRecording(RecordListActivity.getBaseName(activity));
        // The file name is the base name followed by "Rec.wav", in the Recording folder on
        // external storage.
        File myFile = new File(Environment.getExternalStorageDirectory() + "/Talk English/Recording/" + RecordListActivity.getBaseName(activity) + "Rec.wav");
        if (myFile.exists()) {
            try {
                // getCanonicalFile can throw IOException. In that case neither the delete nor the
                // second database removal below runs.
                myFile.getCanonicalFile().delete();
                DatabaseHelper.getInstance(activity).removeRecording(RecordListActivity.getBaseName(activity));
                Log.e("remove", "------remove---");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("Not Saved", "----Record Not Saved-----");
        }
        RecordListActivity.setRecordings(activity, new ArrayList<>());
        // The list is read again from the database so that it reflects the removal.
        RecordListActivity.setRecordings(activity, DatabaseHelper.getInstance(activity).getRecordings());
        Log.e("Array Size-->", String.valueOf(RecordListActivity.getRecordings(activity).size()));
        // With no recordings left there is nothing to show, so the screen shows a message and
        // closes.
        if (RecordListActivity.getRecordings(activity).size() <= 0 || RecordListActivity.getRecordings(activity) == null) {
            activity.showSnackbar(activity, "Record not found");
            activity.finish();
        } else {
            GridLayoutManager mRecyclerViewLayoutManager = new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false);
            FragmentManager fm = activity.getSupportFragmentManager();
            // A new adapter is built over the reloaded list instead of updating the old one. It
            // gets the activity's context, the list, the activity and its fragment manager.
            RecordListActivity.setAdapter(activity, activity.new RecordAdapter(RecordListActivity.getContext(activity), RecordListActivity.getRecordings(activity), activity, fm));
            activity.rv_list.setLayoutManager(mRecyclerViewLayoutManager);
            activity.rv_list.setAdapter(RecordListActivity.getAdapter(activity));
        }
    }
}
