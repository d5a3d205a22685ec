/*
 * Dialog button listener that cancels its dialog. Cancelling also fires the dialog's cancel
 * listener, if one is set.
 */
package app.interview.listeners;

import android.content.DialogInterface;

import com.renvevo.interview.activity.RecordListActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public final RecordListActivity activity;

    public CancelDialogListener(RecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
