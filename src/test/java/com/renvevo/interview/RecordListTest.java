/*
 * Tests RecordListActivity, which lists the saved answers that DatabaseHelper holds as recordings,
 * each with a file named by number plus Rec.wav in the recording folder. Tapping a row plays its
 * file and tints the row. The seek bar moves playback, and a row's share button sends the file
 * through a content Uri. Delete removes the row and its file after confirmation, and deleting the
 * last row finishes the screen. Destroying the screen ends the player.
 */
package com.renvevo.interview;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.SeekBar;
import android.support.v7.app.AlertDialog;

import com.renvevo.interview.activity.RecordListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import app.bookmark.DatabaseHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecordListTest extends AppTestBase {
    /**
     * Adds a recording row for this id and writes a three-byte file named id plus Rec.wav in the
     * recording folder, creating the folder if needed, then returns that file.
     */
    static File save(int id, String question) throws Exception {
        DatabaseHelper.getInstance(app()).insertRecording(id, "images/q" + id + ".png", question, "a1", "a2", "a3");
        File file = new File(SimulatorTest.recordingFolder(), id + "Rec.wav");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }

    /**
     * Presses the row's delete icon, then the positive button of the confirmation dialog that
     * opens.
     */
    static void confirmDelete(RecordListActivity screen, int position) {
        HomeTest.row(screen.rv_list, position).findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
    }

    @Test
    public void savedAnswersPlayShareAndDelete() throws Exception {
        // The host's part: the media player knows every recorded file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // No saved answer yet: the screen still opens.
        Robolectric.buildActivity(RecordListActivity.class).setup();
        File first = save(5, "What are your strengths?");
        File second = save(9, "What do you know about our company?");
        ActivityController<RecordListActivity> controller = Robolectric.buildActivity(RecordListActivity.class).setup();
        RecordListActivity screen = controller.get();
        List<String> shown = texts(screen.rv_list);
        assertTrue(shown.contains("What are your strengths?"));
        assertTrue(shown.contains("What do you know about our company?"));

        HomeTest.row(screen.rv_list, 1).performClick();
        // Tapping the second row selects its file name without extension, "9Rec", starts playback
        // and tints that row #80498CDE.
        assertEquals("9Rec", screen.recordName);
        assertTrue(screen.mediaPlayer.isPlaying());
        assertEquals(Color.parseColor("#80498CDE"), ((ColorDrawable) HomeTest.row(screen.rv_list, 1).getBackground()).getColor());
        SeekBar.OnSeekBarChangeListener seek = shadowOf(screen.seekbar).getOnSeekBarChangeListener();
        // The listener gets a full drag made of a start, two changes and a stop, and playback ends
        // at the last value, 2000.
        seek.onStartTrackingTouch(screen.seekbar);
        seek.onProgressChanged(screen.seekbar, 1000, true);
        seek.onProgressChanged(screen.seekbar, 2000, true);
        seek.onStopTrackingTouch(screen.seekbar);
        idle(10);
        assertEquals(2000, screen.mediaPlayer.getCurrentPosition());
        // The play icon toggles playback off and then on again.
        screen.iv_play.performClick();
        assertFalse(screen.mediaPlayer.isPlaying());
        screen.iv_play.performClick();
        assertTrue(screen.mediaPlayer.isPlaying());

        HomeTest.row(screen.rv_list, 1).findViewById(R.id.iv_share_rec).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The receiving app can read the answer through the shared Uri. (Left open: closing it
        // under Robolectric needs java.io opened to it on Java 17.)
        InputStream shared = app().getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The shared stream returns the three bytes that save wrote.
        assertEquals(3, shared.read(new byte[8]));

        // Deleting the second row removes only its file and row, and the screen stays open while
        // one row remains. Deleting the last row finishes the screen.
        confirmDelete(screen, 1);
        assertFalse(second.exists());
        assertTrue(first.exists());
        assertEquals(1, DatabaseHelper.getInstance(app()).getRecordings().size());
        assertFalse(screen.isFinishing());
        confirmDelete(screen, 0);
        assertFalse(first.exists());
        assertTrue(screen.isFinishing());
        // A click on play after the list is empty must not throw. After destroy, the player's END
        // state shows it was released.
        screen.iv_play.performClick();
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(screen.mediaPlayer).getState());
    }
}
