package com.renvevo.interview;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.app.Activity;

import com.renvevo.interview.activity.LessonActivity;
import com.renvevo.interview.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.appcore.util.BillingManager;
import app.bookmark.DatabaseHelper;
import stubs.server.AudioServer;

import static org.robolectric.Shadows.shadowOf;

/** Shared set-up: a fresh database and billing state for each test, and screen helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    public AudioServer server;

    @Before
    public void resetStatics() {
        DatabaseHelper.instance = null;
        BillingManager.prices = null;
        BillingManager.ready = false;
        BillingManager.pending.clear();
        MainActivity.isLessonLoading = false;
        LessonActivity.tracker = null;
    }

    public static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** The home screen as the launcher starts it: the splash, its 2 s, then MainActivity. */
    public static MainActivity launchHome() throws ClassNotFoundException {
        return launchHomeController().get();
    }

    /** launchHome, keeping the controller, so that a test can have the system recreate the screen. */
    @SuppressWarnings("unchecked")
    public static ActivityController<MainActivity> launchHomeController() throws ClassNotFoundException {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(launcher, launch).setup();
        idle(2000);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** Runs the main looper until the condition holds, while background tasks go on; 10 s at most. */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        org.junit.Assert.assertTrue("timed out", condition.getAsBoolean());
    }

    /** The audio-server stand-in serving the test's folder, the JVM's proxy pointed at it. */
    public AudioServer serveAudio() throws java.io.IOException {
        server = new AudioServer(folder.getRoot(), 0);
        server.useAsProxy();
        return server;
    }

    /** Serves the 200 question audio files, "<id>c.mp3" holding "audio <id>". */
    public void serveQuestionAudio() throws java.io.IOException {
        for (int id = 1; id <= 200; id++) {
            audioFile(id + "c.mp3", "audio " + id);
        }
        serveAudio();
    }

    /** Writes a file into the folder that serveAudio serves. */
    public void audioFile(String name, String content) throws java.io.IOException {
        java.nio.file.Files.write(new java.io.File(folder.getRoot(), name).toPath(), content.getBytes());
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Every text shown under a view, in layout order. */
    public static ArrayList<String> texts(View view) {
        ArrayList<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
