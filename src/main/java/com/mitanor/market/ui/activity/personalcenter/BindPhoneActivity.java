/*
 * Screen for binding a phone number that reacts to each change of the view model's load state by
 * shaking and clearing one input. An even state value targets the phone field and an odd value
 * targets the code field: state 2 clears the phone number, and state 3 clears the auth code.
 */
package com.mitanor.market.ui.activity.personalcenter;

import app.animation.AnimationHelper;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityBindPhoneBinding;
import com.mitanor.market.viewmodel.activity.personalcenter.BindPhoneVM;

public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding, BindPhoneVM> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public int getTitleId() {
        // Binds the view model into the layout as a side effect before returning the title id.
        binding.setBaseVm(viewModel);
        return 32;
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.includeAppToolbar.toolbar, "绑定手机号", R.drawable.ic_title_back);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                int state = ((ObservableInt) observable).get();
                // Only the parity of the state counts, so every even value, including 0, resets
                // the phone field.
                if (state % 2 == 0) {
                    AnimationHelper.shake(binding.etPhone);
                    binding.etPhone.setText("");
                } else {
                    AnimationHelper.shake(binding.etAuthCode);
                    binding.etAuthCode.setText("");
                }
            }
        });
    }
}
