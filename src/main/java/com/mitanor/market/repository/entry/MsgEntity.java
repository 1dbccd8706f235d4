/*
 * Holds a message entry's title, its tab number and an unread flag, with a toString that prints
 * all three fields.
 */
package com.mitanor.market.repository.entry;

public class MsgEntity {
    private String title;
    /**
     * Because this is a boxed Integer, it stays null until set, unlike the primitive flag below,
     * which starts as false.
     */
    private Integer tab;
    private boolean has;//消息 false 提示已读  true 提示未读

    public boolean isHas() {
        return has;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTab() {
        return tab;
    }

    public void setHas(boolean has) {
        this.has = has;
    }

    public void setTab(Integer tab) {
        this.tab = tab;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "MsgEntity{" +
                "title='" + title + '\'' +
                ", tab=" + tab +
                ", has=" + has +
                '}';
    }
}
