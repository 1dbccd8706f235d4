/*
 * Shows a prompt whose auth text, when tapped, opens the system screen where the user lets this
 * app install from unknown sources, and then closes the dialog.
 */
package com.mitanor.market.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogZipInstallPromptBinding;

import viewmodel.BaseVM;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.Utils;

/**
 * @desc 压缩包安装提示弹窗
 */
public class ZipInstallPromptDialogFragment extends BaseDialogFragment<DialogZipInstallPromptBinding, BaseVM> {

    @Override
    public void onViewReady() {
        super.onViewReady();

        // Debounced so a quick double tap does not launch the settings screen twice.
        ClickUtils.applySingleDebouncing(binding.authText,this::handleClick);
    }

    private void handleClick(View view) {
        // ACTION_MANAGE_UNKNOWN_APP_SOURCES exists only from API 26; on older versions the tap
        // just closes the dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Uri packageURI = Uri.parse("package:" + Utils.getApp().getPackageName());
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,packageURI);
            startActivity(intent);
        }
        dismissDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_zip_install_prompt;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    public int getDialogHeight() {
        return -1;
    }
}
