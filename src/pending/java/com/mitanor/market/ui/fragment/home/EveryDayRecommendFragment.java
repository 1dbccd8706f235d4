/*
 * Shows a paged feed of EveryDayRecommendInfo entries. Each row holds either a plain cover image
 * or an inline Jzvd video player, plus a download control. Refresh and load-more gestures call the
 * view model's refresh and loadMore. Its integer load state, taken modulo 4, picks the finish call
 * that ends the gesture. Each bind creates a GameDownloadHolder and stores it as the download
 * view's tag; when the row is recycled, that tag is read back and recycle is called on it. The
 * first fetch starts at the very end of initView.
 */
package com.mitanor.market.ui.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;

import c.e.a.b.i_2;
import viewmodel.BaseVM;
import com.app.common.binding.adapter.ImageBindingAdapter;
import com.app.market.download.converter.DownloadInfoConverter;
import com.app.market.download.GameDownloadHolder;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import cn.jzvd.Jzvd;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.databinding.FragmentEveryDayRecommendBinding;
import com.mitanor.market.databinding.ItemRvEveryDayRecommendBigPicturesBinding;
import com.mitanor.market.repository.entry.EveryDayRecommendInfo;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.viewmodel.fragment.home.EveryDayRecommendVM;
import com.mitanor.market.widget.JzvdStdVolume;

public class EveryDayRecommendFragment extends BaseFragment<FragmentEveryDayRecommendBinding, EveryDayRecommendVM> {
    @Override
    public boolean useStateView() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return 2131493000;
    }

    /**
     * Besides returning the value, this method sets the view model on the binding, so binding must
     * exist when it is called.
     */
    @Override
    public int getTitleId() {
        binding.setSrlCommonVM(viewModel);
        return 113;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Uses Jzvd's static player state to pause playback whenever the fragment pauses, so a video
     * in the feed does not keep playing while the screen is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void initView() {
        super.initView();

        binding.includeSrlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, 2131099815));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.includeSrlCommon.rvList.setLayoutManager(linearLayoutManager);

        binding.includeSrlCommon.srlRefresh.setEnableLoadMore(true);
        binding.includeSrlCommon.srlRefresh.setEnableRefresh(true);
        binding.includeSrlCommon.rvList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvEveryDayRecommendBigPicturesBinding, BaseVM, EveryDayRecommendInfo>(2131493125,
                viewModel.getItems(), true) {
            // Releases the GameDownloadHolder that bindItem left on downloadItem's tag. Rows whose
            // tag is empty or holds another type are skipped.
            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvEveryDayRecommendBigPicturesBinding> holder) {
                super.onViewRecycled(holder);
                if (holder.getBinding() instanceof ItemRvEveryDayRecommendBigPicturesBinding) {
                    ItemRvEveryDayRecommendBigPicturesBinding binding = holder.getBinding();
                    if (binding.downloadItem.getTag() != null && binding.downloadItem.getTag() instanceof GameDownloadHolder) {
                        ((GameDownloadHolder) binding.downloadItem.getTag()).recycle();
                    }
                }
            }

            @Override
            public void bindItem(BaseBindingViewHolder<ItemRvEveryDayRecommendBigPicturesBinding> holder, EveryDayRecommendInfo item, int i) {
                super.bindItem(holder, item, i);

                ItemRvEveryDayRecommendBigPicturesBinding itemRvEveryDayRecommendBigPicturesBinding = holder.getBinding();
                // A new holder is created on every bind and, further down, replaces whatever the
                // download view's tag held.
                GameDownloadHolder holderGameDownload = new GameDownloadHolder();
                // TextUtils.isEmpty is true for both null and "", so rows without a video show
                // only the cover view and hide the player.
                if (TextUtils.isEmpty(item.getVideo())) {
                    itemRvEveryDayRecommendBigPicturesBinding.cover.setVisibility(View.VISIBLE);
                    itemRvEveryDayRecommendBigPicturesBinding.video.setVisibility(View.GONE);
                } else {
                    // When there is a video, the separate cover view is hidden. The cover URL and
                    // a drawable resource go to ImageBindingAdapter.loadImage, and the video URL
                    // is then handed to the player.
                    itemRvEveryDayRecommendBigPicturesBinding.cover.setVisibility(View.GONE);
                    itemRvEveryDayRecommendBigPicturesBinding.video.setVisibility(View.VISIBLE);
                    JzvdStdVolume player = itemRvEveryDayRecommendBigPicturesBinding.video;
                    Jzvd.setVideoImageDisplayType(2);
                    ImageBindingAdapter.loadImage(itemRvEveryDayRecommendBigPicturesBinding.video.i0,
                            item.getCover(),
                            itemRvEveryDayRecommendBigPicturesBinding.cover.getResources().getDrawable(2131230920));
                    itemRvEveryDayRecommendBigPicturesBinding.video.a(item.getVideo(), "", 0);
                }

                // The item is converted through the shared DownloadInfoConverter instance and
                // bound to the download view. The holder is then saved as the view's tag so
                // onViewRecycled can find it.
                holderGameDownload.bind(itemRvEveryDayRecommendBigPicturesBinding.downloadItem, DownloadInfoConverter.getInstance().convert(item));
                itemRvEveryDayRecommendBigPicturesBinding.downloadItem.setTag(holderGameDownload);

                // The lambda puts this row's item id under "appId" and passes that bundle along
                // with AppDetailActivity.class.
                i_2.a(itemRvEveryDayRecommendBigPicturesBinding.content, view -> {
                    // 游戏详情
                    Bundle bundle = new Bundle();
                    bundle.putInt("appId", item.getId());
                    c.e.a.b.a_2.a(bundle, AppDetailActivity.class);
                });
            }
        });

        // 刷新
        binding.includeSrlCommon.srlRefresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> viewModel.refresh());
        // 加载更多
        binding.includeSrlCommon.srlRefresh.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> viewModel.loadMore());
        // 根据状态改变 UI
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Only four codes exist here, taken modulo 4. For example, state 6 gives 2, a
                // successful load-more, and state 5 gives 1, a failed refresh. There is no
                // no-more-data case, and negative values fall to default.
                int state = ((ObservableInt) observable).get();
                switch (state % 4) {
                    case 0:
                        binding.includeSrlCommon.srlRefresh.finishRefresh();
                        break;
                    case 1:
                        binding.includeSrlCommon.srlRefresh.finishRefresh(false);
                        break;
                    case 2:
                        binding.includeSrlCommon.srlRefresh.finishLoadMore();
                        break;
                    case 3:
                        binding.includeSrlCommon.srlRefresh.finishLoadMore(false);
                        break;
                    default:
                        break;
                }
            }
        });

        initLoadState();

        // The first fetch is started last, so the adapter, both gesture listeners and the
        // load-state callback are already in place when its result arrives.
        viewModel.loadData();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
    }
}
