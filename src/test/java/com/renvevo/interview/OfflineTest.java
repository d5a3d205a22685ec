/*
 * Tests the OfflineFragment opened from the drawer. Without the offline product the screen shows
 * only the purchase prompt. When TestBilling reports BillingManager.OFFLINE_SKU as owned, it shows
 * the download section instead; the second button there fetches the question audio through the
 * application's downloadTask and, once the files are present, deletes them. A failed download
 * shows a toast and starts a retry, and reopening the screen shows how much arrived.
 */
package com.renvevo.interview;

import android.view.View;

import com.renvevo.interview.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.appcore.util.BillingManager;
import app.syvero.OfflineFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

public class OfflineTest extends AppTestBase {
    /**
     * Opens the screen through the drawer and returns the fragment that MainActivity reports as
     * current.
     */
    static OfflineFragment open(MainActivity home) {
        HomeTest.drawer(home, R.id.nav_offline);
        return (OfflineFragment) home.getCurrentFragment();
    }

    @Test
    public void unpaidTheScreenOnlyOffersThePurchase() throws Exception {
        MainActivity home = launchHome();
        OfflineFragment offline = open(home);
        assertEquals(View.VISIBLE, offline.purchasePrompt.getVisibility());
        assertEquals(View.GONE, offline.downloadSection.getVisibility());
    }

    @Test
    public void anOwnerDownloadsAndDeletesTheQuestionAudio() throws Exception {
        serveQuestionAudio();
        new TestBilling().bind().owned.add(BillingManager.OFFLINE_SKU);
        MainActivity home = launchHome();
        OfflineFragment offline = open(home);
        assertEquals(View.VISIBLE, offline.downloadSection.getVisibility());
        assertEquals(View.GONE, offline.purchasePrompt.getVisibility());

        offline.secondDownloadButton.performClick();
        assertEquals(View.VISIBLE, offline.downloadWindows.getVisibility());
        // The download runs as app().downloadTask, which is null once it ends. A count of 200
        // means every question audio file from 1 to 200 arrived, and the button then offers
        // Delete.
        waitFor(() -> app().downloadTask == null);
        assertEquals(200, app().downloadedItems);
        assertEquals("Delete", offline.secondDownloadText.getText().toString());
        File recordings = SimulatorTest.recordingFolder();
        assertEquals("audio 200", new String(Files.readAllBytes(new File(recordings, "200c.mp3").toPath())));

        // A second click on the same button removes the files, from the first, 1c.mp3, through the
        // last, 200c.mp3.
        offline.secondDownloadButton.performClick();
        assertFalse(new File(recordings, "1c.mp3").exists());
        assertFalse(new File(recordings, "200c.mp3").exists());
        assertEquals("Download", offline.secondDownloadText.getText().toString());
    }

    @Test
    public void aFailedDownloadSaysSoRetriesAndShowsItsShareOnReopening() throws Exception {
        // Only files 1 to 100 exist to be served, so the download of 200 fails part way through.
        for (int id = 1; id <= 100; id++) {
            audioFile(id + "c.mp3", "audio " + id);
        }
        serveAudio();
        new TestBilling().bind().owned.add(BillingManager.OFFLINE_SKU);
        MainActivity home = launchHome();
        OfflineFragment offline = open(home);
        offline.secondDownloadButton.performClick();
        MyApplication.DownloadTask first = app().downloadTask;
        // Waits until the first task is replaced, which here is the retry that the failure starts.
        waitFor(() -> app().downloadTask != first);
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        MyApplication.DownloadTask retry = app().downloadTask;
        assertNotNull(retry);
        assertEquals(2, retry.lessonType);
        assertEquals("Download", offline.secondDownloadText.getText().toString());

        // A freshly opened fragment shows progress 0.5, because 100 of the 200 files arrived.
        assertEquals(0.5F, open(home).progressIndicator.getProgress(), 0.001F);
        idle(1000);
        // Lets the retry run and waits until it is replaced in turn before the test ends.
        waitFor(() -> app().downloadTask != retry);
    }
}
