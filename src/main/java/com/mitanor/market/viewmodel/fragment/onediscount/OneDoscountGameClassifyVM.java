/*
 * Loads paged discount game lists for the selected classify entry. resetPaging and setLoadMoreMode
 * both call loadDiscountList, which reads selectedIndex and classifies to pick the id it requests.
 * The classifies must therefore be added before the first load.
 */
package com.mitanor.market.viewmodel.fragment.onediscount;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;
import com.mitanor.market.repository.source.onediscount.OneDiscountRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.List;

/**
 * 一折优惠游戏分类
 */
public class OneDoscountGameClassifyVM extends SrlCommonVM<OneDiscountRePo> {

    public ObservableList<WelfareOnlineGameClassify> classifies = new ObservableArrayList<>();

    public ObservableInt selectedIndex = new ObservableInt();

    public ObservableList<WelfareOnlineGameClassify> getClassifies() {
        return classifies;
    }

    public ObservableInt getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadDiscountList();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadDiscountList();
    }

    public void loadDiscountList(){
        //  一折优惠游戏列表
        int index = selectedIndex.get();
        // An index past the end falls back to the first classify, e.g. index 4 with three
        // classifies loads classify 0. An empty list still makes get(0) throw, so addClassifies
        // must run first.
        if (index>=classifies.size()){
            index = 0;
        }
        WelfareOnlineGameClassify classify = classifies.get(index);
        repository.getDiscountList(page.get(),classify.getId(),1,createV12Callback());
    }

    public void setSelectedIndex(int classifySelectedIndex) {
        selectedIndex.set(classifySelectedIndex);
    }

    public void addClassifies(List<WelfareOnlineGameClassify> classifyList) {
        classifies.addAll(classifyList);
    }
}
