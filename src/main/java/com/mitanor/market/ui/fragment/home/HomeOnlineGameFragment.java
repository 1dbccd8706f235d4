/*
 * Online-games home tab that shows hot-game rows with inline video in a multi-type list and
 * manages their playback. onLazyLoad builds the list, adapter and listeners, then starts loading
 * data. Bound hot-game rows are registered in retroViewData by app id, and their download helper
 * is unbound when the row is recycled. When scrolling stops, the visible video may start playing
 * automatically. Scrolling, detaching the playing row and pausing the fragment all release
 * playback.
 */
package com.mitanor.market.ui.fragment.home;

import adapter.item.ItemBase;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentOnlineGameBinding;
import com.mitanor.market.databinding.ItemOnlineHotGameRecommendBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.VideoScrollHelper;
import com.mitanor.market.viewmodel.fragment.home.HomeOnlineVM;
import com.mitanor.market.viewmodel.rv.item.online.ItemOnlineHotGameRecommendStyle;

import app.prefs.PrefFileNames;

/**
 * @desc: 在线游戏fragment
 */
public class HomeOnlineGameFragment extends BaseDownloadFragment<FragmentOnlineGameBinding, HomeOnlineVM> {

    @Override
    public void onRetry() {
        super.onRetry();
        // Unlike the other home tabs, retry only resets paging and does not call showLoadingPage again.
        viewModel.resetPaging();
    }

    public void scrollToTop() {
        binding.srlCommon.rvList.scrollToPosition(0);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The layout manager is kept in a local variable because the scroll listener below reads
        // its visible range.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.srlCommon.rvList.setLayoutManager(layoutManager);
        binding.srlCommon.rvList.setHasFixedSize(true);
        // Up to 200 off-screen rows stay bound before recycling. This is far more than the other
        // tabs allow, and it keeps video rows from rebinding while the user scrolls nearby.
        binding.srlCommon.rvList.setItemViewCacheSize(200);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // View type 0 may keep up to 50 recycled holders. Other types keep the default of 5.
        pool.setMaxRecycledViews(0, 50);
        binding.srlCommon.rvList.setRecycledViewPool(pool);
        // The list background is grey_F8. This SrlCommonPart is given hostFragment in addition to
        // the context, activity and view model.
        binding.srlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        // SmartRefreshLayout
        new SrlCommonPart<>(context, activity, hostFragment, viewModel)
                .setFooterGrey(true)
                .setMult(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {
            @Override
            public void onBindViewHolder(@NonNull BaseBindingViewHolder<ViewDataBinding> holder, int position) {
                // Only ItemOnlineHotGameRecommendBinding rows are mapped to an app. Any other row
                // leaves appJson null and is not stored.
                super.onBindViewHolder(holder, position);
                AppJson appJson = null;
                if (holder.getBinding() instanceof ItemOnlineHotGameRecommendBinding) {
                    // A hot-game row's app comes from its event info. It is stored as the app's
                    // holder after its previous entry is removed, the same latest-wins rule as
                    // the new-game tab.
                    appJson = ((ItemOnlineHotGameRecommendStyle) items.get(position)).getHotGameInfo().get().getApp();
                }

                if (appJson != null) {
                    BaseBindingViewHolder.putLatest(retroViewData, appJson.getId(), holder);
                }
            }

            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                super.onViewRecycled(holder);
                ViewDataBinding binding = holder.getBinding();
                // Only hot-game rows hold an ItemDownloadHelper as their root tag, so only those
                // rows are unbound on recycle.
                if (binding instanceof ItemOnlineHotGameRecommendBinding) {
                    if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemDownloadHelper) {
                        ((ItemDownloadHelper) binding.getRoot().getTag()).unBind();
                    }
                }
            }
        })
                .attachBinding(binding.srlCommon);
        // The first load calls loadOnlineData. A retry calls resetPaging instead.
        showLoadingPage();
        viewModel.loadOnlineData();

        // 滚动停止时自动播放可见的视频，滚动时暂停移出屏幕的视频
        binding.srlCommon.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Only the idle state does anything here. Dragging and settling are ignored, so
            // autoplay waits until the list has fully stopped.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // The "video_play" flag in the system prefs file is read on every stop and
                        // counts as on when it is absent. When it is off, nothing plays
                        // automatically.
                        if (SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("video_play", true)) {
                            // Hands the helper the list, the video view id and the first and last
                            // visible positions. With rows 3 to 6 on screen, only those positions
                            // are considered.
                            VideoScrollHelper.autoPlayVisibleVideo(recyclerView, R.id.idGameVideo, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only vertical movement counts. A pure horizontal scroll or a layout pass with dy
                // 0 leaves playback alone.
                if (dy != 0) {
                    // Passes the current visible range and the value 0.2f to the helper, which
                    // decides whether the playing video should pause.
                    VideoScrollHelper.pauseIfScrolledAway(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition(), .2f);
                }
            }
        });

        binding.srlCommon.rvList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // A row that has no idGameVideo view, or a row whose source does not contain the
                // URL now playing, is ignored. Otherwise every video is released, unless the
                // current player's screen value is 1.
                Jzvd jzvd = view.findViewById(R.id.idGameVideo);
                if (jzvd != null
                        && Jzvd.CURRENT_JZVD != null
                        && jzvd.jzDataSource != null
                        && Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl() != null
                        && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }

    @Override
    public boolean isToolbarVisible() {
        // Jzvd.backPress() runs on every check. When it returns true, the toolbar is reported
        // hidden; otherwise the base class decides.
        if (Jzvd.backPress()) {
            return false;
        } else {
            return super.isToolbarVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every Jzvd video is released whenever the fragment pauses, not only this tab's video.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_game;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

}
