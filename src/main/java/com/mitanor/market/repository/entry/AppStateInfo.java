/*
 * Plain value pair of a drawable resource id and a state name, set through the constructor or the
 * setters. It is not Parcelable and has no Gson annotations.
 */
package com.mitanor.market.repository.entry;

/**
 * @desc app 状态实体类
 */
public class AppStateInfo {
    private int resDrawableId;// 图标资源 Id
    private String name;// 状态名称

    public AppStateInfo(int resDrawableId, String name) {
        this.resDrawableId = resDrawableId;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getResDrawableId() {
        return resDrawableId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResDrawableId(int resDrawableId) {
        this.resDrawableId = resDrawableId;
    }
}
