package com.mitanor.market.repository.entry;

/**
 * A topic category filter; key "more" is a link rather than a filter.
 */
public class TopicClassify {
    private String key;
    private String title;
    private boolean selected;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
