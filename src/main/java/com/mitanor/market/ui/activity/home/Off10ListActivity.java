/*
 * Shows a refreshable list of apps. SrlCommonPart joins a RecyclerView adapter over the view
 * model's item list to the refresh layout. Each row draws its title label and property tags and
 * opens the app's detail screen when tapped. initView ends by showing the loading state and asking
 * the view model for the list.
 */
package com.mitanor.market.ui.activity.home;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityOffAppListBinding;
import com.mitanor.market.databinding.ItemOffAppListChildBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.activity.home.Off10AppListVM;

import viewmodel.BaseVM;
public class Off10ListActivity extends BaseActivity<ActivityOffAppListBinding, Off10AppListVM> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_off_app_list;
    }

    /**
     * Besides returning 124, this binds viewModel to layout variable 185, so every call also sets
     * that binding variable.
     */
    @Override
    public int getTitleId() {
        /*
        ui绑定多个变量
         */
        binding.setVariable(185, viewModel);

        return 124;
    }

    @Override
    public void initView() {
        super.initView();
        setupToolbar(binding.includeAppToolbar.toolbar, binding.includeAppToolbar.tvTitle, "真0.1折列表", R.drawable.ic_title_back);
        constrainRefreshBottom(binding.rootLayout, R.id.idVLine);

        SrlCommonPart srlCommonPart = new SrlCommonPart(appContext, hostActivity, viewModel);
        srlCommonPart.setMult(false);
        // Single-column, grey-footer settings are set on the part before the adapter is attached.
        srlCommonPart.setFooterGrey(true);
        // The adapter is handed viewModel.getItems() as its data, so rows come from whatever the
        // view model places in that list.
        srlCommonPart.setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemOffAppListChildBinding, BaseVM, AppJson>(R.layout.item_off_app_list_child, viewModel.getItems(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemOffAppListChildBinding> holder, AppJson appJson, int position) {
                super.onBindItemView(holder, appJson, position);
                final ItemOffAppListChildBinding itemOffAppListChildBinding = holder.getBinding();
                ViewUtils.setLabel(itemOffAppListChildBinding.gameTitle, appJson.getTitle(), appJson.getTitleColor());
                ViewUtils.setupGameProperties(appJson.getProperties(), itemOffAppListChildBinding.includeGameProperties);
                // Clicks on the row root are debounced, so a fast double tap opens the detail
                // screen once; the lambda captures this row's appJson, and each rebind registers
                // the holder's new item.
                ClickUtils.applySingleDebouncing(new View[]{itemOffAppListChildBinding.clRoot}, view -> {
                    openDetail(appJson, view);
                });
            }

            private void openDetail(AppJson appJson, View view) {
                // The detail screen receives only the app's id and type.
                NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
            }
        }).attachBinding(binding.includeSrl);

        // Loading is shown before the request starts, so the screen has a state while loadAppList
        // runs.
        showLoading();

        viewModel.loadAppList();
    }
}
