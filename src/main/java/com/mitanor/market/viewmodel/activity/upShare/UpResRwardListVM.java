/*
 * Loads the paged list of users who gave a reward or praise to one item, using the itemId field,
 * and keeps the server-reported total in summary. Each paging change in the base view model
 * triggers a new load. The response handler either marks the list empty or adds the page to items
 * and passes the response on to the base paging logic.
 */
package com.mitanor.market.viewmodel.activity.upShare;

import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageExtra;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.question.AnswerPraiseUserList;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.Collection;
import java.util.List;

public class UpResRwardListVM extends SrlCommonVM<UpResRepo> {

    /**
     * Holds the total from the response's extra block, and is updated only when that block is
     * present.
     */
    public ObservableInt summary = new ObservableInt();

    /**
     * This must be set before any load, because every request reads its current value.
     */
    public ObservableLong itemId = new ObservableLong();

    public ObservableLong getItemId() {
        return itemId;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadRewards();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadRewards();
    }
    public ObservableInt getSummary() {
        return summary;
    }

    public void loadRewards() {
        ApiSubscriber<BasePageResponseV12<List<AnswerPraiseUserList>>> reData = new ApiSubscriber<BasePageResponseV12<List<AnswerPraiseUserList>>>() {
            @Override
            public void onError(ApiException ex) {
                super.onError(ex);
                onLoadError(ex);
            }

            @Override
            public void onData(BaseResponse<BasePageResponseV12<List<AnswerPraiseUserList>>> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    showMessage(null);
                    BasePageResponseV12<List<AnswerPraiseUserList>> data = response.getData();
                    if (data == null) {
                        handleEmptyResponse();
                        return;
                    }
                    // The summary is updated before the list is checked, so it can change even
                    // when the page comes back empty.
                    BasePageExtra extra=data.getExtra();
                    if (extra!=null){
                        summary.set(extra.getSummary());
                    }
                    List<AnswerPraiseUserList> list = data.getData();
                    // A null list or an empty list is handled the same way as null data.
                    if (list == null || list.size() == 0) {
                        handleEmptyResponse();
                    } else {
                        Collection<AnswerPraiseUserList> collections = toCollection(list);
                        int size = collections.size();
                        showEmpty.set(size == 0);
                        hasData.set(size > 0);
                        // When mode is 100 and items already has entries, they are cleared so the
                        // new page replaces them; in any other mode the page is appended.
                        if (mode == 100 && items.size() > 0)
                            items.clear();
                        items.addAll(collections);
                        // The base class receives the full response once the items are updated.
                        handleV12Response(response);
                    }

                } else {
                    showError(response.getMsg());
                }
            }
        };
        repository.getPraiseList(itemId.get(), page.get(), reData);
    }
}
