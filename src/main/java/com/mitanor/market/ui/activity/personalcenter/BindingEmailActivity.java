/*
 * Sets up the email-binding screen: it loads the activity_bind_email layout, titles the toolbar,
 * attaches the view model to the layout, and reacts to each change of the view model's load state
 * by shaking and clearing one of two input fields.
 */
package com.mitanor.market.ui.activity.personalcenter;

import app.animation.AnimationHelper;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityBindEmailBinding;
import com.mitanor.market.viewmodel.activity.personalcenter.BindEmailVM;

/**
 * des:绑定邮箱界面
 */
public class BindingEmailActivity extends BaseActivity<ActivityBindEmailBinding, BindEmailVM> {

    @Override
    public void initData() {
        super.initData();

        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int status = ((ObservableInt) sender).get();
                // The parity of the state chooses the field. An even value such as 2 shakes and
                // clears etPhone, and an odd value such as 3 does the same to etAuthCode.
                if (status % 2 == 0) {
                    AnimationHelper.shake(binding.etPhone);
                    binding.etPhone.setText("");
                } else {
                    AnimationHelper.shake(binding.etAuthCode);
                    binding.etAuthCode.setText("");
                }
            }
        });
    }

    @Override
    public void initImmersionBar() {
        setupToolbar(binding.includeAppToolbar.toolbar, binding.includeAppToolbar.tvTitle, "绑定邮箱", R.drawable.ic_title_back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_email;
    }

    @Override
    public int getTitleId() {
        // Besides returning the id, this getter attaches viewModel to the layout as its baseVM.
        binding.setBaseVM(viewModel);
        return 31;
    }
}
