package app.syvero;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.renvevo.interview.R;

/** Shows a fragment in MainActivity's fragment container, on the back stack. */
public class ContentNavigation {
    public static void show(FragmentManager fragmentManager, Fragment fragment) {
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }
}
