/*
 * Bridges a game entry and the emulator screen: it reads the game's identity from the intent (or
 * rebuilds an imported local game from its database row), shows its icon and name, may show a
 * splash ad, and then starts the emulator activity that matches the game's core type. The launch
 * waits for two signals through the resumeReady flag: the ad step finishing (or no ad being
 * configured) and the activity being resumed. Symbian games run in a separate ":symbian" process
 * that is killed and restarted when the ROM profile changes, tracked through two static fields
 * shared by every instance. PS2 and Symbian warmups start as soon as game details are known, and
 * the activity finishes itself about a second after handing off, or on stop once a Symbian launch
 * has happened.
 */
package com.mitanor.market.ui.activity.simulator;

import adsdk.AdSdkHelper;

import binding.CommonBindingAdapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.OneShotPreDrawListener;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.SimulatorImportAdapter;
import com.mitanor.market.dao.SimulatorImport;
import com.mitanor.market.databinding.ActivitySimulatorTransitGameBinding;
import com.mitanor.market.repository.entry.AdConfig;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.service.Ps2WarmupService;
import com.mitanor.market.service.SymbianWarmupService;
import com.mitanor.market.simulator.SimulatorGameActivity;
import com.mitanor.market.simulator.SimulatorGameLandActivity;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.LaunchSessionManager;
import com.mitanor.market.utils.Ps2RecoveryManager;
import com.mitanor.market.utils.SimulatorLaunchQueue;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorTransitGameVM;
import com.mitanor.symbian.SymbianRuntimeLocator;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.http.callback.ApiSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SimulatorTransitGameActivity extends BaseActivity<ActivitySimulatorTransitGameBinding, SimulatorTransitGameVM> {
    /**
     * Value 1 marks a locally imported game (see isLocalGame); any other value is treated as a
     * store game, and only non-local games are fetched from the server in onViewReady.
     */
    public int sourceType = 0;
    /**
     * May be negative for imported games, because buildFromImport gives them the negated import
     * id; the database lookup in onCreate2 uses the absolute value.
     */
    public int appId;
    public String appName;
    public String appIcon;
    public AppJsonSimulator gameDetail;
    /**
     * Handshake flag for launchWhenReady: whichever of onResume or launchWhenReady runs first sets
     * it, and the second one launches. onPause clears it, so a launch signal that arrives while
     * paused only arms the flag and the next resume launches.
     */
    public boolean resumeReady = false;
    /**
     * Set only by launchSymbianRuntime; it stops onResume from launching again and makes onStop
     * finish the activity.
     */
    public boolean launched;
    /**
     * Together with ps2WarmedUp, makes each warmup start at most once per instance, even though
     * onViewReady and the server callback both call the warmup methods.
     */
    public boolean symbianWarmedUp;
    public boolean ps2WarmedUp;
    /**
     * Set before the PS2 start attempt, so a second launchGame call on this instance returns at
     * once instead of opening a second launch session.
     */
    public boolean ps2Launching;
    public TTAdNative.CSJSplashAdListener splashLoadListener;
    public CSJSplashAd.SplashAdListener splashAdListener;
    public CSJSplashAd splashAd;
    /**
     * Profile of the Symbian runtime last started from any instance; null means the process, if
     * running, has not been given a profile, which launchSymbianRuntime treats as reusable for the
     * warmed-up game.
     */
    public static String currentProfile;
    /**
     * Id of the game whose Symbian warmup was started last; -1 until the first warmup.
     * launchSymbianRuntime compares it with the current game to decide whether the warm process
     * can be reused.
     */
    public static int currentWarmupGameId = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_simulator_transit_game;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        // Intent extras are read one by one; a parcelled app_detail overrides any app_name and
        // app_icon sent separately.
        super.onCreate2(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("simulator_source_type")) {
                sourceType = intent.getIntExtra("simulator_source_type", 0);
            }
            if (intent.hasExtra("appId")) {
                appId = intent.getIntExtra("appId", 0);
            }
            if (intent.hasExtra("app_name")) {
                appName = intent.getStringExtra("app_name");
            }
            if (intent.hasExtra("app_icon")) {
                appIcon = intent.getStringExtra("app_icon");
            }
            if (intent.hasExtra("app_detail")) {
                gameDetail = intent.getParcelableExtra("app_detail");
                if (gameDetail != null) {
                    appName = gameDetail.getName();
                    appIcon = gameDetail.getLogo();
                }
            }
            // An imported game sent without a parcel is rebuilt from its import row. gameDetail
            // stays null when no row matches or the row's core type has no entry in the core map.
            if (isLocalGame() && gameDetail == null && Math.abs(appId) > 0) {
                SimulatorImport simulatorImport = SQLite.select()
                        .from(SimulatorImport.class)
                        .where(SimulatorImportAdapter.id.eq(Math.abs(appId)))
                        .querySingle();
                gameDetail = buildFromImport(simulatorImport, MyApp.getInstance2().getSimulatorCores());
            }
        }
    }

    @Override
    public void initView() {
        super.initView();

        // An empty icon falls back to a fixed common logo URL; the default cover drawable is used
        // while loading or on failure.
        if (TextUtils.isEmpty(appIcon)) {
            appIcon = "https://cdn.example/images/app/common/logo.png";
        }
        CommonBindingAdapter.loadImage(binding.ivIcon, appIcon, ContextCompat.getDrawable(appContext, R.drawable.bg_simulator_game_cover_default));
        binding.tvGameName.setText(appName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the rendered splash ad's mediation resources and detaches the ad view before
        // the activity goes away.
        if (splashAd != null && splashAd.getMediationManager() != null) {
            splashAd.getMediationManager().destroy();
        }
        binding.adView.removeAllViews();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        // Warmups run first with whatever details the intent supplied; they do nothing when
        // gameDetail is null or of another core, and run again after the server response below.
        warmupPs2();
        warmupSymbian();
        // An ad config with an ad app id sends the flow through the ad decision; otherwise
        // launchWhenReady is called at once as the ad-side launch signal.
        AdConfig adConfig = BfUtils.loadAdConfig();
        if (adConfig != null && !TextUtils.isEmpty(adConfig.getAdAppId())) {
            String splashAdId = adConfig.getAdSplashId();
            checkSplashAd(splashAdId);
        } else {
            launchWhenReady();
        }
        // Only store games without a parcel are fetched. For store games, launchGame later
        // replaces gameDetail with the installed record, so the fetched copy mainly serves the
        // warmups.
        if (gameDetail == null && sourceType != 1) {
            viewModel.loadSimulatorApp(appId, new ApiSubscriber<AppJsonSimulator>() {
                @Override
                public void onData(BaseResponse<AppJsonSimulator> response) {
                    super.onData(response);

                    showMessage(response.getMsg());
                    if (response.isSuccess()) {
                        gameDetail = response.getData();
                        warmupPs2();
                        warmupSymbian();
                    }
                }
            });
        } else {
            if (gameDetail == null) {
                showMessage("本地游戏信息缺失");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        resumeReady = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // After a Symbian launch the activity only waits to be stopped, so resuming must not
        // launch again.
        if (launched) {
            return;
        }

        // Trace: the ad closes while the activity is paused, so launchWhenReady only sets the
        // flag; onPause has already cleared it, so that flag comes from a call made after onPause.
        // On the next resume this check sees true and launches. On a first resume with no prior
        // signal, the line below arms the flag for launchWhenReady.
        if (resumeReady) {
            launchWhenReady();
        }
        resumeReady = true;
    }

    /**
     * Launches when the resume signal has already arrived; otherwise records the ad-side signal so
     * the next onResume launches.
     */
    public final void launchWhenReady() {
        if (resumeReady) {
            launchGame();
        } else {
            resumeReady = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Only Symbian launches finish here, because that branch returns before the delayed finish
        // scheduled at the end of launchGame.
        if (launched) {
            finish();
        }
    }

    public final void checkSplashAd(String splashAdId) {
        // The ad helper is initialised first, and its callback decides whether a splash ad may be
        // shown for this launch.
        AdSdkHelper.init(MyApp.getInstance2().getApplicationContext(), canShowAd -> onSplashAdDecision(splashAdId, canShowAd));
    }

    private void onSplashAdDecision(String splashAdId, Boolean canShowAd) {
        // The no-ad branch goes straight to launchGame and does not wait for the resume handshake.
        if (canShowAd) {
            loadSplashAd(splashAdId);
        } else {
            launchGame();
        }
    }

    public final void loadSplashAd(String splashAdId) {
        // The express size is given in dp and the image size in pixels, both from the app screen
        // size, so the splash fills the screen; mediation preloading is enabled.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(splashAdId)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(ScreenUtils.getAppScreenWidth()),
                        SizeUtils.px2dp(ScreenUtils.getAppScreenHeight()))
                .setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight())
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setSplashPreLoad(true)
                        .build())
                .build();

        // The listeners are built before the load call because loadSplashAd needs
        // splashLoadListener, and the render callback attaches splashAdListener. The 5000 ms value
        // is the timeout passed to the SDK's load call.
        TTAdNative adNative = AdSdkHelper.getAdManager().createAdNative(this);
        initSplashListeners();
        adNative.loadSplashAd(adSlot, splashLoadListener, 5000);
    }

    public final void initSplashListeners() {
        // Load success leaves the view alone; the ad is shown only once rendering succeeds. Load
        // and render failures both fall through to the launch handshake, so a failed ad never
        // blocks the game.
        splashLoadListener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd splashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.d(simpleName, "splash load fail, errCode: " + error.getCode() + ", errMsg: " + error.getMsg());
                launchWhenReady();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                // Keeps the rendered ad so onDestroy can release it, and detaches its view from
                // any earlier parent before placing it in adView.
                SimulatorTransitGameActivity.this.splashAd = splashAd;
                splashAd.setSplashAdListener(splashAdListener);
                View splashView = splashAd.getSplashView();
                ViewUtils.removeFromParent(splashView);
                binding.adView.removeAllViews();
                binding.adView.addView(splashView);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError error) {
                Log.d(simpleName, "splash render fail, errCode: " + error.getCode() + ", errMsg: " + error.getMsg());
                launchWhenReady();
            }
        };
        splashAdListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd splashAd) {
                Log.d(simpleName, "splash show");
            }

            @Override
            public void onSplashAdClick(CSJSplashAd splashAd) {
                Log.d(simpleName, "splash click");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
                splashAd.getMediationManager().getShowEcpm();
                // Every close type, including the click-jump close, continues to the launch.
                launchWhenReady();
            }
        };
    }

    /**
     * The install row of this game for the logged-in user (-100 when nobody is logged in), or null.
     */
    private AppJsonSimulator loadInstalledSimulator(int id) {
        // Looks up the install row by user id and app id, then parses the stored JSON with Gson;
        // with no row it returns null.
        com.mitanor.base.repository.User user = viewModel.getUser().get();
        long userId = user != null && user.getUserId() > 0 ? user.getUserId() : -100;
        com.mitanor.market.dao.SimulatorInstallDao dao = SQLite.select().from(com.mitanor.market.dao.SimulatorInstallDao.class)
                .where(com.mitanor.market.dao.SimulatorInstallAdapter.USER_ID.eq(userId),
                        com.mitanor.market.dao.SimulatorInstallAdapter.APP_ID.eq(id)).querySingle();
        return dao == null ? null : com.blankj.utilcode.util.GsonUtils.fromJson(dao.getAppJsonStr(), AppJsonSimulator.class);
    }

    public final void launchGame() {
        // Store games always use the locally installed record: the id comes from the current
        // details when present, otherwise from the intent's appId.
        if (!isLocalGame()) {
            gameDetail = loadInstalledSimulator(gameDetail != null ? gameDetail.getId() : appId);
        }
        // With no details, store games return to the main screen and the activity finishes after
        // 1000 ms; local games only show the message and finish.
        if (gameDetail == null) {
            ToastUtils.showShort(isLocalGame() ? "本地游戏信息缺失" : "游戏信息获取失败");
            if (!isLocalGame()) {
                ActivityNavigator.startActivity(MainActivity.class);
            }
            new Handler().postDelayed(this::finish, 1000);
            return;
        }
        // hasGameFiles also returns false when the details have no game bean, so the bean can be
        // read below.
        if (hasGameFiles(gameDetail)) {
            Bundle bundle;
            // Local games and store games get their base bundle from different GameConfigFactory
            // builders.
            if (isLocalGame()) {
                bundle = GameConfigFactory.createGameConfig(gameDetail).toBundle();
            } else {
                bundle = GameConfigFactory.buildGameConfig(gameDetail).toBundle();
            }
            // The intent extras are merged over the config bundle and may replace gameFilePath.
            // Store games get the config's path back; for local games a path sent in the intent
            // wins.
            String gameFilePath = bundle.getString("gameFilePath");
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                bundle.putAll(extras);
            }
            if (!isLocalGame()) {
                bundle.putString("gameFilePath", gameFilePath);
            }
            bundle.putInt("simulator_source_type", sourceType);
            bundle.putParcelable("app_detail", gameDetail);
            // The core type is lowercased once here, so the exact-match checks below see lowercase
            // text.
            String coreType = gameDetail.getSimulatorGameBean().getCoreType().toLowerCase(Locale.ROOT);
            // Symbian branch: clears the ad, shows the loading cover, and builds the extra Symbian
            // keys. It returns before the delayed finish, because onStop finishes the activity
            // once launched is set.
            if (isSymbianCore(coreType)) {
                binding.adView.removeAllViews();
                showCover();
                String biosError = prepareSymbianBundle(bundle, gameDetail, gameFilePath);
                if (TextUtils.isEmpty(biosError)) {
                    launchSymbianRuntime(bundle);
                } else {
                    ToastUtils.showShort(biosError);
                    finish();
                }
                return;
            } else {
                if (isJavaCore(coreType)) {
                    ActivityNavigator.startActivity(bundle, J2MEGameActivity.class);
                } else if (TextUtils.equals(coreType, "ps2")) {
                    // PS2 branch: refuses to start while Ps2RecoveryManager reports a reset in
                    // progress or while LaunchSessionManager cannot open a new session, which
                    // shows as an empty launch id.
                    if (ps2Launching) {
                        return;
                    }
                    ps2Launching = true;
                    if (Ps2RecoveryManager.isResetting(this)) {
                        failAndExit("PS2正在修复中，请稍后重试");
                        return;
                    }
                    String launchId = LaunchSessionManager.beginLaunch(String.valueOf(gameDetail.getId()));
                    if (TextUtils.isEmpty(launchId)) {
                        failAndExit("PS2正在启动或退出中，请稍后重试");
                        return;
                    }
                    bundle.putString("ps2_launch_id", launchId);
                    // If starting the activity throws, the session manager is told so that the
                    // launch id does not stay open and the next attempt can begin a session.
                    try {
                        ActivityNavigator.startActivity(bundle, EmulationActivity.class);
                    } catch (RuntimeException e) {
                        Log.e("Ps2LaunchSession", "failed to start EmulationActivity, launchId=" + launchId, e);
                        LaunchSessionManager.onActivityStartFailed(launchId);
                        failAndExit("PS2启动失败，请重试");
                        return;
                    }
                    overridePendingTransition(0, 0);
                } else if (TextUtils.equals(coreType, "psp")) {
                    ActivityNavigator.startActivity(bundle, PpssppActivity.class);
                } else {
                    // Orientation 1 selects SimulatorGameActivity; any other value selects
                    // SimulatorGameLandActivity.
                    Class<? extends android.app.Activity> target = gameDetail.getSimulatorGameBean().getOrientation() == 1
                            ? SimulatorGameActivity.class : SimulatorGameLandActivity.class;
                    ActivityNavigator.startActivity(bundle, target);
                }
            }
        } else {
            // Files are missing or empty on disk: store games return to the main screen, and both
            // kinds reach the delayed finish below.
            ToastUtils.showShort("该游戏不存在，请重新下载");
            if (!isLocalGame()) {
                ActivityNavigator.startActivity(MainActivity.class);
            }
        }

        // Every path that does not return early finishes the activity 1000 ms after handing off,
        // leaving the new activity time to start.
        new Handler().postDelayed(this::finish, 1000);
    }

    public final void failAndExit(String message) {
        // Clears the launch queue before finishing, so a failed launch does not leave queued work
        // behind.
        SimulatorLaunchQueue.clear();
        ToastUtils.showShort(message);
        finish();
    }

    public final void showCover() {
        // Shows the game's cover and the loading brand and text over the screen while the Symbian
        // runtime starts; the cover was preloaded by warmupSymbian.
        if (gameDetail == null) return;
        CommonBindingAdapter.loadImage(binding.ivSymbianLoadingCover,
                gameDetail.getCover(),
                ContextCompat.getDrawable(appContext, R.drawable.bg_simulator_game_cover_default));
        binding.symbianLaunchLoading.setVisibility(View.VISIBLE);
        binding.sblvSymbianLoadingBrand.setVisibility(View.VISIBLE);
        binding.symbianLoadingText.setVisibility(View.VISIBLE);
        binding.sblvSymbianLoadingBrand.startAnimation();
        binding.symbianLoadingText.start();
    }

    public final void launchSymbianRuntime(Bundle bundle) {
        // Runs at most once per instance, and never on an activity that is finishing or destroyed.
        if (launched || isFinishing() || isDestroyed()) {
            return;
        }
        launched = true;
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .fullScreen(true)
                .transparentStatusBar()
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        // The profile was stored in the bundle by prepareBios, and it decides whether the running
        // Symbian process can be kept.
        String targetProfile = bundle.getString("symbian_runtime_profile");
        Runnable launchRunnable = () -> startSymbianGame(bundle, targetProfile);
        ActivityManager.RunningAppProcessInfo existing = findSymbianProcess();
        // 预热进程尚无 profile 时直接复用
        boolean reuseWarmProcess = currentProfile == null
                && gameDetail != null && currentWarmupGameId == gameDetail.getId();
        // The process is killed only if it exists, cannot be reused, and has another profile.
        // Example: currentProfile "A", target "B", process alive, so kill. With currentProfile
        // null and currentWarmupGameId equal to this game's id, the warm process is kept even
        // though null differs from the target.
        if (existing != null && !reuseWarmProcess && !TextUtils.equals(targetProfile, currentProfile)) {
            Log.i("SymbianRuntime", "switch profile " + currentProfile + " -> " + targetProfile);
            Process.killProcess(existing.pid);
            Handler handler = new Handler(getMainLooper());
            // After the kill, the process list is checked every 50 ms for up to 2000 ms, about 40
            // checks. The game starts once the process is gone; if it is still listed at the
            // deadline, the user is told to retry and the activity finishes.
            final long deadline = SystemClock.uptimeMillis() + 2000;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    if (findSymbianProcess() == null) {
                        binding.getRoot().post(launchRunnable);
                    } else if (SystemClock.uptimeMillis() >= deadline) {
                        ToastUtils.showShort("塞班进程尚未退出，请重试");
                        finish();
                    } else {
                        handler.postDelayed(this, 50);
                    }
                }
            });
            return;
        }
        // Without a restart, the launch waits for the root view's first pre-draw and is then
        // posted, so the loading cover is laid out before the game activity starts.
        OneShotPreDrawListener.add(binding.getRoot(),
                () -> postToBinding(launchRunnable));
    }

    private void startSymbianGame(Bundle bundle, String targetProfile) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        ActivityNavigator.startActivity(bundle, SymbianGameActivity.class);
        overridePendingTransition(0, 0);
        // The profile is recorded only after the start call, so the next launch compares against
        // the runtime actually started.
        currentProfile = targetProfile;
    }

    private void postToBinding(Runnable runnable) {
        binding.getRoot().post(runnable);
    }

    /**
     * Symbian games are checked with areAllFilesPresent. Other cores count ROM-type entries and
     * need each one present with a non-zero length.
     */
    public final boolean hasGameFiles(AppJsonSimulator gameDetail) {
        boolean result = false;
        if (gameDetail != null && gameDetail.getSimulatorGameBean() != null) {
            String coreType = gameDetail.getSimulatorGameBean().getCoreType();
            if (!TextUtils.isEmpty(coreType) && isSymbianCore(coreType.toLowerCase(Locale.ROOT))) {
                result = areAllFilesPresent(gameDetail);
            } else {
                List<AppJsonSimulator.SimulatorGameFileInfo> gameFiles = gameDetail.getSimulatorGameBean().getGameFiles();
                String cachePath = "";
                int expectedCount = 0;
                int availableCount = 0;
                if (gameFiles != null && !gameFiles.isEmpty()) {
                    for (AppJsonSimulator.SimulatorGameFileInfo gameFile : gameFiles) {
                        if (TextUtils.equals(gameFile.getFileType(), GameConfigFactory.GameProperty.ROM.getValue())) {
                            // The fallback directory is taken from the first ROM entry and reused
                            // for later entries that have no file path.
                            if (TextUtils.isEmpty(cachePath)) {
                                cachePath = MyApp.getInstance2().getCachePath() + gameFile.getFileDir();
                            }
                            expectedCount++;
                            // 本地游戏：filePath 已经是绝对路径
                            if (isLocalGame()) {
                                String localPath = getFileDirPath(gameFile);
                                if (FileUtils.isFileExists(localPath) && FileUtils.getLength(localPath) > 0) {
                                    availableCount++;
                                }
                                continue;
                            }
                            // A stored file path is taken relative to the cache path; without one,
                            // the file name is joined to the first ROM entry's directory.
                            String romPath = !TextUtils.isEmpty(gameFile.getFilePath())
                                    ? MyApp.getInstance2().getCachePath() + gameFile.getFilePath()
                                    : cachePath + File.separator + gameFile.getFileName();
                            String extractedPath = "";
                            // An unzipped archive also counts as present if its main game file
                            // exists, non-empty, in the entry's directory under the cache path.
                            if (gameFile.isUnzip() && !TextUtils.isEmpty(gameFile.getMainGameFileName())) {
                                extractedPath = MyApp.getInstance2().getCachePath() + gameFile.getFileDir()
                                        + File.separator + gameFile.getMainGameFileName();
                            }
                            if ((FileUtils.isFileExists(romPath) && FileUtils.getLength(romPath) > 0)
                                    || (!TextUtils.isEmpty(extractedPath)
                                    && FileUtils.isFileExists(extractedPath)
                                    && FileUtils.getLength(extractedPath) > 0)) {
                                availableCount++;
                            }
                        }
                    }
                }
                // Example: two ROM entries with one on disk gives false; a list with no ROM
                // entries also gives false.
                result = expectedCount > 0 && expectedCount == availableCount;
            }
        }
        return result;
    }

    @NonNull
    public final String getFileDirPath(AppJsonSimulator.SimulatorGameFileInfo gameFileInfo) {
        // Strips the file name when the path ends with it. Example: "a/b/game.rom" with name
        // "game.rom" gives "a/b"; a path not ending in the name is returned unchanged.
        String fileDir = gameFileInfo.getFilePath();
        if (fileDir.endsWith(File.separator + gameFileInfo.getFileName())) {
            // 如果 fileDir 是一个文件路径，则去掉文件名
            fileDir = fileDir.substring(0, fileDir.lastIndexOf(File.separator));
        }
        return fileDir;
    }

    public final boolean isLocalGame() {
        return sourceType == 1;
    }

    /**
     * Returns null when the import row is missing or the core map has no entry for its core type.
     */
    public final AppJsonSimulator buildFromImport(SimulatorImport imp, Map<String, AppJsonSimulator.SimulatorCoreBean> cores) {
        if (imp == null) return null;
        String ct = imp.getCoreType();
        AppJsonSimulator.SimulatorCoreBean core = cores.get(ct);
        if (core == null) return null;

        AppJsonSimulator d = new AppJsonSimulator();
        // Game and bean ids are the negated import id, which is why onCreate2 looks rows up by the
        // absolute value of appId.
        d.setId(-imp.getId());
        d.setName(imp.getAppName());
        d.setLogo(imp.getLogoPath());
        d.setBytes(imp.getFileSize());
        d.setType(101);

        AppJsonSimulator.SimulatorGameBean bean = new AppJsonSimulator.SimulatorGameBean();
        bean.setId(-imp.getId());
        bean.setAppId(-imp.getId());
        bean.setGameName(imp.getAppName());
        bean.setIsEnableCreate(0);
        bean.setIsEnableShare(0);
        bean.setAllowSaveSharing(0);
        bean.setCoreType(ct);
        bean.setSimulatorCore(core);
        bean.setGameMenuList(buildMenuList(ct));

        // An import always becomes exactly one ROM entry pointing at the imported file, marked as
        // not unzipped, with its own name as the main file.
        List<AppJsonSimulator.SimulatorGameFileInfo> files = new ArrayList<>();
        AppJsonSimulator.SimulatorGameFileInfo file = new AppJsonSimulator.SimulatorGameFileInfo();
        file.setFileType(GameConfigFactory.GameProperty.ROM.getValue());
        file.setFileName(imp.getFileName());
        file.setFilePath(imp.getFilePath());
        file.setFileSize(imp.getFileSize());
        file.setUnzip(false);
        file.setMainGameFileName(imp.getFileName());
        files.add(file);
        bean.setGameFiles(files);

        d.setSimulatorGameBean(bean);
        return d;
    }

    /**
     * Every core gets four menu items; the screen layout item is added only for core type "nds",
     * matched exactly and case-sensitively.
     */
    public final List<AppJsonSimulator.SimulatorMenuBean> buildMenuList(String coreType) {
        List<AppJsonSimulator.SimulatorMenuBean> menuList = new ArrayList<>();
        menuList.add(createMenuItem("menu_save_manager", "存档管理"));
        menuList.add(createMenuItem("menu_cheat", "金手指"));
        menuList.add(createMenuItem("menu_key_setting", "按键设置"));
        menuList.add(createMenuItem("menu_page_setting", "页面设置"));
        if (TextUtils.equals(coreType, "nds")) {
            menuList.add(createMenuItem("menu_screen_layout", "屏幕布局"));
        }
        return menuList;
    }

    public final AppJsonSimulator.SimulatorMenuBean createMenuItem(String menuId, String menuTitle) {
        AppJsonSimulator.SimulatorMenuBean bean = new AppJsonSimulator.SimulatorMenuBean();
        bean.setMenuItemId(menuId);
        bean.setMenuItemTitle(menuTitle);
        return bean;
    }

    /**
     * Exact, case-sensitive match; callers lowercase the core type first.
     */
    public final boolean isSymbianCore(String coreType) {
        return TextUtils.equals(coreType, "symbian");
    }

    public final boolean isPs2Game(AppJsonSimulator game) {
        if (game == null || game.getSimulatorGameBean() == null) return false;
        String coreType = game.getSimulatorGameBean().getCoreType();
        // Unlike isSymbianCore, this comparison ignores case, so "PS2" also matches.
        return !TextUtils.isEmpty(coreType) && "ps2".equalsIgnoreCase(coreType);
    }

    /**
     * Matches only these two spellings; mixed case such as "Java" does not match.
     */
    public final boolean isJavaCore(String coreType) {
        return TextUtils.equals(coreType, "java") || TextUtils.equals(coreType, "JAVA");
    }

    public final boolean isSymbianGame(AppJsonSimulator game) {
        if (game == null || game.getSimulatorGameBean() == null) return false;
        String coreType = game.getSimulatorGameBean().getCoreType();
        return !TextUtils.isEmpty(coreType) && isSymbianCore(coreType.toLowerCase(Locale.ROOT));
    }

    public final void warmupSymbian() {
        if (symbianWarmedUp) {
            return;
        }
        // Besides starting the service, it records this game's id for the reuse check in
        // launchSymbianRuntime and preloads the cover through Glide with the application context,
        // so showCover can draw it quickly.
        if (isSymbianGame(gameDetail)) {
            symbianWarmedUp = true;
            SymbianWarmupService.startWarmup(this);
            currentWarmupGameId = gameDetail.getId();
            String cover = gameDetail.getCover();
            if (!TextUtils.isEmpty(cover)) {
                Glide.with(getApplicationContext()).load(cover).preload();
            }
        }
    }

    public final void warmupPs2() {
        if (ps2WarmedUp) {
            return;
        }
        // The flag is set only for PS2 games, so a call before the details arrive does not block
        // the later call from the server callback.
        if (isPs2Game(gameDetail)) {
            ps2WarmedUp = true;
            Ps2WarmupService.startWarmupIfPs2(this, gameDetail);
        }
    }

    public final ActivityManager.RunningAppProcessInfo findSymbianProcess() {
        ActivityManager mgr = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses may return null, which is treated as no process found.
        List<ActivityManager.RunningAppProcessInfo> processes = mgr.getRunningAppProcesses();
        if (processes != null) {
            // The runtime is found by the process name made of this package plus ":symbian" and by
            // a uid equal to this app's uid.
            String target = getPackageName() + ":symbian";
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (target.equals(info.processName) && info.uid == Process.myUid()) {
                    return info;
                }
            }
        }
        return null;
    }

    public final String prepareSymbianBundle(Bundle bundle, AppJsonSimulator game, String fallbackGameFilePath) {
        AppJsonSimulator.SimulatorGameBean gameBean = game.getSimulatorGameBean();
        // The content id is the game id, or the bean id when the game id is 0; areAllFilesPresent
        // uses the same rule, so both resolve the same paths.
        String contentId = String.valueOf(game.getId() != 0 ? game.getId() : gameBean.getId());
        // putStringIfAbsent and the containsKey checks below keep values that arrived in the
        // intent extras.
        putStringIfAbsent(bundle, "symbian_content_id", contentId);
        bundle.putInt("simulator_session_mode", 0);

        AppJsonSimulator.SimulatorCoreBean coreBean = gameBean.getSimulatorCore();
        // BIOS setup runs first; a non-empty message is returned so launchGame can show it and
        // finish, and null means success.
        String biosError = prepareBios(bundle, gameBean, coreBean);
        if (!TextUtils.isEmpty(biosError)) {
            return biosError;
        }
        // Example: core version name "2.1" and game version name "1.0" give "2.1:1.0"; an empty
        // core name with version code 5 and no game version gives "5". An empty result is not
        // stored.
        String installVersion = "";
        if (coreBean != null) {
            installVersion = coreBean.getVersionName();
            if (TextUtils.isEmpty(installVersion) && coreBean.getVersionCode() != 0) {
                installVersion = String.valueOf(coreBean.getVersionCode());
            }
        }
        if (!TextUtils.isEmpty(gameBean.getVersionName())) {
            installVersion = TextUtils.isEmpty(installVersion)
                    ? gameBean.getVersionName()
                    : installVersion + ":" + gameBean.getVersionName();
        }
        putStringIfAbsent(bundle, "symbian_install_version", installVersion);

        List<AppJsonSimulator.SimulatorGameFileInfo> gameFiles = gameBean.getGameFiles();
        String coreDirName = coreBean == null ? "symbian" : coreBean.getCoreDirName();
        ArrayList<String> packages = new ArrayList<>();
        if (gameFiles != null) {
            for (AppJsonSimulator.SimulatorGameFileInfo gameFile : gameFiles) {
                // Only launchable entries are resolved, and they are added in list order, which
                // sets the install order that is logged.
                if (!isLaunchableFile(gameFile)) {
                    continue;
                }
                String filePath = resolveFilePath(gameFile, coreDirName, contentId);
                Log.i("SymbianInstall", "gameFile name=" + gameFile.getFileName()
                        + " type=" + gameFile.getFileType()
                        + " storedPath=" + gameFile.getFileDir()
                        + " resolvedPath=" + filePath);
                packages.add(filePath);
            }
        }
        Log.i("SymbianInstall", "gameFiles package order=" + packages);
        // With no launchable entry, the config's game file path becomes the single package.
        if (packages.isEmpty() && !TextUtils.isEmpty(fallbackGameFilePath)) {
            packages.add(fallbackGameFilePath);
        }
        if (!bundle.containsKey("symbian_game_packages")) {
            bundle.putStringArrayList("symbian_game_packages", packages);
        }
        if (!bundle.containsKey("symbian_uid")) {
            String symbianUid = getSymbianUid(coreBean);
            if (!TextUtils.isEmpty(symbianUid)) {
                bundle.putString("symbian_uid", symbianUid);
            }
        }
        return null;
    }

    public final String prepareBios(Bundle bundle, AppJsonSimulator.SimulatorGameBean gameBean,
                                    AppJsonSimulator.SimulatorCoreBean coreBean) {
        // Returns a user-facing error when the core or its BIOS list is missing; it returns null
        // once every key is in the bundle.
        if (coreBean == null || coreBean.getSimulatorBiosList() == null) {
            return "缺少塞班设备 BIOS 配置，无法安装固件";
        }
        String coreDirName = TextUtils.isEmpty(coreBean.getCoreDirName())
                ? "symbian" : coreBean.getCoreDirName();

        List<AppJsonSimulator.SimulatorBiosBean> biosList = GameConfigFactory.getBiosList(gameBean, coreBean);
        List<AppJsonSimulator.SimulatorBiosBean> romBios = new ArrayList<>();
        List<AppJsonSimulator.SimulatorBiosBean> rpkgBios = new ArrayList<>();
        ArrayList<String> sisPackages = new ArrayList<>();
        // BIOS files are sorted by lowercase extension: .rom or .vpl images, .rpkg, .rpkg2 or .pkg
        // packages, and .sis or .sisx files plus "ngage_platform" zips as platform packages; other
        // names are ignored.
        for (AppJsonSimulator.SimulatorBiosBean bios : biosList) {
            if (bios == null || TextUtils.isEmpty(bios.getFileName())) {
                continue;
            }
            String fileName = bios.getFileName().toLowerCase(Locale.ROOT);
            if (fileName.endsWith(".rom") || fileName.endsWith(".vpl")) {
                romBios.add(bios);
            } else if (fileName.endsWith(".rpkg") || fileName.endsWith(".rpkg2") || fileName.endsWith(".pkg")) {
                rpkgBios.add(bios);
            } else if (fileName.endsWith(".sis") || fileName.endsWith(".sisx")) {
                sisPackages.add(GameConfigFactory.getBiosFilePath(bios.getBiosPath(),
                        coreBean.getSystemDir(), coreDirName, bios.getFileName()));
            } else if (fileName.startsWith("ngage_platform") && fileName.endsWith(".zip")) {
                sisPackages.add(GameConfigFactory.getBiosFilePath(bios.getBiosPath(),
                        coreBean.getSystemDir(), coreDirName, bios.getFileName()));
            }
        }
        // Exactly one ROM image and at most one package are accepted; anything else returns an
        // error before the bundle gets a profile.
        if (romBios.size() != 1) {
            return "塞班 ROM 配置不唯一或缺失，请检查 rom_type 和 BIOS 名称";
        }
        AppJsonSimulator.SimulatorBiosBean rom = romBios.get(0);
        if (rpkgBios.size() > 1) {
            return "塞班 RPKG 配置不唯一，请检查 rom_type 和 BIOS 名称";
        }
        String romFileName = rom.getFileName();
        // The profile is the ROM file name without its extension, for example "device.rom" gives
        // "device"; launchSymbianRuntime compares it with currentProfile.
        String profile = romFileName.substring(0, romFileName.lastIndexOf('.'));
        bundle.putString("symbian_runtime_profile", profile);
        bundle.putString("symbian_profile_dir",
                SymbianRuntimeLocator.INSTANCE.resolveRuntimeDir(this, profile).getAbsolutePath());
        String romPath = GameConfigFactory.getBiosFilePath(rom.getBiosPath(),
                coreBean.getSystemDir(), coreDirName, rom.getFileName());
        // A package is installed only with a .rom image. Example: one .vpl image plus one .rpkg
        // gives an empty package path and symbian_install_rpkg false.
        boolean hasRom = rom.getFileName().toLowerCase(Locale.ROOT).endsWith(".rom");
        bundle.putString("symbian_rom_path", romPath);
        if (hasRom && rpkgBios.size() == 1) {
            AppJsonSimulator.SimulatorBiosBean rpkg = rpkgBios.get(0);
            String rpkgPath = GameConfigFactory.getBiosFilePath(rpkg.getBiosPath(),
                    coreBean.getSystemDir(), coreDirName, rpkg.getFileName());
            bundle.putString("symbian_rpkg_path", rpkgPath);
            bundle.putBoolean("symbian_install_rpkg", true);
        } else {
            bundle.putString("symbian_rpkg_path", "");
            bundle.putBoolean("symbian_install_rpkg", false);
        }
        // .sis/.sisx/ngage_platform*.zip 都作为平台包传入
        bundle.putStringArrayList("symbian_platform_packages", sisPackages);
        return null;
    }

    public final String getSymbianUid(AppJsonSimulator.SimulatorCoreBean coreBean) {
        // Returns the first non-empty value whose key, ignoring case, is uid, symbian_uid, app_uid
        // or application_uid, in list order; "" when none is found.
        if (coreBean == null || coreBean.getCoreVariables() == null) {
            return "";
        }
        for (AppJsonSimulator.SimulatorCoreVariable variable : coreBean.getCoreVariables()) {
            String key = variable.getKey();
            if (key == null) {
                continue;
            }
            String lowerKey = key.toLowerCase(Locale.ROOT);
            if (TextUtils.equals(lowerKey, "uid")
                    || TextUtils.equals(lowerKey, "symbian_uid")
                    || TextUtils.equals(lowerKey, "app_uid")
                    || TextUtils.equals(lowerKey, "application_uid")) {
                String value = variable.getValue();
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        }
        return "";
    }

    public final void putStringIfAbsent(Bundle bundle, String key, String value) {
        // Skips keys already in the bundle and null or empty values.
        if (!bundle.containsKey(key) && !TextUtils.isEmpty(value)) {
            bundle.putString(key, value);
        }
    }

    public final String resolveFilePath(AppJsonSimulator.SimulatorGameFileInfo gameFile,
                                        String coreDirName, String gameId) {
        if (gameFile == null) {
            return "";
        }
        String storedPath = gameFile.getFileDir();
        String fileName = gameFile.getFileName();
        // For local games the stored directory is treated as an absolute path: an existing file or
        // folder is returned as it is; otherwise the file name is appended unless the path already
        // ends with it.
        if (isLocalGame()) {
            if (TextUtils.isEmpty(storedPath)) {
                return "";
            }
            File localFile = new File(storedPath);
            if (localFile.isFile() || localFile.isDirectory()) {
                return localFile.getAbsolutePath();
            }
            if (!TextUtils.isEmpty(fileName) && !storedPath.endsWith(File.separator + fileName)) {
                return new File(localFile, fileName).getAbsolutePath();
            }
            return storedPath;
        }

        File filePath;
        // With no stored path, the ROM directory for the core and content id is used, with
        // "symbian" when the core directory name is empty.
        if (TextUtils.isEmpty(storedPath)) {
            filePath = new File(GameConfigFactory.getRomDirectory(
                    TextUtils.isEmpty(coreDirName) ? "symbian" : coreDirName, gameId));
        } else {
            // Leading slashes and backslashes are removed so the stored path is joined as a
            // relative path under the cache path.
            while (storedPath.startsWith("/") || storedPath.startsWith("\\")) {
                storedPath = storedPath.substring(1);
            }
            filePath = new File(MyApp.getInstance2().getCachePath(), storedPath);
            // When the stored path already ends in the file name, its parent is used as the game
            // directory.
            if (!TextUtils.isEmpty(fileName) && filePath.getName().equals(fileName)) {
                File gameDir = filePath.getParentFile();
                return resolveGameFile(gameDir, gameFile);
            }
        }
        return resolveGameFile(filePath, gameFile);
    }

    /**
     * Order of choice: the exact file; for a zip, a sibling folder named after it with ".symbian"
     * in place of ".zip" (for example "game.zip" gives "game.symbian"); for unzipped .ngage,
     * .n-gage or .zip entries, the directory itself; otherwise the exact path, even if it does not
     * exist.
     */
    public final String resolveGameFile(File gameDir, AppJsonSimulator.SimulatorGameFileInfo gameFile) {
        if (gameDir == null) {
            return "";
        }
        String fileName = gameFile.getFileName();
        File exactFile = TextUtils.isEmpty(fileName) ? gameDir : new File(gameDir, fileName);
        String lowerName = fileName == null ? "" : fileName.toLowerCase(Locale.ROOT);
        if (exactFile.isFile()) {
            return exactFile.getAbsolutePath();
        }
        if (lowerName.endsWith(".zip")) {
            File symbianDir = new File(gameDir, fileName.substring(0, fileName.length() - 4) + ".symbian");
            if (symbianDir.isDirectory()) {
                return symbianDir.getAbsolutePath();
            }
        }
        if (gameFile.isUnzip() && gameDir.isDirectory()
                && (lowerName.endsWith(".ngage") || lowerName.endsWith(".n-gage"))) {
            return gameDir.getAbsolutePath();
        }
        if (gameFile.isUnzip() && lowerName.endsWith(".zip") && gameDir.isDirectory()) {
            return gameDir.getAbsolutePath();
        }
        return exactFile.getAbsolutePath();
    }

    public final boolean isLaunchableFile(AppJsonSimulator.SimulatorGameFileInfo gameFile) {
        if (gameFile == null) {
            return false;
        }
        String lowerName = gameFile.getFileName() == null
                ? "" : gameFile.getFileName().toLowerCase(Locale.ROOT);
        // An entry can be launched if its type is ROM, ignoring case, or its name ends in .app or
        // .exe.
        return GameConfigFactory.GameProperty.ROM.getValue().equalsIgnoreCase(gameFile.getFileType())
                || lowerName.endsWith(".app")
                || lowerName.endsWith(".exe");
    }

    /**
     * Needs at least one launchable entry, and each one must resolve to a non-empty file or a
     * directory with at least one entry.
     */
    public final boolean areAllFilesPresent(AppJsonSimulator game) {
        AppJsonSimulator.SimulatorGameBean gameBean = game.getSimulatorGameBean();
        List<AppJsonSimulator.SimulatorGameFileInfo> gameFiles = gameBean.getGameFiles();
        if (gameFiles == null || gameFiles.isEmpty()) {
            return false;
        }
        String contentId = String.valueOf(game.getId() != 0 ? game.getId() : gameBean.getId());
        String coreDirName = gameBean.getSimulatorCore() == null
                ? "symbian" : gameBean.getSimulatorCore().getCoreDirName();
        int launchableCount = 0;
        int availableCount = 0;
        for (AppJsonSimulator.SimulatorGameFileInfo gameFile : gameFiles) {
            if (!isLaunchableFile(gameFile)) {
                continue;
            }
            launchableCount++;
            String filePath = resolveFilePath(gameFile, coreDirName, contentId);
            if (isNonEmptyPath(filePath)) {
                availableCount++;
            }
        }
        return launchableCount > 0 && launchableCount == availableCount;
    }

    /**
     * A file must have a non-zero length and a directory at least one entry; a path that is
     * neither, or that cannot be listed, counts as missing.
     */
    public final boolean isNonEmptyPath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        if (file.isFile()) {
            return file.length() > 0;
        }
        if (file.isDirectory()) {
            String[] children = file.list();
            return children != null && children.length > 0;
        }
        return false;
    }

}
