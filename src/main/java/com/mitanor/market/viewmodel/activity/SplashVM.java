package com.mitanor.market.viewmodel.activity;

import baidu.BaiduIdHelper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;

import viewmodel.BaseVM;
import app.http.callback.ApiSubscriber;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.BfConfigSimple;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.AdConfig;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.BlackBean;
import com.mitanor.market.repository.entry.ClientLocalRefreshInfo;
import com.mitanor.market.repository.entry.CountryInfo;
import com.mitanor.market.repository.entry.MallConfig;
import com.mitanor.market.repository.entry.MsgStatus;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.repository.source.SplashRepo;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.repository.source.home.HomeCloudGamingRepo;
import com.mitanor.market.repository.source.login.LoginRegRepo;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ChannelUtils;
import com.mitanor.market.utils.UseTimeDataManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.util.core.PermissionUtils2;

import app.prefs.PrefFileNames;

import app.push.UmengManager;

import app.storage2.SpUtils;

public class SplashVM extends BaseVM<SplashRepo> {
    public LoginRegRepo loginRegRepo = new LoginRegRepo();
    public AppDetailRePo appDetailRepo = new AppDetailRePo();
    public SimulatorRepo simulatorRepo = new SimulatorRepo();
    public HomeCloudGamingRepo cloudGamingRepo = new HomeCloudGamingRepo();

    /**
     * 启动页广告
     */
    public void loadAdConfig() {
        repository.fetchAdConfig(new ApiSubscriber<AdConfig>() {

            @Override
            public void onData(BaseResponse<AdConfig> response) {
                super.onData(response);
                BfUtils.saveAdConfig(response.getData());
            }
        });
    }

    public void loadCountryInfo() {
        repository.fetchCountry(new ApiSubscriber<CountryInfo>() {
            @Override
            public void onData(BaseResponse<CountryInfo> response) {
                super.onData(response);
                if (!response.isSuccess()) {
                    return;
                }
                CountryInfo info = response.getData();
                if (info != null) {
                    // The previous flag is kept on a non-success response or a null body.
                    MyApp.getInstance2().setIpIsCn(info.isIpIsCn());
                }
            }
        });
    }

    public void loadMallConfig() {
        repository.fetchMallConfig(new ApiSubscriber<MallConfig>() {
            @Override
            public void onData(BaseResponse<MallConfig> response) {
                super.onData(response);
                if (!response.isSuccess()) {
                    return;
                }
                if (response.getData() == null) {
                    return;
                }
                CacheDoubleUtils.getInstance().put("cache_mall_config", response.getData().getCouponDesc());
            }
        });
    }

    public void loadMessageAndBlacklist() {
        loginRegRepo.getUserStatus(new ApiSubscriber<MsgStatus>() {

            @Override
            public void onData(BaseResponse<MsgStatus> response) {
                super.onData(response);
                if (!response.isSuccess()) {
                    return;
                }
                MsgStatus msgStatus = response.getData();
                //未读数
                BusUtils.postSticky("bfBadgeRefreshTagSticky", msgStatus != null && msgStatus.getMsgCount() > 0);
            }
        });
        repository.fetchBlackList(new ApiSubscriber<BlackBean>() {

            @SuppressLint("DefaultLocale")
            @Override
            public void onData(BaseResponse<BlackBean> response) {
                super.onData(response);
                if (!response.isSuccess()) {
                    return;
                }
                BlackBean blackBean = response.getData();
                if (blackBean != null) {
                    // These keys are per user. For example, user 42 gives "42_black_list" and
                    // "42_in_black". "black_tips" is shared across users and stored as a set, so
                    // duplicate tips collapse.
                    SPUtils.getInstance(PrefFileNames.systemPrefsName).put(String.format("%d_%s", user.get().getUserId(), "black_list"), blackBean.isBlack());
                    SPUtils.getInstance(PrefFileNames.systemPrefsName).put(String.format("%d_%s", user.get().getUserId(), "in_black"), blackBean.isInBlack());
                    SPUtils.getInstance(PrefFileNames.systemPrefsName).put("black_tips", new HashSet<>(blackBean.getBlackTips()));
                }
            }

            // Errors are ignored here, so the stored blacklist flags keep their previous values.
            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    //获取默认使用的模拟器
    public void loadSimulatorCores() {
        simulatorRepo.getCoreList(new ApiSubscriber<List<AppJsonSimulator.SimulatorCoreBean>>() {

            @Override
            public void onData(BaseResponse<List<AppJsonSimulator.SimulatorCoreBean>> response) {
                super.onData(response);
                if (!response.isSuccess()) {
                    return;
                }

                List<AppJsonSimulator.SimulatorCoreBean> getList = response.getData();
                if (getList == null) {
                    return;
                }
                getList.forEach(bean -> addDefaultCore(bean));
            }

            @Override
            public void onError(ApiException e) {
            }

            // 选择默认的核心
            public static void addDefaultCore(AppJsonSimulator.SimulatorCoreBean bean) {
                // Only default cores are kept. A later default with the same core type replaces an
                // earlier one.
                if (bean == null || !bean.isDefault()) {
                    return;
                }
                MyApp.getInstance2().getSimulatorCores().put(bean.getCoreType(), bean);
            }
        });
    }

    public void loadBfConfig() {
        repository.fetchConfig(new ApiSubscriber<BfConfig>() {

            @Override
            public void onData(BaseResponse<BfConfig> response) {
                super.onData(response);
                BfConfig config = response.getData();
                // When the level list is missing, nothing is saved, including the rest of the
                // config.
                if (config == null || config.getUserLevel() == null) {
                    return;
                }
                SparseArray<BfConfig.UserLevelBean> array = new SparseArray<>();
                for (final BfConfig.UserLevelBean level : config.getUserLevel()) {
                    // The array is keyed by level, so a duplicate level keeps the last bean in the
                    // list.
                    array.put(level.getLevel(), level);
                }
                // 保存等级列表
                MyApp.getInstance2().setUserLevels(array);
                BfUtils.saveBfConfig(config);
            }
        });
    }

    public void uploadDeviceInfo(Context context) {
        HashMap<String, String> deviceMap = new HashMap<>();
        deviceMap.put("version", AppHelper.getAppVersionName());
        deviceMap.put("vercode", String.valueOf(AppHelper.getAppVersionCode()));
        deviceMap.put("brand", DeviceUtils.getManufacturer());
        deviceMap.put("device", DeviceUtils.getModel());
        String phoneDeviceName = Settings.Global.getString(MyApp.getInstance2().getContentResolver(), "device_name");
        String bluetoothName = Settings.Secure.getString(MyApp.getInstance2().getContentResolver(), "bluetooth_name");
        deviceMap.put("phone_device_name", phoneDeviceName);
        deviceMap.put("bluetooth_name", bluetoothName);
        deviceMap.put("osver", String.valueOf(DeviceUtils.getSDKVersionCode()));
        deviceMap.put("serial", DeviceUtils.getUniqueDeviceId());
        // An empty channel is sent as "examplemarket".
        deviceMap.put("channel", TextUtils.isEmpty(ChannelUtils.getChannel()) ? "examplemarket" : ChannelUtils.getChannel());
        String deviceId = DeviceUtils.getUniqueDeviceId();
        // "serial" is replaced only when the value is non-empty.
        if (!TextUtils.isEmpty(deviceId)) {
            deviceMap.put("serial", deviceId);
        }
        deviceMap.put("widevine", "");
        String oaid = UmengManager.getInstance().getOaid();
        // The repos are recreated before the request whenever an oaid is already known.
        if (!TextUtils.isEmpty(oaid)) {
            resetRepos();
            deviceMap.put("oaid", oaid);
        }

        repository.login(deviceMap, new ApiSubscriber<User>() {

            @Override
            public void onData(BaseResponse<User> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    // oaid is the value captured when the request was sent. If it was empty then
                    // but is available now, the repos are recreated after login.
                    if (TextUtils.isEmpty(oaid) && !TextUtils.isEmpty(UmengManager.getInstance().getOaid())) {
                        SplashVM.this.resetRepos();
                    }
                    User user = response.getData();
                    SpUtils.getInstance().putString("userInfo", GsonUtils.toJson(user));
                    BusUtils.post("userIsLoginTag", user);
                    BfUtils.saveUserInfoToProvider(user);
                    // 推送
                    UmengManager.getInstance().addAlias2(String.valueOf(user.getUserId()));

                    // When the phone has changed, refreshClientLocal calls registerCacheUpdaters
                    // itself on a null body or an API error. Otherwise the updaters are registered
                    // here. onError below registers them too.
                    if (user.isPhoneChange()) {
                        refreshClientLocal();
                    } else {
                        BfUtils.restoreLocalCache();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                BfUtils.restoreLocalCache();
            }
        });
    }

    // 百度渠道激活动作
    public void activateBaiduChannel(Context context) {

        // Activation is sent only for the "baidu" channel.
        if (!TextUtils.equals(ChannelUtils.getChannel(), "baidu")) {
            return;
        }
        repository.fetchBdNotice(BaiduIdHelper.getBaiduId(context), "activate", "0", new ApiSubscriber<>());

    }

    public void refreshClientLocal() {
        loginRegRepo.getLogTypeIds(new ApiSubscriber<ClientLocalRefreshInfo>() {

            @Override
            public void onData(BaseResponse<ClientLocalRefreshInfo> response) {
                super.onData(response);
                ClientLocalRefreshInfo info = response.getData();
                if (info == null) {
                    BfUtils.restoreLocalCache();
                    return;
                }
                BfUtils.replaceLocalRefreshData(info);
            }

            @Override
            public void onError(ApiException e) {
                BfUtils.restoreLocalCache();
            }
        });
    }

    public final void submitUseTime(String deviceSerial, long startTime, long endTime) {
        Map<String, Long> useTimeData = UseTimeDataManager.getInstance().getUseTimeStats(startTime, endTime).second;
        // If there are no stats, nothing is sent and the stored submit time stays the same, so the
        // next run covers this window again.
        if (useTimeData == null || useTimeData.size() <= 0) {
            return;
        }
        repository.updateAppTime(deviceSerial, GsonUtils.toJson(useTimeData), new ApiSubscriber<Object>() {

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                // onData writes this only on a successful response. It becomes the window start for
                // later runs whenever the server gives no usable time.
                if (!response.isSuccess()) {
                    return;
                }
                SPUtils.getInstance(PrefFileNames.systemPrefsName).put("use_time_last_submit_time", System.currentTimeMillis());
            }
        });
    }

    public void reportGameUsage(Context context) {

        if (PermissionUtils2.hasPermission(context, Manifest.permission.PACKAGE_USAGE_STATS)) {

            final String serial = DeviceUtils.getUniqueDeviceId();

            BfConfig bfConfig = BfUtils.loadBfConfig();
            long mInterval = 1 * 60 * 1000L;
            if (bfConfig != null && bfConfig.getGameRangeTime() > 0) {
                // The server gives minutes. For example, 5 gives 5 * 60 * 1000 = 300,000 ms. A
                // missing config or a value of 0 or less keeps the 1-minute default of 60,000 ms.
                mInterval = bfConfig.getGameRangeTime() * 60 * 1000L;
            }

            // mInterval is reassigned above, so this effectively final copy is what the anonymous
            // callback captures.
            long finalMInterval = mInterval;
            repository.fetchAppStartTime(serial, new ApiSubscriber<Long>() {

                @Override
                public void onError(ApiException e) {
                    // When the request fails, the window start comes only from the locally stored
                    // submit time, with the same one-year fallback as in onData.
                    super.onError(e);

                    long now = System.currentTimeMillis();
                    long lastSubmitTime = SPUtils.getInstance(PrefFileNames.systemPrefsName).getLong("use_time_last_submit_time");
                    if (lastSubmitTime <= 0)//没数据，默认一年前
                    {
                        lastSubmitTime = now - 365 * 24 * 3600 * 1000L;
                    }
                    if (now - lastSubmitTime >= finalMInterval) {
                        // 超过间隔，立即汇报
                        submitUseTime(serial, lastSubmitTime, now);
                    }
                }

                @Override
                public void onData(BaseResponse<Long> response) {
                    super.onData(response);
                    long now = System.currentTimeMillis();
                    // One year back is 365 * 24 * 3600 = 31,536,000, and multiplying by 1000L
                    // turns that into a long of 31,536,000,000 ms.
                    long taskExecTime = now - 365 * 24 * 3600 * 1000L; // 默认 1 年前
                    if (response.isSuccess()) {
                        Long data = response.getData();
                        if (data != null && data > 0) {
                            // The server value is in seconds. For example, 1,000 becomes 1,000,000
                            // ms. On a successful response with a value of 0 or less, the start
                            // stays one year back and the stored submit time is not used.
                            taskExecTime = data * 1000L; // 转为毫秒
                        }
                    } else {
                        // 没数据时保持默认 1 年前
                        long lastSubmitTime = SPUtils.getInstance(PrefFileNames.systemPrefsName).getLong("use_time_last_submit_time");
                        if (lastSubmitTime > 0) {
                            taskExecTime = lastSubmitTime;
                        }
                    }

                    // The start of the window is chosen in this order: the server time, then the
                    // stored submit time (only on a non-success response), then one year back.
                    // Usage is submitted only once at least one interval has passed since that
                    // start.
                    if (now - taskExecTime >= finalMInterval) {
                        // 超过间隔，立即执行
                        submitUseTime(serial, taskExecTime, now);

                    }

                }
            });
        }

    }

    public void loadBfConfigSimple() {

        repository.fetchSecurityConfigAppScope(new ApiSubscriber<BfConfigSimple>() {

            @Override
            public void onData(BaseResponse<BfConfigSimple> response) {
                super.onData(response);
                BfConfigSimple config = response.getData();
                if (config == null) {
                    return;
                }

                boolean needInit = true;
                String configJson = GsonUtils.toJson(config);
                // The serialized config is compared with the stored JSON. If it is absent or
                // different, it is stored and the network client is rebuilt with it on its next
                // init. If it is unchanged, only the preference is rewritten.
                if (SPUtils.getInstance(PrefFileNames.systemPrefsName).contains("bfConfigSimple")) {
                    String oldJson = SPUtils.getInstance(PrefFileNames.systemPrefsName).getString("bfConfigSimple");
                    if (TextUtils.equals(configJson, oldJson)) //配置未改变,无需重新初始化
                    {
                        needInit = false;
                    }
                }
                if (needInit) {
                    SPUtils.getInstance(PrefFileNames.systemPrefsName).put("bfConfigSimple", configJson);
                    RetrofitFactory.getInstance().setNeedsInit(true);
                } else {
                    //只有更新配置即可
                    SPUtils.getInstance(PrefFileNames.systemPrefsName).put("bfConfigSimple", configJson);
                }


                // Simulator cores are loaded only after a non-null config response.
                loadSimulatorCores();
            }
        });
    }

    // 上传点击过的游戏
    public void uploadAppBrowse(String appBrowseJsonStr) {
        appDetailRepo.postUserAppShow(appBrowseJsonStr, new ApiSubscriber<Object>() {

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    /**
     * After the base reset, the four extra repos are rebuilt so that they are replaced along with
     * it.
     */
    @Override
    public void resetRepos() {
        super.resetRepos();
        loginRegRepo = new LoginRegRepo();
        appDetailRepo = new AppDetailRePo();
        simulatorRepo = new SimulatorRepo();
        cloudGamingRepo = new HomeCloudGamingRepo();
    }

    // 获取是否为新人
    public void checkNewComerGift() {
        User user = getUser().get();
        // This is skipped when there is no user or the id is 0 or less.
        if (user != null && user.getUserId() > 0) {
            final int userId = user.getUserId();
            cloudGamingRepo.isExchangeCodeValid(new ApiSubscriber<Boolean>() {

                @Override
                public void onData(BaseResponse<Boolean> response) {
                    super.onData(response);
                    if (!response.isSuccess()) {
                        return;
                    }
                    // The key is per user, for example "42-gly-new-comer". A null body stores
                    // false.
                    SpUtils.getInstance().putBoolean(userId + "-gly-new-comer", Boolean.TRUE.equals(response.getData()));
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // repo is cleared after the base teardown, so later load calls on this instance cannot use
        // it.
        repository = null;
    }
}
