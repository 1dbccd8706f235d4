package com.mitanor.market.viewmodel.fragment.onediscount;

import androidx.databinding.ObservableField;

import com.mitanor.market.repository.source.onediscount.OneDiscountRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * Paged ranking list keyed by rankType. Call setRankType before the first load, because an unset
 * field sends null to getMoreDiscountList.
 */
public class OneDiscountGameRankListVM extends SrlCommonVM<OneDiscountRePo> {

    public ObservableField<String> rankType = new ObservableField<>();

    public ObservableField<String> getRankType() {
        return rankType;
    }

    public void setRankType(String type) {
        rankType.set(type);
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadRankList();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadRankList();
    }

    public void loadRankList() {
        repository.getMoreDiscountList(page.get(), rankType.get(), createV12Callback());
    }
}
