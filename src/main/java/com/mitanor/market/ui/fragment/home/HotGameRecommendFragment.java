/*
 * Lists hot games, each row with a download progress button, in a paged, pull-to-refresh list. In
 * each row the title is shown with its color, the summary is hidden and the category labels are
 * shown. A tap opens the app's detail page. The first load calls loadData, while a retry resets
 * paging.
 */
package com.mitanor.market.ui.fragment.home;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentHotGameRecommendBinding;
import com.mitanor.market.databinding.ItemRvGameDownloadBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.home.HotGameRecommendVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import viewmodel.BaseVM;

public class HotGameRecommendFragment extends BaseDownloadFragment<FragmentHotGameRecommendBinding, HotGameRecommendVM> {

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        // 添加分割线
        GameDownloadDecoration decoration = new GameDownloadDecoration(null, SizeUtils.dp2px(0.5F), ContextCompat.getColor(context, R.color.grey_F5));
        // Adds a 0.5dp divider between rows in the grey_F5 color.
        binding.includeSrlCommon.rvList.addItemDecoration(decoration);

        // The part receives the adapter first and the binding last, so attachBinding connects the
        // list to the configured adapter.
        new SrlCommonPart(context, activity, hostFragment, viewModel)
                .setRecyclerAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvGameDownloadBinding, BaseVM, AppJson>(R.layout.item_rv_game_download, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvGameDownloadBinding> holder, AppJson appJson, int position) {
                        super.onBindItemView(holder, appJson, position);
                        ItemRvGameDownloadBinding binding = holder.getBinding();
                        ViewUtils.setLabel(binding.mtvGameTitle, appJson.getTitle(), appJson.getTitleColor());
                        // Row holders are reused, so the summary and label visibility are set
                        // again on every bind rather than relying on earlier state.
                        binding.mtvGameSummary.setVisibility(View.GONE);
                        binding.includeGameLabel.getRoot().setVisibility(View.VISIBLE);
                        ViewUtils.setupGameLabels(appJson.getCategories(), binding.includeGameLabel);

                        // Global debouncing drops taps that come in quick succession so one tap
                        // does not open the detail page twice.
                        ClickUtils.applyGlobalDebouncing(binding.clRoot, view -> openAppDetail(appJson, view));
                        // Links this row's progress button and holder to the download state kept
                        // in retroViewData for this app.
                        bindDownloadHelper(retroViewData, holder, binding.dpbGame, appJson);
                    }

                    private void openAppDetail(AppJson appJson, View view) {
                        // The detail page is chosen by both the app id and its type.
                        NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
                    }
                })
                .attachBinding(binding.includeSrlCommon);
        showLoadingPage();
        viewModel.loadData();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        // Binds the view model into the layout as a side effect of the title lookup, so
        // HotGameRecommendVM must be an SrlCommonVM.
        binding.setSrlCommonVm((SrlCommonVM) viewModel);
        return 208;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_game_recommend;
    }
}
