/*
 * Collects free-text cheat codes for a game and core, submits them to the server, and hands the
 * resulting cheat groups back to the caller. onCreate2 creates the repository and reads the app
 * id, core name and input hint from the arguments, and initView applies the hint and wires the
 * back, save and share controls. submitCheats rejects empty input; otherwise it builds the request
 * parameters, shows the loading page and calls the repository. Only a successful response invokes
 * resultCallback and closes the dialog. Dismissal runs the repository's unDisposable, and onStart
 * sizes the window to nearly the full screen height.
 */
package com.mitanor.market.ui.dialog;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.animation.AnimationHelper;
import app.http.callback.ApiSubscriber;
import app.storage2.ToastHelper;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogSimulatorBatchParseCheatBinding;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.simulator.bean.CheatGroup;
import com.gyf.immersionbar.ImmersionBar;

import viewmodel.BaseVM;

import java.util.HashMap;
import java.util.List;

public class SimulatorBatchParseCheatDialogFragment extends BaseDialogFragment<DialogSimulatorBatchParseCheatBinding, BaseVM<?>> {

    /**
     * Sent as "app_id"; stays 0 when the arguments lack "appId".
     */
    public int appId;

    /**
     * Sent as "core_name"; stays null when the arguments do not carry it.
     */
    public String coreName;
    /**
     * Placeholder for the input field; replaced by a built-in format example when passed empty,
     * but left null when the key is absent.
     */
    public String cheatDataHint;

    public SimulatorRepo repo;
    public ResultCallback<List<CheatGroup>> resultCallback;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_simulator_batch_parse_cheat;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Created here so that submitCheats and onDismiss have a repository once the fragment is
        // created.
        repo = new SimulatorRepo();
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("appId")) {
                appId = bundle.getInt("appId");
            }

            if (bundle.containsKey("core_name")) {
                coreName = bundle.getString("core_name");
            }

            if (bundle.containsKey("core_cheat_data_hint")) {
                cheatDataHint = bundle.getString("core_cheat_data_hint");

                if (TextUtils.isEmpty(cheatDataHint)) {
                    // The default hint lists example code layouts whose parts are separated by
                    // spaces, commas or dashes.
                    cheatDataHint = "请输入作弊码内容，格式：\nXXXX XX XX\nXXXX,XX,XX\nXXXX-XX-XX\n...";
                }
            }

        }
    }

    public void setResultCallback(ResultCallback<List<CheatGroup>> resultCallback) {
        this.resultCallback = resultCallback;
    }

    public final void submitCheats() {
        String cheatData = binding.cheatData.getText().toString();

        if (TextUtils.isEmpty(cheatData)) {
            // Moves focus to the empty field only if it lacks focus, then warns with a toast and
            // shakes the field.
            if (!binding.cheatData.hasFocus()) {
                binding.cheatData.setFocusable(true);
                binding.cheatData.setFocusableInTouchMode(true);
                binding.cheatData.requestFocus();
            }
            ToastHelper.showIfNotEmpty("金手指作弊码内容不能为空！！");
            AnimationHelper.shake(binding.cheatData);
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        // Every value is sent as a string; the share switch becomes "1" or "0" for "is_public".
        params.put("app_id", String.valueOf(appId));

        params.put("core_name", coreName);
        params.put("cheat_data", cheatData);
        params.put("is_public", binding.shareSwitch.isChecked() ? "1" : "0");

        // The loading page covers the content until onError or onData restores it through
        // showSuccess.
        showLoadingPage();
        repo.addCheatGroups(params, new ApiSubscriber<List<CheatGroup>>() {
            @Override
            public void onError(ApiException error) {
                super.onError(error);
                // On error the message is shown and the dialog stays open, so the user can edit
                // the input and retry.
                showSuccess(error.getMessage());
            }

            @Override
            public void onData(BaseResponse<List<CheatGroup>> response) {
                super.onData(response);
                // The server message is shown for every response; when isSuccess is false the
                // callback is not called and the dialog stays open.
                showSuccess(response.getMsg());
                if (response.isSuccess()) {
                    if (resultCallback != null) {
                        resultCallback.onResult(response.getData());
                    }
                    dismissDialog();
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        binding.cheatData.setHint(cheatDataHint);

        // All three controls share one listener debounced at 500 ms, so a quick double tap on save
        // sends a single request.
        ClickUtils.applySingleDebouncing(new View[]{binding.backButton, binding.save, binding.shareView}, 500L, new android.view.View.OnClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.idIvBack:
                        dismissDialog();
                        break;
                    case R.id.idTvSave:
                        submitCheats();
                        break;
                    case R.id.idVShare:
                        // Tapping anywhere on the share row toggles the switch, not only the
                        // switch itself.
                        binding.shareSwitch.setChecked(!binding.shareSwitch.isChecked());
                        break;
                }
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Tied to dismissal so the repository's cleanup runs however the dialog is closed.
        repo.unDisposable();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            if (null != window) {
                // Height leaves room equal to two status bars; for example, a screen height of
                // 2000 and a status bar of 60 give 1880. Width wraps the content and the window is
                // centred.
                int height = ScreenUtils.getAppScreenHeight() - ImmersionBar.getStatusBarHeight(activity) * 2;
                int width = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setLayout(width, height);
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_simulator_dialog_content));
            }
        }
    }
}
