/*
 * Edits the title, description and public flag of a saved game state, then submits them to the
 * server for sharing. onCreate2 takes the state from the "share_app_archive" argument, and
 * initView dereferences it, so that argument must be present. initView loads the thumbnail,
 * attaches length-limiting watchers, fills the fields and wires the clicks. The share tap first
 * requires a non-empty title. It then copies the edits into gameState and sends them through the
 * view model. On success it hands the server's returned state to shareCallback and closes.
 */
package com.mitanor.market.ui.dialog;

import app.animation.AnimationHelper;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogSimulatorShareStateBinding;
import com.mitanor.market.simulator.bean.SimulatorGameState;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorStateShareVM;
import com.gyf.immersionbar.ImmersionBar;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import java.util.HashMap;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SimulatorEditShareStateDialogFragment extends BaseDialogFragment<DialogSimulatorShareStateBinding, SimulatorStateShareVM> {
    /**
     * Changed in place when share is tapped, before the request finishes, so a failed request
     * still leaves the edited values in this object.
     */
    public SimulatorGameState gameState;
    /**
     * Receives the state returned by the server, and only when the response reports success.
     */
    public ResultCallback<SimulatorGameState> shareCallback;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("share_app_archive")) {
            gameState = bundle.getParcelable("share_app_archive");
        }
    }

    @SuppressLint({"ClickableViewAccessibility", "NonConstantResourceId", "DefaultLocale"})
    @Override
    public void initView() {
        super.initView();
        // The image is center-cropped first and then rounded by 5 dp on every corner, so the
        // rounding applies to the final cropped bounds.
        Glide.with(binding.thumbImage.getContext())
                .load(gameState.getImageUrl())
                .transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(SizeUtils.dp2px(5.0F), 0, RoundedCornersTransformation.CornerType.ALL)))
                .into(binding.thumbImage);

        // The description box gets 5 lines in portrait and 3 otherwise, because the dialog has
        // less height in landscape.
        binding.stateDescEdit.setLines(binding.thumbImage.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 5 : 3);

        binding.stateTitleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Typing a 17th character briefly shows "(17/16)". The setText below then
                // re-enters this method with 16 characters, which shows "(16/16)" and skips the
                // branch, so the truncation does not loop.
                binding.titleLengthText.setText(String.format("(%d/16)", s.length()));
                if (s.length() > 16) {
                    ToastHelper.showIfNotEmpty("标题最大字符数为16个");
                    binding.stateTitleEdit.setText(s.subSequence(0, 16));
                    // Moves the cursor to the end, because the setText above resets the selection.
                    binding.stateTitleEdit.setSelection(16);
                }
            }
        });
        binding.stateDescEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Uses the same counter-and-truncate pattern as the title, with a 200-character
                // limit.
                binding.descLengthText.setText(String.format("(%d/200)", s.length()));
                if (s.length() > 200) {
                    ToastHelper.showIfNotEmpty("描述最大字符数为200个");
                    binding.stateDescEdit.setText(s.subSequence(0, 200));
                    binding.stateDescEdit.setSelection(200);
                }
            }
        });
        // The fields are filled after the watchers are attached, so the counters show the initial
        // lengths, and a stored title longer than 16 characters is cut here.
        binding.stateTitleEdit.setText(gameState.getTitle());
        binding.stateDescEdit.setText(gameState.getDesc());
        // The public flag is stored as an int, and only 1 turns the switch on.
        binding.publicSwitch.setChecked(gameState.isPublic() == 1);

        ClickUtils.applySingleDebouncing(new View[]{binding.backIcon, binding.shareText, binding.publicView}, this::handleViewClick);
    }

    private void handleViewClick(View view) {
        switch (view.getId()) {
            case R.id.idIvBack -> dismissDialog();
            case R.id.idVPublic -> {
                // Tapping the whole row flips the switch, not just the switch itself.
                binding.publicSwitch.setChecked(!binding.publicSwitch.isChecked());
            }
            case R.id.idTvShare -> {
                String title = binding.stateTitleEdit.getText().toString();
                // TextUtils.isEmpty only rejects a zero-length title, so a title made only of
                // spaces passes.
                if (TextUtils.isEmpty(title)) {
                    if (!binding.stateTitleEdit.hasFocus()) {
                        // Focusability is enabled before requestFocus so that the focus request
                        // can succeed.
                        binding.stateTitleEdit.setFocusable(true);
                        binding.stateTitleEdit.setFocusableInTouchMode(true);
                        binding.stateTitleEdit.requestFocus();
                    }
                    ToastHelper.showIfNotEmpty("存档标题不能为空！！");
                    AnimationHelper.shake(binding.stateTitleEdit);
                    return;
                }
                showLoadingPage();
                gameState.setTitle(title);
                gameState.setDesc(binding.stateDescEdit.getText().toString());
                gameState.setPublic(binding.publicSwitch.isChecked() ? 1 : 0);

                // The request sends only strings: the numeric id is converted, and is_public is
                // read from the switch again as "1" or "0".
                final HashMap<String, String> reqMap = new HashMap<>();
                reqMap.put("id", String.valueOf(gameState.getId()));
                reqMap.put("title", title);
                reqMap.put("desc", gameState.getDesc());
                reqMap.put("is_public", binding.publicSwitch.isChecked() ? "1" : "0");
                viewModel.fetchGameState(reqMap, new ApiSubscriber<SimulatorGameState>() {
                    @Override
                    public void onError(final ApiException e) {
                        // On error only a message is shown, and the dialog stays open so the user
                        // can retry.
                        showMessage(e.getMessage());
                    }

                    @Override
                    public void onData(final BaseResponse<SimulatorGameState> data) {
                        super.onData(data);
                        // The server message is shown for every response, but only a successful
                        // one forwards the data and closes the dialog.
                        showMessage(data.getMsg());
                        if (data.isSuccess()) {
                            if (shareCallback != null) {
                                shareCallback.onResult(data.getData());
                            }
                            dismissDialog();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // In onStart the dialog window exists, so it can be sized here. The width wraps
                // the content and the height is the screen height minus twice the status bar, e.g.
                // 2000 − 2×60 = 1880 px.
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                        ScreenUtils.getAppScreenHeight() - ImmersionBar.getStatusBarHeight(activity)
                                * 2);
                window.setGravity(Gravity.CENTER);
                // The transparent window background lets the layout's own shape show through.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_simulator_share_state;
    }

    @Override
    public int getTitleId() {
        return 181;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    public void setShareCallback(final ResultCallback<SimulatorGameState> shareCallback) {
        this.shareCallback = shareCallback;
    }
}
