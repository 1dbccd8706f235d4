/*
 * Maps an integer index to a string label for that position.
 */
package app.ui.list;

public interface ItemLabelProvider {
    String getLabel(int index);
}
