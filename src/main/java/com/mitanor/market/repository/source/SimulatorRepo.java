/*
 * Wraps the emulator section's HTTP endpoints. Each public method of SimulatorRepo gathers its
 * arguments and, where needed, picks a path or adds fixed values such as version_code, ad_type or
 * table_id. It then calls the matching method of the Retrofit interface SimulatorService through
 * the inherited mService and hands the resulting Flowable, with the caller's ApiSubscriber, to the
 * inherited requestFlowable. Every public method is void, so results reach callers only through
 * subscriber callbacks, and the class declares no fields of its own. getOssToken is the one method
 * that subscribes by itself instead of calling requestFlowable.
 */
package com.mitanor.market.repository.source;

import app.push.UmengManager;

import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.BaiduBosInfo;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.SimulatorGameOneKeySkillInfo;
import com.mitanor.market.repository.entry.SimulatorShareCombinationKeyInfo;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.entry.choiceness.TabInfo;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;
import com.mitanor.market.repository.entry.simulaotr.SimulatorAdInfo;
import com.mitanor.market.repository.entry.simulaotr.SimulatorClassifyFilterParam;
import com.mitanor.market.simulator.bean.AppJsonSimulatorWithGroup;
import com.mitanor.market.simulator.bean.CheatGroup;
import com.mitanor.market.simulator.bean.SimulatorDetailRecommendList;
import com.mitanor.market.simulator.bean.SimulatorGameState;
import com.mitanor.market.simulator.bean.SimulatorHomeTabInfo;
import com.mitanor.market.simulator.bean.SimulatorIpsGroupInfo;
import com.mitanor.market.simulator.bean.SimulatorIpsInfo;
import com.mitanor.market.simulator.bean.SimulatorResourceInfo;
import com.mitanor.market.simulator.bean.Tab;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import app.http.callback.ApiSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Supplies SimulatorService as the type argument of the inherited repository, so mService is an
 * instance of that interface. Each request method below is a single delegating call, apart from
 * the path and parameter choices noted inline.
 */
public class SimulatorRepo extends CommonParamsRepository<SimulatorRepo.SimulatorService> {
    /**
     * 模拟器查询游戏列表
     *
     * @param tabType 为 100 时查询排行
     * @param page
     * @param category_id
     * @param sort
     * @param event
     */
    public void getGameList(int tabType, int page, int category_id, String sort, Map<String, String> event, ApiSubscriber<BasePageResponseV12<List<AppJsonSimulator>>> event1) {
        // Default list path. tabType only decides between this path and the ranking path, while
        // page, category, sort and the extra map go to whichever path is chosen.
        String url = "/emulator_emulatorgame_index";
        // Only the exact value 100 selects the ranking endpoint. For example, tabType 100 requests
        // /emulator_emulatorgame_index_rank and tabType 3 keeps /emulator_emulatorgame_index.
        if (tabType == 100) {
            url = "/emulator_emulatorgame_index_rank";
        }
        // The url is passed as a Retrofit @Url argument, so it supplies the request path. The
        // event map adds extra query pairs after page, cate_id and sort. Retrofit rejects a null
        // @QueryMap, so callers must pass an empty map rather than null. event1 is the subscriber,
        // not an event map.
        requestFlowable(mService.fetchGameList(url, page, category_id, sort, event), event1);
    }

    /**
     * 获取模拟器游戏分类
     *
     * @param event
     */
    public void getGameCategories(ApiSubscriber<List<Tab>> event) {
        // This lookup carries the urlName:cache header declared on fetchGameCategories.
        requestFlowable(mService.fetchGameCategories(), event);
    }

    /**
     * 模拟器获取模拟器游戏详情
     *
     * @param appId
     * @param event
     */
    public void getGameDetails(int appId, ApiSubscriber<AppJsonSimulator> event) {
        // Sends the same app_id query as getGameCoreDetails but uses the emulatorgame_details
        // path. Both deliver one AppJsonSimulator to the subscriber.
        requestFlowable(mService.fetchGameDetails(appId), event);
    }

    /**
     * 获取模拟器游戏核心详情
     *
     * @param appId
     * @param event
     */
    public void getGameCoreDetails(int appId, ApiSubscriber<AppJsonSimulator> event) {
        // Differs from getGameDetails only in requesting /emulator_emulatorgame_detailscore. The
        // subscriber receives the same AppJsonSimulator type.
        requestFlowable(mService.fetchGameCoreDetails(appId), event);
    }

    /**
     * 玩过的游戏
     *
     * @param event
     */
    public void getRecentlyPlayed(ApiSubscriber<List<AppJsonSimulator>> event) {
        // Takes no arguments, and the result arrives as a whole list rather than a page wrapper.
        requestFlowable(mService.fetchRecentlyPlayed(), event);
    }

    /**
     * 获取模拟器游戏列表信息 用于判断更新 支持一个字段，多个字段
     *
     * @param params 字段名对应appId列表 key 为字段名，value 为app_id
     * @param event
     */
    public void getGameUpdates(HashMap<String, Integer> params, ApiSubscriber<List<AppJsonSimulator>> event) {
        // Each map entry becomes one name=value query pair through @QueryMap, so a map of {k1=12,
        // k2=30} sends two parameters in one request. Retrofit throws if the map or any of its
        // values is null.
        requestFlowable(mService.fetchGameUpdates(params), event);
    }

    /**
     * 获取模拟器核心更新列表
     *
     * @param params
     * @param event
     */
    public void getCoreUpdates(Map<String, Integer> params, ApiSubscriber<List<AppJsonSimulator.SimulatorCoreBean>> event) {
        // Accepts any Map rather than a HashMap, unlike getGameUpdates. The entries are expanded
        // into query pairs the same way, here for the coreupdatelist path.
        requestFlowable(mService.fetchCoreUpdates(params), event);
    }

    /**
     * 获取模拟器核心列表
     *
     * @param event
     */
    public void getCoreList(ApiSubscriber<List<AppJsonSimulator.SimulatorCoreBean>> event) {
        // Requests the corelistv2 path with no parameters. The reply is an unpaged list of core
        // beans.
        requestFlowable(mService.fetchCoreList(), event);
    }

    /**
     * 获取模拟器首页Tab
     *
     * @param event
     */
    public void getHomeTabs(ApiSubscriber<List<SimulatorHomeTabInfo>> event) {
        // Home tabs carry the urlName:cache header declared on fetchHomeTabs.
        requestFlowable(mService.fetchHomeTabs(), event);


    }

    /**
     * 获取搜索游戏
     *
     * @param keyword
     * @param event
     */
    public void getSearchSuggestions(String keyword, ApiSubscriber<List<AppJsonSimulator>> event) {
        // The keyword goes out as the keyword query parameter. Retrofit skips a @Query whose value
        // is null, so a null keyword sends the request with no keyword at all.
        requestFlowable(mService.fetchSearchSuggestions(keyword), event);
    }

    /**
     * 获取游戏推荐列表
     *
     * @param app_id
     * @param appJsonBaseSubscriber
     */
    public void getGameRecommendations(int app_id, ApiSubscriber<SimulatorDetailRecommendList> appJsonBaseSubscriber) {
        // Takes the same app_id and returns the same result type as getNetplayRecommendations.
        // Only the path differs: detailsrec under emulator_emulatorgame.
        requestFlowable(mService.fetchGameRecommendations(app_id), appJsonBaseSubscriber);
    }

    /**
     * 获取联机适配游戏推荐列表
     *
     * @param app_id
     * @param appJsonBaseSubscriber
     */
    public void getNetplayRecommendations(int app_id, ApiSubscriber<SimulatorDetailRecommendList> appJsonBaseSubscriber) {
        // Uses the netplaylobby path instead and returns the same SimulatorDetailRecommendList
        // shape.
        requestFlowable(mService.fetchNetplayRecommendations(app_id), appJsonBaseSubscriber);
    }

    /**
     * 获取BIOS
     *
     * @param appJsonBaseSubscriber
     */
    public void getBiosList(ApiSubscriber<List<AppJsonSimulator.SimulatorBiosBean>> appJsonBaseSubscriber) {
        // Shares the path /emulator_ps2bioslist with the default branch of getResourceList. Here,
        // though, the items are read as SimulatorBiosBean and the request carries the cache
        // header.
        requestFlowable(mService.fetchBiosList(), appJsonBaseSubscriber);
    }


    /**
     * 获取游戏存档列表
     *
     * @param app_id
     */
    public void getAppSaves(int app_id, String core_name, String sort, int page, ApiSubscriber<BasePageResponseV12<List<SimulatorGameState>>> appJsonBaseSubscriber) {
        // version_code is fixed to 1, so callers cannot choose it. fetchAppSaves takes its
        // arguments in the order app_id, core_name, sort, version_code, page, which differs from
        // this method's own parameter order.
        requestFlowable(mService.fetchAppSaves(app_id, core_name, sort, 1, page), appJsonBaseSubscriber);
    }

    /**
     * 批量获取游戏详情
     *
     * @param appIds
     */
    public void getGameDetailsBatch(List<Integer> appIds, ApiSubscriber<List<AppJsonSimulator>> appJsonBaseSubscriber) {
        // A new map holds a single entry, and it becomes the whole request body.
        HashMap<String, List<Integer>> params = new HashMap<>();
        // The list is stored under the key app_ids as given, without any null or empty check. An
        // empty list is still sent.
        params.put("app_ids", appIds);
        // fetchGameDetailsBatch takes the map as @Body, so the configured converter serializes it
        // rather than form encoding. The reply is an unpaged list.
        requestFlowable(mService.fetchGameDetailsBatch(params), appJsonBaseSubscriber);
    }

    /**
     * 获取游戏系列列表
     *
     * @param app_id
     */
    public void getSeriesList(int app_id, ApiSubscriber<List<AppJsonSimulator>> appJsonBaseSubscriber) {
        // Looks up a series by app_id and returns an unpaged list, whereas getSeriesGames pages
        // through one series by its id.
        requestFlowable(mService.fetchSeriesList(app_id), appJsonBaseSubscriber);
    }

    /**
     * 获取游戏系列游戏
     *
     * @param page
     * @param id
     * @param appJsonBaseSubscriber
     */
    public void getSeriesGames(int page, int id, ApiSubscriber<BasePageResponseV12<List<AppJsonSimulator>>> appJsonBaseSubscriber) {
        // page comes before id, matching fetchSeriesGames. Swapping the two ints would compile
        // without error.
        requestFlowable(mService.fetchSeriesGames(page, id), appJsonBaseSubscriber);
    }

    /**
     * 获取热门搜索
     *
     * @param appJsonBaseSubscriber
     */
    public void getHotSearches(ApiSubscriber<List<AppJsonSimulator>> appJsonBaseSubscriber) {
        // Hot searches carry the urlName:cache header declared on fetchHotSearches.
        requestFlowable(mService.fetchHotSearches(), appJsonBaseSubscriber);
    }

    /**
     * 获取顶部Tabs
     *
     * @param appJsonBaseSubscriber
     */
    public void getTopTabs(ApiSubscriber<List<TabInfo>> appJsonBaseSubscriber) {
        // Top tabs carry the urlName:cache header and return TabInfo items from the topic post
        // section.
        requestFlowable(mService.fetchTopTabs(), appJsonBaseSubscriber);
    }

    /**
     * 获取新游推荐信息 推荐位所配置的数据
     */
    public void getDailyNewGames(int page, ApiSubscriber<BasePageResponseV12<List<AppJsonSimulatorWithGroup>>> appJsonBaseSubscriber) {
        // Pages through the dailynewlist path. Items are AppJsonSimulatorWithGroup rather than
        // plain AppJsonSimulator.
        requestFlowable(mService.fetchDailyNewGames(page), appJsonBaseSubscriber);
    }

    /**
     * 获取话题列表信息
     *
     * @param appJsonBaseSubscriber
     */
    public void getTopics(ApiSubscriber<List<TopicInfo>> appJsonBaseSubscriber) {
        // The topic list carries the urlName:cache header and is not paged.
        requestFlowable(mService.fetchTopics(), appJsonBaseSubscriber);
    }


    /**
     * 获取话题下数据列表
     *
     * @param page
     * @param appJsonBaseSubscriber
     */
    public void getTopicPosts(int page, int topicId, ApiSubscriber<BasePageResponseV12<List<CommunityPosts>>> appJsonBaseSubscriber) {
        // page and topicId are both ints in the same order as fetchTopicPosts, so mixing them up
        // would compile without error.
        requestFlowable(mService.fetchTopicPosts(page, topicId), appJsonBaseSubscriber);
    }

    /**
     * 点赞模拟器存档
     *
     * @param id
     */
    public void likeGameSave(int id, ApiSubscriber<HashMap<String, String>> appJsonBaseSubscriber) {
        // Posts the save id as a form field. The reply is a string-to-string map whose keys are
        // not fixed in this class.
        requestFlowable(mService.likeGameSave(id), appJsonBaseSubscriber);
    }

    /**
     * 应用存档
     *
     * @param id
     * @param appJsonBaseSubscriber
     */
    public void applyGameSave(int id, ApiSubscriber<Object> appJsonBaseSubscriber) {
        // A form POST of the save id. The reply is untyped (Object), so the subscriber should rely
        // only on success or failure.
        requestFlowable(mService.applyGameSave(id), appJsonBaseSubscriber);
    }

    /**
     * 获取存档详情
     *
     * @param id
     * @param appJsonBaseSubscriber
     */
    public void getGameSaveDetail(int id, ApiSubscriber<SimulatorGameState> appJsonBaseSubscriber) {
        // A GET with the save id as the id query. It yields one SimulatorGameState.
        requestFlowable(mService.fetchSaveDetail(id), appJsonBaseSubscriber);
    }

    /**
     * 删除存档
     *
     * @param id
     * @param appJsonBaseSubscriber
     */
    public void deleteGameSave(int id, ApiSubscriber<Object> appJsonBaseSubscriber) {
        // Deletes a save with a form POST of its id. The reply is untyped.
        requestFlowable(mService.deleteGameSave(id), appJsonBaseSubscriber);
    }

    /**
     * 批量从我的移除
     *
     * @param appIds
     * @param appJsonBaseSubscriber
     */
    public void removeFavorites(String appIds, ApiSubscriber<String> appJsonBaseSubscriber) {
        // The whole string is sent as the app_id query value on /emulator_user_unfav, the same
        // path that removeFavorite calls with a single int. Only the string's content tells a
        // batch apart from a single id.
        requestFlowable(mService.removeFavorites(appIds), appJsonBaseSubscriber);
    }

    /**
     * 添加到我的
     *
     * @param appId
     * @param appJsonBaseSubscriber
     */
    public void addFavorite(int appId, ApiSubscriber<String> appJsonBaseSubscriber) {
        // Adding and removing favourites are both GET requests keyed only by app_id, with a String
        // reply.
        requestFlowable(mService.favorite(appId), appJsonBaseSubscriber);
    }

    /**
     * 从我的移除
     *
     * @param appId
     * @param appJsonBaseSubscriber
     */
    public void removeFavorite(int appId, ApiSubscriber<String> appJsonBaseSubscriber) {
        // Uses the same path as removeFavorites but with a single int app_id.
        requestFlowable(mService.unfavorite(appId), appJsonBaseSubscriber);
    }

    /**
     * 添加下载日志
     *
     * @param appId
     * @param type
     * @param appJsonBaseSubscriber
     */
    public void addDownloadLog(int appId, int type, ApiSubscriber<Object> appJsonBaseSubscriber) {
        // Posts app_id and type as form fields. The value of type is not checked here.
        requestFlowable(mService.logDownload(appId, type), appJsonBaseSubscriber);
    }

    /**
     * 记录游戏启动
     *
     * @param appJsonBaseSubscriber
     * @param appId
     */
    public void logGameStart(int appId, String name, ApiSubscriber<String> appJsonBaseSubscriber) {
        // Besides app_id and app_name, the form carries the value of
        // UmengManager.getInstance().getOaid() as the oaid field. That value is read on the
        // calling thread when the request is built.
        requestFlowable(mService.logGameStart(appId, name, UmengManager.getInstance().getOaid()), appJsonBaseSubscriber);
    }

    /**
     * 记录游戏结束
     *
     * @param logId
     * @param appJsonBaseSubscriber
     */
    public void endGameLog(String logId, ApiSubscriber<Object> appJsonBaseSubscriber) {
        // Sends log_id as a form field. The id is a String here, not an int like the other ids in
        // this class.
        requestFlowable(mService.logGameEnd(logId), appJsonBaseSubscriber);
    }

    /**
     * 获取修改器列表
     *
     * @param page
     * @param appJsonBaseSubscriber
     * @param app_id
     * @param core_name
     */
    public void getCheatList(int app_id, String core_name, int page, ApiSubscriber<BasePageResponseV12<List<CheatGroup>>> appJsonBaseSubscriber) {
        // Each paged cheat list goes through fetchCheats with its own path. This method uses the
        // emulatorcheat_list path, and the shared, mine and caller-supplied variants below follow
        // the same pattern.
        requestFlowable(mService.fetchCheats("/emulator_emulatorcheat_list", app_id, core_name, page), appJsonBaseSubscriber);
    }


    /**
     * 添加修改器
     *
     * @param params
     * @param appJsonBaseSubscriber
     */
    public void addCheatGroups(HashMap<String, String> params, ApiSubscriber<List<CheatGroup>> appJsonBaseSubscriber) {
        // Posts the string map as form fields to /emulator_emulatorusercheat_add and reads the
        // reply as a list of CheatGroup.
        requestFlowable(mService.addCheats(params), appJsonBaseSubscriber);
    }

    /**
     * 添加修改器分组
     *
     * @param params
     * @param appJsonBaseSubscriber
     */
    public void addCheatGroup(HashMap<String, String> params, ApiSubscriber<CheatGroup> appJsonBaseSubscriber) {
        // Posts to the same form endpoint as addCheatGroups. The only difference is that the reply
        // is read as a single CheatGroup.
        requestFlowable(mService.addCheatGroup(params), appJsonBaseSubscriber);
    }

    /**
     * 创建修改器
     */
    public void createCheat(HashMap<String, Object> body, ApiSubscriber<CheatGroup> appJsonBaseSubscriber) {
        // Sends a body, not form fields, to the add1 path, so the map may hold values that are not
        // strings.
        requestFlowable(mService.createCheat(body), appJsonBaseSubscriber);
    }


    /**
     * 获取修改器列表
     *
     * @param url
     * @param appId
     * @param page
     */
    public void getCheatsByUrl(String url, int appId, int page, ApiSubscriber<BasePageResponseV12<List<CheatGroup>>> appJsonBaseSubscriber) {
        // core_name is always the empty string here, and the path comes entirely from the caller's
        // url.
        requestFlowable(mService.fetchCheats(url, appId, "", page), appJsonBaseSubscriber);
    }

    /**
     * 获取他人分享的修改器
     *
     * @param app_id
     * @param core_name
     */
    public void getSharedCheats(int app_id, String core_name, int page, ApiSubscriber<BasePageResponseV12<List<CheatGroup>>> appJsonBaseSubscriber) {
        // Uses the sharedv1 user cheat path with the caller's core name.
        requestFlowable(mService.fetchCheats("/emulator_emulatorusercheat_sharedv1", app_id, core_name, page), appJsonBaseSubscriber);
    }

    /**
     * 获取我的修改器
     *
     * @param appId
     * @param coreName
     * @param page
     * @param appJsonBaseSubscriber
     */
    public void getMyCheats(int appId, String coreName, int page, ApiSubscriber<BasePageResponseV12<List<CheatGroup>>> appJsonBaseSubscriber) {
        // Uses the mycheats path and otherwise sends the same queries as getSharedCheats.
        requestFlowable(mService.fetchCheats("/emulator_emulatorusercheat_mycheats", appId, coreName, page), appJsonBaseSubscriber);
    }

    /**
     * 获取修改器全部列表
     *
     * @param appId
     * @param coreName
     * @param page
     * @param appJsonBaseSubscriber
     */
    public void getAllCheats(int appId, String coreName, int page, ApiSubscriber<List<CheatGroup>> appJsonBaseSubscriber) {
        // Unlike the fetchCheats variants, the alllist path returns a plain List rather than a
        // page wrapper, even though a page number is still sent.
        requestFlowable(mService.fetchAllCheats(appId, coreName, page), appJsonBaseSubscriber);
    }

    /**
     * 检查修改器广告是否开启
     *
     * @param app_id
     * @param appJsonBaseSubscriber
     */
    public void checkCheatAd(int app_id, ApiSubscriber<Boolean> appJsonBaseSubscriber) {
        // Both ad checks share one endpoint keyed by ad_type. The cheat check always sends
        // table_id 0, while checkIpsAd passes the ips id in that slot.
        requestFlowable(mService.checkAdStatus(app_id, "cheat", 0), appJsonBaseSubscriber);
    }

    /**
     * 检查记录存档广告是否开启
     *
     * @param app_id
     * @param ips_id
     * @param appJsonBaseSubscriber
     */
    public void checkIpsAd(int app_id, int ips_id, ApiSubscriber<Boolean> appJsonBaseSubscriber) {
        // For example, app 12 with ips 4 asks isad with app_id=12, ad_type=ips and table_id=4.
        requestFlowable(mService.checkAdStatus(app_id, "ips", ips_id), appJsonBaseSubscriber);
    }


    /**
     * 广告记录
     *
     * @param appId
     * @param appJsonBaseSubscriber
     */
    public void recordAdLog(int appId, ApiSubscriber<SimulatorAdInfo> appJsonBaseSubscriber) {
        // Matches checkCheatAd by sending ad_type cheat and table_id 0, plus the oaid value read
        // at call time.
        requestFlowable(mService.recordAdLog(appId, UmengManager.getInstance().getOaid(), "cheat", 0), appJsonBaseSubscriber);
    }

    /**
     * 删除修改器
     *
     * @param id
     * @param deleteCheat
     */
    public void deleteCheat(int id, ApiSubscriber<Object> deleteCheat) {
        // Deletes a user cheat by id with a form POST. Here the subscriber parameter is named
        // deleteCheat.
        requestFlowable(mService.deleteCheat(id), deleteCheat);
    }

    /**
     * 获取用户的tabs
     *
     * @param event
     */
    public void getUserGameTabs(ApiSubscriber<List<Tab>> event) {
        // User game tabs carry the urlName:cache header declared on fetchUserGameTabs.
        requestFlowable(mService.fetchUserGameTabs(), event);
    }

    /**
     * 获取我的游戏列表
     *
     * @param page
     * @param event
     */
    public void getMyGames(int category_id, int page, ApiSubscriber<BasePageResponseV12<List<AppJsonSimulator>>> event) {
        // Sends cate_id and page to /emulator_my_game.
        requestFlowable(mService.fetchMyGames(category_id, page), event);
    }

    /**
     * 获取我的游戏列表
     *
     * @param category_id
     * @param page  页码
     * @param event 回调
     */
    public void getUserGameList(int category_id, int page, ApiSubscriber<BasePageResponseV12<List<AppJsonSimulator>>> event) {
        // Takes the same arguments as getMyGames but reads /emulator_emulatorusergame_index, so
        // the two lists come from different endpoints.
        requestFlowable(mService.fetchUserGameList(category_id, page), event);
    }

    /**
     * 删除用户游戏
     *
     * @param ids
     * @param appJsonBaseSubscriber
     */
    public void deleteUserGames(String ids, ApiSubscriber<Object> appJsonBaseSubscriber) {
        // ids is one string form field. How several ids are joined is left to the caller.
        requestFlowable(mService.deleteUserGames(ids), appJsonBaseSubscriber);
    }

    /**
     * 模拟器查询游戏列表
     *
     * @param name
     * @param page
     * @param event
     */
    public void searchGames(int category_id, String name, int page, ApiSubscriber<BasePageResponseV12<List<AppJsonSimulator>>> event) {
        // A paged search filtered by cate_id on the emulatorgame_search path, separate from the
        // suggestion path used by getSearchSuggestions.
        requestFlowable(mService.searchGames(category_id, name, page), event);
    }

    /**
     * 获取模拟器 游戏分类筛选条件 分组筛选
     *
     * @param appJsonBaseSubscriber
     */
    public void getClassifyFilters(ApiSubscriber<List<SimulatorClassifyFilterParam>> appJsonBaseSubscriber) {
        // Filter options come as an unpaged list from cate_options_list.
        requestFlowable(mService.fetchClassifyFilters(), appJsonBaseSubscriber);
    }

    /**
     * 获取一键技能配置
     *
     * @param app_id
     * @param appJsonBaseSubscriber
     */
    public void getSkillConfig(int app_id, ApiSubscriber<SimulatorGameOneKeySkillInfo> appJsonBaseSubscriber) {
        // One skill configuration object per app_id.
        requestFlowable(mService.fetchSkillConfig(app_id), appJsonBaseSubscriber);
    }


    /**
     * 获取模拟器键盘按键排布 默认数据
     *
     * @param appJsonBaseSubscriber
     */
    public void getCoreKeyboardLayout(String coreType, ApiSubscriber<List<SimulatorCoreKeyboardInfo>> appJsonBaseSubscriber) {
        // The default layout is keyed by a core type string on getkeyboardlayoutv2, whereas
        // getAppKeyboardLayout asks the emulatorkeyboardlayoutv2 path by app_id.
        requestFlowable(mService.fetchCoreKeyboardLayout(coreType), appJsonBaseSubscriber);
    }

    /**
     * 获取系统手柄按键映射
     *
     * @param coreType
     * @param appJsonBaseSubscriber
     */
    public void getSystemHandleMapping(String coreType, ApiSubscriber<List<GamePadEventInfo>> appJsonBaseSubscriber) {
        // The gamepad mapping is keyed by the same core type string as the default layout.
        requestFlowable(mService.fetchSystemHandleMapping(coreType), appJsonBaseSubscriber);
    }

    /**
     * 获取模拟器游戏复写按键排布
     *
     * @param app_id
     * @param appJsonBaseSubscriber
     */
    public void getAppKeyboardLayout(int app_id, ApiSubscriber<List<SimulatorCoreKeyboardInfo>> appJsonBaseSubscriber) {
        // Per-game layout, looked up by app_id and returned with the same item type as the core
        // default.
        requestFlowable(mService.fetchKeyboardLayout(app_id), appJsonBaseSubscriber);
    }

    /**
     * 重置模拟器游戏键盘按键排布
     *
     * @param app_id
     * @param appJsonBaseSubscriber
     */
    public void resetKeyboardLayout(int app_id, ApiSubscriber<List<SimulatorCoreKeyboardInfo>> appJsonBaseSubscriber) {
        // Reset is a form POST whose reply is typed as the layout list, so the caller receives
        // layout data in the same response.
        requestFlowable(mService.resetKeyboardLayout(app_id), appJsonBaseSubscriber);
    }

    /**
     * 设置模拟器游戏键盘按键排布
     *
     * @param body
     * @param appJsonBaseSubscriber
     */
    public void setKeyboardLayout(HashMap<String, Object> body, ApiSubscriber<Object> appJsonBaseSubscriber) {
        // Calls setKeyboardLayoutV2 and its emulatorkeyboardlayoutv2 path, not the interface
        // method named setKeyboardLayout.
        requestFlowable(mService.setKeyboardLayoutV2(body), appJsonBaseSubscriber);
    }

    /**
     * 获取指定url游戏列表
     *
     * @param appJsonBaseSubscriber
     * @param url
     */
    public void getGameListByUrl(String url, ApiSubscriber<List<AppJson>> appJsonBaseSubscriber) {
        // The path comes entirely from the caller through @Url, and the items are AppJson rather
        // than AppJsonSimulator.
        requestFlowable(mService.fetchGameListByUrl(url), appJsonBaseSubscriber);
    }

    /**
     * 获取游戏模拟器资源
     *
     * @param type                  资源类型 1 贴图 2 DUC 其他 PS2 BIOS
     * @param app_id                游戏ID
     * @param appJsonBaseSubscriber
     */
    public void getResourceList(int type, int app_id, ApiSubscriber<List<SimulatorResourceInfo>> appJsonBaseSubscriber) {
        // Default path for any type other than 1 or 2, including 0 and negative values.
        String url = "/emulator_ps2bioslist";
        // No default label is needed because url already holds the BIOS path. For example, type 1
        // gives textureslist, type 2 gives duclist and type 5 keeps ps2bioslist.
        switch (type) {
            case 1:
                url = "/emulator_emulatorgameversion_textureslist";
                break;
            case 2:
                url = "/emulator_emulatorgameversion_duclist";
                break;
        }
        // Whichever branch was taken, the reply is read as a list of SimulatorResourceInfo, and
        // app_id is always the only query.
        requestFlowable(mService.fetchResourcesByUrl(url, app_id), appJsonBaseSubscriber);
    }

    /**
     * 获取游戏分组信息
     *
     * @param app_id
     * @param appJsonBaseSubscriber
     */
    public void getIpsGroups(int app_id, ApiSubscriber<List<SimulatorIpsGroupInfo>> appJsonBaseSubscriber) {
        // Groups come as an unpaged list from the index1 path.
        requestFlowable(mService.fetchIpsGroups(app_id), appJsonBaseSubscriber);
    }

    /**
     * 获取游戏分组列表
     *
     * @param app_id
     * @param page
     * @param appJsonBaseSubscriber
     */
    public void getIpsList(int app_id, int page, ApiSubscriber<BasePageResponseV12<List<SimulatorIpsInfo>>> appJsonBaseSubscriber) {
        // The paged variant reads the index path with app_id and page.
        requestFlowable(mService.fetchIpsList(app_id, page), appJsonBaseSubscriber);
    }

    /**
     * 获取进度存档
     *
     * @param app_id
     * @param ips_id
     * @param page
     * @param appJsonBaseSubscriber
     */
    public void getMySaves(int app_id, String coreName, int page, int ips_id, ApiSubscriber<BasePageResponseV12<List<SimulatorGameState>>> appJsonBaseSubscriber) {
        // A new map is built on each call and becomes the optional query pairs of fetchSavesByUrl.
        HashMap<String, String> map = new HashMap<>();
        // ips_id is sent only when positive, so 0 or below means no ips filter. For example,
        // ips_id 0 sends only version_code=1, while ips_id 7 also adds ips_id=7.
        if (ips_id > 0)
            map.put("ips_id", String.valueOf(ips_id));
        // version_code is always added as the string 1, whatever ips_id is.
        map.put("version_code", "1");
        // Shares fetchSavesByUrl with getSharedSaves. Only the path differs: mysaves here and
        // shared there.
        requestFlowable(mService.fetchSavesByUrl("emulator_emulatorgamesavev1_mysaves", app_id, coreName, page, map), appJsonBaseSubscriber);
    }

    /**
     * 共享游戏存档
     *
     * @param app_id
     * @param ips_id
     * @param page
     * @param appJsonBaseSubscriber
     */
    public void getSharedSaves(int app_id, String coreName, int page, int ips_id, ApiSubscriber<BasePageResponseV12<List<SimulatorGameState>>> appJsonBaseSubscriber) {
        // Builds the same optional map as getMySaves, using the same rule for ips_id.
        HashMap<String, String> map = new HashMap<>();
        if (ips_id > 0)
            map.put("ips_id", String.valueOf(ips_id));
        map.put("version_code", "1");
        // Uses the shared saves path. The other arguments are passed in the same order as in
        // getMySaves.
        requestFlowable(mService.fetchSavesByUrl("emulator_emulatorgamesavev1_shared", app_id, coreName, page, map), appJsonBaseSubscriber);
    }

    /**
     * 记录广告Log
     *
     * @param app_id
     * @param ips_id
     * @param appJsonBaseSubscriber
     */
    public void recordIpsAdLog(int app_id, int ips_id, ApiSubscriber<SimulatorAdInfo> appJsonBaseSubscriber) {
        // Matches checkIpsAd by sending ad_type ips with the ips id as table_id, plus the oaid
        // value read at call time.
        requestFlowable(mService.recordAdLog(app_id, UmengManager.getInstance().getOaid(), "ips", ips_id), appJsonBaseSubscriber);
    }

    /**
     * 上传游戏统计数据
     *
     * @param body
     * @param appJsonBaseSubscriber
     */
    public void uploadGameSummary(HashMap<String, Object> body, ApiSubscriber<Object> appJsonBaseSubscriber) {
        // The statistics map is sent as a body, so its keys and value types are set by the caller.
        requestFlowable(mService.uploadGameSummary(body), appJsonBaseSubscriber);
    }

    /**
     * 获取我的热键
     *
     * @param appJsonBaseSubscriber
     */
    public void getMyHotkeys(int app_id, ApiSubscriber<List<SimulatorShareCombinationKeyInfo>> appJsonBaseSubscriber) {
        // Unpaged hotkeys for one app.
        requestFlowable(mService.fetchMyHotkeys(app_id), appJsonBaseSubscriber);
    }

    /**
     * 获取共享热键列表
     *
     * @param page
     * @param appJsonBaseSubscriber
     */
    public void getSharedHotkeys(int page, int app_id, ApiSubscriber<BasePageResponseV12<List<SimulatorShareCombinationKeyInfo>>> appJsonBaseSubscriber) {
        // page comes before app_id, matching fetchSharedHotkeys. Both are ints, so swapping them
        // compiles without error.
        requestFlowable(mService.fetchSharedHotkeys(page, app_id), appJsonBaseSubscriber);
    }

    /**
     * 添加到我的热键
     *
     * @param body
     * @param appJsonBaseSubscriber
     */
    public void addHotkey(HashMap<String, Object> body, ApiSubscriber<SimulatorShareCombinationKeyInfo> appJsonBaseSubscriber) {
        // The reply is the single stored hotkey entry.
        requestFlowable(mService.addHotkey(body), appJsonBaseSubscriber);
    }

    /**
     * 从我的热键中删除
     *
     * @param id
     * @param appJsonBaseSubscriber
     */
    public void deleteHotkey(int id, ApiSubscriber<Object> appJsonBaseSubscriber) {
        // Removes a hotkey by id with a form POST.
        requestFlowable(mService.deleteHotkey(id), appJsonBaseSubscriber);
    }

    /**
     * 发送消息到房间
     *
     * @param message
     * @param appJsonBaseSubscriber
     */
    public void sendHotlistMessage(String message, ApiSubscriber<Object> appJsonBaseSubscriber) {
        // The message text is one form field on the hotlist room path.
        requestFlowable(mService.sendHotlistMessage(message), appJsonBaseSubscriber);
    }

    /**
     * 获取模拟器测试游戏列表
     *
     * @param appJsonBaseSubscriber
     */
    public void getTestGames(int page, ApiSubscriber<BasePageResponseV12<List<AppJsonSimulator>>> appJsonBaseSubscriber) {
        // Paged test game list that takes only a page number.
        requestFlowable(mService.fetchTestGames(page), appJsonBaseSubscriber);
    }

    /**
     * 修改存档
     *
     * @param body
     * @param appJsonBaseSubscriber
     */
    public void editGameSave(HashMap<String, String> body, ApiSubscriber<SimulatorGameState> appJsonBaseSubscriber) {
        // Sends string values as a body, not as form fields, and the reply is typed as the edited
        // SimulatorGameState.
        requestFlowable(mService.editGameSave(body), appJsonBaseSubscriber);
    }

    /**
     * 修改器反馈
     *
     * @param id
     * @param feedback
     */
    public void submitCheatFeedback(int id, int feedback, ApiSubscriber<Object> subscriber) {
        // Posts id and feedback as form ints. The meaning of the feedback values is not defined
        // here.
        requestFlowable(mService.submitCheatFeedback(id, feedback), subscriber);
    }

    /**
     * 获取OSS Token
     *
     * @param appJsonBaseSubscriber
     */
    public void getOssToken(ApiSubscriber<BaiduBosInfo> appJsonBaseSubscriber) {
        // The only method that subscribes directly. The Flowable is subscribed on RxJava's single
        // shared worker scheduler, subscribeWith returns the given ApiSubscriber, and that
        // subscriber is added to mDisposable. No observeOn is applied, so this code does not move
        // the callbacks to another thread.
        mDisposable.add(mService.fetchOssToken().subscribeOn(Schedulers.single()).subscribeWith(appJsonBaseSubscriber));
    }

    public interface SimulatorService {
        /**
         * Sends the header urlName with value cache, as do the other category, tab, topic and hot
         * search lookups that declare it.
         */
        @GET("/emulator_ps2bioslist")
        @Headers("urlName:cache")
        Flowable<BaseResponse<List<AppJsonSimulator.SimulatorBiosBean>>> fetchBiosList();

        /**
         * Posts a body to the add1 path; the result is one CheatGroup.
         */
        @POST("/emulator_emulatorusercheat_add1")
        Flowable<BaseResponse<CheatGroup>> createCheat(@Body HashMap<String, Object> body);

        /**
         * Form POST used by both recordAdLog and recordIpsAdLog. table_id carries 0 for cheats or
         * the ips id.
         */
        @FormUrlEncoded
        @POST("/emulator_emulatoruseradlog_add")
        Flowable<BaseResponse<SimulatorAdInfo>> recordAdLog(@Field("app_id") int appId, @Field("oaid") String oaid,
                @Field("ad_type") String adType, @Field("table_id") int tableId);

        /**
         * A null keyword is skipped by Retrofit, so the request goes out without it.
         */
        @GET("/emulator_emulatorgame_searchsuggest")
        Flowable<BaseResponse<List<AppJsonSimulator>>> fetchSearchSuggestions(@Query("keyword") String keyword);

        /**
         * The only parameter is the app_id form field.
         */
        @FormUrlEncoded
        @POST("/emulator_emulatorkeyboardlayoutv2_resetKeyboardLayout")
        Flowable<BaseResponse<List<SimulatorCoreKeyboardInfo>>> resetKeyboardLayout(@Field("app_id") int appId);

        @GET("/emulator_emulatorgame_cate_options_list")
        Flowable<BaseResponse<List<SimulatorClassifyFilterParam>>> fetchClassifyFilters();

        @GET("/emulator_emulatortopicpost_topicpost")
        Flowable<BaseResponse<BasePageResponseV12<List<CommunityPosts>>>> fetchTopicPosts(@Query("page") int page,
                @Query("topic_id") int topicId);

        /**
         * Uses the same path as removeFavorites, which sends a String app_id instead of an int.
         */
        @GET("/emulator_user_unfav")
        Flowable<BaseResponse<String>> unfavorite(@Query("app_id") int appId);

        @FormUrlEncoded
        @POST("/emulator_emulatorgamesave_like")
        Flowable<BaseResponse<HashMap<String, String>>> likeGameSave(@Field("id") int id);

        @GET("/emulator_getkeyboardlayoutv2")
        Flowable<BaseResponse<List<SimulatorCoreKeyboardInfo>>> fetchCoreKeyboardLayout(@Query("core_type") String coreType);

        @GET("/emulator_user_fav")
        Flowable<BaseResponse<String>> favorite(@Query("app_id") int appId);

        /**
         * Retrofit throws if this map or any of its values is null.
         */
        @GET("/emulator_emulatorgame_egameupdatelist")
        Flowable<BaseResponse<List<AppJsonSimulator>>> fetchGameUpdates(@QueryMap Map<String, Integer> params);

        @GET("/emulator_my_game")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJsonSimulator>>>> fetchMyGames(@Query("cate_id") int cateId,
                @Query("page") int page);

        @POST("/emulator_emulatorgame_setkeyboardlayout")
        Flowable<BaseResponse<Object>> setKeyboardLayout(@Body HashMap<String, Object> body);

        @GET("/emulator_emulatorusergame_tabs")
        @Headers("urlName:cache")
        Flowable<BaseResponse<List<Tab>>> fetchUserGameTabs();

        @GET
        Flowable<BaseResponse<BasePageResponseV12<List<AppJsonSimulator>>>> fetchGameList(@Url String url, @Query("page") int page,
                @Query("cate_id") int cateId, @Query("sort") String sort, @QueryMap Map<String, String> params);

        @POST("/emulator_emulatoruserhotkey_addhotkey")
        Flowable<BaseResponse<SimulatorShareCombinationKeyInfo>> addHotkey(@Body HashMap<String, Object> body);

        @FormUrlEncoded
        @POST("/emulator_emulatorgamesave_del")
        Flowable<BaseResponse<Object>> deleteGameSave(@Field("id") int id);

        /**
         * Three form fields, one of them oaid.
         */
        @FormUrlEncoded
        @POST("/emulator_start_game_log")
        Flowable<BaseResponse<String>> logGameStart(@Field("app_id") int appId, @Field("app_name") String appName,
                @Field("oaid") String oaid);

        /**
         * Declared on the same path as addCheats. The caller picks the reply shape by choosing the
         * method, not by changing the request.
         */
        @FormUrlEncoded
        @POST("/emulator_emulatorusercheat_add")
        Flowable<BaseResponse<CheatGroup>> addCheatGroup(@FieldMap Map<String, String> params);

        @GET("/emulator_emulatorcheat_alllist")
        Flowable<BaseResponse<List<CheatGroup>>> fetchAllCheats(@Query("app_id") int appId, @Query("core_name") String coreName,
                @Query("page") int page);

        /**
         * Shared by both ad checks. The Boolean reply tells the caller whether the ad applies.
         */
        @GET("/emulator_emulatoruseradlog_isad")
        Flowable<BaseResponse<Boolean>> checkAdStatus(@Query("app_id") int appId, @Query("ad_type") String adType,
                @Query("table_id") int tableId);

        @FormUrlEncoded
        @POST("/emulator_end_game_log")
        Flowable<BaseResponse<Object>> logGameEnd(@Field("log_id") String logId);

        /**
         * The map is serialized by the configured converter. getGameDetailsBatch sets its only
         * key.
         */
        @POST("/emulator_detailswithresources")
        Flowable<BaseResponse<List<AppJsonSimulator>>> fetchGameDetailsBatch(@Body HashMap<String, List<Integer>> body);

        @GET("/emulator_pag_recentlyplayed_v2")
        Flowable<BaseResponse<List<AppJsonSimulator>>> fetchRecentlyPlayed();

        @GET("/emulator_emulatoruserhotkey_mysharedhotkeylist")
        Flowable<BaseResponse<List<SimulatorShareCombinationKeyInfo>>> fetchMyHotkeys(@Query("app_id") int appId);

        @GET("/emulator_pag_index_v4")
        @Headers("urlName:cache")
        Flowable<BaseResponse<List<SimulatorHomeTabInfo>>> fetchHomeTabs();

        @POST("/emulator_emulatorgamesave_edit")
        Flowable<BaseResponse<SimulatorGameState>> editGameSave(@Body HashMap<String, String> body);

        @GET("/emulator_emulatorseries_gamelist")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJsonSimulator>>>> fetchSeriesGames(@Query("page") int page,
                @Query("id") int id);

        @FormUrlEncoded
        @POST("/emulator_emulatorhotlist_sendMessageToRoom")
        Flowable<BaseResponse<Object>> sendHotlistMessage(@Field("message") String message);

        /**
         * version_code is an int here, while fetchSavesByUrl receives it as a string inside its
         * map.
         */
        @GET("/emulator_emulatorgamesavev1_appsavelist")
        Flowable<BaseResponse<BasePageResponseV12<List<SimulatorGameState>>>> fetchAppSaves(@Query("app_id") int appId,
                @Query("core_name") String coreName, @Query("sort") String sort, @Query("version_code") int versionCode,
                @Query("page") int page);

        @GET("/emulator_emulatortopicpost_topictop")
        @Headers("urlName:cache")
        Flowable<BaseResponse<List<TabInfo>>> fetchTopTabs();

        @FormUrlEncoded
        @POST("/emulator_emulatorusergame_batchdelete")
        Flowable<BaseResponse<Object>> deleteUserGames(@Field("ids") String ids);

        @GET
        Flowable<BaseResponse<List<AppJson>>> fetchGameListByUrl(@Url String url);

        @GET("/emulator_emulatorgame_detailsrec")
        Flowable<BaseResponse<SimulatorDetailRecommendList>> fetchGameRecommendations(@Query("app_id") int appId);

        @GET("/emulator_user_unfav")
        Flowable<BaseResponse<String>> removeFavorites(@Query("app_id") String appIds);

        @GET("/emulator_emulatorgame_detailscore")
        Flowable<BaseResponse<AppJsonSimulator>> fetchGameCoreDetails(@Query("app_id") int appId);

        @GET("/emulator_emulatorgame_cate_list")
        @Headers("urlName:cache")
        Flowable<BaseResponse<List<Tab>>> fetchGameCategories();

        @GET("/emulator_emulatorgame_test")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJsonSimulator>>>> fetchTestGames(@Query("page") int page);

        @GET
        Flowable<BaseResponse<BasePageResponseV12<List<SimulatorGameState>>>> fetchSavesByUrl(@Url String url,
                @Query("app_id") int appId, @Query("core_name") String coreName, @Query("page") int page,
                @QueryMap Map<String, String> params);

        @GET("/emulator_emulatorgame_coreupdatelist")
        Flowable<BaseResponse<List<AppJsonSimulator.SimulatorCoreBean>>> fetchCoreUpdates(@QueryMap Map<String, Integer> params);

        @GET
        Flowable<BaseResponse<List<SimulatorResourceInfo>>> fetchResourcesByUrl(@Url String url, @Query("app_id") int appId);

        @GET("/emulator_emulatorips_index")
        Flowable<BaseResponse<BasePageResponseV12<List<SimulatorIpsInfo>>>> fetchIpsList(@Query("app_id") int appId,
                @Query("page") int page);

        @GET("/emulator_emulatorkeyboardlayoutv2_getsystemhandlemapping")
        Flowable<BaseResponse<List<GamePadEventInfo>>> fetchSystemHandleMapping(@Query("core_type") String coreType);

        @FormUrlEncoded
        @POST("/emulator_emulatoruserhotkey_deletehotkey")
        Flowable<BaseResponse<Object>> deleteHotkey(@Field("id") int id);

        /**
         * A plain GET with no parameters, called only by getOssToken, which subscribes to it
         * directly.
         */
        @GET("/get_res_oss_token")
        Flowable<BaseResponse<BaiduBosInfo>> fetchOssToken();

        @GET("/emulator_emulatortopicpost_emutopics")
        @Headers("urlName:cache")
        Flowable<BaseResponse<List<TopicInfo>>> fetchTopics();

        @GET("/emulator_emulatorkeyboardlayoutv2_getkeyboardlayout")
        Flowable<BaseResponse<List<SimulatorCoreKeyboardInfo>>> fetchKeyboardLayout(@Query("app_id") int appId);

        @FormUrlEncoded
        @POST("/emulator_emulatorgamesave_apply")
        Flowable<BaseResponse<Object>> applyGameSave(@Field("id") int id);

        @POST("/emulator_game_summary_data")
        Flowable<BaseResponse<Object>> uploadGameSummary(@Body HashMap<String, Object> body);

        @GET("/emulator_emulatorgame_searchhot")
        @Headers("urlName:cache")
        Flowable<BaseResponse<List<AppJsonSimulator>>> fetchHotSearches();

        @FormUrlEncoded
        @POST("/emulator_emulatorusercheat_del")
        Flowable<BaseResponse<Object>> deleteCheat(@Field("id") int id);

        @GET("/emulator_emulatorusergame_index")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJsonSimulator>>>> fetchUserGameList(@Query("cate_id") int cateId,
                @Query("page") int page);

        @GET("/emulator_emulatorgame_search")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJsonSimulator>>>> searchGames(@Query("cate_id") int cateId,
                @Query("keyword") String keyword, @Query("page") int page);

        @GET("/netplaylobby_index_detailsrec")
        Flowable<BaseResponse<SimulatorDetailRecommendList>> fetchNetplayRecommendations(@Query("app_id") int appId);

        @GET("/emulator_emulatorgame_details")
        Flowable<BaseResponse<AppJsonSimulator>> fetchGameDetails(@Query("app_id") int appId);

        @GET("/emulator_emulatorips_index1")
        Flowable<BaseResponse<List<SimulatorIpsGroupInfo>>> fetchIpsGroups(@Query("app_id") int appId);

        /**
         * Same form path as addCheatGroup, with the reply read as a list.
         */
        @FormUrlEncoded
        @POST("/emulator_emulatorusercheat_add")
        Flowable<BaseResponse<List<CheatGroup>>> addCheats(@FieldMap Map<String, String> params);

        @GET
        Flowable<BaseResponse<BasePageResponseV12<List<CheatGroup>>>> fetchCheats(@Url String url,
                @Query("app_id") int appId, @Query("core_name") String coreName, @Query("page") int page);

        /**
         * Target of the repository's setKeyboardLayout. The body is serialized by the converter.
         */
        @POST("/emulator_emulatorkeyboardlayoutv2_setkeyboardlayout")
        Flowable<BaseResponse<Object>> setKeyboardLayoutV2(@Body HashMap<String, Object> body);

        @GET("/emulator_emulatorgamesave_savedetail")
        Flowable<BaseResponse<SimulatorGameState>> fetchSaveDetail(@Query("id") int id);

        @GET("/emulator_emulatorskillconfig_index")
        Flowable<BaseResponse<SimulatorGameOneKeySkillInfo>> fetchSkillConfig(@Query("app_id") int appId);

        /**
         * Items include group data, unlike the other game lists.
         */
        @GET("/emulator_emulatorgame_dailynewlist")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJsonSimulatorWithGroup>>>> fetchDailyNewGames(@Query("page") int page);

        @FormUrlEncoded
        @POST("/emulator_emulatorusercheat_feedback")
        Flowable<BaseResponse<Object>> submitCheatFeedback(@Field("id") int id, @Field("feedback") int feedback);

        @GET("/emulator_emulatorcore_corelistv2")
        Flowable<BaseResponse<List<AppJsonSimulator.SimulatorCoreBean>>> fetchCoreList();

        /**
         * Form POST of app_id and type.
         */
        @FormUrlEncoded
        @POST("/emulator_emulatorusergame_addlogdownload")
        Flowable<BaseResponse<Object>> logDownload(@Field("app_id") int appId, @Field("type") int type);

        @GET("/emulator_emulatorgame_serieslist")
        Flowable<BaseResponse<List<AppJsonSimulator>>> fetchSeriesList(@Query("app_id") int appId);

        /**
         * Query order is page, then app_id.
         */
        @GET("/emulator_emulatoruserhotkey_sharedhotkeylist")
        Flowable<BaseResponse<BasePageResponseV12<List<SimulatorShareCombinationKeyInfo>>>> fetchSharedHotkeys(@Query("page") int page,
                @Query("app_id") int appId);
    }
}
