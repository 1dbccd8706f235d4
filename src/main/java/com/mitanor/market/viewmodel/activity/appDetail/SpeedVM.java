/*
 * Pages through one of two lists chosen by type: 1, the default, calls getSpeedPages, and 2 calls
 * getGooglePages. Both paging hooks reload through loadSpeed with the current page.
 */
package com.mitanor.market.viewmodel.activity.appDetail;

import androidx.databinding.ObservableInt;

import com.mitanor.market.repository.source.appDetail.SpeedRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class SpeedVM extends SrlCommonVM<SpeedRePo> {
    public ObservableInt type = new ObservableInt(1); // 默认加速器

    public ObservableInt getType() {
        return type;
    }

    public void loadSpeed() {
        switch (type.get()) {
            case 1:
                repository.getSpeedPages(page.get(), createPageCallback());
                break;
            case 2:
                repository.getGooglePages(page.get(), createPageCallback());
                break;
            // Any other type value makes no request, so the list keeps its current contents.
            default:
                break;
        }
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadSpeed();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadSpeed();
    }
}
