package app.syvero;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvevo.interview.R;
import com.renvevo.interview.activity.MainActivity;

import app.appcore.util.BillingManager;
import app.appcore.util.Logger;

import java.util.Hashtable;

// a specific content fragment that displays "/res/layout/fragment_main_purchase.xml"
public class PurchaseFragment extends ContentFragment implements BillingManager.PriceListener {

    public final String logTag = PurchaseFragment.class.getSimpleName();

    public View rootView = null;

    /**
     * This is true for one second after a purchase click. PurchaseClickListener sets it and
     * ClickGuardReset clears it.
     */
    public boolean clickLocked = false;

    // Factory method
    public static PurchaseFragment newInstance() {
        return new PurchaseFragment();
    }

    @Override public void onReady() { }

    // requests the prices when the fragment starts
    @Override
    public void onStart() {
        super.onStart();

        MainActivity activity = (MainActivity) getActivity();
        Hashtable priceList = BillingManager.getPrices(activity, activity.getBillingService(), this);
        // in case the prices are already loaded
        onPriceUpdate(priceList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug(logTag, "onCreateView()");

        // initialize fragment instance data with values reflective of this content display fragment
        this.title = getContext().getString(R.string.app_name);
        this.subtitle = getContext().getString(R.string.title_purchase);

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_main_purchase, container, false);

        // Make a call to this fragment's local retain() method to retain this fragment next time the activity is recreated
        retain();

        this.rootView = rootView;

        // hook the button to recognize purchase choice
        RelativeLayout purchaseButton = (RelativeLayout) rootView.findViewById(R.id.ui_btn_purchase);
        // PurchaseClickListener reads this tag and passes it to launchPurchase as the SKU.
        purchaseButton.setTag(BillingManager.PURCHASE_SKU);

        // add source to the purchase message text field
        TextView purchaseMessage = (TextView) rootView.findViewById(R.id.purchase_message);
        // FROM_HTML_MODE_COMPACT exists only from API level N. Older devices use the deprecated
        // one-argument form, hence the suppression.
        @SuppressWarnings("deprecation")
        Spanned messageText = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
                Html.fromHtml("<b>Purchase</b>:<br/>Remove ads", Html.FROM_HTML_MODE_COMPACT) :
                Html.fromHtml("<b>Purchase</b>:<br/>Remove ads");
        purchaseMessage.setText(messageText);

        // notify activity when purchase button is clicked
        purchaseButton.setOnClickListener(new PurchaseClickListener(this));

        // No prices are known yet, so the purchase section and status start hidden until onStart
        // supplies pricing.
        updatePurchaseState(null);

        return rootView;
    }

    // Part of our retainer pattern
    public PurchaseFragment retain() {
        // Retain this fragment
        this.setRetainInstance(true);

        // To support method chaining, return a reference to this fragment
        return this;
    }

    @Override
    public void onPriceUpdate(Hashtable<String, BillingManager> pricing) {
        updatePurchaseState(pricing);
    }

    /**
     * Three outcomes. Null pricing hides both the buy section and the status. Owned hides the
     * section and shows the status. Otherwise the section is shown and the status is hidden.
     */
    public final void updatePurchaseState(Hashtable<String, BillingManager> pricing) {
        // check if fragment is added to the activity
        if (!isAdded()) { return; }

        // update purchase button price
        if (pricing != null) {
            BillingManager product = pricing.get(BillingManager.PURCHASE_SKU);
            if (product != null) { ((TextView) this.rootView.findViewById(R.id.ui_price)).setText(product.price); }
        }

        // check if product has been purchased, and toggle views
        boolean owned = BillingManager.isPurchaseOwned(pricing);
        LinearLayout status = (LinearLayout) this.rootView.findViewById(R.id.ui_purchase_status);

        // A null table is treated as the billing service being unavailable.
        if (pricing == null) {
            // if the purchase service is down, just provide the text message
            this.rootView.findViewById(R.id.section_purchase).setVisibility(View.GONE);

        } else {
            if (owned) {
                this.rootView.findViewById(R.id.section_purchase).setVisibility(View.GONE);
                status.setVisibility(View.VISIBLE);
                // Returning here keeps the status visible, because the final line runs only in the
                // other cases.
                return;
            }

            this.rootView.findViewById(R.id.section_purchase).setVisibility(View.VISIBLE);
        }

        status.setVisibility(View.GONE);
    }
}
