/*
 * Shows the community feed of followed content in one of three states: a not-logged-in prompt, a
 * not-following view with recommended topics, or the normal post list. onLazyLoad and the login
 * event decide between the prompt and bindUserState. bindUserState registers a callback on the
 * view model's load counter and then starts a load. Each counter change picks the view by the
 * counter's parity and, for the list, sets up video auto-play, load-more and player release. Bus
 * handlers refresh, update, insert or remove posts in viewModel.getItems(), and needReload carries
 * the not-follow pull-to-refresh state into that callback.
 */
package com.mitanor.market.ui.fragment.community;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.common.loadsir.callback.LoadingCallback;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentCommunityAttentionBinding;
import com.mitanor.market.databinding.ItemRvCommunityRecommendTopicBinding;
import com.mitanor.market.databinding.LayoutCommunityAttentionNotFollowBinding;
import com.mitanor.market.databinding.LayoutCommunityAttentionNotLoginBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.VideoScrollHelper;
import com.mitanor.market.viewmodel.fragment.community.CommunityAttentionVM;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPosts;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkEmpty;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.market.widget.JzvdStdVolume;
import com.mitanor.market.widget.JzvdStdVolumeOutSiteLink;

import app.data.MediaUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import viewmodel.BaseVM;

import app.prefs.PrefFileNames;

/**
 * <pre>
 *     desc   : 关注
 * </pre>
 */
public class CommunityAttentionFragment extends BaseFragment<FragmentCommunityAttentionBinding, CommunityAttentionVM> {

    /**
     * Set to true only by the not-follow pull-to-refresh (onLoginEvent). The load-counter callback
     * then finishes that refresh, skips the loading page and clears the flag.
     */
    public boolean needReload;

    /**
     * Holds the one callback currently registered on the load counter, so bindUserState can remove
     * it before adding a new one. Without this, each rebind would stack another listener and the
     * views would be set up several times per counter change.
     */
    private Observable.OnPropertyChangedCallback loadCounterCallback;

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_attention;
    }

    @Override
    public boolean isToolbarVisible() {
        // When the video player's backPress call reports that it handled the press, the toolbar is
        // reported hidden; otherwise the base class decides. The call runs every time this method
        // is queried.
        if (Jzvd.backPress()) {
            return false;
        }
        return super.isToolbarVisible();
    }

    /**
     * This fragment posts this tag itself after a topic follow or unfollow succeeds. The pair is
     * not read: any such event closes the open refresh header or footer and resets paging.
     */
    @BusUtils.Bus(tag = "communityPostsAttentionTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void communityPostsAttentionTag(Pair<Integer, Boolean> pair) {
        binding.includeSrlCommon.srlRefresh.closeHeaderOrFooter();
        viewModel.resetPaging();
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "communityPostsDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void communityPostsDeleteItem(int postId) {
        //  从Rv移除当前帖子
        ItemRvCommunityPosts targetPost = new ItemRvCommunityPosts(postId);
        // The probe item carries only the post id, so the lookup finds a row only if
        // ItemRvCommunityPosts equality matches on that id. A post not in this list (index -1) is
        // ignored, and no view-model call is made.
        int targetPosition = viewModel.getItems().indexOf(targetPost);
        if (targetPosition < 0) {
            return;
        }

        // The callback's status string goes to removeDeletedPost, which changes the list only for
        // status "1" or "4".
        viewModel.followUser(postId, followStatus -> removeDeletedPost(postId, followStatus));
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "communityPostsItemRefreshFgtTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void communityPostsItemReply(Pair<Integer, CommunityPosts> pair) {
        // A null pair, or a null half of it, is ignored.
        if (pair == null || pair.first == null || pair.second == null) {
            return;
        }
        int position = pair.first;
        CommunityPosts posts = pair.second;
        // A negative position takes the insert branch, and only for a post whose author id equals
        // the logged-in user's id. Example: items [head, empty placeholder] become [head, post];
        // [head, A, B] become [head, post, A, B]; an empty list gets nothing.
        if (position < 0) {
            if (viewModel.getUser().get().getUserId() != posts.getUserId()) {
                return;
            }
            if (viewModel.getItems().size() == 2 && viewModel.getItems().get(1) instanceof ItemRvRemarkEmpty) {
                viewModel.getItems().set(1, new ItemRvCommunityPosts(activity, hostFragment, posts, viewModel.repository));
            } else if (!viewModel.getItems().isEmpty()) {
                viewModel.getItems().add(1, new ItemRvCommunityPosts(activity, hostFragment, posts, viewModel.repository));
            }
            // Both flags are recomputed from the list size after the insert, so they stay opposite
            // to each other.
            viewModel.getHasData().set(!viewModel.getItems().isEmpty());
            viewModel.getShowEmpty().set(viewModel.getItems().isEmpty());

            // Scrolls back to the top so the row inserted near the head is in view.
            binding.includeSrlCommon.rvList.getLayoutManager().scrollToPosition(0);
        } else {
            //model数据源中的item
            ItemRvCommunityPosts postsItem = new ItemRvCommunityPosts(posts.getId());
            // A non-negative position updates an existing row found by post id; that position is
            // passed on to item.update, not used as a list index.
            int index = viewModel.getItems().indexOf(postsItem);
            if (index < 0) {
                return;
            }

            ItemRvCommunityPosts item = (ItemRvCommunityPosts) viewModel.getItems().get(index);
            item.update(position, posts);

            // Setting the same item back at its index makes the list report a replacement there,
            // which a bound adapter can use to redraw the row.
            viewModel.getItems().set(index, item);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // Hands the activity and host fragment to the view model before any load starts.
        viewModel.bindContext(activity, hostFragment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Player release on destroy and on pause keeps a video from playing on while the fragment
        // is not in front.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Glide's request manager for this context resumes on resume and pauses on stop, following
        // the fragment's lifecycle.
        Glide.with(context).onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        Glide.with(context).onStop();
    }

    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    @Override
    public void userIsLogined(User user) {
        super.userIsLogined(user);
        // A null user or a user id of zero or less counts as logged out.
        if (user == null || user.getUserId() <= 0) {
            showNotLoginView();
        } else {
            // While the loading page is still showing, a login event does not rebind. Rebinding
            // then would start a second load.
            if (TextUtils.equals(loadService.getCurrentCallback().getName(), LoadingCallback.class.getName())) {
                return;
            }
            bindUserState();
        }
    }

    @Override
    public void onRetry() {
        // A retry reuses the callback already registered by bindUserState; it only shows the
        // loading page and resets paging.
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The same login test as in the counter callback: a missing holder, a null user or an id
        // of zero or less shows the prompt. A logged-in user goes through bindUserState, which
        // registers the callback before the first load.
        if (viewModel.getUser() == null || viewModel.getUser().get() == null || viewModel.getUser().get().getUserId() <= 0) {
            showNotLoginView();
        } else {
            bindUserState();
        }
    }

    /**
     * 切换分类并重新加载数据
     *
     * @param index 分类
     */
    public void onTypeChanged(int index) {
        binding.includeSrlCommon.srlRefresh.closeHeaderOrFooter();
        // The stored index also gates load-more in onScrolled, where it is taken modulo 6. Index
        // 10 gives 4, and 11 gives 5, so no load-more runs; index 2 gives 2, so it does.
        viewModel.getTopicPageIndex().set(index);
        showLoadingPage();
        viewModel.resetPaging();
    }

    public final void showNotLoginView() {
        // Hides the normal content and the not-follow stub. The not-login stub is inflated on
        // first use only, then its root is made visible.
        binding.clNormal.setVisibility(View.GONE);
        BfUtils.hideViewStub(binding.vsNotFollow);
        if (!binding.vsNotLogin.isInflated()) {
            initNotLoginView();
        }
        if (binding.vsNotLogin.getRoot().getVisibility() != View.VISIBLE) {
            binding.vsNotLogin.getRoot().setVisibility(View.VISIBLE);
        }
    }

    public final void showNotFollowView() {
        // Mirrors showNotLoginView: the not-login stub is hidden and the not-follow stub is
        // inflated once, which also builds the topic adapter.
        binding.clNormal.setVisibility(View.GONE);
        BfUtils.hideViewStub(binding.vsNotLogin);
        if (!binding.vsNotFollow.isInflated()) {
            initRecommendTopics();
        }
        if (binding.vsNotFollow.getRoot().getVisibility() != View.VISIBLE) {
            binding.vsNotFollow.getRoot().setVisibility(View.VISIBLE);
        }
    }

    public final void bindUserState() {
        // This callback is registered before the showLoadingPage and resetPaging calls at the end, so
        // that no counter change that follows them is missed. Each call of bindUserState replaces
        // the callback registered by the previous call.
        if (loadCounterCallback != null) {
            viewModel.getLoadCounter().removeOnPropertyChangedCallback(loadCounterCallback);
        }
        loadCounterCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The callback checks the login again each time it fires, because it stays
                // registered after logout. A logged-out state shows the login prompt.
                if (viewModel.getUser() != null &&
                        viewModel.getUser().get() != null &&
                        viewModel.getUser().get().getUserId() > 0) {
                    ViewDataBinding bindingObject = binding.vsNotFollow.getBinding();
                    // A pending not-follow pull-to-refresh is finished whatever the counter's
                    // parity. The binding is null until that stub is inflated, so the instanceof
                    // test also covers the not-inflated case.
                    if (bindingObject instanceof LayoutCommunityAttentionNotFollowBinding && needReload) {
                        ((LayoutCommunityAttentionNotFollowBinding) bindingObject).srlNotFollow.finishRefresh();
                    }
                    // The counter's parity chooses the view: an even value such as 4 builds the
                    // post list, an odd value such as 5 shows the not-follow view.
                    if (((ObservableInt) sender).get() % 2 == 0) {
                        if (needReload) {
                            needReload = false;
                        }
                        BfUtils.hideViewStub(binding.vsNotLogin);
                        BfUtils.hideViewStub(binding.vsNotFollow);
                        // A new layout manager is made on every even change. The scroll listener
                        // below reads this local instance, so it must be the one set on the list.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                        binding.includeSrlCommon.rvList.setLayoutManager(linearLayoutManager);
                        binding.includeSrlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
                        // Clearing both listener kinds first keeps repeated even changes from
                        // stacking duplicate scroll and detach listeners.
                        binding.includeSrlCommon.rvList.clearOnScrollListeners();
                        binding.includeSrlCommon.rvList.clearOnChildAttachStateChangeListeners();
                        binding.includeSrlCommon.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                // Auto-play is tried only once scrolling stops.
                                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                                    return;
                                }
                                // The "video_play" flag in the system prefs file turns auto-play
                                // off; it defaults to true when unset.
                                boolean autoPlay = SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("video_play", true);
                                if (!autoPlay) {
                                    return;
                                }
                                int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                                int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                                if (MediaUtils.isAutoPlayAllowed(recyclerView.getContext())) {
                                    // Runs over the visible child count, last minus first plus
                                    // one. With first 4 and last 6, i is 0 to 2, indexing attached
                                    // children rather than adapter positions.
                                    for (int i = 0; i <= lastItemPosition - firstItemPosition; i++) {
                                        View view = recyclerView.getChildAt(i);
                                        if (view.getTag() != null) {
                                            // A tag that is not an Integer fails the cast and the
                                            // exception is swallowed. Only that row is skipped,
                                            // since the catch sits inside the loop.
                                            try {
                                                Jzvd tempJzvd = null;
                                                // Each of the tag values 3, 6, -3 and -6 maps to one
                                                // player view id. Other tags leave tempJzvd null,
                                                // and the row is skipped.
                                                int tag = (int) view.getTag();
                                                if (tag == 3) {
                                                    tempJzvd = view.findViewById(R.id.idJsvVideo);
                                                } else if (tag == 6) {
                                                    tempJzvd = view.findViewById(R.id.idJsvVideoOutSite);
                                                } else if (tag == -3) {
                                                    tempJzvd = view.findViewById(R.id.idJsvVideoForward);
                                                } else if (tag == -6) {
                                                    tempJzvd = view.findViewById(R.id.idJsvVideoOutSiteForward);
                                                }
                                                if (tempJzvd != null) {
                                                    // Only a fully visible player (fraction exactly 1.0)
                                                    // is started. The break after it means at most one
                                                    // video starts per idle.
                                                    if (VideoScrollHelper.visibleFraction(tempJzvd) == 1.0f) {
                                                        // A JzvdStdVolume is started directly. Any other
                                                        // player is cast to JzvdStdVolumeOutSiteLink and
                                                        // started only when its URL is non-empty and its
                                                        // state is not 5.
                                                        if (tempJzvd instanceof JzvdStdVolume) {
                                                            tempJzvd.startButton.performClick();
                                                        } else {
                                                            JzvdStdVolumeOutSiteLink jzvdStdVolumeOutSiteLink = (JzvdStdVolumeOutSiteLink) tempJzvd;
                                                            if (!TextUtils.isEmpty(jzvdStdVolumeOutSiteLink.getVideoUrl())) {
                                                                if (jzvdStdVolumeOutSiteLink.state != 5) {
                                                                    jzvdStdVolumeOutSiteLink.startButton.performClick();
                                                                }
                                                            }
                                                        }
                                                        break;
                                                    }
                                                }
                                            } catch (Exception ignored) {
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                // Load-more runs when at most 15 items remain past the last
                                // visible one. With 40 items, last visible 25 gives 40 <= 40, so
                                // it loads; last visible 24 does not.
                                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                if (layoutManager == null) {
                                    return;
                                }
                                int itemCount = layoutManager.getItemCount();
                                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                                if (!viewModel.isLoading()) {
                                    if (itemCount <= lastVisibleItemPosition + 15) {
                                        int topicIndex = viewModel.getTopicPageIndex().get() % 6;
                                        if (topicIndex != 4 && topicIndex != 5) {
                                            // The loading flag is set first, so later scroll
                                            // events skip this block until isLoading reports false
                                            // again.
                                            viewModel.setLoading(true);
                                            viewModel.setLoadMoreMode();
                                        }
                                    }
                                }

                            }

                        });

                        binding.includeSrlCommon.rvList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                            @Override
                            public void onChildViewAttachedToWindow(@NonNull View view) {
                            }

                            @Override
                            public void onChildViewDetachedFromWindow(@NonNull View view) {
                                // When a video row leaves the window, the player is released so
                                // playback does not go on off-screen.
                                if (view.getTag() != null) {
                                    try {
                                        int tag = (int) view.getTag();
                                        if (tag == 3) {
                                            //item滑出屏幕外时释放播放器
                                            JzvdStdVolume jzvdStd = view.findViewById(R.id.idJsvVideo);
                                            if (jzvdStd != null) {
                                                Jzvd jzvd = Jzvd.CURRENT_JZVD;
                                                // For tags 3 and -3, release happens only when this
                                                // row's data source contains the current player's
                                                // URL and that player's screen value is not 1. A row
                                                // that is not the one playing leaves the player
                                                // alone.
                                                if (jzvd != null && jzvdStd.jzDataSource != null && jzvd.jzDataSource != null) {
                                                    if (jzvdStd.jzDataSource.containsTheUrl(jzvd.jzDataSource.getCurrentUrl())
                                                            && Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                                                        Jzvd.releaseAllVideos();
                                                    }
                                                }
                                            }
                                        } else if (tag == 6) {
                                            // The local activity shadows the field, hence the
                                            // qualified field access. For tags 6 and -6 there is
                                            // no URL match: release happens whenever the
                                            // foreground activity has the same class as this
                                            // fragment's live activity.
                                            Activity activity = ActivityNavigator.getCurrentActivity();
                                            if (CommunityAttentionFragment.this.activity != null && !CommunityAttentionFragment.this.activity.isDestroyed()) {
                                                if (TextUtils.equals(activity.getClass().getName(), CommunityAttentionFragment.this.activity.getClass().getName())) {
                                                    Jzvd.releaseAllVideos();
                                                }
                                            }
                                        } else if (tag == -3) {
                                            //转发
                                            JzvdStdVolume jzvdStd = view.findViewById(R.id.idJsvVideoForward);
                                            if (jzvdStd != null) {
                                                Jzvd jzvd = Jzvd.CURRENT_JZVD;
                                                if (jzvd != null && jzvdStd.jzDataSource != null && jzvd.jzDataSource != null) {
                                                    if (jzvdStd.jzDataSource.containsTheUrl(jzvd.jzDataSource.getCurrentUrl())
                                                            && Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                                                        Jzvd.releaseAllVideos();
                                                    }
                                                }
                                            }
                                        } else if (tag == -6) {
                                            //转发
                                            Activity activity = ActivityNavigator.getCurrentActivity();
                                            if (CommunityAttentionFragment.this.activity != null && !CommunityAttentionFragment.this.activity.isDestroyed()) {
                                                if (TextUtils.equals(activity.getClass().getName(), CommunityAttentionFragment.this.activity.getClass().getName())) {
                                                    Jzvd.releaseAllVideos();
                                                }
                                            }
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        });

                        // Wires the refresh layout and a multi-type adapter over
                        // viewModel.getItems() into the list binding. This runs on each even
                        // change and creates a new adapter each time, then shows the normal
                        // content.
                        SrlCommonPart srlCommonPart = new SrlCommonPart<>(context, activity, hostFragment, viewModel);
                        srlCommonPart
                                .setFooterGrey(true)
                                .setMult(true)
                                .setMultAdapter(new BaseMultItemRvBindingAdapter<>(viewModel.getItems(), true))
                                .attachBinding(binding.includeSrlCommon);
                        binding.clNormal.setVisibility(View.VISIBLE);
                    } else {
                        binding.clNormal.setVisibility(View.GONE);
                        showNotFollowView();
                        // A pull-to-refresh skips showLoadingPage and just clears the flag. Other counter
                        // changes call showLoadingPage before the topics load.
                        if (!needReload) {
                            showLoadingPage();
                        } else {
                            needReload = false;
                        }
                        // Loads the recommended topics shown by the not-follow view's adapter.
                        viewModel.loadTopicList();
                    }
                } else {
                    showNotLoginView();
                }
            }
        };
        // The callback is registered before the load starts, then the loading page is shown and
        // paging reset.
        viewModel.getLoadCounter().addOnPropertyChangedCallback(loadCounterCallback);

        showLoadingPage();
        viewModel.resetPaging();
    }

    public final void initNotLoginView() {
        // Data binding's stub proxy returns a null ViewStub once the stub is inflated, so a second
        // call does nothing.
        ViewStub viewStub = binding.vsNotLogin.getViewStub();
        if (viewStub != null) {
            LayoutCommunityAttentionNotLoginBinding bindingNotLogin = DataBindingUtil.bind(viewStub.inflate());
            if (bindingNotLogin != null) {
                // Single debouncing keeps quick repeated taps on the login button from firing more
                // than once.
                ClickUtils.applySingleDebouncing(bindingNotLogin.tvLogin, this::onLoginClick);
            }
        }
    }

    public final void initRecommendTopics() {
        ViewStub viewStub = binding.vsNotFollow.getViewStub();
        if (viewStub != null) {
            LayoutCommunityAttentionNotFollowBinding bindingNotFollow = DataBindingUtil.bind(viewStub.inflate());
            if (bindingNotFollow != null) {
                // The adapter binds to the view model's topic list. Each row's root and follow
                // text share one global debounced handler: any view whose id is not idTvFollow
                // opens the topic detail.
                bindingNotFollow.rvRecommend.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvCommunityRecommendTopicBinding, BaseVM<?>, TopicInfo>(R.layout.item_rv_community_recommend_topic, viewModel.getTopicList(), true) {
                    @SuppressLint("NonConstantResourceId")
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvCommunityRecommendTopicBinding> holder, TopicInfo topicInfo, int i) {
                        super.onBindItemView(holder, topicInfo, i);
                        ItemRvCommunityRecommendTopicBinding bindingTopic = holder.getBinding();
                        ClickUtils.applyGlobalDebouncing(new View[]{bindingTopic.rootLayout, bindingTopic.followText}, view -> {
                            if (view.getId() != R.id.idTvFollow) {
                                TopicDetailActivity.startByTopicId(topicInfo.getId());
                            } else {
                                // Following needs a user holder and a non-null user; otherwise the
                                // login page opens.
                                if (CommunityAttentionFragment.this.viewModel.getUser() != null && CommunityAttentionFragment.this.viewModel.getUser().get() != null) {
                                    // A followed topic asks for confirmation in a dialog before
                                    // unfollowing; an unfollowed topic is followed at once. On
                                    // success the flag flips, this fragment's own
                                    // communityPostsAttentionTag handler reloads the feed, and the
                                    // topic is set back at the position it was bound at.
                                    if (topicInfo.isFav()) {
                                        CommonDialogs.showWarning(CommunityAttentionFragment.this.context, "是否取消关注该话题？", "暂不取消", "确定取消", () -> {
                                            //取消话题关注操作
                                            CommunityAttentionFragment.this.viewModel.unfollowTopic(topicInfo.getId(), success -> {
                                                if (success) {
                                                    topicInfo.setFav(false);
                                                    //重新设置被关注话题对应的字段
                                                    BusUtils.post("communityPostsAttentionTag", new Pair<>(topicInfo.getId(), false));
                                                    CommunityAttentionFragment.this.viewModel.getTopicList().set(i, topicInfo);
                                                }
                                            });
                                        });
                                    } else {
                                        CommunityAttentionFragment.this.viewModel.followTopic(topicInfo.getId(), success -> {
                                            if (success) {
                                                topicInfo.setFav(true);
                                                //重新设置被关注话题对应的字段
                                                BusUtils.post("communityPostsAttentionTag", new Pair<>(topicInfo.getId(), true));
                                                CommunityAttentionFragment.this.viewModel.getTopicList().set(i, topicInfo);
                                            }
                                        });
                                    }
                                } else {
                                    LoginHelper.getInstance().initLoginPage();
                                }
                            }
                        });
                    }
                });
                // Pull-to-refresh is on and load-more is off in the not-follow view. A refresh
                // goes through onLoginEvent, and the topic-theme button goes through
                // onTopicThemeClick.
                bindingNotFollow.srlNotFollow.setEnableRefresh(true);
                bindingNotFollow.srlNotFollow.setEnableLoadMore(false);
                bindingNotFollow.srlNotFollow.setOnRefreshListener(this::onLoginEvent);
                ClickUtils.applySingleDebouncing(bindingNotFollow.tvToTopic, this::onTopicThemeClick);
            }
        }
    }

    private void removeDeletedPost(int postId, String status) {
        // Only status "1" or "4" changes the list. With exactly two items, index 1 becomes the
        // empty placeholder and index 0 stays; otherwise the post is removed by id equality.
        // Example: [head, P] becomes [head, empty], and [head, A, B] minus A becomes [head, B].
        if (TextUtils.equals("1", status) || TextUtils.equals("4", status)) {
            if (viewModel.getItems().size() == 2) {
                viewModel.getItems().set(1, new ItemRvRemarkEmpty("暂无动态", R.mipmap.ic_no_msg, ContextCompat.getColor(MyApp.getInstance(), R.color.black_9)));
            } else {
                viewModel.getItems().remove(new ItemRvCommunityPosts(postId));
            }
            viewModel.getHasData().set(!viewModel.getItems().isEmpty());
            viewModel.getShowEmpty().set(viewModel.getItems().isEmpty());
        }
    }

    private void onLoginEvent(RefreshLayout refreshLayout) {
        // The flag is set before resetPaging, so the counter change that follows finds it and
        // finishes this refresh.
        needReload = true;
        viewModel.resetPaging();
    }

    private void onLoginClick(View view) {
        // With a user already present, the tap does nothing.
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            //跳转登录界面
            LoginHelper.getInstance().initLoginPage();
        }
    }

    private void onTopicThemeClick(View view) {
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return;
        }
        // Reached only with a logged-in user; posts the value 2 on the topic-theme tag to its
        // subscribers.
        BusUtils.post("community_topic_theme_tag", 2);
    }
}
