/*
 * Serializable numbered item holding title, image, audio, subtitle and answer text. Every field
 * has a setter, but only title, number and image have getters, so audio, subtitle and answer can
 * be read only through their public fields.
 */
package app.model;

import java.io.Serializable;

public class ItemData implements Serializable {

    public int number;
    public String title;
    public String image;
    public String audio;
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

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getImage() {
        return image;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
