package app.model;

import java.io.Serializable;

/**
 * Serializable group summary. The class only stores count and never derives or checks it.
 */
public class ItemInfo implements Serializable {

    public String name, title, description;
    public int count;

    public String getTitle() {
        return title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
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
