/*
 * Loads game events by cursor instead of by page number. A refresh pulls entries earlier than the
 * first shown item and prepends them, and load-more pulls entries after the last item and appends
 * them. The start time of the edge item is the cursor sent to the repository. When a RecyclerView
 * is attached, the inserted range is announced to its adapter. An empty reply tells the refresh
 * layout that no more data exists in that direction.
 */
package com.mitanor.market.viewmodel.fragment.online;

import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.mitanor.market.repository.source.home.OnlinGameRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.http.callback.ApiSubscriber;

import java.util.List;

public class OnlineNewGameDynamicVM extends SrlCommonVM<OnlinGameRePo> {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    // loadDirection: -1 loads entries before the first item, 1 loads entries after the last item
    public int type, loadDirection = 1;
    public boolean loading;
    public long startAt;

    @Override
    public void resetPaging() {
        super.resetPaging();
        // Set before reloadItems so that the cursor and the insert position both use the first
        // item.
        loadDirection = -1;
        reloadItems();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadDirection = 1;
        reloadItems();
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public int getType() {
        return type;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * With no items the cursor is 0 in both directions. Otherwise it is getStartAt of items.get(0)
     * for direction -1 or of the last item for direction 1. Every item is cast to
     * OnlineGameEventInfo, and any value given to setStartAt is overwritten here.
     */
    public void reloadItems() {
        if (items.size() == 0) {
            startAt = 0;
        } else {
            if (loadDirection == -1) {
                startAt = ((OnlineGameEventInfo) items.get(0)).getStartAt();
            } else {
                startAt = ((OnlineGameEventInfo) items.get(items.size() - 1)).getStartAt();
            }
        }
        repository.loadSlideEvents(type, startAt, loadDirection, new ApiSubscriber<List<OnlineGameEventInfo>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(e.getMessage());
                // On failure the existing items are kept, and the empty and has-data flags are
                // recomputed from them.
                hasData.set(items.size() > 0);
                showEmpty.set(items.size() == 0);
                showLoadingState();
                loading = false;
            }

            @Override
            public void onData(BaseResponse<List<OnlineGameEventInfo>> data) {
                super.onData(data);
                showMessage(data.getMsg());
                if (data.isSuccess()) {
                    List<OnlineGameEventInfo> datas = data.getData();
                    // A null data list changes nothing except clearing loading below.
                    if (datas != null) {
                        int dataNum = datas.size();
                        if (loadDirection == -1) {
                            // Prepending shifts the old items down, so the adapter is told about
                            // positions 0 to dataNum-1.
                            items.addAll(0, datas);
                            hasData.set(items.size() > 0);
                            showEmpty.set(items.size() == 0);
                            if (recyclerView != null) {
                                if (dataNum > 0) {
                                    recyclerView.getAdapter().notifyItemRangeInserted(0, dataNum);
                                    requestNextPage();
                                }else {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                    refreshLayout.closeHeaderOrFooter();
                                }
                            }else{
                                requestNextPage();
                            }
                        } else {
                            // The old size is captured before addAll so the insert starts at the
                            // old end: with 20 items and 10 new ones, positions 20 to 29 are
                            // announced.
                            int currentItemNum = items.size();
                            items.addAll(datas);
                            hasData.set(items.size() > 0);
                            showEmpty.set(items.size() == 0);
                            if (recyclerView != null) {
                                if (dataNum > 0) {
                                    recyclerView.getAdapter().notifyItemRangeInserted(currentItemNum, dataNum);
                                    requestNextPage();
                                }else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                    refreshLayout.closeHeaderOrFooter();
                                }
                            }else{
                                requestNextPage();
                            }
                        }
                    }
                }
                // Cleared after every response, whether or not it succeeded. This class never sets
                // it to true; only setLoading can.
                loading = false;
            }
        });
    }

    public void setType(int type) {
        this.type = type;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public long getStartAt() {
        return startAt;
    }
}
