package com.mitanor.market.mvp.impl.view.aty;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.mitanor.market.R;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.BasePresenter;
import unnamed.ButtonUtils;
import com.mitanor.market.util.Phone;
import unnamed.LoginErrorMessages;
import unnamed.LoadingDialogHelper;
import com.mitanor.market.mvp.impl.presenter.LoginPresenter;
import unnamed.LoginPresenterImpl;
import unnamed.LoginView;
import unnamed.QQLoginHelper;
import unnamed.ResourceUtil;

/**
 * Login screen with three routes: phone plus verification code, WeChat and QQ. Each route shows
 * the loading dialog, and every success, error or cancel path dismisses it before showing a toast.
 */
public class LoginActivity extends BaseActivity implements
        PlatformActionListener, LoginView {

    @Bind(R.id.login_text_phone)
    EditText phoneText;
    @Bind(R.id.login_text_code)
    EditText verifyCodeText;
    @Bind(R.id.btn_login_wechat)
    ImageButton btnLoginWechat;
    @Bind(R.id.btn_login_qq)
    ImageButton btnLoginQQ;
    @Bind(R.id.login_phone_code_button)
    Button btnSendCode;

    // 第一次启动，调整状态栏高度
    private boolean firstStart = true;

    @NonNull
    public LoginPresenter newLoginPresenter() {
        return new LoginPresenterImpl();
    }

    @Override
    @NonNull
    public BasePresenter createPresenter() {
        return newLoginPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        this.setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("登录");
        }

        toolbar.setNavigationIcon(ResourceUtil.getDrawable(R.mipmap.back_press));
        toolbar.setNavigationOnClickListener(v -> goBack(v));

        // Must come after setContentView, because binding looks the annotated views up in the
        // inflated layout. phoneText is used right after this.
        ButterKnife.bind(this);
        phoneText.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The send-code button follows the phone check on every edit. Its state is
                        // only re-evaluated when the text changes.
                        btnSendCode.setEnabled(isPhoneValid(s.toString()));
                    }
                }
        );
    }

    private void goBack(View v){
        onBackPressed();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on the first onStart only. On API 19 and up it pushes the app bar down by the
        // status bar height; later onStart calls leave it alone.
        if(firstStart){
            AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
            if (Build.VERSION.SDK_INT >= 19) {
                appBarLayout.setPadding(0, Phone.getStatusBarHeight(LoginActivity.this), 0, 0);
            }
            firstStart = false;
        }
    }

    /**
     * Whole-string match of 11 digits: a 1, then 3, 4, 5, 7 or 8, then nine more digits.
     * "13812345678" passes, while "12812345678", a 10-digit number or one with "+86" or spaces
     * fails.
     */
    public boolean isPhoneValid(String phone) {
        return phone.matches("1[34578][0-9]{9}");
    }

    @OnClick(R.id.login_phone_code_button)
    void sendCode(Button btnSendCode) {
        LoadingDialogHelper.show(this,false, () -> {});
        // The countdown starts as soon as the request goes out, before onCodeSent or showCodeError
        // reports the result.
        ButtonUtils.startCountDown(btnSendCode);
        ((LoginPresenter) this.presenter).sendCode(phoneText.getText().toString());
    }

    @OnClick(R.id.login_submit)
    void login(Button btnLogin) {
        LoadingDialogHelper.show(this, false, () -> {});
        ((LoginPresenter) this.presenter).login(phoneText.getText().toString(),
                verifyCodeText.getText().toString());
    }

    @OnClick(R.id.btn_login_wechat)
    void loginWechat(View view) {
        LoadingDialogHelper.show(this, false, () -> {});
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // Removing the stored account first makes every tap go through authorization again instead
        // of reusing an earlier WeChat login.
        clearWechatAccount(wechat);
        setupWechatAuth(wechat);
    }

    @OnClick(R.id.btn_login_qq)
    void loginQQ(View view) {
        LoadingDialogHelper.show(this, false, () -> {});

        QQLoginHelper.login(this, qqAuthListener);
    }

    /**
     * Reports RESULT_OK to the caller before closing.
     */
    @Override
    public void onLoginSuccess() {
        LoadingDialogHelper.dismiss();

        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoginError(int code) {
        LoadingDialogHelper.dismiss();
        Toast.makeText(this, LoginErrorMessages.getLoginMessage(code), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCodeSent() {
        LoadingDialogHelper.dismiss();
        Toast.makeText(this, "发送成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCodeError(int code) {
        LoadingDialogHelper.dismiss();
        Toast.makeText(this,LoginErrorMessages.getCodeMessage(code),Toast.LENGTH_SHORT).show();
    }

    /**********第三方分享登录**********/
    private void setupWechatAuth(Platform wechat) {
        wechat.setPlatformActionListener(this);
        wechat.SSOSetting(true);
        // Asks for the authorized user's own profile. The result arrives in onComplete, onError or
        // onCancel with ACTION_USER_INFOR.
        wechat.showUser(null);
    }

    private void clearWechatAccount(Platform wechat) {
        wechat.removeAccount(true);
        ShareSDK.removeCookieOnAuthorize(true);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        LoadingDialogHelper.dismiss();
        // Only the user-info action is passed on. The array order, platform name then result map,
        // is what LoginHandler reads for message 4.
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
    		msg.what = 4;
    		msg.obj = new Object[] {platform.getName(), res };
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        LoadingDialogHelper.dismiss();
        if (action == Platform.ACTION_USER_INFOR) {
            // Codes 2, 3 and 4 are handled in LoginHandler as cancel, error and success.
            handler.sendEmptyMessage(3);
        }
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        LoadingDialogHelper.dismiss();
        if (action == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * Created while the activity is constructed on the main thread. So LoginHandler shows its
     * toasts and calls the presenter there, whichever thread the callback came on.
     */
    private Handler handler = new LoginHandler(this);

    private IUiListener qqLoginListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            LoadingDialogHelper.dismiss();
            if (o != null) {
                try {
                    JSONObject json = (JSONObject)o;
                    // QQ logins use account type 1 and an empty union id. Token and openid are
                    // read back from QQLoginHelper's session.
                    String nickName = json.getString("nickname");
                    String icon = json.getString("figureurl_qq_1");
                    ((LoginPresenter) LoginActivity.this.presenter).thirdPartyLogin(1,
                            QQLoginHelper.getTencent().getAccessToken(),
                            QQLoginHelper.getTencent().getOpenId(), "", nickName, icon);
                } catch (Exception ignored) {

                }
            }
        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(LoginActivity.this, "登陆出错", Toast.LENGTH_SHORT).show();
            LoadingDialogHelper.dismiss();
        }

        @Override
        public void onCancel() {
            Toast.makeText(LoginActivity.this, "登陆取消", Toast.LENGTH_SHORT).show();
            LoadingDialogHelper.dismiss();
        }
    };

    /**
     * Handles the authorization step. On ret 0 it stores the session and then requests the
     * profile, which qqLoginListener turns into a server login.
     */
    private IUiListener qqAuthListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            if (o != null) {
                try {
                    JSONObject json = (JSONObject)o;
                    int ret = json.getInt("ret");
                    if (ret == 0) {
                        String openId = json.getString("openid");
                        String accessToken = json.getString("access_token");
                        String expires = json.getString("expires_in");
                        // Runs before requestUserInfo, because qqLoginListener reads the token and
                        // openid back through QQLoginHelper.getTencent().
                        QQLoginHelper.saveSession( openId,  accessToken, expires);
                        QQLoginHelper.requestUserInfo(LoginActivity.this, qqLoginListener);
                    }
                } catch (Exception ignored) {

                }
            }
        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(LoginActivity.this, "登陆出错", Toast.LENGTH_SHORT).show();
            LoadingDialogHelper.dismiss();
        }

        @Override
        public void onCancel() {
            Toast.makeText(LoginActivity.this, "登陆取消", Toast.LENGTH_SHORT).show();
            LoadingDialogHelper.dismiss();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the QQ login request goes to qqAuthListener. All other results reach the superclass
        // unchanged.
        if (requestCode == Constants.REQUEST_LOGIN) {
            QQLoginHelper.handleLoginData(data, qqAuthListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
