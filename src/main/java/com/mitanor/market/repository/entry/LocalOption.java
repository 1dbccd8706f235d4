package com.mitanor.market.repository.entry;

import android.os.Bundle;

/**
 * A local menu option: cla names the Activity class to open (or "dayMode"), bundle its extras.
 */
public class LocalOption {
    private int id;
    private String name;
    private int resId;
    private String cla;
    private Bundle bundle;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getCla() {
        return cla;
    }

    public void setCla(String cla) {
        this.cla = cla;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
