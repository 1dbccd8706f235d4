/*
 * Pages a list of game events in two directions with a start-time cursor: refresh sends the first
 * item's startAt with direction -1 and prepends the result, while load-more sends the last item's
 * startAt with direction 1 and appends it. The adapter is told which range was inserted, and the
 * SmartRefreshLayout is closed with no more data when a page comes back empty. The loading flag is
 * cleared when a request ends, whether it succeeded or failed.
 */
package com.mitanor.market.viewmodel.fragment.onediscount;

import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.mitanor.market.repository.source.onediscount.OneDiscountRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.http.callback.ApiSubscriber;

import java.util.List;

public class OneDiscountNewGameVM extends SrlCommonVM<OneDiscountRePo> {

    public int loadDirection = 1;//1 下翻  -1 上翻
    /**
     * This cursor is sent with each request; loadData recomputes it from items every time, so a
     * value from setLastStartAt is replaced on the next load.
     */
    public long lastStartAt;

    /**
     * It must be set whenever recyclerView is set, since an empty page with a RecyclerView present
     * calls finish and close on it.
     */
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    /**
     * Cleared when each request finishes, on success or error; nothing in this class sets it to
     * true.
     */
    public boolean loading;
    /**
     * Passed unchanged to getGameEvents, so set it with setType before loading.
     */
    public int type;

    public int getType() {
        return type;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadDirection = -1;
        loadData();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadDirection = 1;
        loadData();
    }

    public long getLastStartAt() {
        return lastStartAt;
    }

    public void setLastStartAt(long lastStartAt) {
        this.lastStartAt = lastStartAt;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setRefreshLayout(SmartRefreshLayout sms) {
        this.refreshLayout = sms;
    }

    public void loadData() {
        // An empty list sends 0 as the cursor; otherwise every entry in items must be an
        // OnlineGameEventInfo, or these casts throw.
        if (this.items.size() == 0) {
            lastStartAt = 0L;
        } else {
            OnlineGameEventInfo eventInfo;
            if (loadDirection == -1) {
                eventInfo = (OnlineGameEventInfo) items.get(0);
            } else {
                eventInfo = (OnlineGameEventInfo) items.get(items.size() - 1);
            }
            lastStartAt = eventInfo.getStartAt();
        }
        repository.getGameEvents(type, lastStartAt, loadDirection,
                new ApiSubscriber<List<OnlineGameEventInfo>>() {
                    @Override
                    public void onData(BaseResponse<List<OnlineGameEventInfo>> data) {
                        super.onData(data);
                        OneDiscountNewGameVM.this.hideLoading(data.getMsg());
                        if (data.isSuccess()) {
                            List<OnlineGameEventInfo> onlineGameEventInfos = data.getData();
                            // A null list leaves items and flags untouched; only loading is
                            // cleared.
                            if (null != onlineGameEventInfos) {
                                // preCount stays 0 on refresh because new rows go to the top.
                                // Example: with 10 items, a load-more page of 5 gives
                                // notifyItemRangeInserted(10, 5), and a refresh page of 3 gives
                                // (0, 3).
                                int preCount = 0, cur = onlineGameEventInfos.size();
                                if (loadDirection == -1) {//刷新
                                    //插入 并设置标志
                                    items.addAll(0, onlineGameEventInfos);
                                    hasData.set(items.size() > 0);
                                }else {
                                    preCount = items.size();
                                    items.addAll(onlineGameEventInfos);
                                    hasData.set(items.size() > 0);
                                }
                                showEmpty.set(items.size() == 0);

                                // A non-empty page also calls requestNextPage; with no
                                // RecyclerView attached, requestNextPage runs even for an empty
                                // page and no adapter is notified.
                                if (recyclerView != null) {
                                    if (cur > 0) {
                                        recyclerView.getAdapter().notifyItemRangeInserted(preCount, cur);
                                        requestNextPage();
                                    } else {
                                        // An empty page ends the active gesture with no more data:
                                        // refresh for direction -1, load-more for any other
                                        // direction.
                                        switch (loadDirection) {
                                            case -1:
                                                refreshLayout.finishRefreshWithNoMoreData();
                                                refreshLayout.closeHeaderOrFooter();
                                                break;
                                            default:
                                                refreshLayout.finishLoadMoreWithNoMoreData();
                                                refreshLayout.closeHeaderOrFooter();
                                                break;
                                        }
                                    }
                                } else {
                                    requestNextPage();
                                }
                            }
                        }
                        loading = false;
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        OneDiscountNewGameVM.this.hideLoading(e.getMessage());
                        // On error the data flags are recomputed from the items already held, and
                        // then showLoadingState is called.
                        hasData.set(items.size() > 0);
                        showEmpty.set(items.size() == 0);
                        showLoadingState();
                        loading = false;
                    }
                });
    }

    public void setType(int type) {
        this.type = type;
    }
}
