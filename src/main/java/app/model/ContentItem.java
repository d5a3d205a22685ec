/*
 * Serializable content entry with name, description, subtitle and note text, plus an image file
 * name. Every field has a setter, but the image has no plain getter and is exposed only as a path.
 */
package app.model;

import java.io.Serializable;

public class ContentItem implements Serializable {

    public String name;
    public String image;
    public String description;
    public String subtitle;
    public String note;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Prepends images/ to the stored name, so "cat.png" gives "images/cat.png"; an unset image
     * gives "images/null".
     */
    public String getImagePath() {
        return "images/" + image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
