/*
 * Shows a paged, pull-to-refresh list of community posts held in CommunityHomeHotPostsVM,
 * optionally narrowed by arguments to a topic, an action type or one user's personal space.
 * Arguments are copied into the view model in onCreate2. initView then builds SrlCommonPart and
 * the scroll and attach listeners, onViewReady attaches a multi-item adapter over
 * viewModel.getItems(), and onLazyLoad starts the first load. Bus handlers for post deletion, post
 * refresh or insertion, and sort changes edit that same item list and keep the hasData/showEmpty
 * flags in step with it. Jzvd players auto-start when scrolling stops on Wi-Fi, and they are
 * released when player rows detach or the fragment pauses or is destroyed.
 */
package com.mitanor.market.ui.fragment.community;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentCommunityHomeHotPostsBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.VideoScrollHelper;
import com.mitanor.market.viewmodel.fragment.community.CommunityHomeHotPostsVM;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPosts;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPostsRecommendTopicList;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkEmpty;
import com.mitanor.market.widget.JzvdStdVolume;
import com.mitanor.market.widget.JzvdStdVolumeOutSiteLink;

import cn.jzvd.JZUtils;

import app.prefs.PrefFileNames;

public class CommunityHomeHotPostsFragment extends BaseFragment<FragmentCommunityHomeHotPostsBinding, CommunityHomeHotPostsVM> {

    /**
     * Assigned in initView and only configured in onViewReady, so it stays null until initView has
     * run.
     */
    public SrlCommonPart srlCommonPart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_home_hot_posts;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // 接收传值
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Each value is copied only when its key is present, so missing arguments leave the
            // view model's own defaults in place.
            if (bundle.containsKey("topic_id")) {
                viewModel.getTopicIdValue().set(bundle.getInt("topic_id", -1));
            }
            if (bundle.containsKey("topic_action_type")) {
                viewModel.getType().set(bundle.getInt("topic_action_type", 0));
            }
            if (bundle.containsKey("topic_info")) {
                viewModel.setTopicInfo(bundle.getParcelable("topic_info"));
            }
            if (bundle.containsKey("personal_space_user_id")) {
                viewModel.setUserId(bundle.getInt("personal_space_user_id", -1));
            }
        }
    }

    @Override
    public void onRetry() {
        // Shows the loading page before handing the reload to viewModel.resetPaging(), which is
        // the same path that a sort change takes.
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The adapter is given viewModel.getItems(), the same list that the bus handlers below add
        // to, replace and remove from.
        srlCommonPart.setMult(true)
                .setFooterGrey(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<>(viewModel.getItems(), true))
                .attachBinding(binding.srlCommonBinding);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Runs the first load only when the fragment is lazily shown, not when it is created.
        showLoadingPage();
        viewModel.loadPosts();
    }

    public void scrollToTopIfNeeded() {
        RecyclerView recyclerView = binding.srlCommonBinding.rvList;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // Jumps back only when the list is scrolled past its fourth row. For example, a first
            // visible position of 5 scrolls to 0, while 2 does nothing. On an empty list the
            // method returns RecyclerView.NO_POSITION (-1), so nothing happens.
            int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            if (firstVisibleItemPosition > 3) {
                recyclerView.scrollToPosition(0);
            }
        }

    }

    @Override
    public boolean isToolbarVisible() {
        // The toolbar is hidden whenever Jzvd.backPress() is true.
        if (Jzvd.backPress()) {
            return false;
        } else {
            return super.isToolbarVisible();
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "communityPostsDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void communityPostsDeleteItem(int postsId) {
        // The probe item built from postsId is matched with indexOf, so a post that is not in this
        // list is ignored before any request is made.
        ItemRvCommunityPosts searchItem = new ItemRvCommunityPosts(postsId);
        int index = viewModel.getItems().indexOf(searchItem);
        if (index < 0) {
            return;
        }
        CommunityHomeHotPostsFragment fragment = this;
        // The list is not edited here. Any removal waits for the string that the followUser
        // callback passes to onPostDeleted.
        viewModel.followUser(postsId, s -> fragment.onPostDeleted(postsId, s));
    }

    private void onPostDeleted(int userId, String followType) {
        // Only the result strings "1" and "4" change the list. Any other value leaves the items
        // and flags untouched.
        if (TextUtils.equals("1", followType)
                || TextUtils.equals("4", followType)) {
            ItemRvCommunityPosts itemRvCommunityPosts = new ItemRvCommunityPosts(userId);
            int size = viewModel.getItems().size();
            // With exactly two items, index 1 is replaced by the "no posts" placeholder and index
            // 0 stays. For example, [header, post] becomes [header, empty]. With more items, the
            // matching post is removed, so five items become four.
            if (size == 2) {
                viewModel.getItems().set(1, new ItemRvRemarkEmpty("暂无动态", R.mipmap.ic_no_msg, ContextCompat.getColor(MyApp.getInstance2(), R.color.black_9)));
            } else {
                viewModel.getItems().remove(itemRvCommunityPosts);
            }
            // Both flags are recomputed from the final size. Because the two-item case always
            // leaves two items, showEmpty only turns true if the list was already empty.
            viewModel.getHasData().set(viewModel.getItems().size() > 0);
            viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
        }
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "communityPostsItemRefreshFgtTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void communityPostsItemReply(Pair<Integer, CommunityPosts> tagAndItem) {
        // The pair carries an adapter position and a post. A negative position means a new post to
        // insert, and zero or more means an existing post to update in place.
        if (tagAndItem == null || tagAndItem.first == null || tagAndItem.second == null) {
            return;
        }
        int adapterPos = tagAndItem.first;
        CommunityPosts communityPosts = tagAndItem.second;
        if (adapterPos < 0) {
            // A new post is only shown in the current user's own list, and only when the list type
            // equals the post type or is one of the catch-all types 0 or -1000.
            if (viewModel.getUser().get().getUserId() != communityPosts.getUserId()) {
                return;
            }
            if (viewModel.getType().get() != communityPosts.getType()
                    && viewModel.getType().get() != 0
                    && viewModel.getType().get() != -1000) {
                return;
            }
            // When the list is just [header, empty placeholder], the placeholder is replaced by
            // the new post rather than inserted beside it.
            if (viewModel.getItems().size() == 2 && viewModel.getItems().get(1) instanceof ItemRvRemarkEmpty) {
                TopicInfo topicInfo = viewModel.getTopicInfo().get();
                // In a topic-scoped list, a post with no source topic takes on this list's topic,
                // and its item is built with that TopicInfo.
                if (topicInfo != null) {
                    if (communityPosts.getSourceTopicInfo() == null) {
                        communityPosts.setSourceTopicInfo(topicInfo);
                        communityPosts.setSourceTopicId(topicInfo.getId());
                    }
                    viewModel.getItems().set(1, new ItemRvCommunityPosts(activity,hostFragment, communityPosts, topicInfo, viewModel.getTopicIdValue().get(), viewModel.repository));
                } else {
                    viewModel.getItems().set(1, new ItemRvCommunityPosts(activity,hostFragment, communityPosts, viewModel.getTopicIdValue().get(), viewModel.repository));
                }
            } else if (!viewModel.getItems().isEmpty()) {
                // The default position 1 keeps whatever sits at index 0 in front of the new post.
                int insertPosition = 1;
                // In the -1000 list with the recommended topic list at index 1, the post goes in
                // at index 3 (or at the end if the list is shorter), leaving indices 1 and 2 in place.
                if (viewModel.getType().get() == -1000
                        && viewModel.getItems().size() > 1
                        && viewModel.getItems().get(1) instanceof ItemRvCommunityPostsRecommendTopicList) {
                    // For example, a list of size 2 with the recommend list at index 1 gives
                    // min(3, 2) = 2, so the post is appended at the end.
                    insertPosition = Math.min(3, viewModel.getItems().size());
                }
                TopicInfo topicInfo = viewModel.getTopicInfo().get();
                if (topicInfo != null) {
                    if (communityPosts.getSourceTopicInfo() == null) {
                        communityPosts.setSourceTopicInfo(topicInfo);
                        communityPosts.setSourceTopicId(topicInfo.getId());
                    }
                    viewModel.getItems().add(insertPosition, new ItemRvCommunityPosts(activity,hostFragment, communityPosts, topicInfo, viewModel.getTopicIdValue().get(), viewModel.repository));
                } else {
                    viewModel.getItems().add(insertPosition, new ItemRvCommunityPosts(activity,hostFragment, communityPosts, viewModel.getTopicIdValue().get(), viewModel.repository));
                }

            }
            // If the list was empty, nothing is inserted and the flags show the empty state.
            viewModel.getHasData().set(!viewModel.getItems().isEmpty());
            viewModel.getShowEmpty().set(viewModel.getItems().isEmpty());

            RecyclerView recyclerView = binding.srlCommonBinding.rvList;
            // Scrolls to the top so the inserted post, which sits near index 0, comes into view.
            recyclerView.getLayoutManager().scrollToPosition(0);
        } else {
            ItemRvCommunityPosts searchItem = new ItemRvCommunityPosts(communityPosts.getId());
            // Updates are matched by post id. A post that is not in this list is ignored.
            int pos = viewModel.getItems().indexOf(searchItem);
            if (pos < 0) {
                return;
            }
            ItemRvCommunityPosts itemRvCommunityPosts = (ItemRvCommunityPosts) viewModel.getItems().get(pos);
            // The item is updated with the adapter position and new data, then written back at pos
            // so the change also goes through the list, not only through the item.
            itemRvCommunityPosts.update(adapterPos, communityPosts);
            viewModel.getItems().set(pos, itemRvCommunityPosts);
        }
    }

    /**
     * 切换排序类型
     *
     * @param integerPair <排序类型,类型>
     */
    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "community_posts_sort_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void communityPostsSort(Pair<Integer, Integer> integerPair) {
        // Sort events for other list types are ignored. For a matching type, the new sort type is
        // stored before paging is reset, so the reload uses it.
        if (integerPair.second == viewModel.getType().get()) {
            viewModel.getSortType().set(integerPair.first);
            showLoadingPage();
            viewModel.resetPaging();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // Only personal-space lists, where userId > 0, get 10dp of top padding.
        binding.rootLayout.setPadding(0, viewModel.getUserId() > 0 ? SizeUtils.dp2px(10.0F) : 0, 0, 0);

        // Created before onViewReady configures it with the adapter and binding.
        srlCommonPart = new SrlCommonPart<>(context, activity, hostFragment, viewModel);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.srlCommonBinding.rvList.setLayoutManager(layoutManager);
        BfClassicsFooter refreshFooter = (BfClassicsFooter) binding.srlCommonBinding.srlRefresh.getRefreshFooter();
        // The footer text, size and colour are set only when the refresh layout actually has a
        // BfClassicsFooter.
        if (refreshFooter != null) {
            refreshFooter.setTextNothing("别撩啦，我也是有底线的~");
            refreshFooter.setTextSizeTitle(14.0F);
            refreshFooter.setAccentColorId(R.color.black_9);
        }
        binding.srlCommonBinding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                // Autoplay runs only when scrolling stops and the "video_play" preference is on,
                // which it is by default, and then only on Wi-Fi.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("video_play", true)) {
                    int first = layoutManager.findFirstVisibleItemPosition();
                    int last = layoutManager.findLastVisibleItemPosition();
                    if (JZUtils.isWifiConnected(rv.getContext())) {
                        // 自动播放
                        for (int i = 0; i <= (last - first); i++) {
                            View view = rv.getChildAt(i);
                            int type = (int) view.getTag();
                            Jzvd jzvd = null;
                            if (type == 3) {
                                jzvd = view.findViewById(R.id.idJsvVideo);
                            } else if (type == 6) {
                                jzvd = view.findViewById(R.id.idJsvVideoOutSite);
                            } else if (type == -3) {
                                jzvd = view.findViewById(R.id.idJsvVideoForward);
                            } else if (type == -6) {
                                jzvd = view.findViewById(R.id.idJsvVideoOutSiteForward);
                            }
                            if (jzvd != null) {
                                // Only a player that is fully visible is started, and the loop
                                // breaks after the first one, so at most one video is started per
                                // idle.
                                if (VideoScrollHelper.visibleFraction(jzvd) == 1) {
                                    if (jzvd instanceof JzvdStdVolume) {
                                        ((JzvdStdVolume) jzvd).startButton.performClick();
                                    } else {
                                        // Any player that is not a JzvdStdVolume is treated as
                                        // JzvdStdVolumeOutSiteLink. It is started only if it has a
                                        // URL and its state is not 5.
                                        if (!TextUtils.isEmpty(((JzvdStdVolumeOutSiteLink) jzvd).getVideoUrl()) && ((JzvdStdVolumeOutSiteLink) jzvd).state != 5) {
                                            ((JzvdStdVolumeOutSiteLink) jzvd).startButton.performClick();
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // Loads the next page when the last visible row is within 15 rows of the end. For
                // example, 40 items with row 26 visible passes, because 40 is not greater than 41.
                // With row 20 visible it returns, because 40 is greater than 35.
                LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                int totalItemNum = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (viewModel.isLoading()) {
                    return;
                }
                if (totalItemNum > (lastVisibleItem + 15)) {
                    return;
                }
                // The load state is taken modulo 6, and the results 4 and 5 block any further
                // automatic loading.
                int index = viewModel.getLoadState().get() % 6;
                if (index == 4 || index == 5) {
                    return;
                }
                // 自动加载下一页
                viewModel.setLoading(true);
                viewModel.setLoadMoreMode();
            }
        });
        binding.srlCommonBinding.rvList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // When a player row leaves the window, playback may be stopped so a video does not
                // keep running off-screen.
                int type = (int) view.getTag();
                if (type == 3) {
                    JzvdStdVolume jzvd = view.findViewById(R.id.idJsvVideo);
                    // Playback is stopped only if the detached player matches Jzvd.CURRENT_JZVD by the
                    // check below.
                    if (jzvd != null &&
                            Jzvd.CURRENT_JZVD != null &&
                            jzvd.jzDataSource != null &&
                            Jzvd.CURRENT_JZVD.jzDataSource != null && jzvd.jzDataSource
                                    .containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                        // Rows of type 3 release all videos only when the detached player holds
                        // the current player's URL and that player's screen is not 1.
                        Jzvd jzvdCurrentPlay = Jzvd.CURRENT_JZVD;
                        if (jzvdCurrentPlay != null && jzvdCurrentPlay.screen != 1) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                } else if (type == 6) {
                    // Rows of type 6 release all videos whenever this fragment's activity is alive
                    // and has the same class name as ActivityNavigator's current activity. No URL
                    // check is made.
                    Activity currentActivity = ActivityNavigator.getCurrentActivity();
                    if (activity != null
                            && !activity.isDestroyed()
                            && TextUtils.equals(currentActivity.getClass().getName(), activity.getClass().getName())) {
                        Jzvd.releaseAllVideos();
                    }
                } else if (type == -3) {
                    JzvdStdVolume jzvd = view.findViewById(R.id.idJsvVideoForward);
                    if (jzvd != null &&
                            Jzvd.CURRENT_JZVD != null &&
                            jzvd.jzDataSource != null &&
                            Jzvd.CURRENT_JZVD.jzDataSource != null && jzvd.jzDataSource
                            .containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                        Jzvd jzvdCurrentPlay = Jzvd.CURRENT_JZVD;
                        if (jzvdCurrentPlay != null && jzvdCurrentPlay.screen != 1) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                } else if (type == -6) {
                    Activity currentActivity = ActivityNavigator.getCurrentActivity();
                    if (activity != null
                            && !activity.isDestroyed()
                            && TextUtils.equals(currentActivity.getClass().getName(), activity.getClass().getName())) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }

    @Override
    public int getTitleId() {
        // Besides returning the title id, this binds the activity and host fragment into the view
        // model.
        viewModel.bindContext(activity, hostFragment);
        return 185;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player so no video outlives the fragment.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping all videos on pause means playback never continues while the fragment is not in
        // front.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Glide's requests are resumed here and stopped in onStop, in step with the fragment being
        // visible.
        Glide.with(context).onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        Glide.with(context).onStop();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

}
