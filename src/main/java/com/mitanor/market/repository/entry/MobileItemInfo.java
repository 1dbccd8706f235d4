/*
 * Pairs a title with a list value typed as Object, so callers must check or cast its runtime type
 * before using it.
 */
package com.mitanor.market.repository.entry;

public class MobileItemInfo {

    private Object list;
    private String title;

    public Object getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setList(Object list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
