/*
 * Loads the cloud-game categories, marks the one whose id matches a requested id as selected, and
 * then pages through that category's apps. loadClassifies must fill classifyList before any app
 * request can happen, because loadSelectedClassifyApps returns without a request while the list is
 * empty. Both resetPaging and setLoadMoreMode first update the paging state in the base class and
 * then request the current page for the category at selectedIndex.
 */
package com.mitanor.market.viewmodel.activity.cloudgame;

import app.simulator.ResultCallback;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.CloudGameClassifyInfo;
import com.mitanor.market.repository.source.CloudGameRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.List;

public class CloudGameClassifyVM extends SrlCommonVM<CloudGameRepo> {
    public ObservableList<CloudGameClassifyInfo> classifyList = new ObservableArrayList<>();
    /**
     * Starts at 0, so if no category id matches the requested id, the first category is the one
     * whose apps are loaded.
     */
    public ObservableInt selectedIndex = new ObservableInt();

    public ObservableList<CloudGameClassifyInfo> getClassifyList() {
        return classifyList;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadSelectedClassifyApps();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadSelectedClassifyApps();
    }

    /**
     * Appends the fetched categories to classifyList without clearing it, so a second call adds
     * them again. The callback is invoked with true only after a successful response; on error or
     * on an unsuccessful response it is never called.
     */
    public void loadClassifies(int selectId, ResultCallback<Boolean> callback) {
        repository.getCloudGameClassify(new ApiSubscriber<List<CloudGameClassifyInfo>>() {
            @Override
            public void onError(ApiException ae) {
                super.onError(ae);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<List<CloudGameClassifyInfo>> data) {
                super.onData(data);
                // Runs before the success check, so the loading indicator is hidden whether or not
                // the response succeeded.
                hideLoading(data.getMsg());
                if (!data.isSuccess()) {
                    return;
                }
                List<CloudGameClassifyInfo> list = data.getData();
                // Stops at the first matching id; when nothing matches, selectedIndex and every
                // selected flag stay as they were.
                for (int i = 0; i < list.size(); i++) {
                    CloudGameClassifyInfo cloudGameClassifyInfo = list.get(i);
                    if (selectId == cloudGameClassifyInfo.getId()) {
                        selectedIndex.set(i);
                        cloudGameClassifyInfo.setSelected(true);
                        list.set(i, cloudGameClassifyInfo);
                        break;
                    }
                }
                classifyList.addAll(list);
                if (callback != null) {
                    callback.onResult(true);
                }
            }
        });
    }

    public void loadSelectedClassifyApps() {
        if (classifyList.isEmpty()) {
            return;
        }
        int si = selectedIndex.get();
        // An index past the end falls back to the first category; for example, an index of 5 with
        // 3 categories requests category 0.
        if (si >= classifyList.size()) {
            si = 0;
        }
        CloudGameClassifyInfo currentClassifyInfo = classifyList.get(si);
        repository.getCloudGameCategoryList(page.get(), currentClassifyInfo.getId(), 1, createV12Callback());
    }

    public ObservableInt getSelectedIndex() {
        return selectedIndex;
    }
}
