/*
 * Lists past downloads held in the view model's item list inside a shared pull-to-refresh section
 * with load-more turned off. initData creates the SrlCommonPart and initView configures it,
 * attaches the adapter and starts loading the history. Each row gets its own DlHistoryHelper, kept
 * in the row's root tag so it can be unbound when the row is recycled. A "refedLocalList" bus
 * event removes an entry from the list and recomputes whether the empty or content view is shown.
 */
package com.mitanor.market.ui.activity.personalcenter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityHistoryDownloadManagerBinding;
import com.mitanor.market.databinding.ItemRvAppDmHistoryBinding;
import com.mitanor.market.download.AppDownloadEntity;
import com.mitanor.market.download.DlHistoryHelper;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.personalcenter.HistoryDownloadMangerVM;

import viewmodel.BaseVM;
public class HistoryDownloadManagerActivity extends BaseActivity<ActivityHistoryDownloadManagerBinding, HistoryDownloadMangerVM> {

    /**
     * Built in initData and used in initView, so initView needs initData to have run first or this
     * is still null.
     */
    private SrlCommonPart srlCommonPart;

    @Override
    public void initData() {
        super.initData();
        srlCommonPart = new SrlCommonPart(appContext, refreshLayout, viewModel);
    }

    @Override
    public void initImmersionBar() {
        setupToolbar(binding.includeToolbar.toolbar, "历史下载记录", R.drawable.ic_title_back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_download_manager;
    }

    /**
     * Runs on the main thread for each "refedLocalList" post; a null entity is ignored.
     */
    @BusUtils.Bus(tag = "refedLocalList", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshList(AppDownloadEntity appDownloadEntity) {
        if (appDownloadEntity != null) {
            // remove(Object) finds the entry by equals, so a passed entity that is not equal to
            // any item removes nothing.
            viewModel.getItems().remove(appDownloadEntity);
            // Both flags are recomputed from the new size: removing the last of one item gives
            // size 0, so empty is shown and content hidden.
            viewModel.getEmptyShown().set(viewModel.getItems().size() == 0);
            viewModel.getContentShown().set(viewModel.getItems().size() > 0);
        }
    }

    @Override
    public void initView() {
        super.initView();

        binding.includeSrlCommon.rvList.setBackgroundColor(ContextCompat.getColor(appContext, R.color.grey_F8));
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(appContext));
        BaseRecylerViewBindingAdapter<ItemRvAppDmHistoryBinding, BaseVM, AppDownloadEntity> adapter = new BaseRecylerViewBindingAdapter<ItemRvAppDmHistoryBinding, BaseVM, AppDownloadEntity>(R.layout.item_rv_app_dm_history, viewModel.getItems(), true) {
            @Override
            public void onBindItem(BaseBindingViewHolder<ItemRvAppDmHistoryBinding> holder, AppDownloadEntity appDownloadEntity, int position) {
                super.onBindItem(holder, appDownloadEntity, position);
                ItemRvAppDmHistoryBinding binding = holder.getBinding();
                // A new helper per bind, stored in the root tag so onViewRecycled can find the one
                // bound to this row.
                DlHistoryHelper itemDownloadHelper = new DlHistoryHelper();
                itemDownloadHelper.bind(holder.getBinding(), appDownloadEntity);
                binding.getRoot().setTag(itemDownloadHelper);
            }

            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvAppDmHistoryBinding> holder) {
                super.onViewRecycled(holder);
                ItemRvAppDmHistoryBinding binding = holder.getBinding();
                DlHistoryHelper itemDownloadHelper = (DlHistoryHelper) binding.getRoot().getTag();
                // The tag is null if the holder was recycled before any bind set it, so unbinding
                // is skipped.
                if (itemDownloadHelper != null) {
                    itemDownloadHelper.unBind();
                }
            }
        };
        // Load-more is off; the adapter is handed to the part, which is attached to the shared
        // refresh include.
        srlCommonPart.setEnableLoadMore(false)
                .setRecyclerAdapter(adapter)
                .attachBinding(binding.includeSrlCommon);

        // The loading view is shown before the history request starts in the view model.
        showLoading();
        viewModel.loadDownloadHistory();
    }

    @Override
    public int getTitleId() {
        return 57;
    }

    @Override
    public boolean isEventBusEnabled() {
        // Enables bus registration, which the refreshList handler depends on to receive its
        // events.
        return true;
    }
}
