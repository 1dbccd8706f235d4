/*
 * Confirms a password in one of two modes, picked once in initView from the stored
 * "adolescent_setting" value. With nothing stored, it checks a second entry against the password
 * passed in the intent and, on a match, saves it with the time the mode was turned on. With a
 * password stored, it checks the entry against it and clears both values to turn the mode off.
 * Either success finishes the screen, and a mismatch only shows a toast.
 */
package com.mitanor.market.ui.activity.adolescent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityAdplescentPasswordBinding;

import app.storage2.ToastHelper;

import viewmodel.BaseVM;
import app.prefs.PrefFileNames;

public class AdolescentConfirmActivity extends BaseActivity<ActivityAdplescentPasswordBinding, BaseVM<?>> {

    /**
     * password comes from the intent extra; an empty confirmation is rejected before comparing, so
     * a save needs the two entries equal and the confirmation non-empty.
     */
    private void onSetPassword(String password, View view) {
        String confirmation = binding.passwordText.getPassword();
        if (TextUtils.isEmpty(confirmation)) {
            ToastHelper.showIfNotEmpty("请再次确认密码");
        } else if (TextUtils.equals(password, confirmation)) {
            SPUtils sharedPreferences = SPUtils.getInstance(PrefFileNames.systemPrefsName);
            sharedPreferences.put("adolescent_setting", password);
            sharedPreferences.put("sp_open_adolescent_time", System.currentTimeMillis());
            finish();
        } else {
            ToastHelper.showIfNotEmpty("密码不一致");
        }
    }

    private void onVerifyPassword(String password, View view) {
        String enteredPassword = binding.passwordText.getPassword();
        if (TextUtils.isEmpty(enteredPassword)) {
            ToastHelper.showIfNotEmpty("请输入密码");
        } else if (TextUtils.equals(password, enteredPassword)) {
            SPUtils sharedPreferences = SPUtils.getInstance(PrefFileNames.systemPrefsName);
            sharedPreferences.put("adolescent_setting", "");
            // Storing 0L as well as an empty password resets both values that record the mode.
            sharedPreferences.put("sp_open_adolescent_time", 0L);
            finish();
        } else {
            ToastHelper.showIfNotEmpty("密码错误");
        }
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.toolbar.toolbar, "", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getIntent().getExtras();
        SPUtils sharedPreferences = SPUtils.getInstance(PrefFileNames.systemPrefsName);
        String adolescentPassword = sharedPreferences.getString("adolescent_setting");
        if (TextUtils.isEmpty(adolescentPassword)) {
            // Requires extras carrying "adolescent_password", as AdolescentPasswordActivity sends
            // them; the bundle is used without a null check.
            String password = bundle.getString("adolescent_password");
            binding.title.setText("确认密码");
            binding.summary.setText("开启青少年模式，需要先设置独立密码");
            ClickUtils.applySingleDebouncing(binding.openAdolescent, v -> onSetPassword(password, v));
        } else {
            binding.title.setText("输入密码");
            binding.summary.setText("请输入密码以关闭青少年模式");
            // The stored password is captured when the view is built, so the check uses the value
            // read at that moment.
            ClickUtils.applySingleDebouncing(binding.openAdolescent, v -> onVerifyPassword(adolescentPassword, v));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_adplescent_password;
    }

    @Override
    public int getTitleId() {
        return 28;
    }
}
