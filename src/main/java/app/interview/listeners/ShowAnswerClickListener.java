/*
 * Reveals the answer section of the interview simulator screen and hides the other section. GONE,
 * unlike INVISIBLE, also frees the space that section took up.
 */
package app.interview.listeners;

import android.view.View;

import com.renvevo.interview.activity.InterviewSimulatorActivity;

public class ShowAnswerClickListener implements View.OnClickListener {
    public final InterviewSimulatorActivity activity;

    public ShowAnswerClickListener(InterviewSimulatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.ll_show_answer.setVisibility(View.VISIBLE);
        activity.ll_hidden.setVisibility(View.GONE);
    }
}
