package app.syvero;

import android.view.View;

import com.renvevo.interview.activity.MainActivity;

/** The offline purchase button: launches the purchase of the SKU in the button's tag. */
public class OfflinePurchaseClickListener implements View.OnClickListener {
    public final OfflineFragment fragment;

    public OfflinePurchaseClickListener(OfflineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.getActivity()).launchPurchase((String) view.getTag());
    }
}
