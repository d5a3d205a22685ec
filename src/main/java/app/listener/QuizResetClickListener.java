/*
 * On click, puts the quiz back on question 0 with score 0 and sets both the correct-index and
 * selected-option markers to -1, then redraws.
 */
package app.listener;

import android.view.View;

import com.renvevo.interview.fragment.lesson.QuizFragment;

public class QuizResetClickListener implements View.OnClickListener {

    public final QuizFragment fragment;

    public QuizResetClickListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        QuizFragment.setQuestionIndex(fragment, 0);
        QuizFragment.setScore(fragment, 0);
        QuizFragment.setCorrectIndex(fragment, -1);
        QuizFragment.setSelectedOption(fragment, -1);
        // The redraw runs last so the view reads the state that was just reset.
        QuizFragment.updateView(fragment);
    }
}
