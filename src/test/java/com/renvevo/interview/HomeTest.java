/*
 * Drives the home screen of MainActivity under Robolectric by tapping list rows, choosing drawer
 * items and pressing back, then reads the texts in the fragment container and the toolbar
 * subtitle. The static helpers row, tapRow, drawer and content are also called from other test
 * classes, so any change to them affects those classes too. The tests check four things: the first
 * home section starts InterviewSimulatorActivity for result with request code 2001 while the
 * second shows its list in place; tip articles go onto the back stack; back exits only on a double
 * press; and a lesson screen's result opens the drawer item it names.
 */
package com.renvevo.interview;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvevo.interview.activity.InterviewSimulatorActivity;
import com.renvevo.interview.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import app.interview.listeners.BackStackChangeListener;
import app.syvero.PurchaseFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {
    /**
     * Returns the clickable content view of the row at the given position. The list is measured
     * and laid out by hand at 320 by 1000 pixels first, because findViewHolderForAdapterPosition
     * finds only laid-out holders. A position that does not fit in that height gives null here and
     * a NullPointerException.
     */
    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 320, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_content_click);
    }

    static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
        // The short idle after the click lets the resulting screen change settle before the caller
        // reads the screen.
        idle(10);
    }

    /**
     * Fires the navigation menu item with this id as if it had been picked from the drawer,
     * without opening the drawer.
     */
    static void drawer(MainActivity home, int itemId) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        idle(10);
    }

    static List<String> content(MainActivity home) {
        return texts(home.findViewById(R.id.fragment_container));
    }

    @Test
    public void sectionsOpenTheSimulatorOrShowTheirListInPlace() throws Exception {
        MainActivity home = launchHome();
        tapRow((RecyclerView) home.findViewById(R.id.rv_list), 0);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(InterviewSimulatorActivity.class.getName(), started.intent.getComponent().getClassName());
        // 2001 is the request code used to start the simulator. The same code is fed back in
        // aLessonScreenResultShowsTheDrawerItemItNames.
        assertEquals(2001, started.requestCode);

        tapRow((RecyclerView) home.findViewById(R.id.rv_list), 1);
        // The second section hides the regular home list and shows its categories inside
        // ll_select, without starting a new screen.
        assertEquals(View.GONE, home.findViewById(R.id.ll_reguler).getVisibility());
        List<String> shown = texts(home.findViewById(R.id.ll_select));
        assertTrue(shown.toString(), shown.contains("Interview Conversation"));
        assertTrue(shown.toString(), shown.contains("Introductions"));
        assertTrue(shown.contains("Experience"));

        // With a section list open under it, a change of the back stack refreshes the title from
        // the fragment on top.
        tapRow(home.findViewById(R.id.ll_select).findViewById(R.id.rv_list), 0);
        // Clearing the title first means that the subtitle checked next can only have been set by
        // the listener.
        home.showTitle("", "");
        new BackStackChangeListener(home).onBackStackChanged();
        assertEquals("Introductions", home.toolbar.getSubtitle().toString());

        // Choosing Home from the drawer brings back all three sections, and the first row still
        // starts the simulator, so the rebuilt list has working clicks.
        drawer(home, R.id.nav_home);
        assertTrue(content(home).toString(), content(home).containsAll(Arrays.asList("Job Interview Simulator", "Interview Conversation", "Interview Preparation")));
        assertEquals("Home", home.toolbar.getSubtitle().toString());
        tapRow((RecyclerView) home.findViewById(R.id.rv_list), 0);
        started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(InterviewSimulatorActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(2001, started.requestCode);
    }

    @Test
    public void tipsShowTheirArticlesAndBackReturnsThroughTheStack() throws Exception {
        MainActivity home = launchHome();
        drawer(home, R.id.nav_tips);
        assertEquals("Interview Tips", home.toolbar.getSubtitle().toString());
        assertTrue(content(home).contains("12. Follow Up After the Interview"));

        home.findViewById(R.id.tv_tips3).performClick();
        idle(10);
        assertTrue(content(home).contains("Wear clean clothes that fit the style of the workplace."));
        // Back after the third tip returns to the tip list before the twelfth is opened. The last
        // check shows the earlier article is no longer in the container.
        home.onBackPressed();
        idle(10);
        home.findViewById(R.id.tv_tips12).performClick();
        idle(10);
        assertTrue(content(home).toString(), content(home).contains("Send a short thank-you message the same day."));
        assertFalse(content(home).contains("Wear clean clothes that fit the style of the workplace."));

        // Two presses unwind the stack: the first returns to the tip list with its subtitle, the
        // second returns to home.
        home.onBackPressed();
        idle(10);
        assertTrue(content(home).contains("3. Dress for the Job"));
        assertEquals("Interview Tips", home.toolbar.getSubtitle().toString());
        home.onBackPressed();
        idle(10);
        assertTrue(content(home).contains("Job Interview Simulator"));
        assertEquals("Home", home.toolbar.getSubtitle().toString());
    }

    @Test
    public void backOnHomeExitsOnlyWhenPressedTwiceWithinTwoSeconds() throws Exception {
        MainActivity home = launchHome();
        // The first press only arms the exit. After 2100 ms, past the two-second window, the next
        // press arms it again and does not finish. Only a press right after that finishes the
        // activity.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        idle(2100);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aLessonScreenResultShowsTheDrawerItemItNames() throws Exception {
        MainActivity home = launchHome();
        // The RESULT extra carries a drawer item id. Here R.id.nav_purchase makes home show
        // PurchaseFragment under the subtitle "Remove Ads".
        home.onActivityResult(2001, android.app.Activity.RESULT_OK, new Intent().putExtra("RESULT", R.id.nav_purchase));
        idle(10);
        assertTrue(home.getCurrentFragment() instanceof PurchaseFragment);
        assertEquals("Remove Ads", home.toolbar.getSubtitle().toString());
    }
}
