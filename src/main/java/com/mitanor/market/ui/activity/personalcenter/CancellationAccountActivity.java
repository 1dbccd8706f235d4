/*
 * Runs the account-cancellation screen. A debounced tap on the cancel button first checks that the
 * agreement checkbox is ticked, and shows a toast if it is not. Otherwise it opens a confirmation
 * dialog from CommonDialogs, and only a callback result of 0 makes the view model cancel the
 * account. onDestroy dismisses the dialog field if it is still showing.
 */
package com.mitanor.market.ui.activity.personalcenter;

import app.simulator.ResultCallback;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityCancellationAccountBinding;
import com.mitanor.market.viewmodel.activity.personalcenter.CancellationAccountVM;
import com.mitanor.market.widget.CommonDialogs;
import com.gyf.immersionbar.ImmersionBar;

import app.storage2.ToastHelper;

public class CancellationAccountActivity extends BaseActivity<ActivityCancellationAccountBinding, CancellationAccountVM> {

    public MaterialDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancellation_account;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 28;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar.toolbar)
                .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f)
                .init();
        setupToolbarWithTitle(binding.toolbar.toolbar, "注销账号", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        // Debouncing drops repeated taps that arrive in quick succession, so one burst of taps
        // opens at most one confirmation dialog.
        ClickUtils.applySingleDebouncing(binding.cancellationBtn, this::onSubmitClick);
    }

    private void onSubmitClick(View view) {
        // The checkbox is the gate: while it is unticked, the user sees only the toast and no
        // dialog or request is made.
        if (!binding.checkBox.isChecked()) {
            ToastHelper.showIfNotEmpty("请勾选协议并知悉注销条款");
            return;
        }

        CommonDialogs.showCancelAccountDialog(appContext, (ResultCallback) (result) -> {
            // The untyped result is cast to Integer, and only 0 goes on to cancel the account; any
            // other value leaves the account untouched.
            if ((Integer) result == 0) {
                viewModel.cancelAccount();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A dialog that is still showing is dismissed here so it does not outlive the destroyed
        // activity's window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
    }
}
