package com.mitanor.market.ui.aty;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivitySplashBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppPermissionsInfo;
import com.mitanor.market.repository.entry.MsgList;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.activity.personalcenter.MyGamesActivity;
import com.mitanor.market.ui.dialog.UserAgreementDialogFragment;
import com.mitanor.market.viewmodel.activity.SplashVM;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.google.gson.reflect.TypeToken;
import com.vallavan.lib.leto.Leto;
import com.galrenex.leto.game.base.LetoCore;
import com.tbruyelle.rxpermissions3.Permission;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

import app.core.base.config.BaseConstants;
import app.core.base.permission.PermissionCallback;
import app.core.base.storage.KeyValueCache;
import app.core.market.launch.LaunchInitializer;
import app.core.market.service.AppServiceManager;
import adsdk.AdSdkHelper;
import app.core.market.util.MarketUtils;
import app.core.market.util.update.AppUpdateManager;
import com.afollestad.materialdialogs.MaterialDialog;
import d.f.a.c.a_2;
import d.f.a.c.e0;
import d.f.a.c.g1;
import d.f.a.c.o;
import d.f.a.c.u0;
import d.f.a.c.y0;
import d.l.a.h_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：启动页面
 */

public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashVM> {
    /**
     * Sets both the countdown length and the progress scale. Progress is this value minus the
     * remaining time, so 1200 ms left shows 3800.
     */
    public static final int SPLASH_DURATION_MS = 5000;
    // 如果超过此时间没有获取到广告 不再请求
    private static final int AD_TIMEOUT_MS = 3500;
    private CountDownTimer countDownTimer;//回调计时器
    private MsgList messageData;//点击跳转的消息数据
    private boolean isPaused;//暂停状态
    private boolean isFirstShow;//是否第一次显示
    private UserAgreementDialogFragment userAgreementDialog;

    private void observeAppUpdates() {
        //监听可更新的应用，如果有，显示通知
        AppUpdateManager.getInstance().observe(this, o -> showUpdateNotification(o));
    }

    private void goToMain() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("messageUrl", messageData);
        a_2.startActivity(bundle, MainActivity.class);
        // The splash closes 1000 ms after MainActivity is requested, not immediately.
        new Handler().postDelayed(this::finish, 1000);
    }

    private void initLetoSdk() {
        Leto.init(MyApp.getInstance());
        LetoCore.enableMac(false);
    }

    /**
     * Does nothing when no updates are listed. The title counts every app, but the text names at
     * most 3, so 5 updates give "5" with three names.
     */
    private void showUpdateNotification(Object o) throws Exception {
        List<AppJson> appListJson = AppUpdateManager.getInstance().updateApps;
        int appNum = appListJson.size();
        if (appNum == 0) return;

        // 应用名字最多取前 3 个
        List<String> names = new ArrayList<>();
        for (int i = 0; i < appListJson.size(); i++) {
            if (i < 3) names.add(appListJson.get(i).getName());
        }

        BusUtils.postSticky("appUpdateNumMineItemTagSticky", appNum);

        NotificationCompat.Builder myselfBuilder = new NotificationCompat.Builder(getApplicationContext(), "mitanorMessage");
        Intent notifyIntent = new Intent(getApplicationContext(), MyGamesActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        myselfBuilder.setContentTitle("您有" + appNum + "个应用可更新")
                .setContentText(MarketUtils.join(names, '、') + "等应用可更新")
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.app_logo);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from Android O on. The id must equal the builder's "mitanorMessage",
        // and a null sound keeps the channel silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("mitanorMessage", "应用更新", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setSound(null, null);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Fixed id 1, so each call replaces the previous update notification.
        notificationManager.notify(1, myselfBuilder.build());
    }

    @Override
    public int getTitleId() {
        return 116;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initStatusBar() {
        // 16: 非夜间模式
        h_2.X2(this).R2()
                .C2(MarketUtils.getNightMode(appContext) == 16, 0.2f)
                .O0();
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        //加载权限信息表
        if (MyApp.getInstance().getPermissionsMap() == null || MyApp.getInstance().getPermissionsMap().size() == 0) {
            g1.U(new g1.e_2<HashMap<String, AppPermissionsInfo>>() {
                @Override
                public HashMap<String, AppPermissionsInfo> e() {
                    String readBaseMapJson = u0.q("permissions.json", "UTF_8");
                    return e0.i(readBaseMapJson, new TypeToken<HashMap<String, AppPermissionsInfo>>() {
                    }.getType());
                }

                @Override
                public void l(HashMap<String, AppPermissionsInfo> map) {
                    MyApp.getInstance().setPermissionsMap(map);
                }
            });
        }

        new LaunchInitializer(appContext);
        // True only after the user declined the agreement (317). It is removed on agreement (308).
        // While true, the dialog is skipped and onResume jumps to main.
        isFirstShow = y0.k(BaseConstants.SP_NAME).f("is_first_show_only_scan", false);

        // 检查用户协议
        checkUserAgreement();
    }

    @Override
    public void initView() {
        super.initView();

        // 消息跳转过来的数据
        Intent intent = getIntent();
        if (intent != null) {
            // May stay null. It is forwarded to MainActivity unchanged.
            messageData = intent.getParcelableExtra("messageUrl");
        }

        // 设置点击事件
        o.r(binding.viewSplashClick, view -> {
            onSplashClick(view);
        });

        // 开屏倒计时
        countDownTimer = new CountDownTimer(SPLASH_DURATION_MS, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 更新进度条
                binding.viewSplashClick.setProgress(SPLASH_DURATION_MS - millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // 判断是否为暂停状态 否则进入下一页
                if (!isPaused)
                    goToMain();
            }
        };

    }

    @Override
    public void initObserver() {
        super.initObserver();

        viewModel.checkAppUpdates();

        //记录启动时间
        String userJson = KeyValueCache.getInstance().getString("userInfo");
        // Logged-out launches share the fixed key "user_not_login_play_time". Logged-in launches
        // are keyed by user id, and the value is the launch time in ms.
        String userId = TextUtils.isEmpty(userJson) ? "user_not_login_play_time" : String.valueOf(e0.h(userJson, User.class).getUserId());

        // Uploads and counts run only for a logged-in user.
        if (!TextUtils.isEmpty(userJson)) {
            viewModel.uploadDiskInfo(this);
            viewModel.reportAppCount();
            viewModel.uploadInstalledApps(this);
            viewModel.queryAppCount();
        }
        KeyValueCache.getInstance().put(userId, System.currentTimeMillis());

        observeAppUpdates();
    }

    // 点击跳过
    private void onSplashClick(View v) {
        // Cancelled first, so onFinish cannot call goToMain a second time.
        countDownTimer.cancel();
        goToMain();
    }

    private void onUserAgreementResult(Boolean agree) {
        // Mirrors the accepted branch of checkUserAgreement, so keep the two in step.
        if (agree) {
            y0.k(BaseConstants.SP_NAME).H("is_first_show_only_scan");
            y0.k(BaseConstants.SP_NAME).F("local_installed_app_list", true);
            AdSdkHelper.init(MyApp.getInstance(), ok -> { });
            requestStoragePermission();
            UMConfigure.submitPolicyGrantResult(MyApp.getInstance(), true);
            AppServiceManager.getInstance().init(MyApp.getInstance());
            PushAgent.getInstance(SplashActivity.this).onAppStart();
            initLetoSdk();
        } else {
            // Stored so later launches skip the dialog and go straight to main.
            y0.k(BaseConstants.SP_NAME).F("is_first_show_only_scan", true);
            UMConfigure.submitPolicyGrantResult(MyApp.getInstance(), false);
            goToMain();
        }
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_AD_CODE_ID")
                .setSplashButtonType(2)
                .setDownloadType(1)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setImageAcceptedSize(1080, 1920)
                .build();
        //加载开屏广告
        AdSdkHelper.getAdManager().createAdNative(appContext).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                goToMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd splashAd) {
                if (splashAd == null) {
                    return;
                }
                View view = splashAd.getSplashView();
                // The ad view is attached only while the activity is alive; otherwise go straight
                // to main.
                if (view != null && hostActivity != null && !hostActivity.isFinishing()) {
                    binding.lySplashAd.removeAllViews();
                    //把开屏广告view添加到布局中
                    binding.lySplashAd.addView(view);
                    // The SDK countdown is disabled, so this activity's own timer drives skipping
                    // and progress.
                    splashAd.setNotAllowSdkCountdown();
                    //显示跳过按钮并开始倒计时
                    binding.viewSplashClick.setVisibility(View.VISIBLE);
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                } else {
                    goToMain();
                }
            }

            @Override
            public void onTimeout() {
                goToMain();
            }
        }, AD_TIMEOUT_MS);
    }

    private void requestStoragePermission() {
        // Both callbacks load the ad, so the ad request follows whether or not storage access is
        // granted.
        requestPermissions(new PermissionCallback() {
            @Override
            public void onResult(boolean b) {
                loadSplashAd();
            }

            @Override
            public void onPermission(Permission permission) {
                loadSplashAd();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void checkUserAgreement() {
        if (y0.k(BaseConstants.SP_NAME).f("key_user_agreement", false)) {
            // Initialized before the permission request, since its callback ends in loadSplashAd,
            // which uses AdSdkHelper.getAdManager().
            AdSdkHelper.init(MyApp.getInstance(), ok -> { });
            requestStoragePermission();
            UMConfigure.submitPolicyGrantResult(MyApp.getInstance(), true);
            AppServiceManager.getInstance().init(MyApp.getInstance());
            PushAgent.getInstance(SplashActivity.this).onAppStart();
            initLetoSdk();
        } else {
            // No dialog after a previous decline; onResume handles navigation instead.
            if (isFinishing() || isFirstShow) {
                return;
            }
            FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
            // Looked up by tag so a recreated activity reuses an existing dialog instead of adding
            // a second one.
            userAgreementDialog = (UserAgreementDialogFragment) fragmentManager.findFragmentByTag("userAgreementTag");
            if (null == userAgreementDialog) {
                userAgreementDialog = new UserAgreementDialogFragment();
            }
            if (!userAgreementDialog.isAdded() && !userAgreementDialog.isVisible()) {
                userAgreementDialog.setOnResultListener(o -> onUserAgreementResult(o));
                if (userAgreementDialog.isAdded()) {
                    fragmentManager.beginTransaction().remove(userAgreementDialog).commitAllowingStateLoss();
                }
                userAgreementDialog.show(hostActivity.getSupportFragmentManager(), "userAgreementTag");
                // Runs the show transaction now, so getDialog() below returns the created dialog.
                hostActivity.getSupportFragmentManager().executePendingTransactions();

                Dialog dialog = userAgreementDialog.getDialog();
                if (null != dialog) {
                    MaterialDialog builder = (MaterialDialog) dialog;
                    builder.cancelOnTouchOutside(false);
                    builder.cancelable(false);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10002:
                // 所有文件访问权限返回后的操作
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                    requestStoragePermission();
                }
                break;
            case 10001:
                // 处理sd卡权限后操作
                if (mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    requestStoragePermission();
                } else {
                    // Without write access the splash closes instead of continuing.
                    hostActivity.finish();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Nulled so a late ad callback cannot restart the timer (354).
            countDownTimer = null;
        }
        //清除开屏广告视图
        binding.lySplashAd.removeAllViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstShow) {
            // Runs on every resume while the declined flag is set.
            new Handler().postDelayed(SplashActivity.this::goToMain, 800);
            return;
        }
        // Returning from a pause leaves the splash, unless the agreement dialog is still showing.
        if (isPaused && (userAgreementDialog == null || !userAgreementDialog.isVisible())) {
            goToMain();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
