/*
 * Each run refreshes the fragment's controls, then reposts itself on that fragment's handler 100
 * ms later, so it repeats until removed from the handler.
 */
package app.listener;

import com.renvevo.interview.fragment.lesson.ListenFragment;

public class ListenTickRunnable implements Runnable {

    public final ListenFragment fragment;

    public ListenTickRunnable(ListenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ListenFragment.refreshControls(fragment);
        ListenFragment.getHandler(fragment).postDelayed(this, 100);
    }
}
