/*
 * A bottom sheet of actions for one game set: edit, delete and cancel. The set's id and display
 * name come from the fragment arguments. Edit opens AddGameSetActivity for a result. Delete asks
 * for confirmation in a WarnDialog and, on OK, posts the id on the event bus. Every button closes
 * this sheet once its action has started.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogPersonalWarnBinding;
import com.mitanor.market.databinding.FragmentBottomDailogRemarkMoreBinding;
import com.mitanor.market.ui.activity.personalcenter.AddGameSetActivity;

import viewmodel.BaseVM;
import com.mitanor.market.ui.WarnDialog;
import com.mitanor.market.utils.ActivityNavigator;
import core.utilcode.lib.util.ViewClickUtils;

public class SpecialRemarkMoreBottomDialogFragment extends BaseBottomDialogFragment<FragmentBottomDailogRemarkMoreBinding, BaseVM> {
    /**
     * Stays 0 when the "special_id" argument is absent; it is forwarded as is to both the edit
     * screen and the delete event.
     */
    private int specialId;
    private String specialName;


    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // Each key is read only if present, so a missing key keeps the field default: 0 for the id
        // and null for the name.
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            if (mBundle.containsKey("special_id")) {
                specialId = mBundle.getInt("special_id");
            }
            if (mBundle.containsKey("specialName")) {
                specialName = mBundle.getString("specialName");
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment only honours setStyle before its dialog is created, so the style is
        // applied here in onCreate.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_bottom_dailog_remark_more;
    }

    
    @Override
    public int getWindowHeight() {
        // Makes the sheet window fill the full height of the screen.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public void bindClickListeners() {
        super.bindClickListeners();
        // All three buttons go to one handler. Cancel has no branch there, so it only triggers the
        // closeDialog call at the end.
        ViewClickUtils.applyClickListener(
                new View[]{
                        binding.idTvEdit,
                        binding.idTvDelete,
                        binding.idTvCancel},
                this::onActionClick);

    }


    /**
     * 事件派发
     *
     * @param v 被点击的控件
     */
    private void onActionClick(View v) {
        @IdRes int id = v.getId();
        if (id == R.id.idTvEdit) { // 编辑合集
            Bundle bundle = new Bundle();
            bundle.putInt("game_set_detail_id", specialId);
            // Request code 1007 goes to the host activity, which receives the edit result.
            ActivityNavigator.startActivityForResult(bundle, activity, AddGameSetActivity.class, 1007);
        } else if (id == R.id.idTvDelete) { // 删除合集
            DialogPersonalWarnBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_personal_warn, null, false);
            // Back and outside touches are disabled, so the confirmation can only be left through
            // its OK or Cancel button.
            WarnDialog warnDialog = new WarnDialog(context, WarnDialog.defaultBehavior()).cancelable(false).cancelOnTouchOutside(false);
            dialogBinding.idTvContent.setLines(4);
            dialogBinding.idTvContent.setText("是否确定要删除 \"" + specialName + "\" 合集？");
            warnDialog.setContentView(dialogBinding.getRoot());
            // Both buttons share one handler, which receives the dialog so it can dismiss it.
            ViewClickUtils.applyClickListener(new View[]{dialogBinding.idTvCancel, dialogBinding.idTvOk}, v1 -> handleDialogButton(warnDialog, v1));
            warnDialog.show();
        }
        // This runs after every branch, so on delete the sheet closes while the separate
        // confirmation dialog stays on screen.
        closeDialog();
    }

    @SuppressLint("NonConstantResourceId")
    private void handleDialogButton(WarnDialog warnDialog, View v) {
        // Dismissed first, so the dialog closes whichever button was pressed.
        warnDialog.dismiss();
        switch (v.getId()) {
            case R.id.idTvOk:
                // Only OK reaches this; it passes specialId with the tag "gameSetDeleteTag" to
                // BusUtils.post, and this class deletes nothing itself.
                BusUtils.post("gameSetDeleteTag", specialId);
                break;
            case R.id.idTvCancel:
                warnDialog.dismiss();
                break;
            default:
                break;
        }
    }
}
