/*
 * Shows a paged, pull-to-refresh list of AppJsonOfficial items. Each row has a video player over a
 * cover image, a title label, a name, a size and a download button. initView sets the view model's
 * type and a shared grey background. onLazyLoad then builds the adapter, hands it to SrlCommonPart
 * along with the srlCommon binding, shows the loading page and asks the view model for data.
 */
package com.mitanor.market.ui.fragment.home;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentNewGameGlanceBinding;
import com.mitanor.market.databinding.ItemRvNewAppVideoOneBinding;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.home.BlockbusterAppListVM;

import binding.CommonBindingAdapter;
import viewmodel.BaseVM;

/**
 * 重大软件
 */
public class BigAppListFragment extends BaseDownloadFragment<FragmentNewGameGlanceBinding, BlockbusterAppListVM> {
    /**
     * Runs showLoadingPage before resetPaging, the same order onLazyLoad uses before loadData, so a retry
     * restarts the list from its first page.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        new SrlCommonPart(context, activity, hostFragment,
                viewModel)
                .setFooterGrey(true)
                .setMult(false)
                .setRecyclerAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvNewAppVideoOneBinding, BaseVM, AppJsonOfficial>(R.layout.item_rv_new_app_video_one, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvNewAppVideoOneBinding> holder, AppJsonOfficial appJsonOfficial, int position) {
                        super.onBindItemView(holder, appJsonOfficial, position);
                        ItemRvNewAppVideoOneBinding binding = holder.getBinding();
                        // The poster is loaded on every bind, before the video branch, so rows
                        // with and without a video both show the item's cover.
                        CommonBindingAdapter.loadImage(binding.videoPlayer.posterImageView,
                                appJsonOfficial.getCover(),
                                ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.icon_default_third));
                        // The player gets the item's video source only when the item has a video URL.
                        // Otherwise its source is cleared and it only shows the cover loaded just above.
                        if (!TextUtils.isEmpty(appJsonOfficial.getVideo())) {
                            // The video URL goes through the image loader's getProxyUrl before it
                            // reaches the player, and the title argument is left empty.
                            binding.videoPlayer.setUp(MyApp.getImageLoader().getProxyUrl(appJsonOfficial.getVideo()), "", 0);
                        } else {
                            binding.videoPlayer.jzDataSource = null;
                        }

                        // 设置标签名称和宽度
                        ViewUtils.setLabelWithSizes(binding.titleText, appJsonOfficial.getTitle(), appJsonOfficial.getTitleColor(), 12.0F, 12.0F);
                        // 需要设置大小字体之后先刷新布局才能获得到所占宽度
                        binding.titleEnd.post(() -> {
                            // This runs after the label's sizes have been applied. Example:
                            // titleEnd 600 px wide, a label of 80 px and sizeText of 120 px give
                            // nameText a max width of 600 - 80 - 120 = 400 px.
                            int labelSize = binding.titleText.getMeasuredWidth();
                            // A row with no title takes no label space, so any width still
                            // measured for the label is dropped. With the numbers above, the name
                            // could then reach 480 px.
                            if (labelSize > 0 && TextUtils.isEmpty(appJsonOfficial.getTitle())) {
                                labelSize = 0;
                            }
                            binding.nameText.setMaxWidth(binding.titleEnd.getMeasuredWidth() - labelSize - binding.sizeText.getMeasuredWidth());
                        });

                        // Global debouncing shares one click window across views, so a quick
                        // second tap on any debounced view is ignored rather than opening a second
                        // detail page.
                        ClickUtils.applyGlobalDebouncing(binding.rootLayout, view -> {
                            NewAppDetailActivity.launch(appJsonOfficial.getId(), appJsonOfficial.getType());
                        });

                        // Passes retroViewData, the holder, the row's download button and the app
                        // to the base fragment's bindDownloadHelper, the same call each download
                        // list here makes per row.
                        bindDownloadHelper(retroViewData, holder, binding.downloadButton, appJsonOfficial);
                    }
                })
                .attachBinding(binding.srlCommon);
        showLoadingPage();
        viewModel.loadData();
    }

    @Override
    public void initView() {
        super.initView();
        // The same view model class is given type 1001 by BlockbusterAppListFragment; here it gets
        // 1006.
        viewModel.getType().set(1006);

        int bgColor = ContextCompat.getColor(context, R.color.grey_F8);
        // A 10 dp top padding on the refresh layout spaces the first row from the top. The root,
        // the list and the refresh layout all take grey_F8, so the gap shows the same colour.
        binding.srlCommon.srlRefresh.setPadding(0, SizeUtils.dp2px(10f), 0, 0);
        binding.rootLayout.setBackgroundColor(bgColor);
        binding.srlCommon.rvList.setBackgroundColor(bgColor);
        binding.srlCommon.srlRefresh.setBackgroundColor(bgColor);
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_game_glance;
    }
}
