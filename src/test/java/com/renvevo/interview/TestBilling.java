/*
 * A fake Play billing binder for tests. Once bind() registers it with Robolectric's shadow
 * application for the store's billing bind intent, the app's bind with that intent receives this
 * object. It prices every requested product at $1.99, counts buy-intent requests and reports the
 * owned list as purchases.
 */
package com.renvevo.interview;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONObject;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/** A test's own billing answer: the prices it is given, the products it says are owned. */
public class TestBilling extends IInAppBillingService.Stub {
    /**
     * Read on each getPurchases call, so products added before that call are reported as owned.
     */
    public final ArrayList<String> owned = new ArrayList<>();
    /**
     * Goes up once per getBuyIntent call, so a test can check whether a purchase flow began.
     */
    public int buyIntents = 0;

    /** Makes the next billing bind of the app reach this binder. */
    public TestBilling bind() {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        // The action and package must match the app's own bind intent, or the shadow hands back no
        // binder.
        shadowOf(AppTestBase.app()).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName("com.android.vending", "Billing"), this);
        return this;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<>();
        try {
            for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
                // Each product gets one JSON entry; for example, product "gold" gives productId
                // gold and price $1.99.
                details.add(new JSONObject().put("productId", sku).put("price", "$1.99").toString());
            }
        } catch (Exception e) {
            // An absent ITEM_ID_LIST or a JSON error fails the test here instead of yielding an
            // empty list.
            throw new IllegalStateException(e);
        }
        Bundle answer = new Bundle();
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        buyIntents++;
        Bundle answer = new Bundle();
        // The "buy" intent opens nothing; the test only looks at buyIntents.
        answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(AppTestBase.app(), 0, new Intent("buy"), PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle answer = new Bundle();
        answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", owned);
        return answer;
    }
}
