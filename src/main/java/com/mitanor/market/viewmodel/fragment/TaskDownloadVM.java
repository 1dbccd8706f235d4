/*
 * Loads the download task list from the repository and turns each reply into the shared paging
 * state: the items list plus the showEmpty and hasData flags. resetPaging runs the inherited reset
 * and then fetches again, so each refresh goes through loadTasks.
 */
package com.mitanor.market.viewmodel.fragment;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.home.TaskDownloadRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.List;

public class TaskDownloadVM extends SrlCommonVM<TaskDownloadRePo> {

    public void loadTasks() {
        repository.loadDownloadTasks(new ApiSubscriber<List<AppJson>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // On a failed request the loading indicator is hidden with no message before the
                // view switches to the loading-state display.
                hideLoading(null);
                showLoadingState();
            }

            @Override
            public void onData(BaseResponse<List<AppJson>> response) {
                super.onData(response);
                // The server message goes to hideLoading whether or not the reply succeeded.
                hideLoading(response.getMsg());
                if (response.isSuccess()) {
                    List<AppJson> appJsons = response.getData();
                    // A null or empty list counts as empty: the flags are set and paging is closed
                    // through onLoadComplete, and items is left as it was.
                    if (appJsons == null || appJsons.size() == 0) {
                        showEmpty.set(true);
                        hasData.set(false);
                        onLoadComplete();
                        return;
                    }
                    int size = appJsons.size();
                    // Here size is at least 1, so showEmpty ends false and hasData ends true.
                    showEmpty.set(size == 0);
                    hasData.set(size > 0);
                    // in mode 100 the old items are dropped before the new ones are added
                    if (mode == 100
                            && items.size() > 0) items.clear();
                    items.addAll(appJsons);
                    requestNextPage();
                } else {
                    showEmpty.set(true);
                    hasData.set(false);
                    showLoadingState();

                }
            }
        });
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadTasks();
    }

}
