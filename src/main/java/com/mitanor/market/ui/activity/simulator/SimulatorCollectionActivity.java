/*
 * Shows one simulator game collection as a pull-to-refresh list whose items and paging live in the
 * view model. The intent's collection_id goes to the view model, and collection_name becomes the
 * title, with 合集 used when the name is missing or empty. Each row shows the game title, its
 * category labels and a download button wired through the base class, and opens the game's detail
 * screen on click. initView starts the first load, and onRetry shows loading again and resets
 * paging.
 */
package com.mitanor.market.ui.activity.simulator;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivitySimulatorCollectionBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGroupDownloadBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.bean.AppJsonSimulatorWithGroup;
import com.mitanor.market.ui.activity.BaseSimulatorDownloadActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewSimulatorDownloadBindingAdapter;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorCollectionVM;

import viewmodel.BaseVM;

public class SimulatorCollectionActivity extends BaseSimulatorDownloadActivity<ActivitySimulatorCollectionBinding, SimulatorCollectionVM> {
    /**
     * Set from the intent in onCreate2; null when the extra is absent.
     */
    public String collectionName;

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simulator_collection;
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.includeToolbar.toolbar, "", R.drawable.ic_title_back);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoading();
        // After a failed load, the loading view is shown again and paging is reset in the view
        // model.
        viewModel.resetPaging();
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (null != intent) {
            if (intent.hasExtra("collection_id")) {
                // Without this extra, no collection id is set on the view model.
                viewModel.setCollectionId(intent.getIntExtra("collection_id", 0));
            }

            if (intent.hasExtra("collection_name")) {
                collectionName = intent.getStringExtra("collection_name");
            }
        }

        viewModel.getTitle().set(TextUtils.isEmpty(collectionName) ? "合集" : collectionName);
    }

    @Override
    public void initView() {
        super.initView();

        constrainRefreshBottom(binding.clRoot, R.id.idVLine);

        binding.includeSrl.rvList.setLayoutManager(new LinearLayoutManager(appContext));
        // SrlCommonPart connects the included refresh layout to an adapter over the view model's
        // items, with a grey footer and a single row type.
        new SrlCommonPart<>(appContext, hostActivity, viewModel).setFooterGrey(true).setMult(false)
                .setRecyclerAdapter(
                        new BaseRecyclerViewSimulatorDownloadBindingAdapter<ItemRvSimulatorGroupDownloadBinding, BaseVM<?>,
                                AppJsonSimulatorWithGroup>(R.layout.item_rv_simulator_group_download,
                                viewModel.getItems(),
                                true) {

                            @Override
                            public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorGroupDownloadBinding> baseBindingViewHolder,
                                                       AppJsonSimulatorWithGroup data, int position) {
                                super.onBindItemView(baseBindingViewHolder, data, position);

                                ItemRvSimulatorGroupDownloadBinding bindItem = baseBindingViewHolder.getBinding();
                                AppJsonSimulator v = data.getAppJsonSimulator();

                                ViewUtils.setLabel(bindItem.gameTitle, v.getTitle(), v.getTitleColor());
                                ViewUtils.setupGameLabels(v.getCategories(), bindItem.includeGameLabel);

                                // Hands the row's download button and its game to the base class
                                // helper, together with the activity's holders.
                                bindSimulatorDownloadHelper(SimulatorCollectionActivity.this.holders, baseBindingViewHolder, bindItem.dpbGame, v);

                                // 游戏详情
                                ClickUtils.applyGlobalDebouncing(bindItem.clRoot, view -> SimulatorGameDetailActivity.start(v.getId()));
                            }
                        }).attachBinding(binding.includeSrl);

        // The first load starts here, after the adapter is attached to the item list.
        showLoading();
        viewModel.reloadCollection();
    }

    @Override
    public int getTitleId() {
        // Besides returning the title id, this call binds the view model into the layout as a side
        // effect.
        binding.setBaseVm(viewModel);
        return 185;
    }
}
