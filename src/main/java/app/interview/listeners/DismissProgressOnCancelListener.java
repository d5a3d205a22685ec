/*
 * When a lesson download's dialog is cancelled, this dismisses the owner's progress dialog and
 * cancels the download task. cancel(false) does not interrupt a thread that is already running it.
 */
package app.interview.listeners;

import android.content.DialogInterface;

import com.renvevo.interview.activity.MainActivity;

public class DismissProgressOnCancelListener implements DialogInterface.OnCancelListener {
    public final MainActivity.DownloadLessonTask task;

    public DismissProgressOnCancelListener(MainActivity.DownloadLessonTask task) {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.owner.progressDialog.dismiss();
        task.cancel(false);
    }
}
