/*
 * Drives the home screen to a lesson list and checks lesson opening against a local AudioServer
 * serving files from the test folder. A tapped lesson fetches its A and B audio onto external
 * storage, then starts LessonActivity for result with request code 2001 and LESSON_NO. Further
 * tests cover missing audio, a cancelled download and the list surviving a screen recreation.
 */
package com.renvevo.interview;

import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.renvevo.interview.activity.LessonActivity;
import com.renvevo.interview.activity.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConversationTest extends AppTestBase {
    /** Home section 2, the "Introductions" category: its lesson list. */
    static RecyclerView lessons(MainActivity home) {
        HomeTest.tapRow((RecyclerView) home.findViewById(R.id.rv_list), 1);
        HomeTest.tapRow(home.findViewById(R.id.ll_select).findViewById(R.id.rv_list), 0);
        return home.findViewById(R.id.fragment_container).findViewById(R.id.rv_list);
    }

    /**
     * Waits for loading to end, then drains started-for-result intents until it finds code 2001.
     * It returns null when no such intent was started, meaning no lesson opened.
     */
    static ShadowActivity.IntentForResult opened(MainActivity home) throws InterruptedException {
        waitFor(() -> !MainActivity.isLessonLoading);
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(home).getNextStartedActivityForResult();
        } while (started != null && started.requestCode != 2001);
        return started;
    }

    @Test
    public void aLessonOpensOnceItsTwoAudioFilesAreOnTheDevice() throws Exception {
        // Row 1 is lesson 2, whose files are named "2a.mp3" and "2b.mp3".
        audioFile("2a.mp3", "listen");
        audioFile("2b.mp3", "practice");
        serveAudio();
        MainActivity home = launchHome();
        RecyclerView list = lessons(home);
        assertTrue(texts(list).contains("Why Did You Apply?"));

        HomeTest.tapRow(list, 1);
        ShadowActivity.IntentForResult started = opened(home);
        assertEquals(LessonActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(2, started.intent.getIntExtra("LESSON_NO", 0));
        assertEquals(2001, started.requestCode);
        File root = Environment.getExternalStorageDirectory();
        assertEquals("listen", new String(Files.readAllBytes(new File(root, "Talk English/Lesson A/2a.mp3").toPath())));
        assertEquals("practice", new String(Files.readAllBytes(new File(root, "Talk English/Lesson B/2b.mp3").toPath())));

        // Nulling the field stops the @After hook from stopping the server again. The second tap
        // must open from the files already downloaded.
        server.stop();
        server = null;
        HomeTest.tapRow(list, 1);
        assertEquals(2, opened(home).intent.getIntExtra("LESSON_NO", 0));
    }

    @Test
    public void aLessonListKeepsItsCategoryWhenTheSystemRecreatesTheScreen() throws Exception {
        ActivityController<MainActivity> controller = launchHomeController();
        lessons(controller.get());
        MainActivity home = controller.recreate().get();
        // Lets work posted during recreation run before the asserts.
        idle(10);
        assertEquals("Introductions", home.toolbar.getSubtitle().toString());
        assertTrue(texts(home.findViewById(R.id.fragment_container)).contains("Why Did You Apply?"));
    }

    @Test
    public void aLessonWhoseAudioIsMissingOpensNothing() throws Exception {
        // No files are written, so the lesson's audio cannot be fetched.
        serveAudio();
        MainActivity home = launchHome();
        HomeTest.tapRow(lessons(home), 0);
        assertNull(opened(home));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The lesson audio could not be downloaded"));
    }

    @Test
    public void cancellingTheProgressDialogCancelsTheDownload() throws Exception {
        serveAudio();
        MainActivity home = launchHome();
        HomeTest.row(lessons(home), 0).performClick();
        // The dialog is up while the download runs. Cancelling it must close the dialog and leave
        // no lesson started.
        assertTrue(home.progressDialog.isShowing());
        home.progressDialog.cancel();
        assertFalse(home.progressDialog.isShowing());
        assertNull(opened(home));
    }
}
