/*
 * Base view-model for paged, pull-to-refresh lists. A caller picks refresh or load-more mode and
 * sends a request with a subscriber from createPageCallback or createV12Callback. That subscriber
 * fills items, sets the hasData and showEmpty flags, and moves page forward from the response's
 * paging fields. mode is shared state: it decides whether a new page replaces or extends items,
 * and which state code each showMessage call sends. The class also posts UI actions to the main
 * thread and retries them a bounded number of times on IllegalStateException.
 */
package com.mitanor.market.viewmodel.part;

import app.account.LoginHelper;

import app.repository.CommonParamsRepository;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import app.http.callback.ApiSubscriber;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.source.AdRePo;

import app.storage2.SpUtils;

import java.util.Collection;
import java.util.List;

import viewmodel.BaseVM;

public abstract class SrlCommonVM<R extends CommonParamsRepository> extends BaseVM<R> {

    /**
     * Static, so every instance shares it; each posted action is queued on the main looper.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * These are final with constant initializers, so they can be case labels in the switches
     * below.
     */
    public final int refreshMode = 100;
    public final int loadMoreMode = 101;
    public ObservableBoolean hasData = new ObservableBoolean(false);
    public ObservableBoolean showEmpty = new ObservableBoolean(false);
    public ObservableList items = new ObservableArrayList<>();
    /**
     * Starts at 1. After each handled page it holds the number of the next page to request.
     */
    public ObservableInt page = new ObservableInt(1);
    /**
     * Set by resetPaging and setLoadMoreMode, and read by every switch that reports a state.
     */
    public int mode = refreshMode;
    public AdRePo adRepository = new AdRePo();

    /**
     * Runs the action once. On IllegalStateException, while currentRetry is below 3, it schedules
     * another attempt 16 ms later through retryPost. A failing action therefore runs at most four
     * times, for retries 0 through 3, and is then dropped. Other exceptions are swallowed and end
     * the attempt.
     */
    private void runWithRetry(Runnable action, int currentRetry) {
        try {
            action.run();
        } catch (IllegalStateException e) {
            if (currentRetry < 3) {
                MAIN_HANDLER.postDelayed(() -> retryPost(action, currentRetry), 16L);
            }
        } catch (Exception e) {
            // 其他异常忽略
        }
    }

    private void retryPost(Runnable action, int currentRetry) {
        postWithRetry(action, currentRetry + 1);
    }

    // 处理空数据或加载完成的 loadMore 状态
    public void handleEmptyResponse() {
        // An empty page 1 means the list itself is empty. In load-more mode the old items are kept
        // even though showEmpty is set. An empty later page only ends paging.
        if (page.get() == 1) {
            if (mode == refreshMode) {
                items.clear();
            }
            showEmpty.set(true);
            hasData.set(false);
            requestNextPage(); // the empty view is the one line shown: no "no more data" footer above it
            return;
        }
        onLoadComplete();
    }

    // 分页数据回调
    public <T> ApiSubscriber<BasePageResponse<List<T>>> createPageCallback() {
        // Errors and non-success responses both end in a state report. Only a successful response
        // calls hideLoading.
        return new ApiSubscriber<BasePageResponse<List<T>>>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                onLoadError(apiException);
            }

            @Override
            public void onData(BaseResponse<BasePageResponse<List<T>>> pageResponse) {
                super.onData(pageResponse);
                if (pageResponse.isSuccess()) {
                    hideLoading();
                    List<T> pageResponseList = pageResponse.getData().getList();
                    // An empty or null page goes to handleEmptyResponse, which clears the old items
                    // for a first page in refresh mode.
                    if (pageResponseList != null && pageResponseList.size() != 0) {
                        // childCount is measured after toCollection. A subclass that filters the
                        // page therefore changes both the flags and the paging decision.
                        Collection list = toCollection(pageResponseList);
                        int childCount = list.size();
                        showEmpty.set(childCount == 0);
                        hasData.set(childCount > 0);
                        // 刷新模式的话要清空所有数据
                        if (mode == refreshMode && items.size() > 0) {
                            items.clear();
                        }
                        // In load-more mode the page is appended to the items already shown.
                        items.addAll(list);
                        handlePageResponse(pageResponse, childCount);
                    } else {
                        handleEmptyResponse();
                    }
                } else {
                    showError(pageResponse.getMsg());
                }
            }
        };
    }

    // 子类可重写以转换列表数据
    public <T> Collection toCollection(List<T> pageResponseList) {
        // The default returns the page list itself, unchanged.
        return pageResponseList;
    }

    /**
     * Sends a state code chosen by mode: 1 for refresh, 3 for load-more. Any other mode value
     * sends nothing.
     */
    public void showLoadingState() {
        switch (mode) {
            case refreshMode:
                showMessage(true, "", 1, 6);
                break;
            case loadMoreMode:
                showMessage(true, "", 3, 6);
                break;
        }
    }

    /**
     * Shows msg, marks the list as empty, then reports the mode's state code through
     * showLoadingState.
     */
    public void showError(String msg) {
        showMessage(msg);
        showEmpty.set(true);
        hasData.set(false);
        showLoadingState();
    }

    /**
     * Fetches ad info for appId from adRepository, and the result goes to the given subscriber.
     */
    public void requestData(int appId, ApiSubscriber baseHttpFlowable) {
        adRepository.getAdInfo(appId, baseHttpFlowable);
    }

    /**
     * Call this before a fresh first-page request. The next response then replaces items, and page
     * restarts at 1.
     */
    public void resetPaging() {
        mode = refreshMode;
        page.set(1);
        loadState.set(0);
    }

    /**
     * Call this before requesting a further page, so that the response is appended instead of
     * replacing items.
     */
    public void setLoadMoreMode() {
        mode = loadMoreMode;
    }

    /**
     * Sends no request itself. After a page that may have more to follow, it reports a
     * mode-specific state code: 0 for refresh, 2 for load-more.
     */
    public void requestNextPage() {
        switch (mode) {
            case refreshMode:
                showMessage(true, "", 0, 6);
                break;
            case loadMoreMode:
                showMessage(true, "", 2, 6);
                break;
        }
    }

    // 处理加载更多逻辑
    public <T> void handlePageResponse(BaseResponse<BasePageResponse<List<T>>> response, int childCount) {
        // Example with perPage 20. A full page of 20 on page 2 sets page to 3. Seven items with
        // stored page 3 and last page 3 complete paging. Seven items with page 2 of 3 set page to
        // 3. If the stored page is past last, page is left unchanged and only the state code is
        // sent. The comparison uses the stored page, but the new value comes from the response's
        // currentPage.
        if (childCount < response.getData().getPerPage()) {
            int cur = page.get();
            int last = response.getData().getLastPage();
            if (cur == last) {
                onLoadComplete();
                return;
            }
            if (cur < last) {
                page.set(response.getData().getCurrentPage() + 1);
            }
        } else {
            page.set(response.getData().getCurrentPage() + 1);
        }
        requestNextPage();
    }

    // 加载出错
    public void onLoadError(ApiException apiException) {
        // Items already loaded stay on screen, and only a message is shown. With nothing loaded,
        // the screen switches to its empty state.
        if (items.size() > 0) {
            showMessage("加载失败请稍后重试");
        } else {
            // 102 is the screen's empty state (BaseActivity/BaseFragment callbacks).
            onEvent(102, "");
            showEmpty.set(true);
            hasData.set(false);
        }

        showLoadingState();
    }

    // 处理加载完成的 finish 状态
    public void onLoadComplete() {
        // Reports the end of paging: code 4 in refresh mode or 5 in load-more mode.
        switch (mode) {
            case refreshMode:
                showMessage(true, "", 4, 6);
                break;
            case loadMoreMode:
                showMessage(true, "", 5, 6);
                break;
        }
    }

    // V12 分页数据回调
    public <T> ApiSubscriber<BasePageResponseV12<List<T>>> createV12Callback() {
        return new ApiSubscriber<BasePageResponseV12<List<T>>>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                onLoadError(apiException);
            }

            @Override
            public void onData(BaseResponse<BasePageResponseV12<List<T>>> pageResponse) {
                super.onData(pageResponse);
                if (pageResponse.isSuccess()) {
                    hideLoading();
                    // V12 pages carry the list under getData instead of getList. Otherwise the
                    // flow matches createPageCallback, except that paging follows the next-page
                    // URL.
                    List<T> pageResponseList = pageResponse.getData().getData();
                    if (pageResponseList != null && pageResponseList.size() != 0) {
                        Collection list = toCollection(pageResponseList);
                        int childCount = list.size();
                        showEmpty.set(childCount == 0);
                        hasData.set(childCount > 0);
                        // 刷新模式的话要清空所有数据
                        if (mode == refreshMode && items.size() > 0) {
                            items.clear();
                        }
                        items.addAll(list);
                        handleV12Response(pageResponse);
                    } else {
                        handleEmptyResponse();
                    }
                } else {
                    showError(pageResponse.getMsg());
                }
            }
        };
    }

    // V12 的加载更多逻辑
    public <T> void handleV12Response(BaseResponse<BasePageResponseV12<List<T>>> response) {
        // A null or empty next-page URL ends paging. Otherwise page becomes currentPage + 1,
        // whatever the list size.
        String nextUrl = response.getData().getNextPageUrl();
        if (nextUrl == null || TextUtils.isEmpty(nextUrl)) {
            onLoadComplete();
        } else {
            page.set(response.getData().getCurrentPage() + 1);
            requestNextPage();
        }
    }

    /**
     * Same check as BaseTabVM.requireLogin: true means the login page was opened and the caller
     * should stop.
     */
    public boolean requireLogin() {
        String json = SpUtils.getInstance().getString("userInfo");
        if (TextUtils.isEmpty(json) || user == null || user.get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
        return false;
    }

    public ObservableList getItems() {
        return items;
    }

    public ObservableInt getPage() {
        return page;
    }

    public ObservableBoolean getHasData() {
        return hasData;
    }

    public ObservableBoolean getShowEmpty() {
        return showEmpty;
    }

    /**
     * 把 Runnable 动作放入主线程执行，出现 IllegalStateException 时进行重试，重试次数为 3 次
     *
     * @param action 需要执行的 UI action
     */
    public void post(Runnable action) {
        postWithRetry(action, 0);
    }

    /**
     * 把一个 Runnable 动作加载到主线程中进行重试操作
     *
     * @param action       需要在 UI 线程中执行的动作
     * @param currentRetry 当前是执行第几次重试
     */
    public final void postWithRetry(Runnable action, int currentRetry) {
        // A null action is dropped without any report.
        if (action == null) {
            return;
        }
        Runnable delayedAction = () -> runWithRetry(action, currentRetry);
        // Both branches post, so even a call made on the main thread runs the action later, not
        // inline.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            MAIN_HANDLER.post(delayedAction);
        } else {
            MAIN_HANDLER.post(delayedAction);
        }
    }
}
