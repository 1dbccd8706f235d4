/*
 * Screen where the user enters a nickname, a password and its confirmation, with the phone number
 * and verification code copied from the launching intent extras user_phone and user_phone_code
 * into the view model. Each change of the view model's loadState, watched from onViewReady,
 * selects one input field to shake and empty.
 */
package com.mitanor.market.ui.activity.personalcenter;

import app.animation.AnimationHelper;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityInputNickNameBinding;
import com.mitanor.market.viewmodel.activity.personalcenter.InputNickNameVM;


public class InputNickNameActivity extends BaseActivity<ActivityInputNickNameBinding, InputNickNameVM> {
    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_input_nick_name;
    }
    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.toolbar.toolbar, "设置密码", R.drawable.ic_title_back);
    }
    @Override
    public int getTitleId() {
        binding.setVm(viewModel);
        return 90;
    }
    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent the phone and code are left unset in the view model.
        if (intent != null) {
            viewModel.getPhone().set(intent.getStringExtra("user_phone"));
            viewModel.getAuthCode().set(intent.getStringExtra("user_phone_code"));
        }
    }
    @Override
    public void onViewReady() {
        super.onViewReady();
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The new value is taken modulo 4: 0 selects the nickname field, 1 the password
                // and 2 the confirmation. A value of 5 gives 1, so the password field shakes and
                // is emptied, while 3 or a negative remainder match no case and change nothing.
                int position = ((ObservableInt) observable).get() % 4;
                switch (position) {
                    case 0:
                        AnimationHelper.shake(binding.etNickName);
                        binding.etNickName.setText("");
                        break;
                    case 1:
                        AnimationHelper.shake(binding.etPwd);
                        binding.etPwd.setText("");
                        break;
                    case 2:
                        AnimationHelper.shake(binding.etPwdSure);
                        binding.etPwdSure.setText("");
                        break;
                }
            }
        });
    }
}
