/*
 * Shows a dialog with a title and description taken from a parcelable argument, sized to almost
 * the full screen height. onCreate2 reads the argument, initView fills the text views and wires
 * the back button, and onStart sizes, centers and styles the dialog window once it exists.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogSimulatorGameIpsDetailBinding;
import com.mitanor.market.simulator.bean.SimulatorIpsInfo;
import com.gyf.immersionbar.ImmersionBar;

import viewmodel.BaseVM;
public class SimulatorIpsDetailDialogFragment extends BaseDialogFragment<DialogSimulatorGameIpsDetailBinding, BaseVM<?>> {
    /**
     * Set in onCreate2 and stays null when the argument key is absent, in which case initView
     * leaves the title and content views as the layout defines them.
     */
    public SimulatorIpsInfo ipsInfo;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("simulator_ips_info")) {
                ipsInfo = bundle.getParcelable("simulator_ips_info");
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        super.initView();
        if (ipsInfo != null) {
            binding.mtvTitle.setText(ipsInfo.getTitle() + "(IPS详细描述)");
            binding.tvContent.setText(ipsInfo.getDesc());
        }

        // Single debouncing means rapid repeated taps on back call the close handler only once.
        ClickUtils.applySingleDebouncing(binding.ivBack, view -> {
            // 取消
            onCloseClick(view);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Width wraps the content, and height is the app screen height minus twice the
                // status bar height, e.g. 2000 - 2 * 60 = 1880 px, which leaves equal gaps above
                // and below once the window is centered.
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.getAppScreenHeight() - ImmersionBar.getStatusBarHeight(activity) * 2);
                window.setGravity(Gravity.CENTER);
                // Replaces the window's default background with the dialog's own shape drawable.
                window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_simulator_dialog_content));
            }
        }
    }

    private void onCloseClick(View view) {
        dismissDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_simulator_game_ips_detail;
    }

    @Override
    public int getTitleId() {
        return -1;
    }
}
