/*
 * Lets the user tip silver beans for a community answer and sends the signed reward request.
 * onCreate2 copies the answer id and user details from the fragment arguments. initView wires
 * debounced clicks for three preset amounts, cancel and OK, and watches the score field so a typed
 * amount can never pass the user's bean balance. On confirmation, submitReward builds the request
 * parameters with a nonce, a timestamp and a double-MD5 sign, and hands them to the view model.
 * Its callback, postRewardRefresh, broadcasts the result and closes the host dialog.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogCommunityAnswerRwardBinding;
import com.mitanor.market.repository.entry.RewardBean;
import com.mitanor.market.utils.ConfigHelper;
import com.mitanor.market.viewmodel.dialog.CommunityAnswerRwardDialogVM;
import com.mitanor.market.widget.CommonDialogs;

import app.animation.AnimationHelper;
import app.storage2.ToastHelper;

import java.util.HashMap;

import util.ConfigStore;

public class CommunityAnswerRwardDialogFragment extends BaseDialogFragment<DialogCommunityAnswerRwardBinding, CommunityAnswerRwardDialogVM> {
    /**
     * Stays 0 when the arguments lack the answer id key, and is then sent as "0" in the ans_id
     * parameter.
     */
    public int answerId;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_community_answer_rward;
    }

    @Override
    public int getTitleId() {
        return 169;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Each key is copied only when present, so a missing key leaves the view model field as it
        // was.
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("app_question_answer_id")) {
                answerId = arguments.getInt("app_question_answer_id");
            }
            if (arguments.containsKey("user_id")) {
                int userId = arguments.getInt("user_id");
                viewModel.getStar().set(userId);
            }
            if (arguments.containsKey("user_avatar")) {
                String user_avatar = arguments.getString("user_avatar");
                viewModel.getContent().set(user_avatar);
            }
            if (arguments.containsKey("user_name")) {
                String user_name = arguments.getString("user_name");
                viewModel.getTitle().set(user_name);
            }
        }
    }

    @SuppressLint({"ClickableViewAccessibility", "NonConstantResourceId"})
    @Override
    public void initView() {
        super.initView();
        // One debounced listener serves all five views and branches on the view id. The presets
        // set the score, while OK and cancel return before the switch.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.amountTenText, binding.amountThirtyText, binding.amountFiftyText, binding.cancelText, binding.okText}, v -> {
            int min = 0;
            if (v.getId() == R.id.idTvOk) {
                String scor = viewModel.getScore().get();
                // Empty text gives the edit box focus so the user can type at once, then shakes it
                // and shows a toast.
                if (TextUtils.isEmpty(scor)) {
                    binding.amountEdit.setFocusable(true);
                    binding.amountEdit.setFocusableInTouchMode(true);
                    binding.amountEdit.requestFocus();
                    AnimationHelper.shake(binding.amountEdit);
                    ToastHelper.showIfNotEmpty("打赏银豆数量不能为空！！");
                    return;
                }
                // Empty input is handled above; non-digit or out-of-range text is treated as zero.
                int beans_p = ConfigHelper.parseIntOrDefault(scor, 0);
                // Catches text that is zero, negative or unparseable, since parseIntOrDefault
                // returns 0 for the last. The edit box is cleared so the bad value is not left
                // showing.
                if (beans_p <= 0) {
                    AnimationHelper.shake(binding.amountEdit);
                    binding.amountEdit.setText("");
                    ToastHelper.showIfNotEmpty("打赏银豆数量不能为零！！");
                    return;
                }

                // The raw text, not the parsed number, is what gets submitted, and only after the
                // user accepts the warning dialog.
                CommonDialogs.showDefaultWarning(context, "温馨提示", "确定打赏后，系统将自动扣除您相对应的银豆。", "取消", "确定", () -> submitReward(scor));
                return;
            } else if (v.getId() == R.id.idTvCancel) {
                dismissDialog();
                return;
            }
            // Each preset needs a balance strictly greater than its amount. With 8 beans, the
            // first preset sets "5". With exactly 5 beans, it unchecks all three presets and only
            // shows the toast.
            switch (v.getId()) {
                case R.id.idTvAmountTen:
                    {
                        if (5 >= viewModel.getUser().get().getBeansCount()) {
                            binding.amountTenText.setChecked(false);
                            binding.amountThirtyText.setChecked(false);
                            binding.amountFiftyText.setChecked(false);
                            ToastHelper.showIfNotEmpty("打赏银豆数量不能多余剩余银豆数量, 请自定义数量！");
                            return;
                        }

                        // The preset takes focus so the edit box loses it. The score callback then
                        // does not clear the check this branch is about to set.
                        min = 5;
                        binding.amountTenText.setFocusable(true);
                        binding.amountTenText.setFocusableInTouchMode(true);
                        binding.amountTenText.requestFocus();
                        binding.amountTenText.setChecked(true);
                        binding.amountThirtyText.setChecked(false);
                        binding.amountFiftyText.setChecked(false);
                        break;
                    }
                case R.id.idTvAmountThirty:

                    // Same rule with 10: a balance of 10 or less is refused.
                    if (10 >= viewModel.getUser().get().getBeansCount()) {
                        binding.amountTenText.setChecked(false);
                        binding.amountThirtyText.setChecked(false);
                        binding.amountFiftyText.setChecked(false);
                        ToastHelper.showIfNotEmpty("打赏银豆数量不能多余剩余银豆数量, 请自定义数量！");
                        return;
                    }

                    min = 10;
                    binding.amountThirtyText.setFocusable(true);
                    binding.amountThirtyText.setFocusableInTouchMode(true);
                    binding.amountThirtyText.requestFocus();
                    binding.amountTenText.setChecked(false);
                    binding.amountThirtyText.setChecked(true);
                    binding.amountFiftyText.setChecked(false);
                    break;
                case R.id.idTvAmountFifty:

                    // Same rule with 20: a balance of 20 or less is refused.
                    if (20 >= viewModel.getUser().get().getBeansCount()) {
                        binding.amountTenText.setChecked(false);
                        binding.amountThirtyText.setChecked(false);
                        binding.amountFiftyText.setChecked(false);
                        ToastHelper.showIfNotEmpty("打赏银豆数量不能多余剩余银豆数量, 请自定义数量！");
                        return;
                    }

                    min = 20;
                    binding.amountFiftyText.setFocusable(true);
                    binding.amountFiftyText.setFocusableInTouchMode(true);
                    binding.amountFiftyText.requestFocus();
                    binding.amountTenText.setChecked(false);
                    binding.amountThirtyText.setChecked(false);
                    binding.amountFiftyText.setChecked(true);
                    break;
                default:
                    return;
            }
            // Setting the score fires the callback registered below, which checks it against the
            // balance again.
            viewModel.getScore().set(String.valueOf(min));
        });

        // Requires viewModel.getUser() to hold a user before any score change, since the balance
        // is read from it on every change.
        viewModel.getScore().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String socers = ((ObservableField<String>) sender).get();
                int beans_p = 0;
                if (!TextUtils.isEmpty(socers)) {
                    // Typing a custom amount clears the preset selections
                    if (binding.amountEdit.hasFocus()) {
                        binding.amountTenText.setChecked(false);
                        binding.amountThirtyText.setChecked(false);
                        binding.amountFiftyText.setChecked(false);
                    }
                    // Non-digit or out-of-range text counts as above the balance.
                    beans_p = ConfigHelper.parseIntOrDefault(socers, Integer.MAX_VALUE);
                }
                // The equals test ends the re-entry caused by the clamp below. With a balance of
                // 30, typing "45" clamps the score to "30". The callback then runs again with
                // "30", matches the balance and stops. Text such as "abc" parses to
                // Integer.MAX_VALUE and is clamped the same way.
                if (beans_p >= viewModel.getUser().get().getBeansCount()
                        && !String.valueOf(viewModel.getUser().get().getBeansCount()).equals(socers)) {
                    AnimationHelper.shake(binding.amountEdit);
                    ToastHelper.showIfNotEmpty("打赏银豆数量不能多余剩余银豆数量, 请自定义数量！！");
                    // Replaces the score with the whole balance, which also triggers this callback
                    // once more.
                    viewModel.getScore().set(String.valueOf(viewModel.getUser().get().getBeansCount()));
                }
            }
        });
    }

    /**
     * Gets the amount as typed. The loading page stays up until the view model calls back.
     */
    void submitReward(String amount) {
        showLoadingPage();
        HashMap<String, String> params = new HashMap<>();
        params.put("ans_id", String.valueOf(answerId));
        params.put("amount", amount);
        String tip = viewModel.getTip().get();
        // The reason parameter is left out entirely when the tip is empty.
        if (!TextUtils.isEmpty(tip)) {
            params.put("reason", tip);
        }
        // The nonce is made of lowercase letters and digits, with a length chosen by
        // ConfigStore.randomInt(8, 23).
        String nonce = ConfigStore.randomString(ConfigStore.randomInt(8, 23), "abcdefghijklmnopqrstuvwxyz0123456789");
        params.put("nonce", nonce);
        // The timestamp is in whole seconds, and the same value goes into both the parameters and
        // the sign.
        long timestamp = System.currentTimeMillis() / 1000;
        params.put("timestamp", String.valueOf(timestamp));
        // Signature over device identifiers, timestamp and nonce
        String androidId = DeviceUtils.getManufacturer();
        String uuid = TextUtils.isEmpty(DeviceUtils.getModel()) ? "未知" : DeviceUtils.getModel();
        String imei = DeviceUtils.getUniqueDeviceId();
        // The sign concatenates the manufacturer, the model (or fixed text when the model is
        // empty) and the unique device id. That string is lowercased and MD5-hashed to lowercase
        // hex. The timestamp and lowercased nonce are appended, and the result is hashed and
        // lowercased again.
        String accessToken = EncryptUtils.encryptMD5ToString(EncryptUtils.encryptMD5ToString((androidId + uuid + imei).toLowerCase()).toLowerCase() + timestamp + nonce.toLowerCase()).toLowerCase();
        params.put("sign", accessToken);
        // postRewardRefresh runs as the view model's callback, which decides when it fires.
        viewModel.submitReward(params, this::postRewardRefresh);
    }

    private void postRewardRefresh(RewardBean r) {
        // Listeners registered on this tag receive the RewardBean.
        BusUtils.post("community_answer_praise_refresh_tag", r);
        // The host fragment's dialog is dismissed here, not this fragment's own dismissDialog.
        hostFragment.dismissDialog();
    }
}
