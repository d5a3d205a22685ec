package app.listener;

import android.view.View;

import com.renvevo.interview.fragment.lesson.QuizFragment;


public class QuizCheckClickListener implements View.OnClickListener {

    public final QuizFragment fragment;

    public QuizCheckClickListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // do nothing if no answer is selected or the question has been answered
        if (fragment.uiAnswerGroup.getCheckedRadioButtonId() == -1 || QuizFragment.isAnswered(fragment)) {
            // Returning here also blocks a second check of the same question, so the score rises
            // at most once per question.
            return;
        }

        // record the index of the correct option
        if (QuizFragment.getQuestions(fragment).get(QuizFragment.getQuestionIndex(fragment)).getHint().equals("a")) {
            QuizFragment.setCorrectIndex(fragment, 0);
        } else if (QuizFragment.getQuestions(fragment).get(QuizFragment.getQuestionIndex(fragment)).getHint().equals("b")) {
            QuizFragment.setCorrectIndex(fragment, 1);
        } else if (QuizFragment.getQuestions(fragment).get(QuizFragment.getQuestionIndex(fragment)).getHint().equals("c")) {
            QuizFragment.setCorrectIndex(fragment, 2);
        } else if (QuizFragment.getQuestions(fragment).get(QuizFragment.getQuestionIndex(fragment)).getHint().equals("d")) {
            QuizFragment.setCorrectIndex(fragment, 3);
        }

        // locate selected answer
        QuizFragment.setSelectedOption(fragment, -1);
        // Read once after the reset above. The early return ensures some button is checked.
        int answerId = fragment.uiAnswerGroup.getCheckedRadioButtonId();
        // Position i in the option ids must be the same option as letter i in the mapping above.
        for (int i = 0; i < 4; i++) {
            // implicitly mark failure if an answer is out of the list of options
            if (answerId == QuizFragment.getOptionIds(fragment)[i]) {
                QuizFragment.setSelectedOption(fragment, i);
                break;
            }
        }

        // increase score if selected answer is the correct one
        if (QuizFragment.getSelectedOption(fragment) == QuizFragment.getCorrectIndex(fragment)) {
            QuizFragment.increaseScore(fragment);
        }

        // update view
        QuizFragment.updateView(fragment);

        // mark question as answered
        QuizFragment.setAnswered(fragment, true);
    }
}
