/*
 * Backs the followed-content community list. loadAttentionPosts fetches one page of mixed entries
 * for the current page and topicPage, turns style-5002 entries into a topic strip and style-5003
 * entries into post rows, and appends them to the inherited items list. resetPaging and
 * setLoadMoreMode each let SrlCommonVM update its paging state first and then reload, so the
 * request reads the updated page. loadCount changes after every response so observers always see
 * an update, and its parity tells whether the last first page was empty. bindContext must run
 * before any post row is built, because rows read activityRef and fragmentRef.
 */
package com.mitanor.market.viewmodel.fragment.community;

import app.simulator.ResultCallback;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.ObjectValueInfo;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.community.ItemCommunityAttentionTopic;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPosts;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppEmpty;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkEmpty;
import com.google.gson.reflect.TypeToken;

import app.http.callback.ApiSubscriber;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */

public class CommunityAttentionVM extends SrlCommonVM<CommunityRepo> {
    /**
     * loadAttentionPosts only ever clears this flag; nothing shown here sets it to true except a
     * caller through setLoading.
     */
    public boolean loading;
    /**
     * Change counter watched by the view: an empty first page leaves it odd, a page with content
     * leaves it even, and errors add 2 so the parity stays as it was.
     */
    public final ObservableInt loadCount = new ObservableInt();
    /**
     * Sent to getFavPageIndex together with page; while it is 0 a style-5002 entry produces the
     * topic strip, otherwise such entries only set hasTopic.
     */
    public final ObservableInt topicPage = new ObservableInt();
    /**
     * Filled only by loadTopicList, which replaces the whole content on each successful response.
     */
    public final ObservableList<TopicInfo> topicList = new ObservableArrayList<>();
    /**
     * Held weakly, so get() can return null once the activity is collected, and that null is
     * passed on to every post row built afterwards.
     */
    public WeakReference<BaseActivity<?, ?>> activityRef;
    /**
     * Stays null if bindContext has only ever received a null fragment, and that null then reaches
     * each post row.
     */
    public WeakReference<BaseFragment<?, ?>> fragmentRef;


    public ObservableInt getLoadCounter() {
        return loadCount;
    }

    @Override
    public void resetPaging() {
        // The base reset runs first so loadAttentionPosts reads the reset page and mode.
        super.resetPaging();
        loadAttentionPosts();
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void setLoadMoreMode() {
        // The base switch runs first so the request uses the load-more mode and the current page.
        super.setLoadMoreMode();
        loadAttentionPosts();
    }

    /**
     * Shows the loading indicator and calls repository.deletePost with the given id. The callback
     * gets "0" on a transport error, otherwise the server code as a string.
     */
    public void followUser(int postUserId, ResultCallback<String> resultCallback) {
        showLoading();
        repository.deletePost(postUserId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(null);
                if (resultCallback != null) {
                    resultCallback.onResult("0");
                }
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                String flag = response.getCode();
                // Code "4" hides the server message; any other code shows it.
                showMessage(TextUtils.equals("4", flag) ? null : response.getMsg());
                if (resultCallback != null) {
                    resultCallback.onResult(flag);
                }
            }
        });
    }

    /**
     * Shows no message itself. The callback gets false on error and the response's isSuccess
     * otherwise.
     */
    public void unfollowTopic(int topicId, ResultCallback<Boolean> resultCallback) {
        repository.unsetTopicFav(topicId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                if (resultCallback != null) {
                    resultCallback.onResult(false);
                }
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                if (resultCallback != null) {
                    resultCallback.onResult(response.isSuccess());
                }
            }
        });
    }

    /**
     * Errors fall to ApiSubscriber's default handling. The response message is shown either way,
     * and only a successful response replaces the topics, so a failed one leaves the old list in
     * place.
     */
    public void loadTopicList() {
        repository.getHotTopics(new ApiSubscriber<List<TopicInfo>>() {
            @Override
            public void onData(BaseResponse<List<TopicInfo>> response) {
                super.onData(response);
                showMessage(response.getMsg());
                if (response.isSuccess()) {
                    if (!topicList.isEmpty()) {
                        topicList.clear();
                    }
                    topicList.addAll(response.getData());
                }
            }
        });
    }

    /**
     * Unlike unfollowTopic, this shows both the error text and the server message. The result is
     * false on error and isSuccess otherwise.
     */
    public void followTopic(int topicId, ResultCallback<Boolean> resultCallback) {
        repository.setTopicFav(topicId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                showMessage(e.getMessage());
                if (resultCallback != null) {
                    resultCallback.onResult(false);
                }
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                showMessage(response.getMsg());
                if (resultCallback != null) {
                    resultCallback.onResult(response.isSuccess());
                }
            }
        });
    }

    /**
     * Every path ends with setLoading(false), and the response paths also change loadCount. An
     * empty first page triggers the empty state through the bus, a first page with only the topic
     * strip adds a placeholder and stops, and other pages append their rows and advance page.
     */
    public void loadAttentionPosts() {
        repository.getFavPageIndex(page.get(), topicPage.get(), new ApiSubscriber<List<ObjectValueInfo>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage("");
                // Adding 2 keeps the parity, so a failure does not flip the view between empty and
                // non-empty.
                loadCount.set(loadCount.get() + 2);
                setLoading(false);
            }

            @Override
            public void onData(BaseResponse<List<ObjectValueInfo>> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    // Rows are cleared only once a refresh succeeds, so a failed refresh leaves
                    // the old rows on screen. loadCount restarts at 0 along with them.
                    if (mode == refreshMode && !items.isEmpty()) {
                        loadCount.set(0);
                        items.clear();
                    }

                    List<ObjectValueInfo> data = response.getData();
                    boolean hasTopic = false;
                    // Raw list because it holds both topic-strip items and post rows.
                    List posts = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        // Each value is serialised back to JSON and parsed again into the type its
                        // style calls for. Styles other than 5002 and 5003 are dropped.
                        String jsonContent = GsonUtils.toJson(data.get(i).getValue());
                        switch (data.get(i).getStyle()) {
                            case 5002:
                                hasTopic = true;
                                // The strip is built only while topicPage is 0. With a non-zero
                                // topicPage the entry is skipped, but hasTopic still records that
                                // it was present.
                                if (topicPage.get() == 0) {
                                    List<TopicInfo> topics = GsonUtils.fromJson(jsonContent, new TypeToken<List<TopicInfo>>() {
                                    }.getType());
                                    posts.add(new ItemCommunityAttentionTopic(topics));
                                }
                                break;
                            case 5003:
                                posts.add(new ItemRvCommunityPosts(activityRef.get(), fragmentRef.get(), GsonUtils.fromJson(jsonContent, CommunityPosts.class), repository));
                                break;
                            default:
                                break;
                        }
                    }

                    // Empty first page: no rows are added, the bus is told to hide the section,
                    // and loadCount is made odd; for example 4 becomes 5 and 5 becomes 7.
                    if (posts.isEmpty() && !hasTopic && page.get() == 1) {
                        BusUtils.post("communityPostsAttentionShowTag", false);
                        showMessage("");
                        loadCount.set(loadCount.get() % 2 == 0 ? loadCount.get() + 1 : loadCount.get() + 2);
                        onLoadComplete();
                        setLoading(false);
                        return;
                    }
                    BusUtils.post("communityPostsAttentionShowTag", true);
                    showMessage("");
                    // Content found: loadCount is made even, for example 5 becomes 6 and 6 becomes
                    // 8, so the value always changes as well as landing on the right parity.
                    loadCount.set(loadCount.get() % 2 == 0 ? loadCount.get() + 2 : loadCount.get() + 1);

                    // On page 1, a batch that does not start with the topic strip gets an
                    // ItemRvHomeNewAppEmpty row in front.
                    if (!posts.isEmpty() && !(posts.get(0) instanceof ItemCommunityAttentionTopic) && page.get() == 1) {
                        posts.add(0, new ItemRvHomeNewAppEmpty());
                    }

                    // Page 1 holding only the topic strip gets a placeholder row after it. page is
                    // not advanced and no next page is requested.
                    if (posts.size() == 1 && hasTopic && posts.get(0) instanceof ItemCommunityAttentionTopic && page.get() == 1) {
                        posts.add(new ItemRvRemarkEmpty("暂无动态", R.mipmap.ic_no_msg, ContextCompat.getColor(MyApp.getInstance(), R.color.black_9)));
                        items.addAll(posts);
                        showEmpty.set(items.isEmpty());
                        hasData.set(!items.isEmpty());
                        onLoadComplete();
                        setLoading(false);
                        return;
                    }


                    items.addAll(posts);
                    showEmpty.set(items.isEmpty());
                    hasData.set(!items.isEmpty());

                    // page advances only after a successful response. A non-empty batch calls
                    // requestNextPage, while an empty batch on a later page ends loading with
                    // onLoadComplete.
                    page.set(page.get() + 1);
                    if (!posts.isEmpty()) {
                        requestNextPage();
                    } else {
                        onLoadComplete();
                    }
                } else {
                    // A failed response leaves page unchanged and adds 2 to loadCount, as a
                    // transport error does.
                    showMessage("");
                    loadCount.set(loadCount.get() + 2);
                }
                setLoading(false);

            }
        });
    }

    public ObservableList<TopicInfo> getTopicList() {
        return topicList;
    }

    public ObservableInt getTopicPageIndex() {
        return topicPage;
    }

    /**
     * Must run before loadAttentionPosts builds post rows. The activity reference is always
     * replaced, while a null fragment keeps any earlier fragmentRef.
     */
    public void bindContext(BaseActivity<?, ?> activity, BaseFragment<?, ?> fragment) {
        activityRef = new WeakReference<>(activity);
        if (fragment != null) {
            fragmentRef = new WeakReference<>(fragment);
        }
    }
}
