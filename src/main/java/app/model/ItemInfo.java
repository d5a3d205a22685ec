/*
 * Mutable bean whose setters and getters read and write the public fields directly with no checks;
 * name has a setter but no getter.
 */
package app.model;

import java.io.Serializable;

/**
 * Serializable group summary: a section's title, description and the drawable resource id of its
 * image.
 */
public class ItemInfo implements Serializable {

    public String name, title, description;
    /**
     * Stays 0 until setImageResource runs, because Java zero-initialises int fields.
     */
    public int imageResource;

    public String getTitle() {
        return title;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
