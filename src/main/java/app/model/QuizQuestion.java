/*
 * Serializable multiple-choice question holding four option texts, A to D, plus title, text,
 * audio, label, explanation, hint, subtitle and answer strings. Every field has both a getter and
 * a setter except imageName, which can only be read as a path through getImagePath. The accessors
 * read and write the public fields directly with no checks, so null or empty values pass through
 * unchanged.
 */
package app.model;

import java.io.Serializable;

public class QuizQuestion implements Serializable {

    public int number;
    public String title;
    public String imageName;
    /**
     * The four options are separate fields rather than an array, so any code that maps an option
     * to an index 0 to 3 has to pair the fields by hand.
     */
    public String optionA;
    public String optionB;
    public String optionC;
    public String optionD;
    public String audio;
    public String label;
    public String explanation;
    public String hint;
    public String text;
    public String subtitle;
    public String answer;

    public String getTitle() {
        return title;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNumber() {
        return number;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    /**
     * Prepends images/ to imageName, so "q1.png" gives "images/q1.png" and an unset name gives
     * "images/null".
     */
    public String getImagePath() {
        return "images/" + imageName;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public String getOptionA() {
        return optionA;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public String getOptionD() {
        return optionD;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getAudio() {
        return audio;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public String getOptionB() {
        return optionB;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public String getOptionC() {
        return optionC;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getHint() {
        return hint;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }
}
