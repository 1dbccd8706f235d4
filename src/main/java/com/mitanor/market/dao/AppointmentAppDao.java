/*
 * A DBFlow model that holds two int ids as public fields. Only appRemarkId has a getter and
 * setter, and toString prints only that id; appointmentAppId is read and written straight through
 * the field.
 */
package com.mitanor.market.dao;

import com.raizlabs.android.dbflow.structure.BaseModel;

import annotation.NotNull;

// 可预约游戏
public class AppointmentAppDao extends BaseModel {

    public int appRemarkId;

    // Column appointment_app_id of AppointmentAppAdapter.
    public int appointmentAppId;

    public int getAppRemarkId() {
        return appRemarkId;
    }

    public void setAppRemarkId(int appRemarkId) {
        this.appRemarkId = appRemarkId;
    }

    @Override
    @NotNull
    public String toString() {
        final StringBuilder sb = new StringBuilder("AppointmentAppDao{");
        sb.append(", appRemarkId=").append(appRemarkId);
        sb.append('}');
        return sb.toString();
    }
}
