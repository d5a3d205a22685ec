/*
 * Serializable lesson record with two question/answer parts, A and B, plus an image name and
 * display text. Several getters build values instead of returning fields: the local and remote
 * audio locations come from the lesson number, and the image path comes from imageName. Set number
 * and imageName before reading those getters. answerA, answerB and label have setters only and can
 * be read only through their public fields.
 */
package app.model;

import android.content.Context;
import android.os.Environment;

import java.io.Serializable;

public class LessonData implements Serializable {

    public int number;
    public String title;
    public String questionA;
    public String answerA;
    public String audioB;
    public String questionB;
    public String answerB;
    public String imageName;
    public String subtitle;
    public String explanation;
    public String label;
    public String hint;

    public String getQuestionA() {
        return questionA;
    }

    /**
     * Joins the external storage root, a fixed folder and the lesson number with an "a.mp3"
     * suffix; number 7 gives a path ending in "/Lesson A/7a.mp3".
     */
    public String getLessonAPath(Context context) {
        return Environment.getExternalStorageDirectory() + "/Talk English/Lesson A/" + getNumber() + "a.mp3";
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setAnswerA(String answerA) {
        this.answerA = answerA;
    }

    public String getAudioB() {
        return audioB;
    }

    /**
     * Same scheme as getLessonAPath but under the Lesson B folder with a "b" suffix, so number 7
     * ends in "/Lesson B/7b.mp3".
     */
    public String getLessonBPath(Context context) {
        return Environment.getExternalStorageDirectory() + "/Talk English/Lesson B/" + getNumber() + "b.mp3";
    }

    public void setQuestionA(String questionA) {
        this.questionA = questionA;
    }

    public String getQuestionB() {
        return questionB;
    }

    public void setAudioB(String audioB) {
        this.audioB = audioB;
    }

    public int getNumber() {
        return number;
    }

    public void setAnswerB(String answerB) {
        this.answerB = answerB;
    }

    /**
     * Prepends images/ to imageName; an unset name gives "images/null".
     */
    public String getImagePath() {
        return "images/" + imageName;
    }

    public void setQuestionB(String questionB) {
        this.questionB = questionB;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getHint() {
        return hint;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getTitle() {
        return title;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Appends the number and "a.mp3" to a fixed remote base, so number 7 ends in "7a.mp3";
     * getRemoteAudioB differs only in the "b" suffix.
     */
    public String getRemoteAudioA() {
        return "http://www.fluento.example/apps/interview/audio/" + getNumber() + "a.mp3";
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getRemoteAudioB() {
        return "http://www.fluento.example/apps/interview/audio/" + getNumber() + "b.mp3";
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
