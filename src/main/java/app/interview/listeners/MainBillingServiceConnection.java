/*
 * Billing service connection: on connect it wraps the binder into the activity's billingService
 * field and queries the inventory through it; on disconnect it sets that field to null.
 */
package app.interview.listeners;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;
import com.renvevo.interview.activity.MainActivity;

public class MainBillingServiceConnection implements ServiceConnection {
	public final MainActivity activity;

	public MainBillingServiceConnection(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// asInterface turns the raw binder into a service proxy, and it is stored before
		// queryInventory receives it.
		activity.billingService = IInAppBillingService.Stub.asInterface(service);
		activity.queryInventory(activity.billingService);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		activity.billingService = null;
	}
}
