/*
 * Holds one integer application id as a DBFlow BaseModel, with a getter, a setter and a toString
 * that prints the id under the label AppointmentAppDao.
 */
package com.mitanor.market.dao;

import annotation.NotNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class AppointmentAppDao2 extends BaseModel {
    public int appointmentAppId;//应用id

    public int getAppointmentAppId() {
        return appointmentAppId;
    }

    public void setAppointmentAppId(int appointmentAppId) {
        this.appointmentAppId = appointmentAppId;
    }

    @Override
    @NotNull
    public String toString() {
        return "AppointmentAppDao{" +
                ", appointmentAppId=" + appointmentAppId +
                '}';
    }
}
