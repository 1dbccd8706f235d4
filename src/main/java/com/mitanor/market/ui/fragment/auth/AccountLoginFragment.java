/*
 * Renders the account-and-password login form and turns its results and clicks into navigation.
 * The phone number handed in through the fragment arguments pre-fills the account field, and each
 * change of the view model's load state shakes and clears either the account or the password
 * field. Clicks on forgotten password and other login post an "auth_fragment_change_tag" bus event
 * carrying a number and the phone. Account login and QQ or WeChat login first require the
 * agreement checkbox. A non-null user from the view model is handed back to the hosting activity,
 * which then finishes.
 */
package com.mitanor.market.ui.fragment.auth;

import app.animation.AnimationHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentAccountLoginBinding;
import com.mitanor.market.utils.AgreementTextBuilder;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.fragment.auth.AccountLoginVM;
import com.mitanor.market.widget.CommonDialogs;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * @des 帐号登录
 */
public class AccountLoginFragment extends BaseSdkAuthLoginFragment<FragmentAccountLoginBinding, AccountLoginVM> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_login;
    }

    @Override
    public int getTitleId() {
        return 1;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // 服务协议
        setupAgreementText(binding.tvAgreementPolicy);
        // 抖动并清空对应输入框
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                switch (((ObservableInt) sender).get() % 2) {
                    case 0:
                        // Focusability is restored only when it was turned off, so focus lands on
                        // the field about to be shaken and cleared.
                        if (!binding.etAccount.isFocusable()) {
                            binding.etAccount.setFocusable(true);
                            binding.etAccount.setFocusableInTouchMode(true);
                            binding.etAccount.requestFocus();
                        }
                        AnimationHelper.shake(binding.etAccount);
                        binding.etAccount.setText("");
                        break;
                    case 1:
                        if (!binding.etPwd.isFocusable()) {
                            binding.etPwd.setFocusable(true);
                            binding.etPwd.setFocusableInTouchMode(true);
                            binding.etPwd.requestFocus();
                        }
                        AnimationHelper.shake(binding.etPwd);
                        binding.etPwd.setText("");
                        break;
                    default:
                        break;
                }
            }
        });

        // One debouncing group covers all five views, so rapid repeated taps across any of them do
        // not start several actions.
        ClickUtils.applySingleDebouncing(new View[]{binding.mtvFgtPwd, binding.mtvLogin, binding.tvOtherLogin, binding.ibWxLogin, binding.ibQqLogin},
                view -> {
                    switch (view.getId()) {
                        case R.id.idTvOtherLogin:
                            // The phone travels with the event so the next screen can reuse it; it
                            // is null when no "user_phone" argument was supplied.
                            BusUtils.post("auth_fragment_change_tag", new Pair<>(2, getUserPhone()));
                            break;
                        case R.id.idMtvLogin:
                            // Without a ticked agreement the login waits for the dialog, whose
                            // confirm action is agreeAndLogin.
                            if (!binding.cbAgreementPolicy.isChecked()) {
                                CommonDialogs.showUserAgreementDialog(activity, AgreementTextBuilder.buildRegisterAgreementText(context), this::agreeAndLogin);
                                return;
                            }
                            login();
                            break;
                        case R.id.idMtvFgtPwd:
                            BusUtils.post("auth_fragment_change_tag", new Pair<>(4, getUserPhone()));
                            break;
                        case R.id.idIbQQLogin:
                            loginWithAgreement(binding.cbAgreementPolicy, SHARE_MEDIA.QQ);
                            break;
                        case R.id.idIbWxLogin:
                            loginWithAgreement(binding.cbAgreementPolicy, SHARE_MEDIA.WEIXIN);
                            break;
                    }
                }
        );
    }

    @Override
    public void initView() {
        super.initView();
        // 设置电话
        if (!TextUtils.isEmpty(getUserPhone())) {
            // getUserPhone reads the argument stored by the base class in onCreate2, so it is
            // already set when initView runs.
            binding.etAccount.setText(getUserPhone());
        }
        // 帮助
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("星云账号无法登录，请联系客服找回星云账号。如需请立即点击联系客服");
        ClickableSpan onlineServiceSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 在线客服
                BfUtils.openCompanyQq();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.green_31BC63));
            }
        };
        // Offsets 28 to 32 cover the last four characters of the 32-character text above, the
        // second "联系客服". Editing the text means recounting these offsets for all three spans.
        builder.setSpan(onlineServiceSpan, 28, 32, 0);
        builder.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(14.0F)), 28, 32, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 28, 32, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // ClickableSpan receives taps only with LinkMovementMethod installed, and the transparent
        // highlight hides the pressed background behind the link.
        binding.tvContactOfficial.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvContactOfficial.setText(builder, TextView.BufferType.SPANNABLE);
        binding.tvContactOfficial.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Reached only from the agreement dialog while the box is unchecked; performClick toggles it
     * to checked, then login runs. Called with the box already checked, it would uncheck it.
     */
    public void agreeAndLogin() {
        binding.cbAgreementPolicy.performClick();
        login();
    }

    /**
     * 账号登录
     */
    public final void login() {
        // The view model runs the request and hands the resulting user to finishWithUser.
        viewModel.login(user -> finishWithUser(user));
    }

    /**
     * 返回登录用户信息
     *
     * @param user 用户
     */
    private void finishWithUser(User user) {
        // A null user leaves the fragment open and sets no result.
        if (user != null) {
            Intent intent = new Intent();
            intent.putExtra("USER", String.valueOf(user.getUserId()));
            intent.putExtra("TOKEN", user.getToken());

            activity.setResult(200, intent);
            activity.finish();
        }
    }
}
