/*
 * onCreate wires the toolbar and drawer, puts the home category list in the container on first
 * creation only, loads the banner, binds billing, and counts the purchase prompt down by one.
 * Billing flows through MainBillingServiceConnection into queryInventory, which applies the result
 * via ShowResultRunnable. launchPurchase starts the store under request 1001, whose result
 * triggers a fresh query. Drawer choices, including one returned by a child screen under request
 * 2001, go through showItem. openLesson is guarded by the static isLessonLoading flag, passes
 * through adManager.showAd, then downloads both audio files and hands a message to handler.
 */
package com.renvevo.interview.activity;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.renvevo.interview.MyApplication;
import com.renvevo.interview.R;
import com.renvevo.interview.fragment.main.CategoryListFragment;
import com.renvevo.interview.fragment.main.TipsFragment;

import java.io.File;
import java.util.Hashtable;

import app.appcore.util.BillingManager;
import app.bookmark.AdManager;
import app.interview.listeners.BackStackChangeListener;
import app.interview.listeners.ClearFlagRunnable;
import app.interview.listeners.DismissProgressOnCancelListener;
import app.interview.listeners.MainAdListener;
import app.interview.listeners.MainBillingServiceConnection;
import app.interview.listeners.MainMessageCallback;
import app.interview.listeners.MainPurchaseLaterListener;
import app.interview.listeners.MainPurchaseNoListener;
import app.interview.listeners.MainPurchaseYesListener;
import app.interview.listeners.ShowResultRunnable;
import app.model.LessonData;
import app.syvero.ContentFragment;
import app.syvero.OfflineFragment;
import app.syvero.PurchaseFragment;

/**
 * The home screen: toolbar, drawer (Home, Tips, Offline, Remove ads), the content fragment
 * container, the banner, billing, and the opening of conversation lessons.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public final String TAG = MainActivity.class.getSimpleName();
    /** True while a lesson is being opened, so a second tap does nothing. */
    public static boolean isLessonLoading = false;

    /**
     * Set by the first back press on the root screen; a ClearFlagRunnable is posted 2000 ms later.
     */
    public boolean exitPending = false;
    /**
     * Set and cleared by MainBillingServiceConnection; it is null before the connection or after a
     * disconnect, which launchPurchase checks.
     */
    public IInAppBillingService billingService;
    public MainBillingServiceConnection serviceConnection = new MainBillingServiceConnection(this);
    public BillingManager billingHelper = new BillingManager();
    public AdManager adManager;
    public AdView adView;
    public DrawerLayout drawer;
    public Toolbar toolbar;
    public ProgressDialog progressDialog;
    /**
     * Built at field initialisation on the main thread, so its messages run there through
     * MainMessageCallback.
     */
    public Handler handler = new Handler(new MainMessageCallback(this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = (DrawerLayout) findViewById(R.id.main_content);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);

        getSupportFragmentManager().addOnBackStackChangedListener(new BackStackChangeListener(this));
        // After recreation the fragment manager restores the container's fragment, so the home
        // list is added only on a fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, CategoryListFragment.newInstance())
                    .commit();
        }

        adManager = new AdManager(this);
        adView = (AdView) findViewById(R.id.ad_view);
        adView.setAdListener(new MainAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());

        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);

        SharedPreferences preferences = getSharedPreferences("MyApp", Context.MODE_PRIVATE);
        // One step per creation, rotations included: from an unset value of 80 the dialog shows on
        // the 80th onCreate. After that, Later restarts the countdown at 80, while Yes, No or
        // dismissal leave the stored 0, which stops it.
        if (BaseLessonActivity.countDown(preferences, "purchase_countdown", 1)) {
            new AlertDialog.Builder(this)
                    .setTitle("Remove ads")
                    .setMessage("Would you like to remove the ads?")
                    .setPositiveButton("Yes", new MainPurchaseYesListener(this, preferences))
                    .setNeutralButton("Later", new MainPurchaseLaterListener(this, preferences))
                    .setNegativeButton("No", new MainPurchaseNoListener(this, preferences))
                    .show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Ignored when the connection is not registered, so a failed bind does not crash
            // destruction.
            unbindService(serviceConnection);
        } catch (IllegalArgumentException notBound) {
        }
    }

    public static String getTag(MainActivity activity) {
        return activity.TAG;
    }

    public void showTitle(String title, String subtitle) {
        toolbar.setTitle(title);
        toolbar.setSubtitle(subtitle);
    }

    public ContentFragment getCurrentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Null for any other fragment or an empty container.
        return fragment instanceof ContentFragment ? (ContentFragment) fragment : null;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        showItem(item.getItemId());
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /** Shows the drawer item's fragment; every item but Home goes on the back stack. */
    public void showItem(int itemId) {
        FragmentManager fm = getSupportFragmentManager();
        // Popping every entry first keeps the stack at most one entry deep: Tips then Offline
        // leaves only Offline, so Back returns straight to the base screen.
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        ContentFragment fragment;
        if (itemId == R.id.nav_tips) {
            fragment = new TipsFragment();
        } else if (itemId == R.id.nav_offline) {
            fragment = OfflineFragment.newInstance();
        } else if (itemId == R.id.nav_purchase) {
            fragment = PurchaseFragment.newInstance();
        } else {
            // Home replaces the base screen without a back stack entry, so the next Back press
            // reaches the exit prompt.
            fm.beginTransaction().replace(R.id.fragment_container, CategoryListFragment.newInstance()).commit();
            return;
        }
        fm.beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(null).commit();
        // Running the transaction now attaches the fragment before onReady is called on it.
        fm.executePendingTransactions();
        fragment.onReady();
    }

    public void showPurchaseFragment() {
        showItem(R.id.nav_purchase);
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0 || exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
            handler.postDelayed(new ClearFlagRunnable(this), 2000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT holds a drawer item id, and any id other than Tips, Offline and Remove ads shows
        // Home.
        if (requestCode == 2001 && data != null && data.hasExtra("RESULT")) {
            showItem(data.getIntExtra("RESULT", R.id.nav_home));
        } else if (requestCode == 1001) {
            queryInventory(billingService);
        }
    }

    public IInAppBillingService getBillingService() {
        return billingService;
    }

    /** Asks billing for prices and purchases and applies the answer on the UI thread. */
    public void queryInventory(IInAppBillingService service) {
        // queryPurchases makes its binder calls on the calling thread; runOnUiThread then runs the
        // result at once if already on the UI thread, or posts it otherwise.
        Hashtable<String, BillingManager> table = BillingManager.queryPurchases(this, service, null);
        runOnUiThread(new ShowResultRunnable(this, table));
    }

    public void launchPurchase(String sku) {
        try {
            // API version 3, the chosen SKU, the inapp type and an empty developer payload; no
            // service means no bundle.
            Bundle buy = billingService == null ? null : billingService.getBuyIntent(3, getPackageName(), sku, "inapp", "");
            PendingIntent intent = buy == null ? null : (PendingIntent) buy.getParcelable("BUY_INTENT");
            if (intent == null) {
                Toast.makeText(this, "The store is not available.", Toast.LENGTH_SHORT).show();
                return;
            }
            // Request code 1001 brings the store's answer back to onActivityResult; the three
            // zeros are the flag mask, flag values and extra flags.
            startIntentSenderForResult(intent.getIntentSender(), 1001, new Intent(), 0, 0, 0);
        } catch (Exception e) {
            Toast.makeText(this, "The store is not available.", Toast.LENGTH_SHORT).show();
        }
    }

    public static void hideBannerFor(MainActivity activity) {
        // GONE, unlike INVISIBLE, also frees the banner's layout space.
        activity.adView.setVisibility(View.GONE);
    }

    public static void showBannerFor(MainActivity activity) {
        activity.adView.setVisibility(View.VISIBLE);
    }

    public void logEvent(String category, String action) {
        BaseLessonActivity.sendEvent(this, category, action);
    }

    /** Opens a conversation lesson: an ad chance, then its audio, then the lesson screen. */
    public void openLesson(final LessonData lesson) {
        // The flag is static, so it spans all MainActivity instances; DownloadLessonTask clears it
        // on failure or cancel, while on success it stays set here after the message is posted.
        if (isLessonLoading) {
            return;
        }
        isLessonLoading = true;
        // The download task starts from the Runnable given to showAd, so nothing downloads until
        // AdManager runs it.
        adManager.showAd(() -> new DownloadLessonTask(this, lesson).execute());
    }

    /** Fetches the lesson's two audio files that are not on the device yet. */
    public static class DownloadLessonTask extends AsyncTask<Void, Void, Boolean> {
        public final MainActivity owner;
        public final LessonData lesson;
        public MyApplication.DownloadTask downloader;

        public DownloadLessonTask(MainActivity owner, LessonData lesson) {
            this.owner = owner;
            this.lesson = lesson;
        }

        @Override
        public void onPreExecute() {
            // DownloadTask is an inner class of MyApplication, so it is created through the
            // application instance.
            downloader = ((MyApplication) owner.getApplication()).new DownloadTask();
            owner.progressDialog = new ProgressDialog(owner);
            owner.progressDialog.setMessage("Loading the lesson audio...");
            owner.progressDialog.setCancelable(true);
            // Cancelling the dialog hands this task to DismissProgressOnCancelListener.
            owner.progressDialog.setOnCancelListener(new DismissProgressOnCancelListener(this));
            owner.progressDialog.show();
        }

        @Override
        public Boolean doInBackground(Void... params) {
            String pathA = lesson.getLessonAPath(owner);
            String pathB = lesson.getLessonBPath(owner);
            // Parent folders are created first so the downloads can write their files.
            new File(pathA).getParentFile().mkdirs();
            new File(pathB).getParentFile().mkdirs();
            // Short-circuit order: audio B is fetched only if A succeeded and the task was not
            // cancelled in between; if A fails the result is false and B is never tried.
            return downloader.downloadFile(lesson.getRemoteAudioA(), pathA)
                    && !isCancelled()
                    && downloader.downloadFile(lesson.getRemoteAudioB(), pathB);
        }

        @Override
        public void onPostExecute(Boolean downloaded) {
            owner.progressDialog.dismiss();
            if (downloaded) {
                Message message = owner.handler.obtainMessage();
                // arg1 is 1001 and arg2 the lesson number, e.g. 7; MainMessageCallback receives
                // both.
                message.arg1 = 1001;
                message.arg2 = lesson.getNumber();
                owner.handler.sendMessage(message);
            } else {
                // Releasing the flag here lets the user tap a lesson again after a failure.
                isLessonLoading = false;
                Toast.makeText(owner, "The lesson audio could not be downloaded. Please check your internet connection.", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * AsyncTask calls this instead of onPostExecute after a cancel, so the flag must be
         * released here too.
         */
        @Override
        public void onCancelled(Boolean result) {
            isLessonLoading = false;
        }
    }
}
