/*
 * Forwards every click on the view it is attached to into ListenFragment.togglePlay, passing the
 * fragment given at construction.
 */
package app.listener;

import android.view.View;

import com.renvevo.interview.fragment.lesson.ListenFragment;

public class ListenPlayClickListener implements View.OnClickListener {

    public final ListenFragment fragment;

    public ListenPlayClickListener(ListenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ListenFragment.togglePlay(fragment);
    }
}
