/*
 * Lets a logged-in user file a complaint against a comment. The user picks one of the reasons the
 * server offers and adds a written explanation. Without a login it first opens the login screen
 * with request code 1 and resumes only when that screen returns RESULT_OK. Setup loads the report
 * form through the view model. Its reason options become radio buttons whose view ids are the
 * option keys, and submit sends the checked id back as the chosen reason.
 */
package com.mitanor.market.ui.aty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mitanor.market.R;

import tac.android.base.aty.BaseActivity;

import unnamed.ActivityComplaintBinding;
import unnamed.UserManager;
import unnamed.LoginNavigator;
import unnamed.DingDialogHelper;
import unnamed.ComplaintViewModel;

public class ComplaintActivity extends BaseActivity<ComplaintViewModel, ActivityComplaintBinding> {

    /**
     * Both extras are read back in initVM, which uses 0 when an extra is missing.
     */
    public static void startForComment(Context context, int reportType, int commentId) {
        Intent intent = new Intent(context, ComplaintActivity.class);
        intent.putExtra("REPORT_TYPE", reportType);
        intent.putExtra("COMMENT_ID", commentId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        // When the user is not logged in, the view and view model are left unset until
        // onActivityResult succeeds.
        if (UserManager.getInstance().isLogin()) {
            initView();
            initVM();
        } else {
            toast("请先登录!");
            LoginNavigator.openLogin(this, 1);
        }
    }

    private void initVM() {
        int type = getIntent().getIntExtra("REPORT_TYPE", 0);
        int targetId = getIntent().getIntExtra("COMMENT_ID", 0);
        bindViewModel(2, new ComplaintViewModel(type, targetId));
        // The dialog is dismissed in onReportResult; a result code of 1 means success.
        DingDialogHelper.show(this, true);
        viewModel.loadReport(this.bindToLifecycle(), this::onReportResult);

    }

    private void onReportResult(int code, String msg) {
        DingDialogHelper.dismiss();
        if (code == 1) {
            binding.contentText.setText(viewModel.report.content);
            fillOptions();
        } else {
            toast(msg);
        }
    }

    /**
     * Each button's id is set to the option key, so the checked id equals the key that is
     * submitted. Inserting at index i keeps the server's order of options.
     */
    private void fillOptions() {
        for (int i = 0; i < viewModel.report.option.size(); i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.layout_report_option, null);
            radioButton.setId(viewModel.report.option.get(i).key);
            radioButton.setText(viewModel.report.option.get(i).value);
            binding.optionGroup.addView(radioButton, i, new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @SuppressLint("RestrictedApi")
    private void initView() {
        setAppBarView(binding.toolbar);

        binding.txtTitle.setText("投诉");
        binding.leftButton.setOnClickListener(this::onNavBackClick);
        binding.rightButton.setText("提交");
        binding.rightButton.setVisibility(View.VISIBLE);
        binding.rightButton.setOnClickListener(this::onSubmitClick);
    }

    private void onNavBackClick(View v) {
        onBackPressed();
    }

    private void onSubmitClick(View v) {
        submitReport();
    }

    /**
     * Requires non-empty text and a checked option. The text is trimmed before emptiness is
     * tested, and the trimmed text is sent.
     */
    public boolean submitReport() {
        final String content = binding.reportEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toast("请补充说明");
            return false;
        }
        // getCheckedRadioButtonId returns -1 when nothing is checked. Because of this test, an
        // option whose key is 0 or negative also counts as unselected.
        if (binding.optionGroup.getCheckedRadioButtonId() <= 0) {
            toast("请选择投诉说明");
            return false;
        }
        DingDialogHelper.show(this, true);
        viewModel.submit(bindToLifecycle(), content.trim(), binding.optionGroup.getCheckedRadioButtonId(), this::onSubmitResult);
        return true;
    }

    /**
     * On success the screen closes; on failure it stays open with the user's input so they can
     * retry.
     */
    private void onSubmitResult(int code, String msg) {
        DingDialogHelper.dismiss();
        if (code == 1) {
            toast("提交成功");
            finish();
        } else {
            toast(msg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login request is handled here; cancelling login closes the complaint screen.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                initView();
                initVM();
            } else {
                finish();
            }
        }
    }
}
