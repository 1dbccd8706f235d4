/*
 * Loads the official users for one app into the shared list of the pull-to-refresh base view model
 * and updates its empty and data flags. A successful, non-empty response appends the users; an
 * empty list, a failed response or an error all mark the screen empty.
 */
package com.mitanor.market.viewmodel.activity.other;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.choiceness.OfficialUser;
import com.mitanor.market.repository.source.recommend.RecommendRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.List;

public class SelectOfficialVM extends SrlCommonVM<RecommendRepo> {

    /**
     * Each call appends to items without clearing them, so two calls list both sets of results.
     */
    public void loadOfficialUsers(int appId) {
        repository.loadOfficialUsers(appId, new ApiSubscriber<List<OfficialUser>>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                showEmpty.set(true);
                hasData.set(false);
            }

            @Override
            public void onData(BaseResponse<List<OfficialUser>> response) {
                super.onData(response);
                // This runs for every response, successful or not, before the success check.
                showError(response.getMsg());
                if (response.isSuccess()) {
                    // A successful response is expected to carry a non-null list, since size() is
                    // called on it directly.
                    if (response.getData().size() == 0) {
                        showEmpty.set(true);
                        hasData.set(false);
                    } else {
                        items.addAll(response.getData());
                        int size = items.size();
                        showEmpty.set(size == 0);
                        hasData.set(items.size() > 0 ? true : false);
                    }
                } else {
                    showEmpty.set(true);
                    hasData.set(false);
                }
            }
        });
    }
}
