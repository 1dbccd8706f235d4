/*
 * Shows the games in one collection as a refreshable list of video cards, each with a detail link
 * and a download button. onCreate2 copies the title and collection id from the intent into the
 * view model, and initView creates the list part. onViewReady then gives that part an adapter over
 * the view model's items, attaches it to the refresh layout binding, and starts loadCollection.
 */
package com.mitanor.market.ui.activity.cloudgame;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityCloudGameHomeBinding;
import com.mitanor.market.databinding.ItemRvCloudGameCollectionListChildBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.BaseDownloadActivity;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.cloudgame.CloudGameCollectionVM;

import binding.CommonBindingAdapter;
import viewmodel.BaseVM;

public class CloudGameCollectionActivity extends BaseDownloadActivity<ActivityCloudGameHomeBinding, CloudGameCollectionVM> {

    /**
     * Refresh and list helper, created in initView and given its adapter in onViewReady.
     */
    public SrlCommonPart listPart;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            // Each extra is copied only when present, so a missing one leaves the view model's
            // value unchanged.
            if (intent.hasExtra("label_title")) {
                viewModel.getTitle().set(intent.getStringExtra("label_title"));
            }
            if (intent.hasExtra("collection_id")) {
                viewModel.getCollectionId().set(intent.getIntExtra("collection_id", 0));
            }
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        // Adds 10 dp of top padding to the list, above the first card.
        binding.srlCommonBinding.rvList.setPadding(0, SizeUtils.dp2px(10.0F), 0, 0);
        listPart.setMult(false).setRecyclerAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvCloudGameCollectionListChildBinding, BaseVM, AppJson>(R.layout.item_rv_cloud_game_collection_list_child, viewModel.getItems(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvCloudGameCollectionListChildBinding> holder, AppJson itemData, int position) {
                super.onBindItemView(holder, itemData, position);
                ItemRvCloudGameCollectionListChildBinding childBinding = holder.getBinding();
                // Loads the cover into the player's poster view and passes the default icon
                // drawable along with it.
                CommonBindingAdapter.loadImage(childBinding.appVideo.posterImageView, itemData.getCover(), ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.icon_default_third));
                // The video player is set up only when a video URL exists. Otherwise its source is
                // cleared and only the cover shows.
                if (!TextUtils.isEmpty(itemData.getVideo())) {
                    // The video URL goes through the image loader's getProxyUrl before the player
                    // is set up with it.
                    childBinding.appVideo.setUp(MyApp.getImageLoader().getProxyUrl(itemData.getVideo()), "", 0);
                } else {
                    // Rows are reused, so clearing the source keeps a recycled row from holding
                    // the previous game's video.
                    childBinding.appVideo.jzDataSource = null;
                }
                //打开详情
                ClickUtils.applyGlobalDebouncing(childBinding.rootLayout, view -> {
                    openAppDetail(itemData, view);
                });
                //下载
                bindDownloadHelper(downloadHolders, holder, childBinding.gameDownloadButton, itemData);
            }

            //打开详情
            public static void openAppDetail(AppJson data, View view) {
                // The detail page is opened by the item's id and type.
                NewAppDetailActivity.launch(data.getId(), data.getType());
            }
        }).attachBinding(binding.srlCommonBinding);

        viewModel.loadCollection();//加载列表
    }

    @Override
    public void initImmersionBar() {
        //设置标题栏
        setupToolbar(binding.appToolbarBinding.toolbar, binding.appToolbarBinding.tvTitle, "", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();

        constrainRefreshBottom(binding.rootLayout, R.id.idITl);
        // onViewReady uses listPart directly, so it has to be assigned before that method runs.
        listPart = new SrlCommonPart<>(appContext, hostActivity, viewModel).setFooterGrey(true);
    }

    @Override
    public int getTitleId() {
        // Binds the view model to the layout before the id is returned.
        binding.setBaseVm(viewModel);
        return 185;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_game_home;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }
}
