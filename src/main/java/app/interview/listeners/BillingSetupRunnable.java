/*
 * Queries the user's purchases through the activity's billing service and passes the result back
 * to the activity. It reads billingService when it runs, not when it is created.
 */
package app.interview.listeners;

import app.appcore.util.BillingManager;

import com.renvevo.interview.activity.BaseLessonActivity;

public class BillingSetupRunnable implements Runnable {
    public final BaseLessonActivity activity;

    public BillingSetupRunnable(BaseLessonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onBillingResult(BillingManager.queryPurchases(activity, activity.billingService, activity));
    }
}
