/*
 * Drives the community attention tab: loadPosts pages through the favourites feed, turns each
 * style-5003 entry into a post row and appends rows to the inherited items list, while side
 * requests fill the followed-topic and hot-topic lists and send follow, unfollow and delete
 * actions. Paging state such as page, mode, items, showEmpty and hasData comes from SrlCommonVM;
 * resetPaging and setLoadMoreMode let the base class update that state first and then fetch.
 * bindContext must run before posts arrive, because each post row is built from activityRef.
 * pageOffset changes on every posts response, and its parity records whether the latest successful
 * first page came back empty.
 */
package com.mitanor.market.viewmodel.fragment.community;

import app.simulator.ResultCallback;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.ObjectValueInfo;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.community.ItemCommunityAttentionTopic;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPosts;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppEmpty;

import app.http.callback.ApiSubscriber;

import adapter.item.ItemBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NewCommunityAttentionVM extends SrlCommonVM<CommunityRepo> {
    /**
     * Changes on every posts response; it drops back to 0 only when mode is 100 and rows already
     * exist.
     */
    public final ObservableInt pageOffset = new ObservableInt();
    /**
     * Passed as the second argument of every getFavPageIndex call, so a change has no effect until
     * the next loadPosts.
     */
    public final ObservableInt filterType = new ObservableInt();
    /**
     * Held weakly so the view model does not keep the screen alive, which means get() can return
     * null once the activity is gone.
     */
    public WeakReference<BaseActivity<?, ?>> activityRef;
    public WeakReference<BaseFragment<?, ?>> fragmentRef;
    public final ObservableList<TopicInfo> attentionTopics = new ObservableArrayList<>();
    public final ObservableList<TopicInfo> recommendTopics = new ObservableArrayList<>();
    /**
     * Cleared when a posts response or error is handled; it is set elsewhere through setLoading.
     */
    public boolean loading;

    /**
     * A null fragment keeps whatever fragmentRef held before, while activityRef is replaced on
     * every call.
     */
    public void bindContext(BaseActivity<?, ?> activity, BaseFragment<?, ?> fragment) {
        activityRef = new WeakReference<>(activity);
        if (fragment != null) {
            fragmentRef = new WeakReference<>(fragment);
        }
    }

    /**
     * super runs first, so loadPosts reads page only after the base class has updated its paging
     * state.
     */
    @Override
    public void resetPaging() {
        super.resetPaging();
        loadPosts();
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadPosts();
    }

    public void loadPosts() {
        // Requests the current page with the current filterType; the callback below is the only
        // place that appends rows or advances page.
        repository.getFavPageIndex(page.get(), filterType.get(), new ApiSubscriber<List<ObjectValueInfo>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                hideLoading("");
                // Adding 2 keeps the parity of pageOffset, so a failure does not change what the
                // last successful load recorded.
                pageOffset.set(pageOffset.get() + 2);
                loading = false;
            }

            @Override
            public void onData(BaseResponse<List<ObjectValueInfo>> response) {
                super.onData(response);
                hideLoading("");
                if (response.isSuccess()) {
                    // When mode is 100 the old rows are dropped only after a successful response,
                    // so a failed reload keeps the previous list on screen.
                    if (mode == 100) {
                        if (!items.isEmpty()) {
                            pageOffset.set(0);
                            items.clear();
                        }
                    }
                    List<ObjectValueInfo> recommendValueInfos = response.getData();
                    List<ItemBase> newItems = new ArrayList<>();

                    for (int i = 0; i < recommendValueInfos.size(); i++) {
                        ItemBase itemBase = null;
                        // The value is serialised back to JSON so it can be parsed as the concrete
                        // entry class chosen by style.
                        String toBeParsed = GsonUtils.toJson(recommendValueInfos.get(i).getValue());
                        // Only style 5003 yields a row; entries of any other style are skipped
                        // without notice.
                        switch (recommendValueInfos.get(i).getStyle()) {
                            case 5003:
                                // activityRef must already be set by bindContext; no fragment is
                                // passed to these rows.
                                itemBase = new ItemRvCommunityPosts(activityRef.get(), null, GsonUtils.fromJson(toBeParsed, CommunityPosts.class), repository);
                                break;
                        }
                        if (itemBase != null) {
                            newItems.add(itemBase);
                        }
                    }
                    // An empty first page returns early: page does not advance, no rows are added
                    // and no next request is made.
                    if (newItems.isEmpty() && page.get() == 1) {
                        hideLoading("");
                        // An empty first page moves pageOffset to the next odd value, for example
                        // 0 becomes 1 and 1 becomes 3.
                        pageOffset.set(pageOffset.get() % 2 == 0 ? pageOffset.get() + 1 : pageOffset.get() + 2);
                        return;
                    } else {
                        hideLoading("");
                        // Any other successful page moves it to the next even value, for example 0
                        // becomes 2 and 3 becomes 4.
                        pageOffset.set(pageOffset.get() % 2 == 0 ? pageOffset.get() + 2 : pageOffset.get() + 1);
                    }

                    // On page 1 a leading ItemRvHomeNewAppEmpty row goes before the posts unless
                    // the first new row is an attention-topic item.
                    if (!newItems.isEmpty() && !(newItems.get(0) instanceof ItemCommunityAttentionTopic) && page.get() == 1) {
                        newItems.add(0, new ItemRvHomeNewAppEmpty());
                    }
                    int size = newItems.size();
                    items.addAll(newItems);
                    // Both flags are recomputed from the whole list, not just this page, so rows
                    // shown earlier keep hasData true.
                    showEmpty.set(items.isEmpty());
                    hasData.set(!items.isEmpty());

                    page.set(page.get() + 1);

                    // newItems can be empty here only when the page just loaded was above 1, so an
                    // empty later page ends paging through onLoadComplete while a non-empty page
                    // calls requestNextPage.
                    if (!newItems.isEmpty()) {
                        requestNextPage();
                    } else {
                        onLoadComplete();
                    }
                } else {
                    // An unsuccessful response also adds 2, keeping parity and leaving page
                    // unchanged, so the next loadPosts asks for the same page.
                    pageOffset.set(pageOffset.get() + 2);
                }
                loading = false;
            }
        });
    }

    public ObservableInt getFilterType() {
        return filterType;
    }

    public ObservableInt getPageOffset() {
        return pageOffset;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public ObservableList<TopicInfo> getAttentionTopics() {
        return attentionTopics;
    }

    public ObservableList<TopicInfo> getRecommendTopics() {
        return recommendTopics;
    }

    /**
     * On success the followed-topic list is replaced wholesale; on failure it keeps its old
     * contents.
     */
    public void loadAttentionTopics() {
        repository.getFavTopicList(new ApiSubscriber<List<TopicInfo>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onData(BaseResponse<List<TopicInfo>> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    if (!attentionTopics.isEmpty()) {
                        attentionTopics.clear();
                    }
                    attentionTopics.addAll(response.getData());
                }
            }
        });
    }

    /**
     * Reports false when the request fails and the server's success flag otherwise; the message
     * from either path is handed to hideLoading.
     */
    public void followTopic(int id, ResultCallback<Boolean> callback) {
        repository.setTopicFav(id, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                hideLoading(e.getMessage());
                if (callback != null) {
                    callback.onResult(false);
                }
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                hideLoading(response.getMsg());
                if (callback != null) {
                    callback.onResult(response.isSuccess());
                }
            }
        });
    }

    /**
     * Same result contract as followTopic, but neither path calls hideLoading.
     */
    public void unfollowTopic(int id, ResultCallback<Boolean> callback) {
        repository.unsetTopicFav(id, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                if (callback != null) {
                    callback.onResult(false);
                }
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                if (callback != null) {
                    callback.onResult(response.isSuccess());
                }
            }
        });
    }

    /**
     * The callback receives the server code as a string, or "0" when the request itself fails.
     */
    public void removePost(int id, ResultCallback<String> callback) {
        showLoading();
        repository.deletePost(id, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                hideLoading(null);
                if (callback != null) {
                    callback.onResult("0");
                }
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                String code = response.getCode();
                // For code "4" no message is handed to hideLoading; every other code passes the
                // server message.
                hideLoading(TextUtils.equals("4", code) ? null : response.getMsg());
                if (callback != null) {
                    callback.onResult(code);
                }
            }
        });
    }

    /**
     * Replaces recommendTopics on success; hideLoading gets the server message whether or not the
     * call succeeded.
     */
    public void loadRecommendTopics() {
        repository.getHotTopics(new ApiSubscriber<List<TopicInfo>>() {
            @Override
            public void onData(BaseResponse<List<TopicInfo>> response) {
                super.onData(response);
                hideLoading(response.getMsg());
                if (response.isSuccess()) {
                    if (!recommendTopics.isEmpty()) {
                        recommendTopics.clear();
                    }
                    recommendTopics.addAll(response.getData());
                }
            }
        });
    }
}
