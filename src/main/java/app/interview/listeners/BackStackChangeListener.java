package app.interview.listeners;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import app.syvero.ContentFragment;
import com.renvevo.interview.activity.MainActivity;

import java.util.List;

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

				List<Fragment>fragments = fm.getFragments();
				// The entry at count-1 in getFragments() is taken as the top fragment. A
				// non-ContentFragment there throws, and the exception is only printed.
				ContentFragment currentFragment = (ContentFragment) fragments.get(count-1);
				// Called directly to refresh the fragment that is now on top.
				currentFragment.onResume();

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

}
