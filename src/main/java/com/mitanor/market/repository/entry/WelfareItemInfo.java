package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A section of the welfare home: a titled game list with the category it links to.
 */
public class WelfareItemInfo {
    private String title;
    private String desc;
    @SerializedName("category_id")
    private int categoryId;
    @SerializedName("category_name")
    private String categoryName;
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

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<AppJson> getList() {
        return list;
    }

    public void setList(List<AppJson> list) {
        this.list = list;
    }
}
