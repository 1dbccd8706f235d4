/*
 * Plays a full-screen video ad for an app and, under it, either a web page (when the ad action
 * type is not 2) or a panel that downloads, installs and opens that app, then hands a reward
 * result back to the caller. start() launches it for a result, and onCreate reads the ad bean and
 * configs from the intent and calls initViews. initViews works out whether the app is installed or
 * its APK is already on disk, wires the download and close buttons, and calls setupVideo, which
 * drives a countdown through CountDownTimer and messages to a main-thread Handler. The close
 * button only acts once videoFinished is set, and it finishes with result code 112 and extras
 * result, status, type, reward and rewardStatus. Downloads stream into a temp file; the progress
 * listener posts to the main thread, renames the file at 100 percent and starts the installer, and
 * a package broadcast receiver then reports the install and opens the app.
 */
package com.vallavan.lib.leto.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PersistableBundle;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.vallavan.lib.leto.api.ad.AdClickReporter;
import com.vallavan.lib.leto.config.AppConfig;
import com.vallavan.lib.leto.trace.LetoTrace;
import com.vallavan.lib.leto.widget.ClickGuard;
import com.vallavan.lib.leto.widget.ModalDialog;
import com.leto.game.base.ad.AdManager;
import com.leto.game.base.ad.bean.AdConfig;
import com.leto.game.base.ad.bean.mgc.MgcAdBean;
import com.leto.game.base.bean.IntegralWallInfo;
import com.leto.game.base.config.FileConfig;
import com.leto.game.base.dialog.TMRewardDialog;
import com.leto.game.base.listener.IGlideLoadListener;
import com.leto.game.base.listener.IProgressListener;
import com.leto.game.base.statistic.IntegralTaskReportManager;
import com.leto.game.base.util.BaseAppUtil;
import com.leto.game.base.util.FileUtil;
import com.leto.game.base.util.GlideUtil;
import com.leto.game.base.util.IOUtil;
import com.leto.game.base.util.MResource;
import com.leto.game.base.util.NetUtil;
import com.leto.game.base.util.OkHttpUtil;
import com.leto.game.base.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Launched through start(). The close button is the only way out, since back presses are
 * swallowed, and the result it sets depends on rewardStatus, downloadClicked, downloading and
 * rewardDialogShown.
 */
public class PushAppActivity extends AppCompatActivity {
    public static final String TAG = PushAppActivity.class.getSimpleName();
    private TextView closeView;
    private CheckBox voiceCheckBox;

    private ImageView appIconView;
    private TextView appNameView;
    private TextView appDescView;
    private FrameLayout downloadLayout;
    private TextView actionButton;
    WebView webView;
    LinearLayout tmDownloadView;
    VideoView videoView;
    ProgressBar progressBar;

    /**
     * Read from the intent extras and passed unchanged to every IntegralTaskReportManager call.
     */
    int adPlatformId;

    MgcAdBean adBean;
    AppConfig appConfig;
    AdConfig adConfig;
    /**
     * Install state sent inside each IntegralWallInfo: 2 when the app was installed at startup, 1
     * when only its APK file existed, 0 otherwise. It is set in initViews only.
     */
    int adStatus = 0;
    /**
     * Starting state picked in initViews: 1 means download, 2 means the APK is on disk, 3 means
     * the app is installed. It is returned as the "status" extra, and the default 1 is what the
     * early exit in onCreate reports.
     */
    private int status = 1;
    /**
     * Current step of the action button. It starts equal to status, becomes 2 after a download
     * completes, becomes 3 after the install broadcast, and becomes 4 in onResume when the user
     * comes back at least 5 seconds after the app was opened.
     */
    int rewardStatus = 1;
    /**
     * True only between a tap that opens the installed app and the next download-branch tap;
     * onResume uses it to judge how long the user stayed in the app.
     */
    boolean openingApp = false;
    long openAppTime;
    /**
     * Taken from appConfig, or the current time in milliseconds as a string when appConfig is
     * null. It is sent with every integral task report.
     */
    String clientKey;
    String appId;
    int reportType;
    /**
     * Drawn once per initViews by randomRewardCoins. It is returned as "reward" only when the
     * download button was tapped.
     */
    private int rewardCoins;
    /**
     * True from the start of downloadApk until the stream ends or fails. While it is true, a close
     * tap after the video finishes leaves at once without offering the reward dialog.
     */
    boolean downloading = false;
    /**
     * Ensures the download button reports its click to AdManager only once per activity instance.
     */
    boolean hasReportedDownload = false;
    /**
     * Set by any tap on the download button, including the simulated one from the reward dialog's
     * positive button. It switches the result "type" from 1 to 3 and includes rewardCoins.
     */
    private boolean downloadClicked;

    /**
     * Both paths are derived by FileConfig from the same alternateClickUrl. downloadApk writes
     * into the temp path, and the progress listener renames it to apkFilePath at 100 percent, so
     * the presence of apkFilePath is what marks a finished APK.
     */
    String apkFilePath;
    String tempApkFilePath;
    IProgressListener progressListener;
    BroadcastReceiver installReceiver;
    /**
     * Request code for the unknown-sources settings screen; onActivityResult matches it to retry
     * the install.
     */
    int installRequestCode = 9;

    /**
     * The two-argument overload with a PersistableBundle. The keys mirror the intent extras, but
     * onCreate reads its values from the launching intent and not from this saved state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putSerializable("mgc_ad_bean", adBean);
        outState.putParcelable("ad_config", adConfig);
        outState.putParcelable("app_config", appConfig);
        outState.putInt("ad_platform_id", adPlatformId);
    }

    /**
     * Reached only when the activity handles configuration changes itself. Re-inflating and
     * rerunning initViews rebinds every view, draws new reward coins, reports show and click again
     * and starts the video over through setupVideo.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setContentView(MResource.getIdByName(this, "R.layout.leto_activity_tm_rewarded_video"));
        initViews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LetoTrace.d(TAG, "onCreate");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Bundle bundle = getIntent().getExtras();
        adBean = (MgcAdBean) bundle.getSerializable("mgc_ad_bean");
        if(adBean == null){
            // no data
            LetoTrace.d(TAG, "force to finish");
            // Uses the same result code 112 as a normal close, so the caller tells the cases apart
            // by the "result" extra, 0 here and 1 on close.
            Intent data = new Intent();
            data.putExtra("result", 0);
            data.putExtra("status", status);
            data.putExtra("type", 0);
            data.putExtra("reward", rewardCoins);
            setResult(112, data);
            finish();
            return;
        }
        adConfig = bundle.getParcelable("ad_config");
        appConfig = bundle.getParcelable("app_config");
        adPlatformId = bundle.getInt("ad_platform_id");
        if(appConfig.getRequestedOrientation().equals("portrait")){
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(MResource.getIdByName(this, "R.layout.leto_activity_tm_rewarded_video"));

        initViews();
    }

    /*** 视频剩余播放时长 */
    long remainTime;


    /**
     * The context is cast to Activity, so it must be one. The result then comes back to that
     * activity's onActivityResult with request code 112, and the extra keys must match the ones
     * onCreate reads.
     */
    @Keep
    public static void start(Context context, AdConfig adConfig, MgcAdBean adBean, AppConfig appConfig, int adPlatformId) {
        Intent intent = new Intent(context, PushAppActivity.class);
        intent.putExtra("mgc_ad_bean", adBean);
        intent.putExtra("ad_config", adConfig);
        intent.putExtra("app_config", appConfig);
        intent.putExtra("ad_platform_id", adPlatformId);
        ((Activity) context).startActivityForResult(intent, 112);
    }

    /**
     * Called from setupVideo only for ads whose action type is not 2, right before
     * alternateClickUrl is loaded. Installing a WebViewClient whose overrides only call super
     * keeps navigation inside this WebView instead of handing links to another app.
     */
    private void configureWebView() {
        WebSettings webSetting = webView.getSettings();
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setDefaultTextEncodingName("UTF-8");

        // setting webview
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);

        // support JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAppCacheMaxSize(Long.MAX_VALUE);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // Mixed-content settings exist only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }


        });
    }

    /**
     * Also rerun by onConfigurationChanged. The order matters: adConfig must be set before
     * randomRewardCoins, the views must be bound before the listeners touch them, progressListener
     * must exist before any download starts, and apkFilePath must be computed before the
     * install-state check and before setupVideo starts playback.
     */
    public void initViews() {
        if(appConfig == null) {
            clientKey = String.valueOf(System.currentTimeMillis());
        } else {
            clientKey = appConfig.mClientKey;
            appId = appConfig.getAppId();
        }

        // Reads adConfig without a null check, so onCreate must have set it.
        rewardCoins = randomRewardCoins();
        webView = (WebView) findViewById(MResource.getIdByName(this, "R.id.webview"));
        tmDownloadView = (LinearLayout) findViewById(MResource.getIdByName(this, "R.id.tmDownloadView"));
        videoView = (VideoView) findViewById(MResource.getIdByName(this, "R.id.videoView"));
        closeView = (TextView) findViewById(MResource.getIdByName(this, "R.id.tv_time"));
        voiceCheckBox = (CheckBox) findViewById(MResource.getIdByName(this, "R.id.cb_voice"));
        appIconView = (ImageView) findViewById(MResource.getIdByName(this, "R.id.app_icon"));
        appNameView = (TextView) findViewById(MResource.getIdByName(this, "R.id.app_name"));
        appDescView = (TextView) findViewById(MResource.getIdByName(this, "R.id.app_desc"));
        downloadLayout = (FrameLayout) findViewById(MResource.getIdByName(this, "R.id.donwloadLayout"));
        actionButton = (TextView) findViewById(MResource.getIdByName(this, "R.id.btn_download"));
        progressBar = (ProgressBar) findViewById(MResource.getIdByName(this, "R.id.progressBar"));

        // The step views are looked up here but are not changed anywhere in this class.
        downloadView = findViewById(MResource.getIdByName(this, "R.id.downloadView"));
        installView = findViewById(MResource.getIdByName(this, "R.id.installView"));
        openView = findViewById(MResource.getIdByName(this, "R.id.openView"));
        getRewardView = findViewById(MResource.getIdByName(this, "R.id.getRewardView"));

        downloadRight = findViewById(MResource.getIdByName(this, "R.id.download_right"));
        installLeft = findViewById(MResource.getIdByName(this, "R.id.install_left"));
        installRight = findViewById(MResource.getIdByName(this, "R.id.install_right"));
        openLeft = findViewById(MResource.getIdByName(this, "R.id.open_left"));
        openRight = findViewById(MResource.getIdByName(this, "R.id.open_right"));
        getRewardLeft = findViewById(MResource.getIdByName(this, "R.id.get_reward_left"));

        // The label shows the countdown seconds while the ad plays. Taps are ignored until
        // videoFinished, which is set by the countdown's end message or by video completion.
        closeView.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if(videoFinished){
                    // Only action type 2, the download panel, has reward logic; every other type
                    // closes with type 1 and no reward.
                    switch (adBean.adActionType){
                        case 2:
                            // During a download, close at once; the reward is paid only if the
                            // download button had been tapped.
                            if(downloading){
                                //正在下载
                                Intent data = new Intent();
                                data.putExtra("result", 1);
                                data.putExtra("status", status);
                                data.putExtra("type", downloadClicked ? 3 : 1);
                                data.putExtra("reward", downloadClicked ? rewardCoins : 0);
                                data.putExtra("rewardStatus", rewardStatus);
                                setResult(112, data);
                                finish();
                                break;
                            } else {
                                // A dialog was already offered, so the second close tap always
                                // finishes, whatever was chosen.
                                if(rewardDialogShown) {
                                    Intent data = new Intent();
                                    data.putExtra("result", 1);
                                    data.putExtra("status", status);
                                    data.putExtra("type", downloadClicked ? 3 : 1);
                                    data.putExtra("reward", downloadClicked ? rewardCoins : 0);
                                    data.putExtra("rewardStatus", rewardStatus);
                                    setResult(112, data);
                                    finish();
                                } else if (status == 3) {
                                    //用于弹窗
                                    if(downloadClicked) {
                                        Intent data = new Intent();
                                        data.putExtra("result", 1);
                                        data.putExtra("status", status);
                                        data.putExtra("type", downloadClicked ? 3 : 1);
                                        data.putExtra("reward", downloadClicked ? rewardCoins : 0);
                                        data.putExtra("rewardStatus", rewardStatus);
                                        setResult(112, data);
                                        finish();
                                    } else {
                                        // shouldShowRewardDialog is random for rates between 0 and
                                        // 1, so two sessions with the same config can differ here.
                                        if (!shouldShowRewardDialog()){
                                            Intent data = new Intent();
                                            data.putExtra("result", 1);
                                            data.putExtra("status", status);
                                            data.putExtra("type", 1);
                                            data.putExtra("reward", 0);
                                            data.putExtra("rewardStatus", rewardStatus);
                                            setResult(112, data);
                                            finish();
                                        } else {
                                            // Negative closes with no reward. Positive simulates a
                                            // tap on the download button, which sets
                                            // downloadClicked, so the next close tap returns type
                                            // 3 with rewardCoins.
                                            new TMRewardDialog(PushAppActivity.this, MResource.getIdByName(PushAppActivity.this, "R.layout.leto_tm_reward_dialog"), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                                                        Intent data = new Intent();
                                                        data.putExtra("result", 1);
                                                        data.putExtra("status", status);
                                                        data.putExtra("type", 1);
                                                        data.putExtra("reward", 0);
                                                        data.putExtra("rewardStatus", rewardStatus);
                                                        setResult(112, data);
                                                        finish();
                                                    } else if (which == DialogInterface.BUTTON_POSITIVE) {
                                                        downloadLayout.callOnClick();
                                                    }
                                                }
                                            }).show();
                                            // Marked right after show() so the next close tap
                                            // takes the branch above instead of opening a second
                                            // dialog.
                                            rewardDialogShown = true;
                                        }
                                    }
                                } else {
                                    //用于弹窗
                                    if (!shouldShowRewardDialog()){
                                        Intent data = new Intent();
                                        data.putExtra("result", 1);
                                        data.putExtra("status", status);
                                        data.putExtra("type", 1);
                                        data.putExtra("reward", 0);
                                        data.putExtra("rewardStatus", rewardStatus);
                                        setResult(112, data);
                                        finish();
                                    } else {
                                        new TMRewardDialog(PushAppActivity.this, MResource.getIdByName(PushAppActivity.this, "R.layout.leto_tm_reward_dialog"), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (which == DialogInterface.BUTTON_NEGATIVE) {
                                                    Intent data = new Intent();
                                                    data.putExtra("result", 1);
                                                    data.putExtra("status", status);
                                                    data.putExtra("type", 1);
                                                    data.putExtra("reward", 0);
                                                    data.putExtra("rewardStatus", rewardStatus);
                                                    setResult(112, data);
                                                    finish();
                                                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                                                    downloadLayout.callOnClick();
                                                }
                                            }
                                        }).show();
                                        rewardDialogShown = true;
                                    }
                                }
                            }
                            break;
                        default: {
                            Intent data = new Intent();
                            data.putExtra("result", 1);
                            data.putExtra("status", status);
                            data.putExtra("type", 1);
                            data.putExtra("reward", 0);
                            data.putExtra("rewardStatus", rewardStatus);
                            setResult(112, data);
                            finish();
                            break;
                        }
                    }
                }
                return true;
            }
        });
        GlideUtil.loadRoundedCorner(this, adBean.adIcon, appIconView, 18);
        appNameView.setText(adBean.adSubtitle);
        appDescView.setText(adBean.adTitle);

        // Hidden until a download starts; the two download-start paths below make it visible.
        progressBar.setVisibility(View.GONE);
        // Branches on rewardStatus: 3 opens the installed app, 2 installs the APK already on disk,
        // and any other value, including 1 and 4, goes through the download path.
        downloadClickListener = new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                downloadClicked = true;
                if(!hasReportedDownload){
                    AdManager.getInstance().reportClick(PushAppActivity.this);
                    hasReportedDownload = true;
                }
                // Records when the app was opened so onResume can measure how long the user stayed
                // away.
                if(rewardStatus == 3){
                    BaseAppUtil.openAppByPackageName(PushAppActivity.this, adBean.dappPkgName);
                    openingApp = true;
                    openAppTime = System.currentTimeMillis();
                    AdManager.getInstance().reportOpenApp(PushAppActivity.this);
                    IntegralWallInfo integralWallInfo = new IntegralWallInfo(adBean.dappName, adBean.dappPkgName, adStatus);
                    IntegralTaskReportManager.sendOpenApp(PushAppActivity.this, clientKey, appId, reportType, integralWallInfo, adPlatformId);

                } else if(rewardStatus == 2) {
                    openingApp = false;
                    // If the APK has vanished, the tap does nothing in this branch.
                    File apk = new File(apkFilePath);
                    if (apk.exists()) {
                        updateActionText(2);
                        actionButton.setText("安装");
                        // From Android O, installing needs the unknown-sources permission. The
                        // user is sent to settings, and onActivityResult retries with
                        // installRequestCode.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && !BaseAppUtil.isHasInstallPermissionWithO(PushAppActivity.this)) {
                            ToastUtil.s(PushAppActivity.this, "请开启安装应用权限");
                            Intent mIntent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                            startActivityForResult(mIntent, installRequestCode);
                            return true;
                        }
                        BaseAppUtil.installApk(PushAppActivity.this, apk);
                        // The receiver is registered after the installer starts. It replaces any
                        // earlier receiver, so repeated taps leave only one.
                        registerInstallReceiver(adBean.dappPkgName);
                    }
                } else {
                    openingApp = false;
                    // With no network, only a toast is shown and the state stays as it was.
                    if (NetUtil.isNetWorkConneted(PushAppActivity.this)) {
                        // On a non-wifi network the download waits for the user to confirm; the
                        // cancel button has no listener, so cancelling leaves everything
                        // unchanged.
                        if (!NetUtil.getNetworkType(PushAppActivity.this).equalsIgnoreCase("wifi")) {
                            ModalDialog dialog = new ModalDialog(PushAppActivity.this);
                            dialog.setMessage("您现在处于非WIFI环境下，下载将消耗一定流量，是否继续？");
                            dialog.setLeftButton("取消" , null);
                            dialog.setRightButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    progressBar.setVisibility(View.VISIBLE);
                                    // Removing the click listener blocks new taps while
                                    // downloading; the progress listener restores it at 100
                                    // percent or on abort.
                                    downloadLayout.setOnClickListener(null);
                                    downloadApk(PushAppActivity.this, adBean.alternateClickUrl, progressListener);
                                    AdManager.getInstance().reportDownloadStart(PushAppActivity.this);
                                    IntegralWallInfo integralWallInfo = new IntegralWallInfo(adBean.dappName, adBean.dappPkgName, adStatus);
                                    IntegralTaskReportManager.sendDownloadStart(PushAppActivity.this, clientKey, appId, reportType, integralWallInfo, adPlatformId);
                                }
                            });
                            dialog.setMessageTextColor("#666666");
                            dialog.setMessageTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            dialog.setLeftButtonTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                            dialog.setRightButtonTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                            dialog.setLeftButtonTextColor("#999999");
                            dialog.setRightButtonTextColor("#FF9500");
                            dialog.show();

                        } else {
                            progressBar.setVisibility(View.VISIBLE);
                            downloadLayout.setOnClickListener(null);
                            downloadApk(PushAppActivity.this, adBean.alternateClickUrl, progressListener);
                            AdManager.getInstance().reportDownloadStart(PushAppActivity.this);
                            IntegralWallInfo integralWallInfo = new IntegralWallInfo(adBean.dappName, adBean.dappPkgName, adStatus);
                            IntegralTaskReportManager.sendDownloadStart(PushAppActivity.this, clientKey, appId, reportType, integralWallInfo, adPlatformId);
                        }
                    } else {
                        ToastUtil.s(PushAppActivity.this, "网络不通，请检查网络后重试.");
                    }
                }
                return true;
            }
        };
        // Callbacks may arrive off the main thread, so each one posts its view changes to the main
        // looper and wraps them in try/catch.
        progressListener = new IProgressListener() {
            @Override
            public void onProgressUpdate(final long progress, long written, long total) {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LetoTrace.d(TAG, "progress: " + progress);
                        try {
                            progressBar.setProgress((int) progress);
                            actionButton.setText(progress + "%");
                            // Reached when the computed percentage hits 100, or from the single
                            // final call downloadApk makes for a stream of unknown length.
                            if (progress == 100) {
                                // The finished temp file is moved to apkFilePath before the
                                // existence check below, which is what lets the install branch
                                // find it.
                                FileUtil.renameFile(tempApkFilePath, apkFilePath);
                                AdManager.getInstance().reportDownloadComplete(PushAppActivity.this, apkFilePath);
                                IntegralWallInfo integralWallInfo = new IntegralWallInfo(adBean.dappName, adBean.dappPkgName, adStatus);
                                IntegralTaskReportManager.sendDownloadSucceed(PushAppActivity.this, clientKey, appId, reportType, integralWallInfo, adPlatformId);
                                //重置下载按钮点击事件
                                downloadLayout.setOnClickListener(downloadClickListener);
                                File apk = new File(apkFilePath);
                                if (apk.exists()) {
                                    rewardStatus = 2;
                                    updateActionText(rewardStatus);
                                    actionButton.setText("安装");
                                    // Same permission detour as in the click listener; returning
                                    // here leaves the install to onActivityResult.
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && !BaseAppUtil.isHasInstallPermissionWithO(PushAppActivity.this)) {
                                        ToastUtil.s(PushAppActivity.this, "请开启安装应用权限");
                                        Intent mIntent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                                        startActivityForResult(mIntent, installRequestCode);
                                        return;
                                    }
                                    BaseAppUtil.installApk(PushAppActivity.this, apk);
                                    registerInstallReceiver(adBean.dappPkgName);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // Resets the bar and relabels the button "重新下载" (download again). Restoring the click
            // listener lets the next tap restart the download from scratch, because downloadApk
            // deletes the old temp file.
            @Override
            public void abort() {
                Handler mainHandler = new Handler(Looper.getMainLooper());

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LetoTrace.d(TAG, "download abort....");
                        try {
                            progressBar.setProgress(0);
                            progressBar.setVisibility(View.GONE);
                            actionButton.setText("重新下载");
                            downloadLayout.setOnClickListener(downloadClickListener);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        // Paths are computed after the listener is set and before the state check, which relies on
        // apkFilePath.
        downloadLayout.setOnClickListener(downloadClickListener);
        apkFilePath = FileConfig.getApkFilePath(this, adBean.alternateClickUrl);
        tempApkFilePath = FileConfig.getApkFileTempPath(this, adBean.alternateClickUrl);
        // An installed app wins over an APK on disk: status 3 and adStatus 2 when installed, 2 and
        // 1 when only the APK exists, 1 and 0 otherwise.
        if (BaseAppUtil.isInstallApp(this, adBean.dappPkgName)) {
            status = 3;
            adStatus = 2;
        } else {
            new File(apkFilePath);
            if (new File(apkFilePath).exists() && !BaseAppUtil.isInstallApp(this, adBean.dappPkgName)) {
                status = 2;
                adStatus = 1;
            } else {
                status = 1;
                adStatus = 0;
            }
        }
        // Both counters start equal; only rewardStatus moves after this point.
        rewardStatus = status;
        updateActionText(status);
        // Runs on every initViews, so a configuration change reports show and click again.
        AdManager.getInstance().reportShow(this);
        AdManager.getInstance().reportClick(this);
        AdClickReporter.report(adBean.mgcClickReportUrl, null);
        setupVideo();
    }

    /**
     * Action type 2 shows the download panel; any other type shows the web page at
     * alternateClickUrl.
     */
    public void setupVideo() {
        LetoTrace.d(TAG, "adBean = " + new Gson().toJson(adBean));
        if (adBean.adActionType == 2) {
            webView.setVisibility(View.GONE);
            tmDownloadView.setVisibility(View.VISIBLE);
        } else {
            configureWebView();
            webView.setVisibility(View.VISIBLE);
            tmDownloadView.setVisibility(View.GONE);
            webView.loadUrl(adBean.alternateClickUrl);
        }

        // A checked box means muted: checking sets volume 0 through setVolume2 and switches the
        // icon.
        voiceCheckBox.setButtonDrawable(MResource.getIdByName(this, "R.drawable.leto_voice_open"));
        voiceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PushAppActivity.this.setVolume2(0, PushAppActivity.this.videoView);
                    PushAppActivity.this.voiceCheckBox.setButtonDrawable(MResource.getIdByName(PushAppActivity.this, "R.drawable.leto_voice_close"));
                } else {
                    PushAppActivity.this.setVolume2(1, videoView);
                    PushAppActivity.this.voiceCheckBox.setButtonDrawable(MResource.getIdByName(PushAppActivity.this, "R.drawable.leto_voice_open"));
                }
            }
        });

        videoView.setVideoPath(adBean.video.videourl);
        // The duration in the bean is in seconds and only seeds videoDuration. onPrepared replaces
        // it with the player's millisecond duration.
        videoDuration = adBean.video.duration * 1000L;
        if (adBean.video.ext != null && !isDestroyed()) {
            // The pre-image is used as the VideoView background until the first frame is ready,
            // when onPrepared clears it.
            if (!TextUtils.isEmpty(adBean.video.ext.preimgurl)) {
                GlideUtil.loadImageResource(this, adBean.video.ext.preimgurl, new IGlideLoadListener() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        videoView.setBackground(resource);
                    }
                });
            }

            if (!TextUtils.isEmpty(adBean.video.ext.endimgurl)) {
                // The end image is requested ahead of time; resumeVideo shows it as the background
                // while the player seeks back.
                GlideUtil.load(this, adBean.video.ext.endimgurl);
            }
        }
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                LetoTrace.d("videoView", "onPrepared ############### duration =" + mp.getDuration());
                videoPrepared = true;
                // On the first prepare videoPaused is false, so the countdown and the one-second
                // check timer start here. After a resume, resumeVideo has set videoPaused, and
                // onSeekComplete restarts them instead.
                if (!videoPaused) {// 避免重复执行
                    videoDuration = mp.getDuration();
                    remainTime = videoDuration;
                    videoView.setBackground(null);
                    progressTimer = new Timer();
                    // Fires at once, then every 1000 ms, from the timer's own thread; the handler
                    // runs the check on the main thread.
                    progressTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(10081);
                        }
                    }, 0, 1000);

                    startCountDown(remainTime);
                }

                // Only a seek made while paused resumes playback, and the countdown restarts from
                // the part that is left. For example, with 30000 ms duration and a seek landing at
                // 12000 ms, remainTime becomes 18000 and the countdown starts from 18 s.
                mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        //视频播放长度
                        if (videoPaused) {
                            int position = mp.getCurrentPosition();
                            LetoTrace.d("videoView", "getCurrentPosition = " + position);
                            videoView.start();
                            videoStarted = true;
                            videoPaused = false;
                            remainTime = videoDuration - position;
                            startCountDown(remainTime);
                            videoView.setBackground(null);
                            progressTimer = new Timer();
                            progressTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    handler.sendEmptyMessage(10081);
                                }
                            }, 0, 1000);
                        }
                    }
                });

                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        // onDestroy sets adBean to null, so a completion arriving after that is
                        // ignored.
                        if (adBean == null || adBean.video == null) {
                            return;
                        }
                        // Completion is one of the two ways videoFinished becomes true; the
                        // periodic check then shows the close button.
                        loopCount++;
                        videoState = 3;
                        videoStarted = false;
                        videoPaused = false;
                        videoFinished = true;
                    }
                });

                mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int bufferLength) {

                    }
                });
            }
        });
        // Errors show only a toast. Returning false lets VideoView carry on with its own error
        // handling.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
                    ToastUtil.s(PushAppActivity.this, "网络服务错误");

                } else if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                    if (extra == MediaPlayer.MEDIA_ERROR_IO) {
                        ToastUtil.s(PushAppActivity.this, "网络文件错误");
                    } else if (extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT) {
                        ToastUtil.s(PushAppActivity.this, "网络超时");
                    }
                }
                return false;
            }
        });


        // A tap toggles playback. Pausing stores the time left and cancels the countdown, and
        // resuming restarts the countdown from that stored time. The one-second check timer keeps
        // running through either.
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (videoView.isPlaying()) {
                    LetoTrace.i("VideoView", "getCurrentPosition:" + videoView.getCurrentPosition());
                    remainTime = videoDuration - videoView.getCurrentPosition();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    videoPaused = true;
                    videoView.pause();
                } else {
                    videoView.setBackground(null);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    startCountDown(remainTime);
                    videoView.start();
                    videoPaused = false;
                }
            }
        });
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {

            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {

                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    LetoTrace.d("videoView", "onInfo  = start ");
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    LetoTrace.d("videoView", "onInfo  = end ");
                }
                return false;
            }
        });

        // VideoView defers start() until the media is prepared, so calling it here, before
        // onPrepared, is what triggers the first playback.
        loopCount = 0;
        videoState = 1;
        remainTime = videoDuration;
        videoStarted = true;
        videoView.start();
    }

    CountDownTimer countDownTimer;

    /**
     * A zero or negative duration starts nothing, which is why a finished countdown is never
     * restarted by a later resume. Any earlier timer is cancelled first so that at most one
     * countdown feeds the handler.
     */
    public void startCountDown(long duration) {
        if (duration <= 0) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // remainTime follows every tick, so pauses and resumes pick up from the last tick.
                // The label uses whole seconds truncated toward zero; for example, 17600 ms shows
                // as 17.
                remainTime = millisUntilFinished;
                int leftTime = (int) (millisUntilFinished / 1000);
                LetoTrace.d("count down", "======remainTime=====" + leftTime);
                Message msg = new Message();
                msg.what = 10084;
                msg.obj = leftTime;
                handler.sendMessage(msg);
            }

            @Override
            public void onFinish() {
                // Reaching the end of the countdown lets the user close even if the video has not
                // reported completion.
                remainTime = 0;
                // 倒计时结束，显示关闭按钮
                handler.sendEmptyMessageDelayed(10083, 0);
            }
        };

        countDownTimer.start();
    }

    // 通过反射取得VideoView内部的MediaPlayer来设置音量
    public void setVolume2(float vol, Object object) {
        try {
            String sClass = "android.widget.VideoView";
            Class clazz = Class.forName(sClass);
            Field field = clazz.getDeclaredField("mMediaPlayer");
            field.setAccessible(true);
            MediaPlayer mVideoPlayer = (MediaPlayer) field.get(object);
            mVideoPlayer.setVolume(vol, vol);
        } catch (Exception e) {
        }
    }


    /**
     * 1 while playing and 3 after completion.
     */
    int videoState = 1;
    /**
     * Counts completions since the last setupVideo.
     */
    long loopCount = 0;
    boolean videoStarted = false;
    boolean videoPaused = false;
    boolean videoFinished = false;
    /**
     * Set in onPrepared; onResume only resumes once the media has been prepared at least once.
     */
    boolean videoPrepared = false;
    /*** 视频总长度 */
    long videoDuration;
    /**
     * Replaced by a new Timer on each prepare or seek-restart, and cancelled when paused, when the
     * countdown ends, when the video is seen finished, or on destroy.
     */
    private Timer progressTimer = null;
    /**
     * Once true, the next close tap finishes the activity without offering the dialog again.
     */
    private boolean rewardDialogShown = false;

    @Override
    public void onPause() {
        super.onPause();
        if (adBean == null) {
            return;
        }
        if(isVideoPlaying()){
            pauseVideo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LetoTrace.d(TAG, "onResume");
        if (adBean != null) {
            if (openingApp) {
                if (rewardStatus == 3) {
                    // For example, opening the app and returning 3 s later keeps 3, while
                    // returning 8 s later sets 4. updateActionText ignores 4, so the label stays
                    // "打开" (open).
                    if (System.currentTimeMillis() - openAppTime < 5 * 1000) {
                        rewardStatus = 3;
                    } else {
                        rewardStatus = 4;
                    }
                    updateActionText(rewardStatus);
                }
            } else {
                // If the app became installed while the user was away, the label is refreshed, but
                // rewardStatus itself only changes through the install receiver.
                if (BaseAppUtil.isInstallApp(this, adBean.dappPkgName)) {
                    updateActionText(rewardStatus);
                }
            }
        }

        if (this.videoPrepared) {
            resumeVideo();
        }
    }

    /**
     * Built with the no-argument constructor while the activity is being constructed on the main
     * thread, so every message runs on the main thread. Codes 10081 come from progressTimer, 10082
     * from resumeVideo, and 10083 and 10084 from the countdown.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10081:
                    if (videoView != null) {

                        LetoTrace.d("videoView", "VIDEO_MSG   duration： " + videoView.getCurrentPosition());
                        int duration = (int) videoDuration;
                        // The check that shows the close button once completion has set
                        // videoFinished, and that stops the timer.
                        if (videoFinished) {
                            if(closeView != null) {
                                closeView.setVisibility(View.VISIBLE);
                                closeView.setText("关闭");
                            }
                            if (progressTimer != null)
                                progressTimer.cancel();
                        }
                    }
                    break;
                case 10082: {
                    if (videoView != null) {
                        LetoTrace.d("videoView", "seekTo " + remainTime + "###############");
                        // With no time left the video starts over from zero. Otherwise it seeks to
                        // the point reached; for example, with 30000 duration and 18000 remaining
                        // it seeks to 12000, and onSeekComplete restarts playback.
                        if (remainTime == 0) {
                            videoView.seekTo(0);
                            videoView.start();
                            videoStarted = true;
                        } else {
                            videoView.setBackground(null);
                            int startPos = (int) videoDuration - (int) remainTime;
                            // Clamped because the bean's duration estimate can differ from the
                            // player's real duration.
                            if (startPos < 0) {
                                startPos = 0;
                            }
                            videoView.seekTo(startPos);
                        }

                    }
                    break;
                }
                // Countdown finished: show "关闭" (close) and mark the video finished so close taps
                // are accepted.
                case 10083:
                    if(closeView != null) {
                        closeView.setVisibility(View.VISIBLE);
                        closeView.setText("关闭");
                        videoFinished = true;
                    }
                    if (progressTimer != null) {
                        progressTimer.cancel();
                    }
                    break;
                // Per-second countdown label, for example "18s".
                case 10084:
                    int leftSecond = (Integer)msg.obj;
                    if(closeView != null) {
                        closeView.setVisibility(View.VISIBLE);
                        closeView.setText(leftSecond + "s");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only acts when the view is not already playing. It posts the seek 10 ms later and sets
     * videoPaused immediately, so the flag is in place before the seek completes and before any
     * fresh onPrepared runs. The mute state is reapplied to the possibly new player.
     */
    public void resumeVideo() {

        if (videoView != null) {
            if (!videoView.isPlaying()) {
                // 填充最后一帧到VideoView
                if (adBean.video.ext != null && !isDestroyed()) {
                    GlideUtil.loadImageResource(this, adBean.video.ext.endimgurl, new IGlideLoadListener() {
                        @Override
                        public void onResourceReady(Drawable resource) {
                            videoView.setBackground(resource);
                        }
                    });
                }
                handler.sendEmptyMessageDelayed(10082, 10);
                videoPaused = true;
                if(voiceCheckBox != null) {
                    if (voiceCheckBox.isChecked()) {
                        setVolume2(0, videoView);
                        voiceCheckBox.setButtonDrawable(MResource.getIdByName(this, "R.drawable.leto_voice_close"));
                    } else {
                        setVolume2(1, videoView);
                        voiceCheckBox.setButtonDrawable(MResource.getIdByName(this, "R.drawable.leto_voice_open"));
                    }
                }
            } else {
                if (adBean != null && adBean.video != null && adBean.video.ext != null
                        && !TextUtils.isEmpty(adBean.video.ext.endimgurl) && isDestroyed()) {
                    GlideUtil.loadImageResource(this, adBean.video.ext.preimgurl, new IGlideLoadListener() {
                        @Override
                        public void onResourceReady(Drawable resource) {
                            if(videoView != null) {
                                videoView.setBackground(resource);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * remainTime keeps the value of the last tick, which is what resumeVideo later seeks back
     * from. purge drops the cancelled tasks from the timer's queue.
     */
    public void pauseVideo() {
        try {
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                videoPaused = true;
                if (progressTimer != null) {
                    progressTimer.cancel();
                    progressTimer.purge();
                }
            }
        } catch (Exception e) {
        }
    }

    public boolean isVideoPlaying() {
        if (videoView != null) {
            return videoView.isPlaying();
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        LetoTrace.d(TAG, "onStart");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LetoTrace.d(TAG, "onDestroy");
        unregisterInstallReceiver();
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        progressListener = null;
        adBean = null;
    }

    // Used at destroy, and before a repeated install tap registers another receiver.
    private void unregisterInstallReceiver() {
        if (installReceiver != null) {
            try {
                unregisterReceiver(installReceiver);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Cleared so that a second call does nothing.
            installReceiver = null;
        }
    }

    View downloadView;
    View downloadRight;
    View installView;
    View installLeft;
    View installRight;
    View openView;
    View openRight;
    View openLeft;
    View getRewardView;
    View getRewardLeft;

    /**
     * Labels: 1 "立即下载" (download now), 2 "安装" (install), 3 "打开" (open). Any other value leaves the
     * current text. The parameter shadows the status field.
     */
    public void updateActionText(int status) {
        switch (status) {
            case 1:
                actionButton.setText("立即下载");
                break;
            case 2:
                actionButton.setText("安装");
                break;
            case 3:
                actionButton.setText("打开");
                break;
            default:
        }
    }

    View.OnClickListener downloadClickListener;

    /**
     * A leftover temp file from an earlier attempt is deleted first, so every download restarts
     * from byte 0. The callback may run off the main thread, and the listener passed in handles
     * the move to the main thread for view work.
     */
    public void downloadApk(final Context context, final String downUrl, final IProgressListener listener) {
        downloading = true;
        File tmpFile = new File(tempApkFilePath);
        if (tmpFile.exists()) {
            new File(tempApkFilePath).delete();
        }

        try {
            Headers headers = Headers.of(OkHttpUtil.parseJsonToMap(null));
            Request request = new Request.Builder()
                    .headers(headers)
                    .url(downUrl)
                    .build();
            OkHttpUtil.downLoadFile(request, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    if(listener != null) {
                        listener.abort();
                    }
                    // Reset after abort; the listener only resets the view.
                    downloading = false;

                }

                @Override
                public void onResponse(Call call, Response response) {
                    if(response != null && response.body() != null){
                        InputStream is = null;
                        // Reads in 4 KiB chunks and reports after every chunk, so a large file
                        // produces many posted updates.
                        byte buf[] = new byte[1024 * 4];
                        int len = 0;
                        FileOutputStream fos = null;
                        File file = new File(tempApkFilePath);
                        try {
                            is = response.body().byteStream();
                            fos = new FileOutputStream(file);
                            long total = response.body().contentLength();
                            long sum = 0L;
                            while ((len = is.read(buf)) >= 0) {
                                fos.write(buf, 0, len);
                                sum += len;
                                // For example, 500000 bytes of a 2000000-byte body gives 25. An
                                // unknown length (contentLength of -1) reports 0 until the final
                                // call below.
                                int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                                if(listener != null) {
                                    listener.onProgressUpdate(progress, sum, total);
                                }
                            }
                            fos.flush();
                            // For a stream of unknown length, one closing 100 percent update is
                            // sent with the byte count as the total, which triggers the rename and
                            // install.
                            if (total < 0 && listener != null) {
                                listener.onProgressUpdate(100, sum, sum);
                            }
                        } catch (IOException e1) {
                            if(listener != null) {
                                listener.abort();
                            }
                        } finally {
                            // Runs after the last progress callback was posted; the rename then
                            // happens on the main thread.
                            downloading = false;
                            IOUtil.closeAll(is, fos);
                        }
                    } else {
                        // A response without a body is treated like a failed download.
                        if(listener != null) {
                            listener.abort();
                        }
                    }
                }
            });
        } catch (Exception e) {
            downloading = false;
            e.printStackTrace();
            if(listener != null) {
                listener.abort();
            }
        }
    }


    /**
     * Any earlier receiver is removed first. The receiver unregisters itself on the first matching
     * broadcast, so it fires once; the field is not cleared there, and the later unregister in
     * onDestroy is absorbed by its try/catch.
     */
    public void registerInstallReceiver(final String pkgName) {
        IntentFilter filter = new IntentFilter();
        //对添加应用
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        //对替换应用
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        //这个必须添加，否则不生效
        filter.addDataScheme("package");
        unregisterInstallReceiver();
        installReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LetoTrace.d(TAG, "recv: install");
                try {
                unregisterReceiver(installReceiver);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                try {
                    // Each report and the auto-open are guarded together, so a failure in one
                    // skips the rest but still leaves the activity running.
                    AdManager.getInstance().reportInstallComplete(PushAppActivity.this);
                    IntegralWallInfo integralWallInfo = new IntegralWallInfo(adBean.dappName, adBean.dappPkgName, adStatus);
                    IntegralTaskReportManager.sendInstallSucceed(PushAppActivity.this, clientKey, appId, reportType, integralWallInfo, adPlatformId);
                    /** 安装完毕之后自动打开应用 */
                    BaseAppUtil.openAppByPackageName(PushAppActivity.this, pkgName);
                    IntegralTaskReportManager.sendOpenApp(PushAppActivity.this, clientKey, appId, reportType, integralWallInfo, adPlatformId);
                    // Moving to 3 makes the next download-button tap open the app.
                    rewardStatus = 3;
                    updateActionText(rewardStatus);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        };
        try {
        registerReceiver(installReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an RESULT_OK return from the unknown-sources screen retries the install; any other
        // result leaves the button on "安装" for a manual retry.
        if(resultCode == RESULT_OK ){
            if (requestCode == installRequestCode){
                if(TextUtils.isEmpty(apkFilePath)) return;
                File apk = new File(apkFilePath);
                if (apk.exists()){
                    BaseAppUtil.installApk(PushAppActivity.this, apk);
                    registerInstallReceiver(adBean.dappPkgName);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        LetoTrace.d(TAG, "onBackPressed ");
    }

    /**
     * Inclusive range from min to max. If both are equal, that value is returned as is, even 0. A
     * max of 0 becomes 100, and max below min resets the range to 0..100. For example, min 10 and
     * max 50 gives nextInt(41)+10, a value from 10 to 50, while min 20 and max 0 becomes 20..100.
     * A drawn 0 is raised to 1.
     */
    private int randomRewardCoins(){
        int maxCoin = adConfig.getHb_max_coins();
        int minCoin = adConfig.getHb_min_coins();
        if(maxCoin == minCoin){
            return maxCoin;
        }
        if(maxCoin == 0 ){
            maxCoin = 100;
        }
        if(maxCoin < minCoin) {
            minCoin = 0;
            maxCoin = 100;
        }
        Random random = new Random();
        int coin = random.nextInt(maxCoin - minCoin + 1) + minCoin;
        if(coin == 0){ // 奖励不为0
            coin = 1;
        }
        return coin;
    }


    /**
     * is_open_hb 2 turns the dialog off. A rate of 0 never shows it, 1 always does, and rates
     * outside 0..1 also show it. Between 0 and 1, v is drawn from 0..99 and the dialog is skipped
     * when v is at most (1 - rate) * 100. For example, rate 0.5 skips 0..50 and shows on 51..99,
     * so it shows 49 times in 100.
     */
    private boolean shouldShowRewardDialog(){
        if(adConfig.getIs_open_hb() == 2) return false;
        double hb_rate = adConfig.getHb_rate();
        if(hb_rate == 0) return false;
        if(hb_rate == 1) return true;
        if(hb_rate < 1 && hb_rate > 0) {
            Random random = new Random();
            double v = random.nextInt(100);
            double max_threshold = 1 - hb_rate;
            if (v <= max_threshold * 100) return false;
        }
        return true;
    }
}
