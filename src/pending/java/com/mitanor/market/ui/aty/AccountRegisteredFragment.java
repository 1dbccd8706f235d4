/*
 * Registration screen inside the login flow: the user enters a phone number, an SMS code and a
 * password twice, then submits them to UserManager.register. Setup runs from onViewCreated through
 * initView, which wires the phone watcher, the agreement link, the submit and send-code buttons,
 * and a switch to AccountLoginFragment. Both network paths show a blocking DingDialogHelper dialog
 * before the request and dismiss it in their callbacks. A successful registration finishes the
 * host activity, while a failure shows the error message as a toast. Code sending uses Http.app,
 * with the subscription bound to this fragment's lifecycle.
 */
package com.mitanor.market.ui.aty;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.ui.fm.AccountLoginFragment;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import tac.android.base.fm.BaseFragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.common.http.RxSchedulers;
import unnamed.DensityUtils;
import unnamed.ActivityViewModel;
import unnamed.ClickGuard2;
import unnamed.StatusBarHelper;
import unnamed.RegisterBinding;
import unnamed.UserManager;
import unnamed.DingDialogHelper;
import unnamed.RegisterViewModel;

public class AccountRegisteredFragment extends BaseFragment<ActivityViewModel, RegisterBinding> {
    /**
     * Guards one-time setup, so a repeated onViewCreated on the same instance neither binds a
     * second view model nor adds the listeners again.
     */
    private boolean isFirstLoad = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar icons are switched to dark mode before the content view is set.
        StatusBarHelper.setDarkMode(getActivity(), true);
        setContentView(R.layout.activity_account_registered);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (isFirstLoad) {
            bindViewModel(2, new RegisterViewModel());
            //状态栏高度
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // On KITKAT and later, the app bar gets top padding equal to the status bar
                // height, so its content sits below the status bar.
                int statusBarHeight = DensityUtils.getStatusBarHeight(getContext());
                binding.appBar.setPadding(0, statusBarHeight, 0, 0);
            }
            initView();

            isFirstLoad = false;
        }
    }

    private void initView() {
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked after every edit: the send-code button is enabled only while the whole
                // input passes isValidPhone, so 13800000000 enables it and the ten-digit
                // 1380000000 does not.
                binding.sendCodeButton.setEnabled(isValidPhone(s.toString()));
            }
        });
        binding.agreementLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the agreement page in UserAgreementActivity, passing the page address and
                // title as extras; NEW_TASK is set because it starts from the view's Context.
                Intent intent = new Intent(view.getContext(), UserAgreementActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url","https://h5.appmarket.example/agreement/agreement.html");
                intent.putExtra("title","用户协议");
                view.getContext().startActivity(intent);
            }
        });
        binding.loginButton.setOnClickListener(this::onLoginClick);
        binding.toLoginButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Replaces this fragment with the login form and puts the transaction on
                        // the back stack, so back returns here; the four animations are enter,
                        // exit, pop-enter and pop-exit.
                        getFragmentManager()
                                .beginTransaction()
                                .setCustomAnimations(R.anim.fragment_slide_right_in,
                                        R.anim.fragment_slide_left_out,
                                        R.anim.fragment_slide_left_in ,
                                        R.anim.fragment_slide_right_out).
                                addToBackStack(null).
                                replace(R.id.login_fragment_container,new AccountLoginFragment()).commit();
                    }
                });
        binding.sendCodeButton.setOnClickListener(this::onSendCodeClick);
    }

    private void onBackClick(View v) {
        // Pops the latest transaction off the back stack, returning to the screen that added this
        // one.
        getFragmentManager().popBackStack();
    }

    private void onLoginClick(View v) {
        if (ClickGuard2.isFastClick()) return;
        Map<String, String> params = new HashMap<>();
        params.put("button", "login");
        // The event is logged before validation, so every unthrottled tap is counted, including
        // taps rejected below.
        MobclickAgent.onEvent(v.getContext(), "login", params);
        String phone = binding.phoneInput.getText().toString();
        // The checks stop at the first failure, in this order: phone, code, password, matching
        // confirmation, agreement checkbox. The phone is only checked for emptiness here, not
        // against isValidPhone.
        if (TextUtils.isEmpty(phone)) {
            ClickGuard2.showToast(getContext(), "手机号不能为空");
            return;
        }
        String code = binding.codeInput.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ClickGuard2.showToast(getContext(), "验证码不能为空");
            return;
        }

        String pwd1 = binding.passwordInput.getText().toString();
        if(TextUtils.isEmpty(pwd1)){
            ClickGuard2.showToast(getContext(),"密码不能为空");
            return;
        }

        String pwd2 = binding.confirmPasswordInput.getText().toString();

        // An empty confirmation fails here too, because pwd1 is already known to be non-empty.
        if (!pwd1.equals(pwd2)) {
            ClickGuard2.showToast(getContext(), "密码不一致，请重新设置密码。");
            return;
        }

        if(!binding.agreementCheckBox.isChecked()){
            ClickGuard2.showToast(getContext(),"请阅读并同意用户协议");
            return;
        }

        // Shows the blocking dialog; onLoginSuccess or onLoginError dismisses it when register
        // reports back.
        DingDialogHelper.show(getContext(), false);
        UserManager.getInstance().register(phone, code, pwd1, this::onLoginSuccess, this::onLoginError);
    }

    private void onSendCodeClick(View v) {
        if (ClickGuard2.isFastClick()) return;
        // The dialog is shown before the phone check, so the empty-phone branch has to dismiss it
        // itself.
        DingDialogHelper.show(getContext(), false);
        KeyboardUtils.hideSoftInput((TextView) v);
        String phone = binding.phoneInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ClickGuard2.showToast(getContext(), "手机号不能为空");
            DingDialogHelper.dismiss();
            return;
        }
        Http.app.appSendCode(phone, "1")
                .map(Http::getData)
                .compose(RxSchedulers.bindLifecycle(bindToLifecycle()))
                .subscribe(
                        this::onCodeSent,
                        error -> {
                            DingDialogHelper.dismiss();
                            // Connection failures and unknown hosts get a network-error toast,
                            // timeouts get a slow-network toast, and any other error gets the
                            // failure text with its message appended.
                            if (error instanceof ConnectException || error instanceof UnknownHostException) {
                                ClickGuard2.showToast(getContext(), "你的网络异常，请稍后再试");
                            } else if (error instanceof SocketTimeoutException) {
                                ClickGuard2.showToast(getContext(), "网络不给力，请稍后再试");
                            } else {
                                ClickGuard2.showToast(getContext(), "获取验证码失败" + error.getMessage());
                            }
                        },
                        () -> {
                            // Completion dismisses the dialog again; onCodeSent also dismisses it
                            // on success, so the dialog closes whichever callback arrives.
                            DingDialogHelper.dismiss();
                        });
    }

    private void onCodeSent(Object data) {
        ClickGuard2.showToast(getContext(), "发送成功");
        DingDialogHelper.dismiss();
    }

    public boolean isValidPhone(String phone) {
        // matches needs the whole string to fit: eleven digits, starting with 1, whose second
        // digit is 3 to 9. So 12800000000 fails, and so does a valid number with a trailing space.
        return phone.matches("1[3456789][0-9]{9}");
    }

    public void onLoginSuccess() {
        DingDialogHelper.dismiss();
        ClickGuard2.showToast(getContext(), "登录成功");
        // Closes the host activity, leaving the whole login flow.
        getActivity().finish();
    }

    public void onLoginError(Throwable e) {
        DingDialogHelper.dismiss();
        ClickGuard2.showToast(getActivity(), e.getMessage());
    }
}
