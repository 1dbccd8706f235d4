/*
 * Shows a tip for one PermissionInfo, passed under the permission_tip argument and bound into the
 * layout. Both buttons close the dialog. OK then asks PermissionListActivity to request the
 * permission using that info's id.
 */
package com.mitanor.market.ui.dialog;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogPermissionTipBinding;
import com.mitanor.market.repository.entry.PermissionInfo;
import com.mitanor.market.ui.activity.personalcenter.PermissionListActivity;

import viewmodel.BaseVM;

public class PermissionsTipDialogFragment extends BaseDialogFragment<DialogPermissionTipBinding, BaseVM> {
    public PermissionInfo permissionInfo;

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            permissionInfo = bundle.getParcelable("permission_tip");
            // binding must already exist when onCreate2 runs, because the info is pushed into it
            // here.
            binding.setPermissionInfo(permissionInfo);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_permission_tip;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        ClickUtils.applySingleDebouncing(new View[]{binding.cancelText, binding.okText}, this::onClick);
    }

    private void onClick(View v) {
        dismissDialog();
        int id = v.getId();
        if (id == R.id.idTvOk) {
            // This needs the permission_tip argument; without it, permissionInfo stays null.
            PermissionListActivity.requestPermission(activity, permissionInfo.getId());
        }
    }
}
