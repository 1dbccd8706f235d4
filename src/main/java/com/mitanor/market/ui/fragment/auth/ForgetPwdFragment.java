/*
 * Runs the forgot-password screen. It prefills the phone field, turns the end of a hint text into
 * a tappable link that calls BfUtils.openCompanyQq, and watches the view model's load-state
 * counter to shake and clear the input that the count selects. The counter callback is registered
 * in onLazyLoad and the text is built in initView, and both use binding views the base class has
 * already set up.
 */
package com.mitanor.market.ui.fragment.auth;

import app.animation.AnimationHelper;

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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentAuthForgetPwdBinding;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.fragment.auth.ForgetPwdVM;

/**
 * 描述:忘记密码页面
 */
public class ForgetPwdFragment
        extends BaseSdkAuthLoginFragment<FragmentAuthForgetPwdBinding, ForgetPwdVM> {

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // 计数变化时按取余结果抖动并清空对应的输入框
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            // Java's remainder keeps the sign, so a negative count that is not a multiple of 4
            // gives a negative value that matches no case. Only the counter's value is read here;
            // propertyId is not.
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The count modulo 4 picks the field to shake and clear. 1 is the phone part's
                // auth code, 2 is etPwd, 3 is etPwdSure, and 0 is the phone part's phone field. A count
                // of 5 therefore hits the same field as 1.
                switch (((ObservableInt) sender).get() % 4) {
                    case 1:
                        AnimationHelper.shake(binding.partPhoneAuth.authCodeEdit);
                        binding.partPhoneAuth.authCodeEdit.setText("");
                        break;
                    case 2:
                        AnimationHelper.shake(binding.etPwd);
                        binding.etPwd.setText("");
                        break;
                    case 3:
                        AnimationHelper.shake(binding.etPwdSure);
                        binding.etPwdSure.setText("");
                        break;
                    case 0:
                        AnimationHelper.shake(binding.partPhoneAuth.phoneEdit);
                        binding.partPhoneAuth.phoneEdit.setText("");
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auth_forget_pwd;
    }

    @Override
    public void initView() {
        super.initView();
        // userPhone comes from the base class, and TextUtils.isEmpty treats null as empty, so a
        // missing number leaves the phone field as the layout set it.
        if (!TextUtils.isEmpty(userPhone)) {
            binding.partPhoneAuth.phoneEdit.setText(userPhone);
        }

        // 找回密码的联系客服提示
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The string is 32 characters long, and the spans below cover offsets 28 to 32, which are
        // its last four characters. Any change to the text means recomputing these offsets.
        spannableStringBuilder.append("星河账号无法登录，请联系客服找回星河账号。如需请立即点击联系客服");
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BfUtils.openCompanyQq();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies ClickableSpan's default link look, including the underline, before
                // the colour is replaced with green.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.green_31BC63));
            }
        }, 28, 32, 0);
        spannableStringBuilder.setSpan(
                new AbsoluteSizeSpan(SizeUtils.sp2px(14.0F)), 28, 32,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(
                new StyleSpan(Typeface.BOLD), 28, 32,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView ignores taps on a ClickableSpan, so onClick
        // would never run.
        binding.tvContactOfficial.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvContactOfficial.setText(
                spannableStringBuilder, TextView.BufferType.SPANNABLE);
        // The transparent colour hides the highlight the TextView would otherwise draw over a
        // pressed link.
        binding.tvContactOfficial.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public int getTitleId() {
        // Getting the title id also binds viewModel as the layout's authCodeVM, so the auth-code
        // part receives its view model when the base class calls this method.
        binding.setAuthCodeVM(viewModel);
        return 73;
    }
}
