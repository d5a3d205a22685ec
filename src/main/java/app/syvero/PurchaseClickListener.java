/*
 * Handles purchase-button clicks. It locks the fragment's clicks, schedules a ClickGuardReset
 * after 1000 ms and launches the purchase named by the button's tag.
 */
package app.syvero;

import android.os.Handler;
import android.view.View;

import com.renvevo.interview.activity.MainActivity;

public class PurchaseClickListener implements View.OnClickListener {

    public final PurchaseFragment fragment;

    public PurchaseClickListener(PurchaseFragment pf) {
        this.fragment = pf;
    }

    // ignores further clicks for one second
    @Override
    public void onClick(View view) {
        if (this.fragment.clickLocked) { return; }

        this.fragment.clickLocked = true;
        // The Handler binds to the calling thread's looper, so the reset runs on the UI thread.
        new Handler().postDelayed(new ClickGuardReset(this), 1000);

        MainActivity activity = (MainActivity) this.fragment.getActivity();
        activity.launchPurchase((String) view.getTag());
    }
}
