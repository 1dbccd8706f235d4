/*
 * Mutable holder for one item's level, url, label, summary and author, exposed both as public
 * fields and through matching getters and setters that store values exactly as given, with no null
 * check, range check or copying.
 */
package app.net2;

public class ItemInfo {
    public int level;
    public String url;
    public String label;
    public String summary;
    public String author;

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return this.level;
    }

    public String getUrl() {
        return this.url;
    }

    public String getLabel() {
        return this.label;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

}
