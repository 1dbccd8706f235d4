/*
 * Shows the user's device records as a list, with an entry point to a device-edit screen.
 * onViewReady attaches an adapter over viewModel.getItems(), then shows loading and calls
 * loadDevices. Tapping a row's model area opens TopicDetailActivity for that record's device name.
 * initView puts a single debounced click listener on the modify area and the allow-posts view.
 */
package com.mitanor.market.ui.activity.model;

import android.annotation.SuppressLint;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMyDeviceBinding;
import com.mitanor.market.databinding.ItemRvMyDeviceRecordBinding;
import com.mitanor.market.repository.entry.DeviceRecord;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.activity.model.MyDeviceVM;

import viewmodel.BaseVM;
/**
 * @Description: 我的设备
 */
public class MyDeviceActivity extends BaseActivity<ActivityMyDeviceBinding, MyDeviceVM> {

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The adapter wraps viewModel.getList() and is attached before loadDevices, so loaded records
        // appear through that list.
        binding.rvDeviceRecord.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvMyDeviceRecordBinding, BaseVM, DeviceRecord>(R.layout.item_rv_my_device_record, viewModel.getItems(), true) {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvMyDeviceRecordBinding> holder, DeviceRecord deviceRecord, int position) {
                super.onBindItemView(holder, deviceRecord, position);
                ItemRvMyDeviceRecordBinding binding1 = holder.getBinding();
                // Every row gets the same value, the index of the last record, so with 3 records
                // each row is bound with 2.
                binding1.setCurModelId(MyDeviceActivity.this.viewModel.getItems().size() - 1);
                // Quick repeated taps are dropped by the debouncing. The lambda captures this
                // row's record, so the topic opened matches the device name bound in this row.
                ClickUtils.applySingleDebouncing(new View[]{
                        binding1.clModel
                }, v -> {
                    TopicDetailActivity.startByTopicName(deviceRecord.getDeviceName());
                });
            }
        });
        showLoading();
        viewModel.loadDevices();
    }

    @Override
    public int getTitleId() {
        return 115;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_device;
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.toolbar, "我的设备", R.drawable.ic_title_back);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // Both views share one debounced listener, which navigates only when the clicked view's id
        // is R.id.idClRootModify.
        ClickUtils.applySingleDebouncing(new View[]{
                binding.clRootModify
                , binding.vAllowPostsVisible
        }, v -> {
            if (v.getId() == R.id.idClRootModify) {
                ActivityNavigator.startActivity(DeviceModifyActivity.class);
            }
        });
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }
}
