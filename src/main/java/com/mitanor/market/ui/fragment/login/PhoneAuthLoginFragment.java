/*
 * Phone number plus verification code login screen that LoginFragment opens for tab index 0 mod 4.
 * onLazyLoad sets up the clickable agreement text and watches the view model's load state to pick
 * which input to focus, shake and clear. initView builds the contact line, whose trailing span
 * opens the company QQ through BfUtils. getTitleId also attaches the view model to the layout as
 * its auth-code view model.
 */
package com.mitanor.market.ui.fragment.login;

import app.animation.AnimationHelper;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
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
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentPhoneAuthLoginBinding;
import com.mitanor.market.utils.AgreementTextBuilder;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.BaseAuthCodeVM;
import com.mitanor.market.viewmodel.fragment.login.PhoneAuthLoginVM;

public class PhoneAuthLoginFragment extends BaseFragment<FragmentPhoneAuthLoginBinding, PhoneAuthLoginVM> {

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // LinkMovementMethod is needed for the agreement links to react to taps.
        binding.tvAgreementPolicy.setText(AgreementTextBuilder.buildCarrierAgreementText(getContext(), null));
        binding.tvAgreementPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreementPolicy.setHighlightColor(Color.TRANSPARENT);

        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Even values target the phone field and odd values the code field; unlike the
                // account login screen, the field is also cleared after it shakes.
                switch (((ObservableInt) sender).get() % 2) {
                    case 0:
                        if (!binding.partPhoneAuth.phoneEdit.isFocusable()) {
                            binding.partPhoneAuth.phoneEdit.setFocusable(true);
                            binding.partPhoneAuth.phoneEdit.setFocusableInTouchMode(true);
                            binding.partPhoneAuth.phoneEdit.requestFocus();
                        }
                        AnimationHelper.shake(binding.partPhoneAuth.phoneEdit);
                        // The field is emptied right after the shake starts, leaving it blank for
                        // re-entry.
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
    }

    @Override
    public void initView() {
        super.initView();
        // 客服
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Same 32-character text as the account login screen; the spans at 28 to 32 cover its last
        // four characters.
        String nickName = "示例账号无法登录，请联系客服找回示例账号。如需请立即点击联系客服";
        builder.append(nickName);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BfUtils.openCompanyQq();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the underline from super and replaces only the link color.
                ds.setColor(ContextCompat.getColor(context, R.color.green_31BC63));
            }
        };
        AbsoluteSizeSpan absoluteSizeSpanNumber = new AbsoluteSizeSpan(SizeUtils.sp2px(14));
        StyleSpan boldSpanNumber = new StyleSpan(Typeface.BOLD);
        // 末尾的“联系客服”
        int at = 28;
        int ac = 32;
        builder.setSpan(clickableSpan, at, ac, 0);
        builder.setSpan(absoluteSizeSpanNumber, at, ac, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(boldSpanNumber, at, ac, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // Lets the clickable span receive taps; the transparent highlight hides the pressed
        // background.
        binding.tvContactOfficial.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvContactOfficial.setText(builder, TextView.BufferType.SPANNABLE);
        binding.tvContactOfficial.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public int getTitleId() {
        // Sets the layout's auth-code variable as a side effect, so the binding receives the view
        // model only when this method is called.
        binding.setAuthCodeVM((BaseAuthCodeVM) viewModel);
        return 132;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_auth_login;
    }
}
