/*
 * Loads the online-game categories, marks the one that matches a given id as selected, and then
 * pages apps for the selected category. loadClassifies must succeed before any paging call,
 * because loadAppList reads an entry from classifies and that list starts empty. selectedIndex
 * links the two steps: category loading sets it and the app request reads it.
 */
package com.mitanor.market.viewmodel.fragment.welfare;

import app.simulator.ResultCallback;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;
import com.mitanor.market.repository.source.welfare.WelfareRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.List;

/**
 * <p>
 * Description 联网游戏 类别vm
 */
public class WelfareOnlineGameClassifyVM extends SrlCommonVM<WelfareRePo> {
    public ObservableList<WelfareOnlineGameClassify> classifies = new ObservableArrayList<>();
    public ObservableInt selectedIndex = new ObservableInt();

    public ObservableList<WelfareOnlineGameClassify> getClassifies() {
        return classifies;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadAppList();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadAppList();
    }

    /**
     * The callback fires only on a successful response; on error or failure it is never called,
     * although loading is hidden in both cases.
     */
    public void loadClassifies(int classifyId, ResultCallback<Boolean> callback) {
        repository.getOnlineGameClassifies(new ApiSubscriber<List<WelfareOnlineGameClassify>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<List<WelfareOnlineGameClassify>> s) {
                super.onData(s);
                hideLoading(s.getMsg());
                if (s.isSuccess()) {
                    List<WelfareOnlineGameClassify> items = s.getData();
                    for (int i = 0; i < items.size(); i++) {
                        WelfareOnlineGameClassify welfareOnlineGameClassify = items.get(i);
                        // Only the first matching category is marked; if none matches,
                        // selectedIndex keeps its previous value, zero by default.
                        if (classifyId == welfareOnlineGameClassify.getId()) {
                            selectedIndex.set(i);
                            welfareOnlineGameClassify.setSelected(true);
                            items.set(i, welfareOnlineGameClassify);
                            break;
                        }
                    }
                    // Appends to classifies, so each call adds to what earlier calls loaded.
                    classifies.addAll(items);
                    if (callback != null) callback.onResult(true);
                }
            }
        });
    }

    public void loadAppList() {
        int index = selectedIndex.get();
        // An index past the end falls back to the first category; with an empty list get(0)
        // throws, which is why categories must be loaded first.
        if (index >= classifies.size()) index = 0;
        WelfareOnlineGameClassify welfareOnlineGameClassify = classifies.get(index);
        // The sort type is fixed at 1 for this list.
        repository.getNetFlagPage(page.get(), welfareOnlineGameClassify.getId(),1, createV12Callback());
    }

    public ObservableInt getSelectedIndex() {
        return selectedIndex;
    }
}
