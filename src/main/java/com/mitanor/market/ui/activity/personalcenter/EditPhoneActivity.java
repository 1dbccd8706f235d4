/*
 * Hosts the phone change screen. It seeds the view model with the current user's phone, then
 * watches the load state. On each even value it shakes and clears the auth code field so a new
 * code can be entered.
 */
package com.mitanor.market.ui.activity.personalcenter;

import app.animation.AnimationHelper;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityEditPhoneBinding;
import com.mitanor.market.viewmodel.activity.personalcenter.EditPhoneVM;

public class EditPhoneActivity extends BaseActivity<ActivityEditPhoneBinding, EditPhoneVM> {
    @Override
    public void onViewReady() {
        super.onViewReady();
        // Runs before the callback below is registered, so any load-state change made while
        // setting the phone is not handled here.
        viewModel.setPhone(viewModel.getUser().get().getPhone());
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Only remainder 0 is handled; odd values and negative ones (for example -1 % 2 =
                // -1) leave the screen unchanged.
                switch (((ObservableInt) observable).get() % 2) {
                    case 0:
                        AnimationHelper.shake(binding.authCodeEdit);
                        binding.authCodeEdit.setText("");
                        break;
                }
            }
        });
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.includeToolbar.toolbar, "变更手机号", R.drawable.ic_title_back);
    }

    @Override
    public int getTitleId() {
        // Binds the view model to the layout as a side effect of returning the title id.
        binding.setBaseVm(viewModel);
        return 69;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_phone;
    }
}
