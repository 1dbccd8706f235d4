/*
 * Shows an app's description text in a bottom sheet, with an optional title and remark. Text
 * arrives through the public fields or the fragment arguments, which onCreate2 copies into those
 * fields before onViewReady writes them into the bound views. onCreate applies the transparent
 * sheet style, onStart sets the peek height, and the close icon dismisses the sheet.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;


import viewmodel.BaseVM;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogBottomAppDescBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class AppDetailTextBottomDialogFragment extends BaseBottomDialogFragment<DialogBottomAppDescBinding, BaseVM<?>> {
    public String labelTitle;
    public String appDesc;
    public String appRemark;

    @SuppressLint("NonConstantResourceId")
    private void onCloseClick(View view) {
        // Only a view whose id is R.id.idIvClose dismisses the sheet; any other id falls through
        // with no effect.
        switch (view.getId()) {
            case R.id.idIvClose:
                dismissDialog();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_app_desc;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The title is read only when its key exists, so a title set on the field beforehand
            // survives. The description and remark are always reassigned, and become null when
            // their keys are absent.
            if (arguments.containsKey("label_title")) {
                labelTitle = arguments.getString("label_title");
            }
            appDesc = arguments.getString("app_desc");
            appRemark = arguments.getString("app_remark");
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onViewReady() {
        super.onViewReady();
        // A null or empty remark hides its view entirely rather than leaving a blank line.
        if (!TextUtils.isEmpty(appRemark)) {
            binding.appRemarkText.setVisibility(View.VISIBLE);
            binding.appRemarkText.setText(appRemark);
        } else {
            binding.appRemarkText.setVisibility(View.GONE);
        }

        // An empty title keeps whatever text the layout gives titleText.
        if (!TextUtils.isEmpty(labelTitle)) {
            binding.titleText.setText(labelTitle);
        }
        binding.contentText.setText(appDesc);
        ClickUtils.applySingleDebouncing(new View[]{binding.closeIcon}, view -> onCloseClick(view));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int dialogStyle = R.style.TransparentBottomSheetStyle; // 自定义主题
        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, dialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            BottomSheetBehavior<FrameLayout> behavior = ((BottomSheetDialog) getDialog()).getBehavior();
            // The peek height is a third of the screen height, so a 2400 px screen gives 800 px.
            // The cast assumes the style yields a BottomSheetDialog.
            behavior.setPeekHeight(ScreenUtils.getScreenHeight() / 3);
        }
    }
}
