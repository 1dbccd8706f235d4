/*
 * Home screen of the simulator section. It shows a multi-type list in a refresh layout, with
 * load-more turned off. Loading starts with the tab info fetch, and a retry resets paging. The
 * title can come from the launching intent. The search box and the download icon open the search
 * screen and the download management screen.
 */
package com.mitanor.market.ui.activity.simulator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivitySimulatorHomeBinding;
import com.mitanor.market.ui.activity.BaseSimulatorDownloadActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorHomeVM;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 模拟器首页
 */
public class SimulatorHomeActivity extends BaseSimulatorDownloadActivity<ActivitySimulatorHomeBinding, SimulatorHomeVM> {

    @Override
    public int getTitleId() {
        // Besides returning the title id, this binds the view model as the layout's listener, so
        // binding must already be set when it is called.
        binding.setListener(viewModel);
        return 185;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simulator_home;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // The view model title is overwritten only when the intent carries the extra.
            if (intent.hasExtra("label_title")) {
                viewModel.getTitle().set(intent.getStringExtra("label_title"));
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Load-more is disabled, so the list is filled only by the initial fetch and by refreshes.
        new SrlCommonPart<>(appContext, hostActivity, viewModel).
                setFooterGrey(true)
                .setMult(true)
                .setEnableLoadMore(false)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<>(viewModel.getItems(), true))
                .attachBinding(binding.srlCommon);
        // The loading state is shown before the fetch so the page is not blank while the request
        // runs.
        showLoading();
        viewModel.fetchTabInfo();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Retry restarts from the first page rather than repeating the last request.
        showLoading();
        viewModel.resetPaging();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(hostActivity).titleBar(binding.toolbar)
                .statusBarDarkFont(true, 0.2f)
                .transparentStatusBar()
                .keyboardEnable(true)
                .init();

        setupToolbarWithTitle(binding.toolbar, "游戏厅", R.drawable.ic_title_back);

        binding.toolbar.setNavigationOnClickListener(this::onBackClick12);
    }

    private void onBackClick12(View view) {
        onBackPressed();
    }

    @Override
    public void initView() {
        super.initView();
        constrainBottomTo(binding.rootLayout, R.id.idSrl, R.id.idTl);
        // Debouncing ignores rapid repeat taps on either entry, so only one screen is opened per
        // tap burst.
        ClickUtils.applySingleDebouncing(new View[]{binding.searchInput, binding.downloadManagerIcon}, SimulatorHomeActivity::onEntryClick);

        // Core info is requested only while the app-wide core list is empty, so it is loaded once
        // and then reused.
        if (MyApp.getInstance2().getSimulatorCores().isEmpty()) {
            // 加载模拟器内核信息
            viewModel.loadSimulatorCores();
        }
    }

    public static void onEntryClick(View view) {
        int id = view.getId();
        // Any clicked view whose id is not R.id.idEtSearch opens the download manager.
        if (id == R.id.idEtSearch) {
            // 跳转到游戏搜索界面
            ActivityNavigator.startActivity(SimulatorGameSearchActivity.class);
        } else {
            // 跳转到下载管理器
            ActivityNavigator.startActivity(SimulatorDownloadManagementActivity.class);
        }
    }

}
