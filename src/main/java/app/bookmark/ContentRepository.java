/*
 * Static facade that passes each content lookup to the shared DatabaseHelper singleton obtained
 * with the given context and returns its result unchanged. The first lookup creates that
 * singleton, which may copy the bundled database before the first query runs. Later lookups reuse
 * it whatever context they pass.
 */
package app.bookmark;

import android.content.Context;

import app.model.ContentItem;
import app.model.LessonData;
import app.model.QuizQuestion;

import java.util.ArrayList;

public class ContentRepository {
    public static void prefetch(Context context) {
    }

    /**
     * Gives one entry per Category of Convo_and_Quiz, ordered by Lesson, and each entry carries
     * only lesson, category, image and sub text.
     */
    public static ArrayList<LessonData> getConvoQuizCategories(Context context) {
        return DatabaseHelper.getInstance(context).getConvoQuizCategories();
    }

    /**
     * questionId is matched against the ID column of Interview_Simulator.
     */
    public static ArrayList<ContentItem> getInterviewSimulatorQuestions(Context context, int questionId) {
        return DatabaseHelper.getInstance(context).getInterviewSimulatorQuestions(questionId);
    }

    public static ArrayList<LessonData> getConvoQuizByCategory(Context context, String key) {
        return DatabaseHelper.getInstance(context).getConvoQuizByCategory(key);
    }

    /**
     * Unlike getInterviewPrepByLesson, the helper reads the first row without checking the count,
     * so callers must pass a lesson that exists.
     */
    public static LessonData getConvoQuizByLesson(Context context, int lessonNumber) {
        return DatabaseHelper.getInstance(context).getConvoQuizByLesson(lessonNumber);
    }

    public static ArrayList<QuizQuestion> getInterviewPrepCategories(Context context) {
        return DatabaseHelper.getInstance(context).getInterviewPrepCategories();
    }

    public static ArrayList<QuizQuestion> getInterviewPrepByCategory(Context context, String key) {
        return DatabaseHelper.getInstance(context).getInterviewPrepByCategory(key);
    }

    /**
     * Returns null when no Interview_Preparation row has this lesson.
     */
    public static QuizQuestion getInterviewPrepByLesson(Context context, int lessonNumber) {
        return DatabaseHelper.getInstance(context).getInterviewPrepByLesson(lessonNumber);
    }

    /**
     * The lesson is given as a String that is bound as a query parameter, and every matching row
     * comes back, possibly none.
     */
    public static ArrayList<QuizQuestion> getInterviewPrepListByLesson(Context context, String lessonNumber) {
        return DatabaseHelper.getInstance(context).getInterviewPrepListByLesson(lessonNumber);
    }
}
