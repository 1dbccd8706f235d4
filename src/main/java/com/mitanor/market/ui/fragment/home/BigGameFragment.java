/*
 * Shows a paged list of AppJson games in which each row has either a cover image or a video
 * player, plus category labels and a download button. onLazyLoad builds the list and adapter,
 * copies the sort order from a NewGameActivity host and loads the first page. The
 * click_new_game_submit bus handler repeats the order copy and resets paging, so the list reloads
 * with the new sort. onPause releases video playback.
 */
package com.mitanor.market.ui.fragment.home;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentBigGameBinding;
import com.mitanor.market.databinding.ItemRvBigGameBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.appDetail.NewGameActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.home.BigGameVM;

import binding.CommonBindingAdapter;
import viewmodel.BaseVM;

public class BigGameFragment extends BaseDownloadFragment<FragmentBigGameBinding, BigGameVM> {
    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        binding.includeSrlCommon.rvList
                .setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F5));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.includeSrlCommon.rvList.setLayoutManager(linearLayoutManager);
        // Refresh and load more are both switched on explicitly on the refresh layout before
        // SrlCommonPart attaches to it.
        binding.includeSrlCommon.srlRefresh.setEnableLoadMore(true);
        binding.includeSrlCommon.srlRefresh.setEnableRefresh(true);
        new SrlCommonPart(context, activity, hostFragment,
                viewModel)
                .setRecyclerAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvBigGameBinding, BaseVM, AppJson>(R.layout.item_rv_big_game, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvBigGameBinding> holder, AppJson appJson, int position) {
                        super.onBindItemView(holder, appJson, position);
                        ItemRvBigGameBinding binding = holder.getBinding();
                        // Exactly one of the two views is visible per row. A null or empty video
                        // URL shows the static cover and hides the player. Otherwise the player
                        // gets the cover as its poster and the proxied video as its source.
                        if (TextUtils.isEmpty(appJson.getVideo())) {
                            binding.gameCover.setVisibility(View.VISIBLE);
                            binding.gameVideo.setVisibility(View.GONE);
                        } else {
                            binding.gameCover.setVisibility(View.GONE);
                            binding.gameVideo.setVisibility(View.VISIBLE);
                            CommonBindingAdapter.loadImage(binding.gameVideo.posterImageView,
                                    appJson.getCover(), binding.gameCover.getResources().getDrawable(R.drawable.icon_default_third));
                            binding.gameVideo.setUp(MyApp.getImageLoader().getProxyUrl(appJson.getVideo()), "",
                                    0);
                        }
                        // Category labels and the debounced click to the detail page are set for
                        // every row, whatever its media type.
                        ViewUtils.setupGameLabels(appJson.getCategories(), binding.gameLabel);
                        ClickUtils.applyGlobalDebouncing(binding.gameLayout, view -> {
                            NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
                        });
                        bindDownloadHelper(retroViewData, holder, binding.downloadButton, appJson);
                    }
                })
                .attachBinding(binding.includeSrlCommon);
        showLoadingPage();
        // The order type is copied only when the host is a NewGameActivity; any other host leaves
        // the view model's current order type in place for loadData.
        if (getActivity() instanceof NewGameActivity) {
            NewGameActivity newGameActivity = (NewGameActivity) getActivity();
            viewModel.setOrderType(newGameActivity.getOrderType());
        }
        viewModel.loadData();
    }

    @Override
    public int getTitleId() {
        // The view model is bound into the layout here, as a side effect of returning the title
        // id.
        binding.setSrlCommonVM(viewModel);
        return 29;
    }

    /**
     * 强制处理视频连续播放问题
     */
    @Override
    public void onPause() {
        super.onPause();
        // releaseAllVideos is called on the Jzvd class rather than on one row's player, so a
        // single call covers the whole list.
        Jzvd.releaseAllVideos();
    }

    @BusUtils.Bus(tag = "click_new_game_submit", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshDatas() {
        // Runs on the main thread when the bus posts click_new_game_submit. The order type is
        // refreshed before resetPaging so that the reloaded pages use the newly chosen sort.
        showLoadingPage();
        if (getActivity() instanceof NewGameActivity) {
            NewGameActivity newGameActivity = (NewGameActivity) getActivity();
            viewModel.setOrderType(newGameActivity.getOrderType());
        }
        viewModel.resetPaging();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_big_game;
    }
}
