/*
 * Serializable card of seven text fields. Each field has a getter and a setter except name, which
 * has only a setter and can be read only through its public field. The accessors copy values in
 * and out with no checks, so null values pass through unchanged.
 */
package app.model;

import java.io.Serializable;

public class ResourceCard implements Serializable {

    public String name;
    public String description;
    public String subtitle;
    public String extra;
    public String label;
    public String note;
    public String hint;

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
