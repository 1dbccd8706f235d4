/*
 * Holds one emoji entry: the bracketed token that stands for it in text, the drawable resource id
 * for its image, and its label.
 */
package emoji;

public class Emoji {

    public int resId;
    public String label;
    public String token;

    public Emoji() {
    }

    public String getToken() {
        return this.token;
    }

    public String getLabel() {
        return this.label;
    }

    public int getResId() {
        return this.resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Argument order is token, resource id, label, matching each call in EmojiRegistry.populate.
     */
    public Emoji(String token, int resId, String label) {
        this.token = token;
        this.resId = resId;
        this.label = label;
    }

}
