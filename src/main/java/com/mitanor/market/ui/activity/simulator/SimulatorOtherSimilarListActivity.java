/*
 * Lists the other versions and similar games of one app. The app id comes from the Intent into the
 * view model, and a single non-paging RecyclerView shows the view model's items. Each row shows
 * its labels, title and download progress, and a debounced click opens the game detail. The
 * loading view is shown before the first request, and a retry resets paging.
 */
package com.mitanor.market.ui.activity.simulator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMyAttentionTopicBinding;
import com.mitanor.market.databinding.ItemRvSimulatorNormalDownloadBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.ui.activity.BaseSimulatorDownloadActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewSimulatorDownloadBindingAdapter;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorOtherSimilarListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;

//其它版本和类似玩
public class SimulatorOtherSimilarListActivity extends BaseSimulatorDownloadActivity<ActivityMyAttentionTopicBinding, SimulatorOtherSimilarListVM> {

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        // Without the extra, the view model keeps whatever app id it already had. The default 0 is
        // used only if the extra exists but is not an int.
        if (intent != null && intent.hasExtra("appId")) {
            viewModel.setAppId(intent.getIntExtra("appId", 0));
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoading();
        // The loading view goes up first, so it covers the list while paging restarts.
        viewModel.resetPaging();
    }

    @Override
    public void initImmersionBar() {
        // 设置标题等
        setupToolbarWithTitle(binding.includeToolbar.toolbar, "其他版本", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.clRoot, R.id.idVLine);

        binding.includeSrl.rvList.setLayoutManager(new LinearLayoutManager(appContext));

        // The cast throws at runtime if the view model is not an SrlCommonVM. With load more off
        // and a single list type, the whole list comes from one request.
        new SrlCommonPart<>(appContext, hostActivity, (SrlCommonVM) viewModel)
                .setMult(false)
                .setEnableLoadMore(false)
                .setRecyclerAdapter(new BaseRecyclerViewSimulatorDownloadBindingAdapter<ItemRvSimulatorNormalDownloadBinding, BaseVM<?>, AppJsonSimulator>(R.layout.item_rv_simulator_normal_download, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorNormalDownloadBinding> holder, AppJsonSimulator appJsonSimulator, int position) {
                        super.onBindItemView(holder, appJsonSimulator, position);
                        ItemRvSimulatorNormalDownloadBinding binding = holder.getBinding();
                        ViewUtils.setupGameLabels(appJsonSimulator.getCategories(), binding.includeGameLabel);
                        ViewUtils.setLabel(binding.tvGameTitle, appJsonSimulator.getTitle(), appJsonSimulator.getTitleColor());
                        // Passes the activity's own holders collection, so the download progress
                        // of every bound row is tracked in one place.
                        bindSimulatorDownloadHelper(SimulatorOtherSimilarListActivity.this.holders, holder, binding.dpbGame, appJsonSimulator);
                        // Global debouncing drops quick repeat clicks, so one tap opens the detail
                        // screen once.
                        ClickUtils.applyGlobalDebouncing(binding.clRoot, v -> openDetail(appJsonSimulator, v));
                    }

                    private void openDetail(AppJsonSimulator app, View v) {
                        // Only the app id goes to the detail screen, and the clicked view is not
                        // used.
                        SimulatorGameDetailActivity.start(app.getId());
                    }
                })
                .attachBinding(binding.includeSrl);

        showLoading();
        // The load starts only after the adapter is attached to viewModel.getItems(), so the
        // results reach the list through that shared collection.
        viewModel.loadSimilarList();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        // Binds the view model into the layout as a side effect of the title lookup.
        binding.setBaseVm(viewModel);
        return 185;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_attention_topic;
    }

}
