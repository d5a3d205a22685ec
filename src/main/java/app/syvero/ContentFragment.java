package app.syvero;

import android.support.v4.app.Fragment;

import com.renvevo.interview.activity.MainActivity;

/**
 * A screen of MainActivity's fragment container: its title pair shows in the activity's toolbar
 * whenever it resumes.
 */
public class ContentFragment extends Fragment {
    public String title = "";
    public String subtitle = "";

    /** Called by MainActivity once the fragment is shown; nothing to do by default. */
    public void onReady() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showTitle(title, subtitle);
        }
    }
}
