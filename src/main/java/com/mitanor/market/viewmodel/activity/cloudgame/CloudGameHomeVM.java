/*
 * Builds the cloud-game home feed: each response page of CloudAppInfo sections becomes recycler
 * rows chosen by style code and appended to items. Refresh and load-more update the base paging
 * state and then call loadHomeData. A successful first page immediately calls requestNextPage,
 * while any later page ends the list with an empty-row item and onLoadComplete. page advances only
 * after a successful response, so a failed page is requested again on the next load.
 */
package com.mitanor.market.viewmodel.activity.cloudgame;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.CloudAppInfo;
import com.mitanor.market.repository.source.CloudGameRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.cloudgame.ItemRvCloudGameHomeClassifyList;
import com.mitanor.market.viewmodel.rv.item.cloudgame.ItemRvCloudGameHomeHot;
import com.mitanor.market.viewmodel.rv.item.cloudgame.ItemRvCloudGameHomeTitleDef;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppEmpty;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

public class CloudGameHomeVM extends SrlCommonVM<CloudGameRepo> {

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadHomeData();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadHomeData();
    }

    public void loadHomeData() {
        repository.getCloudGameIndex(page.get(), new ApiSubscriber<List<CloudAppInfo>>() {
            @Override
            public void onError(ApiException ae) {
                super.onError(ae);
                // Hands the error to the base view-model's load-error handling, and leaves page
                // unchanged.
                CloudGameHomeVM.this.onLoadError(ae);
            }

            @Override
            public void onData(BaseResponse<List<CloudAppInfo>> data) {
                super.onData(data);
                if (data.isSuccess()) {
                    // When mode equals 100, existing rows are cleared before the new ones are
                    // appended, so this load replaces the list rather than extending it.
                    if (CloudGameHomeVM.this.mode == 100 && CloudGameHomeVM.this.items.size() > 0) {
                        CloudGameHomeVM.this.items.clear();
                    }
                    List itemList = new ArrayList<>();
                    List<CloudAppInfo> cloudAppInfoList = data.getData();
                    for (int i = 0; i < cloudAppInfoList.size(); i++) {
                        CloudAppInfo ci = cloudAppInfoList.get(i);
                        // the style code decides which row type is shown
                        switch (ci.getStyle()) {
                            // Style 1000 becomes a title row built from the title info, and 1001
                            // becomes a category-list row.
                            case 1000:
                                ItemRvCloudGameHomeTitleDef et = new ItemRvCloudGameHomeTitleDef(ci.getTitleInfo());
                                itemList.add(et);
                                break;
                            case 1001:
                                ItemRvCloudGameHomeClassifyList ies2 = new ItemRvCloudGameHomeClassifyList(ci.getAppList());
                                itemList.add(ies2);
                                break;
                            case 1002:
                            // Styles 1002 to 1005 share one hot-games row type, which also
                            // receives the style so it can tell them apart. Any other style is
                            // dropped without a row.
                            case 1003:
                            case 1004:
                            case 1005:
                                ItemRvCloudGameHomeHot ies = new ItemRvCloudGameHomeHot(ci.getAppList(), ci.getStyle());
                                itemList.add(ies);
                                break;
                            default:
                                break;
                        }
                    }
                    CloudGameHomeVM.this.items.addAll(itemList);
                    // The empty and has-data flags come from the total item count after appending,
                    // before the trailing empty-row item is added, so that item never counts as
                    // data.
                    CloudGameHomeVM.this.showEmpty.set(
                            CloudGameHomeVM.this.items.size() == 0);
                    CloudGameHomeVM.this.hasData.set(
                            CloudGameHomeVM.this.items.size() > 0);
                    hideLoading(null);
                    // Example: the response for page 1 calls requestNextPage and page becomes 2.
                    // The response for page 2 appends the empty-row item, calls onLoadComplete,
                    // and page becomes 3.
                    if (CloudGameHomeVM.this.page.get() == 1) {
                        requestNextPage();
                    } else {
                        CloudGameHomeVM.this.items.add(new ItemRvHomeNewAppEmpty());
                        onLoadComplete();
                    }
                    CloudGameHomeVM.this.page.set(
                            CloudGameHomeVM.this.page.get() + 1);
                } else {
                    // On an unsuccessful response only the message is shown; items, flags and page
                    // stay unchanged and loading is not hidden here.
                    CloudGameHomeVM.this.showMessage(data.getMsg());
                }
            }
        });
    }
}
