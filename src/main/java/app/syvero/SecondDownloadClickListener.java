/*
 * Mirrors the set 1 listener on OfflineFragment, using secondDownloaded and set number 2.
 */
package app.syvero;

import android.view.View;

/** Set 2 (question audio): deletes it when downloaded, else downloads it. */
public class SecondDownloadClickListener implements View.OnClickListener {
    public final OfflineFragment fragment;

    public SecondDownloadClickListener(OfflineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // selectedSet is updated before either call, so it already reads 2 while clearDownloads or
        // notifyApplication runs.
        fragment.selectedSet = 2;
        if (fragment.secondDownloaded) {
            fragment.clearDownloads(2);
        } else {
            fragment.notifyApplication(2);
        }
    }
}
