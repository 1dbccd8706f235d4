/*
 * Account-binding settings screen that hands the source and method values to its view model during
 * creation. Intent parsing runs first, then setSource and setMethod receive the inherited fields,
 * and the layout is bound to the view model when the title id is requested.
 */
package com.mitanor.market.ui.activity.personalcenter;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityBindingAccountBinding;
import com.mitanor.market.viewmodel.activity.personalcenter.BindingAccountVM;

/**
 * @description: 账号绑定
 */
public class BindingAccountActivity extends BaseActivity<ActivityBindingAccountBinding, BindingAccountVM> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_account;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        parseIntentParams();
        // Called after parseIntentParams, so the view model receives the source and method values
        // as they stand once parsing has finished.
        viewModel.setSource(source);
        viewModel.setMethod(method);
    }

    @Override
    public int getTitleId() {
        // Binds the view model into the layout as a side effect of supplying the title id.
        binding.setBaseVm(viewModel);
        return 33;
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.toolbar.toolbar, "账号设置", R.drawable.ic_title_back);
    }
}
