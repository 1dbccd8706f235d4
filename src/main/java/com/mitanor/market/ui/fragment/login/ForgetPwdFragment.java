/*
 * Drives the password-reset screen: the view model reports which input failed through an
 * observable int, and the fragment shakes the matching field. initView builds the contact notice
 * as a styled string whose tail is a tappable link that calls BfUtils.openCompanyQq. It also
 * routes clicks on both eye icons through one debounced listener, which toggles visibility of the
 * password or confirmation field. getTitleId also binds the view model into the layout before
 * returning the title id.
 */
package com.mitanor.market.ui.fragment.login;

import app.animation.AnimationHelper;

import android.annotation.SuppressLint;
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

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentForgetPwdBinding;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.login.ForgetPwdVM;

public class ForgetPwdFragment extends BaseFragment<FragmentForgetPwdBinding, ForgetPwdVM> {
    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        // The layout's authCodeVM variable is set only when the base class asks for the title, so
        // binding and viewModel must already exist by then.
        binding.setAuthCodeVM(viewModel);
        return 73;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget_pwd;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int pos = ((ObservableInt) sender).get();
                // Remainders 0 to 3 map to phone, auth code, password and confirmation in that
                // order, then repeat, so 6 gives 2 and shakes the password field. Negative values
                // leave a negative remainder and shake nothing. Unlike the bind screen, the
                // field's text is kept.
                switch (pos % 4) {
                    case 0:
                        AnimationHelper.shake(binding.etPhone);
                        break;
                    case 1:
                        AnimationHelper.shake(binding.etAuthCode);
                        break;
                    case 2:
                        AnimationHelper.shake(binding.etPwd);
                        break;
                    case 3:
                        AnimationHelper.shake(binding.etPwdSure);
                        break;
                }
            }
        });
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        final SpannableStringBuilder spanContactOfficial = new SpannableStringBuilder();
        spanContactOfficial.append("示例账号无法登录，请联系客服找回示例账号。如需请立即点击联系客服");
        // The range from 28 to 32 covers the final four characters of the 32-character text, and
        // the size and bold spans below use the same range. Changing the text means updating all
        // three ranges.
        spanContactOfficial.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                BfUtils.openCompanyQq();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The color is set after super, so the link shows the green resource instead of
                // the default link color while keeping the underline that super applies.
                ds.setColor(ContextCompat.getColor(context, R.color.green_31BC63));
            }
        }, 28, 32, 0);
        spanContactOfficial.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(14.0F)),
                28,
                32,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanContactOfficial.setSpan(new StyleSpan(Typeface.BOLD), 28, 32, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would not receive taps. The transparent
        // highlight set below hides the press background.
        binding.tvContactOfficial.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvContactOfficial.setText(
                spanContactOfficial,
                TextView.BufferType.SPANNABLE);
        binding.tvContactOfficial.setHighlightColor(Color.TRANSPARENT);

        // Global debouncing drops rapid repeat clicks on either icon, so a burst of taps toggles
        // visibility once.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.ivPwdEye, binding.ivPwdSureEye}, new View.OnClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onClick(View v) {
                onEyeClicked(v);
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    private void onEyeClicked(View view) {
        // Dispatch is by view id, and a click from a view with any other id does nothing.
        switch (view.getId()) {
            case R.id.ivEtPwdEye:
                ViewUtils.togglePasswordVisibility(binding.ivPwdEye, binding.etPwd);
                break;
            case R.id.ivEtPwdSureEye:
                ViewUtils.togglePasswordVisibility(binding.ivPwdSureEye, binding.etPwdSure);
                break;
        }
    }
}
