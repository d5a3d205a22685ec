/*
 * Tests the remove-ads screen reached from the drawer, and the rate and purchase prompts. With no
 * TestBilling bound, only the message shows and the banner stays. A bound TestBilling shows the
 * price and counts buy intents, and owning PURCHASE_SKU hides the banner and shows the purchase
 * status. The prompts appear when their countdowns in the lesson's prompt preferences run out, and
 * each stores the user's answer back into those countdowns.
 */
package com.renvevo.interview;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.renvevo.interview.activity.LessonActivity;
import com.renvevo.interview.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.appcore.util.BillingManager;
import app.syvero.PurchaseFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PurchaseTest extends AppTestBase {
    /**
     * Returns the visibility of the view with this id in home.
     */
    static int shown(MainActivity home, int id) {
        return home.findViewById(id).getVisibility();
    }

    @Test
    public void withBillingDownOnlyTheMessageShows() throws Exception {
        MainActivity home = launchHome();
        HomeTest.drawer(home, R.id.nav_purchase);
        assertEquals("Purchase:\nRemove ads", ((TextView) home.findViewById(R.id.purchase_message)).getText().toString());
        assertEquals(View.GONE, shown(home, R.id.section_purchase));
        assertEquals(View.GONE, shown(home, R.id.ui_purchase_status));
        assertEquals(View.VISIBLE, shown(home, R.id.ad_view));
    }

    @Test
    public void anUnpaidUserSeesThePriceAndLaunchesOnePurchasePerSecond() throws Exception {
        TestBilling billing = new TestBilling().bind();
        MainActivity home = launchHome();
        HomeTest.drawer(home, R.id.nav_purchase);
        assertEquals(View.VISIBLE, shown(home, R.id.section_purchase));
        assertEquals("$1.99", ((TextView) home.findViewById(R.id.ui_price)).getText().toString());
        // Two quick clicks launch only one buy intent. After 1000 ms a third click launches
        // another, so clicks less than a second apart count as one.
        home.findViewById(R.id.ui_btn_purchase).performClick();
        home.findViewById(R.id.ui_btn_purchase).performClick();
        assertEquals(1, billing.buyIntents);
        idle(1000);
        home.findViewById(R.id.ui_btn_purchase).performClick();
        assertEquals(2, billing.buyIntents);
    }

    @Test
    public void anOwnerSeesTheStatusAndNoBanner() throws Exception {
        TestBilling billing = new TestBilling().bind();
        billing.owned.add(BillingManager.PURCHASE_SKU);
        MainActivity home = launchHome();
        assertEquals(View.GONE, shown(home, R.id.ad_view));
        HomeTest.drawer(home, R.id.nav_purchase);
        assertEquals(View.GONE, shown(home, R.id.section_purchase));
        assertEquals(View.VISIBLE, shown(home, R.id.ui_purchase_status));
    }

    /**
     * Checks that the latest dialog is showing with the given title, then presses the given button
     * and lets the result settle.
     */
    static void answer(String title, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(button).performClick();
        idle(10);
    }

    @Test
    public void promptsAppearWhenTheirCountdownEndsAndRememberTheAnswer() throws Exception {
        LessonActivity lesson = LessonTest.open(1);
        // Sets rate_countdown_lesson to 3 and purchase_countdown to 0 before any record call.
        lesson.getPromptPreferences().edit().putInt("rate_countdown_lesson", 3).putInt("purchase_countdown", 0).apply();
        // With the countdown at 3, record(2) shows no dialog and record(3) shows the rate prompt.
        LessonActivity.tracker.record(2);
        assertEquals(null, ShadowDialog.getLatestDialog());
        LessonActivity.tracker.record(3);
        answer("Rate this app", DialogInterface.BUTTON_NEUTRAL);
        // The neutral answer stores 80 as the rate countdown. The negative answer below stores 0,
        // and purchase_countdown also stays 0.
        assertEquals(80, lesson.getPromptPreferences().getInt("rate_countdown_lesson", -1));
        lesson.getPromptPreferences().edit().putInt("rate_countdown_lesson", 1).apply();
        LessonActivity.tracker.record(3);
        answer("Rate this app", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, lesson.getPromptPreferences().getInt("rate_countdown_lesson", -1));
        assertEquals(0, lesson.getPromptPreferences().getInt("purchase_countdown", -1));

        lesson.getPromptPreferences().edit().putInt("purchase_countdown", 1).apply();
        // A purchase_countdown of 1 makes the Remove ads prompt appear when home launches, and its
        // positive button opens PurchaseFragment.
        MainActivity home = launchHome();
        answer("Remove ads", DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.getCurrentFragment() instanceof PurchaseFragment);
    }
}
