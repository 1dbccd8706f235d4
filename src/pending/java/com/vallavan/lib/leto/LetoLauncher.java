package com.vallavan.lib.leto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.vallavan.lib.leto.main.LetoActivity;
import com.vallavan.lib.leto.main.LetoActivityL;
import com.vallavan.lib.leto.main.WebViewActivity;
import com.leto.game.base.event.GameStartEvent;
import com.galrenex.leto.game.base.LetoComponent;
import com.galrenex.leto.game.base.LetoScene;
import com.galrenex.leto.game.base.bean.GameModel;
import com.galrenex.leto.game.base.listener.ILetoApkLaunchListener;
import com.galrenex.leto.game.base.login.LoginManager;
import com.galrenex.leto.game.base.trace.LetoTrace;
import com.galrenex.leto.game.base.utils.BaseAppUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * game&app launcher
 * 1. start h5 game launch.
 * 2. start leto app launch.
 * 3. start self-contained app in apk launch.
 */
@Keep
public class LetoLauncher {
    /**
     * The full class name is used as the log tag.
     */
    private final static String TAG = LetoLauncher.class.getName();

    /**
     * start game launch
     *
     * @param context              the context, commonly is the activity
     * @param userId               the user id
     * @param srcAppId             the source app id
     * @param srcAppPath           the source app path
     * @param appId                the app id want to start
     * @param appPath              the app path want to start
     * @param isStandaloneGame     is standalone game or not
     * @param showKp               show kp view
     * @param isCollect            is collect game to desktop
     * @param apkUrl               download url
     * @param packageName          package name
     * @param gameName             game name
     * @param isCpsGame            is cps game
     * @param splashUrl            我的游戏闪屏链接地址
     * @param isKpAd               is kp ad
     * @param isMore               更多游戏
     * @param gameIcon             game icon
     * @param shareUrl             share url
     * @param shareMsg             share message
     * @param shareTitle           share title
     */
    @Deprecated
    public static void launchHome(Context context, String userId, String srcAppId, String srcAppPath, String appId, String appPath, boolean isStandaloneGame,
                                  boolean showKp, int isCollect, String apkUrl, String packageName, String gameName, int isCpsGame, String splashUrl, int isKpAd, int isMore,
                                  String gameIcon, String shareUrl, String shareMsg, String shareTitle) {
        // Only context and appId are checked, and userId may still be null or empty. An empty
        // appId throws here, while the model-based startGame and startMiniApp just return.
        if (context == null || TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("context, appId and userId are not null");
        }
        Intent intent = new Intent(context, LetoActivity.class);
        intent.putExtra("app_id", appId);
        intent.putExtra("user_id", userId);
        intent.putExtra("app_path", appPath);
        intent.putExtra("src_app_id", srcAppId);
        intent.putExtra("src_app_path", srcAppPath);
        intent.putExtra("is_standalone_game", isStandaloneGame);

        intent.putExtra("show_kp", showKp);
        intent.putExtra("is_collect", isCollect);
        intent.putExtra("apk_url", apkUrl);
        intent.putExtra("package_name", packageName);
        intent.putExtra("game_name", gameName);
        intent.putExtra("is_cps_game", isCpsGame);
        intent.putExtra("splash_url", splashUrl);
        intent.putExtra("is_kp_ad", isKpAd);
        intent.putExtra("is_more", isMore);
        intent.putExtra("game_icon", gameIcon);
        intent.putExtra("share_url", shareUrl);
        intent.putExtra("share_msg", shareMsg);
        intent.putExtra("share_title", shareTitle);

        // The scene travels as its ordinal, so reordering LetoScene changes the number the
        // receiving activity reads.
        intent.putExtra("scene", LetoScene.DEFAULT.ordinal());
        // The key is the launch time in milliseconds as text, for example "1700000000123"; two
        // launches in the same millisecond share a key.
        intent.putExtra("client_key", System.currentTimeMillis() + "");

        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws; an Activity context keeps the game in the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launchHome(Context context, String userId, String srcAppId, String srcAppPath, String appId, String appPath, boolean isStandaloneGame,
                                  boolean showKp, int moreBtnPos) {
        if (context == null || TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("context, appId and userId are not null");
        }
        Intent intent = new Intent(context, LetoActivity.class);
        intent.putExtra("app_id", appId);
        intent.putExtra("user_id", userId);
        intent.putExtra("app_path", appPath);
        intent.putExtra("src_app_id", srcAppId);
        intent.putExtra("src_app_path", srcAppPath);
        intent.putExtra("is_standalone_game", isStandaloneGame);

        intent.putExtra("show_kp", showKp);
        intent.putExtra("more_btn_pos", moreBtnPos);

        // This overload fixes is_kp_ad and is_more to 2 instead of taking them from the caller.
        intent.putExtra("is_kp_ad", 2);
        intent.putExtra("is_more", 2);

        intent.putExtra("scene", LetoScene.DEFAULT.ordinal());
        intent.putExtra("client_key", System.currentTimeMillis() + "");

        if (!(context instanceof Activity)) {
            // Same rule as above, and the transition animation is also turned off; both flags
            // apply only when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        context.startActivity(intent);
    }

    /**
     * start game launch
     *
     * @param context              the context
     * @param srcAppId             the source app id
     * @param srcAppPath           the source app path
     * @param appId                the app id want to start
     * @param appPath              the app path want to start
     * @param isStandaloneGame     is standalone game or not
     * @param showKp               not used, the kp view is never shown
     * @param moreBtnPos           position of the more button
     */
    public static void startGame(Context context, String srcAppId, String srcAppPath, String appId, String appPath,
                                 boolean isStandaloneGame, boolean showKp, int moreBtnPos) {
        LetoTrace.d(TAG, "start game:" + appId);
        // The user id is looked up with the caller's context before that context is swapped for
        // the application context.
        String userId = LoginManager.getUserId(context);
        // Passing the application context means this path always takes the non-Activity branch, so
        // NEW_TASK and NO_ANIMATION are always set. showKp is sent as false whatever the caller
        // passes.
        launchHome(context.getApplicationContext(), userId, srcAppId, srcAppPath, appId, appPath, isStandaloneGame,
                false, moreBtnPos);
    }

    /**
     * start game launch
     *
     * @param context the context
     * @param srcAppId the source app id
     * @param srcAppPath the source app path
     * @param appId the app id want to start
     * @param appPath the app path want to start
     * @param isStandaloneGame is standalone game or not
     * @param showKp not used, the kp view is never shown
     * @param isCollect is collect game to desktop
     * @param apkUrl   download url
     * @param packageName   package name
     * @param gameName      game name
     * @param isCpsGame     is cps game
     * @param splashUrl     我的游戏闪屏链接地址
     * @param isKpAd        is kp ad
     * @param isMore        更多游戏
     * @param gameIcon      game icon
     * @param shareUrl      share url
     * @param shareMsg      share message
     * @param shareTitle    share title
     */

    @Deprecated
    public static void startGame(Context context, String srcAppId, String srcAppPath, String appId, String appPath,
                                 boolean isStandaloneGame, boolean showKp, int isCollect, String apkUrl, String packageName,
                                 String gameName, int isCpsGame, String splashUrl, int isKpAd, int isMore,
                                 String gameIcon, String shareUrl, String shareMsg, String shareTitle) {

        LetoTrace.d(TAG, "start game:" + appId);
        // Unlike the newer overload, the caller's context is passed on unchanged, so an Activity
        // context keeps the game in its own task.
        String userId = LoginManager.getUserId(context);
        launchHome(context, userId, srcAppId, srcAppPath, appId, appPath, isStandaloneGame,
                false, isCollect, apkUrl, packageName, gameName, isCpsGame, splashUrl, isKpAd, isMore,
                gameIcon, shareUrl, shareMsg, shareTitle);
    }

    /**
     * start game
     *
     * @param context
     * @param srcAppId
     * @param srcAppPath
     * @param appId
     * @param appPath
     * @param isStandaloneGame
     * @param model
     * @param scene
     * @param clientKey
     * @param packageType
     * @param compact
     */
    public static void startGame(Context context, String srcAppId, String srcAppPath, String appId, String appPath,
                                 boolean isStandaloneGame, GameModel model, LetoScene scene, String clientKey, int packageType, int compact) {
        LetoTrace.d(TAG, "start game:" + appId);
        String userId = LoginManager.getUserId(context);
        // model must not be null; its cs_wechat value becomes csWechat, and showKp is always
        // false.
        launchHome(context, userId, srcAppId, srcAppPath, appId, appPath, isStandaloneGame,
                false, model, scene, clientKey, packageType, compact, model.getCs_wechat());
    }

    /**
     * start game, or hand it to the already running game activity
     *
     * @param context              the context
     * @param srcAppId             the source app id
     * @param model                the game model
     * @param isStandaloneGame     is standalone game or not
     * @param appPath              the app path want to start
     * @param scene                the enum code of scene
     * @param clientKey            the game client key
     * @param forceNew             always start a new activity
     * @param packageType          the game packageType
     * @param compact              the game compact mode
     */
    public static void startGame(Context context, String srcAppId, GameModel model, boolean isStandaloneGame, String appPath,
                                 LetoScene scene, String clientKey, boolean forceNew, int packageType, int compact) {
        // A null context is logged and ignored rather than thrown. model must not be null, since
        // its app id is read next.
        if (context == null) {
            LetoTrace.e(TAG, "Unable to start. The context is null. ");
            return;
        }
        // An empty app id returns without logging anything.
        if (TextUtils.isEmpty(model.getAppId())) {
            return;
        }
        // forceNew skips both the running check and the handoff to the running activity.
        if (forceNew) {
            startGame(context, srcAppId, "", model.getAppId(), appPath, isStandaloneGame, model, scene, clientKey,
                    packageType, compact);
        } else if (!BaseAppUtil.isClsRunning(context, context.getPackageName(), "com.vallavan.lib.leto.main.LetoActivity")) {
            LetoTrace.e(TAG, "starting game...");
            startGame(context, srcAppId, "", model.getAppId(), appPath, isStandaloneGame, model, scene, clientKey,
                    packageType, compact);
        } else if (EventBus.getDefault().hasSubscriberForEvent(GameStartEvent.class)) {
            // the game activity is already running, let it switch to the new game
            GameStartEvent event = new GameStartEvent(model.getAppId(), srcAppId);
            event.setAppId(model.getAppId());
            event.setAppPath(appPath);
            event.setSrcAppId(srcAppId);
            event.setSrcAppPath("");
            event.setGameModel(model);
            event.setScene(scene);
            event.setClientKey(clientKey);
            event.setPackageType(packageType);
            event.setCompact(compact);
            EventBus.getDefault().post(event);
        } else {
            startGame(context, srcAppId, "", model.getAppId(), appPath, isStandaloneGame, model, scene, clientKey,
                    packageType, compact);
        }
    }

    /**
     * start game launch
     *
     * @param context              the context
     * @param userId               the user id
     * @param srcAppId             the source app id
     * @param srcAppPath           the source app path
     * @param appId                the app id want to start
     * @param appPath              the app path want to start
     * @param isStandaloneGame     is standalone game or not
     * @param showKp               show kp view
     * @param model                the model
     * @param scene                the enum code of scene
     * @param clientKey            the game client key
     * @param packageType          the game packageType
     * @param compact              the game compact mode
     * @param csWechat             the client wechat
     */
    public static void launchHome(Context context, String userId, String srcAppId, String srcAppPath, String appId, String appPath, boolean isStandaloneGame,
                                  boolean showKp, GameModel model, LetoScene scene, String clientKey, int packageType, int compact, String csWechat) {
        // model and scene must also be non-null, since both are dereferenced below.
        if (context == null || TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("context, appId and userId are not null");
        }

        Class activityClass = LetoActivity.class;
        // Only an orientation equal to "landscape", ignoring case, picks LetoActivityL; null,
        // empty or any other value uses LetoActivity.
        if (!TextUtils.isEmpty(model.getDeviceOrientation()) && model.getDeviceOrientation().equalsIgnoreCase("landscape")) {
            activityClass = LetoActivityL.class;
        }

        Intent intent = new Intent(context, activityClass);
        intent.putExtra("app_id", appId);
        intent.putExtra("user_id", userId);
        intent.putExtra("app_path", appPath);
        intent.putExtra("src_app_id", srcAppId);
        intent.putExtra("src_app_path", srcAppPath);
        intent.putExtra("is_standalone_game", isStandaloneGame);

        intent.putExtra("show_kp", showKp);
        intent.putExtra("is_collect", model.getIs_collect());
        intent.putExtra("apk_url", model.getApkurl());
        intent.putExtra("package_name", model.getApkpackagename());
        intent.putExtra("game_name", model.getName());
        intent.putExtra("is_cps_game", model.getIs_cps());
        intent.putExtra("splash_url", model.getSplash_pic());
        intent.putExtra("is_kp_ad", model.getIs_kp_ad());
        intent.putExtra("is_more", model.getIs_more());
        intent.putExtra("game_icon", model.getIcon());
        intent.putExtra("share_url", model.getShare_url());
        intent.putExtra("share_msg", model.getShare_msg());
        intent.putExtra("share_title", model.getShare_title());
        // Unlike the other launchHome overloads, scene and client key come from the caller rather
        // than DEFAULT and the current time.
        intent.putExtra("scene", scene.ordinal());
        intent.putExtra("client_key", clientKey);
        intent.putExtra("package_type", packageType);
        intent.putExtra("compact", compact);
        intent.putExtra("cs_wechat", csWechat); // 微信客服
        intent.putExtra("show_lottery", model.getIs_show_hb());
        intent.putExtra("show_task_list", model.getIs_show_task());

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * start h5 game launch
     *
     * @param context              the context
     * @param channelId            the channel id, the app channel if empty
     * @param appId                the app id want to start
     * @param srcAppId             the source app id
     * @param srcAppPath           the source app path
     * @param packageType          the game packageType
     * @param compact              the game compact mode
     * @param isStandaloneGame     is standalone game or not
     * @param model                the game model
     * @param scene                the enum code of scene
     * @param clientKey            the game client key
     * @param showLottery          show lottery
     */
    public static void startH5(Context context, String channelId, String appId, String srcAppId, String srcAppPath,
                               int packageType, int compact, boolean isStandaloneGame,
                               GameModel model, LetoScene scene, String clientKey, int showLottery) {
        LetoTrace.d(TAG, "start h5:" + appId);
        // A null or empty channelId falls back to the app's own channel id.
        WebViewActivity.start(context, srcAppId, srcAppPath, packageType, compact, appId,
                TextUtils.isEmpty(channelId) ? BaseAppUtil.getChannelID(context) : channelId,
                isStandaloneGame,
                model, scene.ordinal(),
                clientKey, showLottery);
    }

    /**
     * @param context
     * @param channel
     * @param appPath
     * @param packageType
     * @param compact
     * @param model
     * @param isStandaloneGame
     * @param scene
     * @param clientKey
     * @param showLottery
     * @param showTaskList
     */
    public static void startH5Game(Context context, String channel, String appPath,
                                   int packageType, int compact,
                                   GameModel model, boolean isStandaloneGame, int scene, String clientKey,
                                   int showLottery, int showTaskList) {
        LetoTrace.d(TAG, "start h5:" + model.getAppId());
        String _channel = TextUtils.isEmpty(channel) ? BaseAppUtil.getChannelID(context) : channel;
        // srcAppId is always passed as empty here, and an empty channel falls back as in startH5.
        WebViewActivity.start(context, "", appPath, packageType, compact, model.getAppId(),
                _channel, isStandaloneGame, model, scene, clientKey, showLottery);
    }

    /**
     * start miniapp launch
     *
     * @param context   the context
     * @param userId    the user id
     * @param model     the game model
     * @param appPath   the app path
     * @param scene     the competitive scene
     */
    public static void startMiniApp(Context context, String userId, GameModel model, String appPath, LetoScene scene) {
        if (context == null) {
            LetoTrace.e(TAG, "Unable to start. The context is null. ");
            return;
        }
        // An empty app id returns silently, without a log entry.
        if (TextUtils.isEmpty(model.getAppId())) {
            return;
        }
        if (!LetoComponent.supportMiniApp()) {
            LetoTrace.e(TAG, "Unable to start. no leto app module installed");
            return;
        }
        // userId is passed last, after the model and app path.
        LetoComponent.startMiniApp(context, model, appPath, userId);
    }


    /**
     * start self-contained app in apk launch
     * @param context    the context
     * @param userId      the user id
     * @param model       the game model
     * @param appPath     the app path
     * @param scene       the competitive scene
     * @param listener    see {@link ILetoApkLaunchListener}
     */
    public static void startApkApp(Context context, String userId, GameModel model, String appPath, LetoScene scene, ILetoApkLaunchListener listener) {
        // If non-null, the listener hears about a null context and a missing module. An empty app
        // id returns without calling it, so callers cannot rely on always getting a callback.
        if (context == null) {
            LetoTrace.e(TAG, "Unable to start. The context is null. ");
            if (null != listener) {
                listener.onAppLaunchFailed("context is null");
            }
            return;
        }
        if (TextUtils.isEmpty(model.getAppId())) {
            return;
        }

        if (!LetoComponent.supportApkGame()) {
            LetoTrace.e(TAG, "Unable to start. no leto app module installed");
            if (null != listener) {
                listener.onAppLaunchFailed("context is null");
            }
            return;
        }
        // The launch goes by the model's package name, not its app id, and the listener is handed
        // on.
        LetoComponent.launchApkApp(context, model.getPackagename(), listener);
    }
}
