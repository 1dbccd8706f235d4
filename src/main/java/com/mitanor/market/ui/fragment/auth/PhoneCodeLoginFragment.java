/*
 * Runs the phone and verification-code login screen and hands the logged-in user back to the
 * calling activity. Login clicks go through a check of the agreement checkbox, and `requestLogin`
 * asks the view model to log in with `finishWithUser` as the callback. The view model's load state
 * drives error feedback: each change shakes and clears either the phone field or the code field.
 * The four clickable views are debounced and all routed through `onViewClicked`.
 */
package com.mitanor.market.ui.fragment.auth;

import app.animation.AnimationHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentPhoneCodeLoginBinding;
import com.mitanor.market.utils.AgreementTextBuilder;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.fragment.auth.PhoneCodeLoginVM;
import com.mitanor.market.widget.CommonDialogs;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class PhoneCodeLoginFragment
        extends BaseSdkAuthLoginFragment<FragmentPhoneCodeLoginBinding, PhoneCodeLoginVM> {

    /**
     * A null user does nothing, so the screen stays open. Otherwise the user id is turned into a
     * string by concatenation and returned with the token under result code 200 before the
     * activity closes.
     */
    private void finishWithUser(User user) {
        if (user != null) {
            Intent intent = new Intent();
            intent.putExtra("USER", user.getUserId() + "");
            intent.putExtra("TOKEN", user.getToken());
            activity.setResult(200, intent);
            activity.finish();
        }
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.idMtvLogin:
                // Logging in needs the agreement box checked. If it is not, the dialog's confirm
                // action runs `autoCheckAndLogin` instead of logging in straight away.
                if (!binding.cbAgreementPolicy.isChecked()) {
                    CommonDialogs.showUserAgreementDialog(activity, AgreementTextBuilder.buildRegisterAgreementText(context), this::autoCheckAndLogin);
                } else {
                    requestLogin();
                }
                break;
            case R.id.idIbWxLogin:
                // The WeChat and QQ buttons hand the same checkbox to the base class's
                // `loginWithAgreement` rather than checking it here.
                loginWithAgreement(binding.cbAgreementPolicy, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.idIbQQLogin:
                loginWithAgreement(binding.cbAgreementPolicy, SHARE_MEDIA.QQ);
                break;
            case R.id.idTvOtherLogin:
                // Posts the pair (3, current phone) on this bus tag so a listener can switch
                // screens and keep the typed number.
                BusUtils.post("auth_fragment_change_tag", new Pair<>(3, userPhone));
                break;
            default:
                break;
        }
    }

    public void autoCheckAndLogin() {
        // `performClick` toggles the box, so this ends up checked only because it is reached from
        // the dialog while the box is unchecked.
        binding.cbAgreementPolicy.performClick();
        requestLogin();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        setupAgreementText(binding.tvAgreementPolicy);

        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Only the parity counts: even shakes and clears the phone field, odd the
                // auth-code field. A negative value gives a remainder of -1 and falls through to
                // default.
                int finalFocusInput = ((ObservableInt) observable).get();
                finalFocusInput = finalFocusInput % 2;
                switch (finalFocusInput) {
                    case 0:
                        // Focus is requested only when the field was not focusable. The shake and
                        // clear still run on every matching change.
                        if (!binding.partPhoneAuth.phoneEdit.isFocusable()) {
                            binding.partPhoneAuth.phoneEdit.setFocusable(true);
                            binding.partPhoneAuth.phoneEdit.setFocusableInTouchMode(true);
                            binding.partPhoneAuth.phoneEdit.requestFocus();
                        }
                        AnimationHelper.shake(binding.partPhoneAuth.phoneEdit);
                        binding.partPhoneAuth.phoneEdit.setText("");
                        break;
                    case 1:
                        if (!binding.partPhoneAuth.authCodeEdit.isFocusable()) {
                            binding.partPhoneAuth.authCodeEdit.setFocusable(true);
                            binding.partPhoneAuth.authCodeEdit.setFocusableInTouchMode(true);
                            binding.partPhoneAuth.authCodeEdit.requestFocus();
                        }
                        AnimationHelper.shake(binding.partPhoneAuth.authCodeEdit);
                        binding.partPhoneAuth.authCodeEdit.setText("");
                        break;
                    default:
                        break;
                }
            }
        });
        // Single debouncing drops rapid repeat taps on these views, so one tap sends one login
        // request or bus post.
        ClickUtils.applySingleDebouncing(new View[]{binding.mtvLogin, binding.tvOtherLogin, binding.ibWxLogin, binding.ibQQLogin}, this::onViewClicked);
    }

    @Override
    public void initView() {
        super.initView();
        // Pre-fills the phone field only when a number was passed in; an empty or null value
        // leaves it untouched.
        if (!TextUtils.isEmpty(userPhone))
            binding.partPhoneAuth.phoneEdit.setText(userPhone);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("示例账号无法登录，请联系客服找回示例账号。如需请立即点击联系客服");
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                BfUtils.openCompanyQq();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.green_31BC63));
            }
        }, 28, 32, 0);
        stringBuilder.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(14.0F)), 28, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 28, 32, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // `LinkMovementMethod` is needed for the `ClickableSpan` to receive taps, and the
        // transparent highlight hides the press background.
        binding.tvContactOfficial.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvContactOfficial.setText(stringBuilder, TextView.BufferType.SPANNABLE);
        binding.tvContactOfficial.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public int getTitleId() {
        // Binding the view model happens as a side effect of every title lookup, so the code input
        // part gets its view model whenever this runs.
        binding.setAuthCodeVM(viewModel);
        return 133;
    }

    public final void requestLogin() {
        // The view model does the request and calls `finishWithUser` with the result, which may be
        // null.
        viewModel.loginWithPhone(this::finishWithUser);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_code_login;
    }
}
