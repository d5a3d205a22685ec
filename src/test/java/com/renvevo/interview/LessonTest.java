/*
 * Tests LessonActivity opened with a LESSON_NO extra. Its view pager holds a listen page at 0, a
 * practice page at 1 and a quiz at 2, and the tests fetch each page through instantiateItem on the
 * pager's adapter. Before each test the media player shadow is given a 60-second clip for every
 * source, so both audio pages can play, seek and show time. The tests check that moving to
 * practice pauses listening and that the practice dialog colours only the Me: lines. They also
 * check that a clip that cannot be opened leaves the practice player null, and how the quiz
 * scores, resets and wraps after its last question.
 */
package com.renvevo.interview;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RadioButton;

import com.renvevo.interview.activity.LessonActivity;
import com.renvevo.interview.fragment.lesson.ListenFragment;
import com.renvevo.interview.fragment.lesson.PracticeFragment;
import com.renvevo.interview.fragment.lesson.QuizFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LessonTest extends AppTestBase {
    @Before
    public void knowTheLessonAudio() {
        // The host's part: the media player knows the lesson's files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    static LessonActivity open(int lesson) {
        Intent intent = new Intent(app(), LessonActivity.class).putExtra("LESSON_NO", lesson);
        // setup runs create, start and resume, so the pager and its pages exist before the test
        // reads them.
        return Robolectric.buildActivity(LessonActivity.class, intent).setup().get();
    }

    static int icon(View button) {
        // Returns the drawable resource id that the button's image was created from, which tells
        // the play and pause icons apart.
        return shadowOf(((android.widget.ImageView) button).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listenAndPracticePlayTheirAudioAndPauseEachOther() {
        LessonActivity lesson = open(1);
        ListenFragment listen = (ListenFragment) lesson.viewPager.getAdapter().instantiateItem(lesson.viewPager, 0);
        assertEquals("Tell Me About Yourself", listen.uiTitle.getText().toString());
        assertTrue(listen.uiDialog.getText().toString().startsWith("Interviewer: Tell me about yourself."));

        listen.uiPlay.performClick();
        assertTrue(listen.player.isPlaying());
        assertEquals(R.drawable.ic_action_audio_pause, icon(listen.uiPlay));
        // After 1500 ms of playback the label shows "00:01", so elapsed time is cut to whole
        // seconds, not rounded up.
        idle(1500);
        assertEquals("00:01", listen.uiCurrentDuration.getText().toString());

        lesson.viewPager.setCurrentItem(1);
        idle(10);
        // Switching to the practice tab must pause the listen player.
        assertFalse(listen.player.isPlaying());
        PracticeFragment practice = (PracticeFragment) lesson.viewPager.getAdapter().instantiateItem(lesson.viewPager, 1);
        Spanned dialog = (Spanned) practice.uiDialog.getText();
        int me = dialog.toString().indexOf("Me:");
        // Exactly one ForegroundColorSpan covers the three characters of "Me:", while the first
        // five characters, the start of an Interviewer line, have none.
        assertEquals(1, dialog.getSpans(me, me + 3, ForegroundColorSpan.class).length);
        assertEquals(0, dialog.getSpans(0, 5, ForegroundColorSpan.class).length);
        assertTrue(dialog.toString(), dialog.toString().contains("Interviewer: What do you enjoy most?"));

        practice.uiPlay.performClick();
        assertTrue(practice.player.isPlaying());
        // Setting the progress to 30000 and then ending the touch must move playback to at least
        // 30 seconds.
        practice.uiSeekBar.setProgress(30000);
        practice.onStopTrackingTouch(practice.uiSeekBar);
        idle(10);
        assertTrue(practice.player.getCurrentPosition() >= 30000);
    }

    @Test
    public void practiceAudioThatCannotBeOpenedLeavesTheTabAsItWas() {
        // A provider that returns null leaves every source unknown, so the clip cannot be opened.
        // The player field stays null and the tab is left as it was.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        LessonActivity lesson = open(1);
        lesson.viewPager.setCurrentItem(1);
        idle(10);
        PracticeFragment practice = (PracticeFragment) lesson.viewPager.getAdapter().instantiateItem(lesson.viewPager, 1);
        practice.uiPlay.performClick();
        assertEquals(null, practice.player);
    }

    /**
     * Checks the radio button at the given index and then presses Check.
     */
    static void choose(QuizFragment quiz, int option) {
        ((RadioButton) quiz.uiOptions[option]).setChecked(true);
        quiz.getView().findViewById(R.id.quiz_check).performClick();
    }

    static void next(QuizFragment quiz) {
        quiz.getView().findViewById(R.id.quiz_next).performClick();
    }

    @Test
    public void theQuizScoresOncePerQuestionAndWrapsAfterTheThird() {
        LessonActivity lesson = open(1);
        lesson.viewPager.setCurrentItem(2);
        idle(10);
        QuizFragment quiz = (QuizFragment) lesson.viewPager.getAdapter().instantiateItem(lesson.viewPager, 2);
        assertEquals("Question 1 of 3", quiz.uiNumber.getText().toString());
        assertEquals("What is the speaker's job?", quiz.uiQuestion.getText().toString());

        // Pressing Next before Check is refused with a toast, and the quiz stays on question 1.
        next(quiz);
        assertEquals("Please click check before going to the next question.", ShadowToast.getTextOfLatestToast());
        assertEquals("Question 1 of 3", quiz.uiNumber.getText().toString());

        // A wrong first choice, a), scores nothing and names b) as the answer. Checking b)
        // afterwards still shows 0 / 3, so each question is scored only once.
        choose(quiz, 0);
        assertEquals("Score: 0 / 3", quiz.uiScore.getText().toString());
        assertEquals("Wrong. The right answer is b).", quiz.uiResult.getText().toString());
        choose(quiz, 1);
        assertEquals("Score: 0 / 3", quiz.uiScore.getText().toString());

        // Reset lifts that lock. Then b), c) and c) answer the three questions correctly, for 3 /
        // 3.
        quiz.getView().findViewById(R.id.quiz_reset).performClick();
        choose(quiz, 1);
        next(quiz);
        choose(quiz, 2);
        next(quiz);
        assertEquals("Question 3 of 3", quiz.uiNumber.getText().toString());
        choose(quiz, 2);
        assertEquals("Score: 3 / 3", quiz.uiScore.getText().toString());
        // Next after the third question wraps to question 1, sets the score back to zero and
        // stores 77 under rate_countdown_lesson.
        next(quiz);
        assertEquals("Question 1 of 3", quiz.uiNumber.getText().toString());
        assertEquals("Score: 0 / 3", quiz.uiScore.getText().toString());
        assertEquals(77, lesson.getPromptPreferences().getInt("rate_countdown_lesson", -1));

        // Reset in the middle of a question returns to question 1 with score zero and no radio
        // button checked, which shows as -1.
        choose(quiz, 1);
        quiz.getView().findViewById(R.id.quiz_reset).performClick();
        assertEquals("Question 1 of 3", quiz.uiNumber.getText().toString());
        assertEquals("Score: 0 / 3", quiz.uiScore.getText().toString());
        assertEquals(-1, quiz.uiAnswerGroup.getCheckedRadioButtonId());
    }
}
