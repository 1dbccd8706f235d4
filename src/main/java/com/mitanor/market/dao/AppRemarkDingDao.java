package com.mitanor.market.dao;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * An app remark the user has liked (table tb_app_remark_ding, see AppRemarkDingAdapter).
 */
public class AppRemarkDingDao extends BaseModel {
    public int appRemarkId;

    public int getAppRemarkId() {
        return appRemarkId;
    }

    public void setAppRemarkId(int appRemarkId) {
        this.appRemarkId = appRemarkId;
    }
}
