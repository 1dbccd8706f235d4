/*
 * Bottom menu shown for the user's own remark, holding two actions. "Custom copy" hands the
 * remark's content JSON to CustomCopyActivity and closes the sheet. "Delete" opens a
 * non-cancelable confirmation dialog, whose wording depends on remarkType. Only its OK button
 * passes remarkId to remarkCallback, and either of its buttons closes both the confirmation and
 * this sheet.
 */
package com.mitanor.market.ui.dialog;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogPersonalWarnBinding;
import com.mitanor.market.databinding.FragmentBottomDailogMyPostsRemarkMoreBinding;
import com.mitanor.market.ui.activity.CustomCopyActivity;

import viewmodel.BaseVM;

public class MyRemarkReplyMoreBottomDialogFragment extends BaseBottomDialogFragment<FragmentBottomDailogMyPostsRemarkMoreBinding, BaseVM<?>> {
    /**
     * Recognised values are "post_qa", "post_comment" and "upload_comment"; any other value, null
     * included, is worded as a reply.
     */
    public String remarkType;
    public String remarkContentJson;
    public int remarkId;
    public ResultCallback<Integer> remarkCallback;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // All three values are read unconditionally, so a missing key resets the field to 0 or
            // null even if it was assigned directly before showing.
            remarkId = bundle.getInt("remark_id", 0);
            remarkType = bundle.getString("remark_type");
            remarkContentJson = bundle.getString("posts_remark_content_json");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_dailog_my_posts_remark_more;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public void onViewReady() {
        super.onViewReady();
        ClickUtils.applySingleDebouncing(new View[]{binding.tvCustomCopy, binding.tvDel}
        , this::handleClick
        );
    }
    private void handleClick(final View view) {
        switch (view.getId()) {
            case R.id.idTvCustomCopy://自定义复制
                CustomCopyActivity.start(remarkContentJson);
                dismissDialog();
                break;
            case R.id.idTvDel://删除
                Context context = getContext();
                // The view is inflated with no parent and is attached afterwards through
                // setContentView on the MaterialDialog.
                DialogPersonalWarnBinding dialogPersonalWarnBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_personal_warn, null, false);
                // Back presses and outside touches are disabled, so the only ways out are the two
                // buttons wired below.
                final MaterialDialog materialDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                        .cancelable(false)
                        .cancelOnTouchOutside(false);

                dialogPersonalWarnBinding.vLine01.setVisibility(View.GONE);
                dialogPersonalWarnBinding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black_3));
                dialogPersonalWarnBinding.tvTitle.setTextSize(16f);
                dialogPersonalWarnBinding.tvTitle.setText("提醒");
                dialogPersonalWarnBinding.tvTitle.setTypeface(null, Typeface.BOLD);
                dialogPersonalWarnBinding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.black_9));
                dialogPersonalWarnBinding.tvMessage.setTextSize(15f);
                // Worked choices: "post_qa" gives 回答; "post_comment" or "upload_comment" gives 点评;
                // anything else, including null, gives 回复. TextUtils.equals compares safely when
                // remarkType is null.
                String remarkTypeStr = TextUtils.equals(remarkType, "post_qa") ? "回答"
                        : (TextUtils.equals(remarkType, "post_comment") || TextUtils.equals(remarkType, "upload_comment")) ? "点评" : "回复";
                dialogPersonalWarnBinding.tvMessage.setText("确定要删除此条" + remarkTypeStr + "吗？");
                // Fixing the message to four lines keeps the dialog height constant whatever the
                // text length.
                dialogPersonalWarnBinding.tvMessage.setLines(4);
                materialDialog.setContentView(dialogPersonalWarnBinding.getRoot());
                // Both buttons share one handler, which tells them apart by view id.
                ClickUtils.applySingleDebouncing(new View[]{dialogPersonalWarnBinding.tvCancel, dialogPersonalWarnBinding.tvOk}
                , clickView -> onDeleteConfirmed(materialDialog,clickView)
                );
                materialDialog.show();
                break;
        }
    }
    private void onDeleteConfirmed(MaterialDialog materialDialog, View v) {
        // The confirmation closes first for either button. The callback fires only for OK, and the
        // bottom sheet closes in both cases, so "cancel" abandons the whole menu.
        materialDialog.dismiss();
        if (v.getId() == R.id.idTvOk) {
            if (remarkCallback != null) {
                remarkCallback.onResult(remarkId);
            }
        }
        dismissDialog();
    }
    public void setRemarkCallback(ResultCallback<Integer> remarkCallback) {
        this.remarkCallback = remarkCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent bottom-sheet style has to be set here, before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }
}
