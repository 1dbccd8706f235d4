/*
 * Holds a list of AdInfo items and a page step. Gson fills the list by its field name and pageStep
 * from the page_step key.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdInfos {
    private List<AdInfo> list;
    @SerializedName("page_step")
    private int pageStep;

    public List<AdInfo> getList() {
        return list;
    }

    public int getPageStep() {
        return pageStep;
    }

    public void setList(List<AdInfo> list) {
        this.list = list;
    }

    public void setPageStep(int pageStep) {
        this.pageStep = pageStep;
    }
}
