/*
 * Runnable that clears the click lock on the listener's fragment, ending the purchase button's
 * one-second guard.
 */
package app.syvero;

public class ClickGuardReset implements Runnable {

    public final PurchaseClickListener clickListener;

    public ClickGuardReset(PurchaseClickListener pcl) {
        this.clickListener = pcl;
    }

    @Override
    public void run() {
        this.clickListener.fragment.clickLocked = false;
    }
}
