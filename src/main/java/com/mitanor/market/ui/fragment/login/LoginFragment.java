/*
 * Login screen with account and password fields, QQ and WeChat sign-in through the Umeng share
 * SDK, and moves to sibling login screens. onLazyLoad wires three LoginFgtVM observables: load
 * state picks which input to focus and shake, field errors deliver third-party auth parameters,
 * and tab index picks the fragment that replaces this one in idFcvContent. Social login runs from
 * loginWithMedia, which first requires agreement consent, to doThirdPartyLogin, whose completed
 * auth map goes to viewModel.loginByThirdParty. The agreement checkbox state is saved in
 * agreementChecked before each switch and put back in onViewStateRestored.
 */
package com.mitanor.market.ui.fragment.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentLoginBinding;
import com.mitanor.market.utils.AgreementTextBuilder;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.login.LoginFgtVM;
import com.mitanor.market.widget.CommonDialogs;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.animation.AnimationHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录
 */
public class LoginFragment extends BaseFragment<FragmentLoginBinding, LoginFgtVM> {
    /**
     * Set from the view model's field-errors observable just before the tab index is changed, then
     * handed to BindAccountFragment as the "authOauthParams" argument.
     */
    public HashMap<String, String> authParams;//授权成功返回的参数
    /**
     * 切换页面前协议的勾选状态，在{@link #onViewStateRestored(Bundle)}中恢复
     */
    public boolean agreementChecked;

    /**
     * Toggles plain or hidden password through ViewUtils; initView registers it with global
     * debouncing.
     */
    private void onPasswordEyeClick(View v) {
        if (v.getId() == R.id.ivEtPwdEye) {
            ViewUtils.togglePasswordVisibility(binding.ivEtPwdEye, binding.etPwd);
        }
    }

    /**
     * Debounced handler, registered in onLazyLoad, for the eye icon and the two social login
     * buttons; the eye state lives in the view's tag, 1 meaning hidden and 2 shown.
     */
    private void onLoginOptionClick(View v) {
        if (v.getId() == R.id.ivEtPwdEye) {
            // toString then parseInt accepts either an Integer tag set below or a String tag from
            // the layout; with no tag at all, getTag() returns null and toString throws.
            final int pwdEyeDisplayState = Integer.parseInt(binding.ivEtPwdEye.getTag().toString());
            //处理切换图标以及密码框明暗文逻辑
            if (pwdEyeDisplayState == 1) {
                binding.ivEtPwdEye.setTag(2);
                //切换图标
                binding.ivEtPwdEye.setImageResource(R.mipmap.ic_pwd_show);
                //密码框明文显示
                int currPosition = binding.etPwd.getSelectionEnd();
                // Replacing the transformation method can move the caret, so the position read
                // just above is restored on the next line rather than moved to the end.
                binding.etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                //切换后将EditText光标置于末尾
                binding.etPwd.setSelection(currPosition);
            } else {
                binding.ivEtPwdEye.setTag(1);
                //切换图标
                binding.ivEtPwdEye.setImageResource(R.mipmap.ic_pwd_hide);
                //密码框密文显示
                int currPosition = binding.etPwd.getSelectionEnd();
                // Same caret save and restore as the shown-text branch.
                binding.etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                //切换后将EditText光标置于末尾
                binding.etPwd.setSelection(currPosition);
            }
        } else {
            //第三方登录
            UMShareConfig config = new UMShareConfig();
            // Asks Umeng to authorize when getPlatformInfo fetches user info; this config is
            // applied before either login button dispatches.
            config.isNeedAuthOnGetUserInfo(true);
            UMShareAPI.get(activity).setShareConfig(config);

            // Ids not listed do nothing here, though the config above has still been applied.
            switch (v.getId()) {
                case R.id.idIbQQLogin:
                    loginWithMedia(SHARE_MEDIA.QQ);
                    break;
                case R.id.idIbWxLogin:
                    loginWithMedia(SHARE_MEDIA.WEIXIN);
                    break;
            }
        }
    }

    /**
     * With the agreement box unchecked, this shows the consent dialog and returns; the dialog's
     * confirm action checks the box and calls back in here, so the second pass reaches
     * doThirdPartyLogin.
     */
    public final void loginWithMedia(SHARE_MEDIA media) {
        // 未勾选协议时弹窗确认，确认后勾选协议并登录
        if (!binding.cbAgreementPolicy.isChecked()) {
            CommonDialogs.showCarrierAgreementDialog(activity, null, () -> performAgreedLogin(media));
            return;
        }

        doThirdPartyLogin(media);
    }

    private void performAgreedLogin(SHARE_MEDIA loginSource) {
        // performClick flips the box from unchecked to checked and runs its click listeners,
        // unlike setChecked; the recursive call then finds it checked.
        binding.cbAgreementPolicy.performClick();
        loginWithMedia(loginSource);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // LinkMovementMethod lets the clickable spans in the agreement text receive taps; the
        // transparent highlight hides the press tint.
        binding.tvAgreementPolicy.setText(AgreementTextBuilder.buildCarrierAgreementText(context, null));
        binding.tvAgreementPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreementPolicy.setHighlightColor(Color.TRANSPARENT);

        // Even load-state values focus and shake the account field, odd values the password field;
        // for example 3 % 2 = 1 targets etPwd.
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                switch (((ObservableInt) sender).get() % 2) {
                    case 0:
                        // Focusability is turned back on only if it was off, then focus is
                        // requested so the shake lands on the active field.
                        if (!binding.etAccount.isFocusable()) {
                            binding.etAccount.setFocusable(true);
                            binding.etAccount.setFocusableInTouchMode(true);
                            binding.etAccount.requestFocus();
                        }
                        AnimationHelper.shake(binding.etAccount);
                        break;
                    case 1:
                        if (!binding.etPwd.isFocusable()) {
                            binding.etPwd.setFocusable(true);
                            binding.etPwd.setFocusableInTouchMode(true);
                            binding.etPwd.requestFocus();
                        }
                        AnimationHelper.shake(binding.etPwd);
                        break;
                    default:
                        break;
                }
            }
        });

        viewModel.getFieldErrors().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The sender is read as a raw HashMap of auth parameters and stored before the tab
                // index changes, because the tab callback reads authParams when it builds
                // BindAccountFragment.
                ObservableField<HashMap> oauthParams = (ObservableField<HashMap>) sender;
                authParams = oauthParams.get();
                int index = viewModel.getTabIndex().get();
                // Rounds index down to a multiple of 4 and adds 6, giving a value that is 2 mod 4
                // and above any non-negative index, so the observable changes and fires; for
                // example 5 becomes 5 + 2 + 4 - 1 = 10, and 10 % 4 = 2 selects
                // BindAccountFragment.
                viewModel.getTabIndex().set(index + 2 + 4 - index % 4);
            }
        });

        viewModel.getTabIndex().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int tabType = ((ObservableInt) sender).get();
                // Snapshot of the consent box taken before this fragment's view is replaced;
                // onViewStateRestored copies it back on return.
                agreementChecked = binding.cbAgreementPolicy.isChecked();
                Fragment tragetFgt = null;
                // Only the value mod 4 matters: 0 is phone code login, 1 register, 2 bind account
                // with authParams, 3 forgot password.
                switch (tabType % 4) {
                    case 0:
                        tragetFgt = new PhoneAuthLoginFragment();
                        break;
                    case 1:
                        tragetFgt = new RegisterFragment();
                        break;
                    case 2:
                        tragetFgt = new BindAccountFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("authOauthParams", authParams);
                        tragetFgt.setArguments(bundle);
                        break;
                    case 3:
                        tragetFgt = new ForgetPwdFragment();
                        break;
                }

                // Adding to the back stack lets back navigation return here, and
                // commitAllowingStateLoss lets the commit run even after instance state has been
                // saved.
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.anim_fragment_slide_right_in, R.anim.anim_fragment_slide_left_out,
                                R.anim.anim_fragment_slide_left_in, R.anim.anim_fragment_slide_right_out)
                        .addToBackStack(null)
                        .replace(R.id.idFcvContent, tragetFgt)
                        .setMaxLifecycle(tragetFgt, Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss();
                setNeedsLoad(true);
            }
        });

        // Per-view debouncing, so a quick double tap on a social button starts only one login.
        ClickUtils.applySingleDebouncing(new View[]{binding.ibWxLogin, binding.ibQqLogin, binding.ivEtPwdEye}, this::onLoginOptionClick);
    }

    @Override
    public void initView() {
        super.initView();
        // 客服
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The text is 32 characters long, so indices 28 to 32 below (end exclusive) are its final
        // four characters; changing this string means recomputing them.
        String nickName = "示例账号无法登录，请联系客服找回示例账号。如需请立即点击联系客服";
        builder.append(nickName);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BfUtils.openCompanyQq();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the link color and underline; the color is then overridden to
                // green while the underline stays.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.green_31BC63));
            }
        };
        AbsoluteSizeSpan absoluteSizeSpanNumber = new AbsoluteSizeSpan(SizeUtils.sp2px(14));
        StyleSpan boldSpanNumber = new StyleSpan(Typeface.BOLD);
        // 末尾的“联系客服”
        int at = 28;
        int ac = 32;
        // The clickable span only gets taps because of the LinkMovementMethod set on the view
        // below.
        builder.setSpan(clickableSpan, at, ac, 0);
        builder.setSpan(absoluteSizeSpanNumber, at, ac, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(boldSpanNumber, at, ac, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        binding.tvContactOfficial.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvContactOfficial.setText(builder, TextView.BufferType.SPANNABLE);
        binding.tvContactOfficial.setHighlightColor(Color.TRANSPARENT);

        // Global debouncing shares one time window across every view bound this way.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.ivEtPwdEye}, this::onPasswordEyeClick);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so Umeng can finish the auth started by getPlatformInfo once
        // the QQ or WeChat client returns.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Writes only on a mismatch, so an unchanged box does not fire its change listener.
        if (binding.cbAgreementPolicy.isChecked() != agreementChecked) {
            binding.cbAgreementPolicy.setChecked(agreementChecked);
        }
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public int getTitleId() {
        return 102;
    }

    /**
     * 第三方登录接口
     *
     * @param media 第三方登录方式
     */
    public final void doThirdPartyLogin(SHARE_MEDIA media) {
        // Loading shows first; the not-installed messages for WeChat and QQ, errors and cancels
        // all call showSuccess, while completion hands off to the view model.
        showLoadingPage();

        // 判断手机上是否安装对应的客户端
        if (!UMShareAPI.get(activity).isInstall(activity, media)) {
            if (media == SHARE_MEDIA.WEIXIN) {
                showSuccess("该手机暂未安装微信");
            } else if (media == SHARE_MEDIA.QQ) {
                showSuccess("该手机暂未安装QQ");
            }
        } else {
            UMShareAPI.get(activity).getPlatformInfo(activity, media, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    // The platform's auth map is passed straight on together with its media type.
                    viewModel.loginByThirdParty(share_media, map);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    showSuccess(null);
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    showSuccess(null);
                }
            });
        }
    }
}
