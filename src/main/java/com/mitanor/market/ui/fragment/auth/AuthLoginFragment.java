/*
 * Offers a one-tap confirmation for an already known user. That user is the view model's current
 * user or, failing that, one rebuilt from the most recently updated stored login record. An icon
 * for how that user last logged in is shown, and only then are the click handlers bound.
 * Confirming returns the user's id and token to the hosting activity. The secondary button either
 * starts WeChat authorization through UMShareAPI or posts a bus event to switch to another login
 * fragment. Both its label and its action depend on the login type read from the hosting activity.
 */
package com.mitanor.market.ui.fragment.auth;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.dao.LoginRecordAdapter;
import com.mitanor.market.dao.LoginRecordDao;
import com.mitanor.market.databinding.FragmentAuthLoginBinding;
import com.mitanor.market.ui.activity.AuthorizedLoginActivity;
import com.mitanor.market.ui.activity.login.QQLoginActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.auth.AuthLoginVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.storage2.SpUtils;

import java.util.Map;

public class AuthLoginFragment extends BaseFragment<FragmentAuthLoginBinding, AuthLoginVM> {
    /**
     * Taken from the hosting activity, not from the stored record, and it decides the secondary
     * button's label and action.
     */
    public int loginType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auth_login;
    }

    @Override
    public int getTitleId() {
        return 24;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // The cast requires the host to be an AuthorizedLoginActivity; any other host throws
        // ClassCastException here.
        loginType = ((AuthorizedLoginActivity) activity).getLoginType();
    }

    @Override
    public void initView() {
        super.initView();
        // Type 1 gets "其他方式登录 >>", any other positive type "切换微信登录 >>", and zero or negative keeps
        // the layout's text.
        if (loginType > 0) {
            binding.tvOtherLogin.setText(loginType == 1 ? "其他方式登录 >>" : "切换微信登录 >>");
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();
        if (viewModel.getUser() != null && viewModel.getUser().get() != null) {
            // The preference key joins the user id and a suffix, for example user 42 reads
            // "42_login_type", defaulting to 0. This local shadows the field, so it only picks the
            // icon.
            int loginType = SpUtils.getInstance().getIntOr(String.format("%d_%s", viewModel.getUser()
                    .get().getUserId(), "login_type"), 0);
            bindLoginIcon(viewModel.getUser().get(), loginType);
        } else {
            // 取最近一次的登录记录
            LoginRecordDao loginRecordDao = SQLite.select()
                    .from(LoginRecordDao.class)
                    .orderBy(LoginRecordAdapter.updateTimeProperty, false)
                    .querySingle();
            // With no record nothing is bound, so the confirm and secondary buttons stay inert.
            if (loginRecordDao == null) {
                return;
            }
            User user = new User();
            user.setAge(loginRecordDao.getAge());
            user.setAvatar(loginRecordDao.getAvatar());
            user.setUserId(loginRecordDao.getUserId());
            user.setName(loginRecordDao.getDisplayName());
            user.setPhone(loginRecordDao.getPhone());
            user.setRealAge(loginRecordDao.getRealAge());
            user.setRealname(loginRecordDao.isRealName());
            user.setRemark(loginRecordDao.getRemark());
            user.setSex(loginRecordDao.getSex());
            user.setVercode(loginRecordDao.getVerCode());
            user.setVersion(loginRecordDao.getVersion());

            viewModel.getUser().set(user);
            bindLoginIcon(user, loginRecordDao.getLoginType());
        }
    }

    /**
     * 绑定登录方式图标及点击事件
     */
    @SuppressLint("NonConstantResourceId")
    public final void bindLoginIcon(User user, int loginType) {
        // Type 1 shows the QQ icon, type 2 the WeChat icon, and any other value no left drawable.
        binding.userName
                .setCompoundDrawablesWithIntrinsicBounds(
                        loginType == 1 ? ContextCompat.getDrawable(context, R.mipmap.ic_auth_qq)
                                : loginType == 2 ? ContextCompat.getDrawable(context, R.mipmap.ic_auth_wx)
                                : null,
                        null, null, null);
        // The lambda captures this user, so a confirm tap returns exactly the user shown.
        ClickUtils.applySingleDebouncing(new View[]{binding.loginSure, binding.tvOtherLogin}, view -> onLoginViewClick(user, view));
    }

    private void onLoginViewClick(User user, View view) {
        switch (view.getId()) {
            case R.id.login_sure:
                Intent intent = new Intent();
                intent.putExtra("USER", String.valueOf(user.getUserId()));
                intent.putExtra("TOKEN", user.getToken());

                activity.setResult(200, intent);
                activity.finish();
                break;
            case R.id.tvOtherLogin:
                // The field decides here: above 1 starts WeChat authorization, otherwise a switch
                // event with an empty phone is posted.
                if (loginType > 1) {
                    loginWithMedia(SHARE_MEDIA.WEIXIN);
                } else {
                    BusUtils.post("auth_fragment_change_tag", new Pair<>(1, ""));
                }
                break;
            default:
                break;
        }
    }

    /**
     * This class extends BaseFragment directly, so it carries its own copy of the base login flow;
     * changes must be made in both places.
     */
    public void loginWithMedia(SHARE_MEDIA bdShareSdk) {
        // 未安装平台无法启动客户端
        boolean isInstall = UMShareAPI.get(activity).isInstall(activity, bdShareSdk);
        // Only WeChat and QQ have a message; any other medium returns silently.
        if (!isInstall) {
            if (bdShareSdk == SHARE_MEDIA.WEIXIN) {
                showSuccess("该手机暂未安装微信");
            } else if (bdShareSdk == SHARE_MEDIA.QQ) {
                showSuccess("该手机暂未安装QQ");
            }
            return;
        }
        // QQ is handled by a separate activity, so no loading page is shown for it.
        if (bdShareSdk == SHARE_MEDIA.QQ) {
            ActivityNavigator.startActivity(QQLoginActivity.class);
            return;
        }
        // 授权、登录
        showLoadingPage();
        // onComplete, onError and onCancel each call showSuccess(null) after showLoadingPage; a new exit
        // path should do the same.
        UMShareAPI.get(activity).getPlatformInfo(activity, bdShareSdk, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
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
}
