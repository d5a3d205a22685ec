/*
 * Holds one promoted app's title, description, store link and logo path, and supplies a fixed list
 * of such apps.
 */
package app.model;

public class PromoApp {

    public String title;
    public String description;
    public String link;
    public String logoPath;

    public PromoApp(String title, String description, String link, String logoPath) {
        this.title = title;
        this.description = description;
        this.link = link;
        this.logoPath = logoPath;
    }

    /**
     * Builds a new two-element array of new objects on every call, so a caller can change what it
     * receives without affecting later calls. Each logo path starts with apps/.
     */
    public static PromoApp[] getApps() {
        PromoApp[] apps = {
                new PromoApp("Fluento Expressions", "Learn and practice speaking English with key expressions, idioms, and slang.",
                        "https://play.google.com/store/apps/details?id=com.fluento.expression", "apps/logo_convo_expressions.jpg"),
                new PromoApp("Fluento Basics", "Learn and practice speaking English that you need to know to have natural and great conversations in English.",
                        "https://play.google.com/store/apps/details?id=com.fluento.basic", "apps/logo_convo_basic.jpg")};
        return apps;
    }
}
