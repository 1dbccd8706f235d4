/*
 * Asks for the adolescent-mode password and, on a match, clears the stored password and start time
 * to turn the mode off. An optional "adolescent_hit" extra replaces the summary text. The back key
 * is swallowed, so within this class the screen closes only after a correct password.
 */
package com.mitanor.market.ui.activity.adolescent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActiviityCloseAdolescentBinding;

import app.storage2.ToastHelper;

import viewmodel.BaseVM;
import app.prefs.PrefFileNames;

public class CloseAdolescentActivity extends BaseActivity<ActiviityCloseAdolescentBinding, BaseVM<?>> {

    /**
     * password is the stored value read once in initView; an empty entry is rejected before
     * comparing.
     */
    private void onVerifyClose(String password, View view) {
        String enteredPassword = binding.passwordText.getPassword();
        if (TextUtils.isEmpty(enteredPassword)) {
            ToastHelper.showIfNotEmpty("请输入密码");
        } else if (TextUtils.equals(password, enteredPassword)) {
            SPUtils sharedPreferences = SPUtils.getInstance(PrefFileNames.systemPrefsName);
            sharedPreferences.put("adolescent_setting", "");
            sharedPreferences.put("sp_open_adolescent_time", 0L);
            finish();
        } else {
            ToastHelper.showIfNotEmpty("密码错误");
        }
    }

    @Override
    public int getTitleId() {
        return 28;
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getIntent().getExtras();
        // Extras are optional here, unlike in AdolescentConfirmActivity, so a missing bundle just
        // keeps the layout's summary.
        String hit = bundle != null ? bundle.getString("adolescent_hit") : null;
        if (!TextUtils.isEmpty(hit)) {
            binding.summary.setText(hit);
        }

        SPUtils sharedPreferences = SPUtils.getInstance(PrefFileNames.systemPrefsName);
        String adolescentPassword = sharedPreferences.getString("adolescent_setting");

        ClickUtils.applySingleDebouncing(binding.openAdolescent, v -> onVerifyClose(adolescentPassword, v));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activiity_close_adolescent;
    }

    /**
     * Left empty so the back key cannot leave without the password.
     */
    @Override
    public void onBackPressed() {

    }
}
