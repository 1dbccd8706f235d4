/*
 * Supplies a title, subtitle and footer string for each position.
 */
package app.sprite.callback;

public interface TitleProvider {
    String getTitle(int position);
    String getSubtitle(int position);
    String getFooter(int position);
}
