/*
 * Receives a position with a pixel offset while scrolling, and a page position.
 */
package app.callback2;

public interface PageCallback {
    void onScroll(int position, int positionOffsetPixels);

    void onPage(int position);
}
