/*
 * Tests the Interview Preparation path. The third home section lists categories, and a category
 * lists lessons. A lesson row starts InterviewPreparationActivity for result with code 2001 and a
 * string Category_ID extra. The lesson page shows numbered structures with examples, plus a
 * toolbar star that adds or removes a BookmarkManager bookmark, and a reopened page reads that
 * bookmark back. The tests also check that the lesson list survives recreation of the activity,
 * and that bookmarks are keyed by both numbers without duplicates.
 */
package com.renvevo.interview;

import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.renvevo.interview.activity.InterviewPreparationActivity;
import com.renvevo.interview.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import app.bookmark.BookmarkManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PreparationTest extends AppTestBase {
    /**
     * Idles first so that the toolbar menu is in place before the bookmark item is looked up.
     */
    static MenuItem star(InterviewPreparationActivity page) {
        idle(10);
        return ((Toolbar) page.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_bookmark);
    }

    static int starIcon(InterviewPreparationActivity page) {
        // Returns the resource id the star icon was created from: R.drawable.star when not
        // bookmarked and star_yellow when bookmarked.
        return shadowOf(star(page).getIcon()).getCreatedFromResId();
    }

    @Test
    public void aLessonPageShowsItsStructuresAndTheStarKeepsTheBookmark() throws Exception {
        MainActivity home = launchHome();
        // Row 2 is the third home section. Its categories appear in ll_select, and row 1 there is
        // Your Experience.
        HomeTest.tapRow((RecyclerView) home.findViewById(R.id.rv_list), 2);
        RecyclerView categories = home.findViewById(R.id.ll_select).findViewById(R.id.rv_list);
        assertTrue(texts(categories).contains("Your Experience"));
        HomeTest.tapRow(categories, 1);
        List<String> lessons = texts(home.findViewById(R.id.fragment_container));
        assertTrue(lessons.toString(), lessons.contains("Describing Past Jobs"));
        assertEquals("Your Experience", home.toolbar.getSubtitle().toString());

        HomeTest.tapRow((RecyclerView) home.findViewById(R.id.fragment_container).findViewById(R.id.rv_list), 1);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(2001, started.requestCode);
        // The category id travels as the string "4", although BookmarkManager is checked below
        // with the int 4.
        assertEquals("4", started.intent.getStringExtra("Category_ID"));

        // The page is built from the same intent that home tried to start.
        InterviewPreparationActivity page = Robolectric.buildActivity(InterviewPreparationActivity.class, started.intent).setup().get();
        List<String> shown = texts(page.findViewById(R.id.main_content));
        assertTrue(shown.toString(), shown.contains("Explaining Your Skills"));
        assertTrue(shown.contains("1. I am good at ..."));
        assertTrue(shown.contains("I have experience with customer service."));
        assertTrue(shown.contains("3. I learned how to ..."));
        assertTrue(shown.contains("I learned how to work with new tools."));

        assertEquals(R.drawable.star, starIcon(page));
        // Selecting the star stores the pair (4, 2) for this page.
        page.onOptionsItemSelected(star(page));
        assertTrue(BookmarkManager.isBookmarked(page, 4, 2));
        // A fresh page built from the same intent shows the yellow star, so the bookmark comes
        // from storage and not from the page's own state. Selecting the star there removes it.
        InterviewPreparationActivity reopened = Robolectric.buildActivity(InterviewPreparationActivity.class, started.intent).setup().get();
        assertEquals(R.drawable.star_yellow, starIcon(reopened));
        reopened.onOptionsItemSelected(star(reopened));
        assertFalse(BookmarkManager.isBookmarked(page, 4, 2));

        // Choosing a drawer item on this page finishes it and returns the item id as the RESULT
        // extra, which home turns into that screen, as HomeTest checks.
        reopened.onNavigationItemSelected(((NavigationView) reopened.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_tips));
        assertTrue(reopened.isFinishing());
        assertEquals(R.id.nav_tips, shadowOf(reopened).getResultIntent().getIntExtra("RESULT", 0));
    }

    @Test
    public void aLessonListKeepsItsCategoryWhenTheSystemRecreatesTheScreen() throws Exception {
        ActivityController<MainActivity> controller = launchHomeController();
        HomeTest.tapRow((RecyclerView) controller.get().findViewById(R.id.rv_list), 2);
        HomeTest.tapRow(controller.get().findViewById(R.id.ll_select).findViewById(R.id.rv_list), 1);
        // recreate destroys the activity and builds it again from saved state. The subtitle and
        // lesson list must come back for the same category.
        MainActivity home = controller.recreate().get();
        idle(10);
        assertEquals("Your Experience", home.toolbar.getSubtitle().toString());
        assertTrue(texts(home.findViewById(R.id.fragment_container)).contains("Describing Past Jobs"));
    }

    @Test
    public void bookmarksAreKeptApartAndRemovedOneByOne() {
        // Adding (1, 2) twice gives three entries, not four, so a duplicate is ignored. Removing
        // (3, 2) keeps both pairs that share one number with it.
        BookmarkManager.addBookmark(app(), 1, 2);
        BookmarkManager.addBookmark(app(), 3, 2);
        BookmarkManager.addBookmark(app(), 1, 5);
        BookmarkManager.addBookmark(app(), 1, 2);
        assertEquals(3, BookmarkManager.getBookmarks(app()).length);
        BookmarkManager.removeBookmark(app(), 3, 2);
        assertFalse(BookmarkManager.isBookmarked(app(), 3, 2));
        assertTrue(BookmarkManager.isBookmarked(app(), 1, 2));
        assertTrue(BookmarkManager.isBookmarked(app(), 1, 5));
    }
}
