package app.syvero;

import android.view.View;

/** Set 1 (lessons A and B): deletes it when downloaded, else downloads it. */
public class FirstDownloadClickListener implements View.OnClickListener {
    public final OfflineFragment fragment;

    public FirstDownloadClickListener(OfflineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectedSet = 1;
        if (fragment.firstDownloaded) {
            fragment.clearDownloads(1);
        } else {
            fragment.notifyApplication(1);
        }
    }
}
