/*
 * First step of turning the adolescent mode on: takes a non-empty password and hands it to
 * AdolescentConfirmActivity in the "adolescent_password" extra for re-entry. It then finishes, so
 * going back from the confirm step skips this screen.
 */
package com.mitanor.market.ui.activity.adolescent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityAdplescentPasswordBinding;
import com.mitanor.market.utils.ActivityNavigator;

import app.storage2.ToastHelper;

import viewmodel.BaseVM;
public class AdolescentPasswordActivity extends BaseActivity<ActivityAdplescentPasswordBinding, BaseVM> {

    private void onNextClick(View view) {
        String password = binding.passwordText.getPassword();
        if (TextUtils.isEmpty(password)) {
            ToastHelper.showIfNotEmpty("请设置密码");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("adolescent_password", password);
            // Nothing is stored yet; the confirm screen saves the password only after both entries
            // match.
            ActivityNavigator.startActivity(bundle, AdolescentConfirmActivity.class);
            finish();
        }
    }

    @Override
    public int getTitleId() {
        return 28;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_adplescent_password;
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.toolbar.toolbar, "", R.drawable.ic_title_back);
        ClickUtils.applySingleDebouncing(binding.openAdolescent, v -> onNextClick(v));
    }
}
