/*
 * Mutable holder for one media item: a Uri, pixel width and height, a long position and two flags,
 * enabled and completed. Only the Uri is set by the constructor; dimensions and position start at
 * zero and both flags at false. The fields are public, so the getters and setters are not the only
 * way to change them.
 */
package media.model;

import android.net.Uri;

public class MediaItem {
    public Uri uri;
    public int width;
    public int height;
    public long position;
    public boolean enabled;
    public boolean completed;

    public MediaItem(Uri uri) {
        this.uri = uri;
    }

    public int getHeight() {
        return height;
    }

    public long getPosition() {
        return position;
    }

    public Uri getUri() {
        return uri;
    }

    public int getWidth() {
        return width;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void toggleEnabled() {
        enabled = !enabled;
    }

}
