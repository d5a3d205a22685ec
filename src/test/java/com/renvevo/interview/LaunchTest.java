/*
 * Checks that launching the app reaches the home sections under the "Home" subtitle. It also
 * checks that when the MyApp preferences hold KEY_APP_CRASHED as true, the application's onCreate
 * starts SplashActivity and clears the flag, so a second onCreate starts nothing.
 */
package com.renvevo.interview;

import android.content.Intent;
import android.content.SharedPreferences;

import com.renvevo.interview.activity.MainActivity;
import com.renvevo.interview.activity.SplashActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestBase {
    @Test
    public void launcherShowsSplashThenHomeSections() throws Exception {
        MainActivity home = launchHome();
        idle(100);
        List<String> shown = texts(home.findViewById(R.id.fragment_container));
        assertTrue(shown.toString(), shown.contains("Job Interview Simulator"));
        assertTrue(shown.contains("Interview Conversation"));
        assertTrue(shown.contains("Interview Preparation"));
        assertEquals("Home", home.toolbar.getSubtitle().toString());
    }

    @Test
    public void aStoredCrashRestartsAtTheSplashOnce() {
        SharedPreferences prefs = app().getSharedPreferences("MyApp", 0);
        prefs.edit().putBoolean("KEY_APP_CRASHED", true).apply();
        app().onCreate();
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // Because the default passed here is true, this check passes only if the flag is stored as
        // false; a removed key would not pass.
        assertFalse(prefs.getBoolean("KEY_APP_CRASHED", true));
        // With the flag now false, a second onCreate must start no activity.
        app().onCreate();
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }
}
