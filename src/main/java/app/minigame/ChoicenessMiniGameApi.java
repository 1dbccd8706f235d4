/*
 * Talks to a mini game server through four JSON POST endpoints. Two of them fetch lists of game
 * entries, one for a given app id and one for a page of editor recommendations, and two report a
 * click or the exposure of shown entries. Every request has the same shape: a "head" map holding
 * the business app id and device identifiers, and a "body" map specific to the call, serialised
 * with GsonUtils. Calls run asynchronously through OkHttp. The fetch methods hand a parsed list or
 * null to a ResultCallback, while the report methods discard their responses.
 */
package app.minigame;

import app.simulator.ResultCallback;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.minigame.ChoicenessMiniGameInfo;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.mitanor.market.utils.WxMiniProgramLauncher;
import com.mitanor.market.utils.BfUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import device.DeviceIdUtil;
import com.blankj.utilcode.util.DeviceUtils;

public class ChoicenessMiniGameApi {
    /**
     * Created on the first getInstance call. The class keeps no other per-instance state, so each
     * method builds its own client and request.
     */
    public static ChoicenessMiniGameApi instance;
    /**
     * The mini game host, read at each request. The start or a test may set it (e.g. to a server on
     * 127.0.0.1); it ends with "/".
     */
    public static String baseUrl = "https://mrj.20130123.com/";

    public static ChoicenessMiniGameApi getInstance() {
        if (instance == null) {
            instance = new ChoicenessMiniGameApi();
        }

        return instance;
    }
    /**
     * Fetches entries for one app id. The callback receives the parsed list, an empty list when
     * appInfoList is empty, or null on each failure path below. The early null return runs on the
     * caller's thread, but the other results arrive on an OkHttp worker thread.
     */
    public void getMiniGameInfos(String appId, ResultCallback<List<ChoicenessMiniGameInfo>> callback) {
        final BfConfig bfConfig = BfUtils.loadBfConfig();
        // Without a busiAppid the request is never sent and the caller gets null at once.
        if (bfConfig == null || TextUtils.isEmpty(bfConfig.getWxBusiAppid())) {
            callback.onResult(null);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> head = new HashMap<>();
        // These head fields are built identically in all four methods; note that Build.MODEL is
        // sent under the key "mode".
        head.put("busiAppid", BfUtils.loadBfConfig().getWxBusiAppid());
        head.put("androidId", DeviceUtils.getAndroidID());
        head.put("oaid", DeviceIdUtil.getOaid(MyApp.getInstance2().getApplicationContext()));
        head.put("manufacturer", Build.BRAND);
        head.put("mode", Build.MODEL);
        List<String> appIdList = new ArrayList<>();
        Map<String, Object> body = new HashMap<>();
        // A list is sent even for a single id, so appId "x" becomes the body {"appIDList":["x"]}.
        appIdList.add(appId);
        body.put("appIDList", appIdList);
        params.put("head", head);
        params.put("body", body);


        // A new client is built for each call, so no connection pool or settings are shared
        // between requests.
        OkHttpClient okHttpClient = new OkHttpClient();
        // The path is appended directly to baseUrl, so the URL is built correctly only if baseUrl
        // ends with "/"; baseUrl is read here on each call, so changing it affects only requests
        // made afterwards.
        Request.Builder requestBuilder = new Request.Builder().url(baseUrl + "dlwxgame/api/getgameinfolist")
                .post(RequestBody.create(GsonUtils.toJson(params), MediaType.parse("application/json; charset=utf-8")));

        // enqueue returns immediately, and the result arrives later in exactly one of the two
        // callbacks below.
        okHttpClient.newCall(requestBuilder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A network error, timeout or cancellation also maps to null, so callers cannot
                // tell it apart from a server-side failure.
                callback.onResult(null);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // isSuccessful means an HTTP status from 200 to 299; any other status yields null.
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes it, which is why only the
                    // non-success branch needs an explicit close.
                    String content = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        // getInt throws JSONException if errcode is missing or not numeric, and
                        // the catch below turns that into null.
                        if (jsonObject.getInt("errcode") == 0) {
                            JSONArray choicenessMiniGameArray = jsonObject.getJSONArray("appInfoList");
                            List<ChoicenessMiniGameInfo> choicenessMiniGameInfos = new ArrayList<>();
                            for (int i = 0; i < choicenessMiniGameArray.length(); ++i) {
                                // Each element is serialised back to a string and parsed by Gson,
                                // so ChoicenessMiniGameInfo fields are filled by Gson's mapping
                                // rules rather than by org.json.
                                String choicenessMiniGame = choicenessMiniGameArray.getJSONObject(i).toString();
                                ChoicenessMiniGameInfo choicenessMiniGameInfo = GsonUtils.fromJson(choicenessMiniGame,
                                        ChoicenessMiniGameInfo.class);
                                choicenessMiniGameInfos.add(choicenessMiniGameInfo);
                            }
                            // The list keeps the order of appInfoList; for example, an array of
                            // three objects gives a list of three entries.
                            callback.onResult(choicenessMiniGameInfos);
                        } else {
                            callback.onResult(null);
                        }
                    } catch (JSONException e) {
                        // The callback gets null when the body cannot be parsed.
                        callback.onResult(null);
                    }
                } else {
                    // The body is not read on this path, so the response is closed here to release
                    // its connection.
                    response.close();
                    callback.onResult(null);
                }
            }
        });
    }

    /**
     * 获取小游戏编辑推荐
     * @param page 列表分页
     * @param callback 返回编辑推荐信息
     */
    public void getEditorRecommend(int page, ResultCallback<List<ChoicenessMiniGameInfo>> callback) {
        // Follows the same flow and result rules as getMiniGameInfos; only the endpoint and the
        // body differ.
        final BfConfig bfConfig = BfUtils.loadBfConfig();
        if (bfConfig == null || TextUtils.isEmpty(bfConfig.getWxBusiAppid())) {
            callback.onResult(null);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> head = new HashMap<>();
        head.put("busiAppid", BfUtils.loadBfConfig().getWxBusiAppid());
        head.put("androidId", DeviceUtils.getAndroidID());
        head.put("oaid", DeviceIdUtil.getOaid(MyApp.getInstance2().getApplicationContext()));
        head.put("manufacturer", Build.BRAND);
        head.put("mode", Build.MODEL);
        Map<String, Object> body = new HashMap<>();
        // The page size is fixed at 10 and page is passed through unchanged, so page 2 produces
        // the body {"pageSize":10,"page":2}.
        body.put("pageSize", 10);
        body.put("page", page);
        params.put("head", head);
        params.put("body", body);

        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder().url(baseUrl + "dlwxgame/api/geteditorrecommend")
                .post(RequestBody.create(GsonUtils.toJson(params), MediaType.parse("application/json; charset=utf-8")));

        okHttpClient.newCall(requestBuilder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onResult(null);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful()) {
                    String content = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        // A non-zero or missing errcode gives null, exactly as in
                        // getMiniGameInfos.
                        if (jsonObject.getInt("errcode") == 0) {
                            JSONArray choicenessMiniGameArray = jsonObject.getJSONArray("appInfoList");
                            List<ChoicenessMiniGameInfo> choicenessMiniGameInfos = new ArrayList<>();
                            for (int i = 0; i < choicenessMiniGameArray.length(); ++i) {
                                String choicenessMiniGame = choicenessMiniGameArray.getJSONObject(i).toString();
                                ChoicenessMiniGameInfo choicenessMiniGameInfo = GsonUtils.fromJson(choicenessMiniGame,
                                        ChoicenessMiniGameInfo.class);
                                choicenessMiniGameInfos.add(choicenessMiniGameInfo);
                            }
                            callback.onResult(choicenessMiniGameInfos);
                        } else {
                            callback.onResult(null);
                        }
                    } catch (JSONException e) {
                        callback.onResult(null);
                    }
                } else {
                    response.close();
                    callback.onResult(null);
                }
            }
        });
    }

    /**
     * 启动小游戏并上报点击
     * @param choicenessMiniGameInfo 小游戏编辑推荐位信息
     */
    public void reportClick(ChoicenessMiniGameInfo choicenessMiniGameInfo) {
        // Copies the launch data from the entry; type is set to 1 for every launch made here.
        MiniGameAppInfo miniGameAppInfo = new MiniGameAppInfo();
        miniGameAppInfo.setType(1);
        miniGameAppInfo.setUserName(choicenessMiniGameInfo.getUserName());
        miniGameAppInfo.setAppId(choicenessMiniGameInfo.getAppID());
        miniGameAppInfo.setPath(choicenessMiniGameInfo.getWechatAppPath());
        miniGameAppInfo.setExtData(choicenessMiniGameInfo.getExtData());
        // The launch happens first and does not wait for the report, so a failed report never
        // prevents the game from opening.
        WxMiniProgramLauncher.getInstance().launchMiniProgram(miniGameAppInfo);
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> head = new HashMap<>();
        head.put("busiAppid", BfUtils.loadBfConfig().getWxBusiAppid());
        head.put("androidId", DeviceUtils.getAndroidID());
        head.put("oaid", DeviceIdUtil.getOaid(MyApp.getInstance2().getApplicationContext()));
        head.put("manufacturer", Build.BRAND);
        head.put("mode", Build.MODEL);
        List<Map<String, Object>> gameItems = new ArrayList<>();
        Map<String, Object> body = new HashMap<>();
        Map<String, Object> gameItem = new HashMap<>();
        gameItem.put("appID", choicenessMiniGameInfo.getAppID());
        // The time is sent in whole seconds: integer division turns 1234567 ms into 1234.
        gameItem.put("operateTime", System.currentTimeMillis() / 1000);
        gameItem.put("recommendID", choicenessMiniGameInfo.getRecommendID());
        // Both card position fields are sent as 0 by this class.
        gameItem.put("posCard", 0);
        gameItem.put("posInCard", 0);
        gameItems.add(gameItem);
        body.put("appList", gameItems);
        params.put("head", head);
        params.put("body", body);
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder().url(baseUrl + "dlwxgame/api/reportclick")
                .post(RequestBody.create(GsonUtils.toJson(params), MediaType.parse("application/json; charset=utf-8")));

        // Fire and forget: failures are swallowed and nothing reaches the caller.
        okHttpClient.newCall(requestBuilder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful()) {
                    String content = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        // errcode is read, but its value is not used.
                        jsonObject.getInt("errcode");
                    } catch (JSONException e) {
                        // The report result is not used, so an unreadable body is ignored.
                    }
                } else {
                    // The body is not read on this path, so closing it here releases the
                    // connection.
                    response.close();
                }
            }
        });
    }

    /**
     * 曝光上报
     * @param choicenessMiniGameInfos 曝光的小游戏列表
     */
    public void reportExposure(List<ChoicenessMiniGameInfo> choicenessMiniGameInfos) {
        // Without a business app id the exposure report is skipped silently, with no callback to
        // notify.
        final BfConfig bfConfig = BfUtils.loadBfConfig();
        if (bfConfig == null || TextUtils.isEmpty(bfConfig.getWxBusiAppid())) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> head = new HashMap<>();
        head.put("busiAppid", BfUtils.loadBfConfig().getWxBusiAppid());
        head.put("androidId", DeviceUtils.getAndroidID());
        head.put("oaid", DeviceIdUtil.getOaid(MyApp.getInstance2().getApplicationContext()));
        head.put("manufacturer", Build.BRAND);
        head.put("mode", Build.MODEL);
        List<Map<String, Object>> gameItems = new ArrayList<>();
        Map<String, Object> body = new HashMap<>();
        // Adds one appList item per entry, in input order; an empty input list still sends a
        // request with an empty appList.
        for (ChoicenessMiniGameInfo choicenessMiniGameInfo : choicenessMiniGameInfos) {
            Map<String, Object> gameItem = new HashMap<>();
            gameItem.put("appID", choicenessMiniGameInfo.getAppID());
            // The time is taken per item, so items in one request can differ by a second if the
            // loop crosses a second boundary.
            gameItem.put("operateTime", System.currentTimeMillis() / 1000);
            gameItem.put("recommendID", choicenessMiniGameInfo.getRecommendID());
            gameItem.put("posCard", 0);
            gameItem.put("posInCard", 0);
            gameItems.add(gameItem);
        }
        body.put("appList", gameItems);
        params.put("head", head);
        params.put("body", body);
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder().url(baseUrl + "dlwxgame/api/reportexposure")
                .post(RequestBody.create(GsonUtils.toJson(params), MediaType.parse("application/json; charset=utf-8")));

        // As with reportClick, the response only needs to be consumed or closed; its content is
        // never returned.
        okHttpClient.newCall(requestBuilder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {

            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful()) {
                    String content = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        // Reading errcode only checks that the body parses; the value is
                        // discarded.
                        jsonObject.getInt("errcode");
                    } catch (JSONException e) {
                        // The report result is not used, so an unreadable body is ignored.
                    }
                } else {
                    // Closes the unread body of a non-2xx response.
                    response.close();
                }
            }
        });
    }
}
