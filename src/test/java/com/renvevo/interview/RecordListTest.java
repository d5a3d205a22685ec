package com.renvevo.interview;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.renvevo.interview.activity.RecordListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.bookmark.DatabaseHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecordListTest extends AppTestBase {
    static File save(int id, String question) throws Exception {
        DatabaseHelper.getInstance(app()).insertRecording(id, "images/q" + id + ".png", question, "a1", "a2", "a3");
        File file = new File(SimulatorTest.recordingFolder(), id + "Rec.wav");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }

    static void confirmDelete(RecordListActivity screen, int position) {
        HomeTest.row(screen.rv_list, position).findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
    }

    @Test
    public void savedAnswersPlayShareAndDelete() throws Exception {
        // The host's part: the media player knows every recorded file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        File first = save(5, "What are your strengths?");
        File second = save(9, "What do you know about our company?");
        RecordListActivity screen = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        List<String> shown = texts(screen.rv_list);
        assertTrue(shown.contains("What are your strengths?"));
        assertTrue(shown.contains("What do you know about our company?"));

        HomeTest.row(screen.rv_list, 1).performClick();
        assertEquals("9Rec", screen.recordName);
        assertTrue(screen.mediaPlayer.isPlaying());
        assertEquals(Color.parseColor("#80498CDE"), ((ColorDrawable) HomeTest.row(screen.rv_list, 1).getBackground()).getColor());
        screen.iv_play.performClick();
        assertFalse(screen.mediaPlayer.isPlaying());
        screen.iv_play.performClick();
        assertTrue(screen.mediaPlayer.isPlaying());

        HomeTest.row(screen.rv_list, 1).findViewById(R.id.iv_share_rec).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/Talk English/Recording/9Rec.wav"));

        confirmDelete(screen, 1);
        assertFalse(second.exists());
        assertTrue(first.exists());
        assertEquals(1, DatabaseHelper.getInstance(app()).getRecordings().size());
        assertFalse(screen.isFinishing());
        confirmDelete(screen, 0);
        assertFalse(first.exists());
        assertTrue(screen.isFinishing());
    }
}
