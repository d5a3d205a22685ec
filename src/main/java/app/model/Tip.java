/*
 * Serializable tip with five text fields. Every field has a setter and a getter except name, which
 * can be read only through its public field. None of the accessors validate input, so null or
 * empty text is stored as given.
 */
package app.model;

import java.io.Serializable;

public class Tip implements Serializable {

    public String name;
    public String description;
    public String subtitle;
    public String note;
    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNote() {
        return note;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
