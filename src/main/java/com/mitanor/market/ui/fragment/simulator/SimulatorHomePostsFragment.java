/*
 * Shows simulator community posts under a horizontal strip of topics, where the topic marked fav
 * is the selected one and selectedIndex holds its position. Tapping a topic or receiving a sticky
 * bus event with a topic id moves that mark, sets the view model's selected tab id and reloads
 * posts. Posts first load lazily in onLazyLoad, and a delete event removes a post from the list.
 * The publish button needs a user: with index 0 selected it opens a topic picker, otherwise it
 * publishes under the selected topic.
 */
package com.mitanor.market.ui.fragment.simulator;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSimulatorHomePostsBinding;
import com.mitanor.market.databinding.ItemRvSimulatorHomeCoreListChildBinding;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.simulator.vm.SimulatorHomePostsVM;
import com.mitanor.market.ui.activity.community.CommunityPostsPublishActivity;
import com.mitanor.market.ui.dialog.SelectSimulatorTopicListBottomDialogFragment;
import com.mitanor.market.ui.fragment.BaseSimulatorDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPosts;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import viewmodel.BaseVM;

/**
 * 模拟器首页 - 发帖区
 */
public class SimulatorHomePostsFragment
        extends BaseSimulatorDownloadFragment<FragmentSimulatorHomePostsBinding, SimulatorHomePostsVM> {
    /**
     * Position in the topic list of the marked topic; 0 sends the publish button to the topic
     * picker, any other value publishes under that topic directly.
     */
    public int selectedIndex;

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        showLoadingPage();
        viewModel.loadPosts();
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(
            tag = "communityPostsDeleteTag",
            threadMode = BusUtils.ThreadMode.MAIN
    )
    public void communityPostsDeleteItem(int postId) {
        // indexOf matches through ItemRvCommunityPosts.equals, so the lookup only finds a post
        // when equals treats an item built from the same postId as equal; with no match the event
        // is ignored.
        int index = viewModel.getItems().indexOf(new ItemRvCommunityPosts(postId));
        if (index < 0) return;
        viewModel.toggleFollow(
                postId, tag -> onPostDeleted(postId, tag)
        );
    }

    private void onPostDeleted(int postId, String tag) {
        // The post is removed only when the callback tag is "1" or "4"; any other tag leaves the
        // list unchanged.
        if (TextUtils.equals("1", tag) || TextUtils.equals("4", tag)) {
            viewModel.getItems().remove(new ItemRvCommunityPosts(postId));
            // Both flags follow the new size: removing the last remaining post gives size 0, so
            // hasData becomes false and showEmpty true.
            viewModel.getHasData().set(viewModel.getItems().size() > 0);
            viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
        }
    }

    public final void startPublishWithTopic(TopicInfo recommendTopicInfo) {
        // A null topic opens the publish screen with no extras; otherwise the topic is passed as a
        // Parcelable under "topic_info".
        if (recommendTopicInfo == null) {
            ActivityNavigator.startActivity(CommunityPostsPublishActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("topic_info", recommendTopicInfo);
            ActivityNavigator.startActivity(bundle, CommunityPostsPublishActivity.class);
        }
    }

    /**
     * 选择话题
     */
    private void onSelectTopicClick(View v) {
        // Stops when checkTopicsAvailable returns true, which happens with no user and after the
        // login page has been opened.
        if (checkTopicsAvailable()) return;

        if (selectedIndex == 0) {
            // The picker is looked up by its tag and reused, and it gets a fresh select listener
            // each time it is shown.
            final FragmentManager fm = getChildFragmentManager();
            SelectSimulatorTopicListBottomDialogFragment fragment =
                    (SelectSimulatorTopicListBottomDialogFragment) fm.findFragmentByTag(
                            "simulator_topic_list"
                    );
            if (fragment == null) {
                fragment =
                        new SelectSimulatorTopicListBottomDialogFragment();
            }
            fragment.setSelectListener(this::startPublishWithTopic);
            if (fragment.isAdded()) {
                // An instance that is already added is removed first, so show doesn't add the same
                // fragment twice.
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
            fragment.show(fm, "simulator_topic_list");
            // Runs the show transaction now so that getDialog returns the created dialog on the
            // next line.
            fm.executePendingTransactions();
            BottomSheetDialog dialog = (BottomSheetDialog) fragment.getDialog();
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(false);
            }
        } else {
            // Any other selection skips the picker and publishes under the topic at selectedIndex.
            startPublishWithTopic(viewModel.getTopicList().get(selectedIndex));
        }
    }

    @Override
    public void initView() {
        super.initView();
        connectToRefreshBottom(binding.rootLayout, R.id.idRv);
        binding.srlCommon.rvList.setPadding(0, SizeUtils.dp2px(10f), 0, 0);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            // The horizontal topic strip never scrolls vertically and has nested scrolling off, so
            // vertical drags go to the posts list.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager1.setInitialPrefetchItemCount(20);
        binding.recyclerView.setLayoutManager(linearLayoutManager1);
        binding.recyclerView.setItemViewCacheSize(20);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);

        binding.recyclerView.setAdapter(
                new BaseRecylerViewBindingAdapter<ItemRvSimulatorHomeCoreListChildBinding, BaseVM<?>, TopicInfo>(
                        R.layout.item_rv_simulator_home_core_list_child, viewModel.getTopicList(), true
                ) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorHomeCoreListChildBinding> holder,
                                         TopicInfo topicInfo,
                                         int position) {
                        super.onBindItemView(holder, topicInfo, position);

                        ItemRvSimulatorHomeCoreListChildBinding b = holder.getBinding();

                        // The marked topic is drawn 10% larger with a stroke width of 1 instead of
                        // 0.6.
                        float scale = topicInfo.isFav() ? 1.1f : 1.0f;
                        b.rootLayout.setScaleX(scale);
                        b.rootLayout.setScaleY(scale);
                        b.topicName.setStrokeWidth(topicInfo.isFav() ? 1f : 0.6f);
                        ClickUtils.applyGlobalDebouncing(new View[]{b.rootLayout}, 500, v -> {
                            onTopicFavClick(topicInfo, position, v);
                        });
                    }

                    private void onTopicFavClick(TopicInfo topicInfo, int position, View v) {
                        // Tapping the topic that is already marked does nothing.
                        if (topicInfo.isFav()) return;

                        TopicInfo lastTopicInfo = items.get(
                                selectedIndex
                        );
                        // Clears the mark on the previous topic and rebinds it, so the strip shows
                        // one enlarged topic.
                        if (lastTopicInfo != null && lastTopicInfo.isFav()) {
                            lastTopicInfo.setFav(false);
                            SimulatorHomePostsFragment.this.viewModel.getTopicList()
                                    .set(
                                            selectedIndex, lastTopicInfo
                                    );
                            notifyItemChanged(selectedIndex);
                        }

                        topicInfo.setFav(true);
                        SimulatorHomePostsFragment.this.viewModel.getTopicList().set(position, topicInfo);
                        notifyItemChanged(position);
                        // selectedIndex and the selected tab id move to the new topic before
                        // paging resets, so the reload fetches posts for it.
                        selectedIndex = position;
                        SimulatorHomePostsFragment.this.viewModel.getSelectedTabId().set(topicInfo.getId());
                        // Any running refresh or load-more animation is closed before the list
                        // reloads.
                        binding.srlCommon.srlRefresh.closeHeaderOrFooter();
                        SimulatorHomePostsFragment.this.showLoadingPage();
                        SimulatorHomePostsFragment.this.viewModel.resetPaging();
                    }
                });

        // The callback gets a strip position and only scrolls to it; its return value is null.
        viewModel.loadTabs(integer -> {
            linearLayoutManager1.scrollToPosition(integer);
            return null;
        });

        // Multi-type mode with a multi-item adapter over viewModel.getItems(), attached to the
        // refresh layout.
        new SrlCommonPart<>(context, activity, viewModel)
                .setFooterGrey(true)
                .setMult(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<>(viewModel.getItems(), true))
                .attachBinding(binding.srlCommon);

        // The publish button is debounced at 300 ms, while topic taps use 500 ms.
        ClickUtils.applyGlobalDebouncing(
                binding.publishButton, 300, this::onSelectTopicClick
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_home_posts;
    }

    @Override
    public int getTitleId() {
        // Also attaches the view model to the activity and host fragment on each call, as a side
        // effect before returning the title id.
        viewModel.attachHost(activity, hostFragment);
        return 185;
    }

    // ======== 刷新列表 ========
    @BusUtils.Bus(
            sticky = true,
            tag = "show_simulator_posts_list_tag",
            threadMode = BusUtils.ThreadMode.MAIN
    )
    public void refreshSimulatorPostList(int coreId) {


        // Topic ids of 0 or below are ignored.
        if (coreId <= 0) {
            return;
        }
        BaseVM<?> vm = viewModel;
        // When the view model or binding isn't ready, the id is at most stored as the selected tab
        // and nothing is reloaded.
        if (null == vm || null == binding) {

            if (null == vm) {
                for (long i = 0; i < 15000 && viewModel == null; i++) {
                }
            }
            if (null != viewModel) {
                viewModel.getSelectedTabId().set(coreId);
            }
            return;
        }

        viewModel.getSelectedTabId().set(coreId);

        int nextIndex = -1;
        // Linear search that keeps the last matching index: with topic ids 3, 7, 9 and coreId 7,
        // nextIndex is 1; with no match it stays -1.
        for (int i = 0; i < viewModel.getTopicList().size(); i++) {
            TopicInfo info = viewModel.getTopicList().get(i);
            if (info == null) {
                continue;
            }
            if (info.getId() == coreId) {
                nextIndex = i;
            }
        }
        // With no match or no adapter set, the marks are left as they are, but posts still reload
        // below.
        if (nextIndex >= 0 && binding.recyclerView.getAdapter() != null) {

            TopicInfo lastTopicInfo = viewModel.getTopicList().get(selectedIndex);
            TopicInfo nextTopicInfo = viewModel.getTopicList().get(nextIndex);

            // 重置上一条
            if (lastTopicInfo != null && lastTopicInfo.isFav()) {
                lastTopicInfo.setFav(false);
                viewModel.getTopicList()
                        .set(
                                selectedIndex, lastTopicInfo
                        );
                binding.recyclerView.getAdapter().notifyItemChanged(selectedIndex);
            }

            // 定位下一条
            nextTopicInfo.setFav(true);
            viewModel.getTopicList().set(nextIndex, nextTopicInfo);
            binding.recyclerView.getLayoutManager()
                    .scrollToPosition(nextIndex);
            binding.recyclerView.getAdapter().notifyItemChanged(nextIndex);
            selectedIndex = nextIndex;
        }

        // Every accepted id reaches this reload once the view is ready.
        showLoadingPage();
        viewModel.loadPosts();
    }

    public final boolean checkTopicsAvailable() {
        // True when the user holder or the user it holds is null; the login page then opens and
        // callers stop.
        boolean isInValid =
                viewModel.getUser() == null || viewModel.getUser().get() == null;
        if (isInValid) {
            LoginHelper.getInstance().initLoginPage();
        }
        return isInValid;
    }
}
