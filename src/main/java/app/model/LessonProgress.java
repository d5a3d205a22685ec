/*
 * Serializable record of four public fields (title, total, score and summary) with no methods.
 */
package app.model;

import java.io.Serializable;

public class LessonProgress implements Serializable {

    public String title;
    public int total;
    public int score;
    public String summary;
}
