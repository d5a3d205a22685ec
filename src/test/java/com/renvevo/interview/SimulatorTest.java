/*
 * Tests InterviewSimulatorActivity. On opening, it shows a question from ContentRepository and
 * downloads the question audio as questionId plus c.mp3 into recordingFolder, with downloadDialog
 * open until downloadState is 0. View answer reveals the answer text, and Next moves to another
 * question and fetches its audio. The record button records an answer and asks whether to save it:
 * yes stores a row and opens RecordListActivity, no leaves neither row nor file. Further tests
 * cover audio that cannot play, a download cut short and a missing connection.
 */
package com.renvevo.interview;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.renvevo.interview.activity.InterviewSimulatorActivity;
import com.renvevo.interview.activity.RecordListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import app.bookmark.ContentRepository;
import app.bookmark.DatabaseHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SimulatorTest extends AppTestBase {
    static File recordingFolder() {
        // The folder under external storage where downloaded question audio and recorded answers
        // are kept.
        return new File(Environment.getExternalStorageDirectory(), "Talk English/Recording");
    }

    /**
     * Serves the question audio, builds the screen, and waits until the download is done and its
     * dialog has closed, so each test starts with the audio on disk.
     */
    InterviewSimulatorActivity openWithAudioServed() throws Exception {
        serveQuestionAudio();
        InterviewSimulatorActivity screen = Robolectric.buildActivity(InterviewSimulatorActivity.class).setup().get();
        waitFor(() -> screen.downloadState == 0 && !screen.downloadDialog.isShowing());
        return screen;
    }

    /** The host's part: the media player knows the question audio. */
    static void registerQuestionAudio(InterviewSimulatorActivity screen) {
        // Registers a five-second clip for the current question's file. Without it, as in
        // audioThatCannotPlayLeavesTheRecordButtonIdleAndSaysSo, recording cannot start.
        File audio = new File(recordingFolder(), screen.audioName + ".mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(screen, Uri.fromFile(audio)), new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    /**
     * Checks that the latest dialog asks whether to save the answer, then presses the given
     * button.
     */
    static void answerSaveDialog(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to save your answer?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
        idle(10);
    }

    @Test
    public void showsAQuestionItsAnswersAndFetchesItsAudio() throws Exception {
        InterviewSimulatorActivity screen = openWithAudioServed();
        // The title must equal the name the repository gives for the current questionId, and the
        // downloaded file must hold "audio " plus that id, as served.
        String question = ContentRepository.getInterviewSimulatorQuestions(screen, screen.questionId).get(0).getName();
        assertEquals(question, screen.tv_category_name.getText().toString());
        assertEquals("audio " + screen.questionId, new String(Files.readAllBytes(new File(recordingFolder(), screen.questionId + "c.mp3").toPath())));

        // The answer panel starts hidden. View answer shows it, with the question's description in
        // tv_ans1.
        assertEquals(View.GONE, screen.ll_show_answer.getVisibility());
        screen.ll_view_answer.performClick();
        assertEquals(View.VISIBLE, screen.ll_show_answer.getVisibility());
        assertEquals(ContentRepository.getInterviewSimulatorQuestions(screen, screen.questionId).get(0).getDescription(), screen.tv_ans1.getText().toString());

        // Next hides the answer panel again and fetches the audio for the new question.
        screen.tv_next.performClick();
        waitFor(() -> screen.downloadState == 0);
        assertEquals(View.GONE, screen.ll_show_answer.getVisibility());
        assertEquals(ContentRepository.getInterviewSimulatorQuestions(screen, screen.questionId).get(0).getName(), screen.tv_category_name.getText().toString());
        assertTrue(new File(recordingFolder(), screen.questionId + "c.mp3").exists());
    }

    @Test
    public void aSavedAnswerIsStoredAndOpensTheSavedAnswers() throws Exception {
        InterviewSimulatorActivity screen = openWithAudioServed();
        registerQuestionAudio(screen);
        // The first click starts recording and sets the label to Recording. The second click stops
        // it and opens the save dialog.
        screen.rl_record.performClick();
        assertEquals("Recording", screen.tv_record.getText().toString());
        screen.rl_record.performClick();
        answerSaveDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(DatabaseHelper.getInstance(screen).hasRecordings());
        // The saved row's number is the current questionId, and saving then opens the saved
        // answers list.
        assertEquals(String.valueOf(screen.questionId), String.valueOf(DatabaseHelper.getInstance(screen).getRecordings().get(0).getNumber()));
        assertEquals(RecordListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDiscardedAnswerLeavesNeitherRowNorFile() throws Exception {
        InterviewSimulatorActivity screen = openWithAudioServed();
        registerQuestionAudio(screen);
        screen.rl_record.performClick();
        File recording = new File(recordingFolder(), screen.questionId + "Rec.wav");
        // Writes a file where the recording would be, so the check after No shows that the file is
        // deleted, not just never written.
        Files.write(recording.toPath(), new byte[]{1, 2, 3});
        screen.rl_record.performClick();
        answerSaveDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(DatabaseHelper.getInstance(screen).hasRecordings());
        assertFalse(recording.exists());
    }

    @Test
    public void audioThatCannotPlayLeavesTheRecordButtonIdleAndSaysSo() throws Exception {
        InterviewSimulatorActivity screen = openWithAudioServed();
        // No clip is registered for the question audio here, so recording fails. A toast appears,
        // the label stays Start Recording, and readyToRecord stays true.
        screen.rl_record.performClick();
        assertEquals("The recording could not start.", ShadowToast.getTextOfLatestToast());
        assertEquals("Start Recording", screen.tv_record.getText().toString());
        assertTrue(screen.readyToRecord);
    }

    @Test
    public void aDownloadCutShortLeavesNoAudioFileBehind() throws Exception {
        // A server whose connection drops in the middle of the chunked body.
        HttpServer dropping = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        dropping.createContext("/", exchange -> {
            // A length of 0 means a chunked body. Writing part of it and then throwing cuts the
            // connection before the body ends.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("partial".getBytes());
            exchange.getResponseBody().flush();
            throw new IOException("connection lost");
        });
        dropping.start();
        // Pointing the http proxy settings at this server routes the screen's http requests to it,
        // whatever host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(dropping.getAddress().getPort()));
        try {
            InterviewSimulatorActivity screen = Robolectric.buildActivity(InterviewSimulatorActivity.class).setup().get();
            waitFor(() -> screen.downloadState == 0 && !screen.downloadDialog.isShowing());
            // After the failed download, no partial audio file may remain.
            assertFalse(new File(recordingFolder(), screen.questionId + "c.mp3").exists());
        } finally {
            // The server is stopped even when an assertion fails.
            dropping.stop(0);
        }
    }

    @Test
    public void withoutAConnectionOrCachedAudioItSaysSo() {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(ConnectivityManager.class);
        // With no active network and no audio already on disk, opening the screen must show the
        // check-connection dialog.
        shadowOf(manager).setActiveNetworkInfo(null);
        Robolectric.buildActivity(InterviewSimulatorActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please check internet connection.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
