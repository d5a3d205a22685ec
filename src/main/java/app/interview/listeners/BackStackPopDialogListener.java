/*
 * Dialog click handler that pops the top entry of the activity's framework fragment back stack,
 * whichever button was pressed.
 */
package app.interview.listeners;

import android.content.DialogInterface;

import com.renvevo.interview.activity.InterviewSimulatorActivity;

public class BackStackPopDialogListener implements DialogInterface.OnClickListener {

    public final InterviewSimulatorActivity activity;

    public BackStackPopDialogListener(InterviewSimulatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This is getFragmentManager, not the support manager, and the pop is queued rather than
        // done at once.
        activity.getFragmentManager().popBackStack();
    }

}
