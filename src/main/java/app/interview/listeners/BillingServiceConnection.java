/*
 * Links the in-app billing service to a lesson activity. On connect it wraps the binder as the
 * billing interface, stores it on the activity and then notifies the activity. On disconnect it
 * clears the stored reference.
 */
package app.interview.listeners;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;
import com.renvevo.interview.activity.BaseLessonActivity;

public class BillingServiceConnection implements ServiceConnection {
    public final BaseLessonActivity activity;

    public BillingServiceConnection(BaseLessonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // This is stored before the callback, so code reached from onBillingServiceConnected can
        // already read activity.billingService.
        this.activity.billingService = IInAppBillingService.Stub.asInterface(service);
        activity.onBillingServiceConnected(activity.billingService);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.billingService = null;
    }
}
