/*
 * Builds the personal center screen as an ordered list of item view models and keeps the signed-in
 * user, blacklist flags and daily sign state current. loadUserData lays out the fixed items, can
 * log in again from the stored user JSON, and starts async loads that insert extra items at fixed
 * positions. Refresh and load-more go through refreshUser instead. Several methods expect the
 * layout order header, follow, personal center, app update, common functions, more services,
 * spacer, so inserts and removals by index must keep that order. Successful logins write the
 * returned user back to storage under the userInfo key.
 */
package com.mitanor.market.viewmodel.fragment.personalcenter;

import app.push.UmengManager;

import app.constants.AppConstants;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.BlackBean;
import com.mitanor.market.repository.entry.DaliySignInfo;
import com.mitanor.market.repository.entry.LocalOption;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.repository.source.MainRepo;
import com.mitanor.market.repository.source.MineRepo;
import com.mitanor.market.repository.source.collection.CollectionRepo;
import com.mitanor.market.repository.source.login.LoginRegRepo;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.ChannelUtils;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.mine.ItemMineAppUpdate;
import com.mitanor.market.viewmodel.rv.item.mine.ItemMineCommonFunc;
import com.mitanor.market.viewmodel.rv.item.mine.ItemMineFollow;
import com.mitanor.market.viewmodel.rv.item.mine.ItemMineModel;
import com.mitanor.market.viewmodel.rv.item.mine.ItemMineMyTopic;
import com.mitanor.market.viewmodel.rv.item.mine.ItemMineNotLogin;
import com.mitanor.market.viewmodel.rv.item.mine.ItemMinePlayedGames;
import com.mitanor.market.viewmodel.rv.item.mine.ItemMineSpace;
import com.mitanor.market.viewmodel.rv.item.mine.ItemMineUserInfo;

import app.storage2.SpUtils;

import app.prefs.PrefFileNames;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import annotation.NotNull;

public class MineVM extends SrlCommonVM<MineRepo> {
    /**
     * Replaced by resetRepos after the network layer is marked for reinitialisation, so callers
     * should read the field each time rather than keep the instance.
     */
    public LoginRegRepo loginRepo = new LoginRegRepo();
    public MainRepo mainRepo = new MainRepo();
    /**
     * Copied into each common-function item when loadUserData builds it; changing it later does
     * not reach items already in the list.
     */
    public int messageCount;

    @NotNull
    public final HashMap<String, String> buildCommonParams(){
        // Device and app identity sent with each login request in this class; a fresh map is built
        // per call, so changes to one result never touch another.
        HashMap<String, String> params = new HashMap<>();
        params.put("version", AppHelper.getAppVersionName());
        params.put("vercode", String.valueOf(AppHelper.getAppVersionCode()));
        params.put("brand", DeviceUtils.getManufacturer());
        // A missing model or channel gets a fixed fallback string, so these two keys always have a
        // value.
        params.put("device", TextUtils.isEmpty(DeviceUtils.getModel()) ? "未知" : DeviceUtils.getModel());
        params.put("serial", DeviceUtils.getUniqueDeviceId());
        params.put("channel", TextUtils.isEmpty(ChannelUtils.getChannel()) ? "acme" : ChannelUtils.getChannel());
        String serial = DeviceUtils.getUniqueDeviceId();
        if (!TextUtils.isEmpty(serial)) {
            params.put("serial", serial);
        }
        params.put("widevine", "");
        // The OAID is added only when the push manager has one, so early calls may leave the key
        // out entirely; loadUserData checks for this.
        String oaid = UmengManager.getInstance().getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            params.put("oaid", oaid);
        }
        return params;
    }

    public void loadUserData() {
        // Automatic re-login and the blacklist refresh run only once the user agreement flag is
        // stored as true; the item list below is built either way.
        boolean needToAuto = SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("key_user_agreement", false);
        if(needToAuto){
            // 是否是最新的oaid
            String oaid = UmengManager.getInstance().getOaid();

            Map<String, Object> mapInit = RetrofitFactory.getInstance().getParams();
            // If the network parameters were set up before an OAID existed, the factory is flagged
            // to rebuild and the repos are recreated so that later requests carry it.
            if (!mapInit.containsKey("oaid") && !TextUtils.isEmpty(oaid)) {
                // 需要重新初始化网络请求
                RetrofitFactory.getInstance().setNeedsInit(true);
                resetRepos();
            }

            // A stored user JSON means someone was logged in earlier; without it no login or
            // blacklist request is sent.
            String userInfoStr = SpUtils.getInstance().getString("userInfo");
            if (!TextUtils.isEmpty(userInfoStr)) {
                HashMap<String,String> params = this.buildCommonParams();
                loginRepo.login(params, new ApiSubscriber<User>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onData(BaseResponse<User> response) {
                        super.onData(response);
                    }
                });

                // 在完成取黑名单的操作
                loginRepo.getBlackList(new ApiSubscriber<BlackBean>() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onData(BaseResponse<BlackBean> data) {
                        super.onData(data);
                        if (data.isSuccess()) {
                            BlackBean blackList = data.getData();
                            if (blackList != null) {
                                // Flags are saved per user id read from the stored JSON, e.g. user
                                // 42 gives keys 42_black_list and 42_in_black, while black_tips is
                                // one shared set overwritten on each success.
                                User oldUser = GsonUtils.fromJson(userInfoStr, User.class);
                                SPUtils.getInstance(PrefFileNames.systemPrefsName).put(
                                        String.format("%d_%s", oldUser.getUserId(), "black_list"),
                                        blackList.isBlack()
                                );
                                SPUtils.getInstance(PrefFileNames.systemPrefsName).put(
                                        String.format("%d_%s", oldUser.getUserId(), "in_black"),
                                        blackList.isInBlack()
                                );
                                // 保存黑名单的提示
                                SPUtils.getInstance(PrefFileNames.systemPrefsName).put("black_tips", new HashSet<>(blackList.getBlackTips()));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
            }
        }

        // Clearing first lets this method run again without stacking a second copy of the layout.
        if (items.size() > 0) {
            items.clear();
        }

        // Built separately and added in one addAll; the first item is the user info item only when
        // user holds a user with id above zero, otherwise it is the not-logged-in item.
        List<Object> mItems = new ArrayList<>();

        // 0.登录注册
        if (user != null && user.get() != null && user.get().getUserId() > 0)
            mItems.add(new ItemMineUserInfo());
        else mItems.add(new ItemMineNotLogin());

        // 1.关注
        mItems.add(new ItemMineFollow());

        // 2.个人中心
        mItems.add(new ItemMineModel());

        // 3.应用更新、常用功能、更多服务
        List<LocalOption> games = repository.buildLocalOptions(R.array.str_mine_func,
                R.array.str_mine_func_cla,
                R.array.int_mine_func,
                AppConstants.CODE_ARRAY_4200,R.array.str_mine_func_bundle);
        // Option 0 is the app update entry, 1 to 8 fill common functions and 9 onward fill more
        // services; with 12 options that gives 1, 8 and 3 entries, so at least 9 options are
        // needed.
        mItems.add(new ItemMineAppUpdate(games.get(0)));
        mItems.add(new ItemMineCommonFunc("常用功能", games.subList(1, 9), messageCount));
        mItems.add(new ItemMineCommonFunc("更多服务", games.subList(9, games.size()), messageCount));

        // 分割线
        mItems.add(new ItemMineSpace());

        // Its callback inserts only when items is non-empty, so a topic result that arrives before
        // the addAll below is dropped.
        loadMyTopics();

        items.addAll(mItems);
        // The static layout counts as data, so the empty view is hidden even before any request
        // returns.
        showEmpty.set(false);
        hasData.set(true);

        // 请求其他数据
        requestNextPage();
    }

    @Override
    public void resetPaging() {
        // Refresh logs in again through refreshUser, which asks for the next page only after that
        // login succeeds.
        super.resetPaging();

        refreshUser();

    }

    // 获取最新用户信息
    public void refreshUserInfo(){

        // Works like refreshUser, but a successful login only stores the user; it posts no event
        // and requests no page.
        String userInfoStr = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userInfoStr)) {
            HashMap<String,String> params = this.buildCommonParams();
            loginRepo.login(params, new ApiSubscriber<User>() {
                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    showLoadingState();
                    hideLoading(null);
                }

                @Override
                public void onData(BaseResponse<User> response) {
                    super.onData(response);
                    if (response.isSuccess()) {
                        User user = response.getData();
                        SpUtils.getInstance().putString("userInfo", GsonUtils.toJson(user));
                    }
                }
            });

            // 在完成取黑名单的操作
            loginRepo.getBlackList(new ApiSubscriber<BlackBean>() {
                @SuppressLint("DefaultLocale")
                @Override
                public void onData(BaseResponse<BlackBean> data) {
                    super.onData(data);
                    if (data.isSuccess()) {
                        BlackBean blackList = data.getData();
                        if (blackList != null) {
                            // Unlike the other two blacklist handlers, these keys use the id from
                            // user rather than the stored JSON, so user must hold a logged-in user
                            // when the response arrives.
                            SPUtils.getInstance(PrefFileNames.systemPrefsName).put(String.format("%d_%s", user.get().getUserId(), "black_list"), blackList.isBlack());
                            SPUtils.getInstance(PrefFileNames.systemPrefsName).put(String.format("%d_%s", user.get().getUserId(), "in_black"), blackList.isInBlack());
                            // 保存黑名单的提示
                            SPUtils.getInstance(PrefFileNames.systemPrefsName).put("black_tips", new HashSet<>(blackList.getBlackTips()));
                        }
                    }
                }

                @Override
                public void onError(Throwable t) {

                }
            });
        }
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        // Load-more also waits on a fresh login, so with no stored user JSON no further page is
        // requested from here.
        refreshUser();
    }

    /**
     * 已玩过的游戏
     */
    public final void loadPlayedGames() {
        // Returns without a request only when the user holder itself is null; a holder with no
        // user inside still sends one.
        if (user == null) {
            return;
        }
        CollectionRepo collectionRepo = new CollectionRepo();
        // 只需要一页
        collectionRepo.loadUserInstalledApps(1, new ApiSubscriber<BasePageResponse<List<AppJson>>>() {
            @Override
            public void onData(BaseResponse<BasePageResponse<List<AppJson>>> data) {
                super.onData(data);
                if (data.isSuccess()) {
                    List<AppJson> appJsons = data.getData().getList();
                    if (appJsons != null && appJsons.size() > 0) {
                        ItemMinePlayedGames itemMinePlayedGames = new ItemMinePlayedGames(appJsons);
                        // The played-games item goes in at index 3 only when positions 2 and 3
                        // hold the app update and common-function items; an empty result adds
                        // nothing.
                        if (items.size() > 0
                                && items.get(2) instanceof ItemMineAppUpdate
                                && items.get(3) instanceof ItemMineCommonFunc) {
                            items.add(3, itemMinePlayedGames);
                        }
                    }
                }
            }
        });
    }

    /**
     * 重置Repo，网络请求重新初始化后需要刷新repo
     */
    @Override
    public void resetRepos() {
        super.resetRepos();

        // Only repos that already exist are replaced, each with a fresh instance built after the
        // network layer is reset.
        if (loginRepo != null) {
            loginRepo = new LoginRegRepo();
        }

        if (mainRepo != null) {
            mainRepo = new MainRepo();
        }
    }

    /**
     * 获取我关注的圈子
     */
    public final void loadMyTopics() {
        if (user == null) {
            return;
        }
        CommunityRepo communityRepo = new CommunityRepo();
        // 只加载第一页的数据
        communityRepo.getUserFavTopics(1, new ApiSubscriber<BasePageResponseV12<List<TopicInfo>>>() {
            @Override
            public void onData(BaseResponse<BasePageResponseV12<List<TopicInfo>>> data) {
                super.onData(data);
                if (data.isSuccess()) {
                    List<TopicInfo> topicInfos = data.getData().getData();
                    if (topicInfos != null && topicInfos.size() > 0) {
                        ItemMineMyTopic itemMineMyTopic = new ItemMineMyTopic(topicInfos);
                        if (items.size() > 0) {
                            // Skipping when index 3 already holds a topic item stops repeated
                            // loads from stacking copies; this check also needs at least four
                            // items in the list.
                            if (!(items.get(3) instanceof ItemMineMyTopic))
                                items.add(3, itemMineMyTopic);
                        }
                    }
                }
            }
        });
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    /**
     * 登录或退出后切换头部item，如：登录->个人信息，退出->登录注册
     */
    public void updateLoginState(boolean isLogin) {
        // Assumes the first two items are the header and follow items from the loadUserData
        // layout; both are removed and re-added to match the new state.
        if (items.size() == 0) return;

        items.remove(0);
        items.remove(0);
        if (isLogin) {
            items.add(0, new ItemMineUserInfo());
            items.add(1, new ItemMineFollow());

            // Topics are fetched only when index 3 still holds the app update item, meaning no
            // topic item is present yet.
            if (items.get(2) instanceof ItemMineModel &&
                    items.get(3) instanceof ItemMineAppUpdate) {
                loadMyTopics();
            }
        } else {
            // On logout the daily sign flag is posted as false and any topic item at index 3 is
            // dropped, matching the logged-out layout.
            items.add(0, new ItemMineNotLogin());
            items.add(1, new ItemMineFollow());

            // 如果退出登录，则更新 签到状态为未签到
            BusUtils.post("user_daily_sign",false) ;

            // 如果退出登录 则清理我的圈子item
            if (items.get(3) instanceof ItemMineMyTopic) {
                items.remove(3);
            }
        }

        // 更新签到状态
        if(user!=null && user.get()!=null && user.get().getUserId() > 0){
            // Runs after either branch but only for a user with id above zero, and posts the
            // server's sign flag for that day.
            mainRepo.getDailySignInfo(new ApiSubscriber<DaliySignInfo>() {
                @Override
                public void onData(BaseResponse<DaliySignInfo> data) {
                    super.onData(data);
                    if (data.isSuccess()) {
                        DaliySignInfo response = data.getData();
                        // 更新签到状态
                        BusUtils.post("user_daily_sign",response.isTodayIsSign()) ;
                    }
                }
            });
        }
    }

    public void refreshUser() {

        // On success the returned user replaces the stored JSON, is posted as userIsLoginTag, and
        // then the next page is requested; a failed response shows the loading state instead.
        String userInfoStr = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userInfoStr)) {
            HashMap<String,String> params = this.buildCommonParams();
            loginRepo.login(params, new ApiSubscriber<User>() {
                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    showLoadingState();
                    hideLoading(null);
                }

                @Override
                public void onData(BaseResponse<User> response) {
                    super.onData(response);
                    if (response.isSuccess()) {
                        User user = response.getData();
                        SpUtils.getInstance().putString("userInfo", GsonUtils.toJson(user));
                        // 请求数据
                        BusUtils.post("userIsLoginTag", user);
                        requestNextPage();
                    }else {
                        showLoadingState();
                    }
                }
            });

            // 在完成取黑名单的操作
            loginRepo.getBlackList(new ApiSubscriber<BlackBean>() {
                @SuppressLint("DefaultLocale")
                @Override
                public void onData(BaseResponse<BlackBean> data) {
                    super.onData(data);
                    if (data.isSuccess()) {
                        BlackBean blackList = data.getData();
                        if (blackList != null) {
                            // The per-user keys use the id from the JSON read before login, not
                            // from the login response.
                            User oldUser = GsonUtils.fromJson(userInfoStr, User.class);
                            SPUtils.getInstance(PrefFileNames.systemPrefsName).put(
                                    String.format("%d_%s", oldUser.getUserId(), "black_list"),
                                    blackList.isBlack()
                            );
                            SPUtils.getInstance(PrefFileNames.systemPrefsName).put(
                                    String.format("%d_%s", oldUser.getUserId(), "in_black"),
                                    blackList.isInBlack()
                            );
                            // 保存黑名单的提示
                            SPUtils.getInstance(PrefFileNames.systemPrefsName).put("black_tips", new HashSet<>(blackList.getBlackTips()));
                        }
                    }
                }

                @Override
                public void onError(Throwable t) {
                }
            });
        }
    }
}
