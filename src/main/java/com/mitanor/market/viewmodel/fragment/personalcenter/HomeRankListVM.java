/*
 * Tab view model that only holds the current rank name as an observable string, so bound views
 * update whenever setRankName stores a new value.
 */
package com.mitanor.market.viewmodel.fragment.personalcenter;

import androidx.databinding.ObservableField;

import com.mitanor.base.repository.BaseRepository;
import com.mitanor.market.viewmodel.part.BaseTabVM;

public class HomeRankListVM extends BaseTabVM<BaseRepository> {
    public ObservableField<String> rankName = new ObservableField<>();

    public ObservableField<String> getRankName() {
        return rankName;
    }

    public void setRankName(String curRankName) {
        rankName.set(curRankName) ;
    }
}
