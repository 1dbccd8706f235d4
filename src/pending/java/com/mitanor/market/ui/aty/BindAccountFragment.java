/*
 * Lets a user who signed in through QQ or WeChat link that identity to an existing account by
 * entering its account and password. The third-party token, openId, unionId, name and avatar
 * arrive as fragment arguments, are read once in initView, and are sent with app version, device
 * and channel details through Http.app. The result callbacks close the host activity on success or
 * show the server or network message. A register link swaps in AccountRegisteredFragment in
 * login_fragment_container, and the back button pops the back stack.
 */
package com.mitanor.market.ui.aty;

import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.http.data.Code;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import tac.android.base.fm.BaseFragment;

import unnamed.ActivityViewModel;
import unnamed.BindAccountBinding;
import unnamed.ClickGuard2;
import com.talnobex.common.utils.DeviceUtils;
import unnamed.DingDialogHelper;
import unnamed.PackageUtils;
import unnamed.RegisterViewModel;
import com.mitanor.common.http.RxSchedulers;
import unnamed.DensityUtils;
import unnamed.StatusBarHelper;
import unnamed.UserManager;

/**
 * 绑定手机号或帐号页面
 */

public class BindAccountFragment extends BaseFragment<ActivityViewModel, BindAccountBinding> {
    /**
     * Holds 1 for QQ or 2 for WeChat; any other value, including the 0 used when no arguments are
     * set, sends no request.
     */
    private int platformId;
    private String unionId;
    private String token;
    private String openId;
    private String name;
    private String avatar;
    /**
     * Makes the setup in onViewCreated run once per instance, so coming back from the back stack
     * does not bind the view model or attach listeners a second time.
     */
    private boolean firstLoad = true;

    // 1.QQ 2.微信
    public static BindAccountFragment newInstance(int platformType, String unionId, String token,
                                                  String openId, String userName, String iconUrl) {
        BindAccountFragment fragment = new BindAccountFragment();

        // The values travel in the arguments Bundle so they are kept when the system recreates the
        // fragment.
        Bundle args = new Bundle();
        args.putInt("platformId", platformType);
        args.putString("unionId", unionId);
        args.putString("token", token);
        args.putString("openId", openId);
        args.putString("name", userName);
        args.putString("avatar", iconUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBar(getActivity(), true);
        setContentView(R.layout.activity_bind_account);
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        if (firstLoad) {
            bindViewModel(2, new RegisterViewModel());
            // On KitKat and later the title bar is padded by the status bar height so its content
            // starts below the status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int px = DensityUtils.getStatusBarHeight(getContext());
                binding.titleBar.setPadding(0, px, 0, 0);
            }
            initView();
            firstLoad = false;
        }

    }


    private void initView() {
        // With no arguments every field keeps its default: null strings and platformId 0.
        if (getArguments() != null) {
            platformId = getArguments().getInt("platformId", 0);
            unionId = getArguments().getString("unionId");
            token = getArguments().getString("token");
            openId = getArguments().getString("openId");
            name = getArguments().getString("name");
            avatar = getArguments().getString("avatar");
        }

        binding.backButton.setOnClickListener(this::onBackClick);
        binding.bindButton.setOnClickListener(this::onBindClick);
        binding.registerLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The four animations are enter, exit, pop-enter and pop-exit; addToBackStack lets
                // back return to this fragment, where firstLoad keeps initView from running again.
                getFragmentManager().beginTransaction()
                                    .setCustomAnimations(R.anim.fragment_slide_right_in,
                                                         R.anim.fragment_slide_left_out,
                                                         R.anim.fragment_slide_left_in,
                                                         R.anim.fragment_slide_right_out)
                                    .addToBackStack(null)
                                    .replace(R.id.login_fragment_container,
                                             new AccountRegisteredFragment())
                                    .commit();
            }
        });
    }

    /**
     * 返回
     *
     * @param view view
     */
    private void onBackClick(View view) {
        // Returns to the previous fragment in the host's back stack.
        getFragmentManager().popBackStack();
    }

    /**
     * 绑定
     *
     * @param v view
     */
    private void onBindClick(View v) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        // The analytics event is logged before validation, so every tap that passes the fast-click
        // check is counted, even one with empty fields.
        Map<String, String> eventValues = new HashMap<>();
        eventValues.put("button", "oauthBindAccount");
        MobclickAgent.onEvent(v.getContext(), "oauthBindAccount", eventValues);

        String account = binding.accountInput.getText()
                                                  .toString();
        // Account is checked before password, so only the first missing field is reported.
        if (TextUtils.isEmpty(account)) {
            ClickGuard2.toast(getContext(), "手机号或帐号不能为空");
            return;
        }

        String password = binding.passwordInput.getText()
                                                    .toString();
        if (TextUtils.isEmpty(password)) {
            ClickGuard2.toast(getContext(), "密码不能为空");
            return;
        }

        // The loading dialog is hidden by whichever result or error callback runs.
        DingDialogHelper.showLoading(getContext(), false);

        if (platformId == 1) {
            // qq平台绑定
            bindQq(account, password);
        } else if (platformId == 2) {
            // 微信平台绑定
            bindWechat(account, password);
        }
    }

    private void bindWechat(String account, String password) {
        // Version code and name come from two separate package-info lookups for this app's own
        // package.
        int versionCode = PackageUtils.getPackageInfo(getContext(),
                                                      getContext().getPackageName())
                                      .versionCode;
        String versionName = PackageUtils.getPackageInfo(getContext(),
                                                         getContext().getPackageName())
                                         .versionName;
        // Arguments go in the order the Http.app method takes them: the typed account and
        // password, app version, device brand, model and id, channel, the third-party token,
        // openId, unionId, name and avatar, the SDK level, and the current user token.
        Http.app.oauthWxBindAccount(account,
                                    password,
                                    versionName,
                                    versionCode,
                                    Build.BRAND,
                                    Build.MODEL,
                                    DeviceUtils.getDeviceId(),
                                    UserManager.getInstance()
                                               .getChannel(),
                                    token,
                                    openId, unionId, name, avatar,
                                    Build.VERSION.SDK_INT,
                                    UserManager.getInstance()
                                               .getUserToken())
                .compose(RxSchedulers.ioMainObservableTransformer())
                .subscribe(this::onWechatBindResult, this::onWechatBindError);
    }

    private void onWechatBindResult(Code response) {
        // Code 1 means the link succeeded and the host activity closes; otherwise the server's
        // message is shown. The dialog is hidden in both cases.
        if (response.code == 1) {
            ClickGuard2.toast(getContext(), "绑定成功");
            getActivity().finish();
        } else {
            ClickGuard2.toast(getContext(), response.msg);
        }
        DingDialogHelper.hideLoading();
    }

    private void onWechatBindError(Throwable throwable) {
        DingDialogHelper.hideLoading();
        // Connection and DNS failures share one message, a timeout gets another, and anything else
        // shows the exception's own message.
        if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            ClickGuard2.toast(getContext(), "你的网络异常，请稍后再试");
        } else if (throwable instanceof SocketTimeoutException) {
            ClickGuard2.toast(getContext(), "网络不给力，请稍后再试");
        } else {
            ClickGuard2.toast(getContext(), throwable.getMessage());
        }
    }

    /**
     * Same as bindWechat except for the QQ endpoint and the QQ callbacks.
     */
    private void bindQq(String account, String password) {
        int versionCode = PackageUtils.getPackageInfo(getContext(),
                                                      getContext().getPackageName())
                                      .versionCode;
        String versionName = PackageUtils.getPackageInfo(getContext(),
                                                         getContext().getPackageName())
                                         .versionName;
        Http.app.oauthQQBindAccount(account,
                                    password,
                                    versionName,
                                    versionCode,
                                    Build.BRAND,
                                    Build.MODEL,
                                    DeviceUtils.getDeviceId(),
                                    UserManager.getInstance()
                                               .getChannel(),
                                    token,
                                    openId, unionId, name, avatar,
                                    Build.VERSION.SDK_INT,
                                    UserManager.getInstance()
                                               .getUserToken())
                .compose(RxSchedulers.ioMainObservableTransformer())
                .subscribe(this::onQqBindResult, this::onQqBindError);
    }

    private void onQqBindResult(Code response) {
        if (response.code == 1) {
            ClickGuard2.toast(getContext(), "绑定成功");
            getActivity().finish();
        } else {
            ClickGuard2.toast(getContext(), response.msg);
        }
        DingDialogHelper.hideLoading();
    }

    private void onQqBindError(Throwable throwable) {
        DingDialogHelper.hideLoading();
        if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            ClickGuard2.toast(getContext(), "你的网络异常，请稍后再试");
        } else if (throwable instanceof SocketTimeoutException) {
            ClickGuard2.toast(getContext(), "网络不给力，请稍后再试");
        } else {
            ClickGuard2.toast(getContext(), throwable.getMessage());
        }
    }

}
