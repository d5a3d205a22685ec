package app.listener;

import android.view.View;

import com.renvevo.interview.activity.LessonActivity;
import com.renvevo.interview.fragment.lesson.QuizFragment;

import app.appcore.util.Logger;

public class QuizNextClickListener implements View.OnClickListener {

    public final QuizFragment fragment;

    public QuizNextClickListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // do nothing if the current question is not answered
        if (QuizFragment.getSelectedOption(fragment) == -1) {
            // The selection is -1 until Check runs. It also stays -1 when the checked button is
            // not one of the options.
            Logger.show(fragment.getActivity(), "Please click check before going to the next question.");
            return;
        }

        // move to the next question in the set
        QuizFragment.nextQuestion(fragment);

        // reset quiz if the last question in the set was answered
        if (QuizFragment.getQuestionIndex(fragment) == 3) {
            // Advancing to index 3 wraps the quiz back to question 0 and clears the score.
            QuizFragment.setQuestionIndex(fragment, 0);
            QuizFragment.setScore(fragment, 0);
            QuizFragment.setCorrectIndex(fragment, -1);
            QuizFragment.setSelectedOption(fragment, -1);
            LessonActivity.tracker.record(3);
        }

        // Cleared on every advance, so the new question starts unchecked and Next stays blocked
        // until Check runs again.
        QuizFragment.setCorrectIndex(fragment, -1);
        QuizFragment.setSelectedOption(fragment, -1);
        QuizFragment.updateView(fragment);
    }
}
