/*
 * Loads a paged list from UpResRepo.getLikeList, filtered by the observable classify id and type.
 * It reloads whenever paging is reset or switched to load-more. Results reach the base class
 * through createV12Callback.
 */
package com.mitanor.market.viewmodel.activity.welfare;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class SameClassifyResVM extends SrlCommonVM<UpResRepo> {

    public final ObservableInt classifyId = new ObservableInt();

    public final ObservableInt type = new ObservableInt();

    public final ObservableField<String> keyword = new ObservableField<>();

    public ObservableField<String> getKeyword() {
        return keyword;
    }

    public void loadData() {
        // The fourth argument is always 0, and keyword is not sent with this request.
        repository.getLikeList(page.get(),classifyId.get(),type.get(), 0, createV12Callback());
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadData();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadData();
    }

    public ObservableInt getType() {
        return type;
    }

    public ObservableInt getClassifyId() {
        return classifyId;
    }
}
