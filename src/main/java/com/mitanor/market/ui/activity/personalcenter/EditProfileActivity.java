/*
 * Hosts the profile text edit screen. Any change of the view model's load state, whatever its
 * value, shakes and clears the profile field.
 */
package com.mitanor.market.ui.activity.personalcenter;

import app.animation.AnimationHelper;

import androidx.databinding.Observable;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityEditProfileBinding;
import com.mitanor.market.viewmodel.activity.personalcenter.EditProfileVM;

public class EditProfileActivity extends BaseActivity<ActivityEditProfileBinding, EditProfileVM> {
    @Override
    public void onViewReady() {
        super.onViewReady();

        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // There is no value check here, unlike the nickname and phone screens, so every
                // notification is treated as a rejected entry.
                AnimationHelper.shake(binding.idEtProfile);
                binding.idEtProfile.setText("");
            }
        });
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.includeToolbar.toolbar, "个人简介", R.drawable.ic_title_back);
    }

    @Override
    public int getTitleId() {
        // Binds the view model to the layout as a side effect of returning the title id.
        binding.setBaseVM(viewModel);
        return 70;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_profile;
    }
}
