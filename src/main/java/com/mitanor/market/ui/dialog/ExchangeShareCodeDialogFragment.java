/*
 * Redeems a share code for the logged-in user. The arguments can supply shareCodeLong, which fills
 * and locks the input, and shareCode, which is submitted directly. Without shareCode, the typed
 * text is parsed by BfUtils.parseUpCode. The pair's first value is compared with the user id to
 * reject the user's own codes, and the second value is the code to submit. On OK, the entered text
 * is recorded on an IO thread in a per-user preference set capped at five entries. At the same
 * time upResRepo.useSign is called, and on a successful response the callback receives true and
 * the dialog closes.
 */
package com.mitanor.market.ui.dialog;

import app.account.LoginHelper;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;
import androidx.core.util.Pair;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogExchangeUpResShareCodeBinding;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.utils.BfUtils;

import app.animation.AnimationHelper;

import app.http.callback.ApiSubscriber;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import java.util.Iterator;
import java.util.Set;

import viewmodel.BaseVM;
import app.prefs.PrefFileNames;

public class ExchangeShareCodeDialogFragment extends BaseDialogFragment<DialogExchangeUpResShareCodeBinding, BaseVM<?>> {
    /**
     * shareCodeLong is only displayed and locks the field; shareCode, when non-empty, skips
     * parsing and is what gets submitted.
     */
    public String shareCodeLong, shareCode;
    public ResultCallback<Boolean> resultCallback;
    /**
     * Built in onAttach and rebuilt when the login bus event arrives.
     */
    public UpResRepo upResRepo;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("up_res_share_code_long")) {
                shareCodeLong = bundle.getString("up_res_share_code_long");
            }
            if (bundle.containsKey("up_res_share_code")) {
                shareCode = bundle.getString("up_res_share_code");
            }
        }
    }

    @SuppressLint({"ClickableViewAccessibility", "NonConstantResourceId"})
    @Override
    public void initView() {
        super.initView();
        if (!TextUtils.isEmpty(shareCodeLong)) {
            binding.idEtContent.setText(shareCodeLong);
            binding.idEtContent.setEnabled(false);
        } else {
            binding.idEtContent.setEnabled(true);
        }
        // Global debouncing: a click on either button briefly blocks clicks on the other as well.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.idTvCancel, binding.idTvOk}, v -> onButtonClick(v));
    }

    private void onButtonClick(View view) {
        int vId = view.getId();
        if (R.id.idTvCancel == vId) {
            dismissDialog();
        } else if (R.id.idTvOk == vId) {
            // The user id is needed both for the self-redeem check and for the preference key. A
            // missing record, an unparsable one or an id of zero or less sends the user to the
            // login page and stops.
            String userStr = SpUtils.getInstance().getString("userInfo");
            if (TextUtils.isEmpty(userStr)) {
                LoginHelper.getInstance().initLoginPage();
                return;
            }
            User user = GsonUtils.fromJson(userStr, User.class);
            if (user == null || user.getUserId() <= 0) {
                LoginHelper.getInstance().initLoginPage();
                return;
            }
            String idMineInput = binding.idEtContent.getText().toString().trim();
            if (TextUtils.isEmpty(idMineInput)) {
                binding.idEtContent.setFocusable(true);
                binding.idEtContent.setFocusableInTouchMode(true);
                binding.idEtContent.requestFocus();
                AnimationHelper.shake(binding.idEtContent);
                ToastHelper.showIfNotEmpty("兑换码不能为空！！");
            } else {
                // A shareCode from the arguments takes precedence; the typed text is parsed only
                // when it is empty.
                String shareCodeInput = shareCode;
                if (TextUtils.isEmpty(shareCodeInput)) {
                    Pair<String, String> codePair = BfUtils.parseUpCode(idMineInput);
                    if (codePair == null) {
                        binding.idEtContent.setFocusable(true);
                        binding.idEtContent.setFocusableInTouchMode(true);
                        binding.idEtContent.requestFocus();
                        AnimationHelper.shake(binding.idEtContent);
                        ToastHelper.showIfNotEmpty("当前兑换码不存在或已兑换");
                        return;
                    } else if (TextUtils.equals(codePair.first, String.valueOf(user.getUserId()))) {
                        binding.idEtContent.setFocusable(true);
                        binding.idEtContent.setFocusableInTouchMode(true);
                        binding.idEtContent.requestFocus();
                        AnimationHelper.shake(binding.idEtContent);
                        ToastHelper.showIfNotEmpty("自己不能兑换自己的资源");
                        return;
                    } else {
                        shareCodeInput = codePair.second;
                    }
                }
                // Also catches a parsed pair whose second value is empty.
                if (TextUtils.isEmpty(shareCodeInput)) {
                    binding.idEtContent.setFocusable(true);
                    binding.idEtContent.setFocusableInTouchMode(true);
                    binding.idEtContent.requestFocus();
                    AnimationHelper.shake(binding.idEtContent);
                    ToastHelper.showIfNotEmpty("当前兑换码不存在或已兑换");
                } else {
                    String finalShareCodeInput = shareCodeInput;
                    // 异步处理存储
                    ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                        @SuppressLint("DefaultLocale")
                        @Override
                        public Object doInBackground() {
                            // Key per user, e.g. user 42 gives "42-up_res_share_code".
                            String keyFormat = "%d-%s";
                            Set<String> userCodes = SPUtils.getInstance(PrefFileNames.systemPrefsName)
                                    .getStringSet(String.format(keyFormat, user.getUserId(), "up_res_share_code"),
                                            new ArraySet<>());
                            if (userCodes == null) {
                                userCodes = new ArraySet<>();
                            } else {
                                // Copied before modification because a string set returned by
                                // SharedPreferences must not be changed in place.
                                userCodes = new ArraySet<>(userCodes);
                            }
                            // A duplicate code makes add return false and nothing is written.
                            boolean isSuccess = userCodes.add(idMineInput);
                            if (isSuccess) {
                                int maxCount = 5;
                                if (userCodes.size() > maxCount) {
                                    Set<String> userCodesTarget = new ArraySet<>();
                                    Iterator<String> iterator = userCodes.iterator();
                                    // Skips the first size − 5 entries in the set's iteration
                                    // order and keeps the rest. Example: 7 entries → skip 2, keep
                                    // 5. Which ones are dropped follows ArraySet iteration order,
                                    // not insertion time.
                                    for (int i = 0; i < userCodes.size() - maxCount; i++) {
                                        iterator.next();
                                    }
                                    while (iterator.hasNext()) {
                                        userCodesTarget.add(iterator.next());
                                    }
                                    SPUtils.getInstance(PrefFileNames.systemPrefsName)
                                            .put(String.format(keyFormat, user.getUserId(), "up_res_share_code"),
                                                    userCodesTarget);
                                } else {
                                    SPUtils.getInstance(PrefFileNames.systemPrefsName)
                                            .put(String.format(keyFormat, user.getUserId(), "up_res_share_code"),
                                                    userCodes);
                                }
                            }
                            return null;
                        }

                        @Override
                        public void onSuccess(Object result) {

                        }
                    });
                    // showSuccess is called on both outcomes: with null on error and with the
                    // server message on data.
                    showLoading();
                    upResRepo.useSign(finalShareCodeInput, new ApiSubscriber<Object>() {
                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            showSuccess(null);
                        }

                        @SuppressLint("DefaultLocale")
                        @Override
                        public void onData(BaseResponse<Object> data) {
                            super.onData(data);
                            showSuccess(data.getMsg());
                            // On an unsuccessful response the dialog stays open so the user can
                            // edit and retry; the callback only ever receives true.
                            if (data.isSuccess()) {
                                if (resultCallback != null) {
                                    resultCallback.onResult(true);
                                }
                                dismissDialog();
                            }
                        }
                    });
                }
            }
        }
    }

    public void setResultCallback(ResultCallback<Boolean> resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        upResRepo = new UpResRepo();
    }

    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User user) {
        upResRepo = new UpResRepo();
    }

    @Override
    public boolean isBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_exchange_up_res_share_code;
    }

    @Override
    public int getTitleId() {
        return -1;
    }
}
