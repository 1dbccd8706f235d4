/*
 * Mutable holder for one item's selection: a Uri plus checked and flag booleans, an index, a count
 * and a timestamp. All fields are public and are also reachable through getters and setters. Only
 * the Uri is set by the constructor; the other fields start at Java defaults, false or 0.
 */
package app.state;

import android.net.Uri;

/**
 * 选中状态类。
 */
public class SelectionState {
    public boolean checked;//是否选中
    public boolean flag;
    public Uri uri;
    public int index;
    public int count;
    public long timestamp;

    public SelectionState(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public int getIndex() {
        return index;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isChecked() {
        return checked;
    }

    public int getCount() {
        return count;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Inverts flag, so calling it twice restores the original value.
     */
    public void toggleFlag() {
        this.flag = !this.flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
