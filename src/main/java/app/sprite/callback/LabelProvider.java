/*
 * Supplies three label strings, plain, short and long, per position.
 */
package app.sprite.callback;

public interface LabelProvider {
    String getLabel(int position);
    String getShortLabel(int position);
    String getLongLabel(int position);
}
