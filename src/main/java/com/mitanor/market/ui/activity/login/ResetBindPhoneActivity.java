package com.mitanor.market.ui.activity.login;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityResetBindPhoneBinding;
import com.mitanor.market.viewmodel.activity.login.ResetBindPhoneVM;

/**
 * 更换绑定手机. The layout's save button calls ResetBindPhoneVM.submitResetPhone through the
 * binding; the view model finishes the page once the phone is rebound.
 */
public class ResetBindPhoneActivity extends BaseActivity<ActivityResetBindPhoneBinding, ResetBindPhoneVM> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_bind_phone;
    }

    @Override
    public int getTitleId() {
        binding.setAuthCodeVM(viewModel);
        binding.setResetBindVm(viewModel);
        return 28;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        parseIntentParams();
        viewModel.setSource(source);
        viewModel.setMethod(method);
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.includeToolbar.toolbar, "更换手机号", R.drawable.ic_title_back);
    }
}
