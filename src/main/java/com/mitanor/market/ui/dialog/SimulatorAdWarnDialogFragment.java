/*
 * Shows the simulator ad warning dialog and reports the user's button choice as a Boolean through
 * resultListener. onCreate2 reads the "Type" argument, and initView uses it to choose between two
 * text-size and layout variants and wires the close, cancel and confirm buttons to one handler.
 */
package com.mitanor.market.ui.dialog;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogSimulatorAdWarnBinding;

import viewmodel.BaseVM;

public class SimulatorAdWarnDialogFragment extends BaseDialogFragment<DialogSimulatorAdWarnBinding, BaseVM<?>> {

    public ResultCallback<Boolean> resultListener;
    //模拟器广告弹窗样式
    public int  dialogType;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("Type")) {
            dialogType = arguments.getInt("Type");
        }
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // Type 1 shrinks every title and description text and shows the end-top view in place of
        // the start-top view; any other value keeps the layout's own sizes.
        if (dialogType == 1) {
            binding.mtvContentTitleStart.setTextSize(16);
            binding.tvContentDescStart.setTextSize(13);
            binding.tvContentDescStart01.setTextSize(12);
            binding.tvContentDescStart02.setTextSize(11);
            binding.mtvContentTitleEnd.setTextSize(14);
            binding.tvContentDescEnd.setTextSize(11);
            binding.tvContentDescEnd01.setTextSize(11);
            binding.tvContentDescEnd02.setTextSize(10);
            binding.sContentStartTop.setVisibility(View.GONE);
            binding.sContentEndTop.setVisibility(View.VISIBLE);
        }
        // The three buttons share one global debounce of 500 ms, so a second tap on any of them
        // inside that window is dropped.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.ivClose, binding.tvCancel, binding.tvSure}, 500L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(v);
            }
        });
    }

    private void onButtonClick(View v) {
        if (resultListener != null) {
            // True only when the clicked view's id is R.id.idTvSure, so close and cancel both
            // report false. Nothing here dismisses the dialog.
            resultListener.onResult(v.getId() == R.id.idTvSure);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_simulator_ad_warn;
    }

    public void setResultListener(ResultCallback<Boolean> resultListener) {
        this.resultListener = resultListener;
    }
}
