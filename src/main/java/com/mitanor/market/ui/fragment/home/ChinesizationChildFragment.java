/*
 * Shows the paged apps for one label id, which is read from the fragment arguments. Each row has a
 * title label, category labels, a debounced link to the detail page and a download button.
 * onLazyLoad builds the list and adapter, shows the loading page and loads data for that label.
 * onRetry shows the loading page and resets paging.
 */
package com.mitanor.market.ui.fragment.home;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentChineaizationChildBinding;
import com.mitanor.market.databinding.ItemRvGameDownloadBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.home.ChinesizationChildVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import viewmodel.BaseVM;

/**
 * 单标签下的 应用
 */
public class ChinesizationChildFragment
        extends BaseDownloadFragment<FragmentChineaizationChildBinding, ChinesizationChildVM> {
    /**
     * Argument key for the label id; callers put an int under it when creating the fragment.
     */
    public static final String LABEL_ID_KEY = "label_id";

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The arguments must not be null here. If the key is absent, Bundle.getInt returns 0, and
        // 0 becomes the label id that is loaded.
        int labelId = getArguments().getInt(LABEL_ID_KEY);
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.srlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        binding.srlCommon.rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.5f),
                ContextCompat.getColor(context, R.color.white_dd)));
        new SrlCommonPart(context, activity, hostFragment,
                viewModel)
                .setRecyclerAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvGameDownloadBinding, BaseVM, AppJson>(R.layout.item_rv_game_download, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvGameDownloadBinding> holder, AppJson appJson, int position) {
                        super.onBindItemView(holder, appJson, position);

                        ItemRvGameDownloadBinding binding = holder.getBinding();

                        ViewUtils.setLabel(binding.mtvGameTitle, appJson.getTitle(), appJson.getTitleColor());

                        // The remark is written into the summary view, but the summary is hidden
                        // just below and category labels are shown in its place.
                        binding.mtvGameSummary.setText(appJson.getRemark());

                        binding.includeGameLabel.getRoot().setVisibility(View.VISIBLE);
                        binding.mtvGameSummary.setVisibility(View.GONE);
                        ViewUtils.setupGameLabels(appJson.getCategories(), binding.includeGameLabel);

                        // Single debouncing limits repeat taps per view, unlike the global
                        // debouncing used by the other lists here.
                        ClickUtils.applySingleDebouncing(binding.clRoot, view -> {
                            NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
                        });

                        bindDownloadHelper(retroViewData, holder, binding.dpbGame, appJson);
                    }
                })
                .attachBinding(binding.srlCommon);
        showLoadingPage();
        viewModel.loadData(labelId);
    }

    @Override
    public int getTitleId() {
        // The view model is bound into the layout as a side effect of returning the title id.
        binding.setSrlCommonVm(viewModel);
        return 42;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chineaization_child;
    }
}
