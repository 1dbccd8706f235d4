/*
 * Lets the user choose whether apps install directly or through the browser. The choice is kept as
 * the int "install_mode" in SPUtils storage, where 0 is direct and 1 is browser. Each check box
 * listener writes the new mode and then calls syncInstallModeSwitches. That method rereads storage
 * and sets both boxes, so the two stay mutually exclusive and storage decides their state.
 */
package com.mitanor.market.ui.activity.personalcenter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.CompoundButton;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivitySettingInstallModeBinding;
import com.gyf.immersionbar.ImmersionBar;

import com.blankj.utilcode.util.SPUtils;

import viewmodel.BaseVM;
public class SettingInstallModeActivity extends BaseActivity<ActivitySettingInstallModeBinding, BaseVM> {
    public static final int INSTALL_MODE_DIRECT = 0;
    public static final int INSTALL_MODE_BROWSER = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_install_mode;
    }

    @Override
    public int getTitleId() {
        return 26;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar.toolbar)
                .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f)
                .init();
        setupDarkToolbar(binding.toolbar.toolbar, "设置安装方式", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        String warningMsg = getString(R.string.browser_install_no_network_traffic);
        String msg = getString(R.string.setting_install_mod_browser_summary);
        // Highlight the traffic warning inside the browser install summary
        SpannableString spannableString = new SpannableString(msg);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_FF7070)), msg.indexOf(warningMsg),
                msg.indexOf(warningMsg) + warningMsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.browserSummary.setText(spannableString);
        // Runs before the listeners are attached, so the setChecked calls made here write nothing
        // back to storage.
        syncInstallModeSwitches();
        binding.defaultCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unchecking this box stores browser mode, and the sync then checks the browser
                // box, so the two boxes never both end up unchecked.
                SPUtils.getInstance().put("install_mode", b ? INSTALL_MODE_DIRECT : INSTALL_MODE_BROWSER);
                syncInstallModeSwitches();
            }
        });
        binding.browserCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // setChecked fires the other box's listener only when its state changes. Checking
                // this box stores 1, and the sync unchecks the default box. That box's listener
                // stores 1 again, and the second sync changes nothing, so the calls stop.
                SPUtils.getInstance().put("install_mode", b ? INSTALL_MODE_BROWSER : INSTALL_MODE_DIRECT);
                syncInstallModeSwitches();
            }
        });
    }

    private void syncInstallModeSwitches() {
        // With nothing stored yet, direct mode is assumed.
        if (SPUtils.getInstance().getInt("install_mode", INSTALL_MODE_DIRECT) == INSTALL_MODE_DIRECT) {
            binding.browserCheckBox.setChecked(false);
            binding.defaultCheckBox.setChecked(true);
        } else {
            binding.browserCheckBox.setChecked(true);
            binding.defaultCheckBox.setChecked(false);
        }
    }
}
