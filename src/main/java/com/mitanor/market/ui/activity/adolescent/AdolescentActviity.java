/*
 * Entry screen for the adolescent mode, where the stored "adolescent_setting" password decides
 * both the button label and where a tap leads. An empty value means the mode is off, so a tap
 * starts the password-setting flow; otherwise the confirm screen opens, which with a stored
 * password asks for it to turn the mode off.
 */
package com.mitanor.market.ui.activity.adolescent;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityAdolescentBinding;
import com.mitanor.market.utils.ActivityNavigator;

import viewmodel.BaseVM;
import app.prefs.PrefFileNames;

public class AdolescentActviity extends BaseActivity<ActivityAdolescentBinding, BaseVM> {

    /**
     * Reads the preference on each tap rather than caching it, so the choice follows any change
     * made by the other screens.
     */
    public static void onAdolescentClick(View view) {
        SPUtils sharedPreferences = SPUtils.getInstance(PrefFileNames.systemPrefsName);
        String adolescentPassword = sharedPreferences.getString("adolescent_setting");
        if (TextUtils.isEmpty(adolescentPassword)) {
            ActivityNavigator.startActivity(AdolescentPasswordActivity.class);
        } else {
            ActivityNavigator.startActivity(AdolescentConfirmActivity.class);
        }
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.appToolbar.toolbar, "青少年模式", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        ClickUtils.applySingleDebouncing(binding.openAdolescent, v -> onAdolescentClick(v));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again when returning from the password screens, so the label reflects the mode they
        // just switched on or off.
        SPUtils sharedPreferences = SPUtils.getInstance(PrefFileNames.systemPrefsName);
        String adolescentPassword = sharedPreferences.getString("adolescent_setting");
        if (TextUtils.isEmpty(adolescentPassword)) {
            binding.openAdolescent.setText("开启青少年模式");
        } else {
            binding.openAdolescent.setText("关闭青少年模式");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_adolescent;
    }

    @Override
    public int getTitleId() {
        return 28;
    }
}
