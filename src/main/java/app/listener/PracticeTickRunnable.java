/*
 * Each run refreshes the fragment's controls, then reposts itself on the fragment's handler 100 ms
 * later, so it keeps repeating until removed from that handler.
 */
package app.listener;

import com.renvevo.interview.fragment.lesson.PracticeFragment;

public class PracticeTickRunnable implements Runnable {

    public final PracticeFragment fragment;

    public PracticeTickRunnable(PracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        PracticeFragment.refreshControls(fragment);
        PracticeFragment.getHandler(fragment).postDelayed(this, 100);
    }
}
