/*
 * Hosts a web page inside a WebviewFragment and links it to the native toolbar, menu, lifecycle
 * and a reward video ad. onCreate2 collects the URL, title, an optional page method with params,
 * and menu definitions from intent extras or a link's query, with the link taking priority.
 * onViewReady passes the URL to the fragment found by tag. Menu clicks, key presses, resume, bus
 * messages and ad rewards are all forwarded to page JavaScript through the fragment's AgentWeb.
 * onCreateOptionsMenu must run before bus menu updates, because it fills optionsMenu and
 * menuBeanById. setCallbackFunction starts the ad flow, which calls the named function once a
 * valid reward arrives.
 */
package com.mitanor.market.ui.activity.personalcenter;

import adsdk.AdSdkHelper;

import app.util.core.PermissionUtils2;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityWebviewBinding;
import com.mitanor.market.repository.entry.AdConfig;
import com.mitanor.market.repository.entry.MenuBean;
import com.mitanor.market.ui.fragment.personalcenter.WebviewFragment;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.activity.personalcenter.WebVM;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Triple;

import org.json.JSONException;
import org.json.JSONObject;

public class WebviewActivity extends BaseActivity<ActivityWebviewBinding, WebVM> {
    /**
     * Log tag used for ad logging and also for the empty-URL error in onCreate2.
     */
    public static final String REWARD_AD_TAG = "TT_REWARD_AD";
    /**
     * Filled from paramJson's h5Method.params; onResume acts on it only when it equals
     * "isOpenUseTime".
     */
    public String h5Params;
    public String h5Url;
    /**
     * Stored in onCreateOptionsMenu; the "setWebMenuIcon" bus command indexes into it, so that
     * command needs the menu to exist first.
     */
    public Menu optionsMenu;
    /**
     * Found by tag in onViewReady; onKeyDown, onResume, menu clicks, the bus handler and the back
     * button all read it without a null check.
     */
    public WebviewFragment webviewFragment;
    public String pageTitle;
    /**
     * These strings are only stored here and exposed through the getters and setters further down.
     */
    public String tradingGoodsData;// 买卖商品详情数据
    public String discountAccountData;
    public String discountOrder;
    public String appPrivacyContent;
    /**
     * Name of the page function to call after a valid ad reward; setCallbackFunction also starts
     * loading the ad.
     */
    public String callbackFunction;
    /**
     * Maps a menu item id to the bean whose method runs on click; filled at menu creation and by
     * bus updates.
     */
    public SparseArray<MenuBean> menuBeanById;
    /**
     * Parsed from paramJson's "menu" array; onCreate2 ensures it is never null afterwards.
     */
    public List<MenuBean> menuBeans;
    /**
     * Maps icon key strings to drawable resource ids, built from two parallel resource arrays.
     */
    public Map<String, Integer> menuIconMap;
    public final String emptyText = "";

    // 激励视频广告
    public TTAdNative.RewardVideoAdListener rewardVideoAdListener;
    /**
     * Attached to each ad just before it is shown, so reward events reach callbackFunction.
     */
    public TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;
    /**
     * Most recently loaded ad; its mediation manager is destroyed in onDestroy.
     */
    public TTRewardVideoAd rewardVideoAd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public int getTitleId() {
        return 28;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        // 获取menu数据
        menuBeanById = new SparseArray<>();
        menuBeans = new ArrayList<>();
        menuIconMap = new HashMap<>();
        Resources resources = appContext.getResources();
        if (resources != null) {
            String[] keys = resources.getStringArray(R.array.str_h5_menu_icon_key);
            TypedArray typedArray = resources.obtainTypedArray(R.array.int_h5_menu_icon);
            for (int i = 0; i < keys.length; i++) {
                // Key i pairs with icon i; an entry with no resource id falls back to
                // ic_game_demand_publish.
                menuIconMap.put(keys[i], typedArray.getResourceId(i, R.mipmap.ic_game_demand_publish));
            }
            // The TypedArray goes back to the system pool and must not be read after this.
            typedArray.recycle();
        }

        // Each optional extra overwrites its field only when present, so unset fields stay null
        // until normalized below.
        Intent intent = getIntent();
        String jsonStr = null;
        if (intent != null) {
            if (intent.hasExtra("webViewLoadUrl")) {
                h5Url = intent.getStringExtra("webViewLoadUrl");
            }
            if (intent.hasExtra("webViewTitle")) {
                pageTitle = intent.getStringExtra("webViewTitle");
                // The title is published right away but may be replaced by the link's title or
                // h5Title and is set again at the end.
                pageTitle = TextUtils.isEmpty(pageTitle) ? emptyText : pageTitle;
                viewModel.getTitle().set(pageTitle);
            }
            if (intent.hasExtra("webViewTradingGoodsData")) {
                tradingGoodsData = intent.getStringExtra("webViewTradingGoodsData");
            }
            if (intent.hasExtra("webviewDiscountAccountData")) {
                discountAccountData = intent.getStringExtra("webviewDiscountAccountData");
            }
            if (intent.hasExtra("webviewDiscountAccountOrder")) {
                discountOrder = intent.getStringExtra("webviewDiscountAccountOrder");
            }
            if (intent.hasExtra("webViewAppPrivacyContent")) {
                appPrivacyContent = intent.getStringExtra("webViewAppPrivacyContent");
            }
            source = intent.getStringExtra("source");
            jsonStr = intent.getStringExtra("paramJson");
        }

        // Link data overrides the extras: source and paramJson are replaced even when missing. For
        // example, a link carrying only a title leaves jsonStr null, so a paramJson extra is
        // dropped.
        Uri uri = getIntent().getData();
        if (uri != null) {
            source = uri.getQueryParameter("source");
            String title = uri.getQueryParameter("title");
            if (!TextUtils.isEmpty(title)) {
                pageTitle = title;
            }
            jsonStr = uri.getQueryParameter("paramJson");
        }

        // The fields are read in order h5Url, h5Method, h5Title, menu. h5Url is required and
        // h5Method needs both name and params, so a missing key throws and skips every later
        // field. The URL is percent-decoded as UTF-8, so "%2F" becomes "/".
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                h5Url = URLDecoder.decode(jsonObject.getString("h5Url"), "utf-8");
                if (jsonObject.has("h5Method")) {
                    JSONObject jsonMethod = jsonObject.getJSONObject("h5Method");
                    method = jsonMethod.getString("name");
                    h5Params = jsonMethod.getString("params");
                }
                if (jsonObject.has("h5Title")) {
                    String title = jsonObject.getString("h5Title");
                    if (!TextUtils.isEmpty(title)) {
                        pageTitle = title;
                    }
                }
                if (jsonObject.has("menu")) {
                    // Gson turns the JSON array text into MenuBean objects; a JSON null gives
                    // null, which the end of onCreate2 replaces with an empty list.
                    menuBeans = new Gson().fromJson(jsonObject.getString("menu"),new TypeToken<List<MenuBean>>() {}.getType());
                }
            } catch (JSONException | UnsupportedEncodingException e) {
                // Parse failures are only printed; fields set before the failing key keep their
                // values.
                e.printStackTrace();
            }
        }
        // An empty URL is only logged; the activity goes on and the fragment receives it
        // unchanged.
        if (TextUtils.isEmpty(h5Url)) {
            LogUtils.eTag(REWARD_AD_TAG, "加载的url不能为空！！");
        }
        // Normalized so later reads in onResume and the title observable never get null.
        method = TextUtils.isEmpty(method) ? emptyText : method;
        h5Params = TextUtils.isEmpty(h5Params) ? emptyText : h5Params;
        pageTitle = TextUtils.isEmpty(pageTitle) ? emptyText : pageTitle;
        viewModel.getTitle().set(pageTitle);
        menuBeans = menuBeans == null ? new ArrayList<>() : menuBeans;
    }

    @Override
    public void initImmersionBar() {
        // Status bar text is dark except in night mode, and the toolbar is padded below the status
        // bar.
        ImmersionBar.with(this)
                .titleBar(binding.includeAppToolbarCommon.toolbar)
                .statusBarDarkFont(!MyApp.getInstance2().isNightMode(), 0.2f)
                .keyboardEnable(true)
                .init();
        setupToolbarWithTitle(binding.includeAppToolbarCommon.toolbar, emptyText, R.drawable.ic_title_back);
        // The toolbar back arrow steps back in web history first and closes the screen only when
        // no history is left.
        binding.includeAppToolbarCommon.toolbar.setNavigationOnClickListener(v -> goBackOrFinish(v));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on so requests started by the fragment's page receive their answers.
        if (webviewFragment != null) {
            webviewFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu is customised from menuBeans. A bean applies only when its index is
        // below the item count; with 2 items, a bean at index 3 is skipped. An icon key takes
        // priority over the title, an unknown key leaves the item's icon as it was, and titles are
        // parsed as HTML.
        getMenuInflater().inflate(R.menu.menu_instructions, menu);
        optionsMenu = menu;
        MenuItem menuItem;
        for (int i = 0; i < menuBeans.size(); i++) {
            if (menuBeans.get(i).getIndex() < menu.size()) {
                MenuBean menuBean = menuBeans.get(i);
                menuItem = menu.getItem(menuBean.getIndex());
                if (!TextUtils.isEmpty(menuBean.getIconKey())) {
                    Integer iconRes = menuIconMap.get(menuBean.getIconKey());
                    if (iconRes != null) {
                        menuItem.setIcon(iconRes);
                    }
                } else {
                    menuItem.setTitle(Html.fromHtml(menuBean.getTitle()));
                }
                menuItem.setShowAsAction(menuBean.getShowAsAction());
                menuItem.setVisible(menuBean.isVisible());
                menuBeans.set(i, menuBean);
                // Registering the item id here is what lets onOptionsItemSelected send clicks on
                // this item to the page.
                menuBeanById.put(menuItem.getItemId(), menuBean);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the last loaded ad is released; the mediation manager is checked for null first.
        if (rewardVideoAd != null && rewardVideoAd.getMediationManager() != null) {
            rewardVideoAd.getMediationManager().destroy();
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        Bundle bundle = new Bundle();
        // The URL goes to the fragment under the same key the intent used.
        bundle.putString("webViewLoadUrl", h5Url);
        webviewFragment = (WebviewFragment) getSupportFragmentManager().findFragmentByTag("webview");
        // The layout must contain a fragment tagged "webview"; without it this throws at once
        // instead of failing later.
        Objects.requireNonNull(webviewFragment);
        webviewFragment.setArguments(bundle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AgentWeb mAgentWeb = webviewFragment.getAgentWeb();
        // AgentWeb gets the key first, for example so Back navigates web history; unhandled keys
        // fall through to the default.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only items registered from a MenuBean are sent to the page; the bean's params become one
        // JSON string argument and the click is consumed.
        MenuBean menuBean = menuBeanById.get(item.getItemId());
        if (menuBean != null) {
            AgentWeb mAgentWeb = webviewFragment.getAgentWeb();
            if (mAgentWeb != null) {
                mAgentWeb.getJsAccessEntrace().quickCallJs(menuBean.getMethod(), GsonUtils.toJson(menuBean.getParams()));
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        AgentWeb mAgentWeb = webviewFragment.getAgentWeb();
        // The name comes from the link, so only a plain function name is called.
        if (mAgentWeb != null && !TextUtils.isEmpty(method) && method.matches("[A-Za-z_$][A-Za-z0-9_$]*") && !TextUtils.isEmpty(h5Params)) {
            // For example, method "cb" with params "isOpenUseTime" calls cb("1") when usage-stats
            // access is granted, else cb("0"); any other params value makes no call.
            if (TextUtils.equals(h5Params, "isOpenUseTime")) {
                mAgentWeb.getJsAccessEntrace().quickCallJs(method, PermissionUtils2.hasPermission(hostActivity, "android.permission.PACKAGE_USAGE_STATS") ? "1" : "0");
            }
        }
        if (mAgentWeb != null) {
            // The page's onResume function is called with an empty argument on every resume once
            // AgentWeb exists.
            mAgentWeb.getJsAccessEntrace().quickCallJs("onResume", "");
        }
    }

    /**
     * Bus receiver on the main thread: the triple's first element picks the command and the third
     * carries its payload.
     */
    @BusUtils.Bus(tag = "webAtyBusTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void webAtyBus(Triple<String, String, Object> triple) {
        if (triple == null) return;
        AgentWeb mAgentWeb = webviewFragment.getAgentWeb();
        if (mAgentWeb == null) return;
        // Payloads: a Boolean for the status bar font, a JSON MenuBean string for the menu, any
        // object for the title; unknown commands are ignored.
        switch (triple.getFirst()) {
            case "setStatusBarDarkFont":
                // 1.设置h5顶部状态栏字体颜色
                ImmersionBar.with(this)
                        .titleBar(binding.includeAppToolbarCommon.toolbar)
                        .statusBarDarkFont((Boolean) triple.getThird(), 0.2f)
                        .init();
                break;
            case "setWebMenuIcon":
                // 2.设置h5菜单
                MenuBean menuBean = GsonUtils.fromJson((String) triple.getThird(), MenuBean.class);
                // The bean's index picks the existing item, so onCreateOptionsMenu must already
                // have run.
                MenuItem menuItem = optionsMenu.getItem(menuBean.getIndex());
                if (!TextUtils.isEmpty(menuBean.getIconKey())) {
                    Integer iconRes = menuIconMap.get(menuBean.getIconKey());
                    if (iconRes != null) {
                        menuItem.setIcon(iconRes);
                    }
                } else {
                    menuItem.setTitle(Html.fromHtml(menuBean.getTitle()));
                }
                menuItem.setShowAsAction(menuBean.getShowAsAction());
                menuItem.setVisible(menuBean.isVisible());
                // Replaces any earlier bean for this item, so later clicks call the new method.
                menuBeanById.put(menuItem.getItemId(), menuBean);
                break;
            case "set_web_title":
                // 3.设置h5 APP title
                viewModel.getTitle().set(triple.getThird());
                break;
        }
    }

    /**
     * Plain accessors for the stored page data; none of them triggers other work.
     */
    public String getGoodsData() {
        return tradingGoodsData;
    }

    public String getDiscountAccountData() {
        return discountAccountData;
    }

    public String getDiscountOrder() {
        return discountOrder;
    }

    public String getAppPrivacyContent() {
        return appPrivacyContent;
    }

    public void setGoodsData(String mGoodsData) {
        this.tradingGoodsData = mGoodsData;
    }

    public void setDiscountAccountData(String discountAccountData) {
        this.discountAccountData = discountAccountData;
    }

    public void setDiscountOrder(String discountOrder) {
        this.discountOrder = discountOrder;
    }

    public void setAppPrivacyContent(String appPrivacyContent) {
        this.appPrivacyContent = appPrivacyContent;
    }

    /**
     * Setting a callback name starts loading an ad at once; the reward later calls this function.
     */
    public void setCallbackFunction(String callbackFunction) {
        this.callbackFunction = callbackFunction;
        loadRewardVideoAd();
    }

    public final void loadRewardVideoAd() {
        AdConfig adConfign = BfUtils.loadAdConfig();
        // No config or an empty reward slot id means no ad is requested and the callback is never
        // called.
        if (adConfign == null) {
            return;
        }
        if (TextUtils.isEmpty(adConfign.getAdRewardVideoId())) {
            return;
        }
        //step1:创建TTAdNative对象,用于调用广告请求接口
        TTAdNative ttAdNative = AdSdkHelper.getAdManager().createAdNative(this);
        // Mediation slot with the preload flag, attached to the ad request below.
        MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
                .setSplashPreLoad(true)
                .build();
        //step5:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adConfign.getAdRewardVideoId()) //广告位id
                .setOrientation(TTAdConstant.VERTICAL)    //设置期望视频播放的方向
                .setMediationAdSlot(mediationAdSlot)
                .build();

        //step4:请求广告
        initRewardAdListeners();
        // The listeners are rebuilt before each request because the load call reads the field as
        // it stands.
        ttAdNative.loadRewardVideoAd(adSlot, rewardVideoAdListener);
    }

    public final void initRewardAdListeners() {
        rewardVideoAdListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                rewardVideoAd = ad;
                showRewardVideo();
            }

            // 视频广告缓存回调
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // When the cached ad is the same one already shown on load, it returns early, so
                // one ad is not shown twice.
                if (rewardVideoAd == ad) return;
                rewardVideoAd = ad;
                showRewardVideo();
            }
        };
        rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
            }
            @Override
            public void onAdVideoBarClick() {
            }
            @Override
            public void onAdClose() {
            }
            @Override
            public void onVideoComplete() {
            }
            @Override
            public void onVideoError() {
            }
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            }

            @Override
            public void onSkippedVideo() {
            }
            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                // Only a valid reward with a known callback name calls the page function, which
                // gets no arguments.
                if (isRewardValid && !TextUtils.isEmpty(callbackFunction)) {
                    webviewFragment.getAgentWeb().getJsAccessEntrace().quickCallJs(callbackFunction);
                }
            }

        };
    }

    public final void showRewardVideo() {
        // Nothing happens until an ad is stored; the interaction listener is attached before
        // showing so the reward is reported.
        if (rewardVideoAd == null) return;
        rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
        rewardVideoAd.showRewardVideoAd(this);
    }

    /**
     * Static helpers that let outside code show the pending ad, swap the stored ad or read the
     * callback name.
     */
    public static void showPendingRewardAd(WebviewActivity webviewActivity) {
        webviewActivity.showRewardVideo();
    }
    public static TTRewardVideoAd setRewardVideoAd(WebviewActivity webviewActivity, TTRewardVideoAd ttRewardVideoAd) {
        webviewActivity.rewardVideoAd = ttRewardVideoAd;
        return ttRewardVideoAd;
    }
    public static String getCallbackFunction(WebviewActivity webviewActivity) {
        return webviewActivity.callbackFunction;
    }

    private void goBackOrFinish(View v) {
        AgentWeb mAgentWeb = webviewFragment.getAgentWeb();
        if (mAgentWeb != null) {
            // AgentWeb.back() returns false when there is no page history, and only then is
            // hostActivity finished.
            if (!mAgentWeb.back()) {
                hostActivity.finish();
            }
        } else {
            hostActivity.finish();
        }
    }
}
