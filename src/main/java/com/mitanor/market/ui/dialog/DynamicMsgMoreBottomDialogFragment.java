/*
 * Shows a bottom sheet of actions for one remark, choosing which rows to show by comparing the
 * signed-in user with the remark's author. onCreate2 parses the stored user JSON from SpUtils and
 * takes the remark and its author id from the arguments, and onViewReady uses both. Only the
 * complain and custom-copy rows get a click handler; each one opens its own activity and then
 * closes the sheet.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentBottomDailogRemarkMoreBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.ui.activity.CustomCopyActivity;
import com.mitanor.market.ui.activity.appDetail.RemarkComplainActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.google.gson.Gson;

import app.storage2.SpUtils;
import viewmodel.BaseVM;

/**
 * 更多点击操作：编辑 备注 删除 吐槽 自定义复制
 */
public class DynamicMsgMoreBottomDialogFragment extends BaseBottomDialogFragment<FragmentBottomDailogRemarkMoreBinding, BaseVM<?>> {
    public Remark remark;
    /**
     * Stays 0 when the remark has no user attached.
     */
    public int remarkUserId;
    public User user;
    public RemarkDismissCallback dismissCallback;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        // 需要通过user确定显示哪些操作
        String userJson = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userJson)) {
            // user stays null when nothing is stored under "userInfo", and the sheet then treats
            // the remark as someone else's.
            user = new Gson().fromJson(userJson, User.class);
        }

        //评论用户id
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("remark_detail")) {
            remark = bundle.getParcelable("remark_detail");
            User userComment = remark.getUser();
            if (userComment != null) {
                remarkUserId = userComment.getUserId();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_dailog_remark_more;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @SuppressLint({"NonConstantResourceId"})
    @Override
    public void onViewReady() {
        super.onViewReady();
        // Example: signed-in id 5 and author id 5 hide the llHandle group. Any other case,
        // including a null user, hides the edit, remark and delete rows together with their
        // divider lines.
        if (user != null && user.getUserId() == remarkUserId) {
            binding.llHandle.setVisibility(View.GONE);
        } else {
            binding.tvEdit.setVisibility(View.GONE);
            binding.vLineEdit.setVisibility(View.GONE);
            binding.tvRemark.setVisibility(View.GONE);
            binding.vLineRemark.setVisibility(View.GONE);
            binding.tvDel.setVisibility(View.GONE);
            binding.vLineDel.setVisibility(View.GONE);
        }

        // Only these two views get the shared handler, which picks its action from the tapped
        // view's id.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvComplain, binding.tvCustomCopy}, this::onActionClick);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    public void setOnDismissCallback(RemarkDismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    // 底部弹窗关闭时回调
    public interface RemarkDismissCallback {
        void onDismissed(DialogInterface dialogInterface, Remark remark);
    }

    private void onActionClick(View v) {
        Bundle bundle = new Bundle();
        // An id matching neither case only dismisses the sheet.
        switch (v.getId()) {
            case R.id.idTvCustomCopy: {
                CustomCopyActivity.start(remark.getContent());
                break;
            }
            case R.id.idTvComplain: {
                // The complaint screen receives the whole remark as a Gson JSON string under
                // "app_remark_str".
                String remarkJson = new Gson().toJson(remark);
                bundle.putString("app_remark_str", remarkJson);
                ActivityNavigator.startActivity(bundle, RemarkComplainActivity.class);
                break;
            }
        }
        // Runs after either action, so the sheet always closes once a row is tapped.
        dismissDialog();
    }
}
