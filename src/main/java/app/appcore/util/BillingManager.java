/*
 * Queries the billing service for the two product SKUs and builds a table keyed by SKU, whose
 * values are instances of this class carrying a price and an owned flag. queryPurchases stores
 * that table in the shared static prices, sets ready, and then runs the Runnables waiting in
 * pending. getPrices and the isOwned family only read a table and never query. All state is
 * static, so every caller sees the latest query's result.
 */
package app.appcore.util;

import android.content.Context;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

/**
 * One in-app product as the billing service reports it, and the app's calls to that service.
 * Billing counts as ready once a query has run, answered or not; a null table means billing is
 * down.
 */
public class BillingManager {
    public static final String OFFLINE_SKU = "offline_mode";
    public static final String PURCHASE_SKU = "remove_ads";

    public interface PriceListener {
        void onPriceUpdate(Hashtable<String, BillingManager> pricing);
    }

    /** The last answer of queryPurchases. */
    public static Hashtable<String, BillingManager> prices = null;
    /**
     * Goes true after the first queryPurchases call and is never set back to false here, so later
     * runWhenReady calls run at once.
     */
    public static boolean ready = false;
    public static final ArrayList<Runnable> pending = new ArrayList<>();

    public String sku;
    /**
     * Stays empty for a SKU that appears only in the purchase list.
     */
    public String price = "";
    public boolean owned = false;

    /**
     * Asks the service for the products' prices and the user's purchases; null when the service
     * is down or fails.
     */
    public static Hashtable<String, BillingManager> queryPurchases(Context context, IInAppBillingService service, PriceListener listener) {
        // Left null when no service is given, so prices becomes null yet ready still turns true.
        Hashtable<String, BillingManager> table = null;
        if (service != null) {
            try {
                table = new Hashtable<>();
                Bundle query = new Bundle();
                query.putStringArrayList("ITEM_ID_LIST", new ArrayList<>(Arrays.asList(PURCHASE_SKU, OFFLINE_SKU)));
                Bundle details = service.getSkuDetails(3, context.getPackageName(), "inapp", query);
                ArrayList<String> detailList = details == null ? null : details.getStringArrayList("DETAILS_LIST");
                if (detailList != null) {
                    for (String json : detailList) {
                        JSONObject object = new JSONObject(json);
                        // getString throws when productId is missing, which drops the whole table
                        // in the catch; optString yields an empty price instead.
                        product(table, object.getString("productId")).price = object.optString("price");
                    }
                }
                Bundle purchases = service.getPurchases(3, context.getPackageName(), "inapp", null);
                ArrayList<String> ownedList = purchases == null ? null : purchases.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                if (ownedList != null) {
                    for (String sku : ownedList) {
                        // product() merges this with any details entry for the same SKU, so one
                        // entry holds both price and ownership.
                        product(table, sku).owned = true;
                    }
                }
            } catch (Exception e) {
                Logger.warning("BillingManager", "query failed: " + e);
                table = null;
            }
        }
        prices = table;
        ready = true;
        // The queue is copied and emptied before running, so each waiting Runnable runs once and
        // the loop walks a snapshot.
        ArrayList<Runnable> waiting = new ArrayList<>(pending);
        pending.clear();
        for (Runnable runnable : waiting) {
            runnable.run();
        }
        return table;
    }

    static BillingManager product(Hashtable<String, BillingManager> table, String sku) {
        BillingManager product = table.get(sku);
        if (product == null) {
            product = new BillingManager();
            product.sku = sku;
            table.put(sku, product);
        }
        return product;
    }

    /** The prices known so far, or null while billing is down. */
    public static Hashtable<String, BillingManager> getPrices(Context context, IInAppBillingService service, PriceListener listener) {
        // Returns the cached table rather than a fresh query, and null whenever no service is
        // passed.
        return service == null ? null : prices;
    }

    public static boolean isPurchased(Hashtable<String, BillingManager> table) {
        return isOwned(table, PURCHASE_SKU);
    }

    public static boolean isPurchaseOwned(Hashtable<String, BillingManager> table) {
        return isOwned(table, PURCHASE_SKU);
    }

    public static boolean isOfflineOwned(Hashtable<String, BillingManager> table) {
        return isOwned(table, OFFLINE_SKU);
    }

    static boolean isOwned(Hashtable<String, BillingManager> table, String sku) {
        // A null table and an absent SKU both give false, the same as a listed but unowned
        // product.
        return table != null && table.get(sku) != null && table.get(sku).owned;
    }

    public static boolean isReady() {
        return ready;
    }

    public static void runWhenReady(Runnable runnable) {
        if (ready) {
            runnable.run();
        } else {
            pending.add(runnable);
        }
    }
}
