/*
 * Shows a notice dialog that cannot be dismissed on its own and offers a route to the youth-mode
 * settings screen. When the view is initialised, it writes false to the show_adolescent_dialog
 * flag in the system preferences, so the flag is recorded when the dialog appears, not when a
 * button is pressed. The settings button and the close icon share one handler.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogAdolescentBinding;
import com.mitanor.market.ui.activity.adolescent.AdolescentActviity;
import com.mitanor.market.utils.ActivityNavigator;

import app.prefs.PrefFileNames;

import viewmodel.BaseVM;

public class AdolescentDialogFragment extends BaseDialogFragment<DialogAdolescentBinding, BaseVM> {
    @Override
    public int getLayoutId() {
        return R.layout.dialog_adolescent;
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // Outside taps and the back key are both disabled, so the two debounced buttons are the
        // only way to leave.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("show_adolescent_dialog", false);
        ClickUtils.applySingleDebouncing(new View[]{binding.settingAdolescent, binding.ivClose}, this::onViewClicked);
    }

    private void onViewClicked(View view) {
        // The settings screen opens only for the settings button; both buttons then fall through
        // to dismiss.
        if (view.getId() == R.id.idSettingAdolescent) {
            ActivityNavigator.startActivity(AdolescentActviity.class);
        }
        dismiss();
    }
}
