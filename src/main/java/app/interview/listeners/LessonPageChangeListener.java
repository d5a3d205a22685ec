package app.interview.listeners;

import android.support.v4.view.ViewPager;

import app.listener.Callback;
import com.renvevo.interview.activity.LessonActivity;

/**
 * Handles page change events in the view pager. Whenever a page is selected, every other
 * page is notified, then the activity is told the new position.
 */
public class LessonPageChangeListener implements ViewPager.OnPageChangeListener {
    public final LessonActivity activity;
    public final LessonActivity.LessonPagerAdapter pagerAdapter;

    public LessonPageChangeListener(LessonActivity activity, LessonActivity.LessonPagerAdapter pagerAdapter) {
        this.activity = activity;
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Every page except the selected one gets onPauseFragment. Each adapter item must
        // implement Callback, or the cast throws ClassCastException.
        for (int i = 0; i < pagerAdapter.getCount(); i++)
        {
            Callback callback = (Callback) this.pagerAdapter.getItem(i);

            if (i != position)
            {
                callback.onPauseFragment();
            }
        }

        // The activity hears about the new position only after the other pages have been notified.
        activity.onPageChanged(position);
    }
}
