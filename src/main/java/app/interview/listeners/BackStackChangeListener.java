package app.interview.listeners;

import android.support.v4.app.FragmentManager;

import app.syvero.ContentFragment;
import com.renvevo.interview.activity.MainActivity;

/**
 * Listens to backstack changes and resumes the fragment at the top of the back stack
 */
public class BackStackChangeListener implements FragmentManager.OnBackStackChangedListener {
	public final MainActivity activity;

	public BackStackChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBackStackChanged() {
		FragmentManager fm = activity.getSupportFragmentManager();
		if (fm != null) {
			int count = fm.getBackStackEntryCount();
			// An empty back stack has no fragment to resume.
			if (count == 0) return;

			try {

				// The top fragment is the one in the activity's container. getFragments() also
				// holds the section lists that were shown inside the home screen, so the back-stack
				// count does not index it.
				ContentFragment currentFragment = activity.getCurrentFragment();
				// Called directly to refresh the fragment that is now on top.
				currentFragment.onResume();

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

}
