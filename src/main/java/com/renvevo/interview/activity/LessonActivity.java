/*
 * onCreate reads LESSON_NO (default 1), replaces the static tracker, sets up the drawer, and
 * builds a pager of three fragments made for that lesson. Three text tabs mirror the pager: a tap
 * selects the page at the tab's index, and onPageChanged recolours the tabs and scrolls the strip
 * to its end on the last tab. The activity also records its analytics screen and binds the billing
 * service through the inherited connection, which BaseLessonActivity.onDestroy unbinds. Tracker
 * turns lesson progress into rate and purchase prompts.
 */
package com.renvevo.interview.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.renvevo.interview.MyApplication;
import com.renvevo.interview.R;
import com.renvevo.interview.fragment.lesson.ListenFragment;
import com.renvevo.interview.fragment.lesson.PracticeFragment;
import com.renvevo.interview.fragment.lesson.QuizFragment;

import app.interview.listeners.LessonPageChangeListener;
import app.interview.listeners.ScrollToEndRunnable;

/**
 * One conversation lesson (extra LESSON_NO) in three tabs: Listen, Practice and Quiz.
 */
public class LessonActivity extends BaseLessonActivity {
    /** Counts the lesson work done; the quiz reports each finished round. */
    public static Tracker tracker;

    public int lessonNo;
    public ViewPager viewPager;
    public HorizontalScrollView tabScroll;
    public TextView[] tabs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson);
        lessonNo = getIntent().getIntExtra("LESSON_NO", 1);
        // A static field, so it points at the tracker of the newest LessonActivity, which holds
        // that activity.
        tracker = new Tracker(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.main_content);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
        setTitle("Interview Conversation");

        tabScroll = (HorizontalScrollView) findViewById(R.id.tab_scroll);
        // Tab order must match the page order in LessonPagerAdapter, since a tab's index is used
        // as its page index.
        tabs = new TextView[]{(TextView) findViewById(R.id.tab_listen), (TextView) findViewById(R.id.tab_practice), (TextView) findViewById(R.id.tab_quiz)};
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        LessonPagerAdapter pagerAdapter = new LessonPagerAdapter(getSupportFragmentManager(), lessonNo);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new LessonPageChangeListener(this, pagerAdapter));
        for (int i = 0; i < tabs.length; i++) {
            // Copied to a final local so each lambda captures its own index.
            final int position = i;
            tabs[i].setOnClickListener(v -> viewPager.setCurrentItem(position));
        }
        // The pager does not report its first page as a change, so the tab colours are set once
        // here.
        onPageChanged(0);

        ((MyApplication) getApplication()).getAnalytics().setCurrentScreen(this, "Lesson " + lessonNo, null);
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // bindService rejects implicit intents on newer Android releases, so the package is set.
        serviceIntent.setPackage("com.android.vending");
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void onPageChanged(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == position ? Color.WHITE : Color.LTGRAY);
        }
        // Posted so the scroll runs after pending layout; with three tabs this happens on position
        // 2.
        if (position == tabs.length - 1) {
            tabScroll.post(new ScrollToEndRunnable(this));
        }
    }

    public static HorizontalScrollView getScrollView(LessonActivity activity) {
        return activity.tabScroll;
    }

    /** The three tabs; each is made once and returned again on every getItem. */
    public static class LessonPagerAdapter extends FragmentPagerAdapter {
        /**
         * FragmentPagerAdapter calls getItem only for a position for which the fragment manager
         * holds no fragment yet.
         */
        public final Fragment[] pages;

        public LessonPagerAdapter(FragmentManager fm, int lessonNo) {
            super(fm);
            pages = new Fragment[]{ListenFragment.newInstance(lessonNo), PracticeFragment.newInstance(lessonNo), QuizFragment.newInstance(lessonNo)};
        }

        @Override
        public Fragment getItem(int i) {
            // Only 0 to 2 are valid; any other index throws ArrayIndexOutOfBoundsException.
            return pages[i];
        }

        @Override
        public int getCount() {
            return pages.length;
        }
    }

    /** Lowers the rate and purchase countdowns; one that reaches 0 shows its prompt. */
    public static class Tracker {
        public final LessonActivity activity;

        public Tracker(LessonActivity activity) {
            this.activity = activity;
        }

        /**
         * Both countdowns drop by the same steps, independently: with rate at 2, purchase at 5 and
         * 3 steps, the rate prompt shows and purchase is left at 2.
         */
        public void record(int steps) {
            if (countDown(activity.getPromptPreferences(), "rate_countdown_lesson", steps)) {
                activity.showRatePrompt();
            }
            if (countDown(activity.getPromptPreferences(), "purchase_countdown", steps)) {
                activity.showPurchasePrompt();
            }
        }
    }
}
