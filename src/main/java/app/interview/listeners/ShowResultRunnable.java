/*
 * Applies a purchase query result to the main screen. The banner is hidden when the table shows
 * the app as purchased and shown otherwise. The same table is then passed to the current fragment
 * if it is a purchase or offline fragment.
 */
package app.interview.listeners;

import app.appcore.util.BillingManager;
import app.syvero.ContentFragment;
import app.syvero.OfflineFragment;
import app.syvero.PurchaseFragment;

import com.renvevo.interview.activity.MainActivity;

import java.util.Hashtable;

public class ShowResultRunnable implements Runnable {
    public final MainActivity activity;
    public final Hashtable table;

    public ShowResultRunnable(MainActivity activity, Hashtable table) {
        this.activity = activity;
        this.table = table;
    }

    @Override
    public void run() {
        if (BillingManager.isPurchased(table)) {
            MainActivity.hideBannerFor(activity);
        } else {
            MainActivity.showBannerFor(activity);
        }
        // The fragment is read when this runs, so whichever fragment is showing at that moment
        // gets the prices.
        ContentFragment fragment = activity.getCurrentFragment();
        if (fragment instanceof PurchaseFragment) {
            ((PurchaseFragment) fragment).onPriceUpdate(table);
        }
        // The two type checks are independent, so either fragment type gets the prices.
        if (fragment instanceof OfflineFragment) {
            ((OfflineFragment) fragment).onPriceUpdate(table);
        }
    }
}
