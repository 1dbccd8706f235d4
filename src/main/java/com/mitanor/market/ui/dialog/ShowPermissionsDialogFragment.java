/*
 * Shows the permission notice layout and closes the dialog when the cancel text is tapped.
 */
package com.mitanor.market.ui.dialog;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogPermissionRemainBinding;

import viewmodel.BaseVM;

public class ShowPermissionsDialogFragment extends BaseDialogFragment<DialogPermissionRemainBinding, BaseVM> {

  @Override public int getTitleId() {
    return -1;
  }

  @Override public int getLayoutId() {
    return R.layout.dialog_permission_remain;
  }

  @Override public void initView() {
    super.initView();
    // Global debouncing ignores quick repeat taps, so a double tap dismisses only once.
    ClickUtils.applyGlobalDebouncing(binding.cancelText, this::onCancelClick);
  }

  private void onCancelClick(View view) {
    dismiss();
  }
}
