/*
 * Sets up what lesson screens share with MainActivity. It provides a billing connection object
 * that subclasses bind and onDestroy unbinds, and a prices table updated by both onBillingResult
 * and onPriceUpdate. Rate and purchase prompts are driven by countdowns kept in the "MyApp"
 * preferences. countDown is static, so MainActivity and LessonActivity.Tracker use the same rule.
 * Choosing a drawer item ends the screen and hands the item id back to the caller.
 */
package com.renvevo.interview.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.android.vending.billing.IInAppBillingService;
import com.renvevo.interview.MyApplication;

import java.util.Hashtable;

import app.appcore.util.BillingManager;
import app.interview.listeners.BillingServiceConnection;
import app.interview.listeners.BillingSetupRunnable;
import app.interview.listeners.PurchaseLaterListener;
import app.interview.listeners.PurchaseNoListener;
import app.interview.listeners.PurchaseYesListener;
import app.interview.listeners.RateLaterListener;
import app.interview.listeners.RateNoListener;

/**
 * The base of the screens started from MainActivity: billing binding, analytics events, the rate
 * and purchase prompts, and a drawer whose item choice returns to MainActivity as RESULT.
 */
public class BaseLessonActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, BillingManager.PriceListener {
    /**
     * The value an unset countdown starts from, and the value MainPurchaseLaterListener stores.
     */
    public static final int COUNTDOWN_START = 80;

    public IInAppBillingService billingService;
    /**
     * Created with the activity so onDestroy always has a connection to pass to unbindService.
     */
    public BillingServiceConnection serviceConnection = new BillingServiceConnection(this);
    public Hashtable<String, BillingManager> prices;

    /**
     * The same "MyApp" file MainActivity reads, so both count down one shared purchase_countdown.
     */
    public SharedPreferences getPromptPreferences() {
        return getSharedPreferences("MyApp", Context.MODE_PRIVATE);
    }

    public void onBillingServiceConnected(IInAppBillingService service) {
        new BillingSetupRunnable(this).run();
    }

    public void onBillingResult(Hashtable<String, BillingManager> table) {
        prices = table;
    }

    @Override
    public void onPriceUpdate(Hashtable<String, BillingManager> pricing) {
        prices = pricing;
    }

    public void logEvent(String category, String action) {
        sendEvent(this, category, action);
    }

    /** An analytics event: the category names it, the action goes with it. */
    public static void sendEvent(Activity activity, String category, String action) {
        // The category becomes the event name with spaces turned into underscores, e.g. "Rate App"
        // gives "Rate_App".
        Bundle params = new Bundle();
        params.putString("action", action);
        ((MyApplication) activity.getApplication()).getAnalytics().logEvent(category.replace(' ', '_'), params);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // MainActivity reads this RESULT for request code 2001 and shows that drawer item.
        setResult(Activity.RESULT_OK, new Intent().putExtra("RESULT", item.getItemId()));
        finish();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Thrown when the connection was never bound or is already unbound; ignoring it lets
            // destruction finish.
            unbindService(serviceConnection);
        } catch (IllegalArgumentException notBound) {
        }
    }

    /**
     * Lowers a prompt countdown by steps (unset counts as COUNTDOWN_START); true when it reaches 0
     * from above. A stored 0 stays 0 and never prompts.
     */
    public static boolean countDown(SharedPreferences preferences, String key, int steps) {
        int value = preferences.getInt(key, COUNTDOWN_START);
        if (value <= 0) {
            return false;
        }
        // Example: stored 3 with 5 steps saves max(0, -2) = 0 and returns true; stored 10 with 1
        // step saves 9 and returns false.
        value = Math.max(0, value - steps);
        preferences.edit().putInt(key, value).apply();
        return value == 0;
    }

    public void showRatePrompt() {
        new AlertDialog.Builder(this)
                .setTitle("Rate this app")
                .setMessage("Do you enjoy the lessons? Please rate the app.")
                .setPositiveButton("Yes", (dialog, which) -> {
                    logEvent("Rate App", "Yes");
                    // countDown then returns false for this key until something stores a positive
                    // value again.
                    getPromptPreferences().edit().putInt("rate_countdown_lesson", 0).apply();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                })
                .setNeutralButton("Later", new RateLaterListener(this, getPromptPreferences()))
                .setNegativeButton("No", new RateNoListener(this, getPromptPreferences()))
                .show();
    }

    /**
     * Same dialog as MainActivity's, but the answers go to PurchaseYesListener,
     * PurchaseLaterListener and PurchaseNoListener built on this activity.
     */
    public void showPurchasePrompt() {
        new AlertDialog.Builder(this)
                .setTitle("Remove ads")
                .setMessage("Would you like to remove the ads?")
                .setPositiveButton("Yes", new PurchaseYesListener(this, getPromptPreferences()))
                .setNeutralButton("Later", new PurchaseLaterListener(this, getPromptPreferences()))
                .setNegativeButton("No", new PurchaseNoListener(this, getPromptPreferences()))
                .show();
    }
}
