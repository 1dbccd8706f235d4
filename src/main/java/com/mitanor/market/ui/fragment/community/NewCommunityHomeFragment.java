/*
 * Shows a paged feed of community posts in a pull-to-refresh list, after copying optional filters
 * (topic id, action type, topic info, user id) from the fragment arguments into the view model.
 * The view model owns the item list. The fragment loads the first page, asks for more pages as
 * scrolling nears the end, and edits that list in place when bus events report a new, changed,
 * re-sorted or deleted post. A scroll listener starts the first fully visible video when scrolling
 * stops on Wi-Fi. A detach listener and the pause and destroy callbacks release playing videos.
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
import com.mitanor.market.databinding.FragmentNewCommunityHomeBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.VideoScrollHelper;
import com.mitanor.market.viewmodel.fragment.community.NewCommunityHomeVM;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPosts;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPostsRecommendTopicList;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkEmpty;
import com.mitanor.market.widget.JzvdStdVolume;
import com.mitanor.market.widget.JzvdStdVolumeOutSiteLink;

import app.data.MediaUtils;

import app.prefs.PrefFileNames;

/**
 * 社区首页动态列表
 */
public class NewCommunityHomeFragment extends BaseFragment<FragmentNewCommunityHomeBinding, NewCommunityHomeVM> {
    /**
     * Stays null until initView creates it, and onViewReady then configures it. It drives refresh
     * and load-more around the list through the view model.
     */
    public SrlCommonPart srlCommonPart;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        // Each key is read only when present, so a missing key leaves the view model's own default
        // in place. The fallbacks -1 and 0 apply only if a key holds a value of another type.
        if (arguments != null) {
            if (arguments.containsKey("topic_id")) {
                viewModel.getSourceFilter().set(arguments.getInt("topic_id", -1));
            }
            if (arguments.containsKey("topic_action_type")) {
                viewModel.getType().set(arguments.getInt("topic_action_type", 0));
            }
            if (arguments.containsKey("topic_info")) {
                // The parcelable is cast to TopicInfo and becomes the current topic. New posts
                // that carry no topic of their own inherit it in communityPostsItemReply.
                viewModel.setCurrentTopic((TopicInfo) arguments.getParcelable("topic_info"));
            }
            if (arguments.containsKey("personal_space_user_id")) {
                viewModel.setUserId(arguments.getInt("personal_space_user_id", -1));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_community_home;
    }

    @Override
    public int getTitleId() {
        // Besides supplying the title id, this call binds the activity and host fragment into the
        // view model each time the base class asks for the title.
        viewModel.bindContext(activity, hostFragment);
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
    public void onRetry() {
        super.onRetry();
        // A retry shows the loading page and restarts from the first page through resetPaging, not
        // loadPosts.
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        srlCommonPart
                .setMult(true)
                .setFooterGrey(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<>(viewModel.getItems(), true))
                .attachBinding(binding.srlInclude);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The first page is requested through loadPosts while the loading page covers the list.
        showLoadingPage();
        viewModel.loadPosts();
    }

    public void scrollToTopIfNeeded() {
        RecyclerView.LayoutManager layoutManager = binding.srlInclude.rvList.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // The list jumps to the top only when the first visible position is past 3. For
            // example, position 5 scrolls to 0 while position 2 stays put. An empty list reports
            // -1 here and does not scroll, and a non-linear layout manager is ignored.
            int position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            if (position > 3) {
                binding.srlInclude.rvList.scrollToPosition(0);
            }
        }
    }

    @Override
    public boolean isToolbarVisible() {
        // Jzvd.backPress() runs each time this method is called. While it returns true, the
        // toolbar is reported as hidden.
        if (Jzvd.backPress()) {
            return false;
        }
        return super.isToolbarVisible();
    }

    @BusUtils.Bus(tag = "community_topic_top_edit_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void topCommunityTopic(boolean edit) {
        // Any event on this tag reloads from the first page, and the edit flag is not read.
        viewModel.resetPaging();
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "community_posts_sort_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void communityPostsSort(Pair<Integer, Integer> data) {
        // data.first is the new sort mode and data.second is the list type it targets. Only a
        // fragment of that type applies it: an event (2, 1) sets sort mode 2 and reloads only
        // where getType() is 1.
        if (data.second.intValue() == viewModel.getType().get()) {
            viewModel.getSortMode().set(data.first);
            showLoadingPage();
            viewModel.resetPaging();
        }
    }

    // 更新动态
    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "communityPostsItemRefreshFgtTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void communityPostsItemReply(Pair<Integer, CommunityPosts> data) {
        // A negative first value marks a newly published post. A non-negative value is an index
        // passed to update() on the item already showing that post.
        if (data == null || data.first == null || data.second == null) {
            return;
        }
        int indexPosition = data.first;
        CommunityPosts posts = data.second;
        if (indexPosition < 0) {
            // A new post is taken only when the current user wrote it and the type test passes.
            // Otherwise the event is dropped with no list change and no scroll.
            if (viewModel.getUser().get().getUserId() == posts.getUserId()
                    // 当前动态类型一致的时候，新增到列表
                    && (viewModel.getType().get() == posts.getType()
                    || viewModel.getType().get() == 0
                    || viewModel.getType().get() == -1000)) {

                // A two-item list whose second entry is the empty placeholder has the placeholder
                // replaced instead of a post inserted, so the two never show together. Item 0 is
                // never touched on either path.
                if (viewModel.getItems().size() == 2 &&
                        viewModel.getItems().get(1) instanceof ItemRvRemarkEmpty) {
                    TopicInfo topicInfo = viewModel.getCurrentTopic().get();
                    if (topicInfo != null) {
                        // A post without a source topic gets the current topic attached, as both
                        // object and id, before its item is built.
                        if (posts.getSourceTopicInfo() == null) {
                            posts.setSourceTopicInfo(topicInfo);
                            posts.setSourceTopicId(topicInfo.getId());
                        }
                        viewModel.getItems().set(1, new ItemRvCommunityPosts(activity,
                                hostFragment,
                                posts,
                                topicInfo,
                                viewModel.getSourceFilter().get(),
                                viewModel.repository));
                    } else {
                        viewModel.getItems().set(1, new ItemRvCommunityPosts(activity,
                                hostFragment,
                                posts,
                                viewModel.getSourceFilter().get(),
                                viewModel.repository));
                    }
                } else {
                    if (!viewModel.getItems().isEmpty()) {
                        // Insertion starts at 1 so item 0 stays first. For type -1000 with the
                        // recommended-topic list at index 1, the post goes to 3. For example, [h,
                        // topics, a, b] becomes [h, topics, a, new, b]. An empty list gets no
                        // insert at all.
                        int targetPosition = 1;
                        if (viewModel.getType().get() == -1000
                                && viewModel.getItems().size() > 1) {
                            if (viewModel.getItems().get(1) instanceof ItemRvCommunityPostsRecommendTopicList) {
                                targetPosition = 3;
                            }
                        }
                        TopicInfo topicInfo = viewModel.getCurrentTopic().get();
                        if (topicInfo != null) {
                            if (posts.getSourceTopicInfo() == null) {
                                posts.setSourceTopicInfo(topicInfo);
                                posts.setSourceTopicId(topicInfo.getId());
                            }
                            viewModel.getItems().add(targetPosition, new ItemRvCommunityPosts(activity,
                                    hostFragment,
                                    posts,
                                    topicInfo,
                                    viewModel.getSourceFilter().get(),
                                    viewModel.repository));
                        } else {
                            viewModel.getItems().add(targetPosition, new ItemRvCommunityPosts(activity,
                                    hostFragment,
                                    posts,
                                    viewModel.getSourceFilter().get(),
                                    viewModel.repository));
                        }
                    }
                }

                // Both flags are recomputed from the list size after the replace or insert.
                viewModel.getHasData().set(!viewModel.getItems().isEmpty());
                viewModel.getShowEmpty().set(viewModel.getItems().isEmpty());
                // 更新后直接滚动顶部
                RecyclerView.LayoutManager layoutManager = binding.srlInclude.rvList.getLayoutManager();
                // Scrolling to position 0 brings the newly added post, which sits near the top,
                // into view.
                layoutManager.scrollToPosition(0);
            }
        } else {
            // indexOf finds the shown item only if ItemRvCommunityPosts equality matches items by
            // the post id given to this one-argument constructor.
            ItemRvCommunityPosts anchorItemTemp = new ItemRvCommunityPosts(posts.getId());
            int positionExist = viewModel.getItems().indexOf(anchorItemTemp);
            if (positionExist < 0) {
                return;
            }
            ItemRvCommunityPosts anchorItemReal = (ItemRvCommunityPosts) viewModel.getItems().get(positionExist);
            anchorItemReal.update(indexPosition, posts);
            // The updated item is written back to its own slot, so the list sees a replacement at
            // that index as well as the in-place update.
            viewModel.getItems().set(positionExist, anchorItemReal);
        }
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "communityPostsDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void communityPostsDeleteItem(int postsId) {
        ItemRvCommunityPosts tempItem = new ItemRvCommunityPosts(postsId);
        // Delete events for posts not shown in this list are ignored before the view model is
        // asked to remove anything. The callback receives the delete type as a string.
        int indexPosition = viewModel.getItems().indexOf(tempItem);
        if (indexPosition < 0) {
            return;
        }
        viewModel.removePost(postsId, deleteType -> updatePostsAfterDelete(postsId, deleteType));
    }

    private void updatePostsAfterDelete(int postsId, String deleteType) {
        // 删除类型为 1 或 4 时更新列表，只剩一条时换成空提示
        if (TextUtils.equals("1", deleteType) || TextUtils.equals("4", deleteType)) {
            // Other delete types leave the list unchanged. With [header, post], the post slot
            // becomes the placeholder and the size stays 2.
            if (viewModel.getItems().size() == 2) {
                viewModel.getItems().set(1, new ItemRvRemarkEmpty("暂无动态",
                        R.mipmap.ic_no_msg,
                        ContextCompat.getColor(MyApp.getInstance2(), R.color.black_9)));
            } else {
                viewModel.getItems().remove(new ItemRvCommunityPosts(postsId));
            }
            // In the placeholder case the size is still 2, so hasData stays true and showEmpty
            // stays false. The placeholder itself gives the empty message.
            viewModel.getHasData().set(viewModel.getItems().size() > 0);
            viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // A top padding of 10dp is applied only when a positive user id was passed in the
        // arguments; otherwise the padding is 0.
        binding.clRoot.setPadding(0, viewModel.getUserId() > 0 ? SizeUtils.dp2px(10.0F) : 0, 0, 0);
        // This must run before onViewReady, which dereferences srlCommonPart to attach the
        // adapter.
        srlCommonPart = new SrlCommonPart(context, activity, hostFragment, viewModel);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.srlInclude.rvList.setLayoutManager(linearLayoutManager);
        BfClassicsFooter refreshFooter = (BfClassicsFooter) binding.srlInclude.srlRefresh.getRefreshFooter();
        // When the layout provides no footer, footer styling is skipped.
        if (refreshFooter != null) {
            refreshFooter.setTextNothing("别撩啦，我也是有底线的~");
            refreshFooter.setTextSizeTitle(14.0F);
            refreshFooter.setAccentColorId(R.color.black_9);
        }

        binding.srlInclude.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager == null) {
                    return;
                }
                int count = manager.getItemCount();
                int pos = manager.findLastVisibleItemPosition();
                // Load-more fires once the last visible position is within 15 of the end. For
                // example, count 40 with last visible 25 triggers, since 40 <= 40. Setting loading
                // to true first keeps later scroll callbacks from asking for the same page again.
                if (!viewModel.isLoading() && count <= pos + 15) {
                    // 标签类型对 6 取余为 4 或 5 时不分页
                    int re_calculate_type = viewModel.getLoadState().get() % 6;
                    if (re_calculate_type != 4 && re_calculate_type != 5) {
                        viewModel.setLoading(true);
                        viewModel.setLoadMoreMode();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动停止时，WiFi环境下自动播放第一个完全可见的视频
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("video_play", true)) {
                    // The loop uses child indexes 0 up to the visible span, so it walks the
                    // attached children in layout order. A missing or untagged child ends the
                    // whole scan, not just that step.
                    int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                    if (!MediaUtils.isWifiConnected(recyclerView.getContext()))
                        return;
                    for (int i = 0; i <= (lastPosition - firstPosition); i++) {
                        View view = recyclerView.getChildAt(i);
                        if (view == null || view.getTag() == null) {
                            return;
                        }

                        // The tag picks which player view to look up: 3 and -3 map to the normal
                        // and forward players, and 6 and -6 to the out-site ones. Any other tag
                        // leaves jzvd null and moves on.
                        int viewTag = (Integer) view.getTag();
                        Jzvd jzvd = null;
                        if (viewTag == 3) {
                            jzvd = view.findViewById(R.id.idJsvVideo);
                        } else if (viewTag == 6) {
                            jzvd = view.findViewById(R.id.idJsvVideoOutSite);
                        } else if (viewTag == -3) {
                            jzvd = view.findViewById(R.id.idJsvVideoForward);
                        } else if (viewTag == -6) {
                            jzvd = view.findViewById(R.id.idJsvVideoOutSiteForward);
                        }
                        // Only a player whose visible fraction is exactly 1.0 is started, and the
                        // scan stops after the first such player.
                        if (jzvd != null && VideoScrollHelper.visibleFraction(jzvd) == 1.0f) {
                            if (jzvd instanceof JzvdStdVolume) {
                                jzvd.startButton.performClick();
                            } else {
                                // Any player that is not a JzvdStdVolume is treated as the
                                // out-site type. It starts only with a non-empty URL and a state
                                // other than 5.
                                JzvdStdVolumeOutSiteLink jzvdOutSite = (JzvdStdVolumeOutSiteLink) jzvd;
                                // 站外视频需有链接
                                if (!TextUtils.isEmpty(jzvdOutSite.getVideoUrl())
                                        && jzvdOutSite.state != 5) {
                                    jzvdOutSite.startButton.performClick();
                                }
                            }
                            break;
                        }
                    }
                }
            }
        });
        //监听视频移出屏幕，释放播放
        binding.srlInclude.rvList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // For tags 3 and -3, all videos are released only if the detached player's source
                // contains the current player's URL and that player's screen is not 1. Scrolling
                // away some other player therefore leaves playback running.
                if (view == null || view.getTag() == null) {
                    return;
                }
                int viewTag = (Integer) view.getTag();
                if (viewTag == 3) {
                    JzvdStdVolume jzvd = view.findViewById(R.id.idJsvVideo);
                    //移除的是当前播放的视频
                    if (jzvd != null && Jzvd.CURRENT_JZVD != null
                            && jzvd.jzDataSource != null && Jzvd.CURRENT_JZVD.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()) &&
                            Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                } else if (viewTag == 6) {
                    // For tags 6 and -6 there is no URL check. Videos are released whenever the
                    // host activity is alive and has the same class name as the current activity.
                    Activity currentActivity = ActivityNavigator.getCurrentActivity();
                    if (activity != null && !activity.isDestroyed() && TextUtils.equals(currentActivity.getClass().getName(), activity.getClass().getName())) {
                        Jzvd.releaseAllVideos();
                    }
                } else if (viewTag == -3) {
                    JzvdStdVolume jzvd = view.findViewById(R.id.idJsvVideoForward);
                    //移除的是当前播放的视频（转发）
                    if (jzvd != null && Jzvd.CURRENT_JZVD != null
                            && jzvd.jzDataSource != null && Jzvd.CURRENT_JZVD.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()) &&
                            Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                } else if (viewTag == -6) {
                    Activity currentActivity = ActivityNavigator.getCurrentActivity();
                    if (activity != null && !activity.isDestroyed() && TextUtils.equals(currentActivity.getClass().getName(), activity.getClass().getName())) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On destroy, all players are released so none outlive the fragment.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing releases every player rather than pausing it, so playback starts over when the
        // user comes back.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Glide requests for this context are resumed on resume.
        Glide.with(context).onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Glide requests for this context are paused on stop.
        Glide.with(context).onStop();
    }
}
