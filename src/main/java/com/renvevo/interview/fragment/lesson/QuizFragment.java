/*
 * Turns the lesson row into a list of ResourceCards in onCreate and renders one card at a time.
 * Each card holds the question in name, options a to d in description, subtitle, extra and label,
 * and the answer key in hint. The quiz state lives in public fields: question index, correct and
 * selected option, answered flag and score. The static accessors read and write these fields, and
 * the check, next and reset listeners are handed the fragment. updateView draws everything from
 * that state and only works once onCreateView has found the views.
 */
package com.renvevo.interview.fragment.lesson;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renvevo.interview.R;

import java.util.ArrayList;

import app.bookmark.ContentRepository;
import app.listener.Callback;
import app.listener.QuizCheckClickListener;
import app.listener.QuizNextClickListener;
import app.listener.QuizResetClickListener;
import app.model.LessonData;
import app.model.ResourceCard;

/**
 * The Quiz tab: the lesson's three questions with four options each. The lesson row holds the
 * questions in All_Questions, their twelve options in All_Answers and the correct letters in
 * Hidden_Answers, each list separated by "|".
 */
public class QuizFragment extends Fragment implements Callback {
    /**
     * Index i of an option maps to LETTERS[i], both in the option labels and in the wrong-answer
     * message.
     */
    public static final String[] LETTERS = {"a", "b", "c", "d"};

    public int lessonNo = -1;
    public ArrayList<ResourceCard> questions = new ArrayList<>();
    /**
     * questionIndex is 0-based. A value of -1 in correctIndex or selectedOption means none.
     */
    public int questionIndex = 0, correctIndex = -1, selectedOption = -1, score = 0;
    public boolean answered = false;

    public RadioGroup uiAnswerGroup;
    public RadioButton[] uiOptions;
    public TextView uiNumber, uiQuestion, uiScore, uiResult;

    public static QuizFragment newInstance(int no) {
        QuizFragment fragment = new QuizFragment();
        fragment.lessonNo = no;
        return fragment;
    }

    /** Reads the three questions from the lesson row. */
    public static ArrayList<ResourceCard> readQuestions(LessonData lesson) {
        ArrayList<ResourceCard> cards = new ArrayList<>();
        String[] texts = lesson.getQuestionA().split("\\|");
        String[] options = lesson.answerA.split("\\|");
        String[] keys = lesson.getQuestionB().split("\\|");
        for (int i = 0; i < texts.length; i++) {
            ResourceCard card = new ResourceCard();
            card.setName(texts[i].trim());
            card.setDescription(options[i * 4].trim());
            card.setSubtitle(options[i * 4 + 1].trim());
            card.setExtra(options[i * 4 + 2].trim());
            card.setLabel(options[i * 4 + 3].trim());
            card.setHint(keys[i].trim());
            cards.add(card);
        }
        return cards;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // lessonNo is only set by newInstance here. Retaining the instance keeps the questions and
        // the quiz state across configuration changes, since onCreate does not run again.
        questions = readQuestions(ContentRepository.getConvoQuizByLesson(getContext(), lessonNo));
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lesson_quiz, group, false);
        uiAnswerGroup = (RadioGroup) view.findViewById(R.id.quiz_answers);
        // Order matters: position i must be option i, to match LETTERS and the options array in
        // updateView.
        uiOptions = new RadioButton[]{(RadioButton) view.findViewById(R.id.quiz_option_a), (RadioButton) view.findViewById(R.id.quiz_option_b),
                (RadioButton) view.findViewById(R.id.quiz_option_c), (RadioButton) view.findViewById(R.id.quiz_option_d)};
        uiNumber = (TextView) view.findViewById(R.id.quiz_number);
        uiQuestion = (TextView) view.findViewById(R.id.quiz_question);
        uiScore = (TextView) view.findViewById(R.id.quiz_score);
        uiResult = (TextView) view.findViewById(R.id.quiz_result);
        view.findViewById(R.id.quiz_check).setOnClickListener(new QuizCheckClickListener(this));
        view.findViewById(R.id.quiz_next).setOnClickListener(new QuizNextClickListener(this));
        view.findViewById(R.id.quiz_reset).setOnClickListener(new QuizResetClickListener(this));
        // Draws the current state, including a retained one, into the new views.
        updateView(this);
        return view;
    }

    @Override
    public void onPauseFragment() {
    }

    /**
     * Position i of the result holds the view id of option i, so a checked RadioButton id maps
     * back to an option index 0 to 3.
     */
    public static int[] getOptionIds(QuizFragment fragment) {
        int[] ids = new int[fragment.uiOptions.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = fragment.uiOptions[i].getId();
        }
        return ids;
    }

    public static ArrayList<ResourceCard> getQuestions(QuizFragment fragment) {
        return fragment.questions;
    }

    public static int getQuestionIndex(QuizFragment fragment) {
        return fragment.questionIndex;
    }

    public static void setQuestionIndex(QuizFragment fragment, int index) {
        fragment.questionIndex = index;
    }

    public static int getCorrectIndex(QuizFragment fragment) {
        return fragment.correctIndex;
    }

    public static void setCorrectIndex(QuizFragment fragment, int index) {
        fragment.correctIndex = index;
    }

    public static int getSelectedOption(QuizFragment fragment) {
        return fragment.selectedOption;
    }

    public static void setSelectedOption(QuizFragment fragment, int option) {
        fragment.selectedOption = option;
    }

    public static boolean isAnswered(QuizFragment fragment) {
        return fragment.answered;
    }

    public static void setAnswered(QuizFragment fragment, boolean answered) {
        fragment.answered = answered;
    }

    /**
     * No bound is checked, so the score can exceed the question count if it is called more than
     * once per question.
     */
    public static void increaseScore(QuizFragment fragment) {
        fragment.score++;
    }

    public static void setScore(QuizFragment fragment, int score) {
        fragment.score = score;
    }

    /**
     * Not bounded either: updateView calls questions.get(questionIndex), so the index must stay
     * below questions.size().
     */
    public static void nextQuestion(QuizFragment fragment) {
        fragment.questionIndex++;
    }

    /**
     * Shows the current question, its options and the score, and after a check which option was
     * right. A cleared selection means a new question: it starts unanswered and unchecked.
     */
    public static void updateView(QuizFragment fragment) {
        // Returns early before the views exist, or when the lesson yielded no questions.
        if (fragment.uiQuestion == null || fragment.questions.isEmpty()) {
            return;
        }
        ResourceCard card = fragment.questions.get(fragment.questionIndex);
        // Index 0 of three questions shows "Question 1 of 3".
        fragment.uiNumber.setText("Question " + (fragment.questionIndex + 1) + " of " + fragment.questions.size());
        fragment.uiQuestion.setText(card.name);
        String[] options = {card.getDescription(), card.getSubtitle(), card.getExtra(), card.getLabel()};
        for (int i = 0; i < 4; i++) {
            fragment.uiOptions[i].setText(LETTERS[i] + ") " + options[i]);
        }
        fragment.uiScore.setText("Score: " + fragment.score + " / " + fragment.questions.size());
        // A selection of -1 takes this branch. Otherwise the selection is compared with
        // correctIndex, and the wrong branch expects correctIndex to be 0 to 3.
        if (fragment.selectedOption == -1) {
            fragment.answered = false;
            fragment.uiAnswerGroup.clearCheck();
            fragment.uiResult.setText("");
        } else if (fragment.selectedOption == fragment.correctIndex) {
            fragment.uiResult.setText("Correct!");
        } else {
            fragment.uiResult.setText("Wrong. The right answer is " + LETTERS[fragment.correctIndex] + ").");
        }
    }
}
