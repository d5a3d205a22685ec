/*
 * Serializable quiz entry with eight fields. Every field has a setter, but only hint, subtitle,
 * label and explanation have getters, so number, title, answer and imageName can be read only
 * through their public fields. No image path is derived here: imageName is stored exactly as
 * given.
 */
package app.model;

import java.io.Serializable;

public class QuizItem implements Serializable {

    public int number;
    public String title;
    public String explanation;
    public String imageName;
    public String label;
    public String hint;
    public String answer;
    public String subtitle;

    public String getHint() {
        return hint;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getLabel() {
        return label;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
