/*
 * Labeled implementation that reports a null label and is never available.
 */
package app.net2;

public class EmptyLabeled implements Labeled {
    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
