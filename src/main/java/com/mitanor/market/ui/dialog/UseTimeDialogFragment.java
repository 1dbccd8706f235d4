/*
 * Explains the usage-access permission used to record game play time and sends the user to the
 * permission screen, with a "don't remind" checkbox kept in shared preferences. onCreate2 fills
 * the bound PermissionInfo, initView sets the text, image and checkbox state, and onViewReady
 * wires both buttons. The caller learns the user's choice through the optional callback.
 */
package com.mitanor.market.ui.dialog;

import app.simulator.ResultCallback;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogPermissionTipBinding;
import com.mitanor.market.repository.entry.PermissionInfo;
import com.mitanor.market.ui.activity.personalcenter.PermissionListActivity;

import app.storage2.SpUtils;

import viewmodel.BaseVM;
public class UseTimeDialogFragment extends BaseDialogFragment<DialogPermissionTipBinding, BaseVM> {
  /**
   * Optional; when it is null the buttons still close the dialog, and OK still requests the
   * permission.
   */
  public ResultCallback<Boolean> callback;

  @Override
  public int getLayoutId() {
    return R.layout.dialog_permission_tip;
  }

  @Override
  public void onCreate2(Bundle savedInstanceState) {
    super.onCreate2(savedInstanceState);
    PermissionInfo permissionInfo = new PermissionInfo();
    permissionInfo.setTitle("游戏时长记录");
    permissionInfo.setSummary("");
    permissionInfo.setId(202);
    binding.setPermissionInfo(permissionInfo);
  }

  @Override
  public int getTitleId() {
    return -1;
  }

  @Override
  public void initView() {
    super.initView();
    binding.descText.setText("开启后将记录您玩过的每款游戏的游戏时长，使您的评论更容易展现在最前面，让用户更加喜欢您的点评。您只需要在系统【有权查看使用情况的应用】设置里开启即可。");
    binding.contentText.setVisibility(View.GONE);
    binding.noticeImage.setImageResource(R.mipmap.ic_permission_tip_usetime);
        // Restores the checkbox from the same preference key that the OK button writes back.
        binding.noRemindCheckBox.setChecked(SpUtils.getInstance().getBooleanOrDefault("is_show_app_time_desc"));
    binding.noRemindCheckBox.setVisibility(View.VISIBLE);
  }

  @Override
  public void onViewReady() {
    super.onViewReady();
    // Single debouncing drops rapid repeat taps on a button. Either button closes the dialog
    // first. Only the OK button, matched by id, saves the checkbox and requests the permission.
    ClickUtils.applySingleDebouncing(new View[]{binding.cancelText, binding.okText}, v -> {
      dismissDialog();
      if (v.getId() == R.id.idTvOk) {
        boolean isCheck = binding.noRemindCheckBox.isChecked();
        // Writes only on a change, e.g. stored false and now checked; an unchanged value causes no
        // write.
        if (isCheck != SpUtils.getInstance().getBooleanOrDefault("is_show_app_time_desc")) {
          SpUtils.getInstance().putBoolean("is_show_app_time_desc", isCheck);
        }

        PermissionListActivity.requestPermission(activity, 202);
      }

      if (callback != null) {
        // Reports true for OK and false for cancel.
        callback.onResult(v.getId() == R.id.idTvOk ? true : false);
      }
    });
  }

  public void setCallback(ResultCallback<Boolean> callback) {
    this.callback = callback;
  }
}
