package com.mitanor.market.repository.entry;

import java.util.List;

/**
 * A welfare section of five games.
 */
public class WelfareGroupFive {
    private String title;
    private String desc;
    private List<AppJson> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<AppJson> getList() {
        return list;
    }

    public void setList(List<AppJson> list) {
        this.list = list;
    }
}
