/*
 * Combines the attach listener and initializer callbacks into one interface for a refresh layout.
 */
package app.refresh2;

public interface AttachCallbacks extends AttachListener, Initializer {
}
