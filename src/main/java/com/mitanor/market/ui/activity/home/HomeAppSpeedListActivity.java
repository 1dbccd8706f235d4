/*
 * Lists the AppJsonMultiVer entries passed in the intent extras, with a download button on each
 * row driven by an ItemMultiVerCommonDownloadHelper that is stored as the row root's tag. Rows are
 * tracked in holderMap by fileId, so main-thread bus events carrying a fileId can refresh that
 * row's download or bus registration. Each bind creates a fresh helper, recycling a row unbinds
 * its helper, and tapping a row opens the app detail screen for its id and type.
 */
package com.mitanor.market.ui.activity.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityAppPermissionsBinding;
import com.mitanor.market.databinding.ItemRvHomeAppSpeedChildDownloadBinding;
import com.mitanor.market.download.ItemMultiVerCommonDownloadHelper;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.activity.appDetail.AppPermissionsVM;

import java.util.ArrayList;

import viewmodel.BaseVM;
/**
 * 加速版列表
 */
public class HomeAppSpeedListActivity extends BaseActivity<ActivityAppPermissionsBinding, AppPermissionsVM> {

    /**
     * Row holders keyed by fileId, so the bus handlers can reach a row's download helper. The latest
     * holder bound for a fileId is stored, and a rebound holder's previous entry is removed.
     */
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> holderMap = new SparseArrayCompat<>();
    /**
     * Read in onCreate2 and copied into the adapter's list in initView, so onCreate2 has to run
     * first.
     */
    public ArrayList<AppJsonMultiVer> multiVerList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_permissions;
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returning true opts this screen into bus delivery, which the two @Bus handlers below
        // rely on.
        return true;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            multiVerList = bundle.getParcelableArrayList("app_speed_multi_ver_data");
        }
    }

    /**
     * 刷新对应条目的下载注册
     */
    @BusUtils.Bus(tag = "app_multi_download_register_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appMultiDownloadRegisterSticky(Integer fileId) {
        // A fileId with no bound row is ignored.
        boolean exist = holderMap.indexOfKey(fileId) >= 0;
        if (exist) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = holderMap.get(fileId);
            if (holder != null) {
                ViewDataBinding binding = holder.getBinding();
                // Only a tag that holds a helper is used; rows without one are skipped.
                if (binding != null && binding.getRoot().getTag() != null &&
                        binding.getRoot().getTag() instanceof ItemMultiVerCommonDownloadHelper) {
                    ItemMultiVerCommonDownloadHelper downloadHelper = (ItemMultiVerCommonDownloadHelper) binding.getRoot().getTag();
                    // Re-registers this row's download state tracking for the fileId named in the
                    // event.
                    downloadHelper.refreshDownloadRegister();
                }
            }
        }
    }

    /**
     * 刷新对应条目的总线注册
     */
    @BusUtils.Bus(tag = "app_multi_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appMultiExtractRegister(Integer fileId) {
        // Same lookup as the sticky handler above, but this one refreshes the helper's bus
        // registration instead.
        boolean exist = holderMap.indexOfKey(fileId) >= 0;
        if (exist) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = holderMap.get(fileId);
            if (holder != null) {
                ViewDataBinding binding = holder.getBinding();
                if (binding != null && binding.getRoot().getTag() != null &&
                        binding.getRoot().getTag() instanceof ItemMultiVerCommonDownloadHelper) {
                    ItemMultiVerCommonDownloadHelper downloadHelper = (ItemMultiVerCommonDownloadHelper) binding.getRoot().getTag();
                    downloadHelper.refreshBusRegister();
                }
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        setupToolbar(binding.includeAppToolbarCommon.toolbar, binding.includeAppToolbarCommon.tvTitle, "加速版列表",
                R.drawable.ic_title_back);

        // The adapter gets its own observable copy, so the list from the intent is left unchanged.
        ObservableArrayList<AppJsonMultiVer> data = new ObservableArrayList<>();
        data.addAll(multiVerList);
        int padding = SizeUtils.dp2px(15f);
        // 15dp padding on all four sides of the list.
        binding.permissionRv.setPadding(padding, padding, padding, padding);
        binding.permissionRv.setLayoutManager(new LinearLayoutManager(this.appContext));
        binding.permissionRv.setAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvHomeAppSpeedChildDownloadBinding, BaseVM<?>, AppJsonMultiVer>(R.layout.item_rv_home_app_speed_child_download, data, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvHomeAppSpeedChildDownloadBinding> holder, AppJsonMultiVer item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvHomeAppSpeedChildDownloadBinding binding = holder.getBinding();
                // A new helper is made on every bind, and the tag is overwritten, so bus handlers
                // and onViewRecycled reach the newest helper.
                ItemMultiVerCommonDownloadHelper helper = new ItemMultiVerCommonDownloadHelper();
                helper.bind(binding.downloadButton, item);
                binding.getRoot().setTag(helper);
                ViewUtils.setupGameLabels(item.getCategories(), binding.gameLabel);

                // Debounced so a burst of taps opens the detail screen only once.
                ClickUtils.applyGlobalDebouncing(binding.rootLayout, view -> openAppDetail(item, view));
                // 存储方便刷新
                int fileId = item.getFileId();
                // Drop the entry this holder had for its previous item, then map it to this fileId.
                BaseBindingViewHolder.putLatest(holderMap, fileId, holder);
            }

            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvHomeAppSpeedChildDownloadBinding> holder) {
                // holderMap is not changed here; the entry is only replaced when the holder is
                // bound again.
                super.onViewRecycled(holder);
                ItemRvHomeAppSpeedChildDownloadBinding binding = holder.getBinding();
                if (binding != null && binding.getRoot().getTag() != null &&
                        binding.getRoot().getTag() instanceof ItemMultiVerCommonDownloadHelper) {
                    ItemMultiVerCommonDownloadHelper helper = (ItemMultiVerCommonDownloadHelper) binding.getRoot().getTag();
                    helper.unBind();
                }
            }

            private void openAppDetail(AppJsonMultiVer item, View view) {
                NewAppDetailActivity.launch(item.getId(), item.getType());
            }
        });
    }

    @Override
    public int getTitleId() {
        return 128;
    }
}
