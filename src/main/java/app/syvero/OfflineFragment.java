/*
 * Runs the offline-download screen. Until the offline product is owned it shows a purchase prompt;
 * after that it shows two download buttons and a progress window. onStart asks for prices and
 * hands them through onPriceUpdate to updatePrices, which calls unlockDownloads once ownership is
 * confirmed. The fragment stores itself as the application's downloadView in onCreateView, onStart
 * and onResume, and clears it in onPause. Button labels come from the files on external storage
 * and from the int "offline" in the "FragmentDownloadOfflineMode" preferences, and clearDownloads
 * deletes one set's files and resets their bookmark entries.
 */
package app.syvero;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvevo.interview.MyApplication;
import com.renvevo.interview.R;
import com.renvevo.interview.activity.MainActivity;
import com.renvevo.interview.widget.ProgressIndicator;

import app.appcore.util.BillingManager;
import app.appcore.util.FileUtils;
import app.appcore.util.Logger;
import app.appcore.util.NetworkUtils;
import app.bookmark.ContentRepository;

import java.io.File;
import java.util.Hashtable;

// a specific content fragment that displays "/res/layout/fragment_main_offline.xml"
public class OfflineFragment extends ContentFragment implements BillingManager.PriceListener {

    public final String logTag = OfflineFragment.class.getSimpleName();
    /**
     * Picks the set that label changes apply to: 1 is the Lesson A and B pair, 2 is the
     * recordings. With the default 0, updateButtonLabels and showConnectionStatus change nothing.
     */
    public int selectedSet = 0;

    public View rootView = null;
    public LinearLayout purchaseSection = null, purchasePrompt = null, downloadSection = null, downloadWindows = null;

    public TextView firstDownloadText = null, secondDownloadText = null;
    public RelativeLayout purchaseButton = null, firstDownloadButton = null, secondDownloadButton = null;

    public ProgressIndicator progressIndicator = null;

    /**
     * Each downloaded flag follows its button's label and is true while the label reads Delete.
     * unlocked is set by unlockDownloads and read in onCreateView, so a retained instance keeps
     * the unlocked layout when its view is rebuilt.
     */
    public boolean firstDownloaded = false, secondDownloaded = false, unlocked = false;
    public boolean downloadPending = false;

    // Factory method
    public static OfflineFragment newInstance() {
        return new OfflineFragment();
    }

    @Override public void onReady() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug(logTag, "onCreateView()");

        // Initialize instance properties
        this.title = getContext().getString(R.string.app_name);
        this.subtitle = getContext().getString(R.string.title_offline);

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_main_offline, container, false);

        // Make a call to this fragment's local retain() method to retain this fragment next time the activity is recreated
        retain();

        this.rootView = rootView;

        // Initialize views
        this.purchaseSection = (LinearLayout) rootView.findViewById(R.id.offline_purchase);
        this.purchaseButton = (RelativeLayout) rootView.findViewById(R.id.ui_btn_offline_purchase);
        this.purchasePrompt = (LinearLayout) rootView.findViewById(R.id.ll_offline_purchase);
        this.downloadSection = (LinearLayout) rootView.findViewById(R.id.ll_offline_download);
        this.firstDownloadButton = (RelativeLayout) rootView.findViewById(R.id.ui_btn_offline_download_first);
        this.secondDownloadButton = (RelativeLayout) rootView.findViewById(R.id.ui_btn_offline_download_second);
        this.firstDownloadText = (TextView) rootView.findViewById(R.id.ui_offline_text1);
        this.secondDownloadText = (TextView) rootView.findViewById(R.id.ui_offline_text2);
        this.downloadWindows = (LinearLayout) rootView.findViewById(R.id.download_windows);
        this.progressIndicator = (ProgressIndicator) rootView.findViewById(R.id.pi_download_status);

        // get and inspect offline shared preference
        SharedPreferences offlineSharedPref =
                getActivity().getSharedPreferences("FragmentDownloadOfflineMode", Context.MODE_PRIVATE);
        // A missing key returns the default -1. Below, only a stored 1 counts as purchased, while
        // 0 and -1 both give Download labels.
        int offlineSharedPref_offline = offlineSharedPref.getInt("offline", -1);

        // determine whether or not to display the purchase button
        if(this.unlocked) {
            this.purchasePrompt.setVisibility(View.GONE);
            this.downloadSection.setVisibility(View.VISIBLE);

        } else {
            this.purchasePrompt.setVisibility(View.VISIBLE);
            this.downloadSection.setVisibility(View.GONE);
        }

        this.purchaseSection.setVisibility(View.VISIBLE);

        // setup purchased button and text
        Boolean purchased;
        if (offlineSharedPref_offline == 1) { purchased = true; }
        else { purchased = false; }
        // Only the button of selectedSet changes here. refreshDownloadStatus, called at the end of
        // this method, can still switch either button to Delete from what is on disk.
        updateButtonLabels(purchased);

        // The SKU is stored on the button so a click handler can read it back from view.getTag(),
        // as PurchaseClickListener does for its own button.
        this.purchaseButton.setTag(BillingManager.OFFLINE_SKU);

        // hook up the purchase and download buttons
        final View.OnClickListener listener = new OfflinePurchaseClickListener(this);
        firstDownloadButton.setOnClickListener(new FirstDownloadClickListener(this));
        secondDownloadButton.setOnClickListener(new SecondDownloadClickListener(this));
        purchaseButton.setOnClickListener(listener);

        MyApplication app = (MyApplication)getActivity().getApplication();
        // The progress window starts hidden. It reappears only when the application holds a
        // non-null downloadTask and the device is online.
        hideProgress();

        if (app != null) {
            // A downloadTask kept in the application lets a rebuilt view pick up its counters and
            // redraw the bar.
            if (app.downloadTask != null) {

                if (!NetworkUtils.isOnline(getContext())) {
                    Logger.warning(logTag, "No internet connection");
                    showConnectionStatus(true);

                } else {
                    this.downloadWindows.setVisibility(View.VISIBLE);

                    // This check avoids dividing by zero while totalItems is still 0.
                    if (app.totalItems > 0) {
                        // The same fraction as DownloadTask.onProgressUpdate: totalItems counts
                        // files, so 100 of 200 give 0.5.
                        float percent = (float) app.downloadedItems / app.totalItems;
                        showProgress(percent);

                    } else { showProgress(0); }
                }
            }
        }

        // Registering here, as well as in onStart and onResume, gives the application a reference
        // to this fragment as soon as its views exist.
        app.downloadView = this;
        // This runs last so that sets found complete on disk override the labels set from the
        // preference above.
        refreshDownloadStatus();

        return rootView;
    }

    // deletes the downloaded mp3 files of the given set, resets their bookmarks and the offline preference
    public void clearDownloads(int downloads) {

        // Path of the last scanned lesson B or recording file
        String currentPath = "";

        // File objects
        File currentFile = null;

        // Batch of shared preferences to modify
        SharedPreferences.Editor editor;

        // Scan entire set of mp3 files and get their paths
        for (int i = 1; i <= 240; ++i) {

            // MP3 path building as displayed in the Environment
            if (downloads == 1)
            {
                // get lesson A
                String lessonAPath = Environment.getExternalStorageDirectory()
                        + "/Talk English/Lesson A/" + i + "a.mp3";
                // Lesson A files are handled entirely inside this block: the bookmark is reset and
                // the file deleted, and any exception is ignored. A missing A file does not stop
                // the B check that follows.
                File a_file = new File(lessonAPath);
                try {
                    if (a_file.exists()) {
                        // Bookmarks are keyed by the absolute file path in the "BookmarkManager"
                        // store, and writing 0 resets the value for that file.
                        editor = getContext().getSharedPreferences("BookmarkManager", Context.MODE_PRIVATE).edit();
                        editor.putLong(lessonAPath, 0);
                        editor.apply();
                        a_file.delete();
                    }
                } catch (Exception e) { }

                //get lesson B
                currentPath = Environment.getExternalStorageDirectory()
                        + "/Talk English/Lesson B/" + i + "b.mp3";
                // The B file is not deleted here. The pending editor is applied, and the file
                // deleted, after the if-chain. A missing B file or an exception jumps to the next
                // index instead.
                currentFile = new File(currentPath);
                try {
                    if (currentFile.exists()) {
                        editor = getContext().getSharedPreferences("BookmarkManager", Context.MODE_PRIVATE).edit();
                        editor.putLong(currentPath, 0);

                    } else {
                        continue;
                    }
                } catch (Exception e) {
                    continue;
                }

            } else if (downloads == 2)
            {
                // Get recording
                currentPath = Environment.getExternalStorageDirectory()
                        + "/Talk English/Recording/" + i + "c.mp3";
                // Recordings follow the same deferred pattern as Lesson B: the bookmark reset is
                // queued here, then applied together with the delete after the chain.
                currentFile = new File(currentPath);
                try {
                    if (currentFile.exists()) {
                        editor = getContext().getSharedPreferences("BookmarkManager", Context.MODE_PRIVATE).edit();
                        editor.putLong(currentPath, 0);
                    } else {
                        continue;
                    }
                } catch (Exception e) {
                    continue;
                }
            } else {
                // Any value of downloads other than 1 or 2 skips every index, so no file is
                // touched. The preference is still set to 0 below, though.
                continue;
            }

            // Try to remove the file and reset its bookmark
            try {
                // Only an index whose file existed reaches this point, and it has just put its
                // reset into editor, so editor is always assigned here.
                editor.apply();
                currentFile.delete();
            } catch (Exception e) { }
        }

        // Clear the last scanned file once more
        currentFile = new File(currentPath);
        try {
            if (currentFile.exists()) {
                editor = getContext().getSharedPreferences("BookmarkManager", Context.MODE_PRIVATE).edit();
                editor.putLong(currentPath, 0);
                editor.apply();
                currentFile.delete();
            }
        } catch (Exception e) { }

        SharedPreferences fragmentSharedPref =
                getActivity().getSharedPreferences("FragmentDownloadOfflineMode", Context.MODE_PRIVATE);
        SharedPreferences.Editor fragmentSharedEdit = fragmentSharedPref.edit();
        // The flag becomes 0, not -1. updatePrices therefore leaves it alone, and onCreateView
        // reads it as not purchased.
        fragmentSharedEdit.putInt("offline", 0);
        fragmentSharedEdit.apply();

        // Only the button of selectedSet goes back to Download. The other set's label keeps its
        // state.
        updateButtonLabels(false);
    }

    // reports a missing connection, or resets the button of the selected set
    public void showConnectionStatus(Boolean error) {
        if (error) {
            Toast.makeText(getContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
        }

        else if (this.selectedSet == 1) {
            this.firstDownloadText.setText("Download");
            this.firstDownloadButton.setBackgroundColor(getResources().getColor(R.color.colorDownload));
            this.firstDownloaded = false;
        }

        else if (this.selectedSet == 2) {
            this.secondDownloadText.setText("Download");
            this.secondDownloadButton.setBackgroundColor(getResources().getColor(R.color.colorDownload));
            this.secondDownloaded = false;
        }
    }

    @Override
    public void onPriceUpdate(Hashtable<String, BillingManager> pricing) {
        updatePrices(pricing);
    }

    /**
     * decider is passed unchanged to the application's startDownload. Nothing happens when the
     * application reference is null.
     */
    public void notifyApplication(int decider) {
        /* Get a reference to the application*/
        MyApplication app = (MyApplication)getActivity().getApplication();
        if (app != null) { app.startDownload(decider); }
    }

    /* Change the text on the buttons depending on their download status */
    public void updateButtonLabels(Boolean purchased) {
        // Delete in red marks the selected set as present and Download in the download color marks
        // it absent. The matching downloaded flag is kept in step with the label.
        if (purchased) {
            if (this.selectedSet == 1) {
                this.firstDownloadText.setText("Delete");
                this.firstDownloadButton.setBackgroundColor(getResources().getColor(R.color.colorRed));
                this.firstDownloaded = true;

            } else if (this.selectedSet == 2) {
                this.secondDownloadText.setText("Delete");
                this.secondDownloadButton.setBackgroundColor(getResources().getColor(R.color.colorRed));
                this.secondDownloaded = true;
            }

        } else {
            if (this.selectedSet == 1) {
                this.firstDownloadText.setText("Download");
                this.firstDownloadButton.setBackgroundColor(getResources().getColor(R.color.colorDownload));
                this.firstDownloaded = false;

            } else if (this.selectedSet == 2) {
                this.secondDownloadText.setText("Download");
                this.secondDownloadButton.setBackgroundColor(getResources().getColor(R.color.colorDownload));
                this.secondDownloaded = false;
            }
        }
    }

    /**
     * This method returns before touching views or the activity when the fragment is not added,
     * and pricing may be null.
     */
    public final void updatePrices(Hashtable<String, BillingManager> pricing) {
        // check if fragment is added to the activity
        if (!isAdded()) { return; }

        if (pricing != null) {
            // The shown price is refreshed whenever the offline SKU is in the table, whether the
            // product is owned or not.
            BillingManager product = pricing.get(BillingManager.OFFLINE_SKU);
            if (product != null) { ((TextView) this.rootView.findViewById(R.id.ui_offline_price)).setText(product.price); }
        }

        // isOfflineOwned gets the table even when it is null, but its result is used only together
        // with a non-null pricing.
        boolean ownsProduct = BillingManager.isOfflineOwned(pricing);

        if (pricing != null && ownsProduct) {
            this.purchaseSection.setVisibility(View.VISIBLE);

            SharedPreferences offlineSharedPreferences =
                    getActivity().getSharedPreferences("FragmentDownloadOfflineMode", Context.MODE_PRIVATE);

            int sharedPref_offline = offlineSharedPreferences.getInt("offline", -1);

            // On the first confirmed ownership, the missing-key default -1 is written as 0. An
            // existing 0 or 1 is left as it is.
            if (sharedPref_offline == -1) {
                SharedPreferences.Editor editor = offlineSharedPreferences.edit();
                editor.putInt("offline", 0);
                editor.apply();
            }

            // This runs on every price update that shows ownership, so each such update prefetches
            // again.
            unlockDownloads();
        }
    }

    /**
     * unlocked is set here so onCreateView can restore the download section when the view is
     * rebuilt.
     */
    public void unlockDownloads() {
        ContentRepository.prefetch(getContext());
        this.unlocked = true;
        this.purchasePrompt.setVisibility(View.GONE);
        this.downloadSection.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        this.downloadWindows.setVisibility(View.GONE);
    }

    public void showProgress(float progress) {
        this.downloadWindows.setVisibility(View.VISIBLE);
        // progress is the fraction of items done, so 100 of 200 items gives 0.5.
        this.progressIndicator.setProgress(progress);
    }

    // registers this fragment with the application while visible
    @Override
    public void onResume() {
        super.onResume();

        MyApplication app = (MyApplication)getActivity().getApplication();
        // This puts back the reference that onPause cleared.
        app.downloadView = this;
    }

    // unregisters this fragment from the application
    @Override
    public void onPause() {
        super.onPause();

        MyApplication app = (MyApplication)getActivity().getApplication();
        // The reference is cleared on pause so the application holds no reference to this fragment
        // while it is not in the foreground.
        app.downloadView = null;
    }

    // registers this fragment and requests the prices
    @Override
    public void onStart() {
        super.onStart();

        MyApplication app = (MyApplication)getActivity().getApplication();
        app.downloadView = this;

        MainActivity activity = (MainActivity) getActivity();
        // The raw Hashtable is passed unchecked to onPriceUpdate. A null result takes the branch
        // that only hides nothing and unlocks nothing.
        Hashtable prices = BillingManager.getPrices(activity, activity.getBillingService(), this);
        onPriceUpdate(prices); // in case the prices are already loaded
    }

    // Part of our retainer pattern
    public OfflineFragment retain() {
        // Retain this fragment
        this.setRetainInstance(true);

        // To support method chaining, return a reference to this fragment
        return this;
    }

    // counts the downloaded files and marks the sets that are complete
    public void refreshDownloadStatus() {

        int dl_lessonA = 0;
        int dl_lessonB = 0;
        int dl_recording = 0;

        // Indices 1 to 240 are checked in each of the three folders through FileUtils.exists.
        for (int i = 1; i <= 240; ++i) {
            String mp3LocalPath_a = Environment.getExternalStorageDirectory()
                    + "/Talk English/Lesson A/" + i + "a.mp3";

            String mp3LocalPath_b = Environment.getExternalStorageDirectory()
                    + "/Talk English/Lesson B/" + i + "b.mp3";

            String mp3LocalPath_c = Environment.getExternalStorageDirectory()
                    + "/Talk English/Recording/" + i + "c.mp3";

            if (FileUtils.exists(getContext(), mp3LocalPath_a)) dl_lessonA++;
            if (FileUtils.exists(getContext(), mp3LocalPath_b)) dl_lessonB++;
            if (FileUtils.exists(getContext(), mp3LocalPath_c)) dl_recording++;
        }

        // change button text and color
        if (dl_lessonA == 240 && dl_lessonB == 240) {
            this.firstDownloadText.setText("Delete");
            this.firstDownloadButton.setBackgroundColor(getResources().getColor(R.color.colorRed));
            this.firstDownloaded = true;
        }

        // Set 2 needs exactly 200 recording files. Any other count leaves the label unchanged.
        if (dl_recording == 200) {
            this.secondDownloadText.setText("Delete");
            this.secondDownloadButton.setBackgroundColor(getResources().getColor(R.color.colorRed));
            this.secondDownloaded = true;
        }
    }

    /**
     * This has the same effect as showProgress(0).
     */
    public void resetProgress() {
        this.downloadWindows.setVisibility(View.VISIBLE);
        this.progressIndicator.setProgress(0);
    }
}
