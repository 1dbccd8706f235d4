/*
 * Holds one AdGameInfo in an ObservableField, so views bound to it update whenever setAdGameInfo
 * stores a new value; the getter returns that same field.
 */
package com.mitanor.market.viewmodel.activity.appDetail;

import androidx.databinding.ObservableField;

import com.mitanor.market.repository.entry.AdGameInfo;

import viewmodel.BaseVM;
public class AdGameDetailVM extends BaseVM {

    //广告信息
    public ObservableField<AdGameInfo> adGameInfo = new ObservableField<>();


    public ObservableField<AdGameInfo> getAdGameInfo() {
        return adGameInfo;
    }

    public void setAdGameInfo(AdGameInfo adGameJson) {
        adGameInfo.set(adGameJson);
    }
}
