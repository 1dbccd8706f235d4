/*
 * Shows a signed-in user's followed topics as a horizontal strip, with four filter tabs above a
 * refreshable posts list that auto-plays the first fully visible video when scrolling stops. An
 * ObservableInt from the view model's getPageOffset() decides which panel is visible: even values
 * show the posts list and odd values show a lazily inflated panel of recommended topics with
 * follow buttons. initData, and userIsLogined after a later login, run setupAttentionList and then
 * observePostsPage, but only for a user id above zero. BusUtils handlers keep the list in step
 * with posts deleted, edited or followed elsewhere. Pause and destroy release all Jzvd players,
 * and resume and stop forward to Glide.
 */
package com.mitanor.market.ui.activity.community;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.common.loadsir.callback.LoadingCallback;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityCommunityAttentionBinding;
import com.mitanor.market.databinding.ItemRvCommunityAttentionTopicBinding;
import com.mitanor.market.databinding.ItemRvCommunityRecommendTopicBinding;
import com.mitanor.market.databinding.LayoutCommunityAttentionNotFollowBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.VideoScrollHelper;
import com.mitanor.market.viewmodel.fragment.community.NewCommunityAttentionVM;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPosts;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkEmpty;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.market.widget.JzvdStdVolume;
import com.mitanor.market.widget.JzvdStdVolumeOutSiteLink;

import app.data.MediaUtils;

import viewmodel.BaseVM;
import app.prefs.PrefFileNames;

public class CommunityAttentionTopicActivity
        extends BaseActivity<ActivityCommunityAttentionBinding, NewCommunityAttentionVM> {

    /**
     * Links the not-followed panel's pull-to-refresh to the page-offset callback. The refresh
     * listener sets it to true. The callback then finishes that panel's refresh animation and
     * clears the flag: on an even page it is simply cleared, and on an odd page it also skips one
     * loadAttentionTopics call.
     */
    private boolean needRefresh;

    /**
     * Set once the page-offset callback has been registered, so it is registered only once.
     */
    private boolean pageObserved;

    @Override
    public int getTitleId() {
        // Besides returning the title id, this binds viewModel to the layout's base VM.
        binding.setBaseVM(viewModel);
        return 185;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_attention;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
    }

    @Override
    public void initImmersionBar() {
        // Puts the title text and back icon on the shared toolbar.
        setupToolbarWithTitle(binding.toolbarCommon.toolbar, "我的关注", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();

        // Hands the view model the host activity; the second argument is passed as null.
        viewModel.bindContext(hostActivity, null);
    }

    /**
     * Builds the followed-topics strip and starts its load. It keeps a layout manager already set
     * from the layout and creates a horizontal one only when none exists. It is called from
     * initData and again from userIsLogined, and each call installs a new adapter, re-registers
     * the add button's click listener and loads the topics again.
     */
    public final void setupAttentionList(){
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) binding.rvList.getLayoutManager();
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        }
        binding.rvList.setLayoutManager(layoutManager);
        binding.rvList.setHasFixedSize(true);
        // Nested scrolling is turned off so that swipes on the horizontal strip are not passed to
        // an enclosing scrolling parent.
        binding.rvList.setNestedScrollingEnabled(false);
        // The adapter renders viewModel.getAttentionTopics(), so results from loadAttentionTopics
        // show up in this strip.
        binding.rvList.setAdapter(
                new BaseRecylerViewBindingAdapter<
                        ItemRvCommunityAttentionTopicBinding, BaseVM<?>, TopicInfo>(
                        R.layout.item_rv_community_attention_topic,
                        viewModel.getAttentionTopics(),
                        true) {
                    @Override
                    public void onBindItemView(
                            BaseBindingViewHolder<ItemRvCommunityAttentionTopicBinding> holder,
                            TopicInfo item,
                            int position) {
                        super.onBindItemView(holder, item, position);

                        // A tap on a topic icon opens TopicDetailActivity for that topic's id.
                        // Global debouncing shares one cooldown across every view using it, so a
                        // quick second tap on any such view is dropped.
                        ClickUtils.applyGlobalDebouncing(
                                holder.getBinding().ivTopicIcon,
                                view -> TopicDetailActivity.startByTopicId(item.getId()));
                    }
                });

        // The add button opens MyAttentionTopicActivity through the static method reference below.
        ClickUtils.applyGlobalDebouncing(binding.ivAdd, CommunityAttentionTopicActivity::openMyAttention);

        // The load starts after the adapter is attached, so it fills the list this strip already
        // observes.
        viewModel.loadAttentionTopics();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initData() {
        super.initData();

        // 默认选中“全部”
        binding.tvAll.setChecked(true);
        binding.tvGame.setChecked(false);
        binding.tvPhone.setChecked(false);
        binding.tvFriend.setChecked(false);

        // All four tabs share one debounced handler, which tells them apart by view id.
        ClickUtils.applyGlobalDebouncing(
                new View[] {
                        binding.tvAll,
                        binding.tvGame,
                        binding.tvPhone,
                        binding.tvFriend
                },
                this::onTabClick);

        // The list and the page observer are set up only for a user whose id is above zero. A null
        // observable, a null user or a non-positive id leaves the screen waiting for
        // userIsLogined, which makes the same two calls.
        if (viewModel.getUser() != null && viewModel.getUser().get() != null && viewModel.getUser().get().getUserId()>0){
            setupAttentionList();
            observePostsPage();
        }
    }

    /**
     * Registers the page-offset callback the first time only, guarded by pageObserved. Every call,
     * including later ones, then reloads attention topics and calls resetPaging. ObservableInt
     * notifies only when it is set to a different value, so the panel switch below runs only when
     * the offset actually changes.
     */
    public final void observePostsPage() {
        if (!pageObserved) {
        pageObserved = true;
        viewModel.getPageOffset()
                .addOnPropertyChangedCallback(
                        new Observable.OnPropertyChangedCallback() {
                            @Override
                            public void onPropertyChanged(
                                    Observable sender, int propertyId) {
                                // getBinding() stays null until the ViewStub has been inflated, so
                                // before the first odd page the instanceof check fails and no
                                // refresh is finished.
                                final ViewDataBinding bindingVS =
                                        binding.vsNotFollow.getBinding();
                                // needRefresh is true only after a pull on the not-followed panel.
                                // In that case finishRefresh() runs on that panel's refresh layout before
                                // either branch runs.
                                if (bindingVS instanceof LayoutCommunityAttentionNotFollowBinding
                                        && needRefresh) {
                                    ((LayoutCommunityAttentionNotFollowBinding) bindingVS)
                                            .srlNotFollow.finishRefresh();
                                }
                                // The sender is the page-offset ObservableInt this callback was
                                // registered on.
                                int page = ((ObservableInt) sender).get();
                                // Parity picks the panel. For example, 0 shows the posts list, 1
                                // shows the not-followed panel, and 2 shows the posts list again.
                                if (page % 2 == 0) {
                                    if (needRefresh) needRefresh = false;
                                    // 隐藏未关注、显示普通
                                    BfUtils.hideViewStub(binding.vsNotFollow);
                                    binding.clNormal.setVisibility(View.VISIBLE);

                                    RecyclerView rv =
                                            binding.srlCommon.rvList;
                                    // The scroll listeners, the attach listener and the
                                    // SrlCommonPart binding are set up only the first time an even
                                    // page arrives. Once the adapter exists, later even pages
                                    // return here (the list is shown again above), so those
                                    // listeners are never added twice.
                                    if (rv.getAdapter() != null) {
                                        return;
                                    }

                                    // The scroll listener captures this layout manager, so visible
                                    // positions come from the same manager the list uses.
                                    final LinearLayoutManager linearLayoutManager =
                                            new LinearLayoutManager(appContext);
                                    binding.srlCommon.rvList.setLayoutManager(
                                            linearLayoutManager);
                                    binding.srlCommon.rvList.setBackgroundColor(
                                            ContextCompat.getColor(
                                                    appContext, R.color.grey_F8));
                                    // One listener covers both behaviours: it auto-plays video
                                    // when scrolling goes idle, and it requests the next page
                                    // while the list is being scrolled.
                                    binding.srlCommon
                                            .rvList
                                            .addOnScrollListener(
                                                    new RecyclerView.OnScrollListener() {
                                                        @Override
                                                        public void onScrollStateChanged(
                                                                @NonNull RecyclerView recyclerView,
                                                                int state) {
                                                            super.onScrollStateChanged(
                                                                    recyclerView, state);
                                                            // 视频播放设置
                                                            if (state == RecyclerView.SCROLL_STATE_IDLE
                                                                    && SPUtils.getInstance(
                                                                                    PrefFileNames.systemPrefsName)
                                                                            .getBoolean("video_play", true)) {
                                                                // These positions only size the loop below; the loop
                                                                // itself walks child views by index.
                                                                int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                                                                int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                                                                // Auto-play needs both the video_play preference
                                                                // (default true) and MediaUtils.isAutoPlayAllowed
                                                                // for the context.
                                                                if (MediaUtils.isAutoPlayAllowed(
                                                                        recyclerView.getContext())) {
                                                                    // Child indexes run from 0 to the number of visible
                                                                    // rows minus one. For example, with first 4 and last
                                                                    // 6 the loop checks children 0, 1 and 2.
                                                                    for (int i = 0; i <= lastPosition - firstPosition; i++) {
                                                                        View selectView = recyclerView.getChildAt(i);
                                                                        // Rows without a tag hold no player and are skipped.
                                                                        if (selectView.getTag() == null) {
                                                                            continue;
                                                                        }
                                                                        Jzvd jzvd = null;
                                                                        try {
                                                                            // The row's Integer tag selects which player view id
                                                                            // to look up. Tags other than 3, 6, -3 and -6 leave
                                                                            // jzvd null, and a non-Integer tag throws inside the
                                                                            // try, so the catch skips that row.
                                                                            int tag = (Integer) selectView.getTag();
                                                                            if (tag == 3) {
                                                                                jzvd = (Jzvd) selectView.findViewById(R.id.idJsvVideo);
                                                                            } else if (tag == 6) {
                                                                                jzvd = (Jzvd) selectView.findViewById(R.id.idJsvVideoOutSite);
                                                                            } else if (tag == -3) {
                                                                                jzvd = (Jzvd) selectView.findViewById(R.id.idJsvVideoForward);
                                                                            } else if (tag == -6) {
                                                                                jzvd = (Jzvd) selectView.findViewById(R.id.idJsvVideoOutSiteForward);
                                                                            }

                                                                            if (jzvd != null) {
                                                                                // Only a player that VideoScrollHelper reports as
                                                                                // fully visible, a fraction of exactly 1.0f, is
                                                                                // considered. The break then ends the scan at the
                                                                                // first such player whether or not it was started,
                                                                                // so at most one player starts per idle event.
                                                                                if (VideoScrollHelper.visibleFraction(jzvd) == 1.0f) {
                                                                                    if (jzvd instanceof JzvdStdVolume) {
                                                                                        // Playback starts by simulating a tap on the
                                                                                        // player's own start button.
                                                                                        jzvd.startButton.performClick();
                                                                                    } else {
                                                                                        // An out-site player is clicked only when it has a
                                                                                        // non-empty video URL and its state is not 5.
                                                                                        if (!TextUtils.isEmpty(
                                                                                                        ((JzvdStdVolumeOutSiteLink) jzvd)
                                                                                                                .getVideoUrl())
                                                                                                && ((JzvdStdVolumeOutSiteLink) jzvd)
                                                                                                        .state
                                                                                                        != 5) {
                                                                                            ((JzvdStdVolumeOutSiteLink) jzvd)
                                                                                                    .startButton
                                                                                                    .performClick();
                                                                                        }
                                                                                    }
                                                                                    break;
                                                                                }
                                                                            }
                                                                        } catch (Exception e) {

                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }

                                                        @Override
                                                        public void onScrolled(
                                                                @NonNull RecyclerView recyclerView,
                                                                int dx,
                                                                int dy) {
                                                            super.onScrolled(recyclerView, dx, dy);
                                                            // A null layout manager means there is nothing to
                                                            // measure, so no preload is attempted.
                                                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                                            if (layoutManager==null) {
                                                                return;
                                                            }
                                                            int totalItems = layoutManager.getItemCount();
                                                            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                                                            // Preloading begins when the last visible row is
                                                            // within 3 of the end. For example, with 20 items
                                                            // and last visible position 17, 20 <= 17 + 3 holds
                                                            // and the next page is requested.
                                                            int indexVisibleLastToPreload = 3;
                                                            if (!viewModel.isLoading() && totalItems <= (lastVisibleItem + indexVisibleLastToPreload)){
                                                                // A load-more is requested unless the load state
                                                                // modulo 6 is 4 or 5.
                                                                int typeCurPage = viewModel.getLoadState().get()%6;
                                                                if (typeCurPage != 4 && typeCurPage != 5) {
                                                                    // setLoading(true) is set before the request, so the
                                                                    // many onScrolled calls that follow skip the block
                                                                    // while isLoading() stays true.
                                                                    viewModel.setLoading(true);
                                                                    viewModel.setLoadMoreMode();
                                                                }
                                                            }
                                                        }
                                                    });

                                    // Releases players when video rows scroll off screen, using
                                    // the same tag numbers as the auto-play loop.
                                    binding.srlCommon.rvList.addOnChildAttachStateChangeListener(
                                            new RecyclerView.OnChildAttachStateChangeListener() {
                                                @Override
                                                public void onChildViewAttachedToWindow(@NonNull View view) {
                                                }
                                                @Override
                                                public void onChildViewDetachedFromWindow(@NonNull View selectView) {
                                                    // Rows without a tag hold no player.
                                                    if (selectView.getTag() == null) {
                                                        return;
                                                    }
                                                    try {
                                                        // Any exception in this block, such as a cast
                                                        // failure on a non-Integer tag, is caught and the
                                                        // detach is ignored.
                                                        int tag = (Integer) selectView.getTag();
                                                        if (tag == 3) {
                                                            JzvdStdVolume jzvdStd =
                                                                    selectView.findViewById(R.id.idJsvVideo);
                                                            if (jzvdStd != null) {
                                                                // Jzvd.releaseAllVideos() is called for a detached 3 row only
                                                                // when its jzDataSource contains the current value of
                                                                // Jzvd.CURRENT_JZVD's jzDataSource and that player's screen is not
                                                                // 1. A detached row that doesn't match leaves the
                                                                // other player alone.
                                                                if (Jzvd.CURRENT_JZVD != null
                                                                        && jzvdStd.jzDataSource != null
                                                                        && Jzvd.CURRENT_JZVD.jzDataSource != null
                                                                        && jzvdStd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()) ) {
                                                                    Jzvd playingJzvd = Jzvd.CURRENT_JZVD;
                                                                    if (playingJzvd != null
                                                                            && playingJzvd.screen != 1) {
                                                                        Jzvd.releaseAllVideos();
                                                                    }
                                                                }
                                                            }
                                                        } else if (tag == 6) {
                                                            // Tag-6 rows release all videos only if hostActivity
                                                            // is not destroyed and the class of
                                                            // ActivityNavigator's current activity matches it. A
                                                            // detach while another screen is current leaves
                                                            // playback alone.
                                                            final Activity currentActivity = ActivityNavigator.getCurrentActivity();
                                                            if (hostActivity!=null && !hostActivity.isDestroyed() && TextUtils.equals(currentActivity.getClass().getName(),hostActivity.getClass().getName())) {
                                                                Jzvd.releaseAllVideos();
                                                            }
                                                        } else if (tag == -3) {
                                                            // Forwarded rows of tag -3 follow the same URL and
                                                            // screen rule as tag-3 rows, using the forward
                                                            // player id.
                                                            JzvdStdVolume jzvdStdForWard =
                                                                    selectView.findViewById(
                                                                            R.id.idJsvVideoForward);
                                                            if (jzvdStdForWard != null) {
                                                                if (Jzvd.CURRENT_JZVD != null
                                                                        && jzvdStdForWard.jzDataSource != null
                                                                        && Jzvd.CURRENT_JZVD.jzDataSource != null
                                                                        && jzvdStdForWard.jzDataSource.containsTheUrl(
                                                                        Jzvd.CURRENT_JZVD
                                                                                .jzDataSource
                                                                                .getCurrentUrl())) {
                                                                    Jzvd playingJzvd = Jzvd.CURRENT_JZVD;
                                                                    if (playingJzvd != null
                                                                            && playingJzvd.screen != 1) {
                                                                        Jzvd.releaseAllVideos();
                                                                    }
                                                                }
                                                            }
                                                        } else if (tag == -6) {
                                                            // Forwarded tag -6 rows use the same
                                                            // current-activity rule as tag-6 rows.
                                                            final Activity currentActivity = ActivityNavigator.getCurrentActivity();
                                                            if (hostActivity!=null && !hostActivity.isDestroyed() && TextUtils.equals(currentActivity.getClass().getName(),hostActivity.getClass().getName()) ) {
                                                                Jzvd.releaseAllVideos();
                                                            }
                                                        }
                                                    } catch (Exception e) {

                                                    }
                                                }
                                            });

                                    // Binds the shared refresh list to viewModel.getItems() with a grey
                                    // footer.
                                    new SrlCommonPart<>(appContext, hostActivity, viewModel)
                                            .setFooterGrey(true)
                                            .setMult(true)
                                            .setMultAdapter(
                                                    new BaseMultItemRvBindingAdapter<>(
                                                            viewModel.getItems(), true))
                                            .attachBinding(binding.srlCommon);
                                } else {
                                    // 显示未关注、隐藏普通
                                    binding.clNormal.setVisibility(View.GONE);
                                    // showNotFollowPanel hides the posts area itself, inflates the
                                    // stub on first use and makes its root visible.
                                    showNotFollowPanel();

                                    if(!needRefresh){
                                        //真正刷新数据
                                        viewModel.loadAttentionTopics();
                                    }else{
                                        // The pull that set needRefresh triggers this odd page, so
                                        // the attention-topic reload is skipped once and the flag
                                        // is cleared.
                                        needRefresh = false;
                                    }

                                    // Recommended topics are reloaded on every odd page, whether
                                    // or not it came from a pull.
                                    viewModel.loadRecommendTopics();
                                }
                            }
                        });
        }
        // These two calls run on every invocation, not just the first. resetPaging can change the
        // page offset and so drive the callback above.
        viewModel.loadAttentionTopics();
        viewModel.resetPaging();
    }

    /**
     * Maps each tab to filter type 0 to 3 and checks only that tab. An unknown view id leaves the
     * filter and tab states unchanged but still reloads attention topics.
     */
    private void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.idTvAll:
                setTabType(0);
                binding.tvAll.setChecked(true);
                binding.tvGame.setChecked(false);
                binding.tvPhone.setChecked(false);
                binding.tvFriend.setChecked(false);
                break;
            case R.id.idTvGame:
                setTabType(1);
                binding.tvAll.setChecked(false);
                binding.tvGame.setChecked(true);
                binding.tvPhone.setChecked(false);
                binding.tvFriend.setChecked(false);
                break;
            case R.id.idTvPhone:
                setTabType(2);
                binding.tvAll.setChecked(false);
                binding.tvGame.setChecked(false);
                binding.tvPhone.setChecked(true);
                binding.tvFriend.setChecked(false);
                break;
            case R.id.idTvFriend:
                setTabType(3);
                binding.tvAll.setChecked(false);
                binding.tvGame.setChecked(false);
                binding.tvPhone.setChecked(false);
                binding.tvFriend.setChecked(true);
                break;
            default:
                break;
        }

        viewModel.loadAttentionTopics();
    }

    @Override
    public void onRetry() {
        super.onRetry();

        viewModel.loadAttentionTopics();
        viewModel.resetPaging();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * Closes any open refresh header or load footer before the filter changes, so no running
     * refresh carries over to the new filter. It then stores the type and reloads both the topics
     * and the paging.
     */
    public void setTabType(int type) {
        binding.srlCommon.srlRefresh.closeHeaderOrFooter();
        viewModel.getFilterType().set(type);
        viewModel.loadAttentionTopics();
        viewModel.resetPaging();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * The payload is ignored; any follow change resets the posts paging. This activity's own
     * recommended-topic buttons post this tag too, so following from the not-followed panel also
     * resets the feed.
     */
    @BusUtils.Bus(tag = "communityPostsAttentionTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void communityPostsAttentionTag(Pair<Integer, Boolean> attentionInfo) {
        binding.srlCommon.srlRefresh.closeHeaderOrFooter();
        viewModel.resetPaging();
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(
            tag = "communityPostsDeleteTag",
            threadMode = BusUtils.ThreadMode.MAIN)
    public void communityPostsDeleteItem(int postId) {
        // The lookup uses a probe item built only from postId. The request is made only if the
        // list holds an item equal to that probe.
        ItemRvCommunityPosts postsItem = new ItemRvCommunityPosts(postId);
        int position = viewModel.getItems().indexOf(postsItem);
        if (position < 0) {
            return;
        }
        // Removal from the list waits for the status returned by removePost.
        viewModel.removePost(postId, status -> removeDeletedPost(postId, status));
    }

    /**
     * Only statuses "1" and "4" change the list. When the list has exactly two items, index 1 is
     * replaced by an empty-state row instead of being removed. The list therefore stays at size 2,
     * hasData becomes true and showEmpty false. Otherwise the matching post is removed and both
     * flags follow the new size.
     */
    private void removeDeletedPost(int postId, String status) {
        if (TextUtils.equals("1", status) || TextUtils.equals("4", status)) {
            if (viewModel.getItems().size() == 2) {
                viewModel.getItems()
                        .set(
                                1,
                                new ItemRvRemarkEmpty(
                                        "暂无动态",
                                        R.mipmap.ic_no_msg,
                                        ContextCompat.getColor(
                                                MyApp.getInstance2(), R.color.black_9)));
            } else {
                viewModel.getItems().remove(new ItemRvCommunityPosts(postId));
            }
            viewModel.getHasData().set(!viewModel.getItems().isEmpty());
            viewModel.getShowEmpty().set(viewModel.getItems().isEmpty());
        }
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(
            tag = "communityPostsItemRefreshFgtTag",
            threadMode = BusUtils.ThreadMode.MAIN)
    public void communityPostsItemReply(Pair<Integer, CommunityPosts> posts) {
        if (posts == null) {
            return;
        }
        // first carries an index and second the post. A negative index means a new post, and any
        // other index is passed to update on an existing row.
        final Integer index = posts.first;

        final CommunityPosts item = posts.second;
        if (index == null || item == null) {
            return;
        }
        if (index < 0) {
            // A new post is inserted only when it belongs to the signed-in user.
            if (viewModel.getUser().get().getUserId() == item.getUserId()) {
                // With [A, empty], the placeholder becomes the post, giving [A, post]. With [A, B,
                // C] the post is inserted at index 1, giving [A, post, B, C]. An empty list is
                // left unchanged.
                if (viewModel.getItems().size() == 2 && viewModel.getItems().get(1) instanceof ItemRvRemarkEmpty) {
                    viewModel.getItems()
                            .set(1, new ItemRvCommunityPosts(hostActivity,null, item, viewModel.repository));
                } else if (!viewModel.getItems().isEmpty()) {
                    viewModel.getItems().add(1, new ItemRvCommunityPosts(hostActivity,null, item, viewModel.repository));
                }
                viewModel.getHasData().set(!viewModel.getItems().isEmpty());
                viewModel.getShowEmpty().set(viewModel.getItems().isEmpty());

                // Scrolls to the top so the inserted post is in view.
                binding.srlCommon.rvList.getLayoutManager().scrollToPosition(0);
            }
            return;
        }
        // The probe is matched by indexOf against the post's id. A post not in the list is
        // ignored.
        ItemRvCommunityPosts postsItem = new ItemRvCommunityPosts(item.getId());
        int position = viewModel.getItems().indexOf(postsItem);
        if (position < 0) {
            return;
        }
        // The stored instance is updated in place, not the probe, and set back at the same
        // position so that observers of the list see the change.
        postsItem = (ItemRvCommunityPosts) viewModel.getItems().get(position);
        postsItem.update(index, item);
        viewModel.getItems().set(position, postsItem);
    }

    /**
     * Static with a View parameter so it can serve directly as a click-listener method reference.
     */
    public static void openMyAttention(View view) {
        ActivityNavigator.startActivity(MyAttentionTopicActivity.class);
    }

    /**
     * Inflates the not-followed ViewStub and wires the recommended list, the pull-to-refresh and
     * the topic button. getViewStub() returns null once the stub has been inflated, so repeated
     * calls do nothing.
     */
    public final void inflateNotFollowView(){
        ViewStub viewStub = binding.vsNotFollow.getViewStub();
        if (viewStub != null) {
            LayoutCommunityAttentionNotFollowBinding bindingVS =
                    DataBindingUtil.bind(viewStub.inflate());
            if (bindingVS != null) {
                // 初始化 RecyclerView
                bindingVS.rvRecommend.setAdapter(
                        new BaseRecylerViewBindingAdapter<
                                ItemRvCommunityRecommendTopicBinding, BaseVM<?>, TopicInfo>(
                                R.layout.item_rv_community_recommend_topic,
                                viewModel.getRecommendTopics(),
                                true) {
                            @SuppressLint("NonConstantResourceId")
                            @Override
                            public void onBindItemView(
                                    BaseBindingViewHolder<ItemRvCommunityRecommendTopicBinding>
                                            holder,
                                    TopicInfo item,
                                    int position) {
                                super.onBindItemView(holder, item, position);

                                ItemRvCommunityRecommendTopicBinding binding = holder.getBinding();
                                ClickUtils.applyGlobalDebouncing(
                                        new View[] {binding.rootLayout, binding.followText},
                                        view ->
                                                onItemClick(
                                                        item, position, view));
                            }

                            // A tap on the row opens the topic detail. Only the follow text goes
                            // on to the login, unfollow or follow handling.
                            private void onItemClick(TopicInfo item, int position, View view) {
                                if (view.getId() != R.id.idTvFollow) {
                                    TopicDetailActivity.startByTopicId(item.getId());
                                    return;
                                }

                                // 关注栏目，有权限关注
                                // 没有，提示先登录
                                if (CommunityAttentionTopicActivity.this.viewModel.getUser() == null
                                        || CommunityAttentionTopicActivity.this.viewModel.getUser().get() == null) {
                                    // With no user observable or no user, the follow tap opens the
                                    // login page and nothing else happens.
                                    LoginHelper.getInstance().initLoginPage();
                                } else {
                                    // 取消关注
                                    if (item.isFav()) {
                                        // Unfollowing needs a confirmation dialog, while following
                                        // is requested at once.
                                        CommonDialogs.showWarning(
                                                this.context,
                                                "是否取消关注该话题？",
                                                "暂不取消",
                                                "确定取消",
                                                () -> requestUnfollow(item, position));
                                    } else {
                                        // 关注
                                        CommunityAttentionTopicActivity.this.viewModel.followTopic(
                                                item.getId(),
                                                follow -> onFollowed(item, position, follow));
                                    }
                                }
                            }

                            private void requestUnfollow(TopicInfo item, int position) {
                                CommunityAttentionTopicActivity.this.viewModel.unfollowTopic(
                                        item.getId(), unfollow -> onUnfollowed(item, position, unfollow));
                            }

                            // On success the item is marked not followed, the attention tag is
                            // posted (which resets this screen's posts paging), and the same item
                            // is set back at its position so its row redraws.
                            private void onUnfollowed(TopicInfo item, int position, Boolean unfollow) {
                                if (unfollow) {
                                    // 更新
                                    item.setFav(false);
                                    BusUtils.post(
                                            "communityPostsAttentionTag",
                                            new Pair<>(item.getId(), Boolean.FALSE));
                                    CommunityAttentionTopicActivity.this.viewModel.getRecommendTopics().set(position, item);
                                }
                            }

                            // This mirrors onUnfollowed: it marks the item followed and posts TRUE
                            // with the topic id.
                            private void onFollowed(TopicInfo item, int position, Boolean follow) {
                                if (follow) {
                                    // 更新
                                    item.setFav(true);
                                    BusUtils.post(
                                            "communityPostsAttentionTag",
                                            new Pair<>(item.getId(), Boolean.TRUE));
                                    CommunityAttentionTopicActivity.this.viewModel.getRecommendTopics().set(position, item);
                                }
                            }
                        });

                // 初始化 SmartRefreshLayout
                bindingVS.srlNotFollow.setEnableRefresh(true);
                // The recommended panel supports pull-to-refresh only, with no load-more.
                bindingVS.srlNotFollow.setEnableLoadMore(false);
                // A pull sets needRefresh before resetPaging, so the page callback knows to finish
                // this layout's refresh animation.
                bindingVS.srlNotFollow.setOnRefreshListener(
                        refreshL -> {
                            needRefresh = true;
                            viewModel.resetPaging();
                        });

                // Single debouncing gives this button its own cooldown, separate from the global
                // one used by the lists.
                ClickUtils.applySingleDebouncing(bindingVS.tvToTopic, this::onThemeTagClick);
            }
        }
    }

    /**
     * The visibility check avoids a redundant setVisibility when the panel root is already shown.
     */
    public final void showNotFollowPanel(){
        // 显示未关注，隐藏普通
        binding.clNormal.setVisibility(View.GONE);

        // 填充未关注 ViewStub（仅执行一次）
        if (!binding.vsNotFollow.isInflated()) {
            inflateNotFollowView();
        }

        // 显示 ViewStub
        if (binding.vsNotFollow.getRoot().getVisibility() != View.VISIBLE) {
            binding.vsNotFollow.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Users who are not signed in are sent to login. Signed-in users get the
     * community_topic_theme_tag event posted with the value 2.
     */
    private void onThemeTagClick(View view) {
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return;
        }
        BusUtils.post("community_topic_theme_tag", 2);
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true the back press is consumed and the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        // The activity finishes before the base back handling runs.
        finish();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The same Jzvd.releaseAllVideos() call also runs when the activity is destroyed.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The same Jzvd.releaseAllVideos() call used for detached video rows runs whenever the activity
        // pauses.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes Glide requests bound to the application context whenever the activity resumes.
        Glide.with(appContext).onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses those Glide requests when the activity stops; onResume resumes them.
        Glide.with(appContext).onStop();
    }

    @BusUtils.Bus(
            tag = "community_topic_top_edit_tag",
            threadMode = BusUtils.ThreadMode.MAIN)
    public void topCommunityTopic(boolean isEdit) {
        viewModel.loadAttentionTopics();
    }

    @Override
    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User user) {
        super.userIsLogined(user);

        if (user != null && user.getUserId() > 0) {

            // 正在加载时不处理
            if (TextUtils.equals(
                    loadService.getCurrentCallback().getName(), LoadingCallback.class.getName())) {
                // While the load service is showing LoadingCallback, the login event is ignored.
                return;
            }

            setupAttentionList();
            observePostsPage();
        }
    }
}
