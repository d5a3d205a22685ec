/*
 * Forwards every click on the view it is attached to into PracticeFragment.togglePlay, passing the
 * fragment given at construction.
 */
package app.listener;

import android.view.View;

import com.renvevo.interview.fragment.lesson.PracticeFragment;

public class PracticePlayClickListener implements View.OnClickListener {

    public final PracticeFragment fragment;

    public PracticePlayClickListener(PracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PracticeFragment.togglePlay(fragment);
    }
}
