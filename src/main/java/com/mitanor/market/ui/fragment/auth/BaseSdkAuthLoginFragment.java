/*
 * Shared base for login fragments that sign in through QQ or WeChat. onCreate2 keeps an optional
 * phone from the "user_phone" argument for subclasses to read. setupAgreementText makes the
 * agreement links tappable. loginWithAgreement shows the agreement dialog until the checkbox is
 * ticked, then runs loginWithMedia. That method checks the client is installed, opens a separate
 * activity for QQ, and otherwise authorizes through UMShareAPI and passes the returned map to
 * LoginHelper.
 */
package com.mitanor.market.ui.fragment.auth;

import app.account.LoginHelper;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.ui.activity.login.QQLoginActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.AgreementTextBuilder;
import com.mitanor.market.widget.CommonDialogs;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import viewmodel.BaseVM;

/**
 * @des 三方登录
 */
public abstract class BaseSdkAuthLoginFragment<B extends ViewDataBinding, VM extends BaseVM> extends BaseFragment<B, VM> {
    /**
     * Stays null unless the arguments contain "user_phone".
     */
    public String userPhone;

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Missing arguments or a missing key leave userPhone untouched.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("user_phone")) {
                userPhone = bundle.getString("user_phone");
            }
        }
    }

    /**
     * LinkMovementMethod is what lets the agreement's clickable spans react to taps; the
     * transparent highlight removes the pressed background.
     */
    public void setupAgreementText(TextView idTvAgreementPolicy) {
        // 设置协议链接
        idTvAgreementPolicy.setText(AgreementTextBuilder.buildRegisterAgreementText(context));
        // 设置可点击
        idTvAgreementPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        idTvAgreementPolicy.setHighlightColor(Color.TRANSPARENT);
    }

    public void loginWithAgreement(CheckBox idCbAgreementPolicy, SHARE_MEDIA media) {
        // Unchecked, the dialog's confirm action becomes onAgreementChecked, and nothing logs in
        // yet.
        if (!idCbAgreementPolicy.isChecked()) {
            CommonDialogs.showUserAgreementDialog(activity, AgreementTextBuilder.buildRegisterAgreementText(context), () -> onAgreementChecked(idCbAgreementPolicy, media));
            return;
        }
        loginWithMedia(media);
    }

    public void onAgreementChecked(CheckBox idCbAgreementPolicy, SHARE_MEDIA media) {
        // performClick toggles the box, then loginWithAgreement rechecks it; if the box is still
        // unchecked afterwards, the dialog appears again.
        idCbAgreementPolicy.performClick();
        loginWithAgreement(idCbAgreementPolicy, media);
    }

    public void loginWithMedia(SHARE_MEDIA bdShareSdk) {
        // 未安装平台无法启动客户端
        boolean isInstall = UMShareAPI.get(activity).isInstall(activity, bdShareSdk);
        if (!isInstall) {
            if (bdShareSdk == SHARE_MEDIA.WEIXIN) {
                showSuccess("该手机暂未安装微信");
            } else if (bdShareSdk == SHARE_MEDIA.QQ) {
                showSuccess("该手机暂未安装QQ");
            }
            return;
        }
        // QQ leaves through its own activity before the loading page, so only other media reach
        // getPlatformInfo.
        if (bdShareSdk == SHARE_MEDIA.QQ) {
            ActivityNavigator.startActivity(QQLoginActivity.class);
            return;
        }
        // 授权、登录
        showLoadingPage();
        UMShareAPI.get(activity).getPlatformInfo(activity, bdShareSdk, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // All three outcomes call showSuccess(null). The 2 goes with every medium that gets
                // this far, since QQ returned above.
                showSuccess(null);
                // auth request
                LoginHelper.getInstance().loginWithThirdParty(2, map);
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

    /**
     * May return null; callers such as initView check for emptiness before using it.
     */
    public String getUserPhone() {
        return userPhone;
    }
}
