package com.mitanor.market.ui.dialog;

import android.view.View;

import c.e.a.a.i;
import c.f.a.g.a_2;

import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogPermissionRemainBinding;

public class ShowPermissionsDialogFragment extends BaseDialogFragment<DialogPermissionRemainBinding, a_2> {

  @Override public int bindVariable() {
    return -1;
  }

  @Override public int bindLayout() {
    return R.layout.dialog_permission_remain;
  }

  @Override public void initView() {
    super.initView();
    // Closing the dialog is the cancel button's only action, and this fragment wires no other
    // button.
    i.g(binding.btnCancel, this::onCancelClick);
  }

  private void onCancelClick(View view) {
    closeDialog();
  }
}
