/*
 * Four public text fields that start as empty strings and are then overwritten by the
 * constructor's arguments, null included.
 */
package app.model;

public class TextQuad {
    public String title = "";
    public String subtitle = "";
    public String caption = "";
    public String footnote = "";

    public TextQuad(String title, String subtitle, String caption, String footnote) {
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.footnote = footnote;
    }
}
