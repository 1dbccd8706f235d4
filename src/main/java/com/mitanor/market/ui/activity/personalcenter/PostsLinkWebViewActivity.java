/*
 * Shows a web page inside a WebviewFragment and links that page to the activity's toolbar, menu,
 * status bar and rewarded-video ads. onCreate2 works out the URL, title, page method and menu
 * items from intent extras, then a deep-link URI, then a paramJson object, with later sources
 * overriding earlier ones; initView then hands the URL to the fragment tagged "webview". Custom
 * menu items and resume events call JavaScript functions through the fragment's AgentWeb, and the
 * page can change the title, menu items and status bar font afterwards through bus messages tagged
 * "webAtyBusTag". setJsCallbackAndLoadAd loads a rewarded video, shows it once loaded or cached,
 * and calls the stored JavaScript function when a valid reward arrives.
 */
package com.mitanor.market.ui.activity.personalcenter;

import adsdk.AdSdkHelper;

import browser.BrowserUtils;

import app.util.core.PermissionUtils2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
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

import app.storage2.ToastHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帖子链接 web 显示 activity
 */
public class PostsLinkWebViewActivity
        extends BaseActivity<ActivityWebviewBinding, WebVM> {
    /**
     * URL handed to the fragment, copied by the copy-link item and opened by the system-browser
     * item; an h5Url inside paramJson replaces the intent extra.
     */
    public String loadUrl;
    public String title;
    /**
     * Becomes "" when absent; onResume only acts when it equals "isOpenUseTime".
     */
    public String h5MethodParams;
    /**
     * The load listener and the interaction listener are rebuilt by initRewardVideoListeners on
     * every loadRewardVideoAd call.
     */
    public TTAdNative.RewardVideoAdListener rewardVideoAdListener;
    /**
     * Holds the most recent loaded or cached ad, so onDestroy can release it and the cached
     * callback can tell whether it is new.
     */
    public TTRewardVideoAd rewardVideoAd;
    public TTRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener;
    /**
     * Name of the page function to call without arguments once a valid reward arrives; set by
     * setJsCallbackAndLoadAd before the ad is requested.
     */
    public String jsCallbackFunction;
    /**
     * Never null once onCreate2 ends; each entry's index picks which inflated menu item it
     * configures.
     */
    public List<MenuBean> menuBeans;
    public String tradingGoodsData;
    public String discountAccountData;
    public String discountOrder;
    public String appPrivacyContent;
    public WebviewFragment webviewFragment;
    /**
     * Maps a menu item id to the MenuBean that configured it, so onOptionsItemSelected can find
     * which page function to call.
     */
    public SparseArray<MenuBean> menuBeanSparseArray;
    /**
     * Kept from onCreateOptionsMenu so the "setWebMenuIcon" bus message can change items later.
     */
    public Menu optionsMenu;
    /**
     * Icon key to drawable resource; a key with no entry leaves the item's inflated icon as it
     * was.
     */
    public Map<String, Integer> iconResMap;
    public static final String logTag = "PostsLinkWebViewActivity";
    /**
     * Default for the method, params and title when they are empty, and the argument passed to the
     * page's onResume function.
     */
    public final String emptyText = "";

    @Override
    public int getTitleId() {
        // data binding 变量 id
        return 28;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Collections are created first so that the menu and bus code can use them whatever the
        // intent holds.
        menuBeanSparseArray = new SparseArray<>();
        menuBeans = new ArrayList<>();
        iconResMap = new HashMap<>();
        String paramJson = null;
        Intent intent = getIntent();
        if (null != intent) {
            if (intent.hasExtra("webViewLoadUrl")) {
                loadUrl = intent.getStringExtra("webViewLoadUrl");
            }
            if (intent.hasExtra("webViewTitle")) {
                title = intent.getStringExtra("webViewTitle");
                title = TextUtils.isEmpty(title) ? "" : title;
                viewModel.getTitle().set(title);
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
            paramJson = intent.getStringExtra("paramJson");
        }
        // A URI's query parameters win over the extras: source and paramJson are replaced even
        // when the query lacks them (becoming null), while title changes only when the query's
        // title is non-empty.
        Uri uri = getIntent().getData();
        if (uri != null) {
            // 参数过来：source、h5Url、h5Method、h5Title、menu
            source = uri.getQueryParameter("source");
            String h5Title = uri.getQueryParameter("title");
            if (!TextUtils.isEmpty(h5Title)) {
                title = h5Title;
            }
            paramJson = uri.getQueryParameter("paramJson");
        }
        // Example: {"h5Url":"a%2Fb","h5Title":"Help"} gives loadUrl "a/b" and title "Help", while
        // method and h5MethodParams stay empty.
        if (!TextUtils.isEmpty(paramJson)) {
            try {
                JSONObject jsonObject = new JSONObject(paramJson);
                // h5Url is required; if it is missing, the JSONException skips every later key and
                // keeps the values set from the intent or URI.
                loadUrl = URLDecoder.decode(jsonObject.getString("h5Url"), "utf-8");
                if (jsonObject.has("h5Method")) {
                    // h5Method must be an object with both name and params; if params is missing,
                    // the name is already set but the title and menu keys are skipped.
                    JSONObject methodObject = jsonObject.getJSONObject("h5Method");
                    method = methodObject.getString("name");
                    h5MethodParams = methodObject.getString("params");
                }
                if (jsonObject.has("h5Title")) {
                    String paramTitle = jsonObject.getString("h5Title");
                    if (!TextUtils.isEmpty(paramTitle)) {
                        title = paramTitle;
                    }
                }
                if (jsonObject.has("menu")) {
                    String menuJsonStr = jsonObject.getString("menu");
                    // A "null" menu string makes Gson return null, which the check below turns
                    // back into an empty list.
                    menuBeans = new Gson().fromJson(menuJsonStr, new TypeToken<List<MenuBean>>() {
                    }.getType());
                }
            } catch (JSONException | UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Only logs the problem; the screen still opens and passes the empty URL to the fragment.
        if (TextUtils.isEmpty(loadUrl)) {
            LogUtils.eTag(logTag, "加载的url不能为空！！");
        }
        method = TextUtils.isEmpty(method) ? emptyText : method;
        h5MethodParams = TextUtils.isEmpty(h5MethodParams) ? emptyText : h5MethodParams;
        title = !TextUtils.isEmpty(title) ? title : emptyText;
        // Set again because the URI or paramJson may have replaced the title after the extra was
        // applied.
        viewModel.getTitle().set(title);
        menuBeans = null == menuBeans ? new ArrayList<>() : menuBeans;
    }

    public void setTradingGoodsData(String mGoodsData) {
        tradingGoodsData = mGoodsData;
    }

    @Override
    public void initView() {
        super.initView();

        // Needs a fragment tagged "webview" to be present already; its arguments carry the URL
        // worked out in onCreate2.
        Bundle bundle = new Bundle();
        bundle.putString("webViewLoadUrl", loadUrl);
        webviewFragment = (WebviewFragment) getSupportFragmentManager().findFragmentByTag("webview");
        webviewFragment.setArguments(bundle);
    }

    public final void initRewardVideoListeners() {
        rewardVideoAdListener = new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // Shows the ad as soon as it loads instead of waiting for caching.
                rewardVideoAd = ttRewardVideoAd;
                triggerShowRewardVideo();
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                // When the cached ad is the one already stored from onRewardVideoAdLoad, it has
                // already been shown, so it is not shown a second time.
                if (rewardVideoAd == ttRewardVideoAd) {
                    return;
                }
                rewardVideoAd = ttRewardVideoAd;
                triggerShowRewardVideo();
            }
        };
        rewardAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                // 奖励到达后回调网页中的方法
                if (isRewardValid && !TextUtils.isEmpty(jsCallbackFunction)) {
                    // Only a valid reward with a registered callback reaches the page.
                    webviewFragment.getAgentWeb().getJsAccessEntrace().quickCallJs(jsCallbackFunction);
                }
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose() {
                //广告关闭的回调
            }

            @Override
            public void onVideoComplete() {
                //广告素材播放完成的回调
            }

            @Override
            public void onVideoError() {
                //广告素材播放错误的回调
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                //广告触发奖励验证的回调
            }

            @Override
            public void onSkippedVideo() {
                //广告跳过的回调
            }
        };
    }

    /**
     * Returns silently when there is no ad config or the reward-video id is empty, so the page's
     * callback is then never called.
     */
    public final void loadRewardVideoAd() {
        AdConfig adConfig = BfUtils.loadAdConfig();
        if (adConfig == null) {
            return;
        }
        if (TextUtils.isEmpty(adConfig.getAdRewardVideoId())) {
            return;
        }
        //创建广告加载对象
        TTAdNative mTTAdNative = AdSdkHelper.getAdManager().createAdNative(this);

        //构造激励广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adConfig.getAdRewardVideoId())
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(
                        new MediationAdSlot.Builder()
                                .setSplashPreLoad(true)
                                .build()
                )
                .build();

        // The listeners must exist before the request, since the load callback both stores and
        // shows the ad.
        initRewardVideoListeners();
        //请求广告，调用激励视视频广告的接口
        mTTAdNative.loadRewardVideoAd(adSlot, rewardVideoAdListener);
    }

    public final void triggerShowRewardVideo() {
        //在获取到激励视频广告对象后展示广告
        if (rewardVideoAd == null) {
            return;
        }
        // The interaction listener is attached before showing so that the reward callback can
        // reach the page.
        rewardVideoAd.setRewardAdInteractionListener(rewardAdInteractionListener);
        rewardVideoAd.showRewardVideoAd(this);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(binding.includeAppToolbarCommon.toolbar)
                .statusBarDarkFont(!MyApp.getInstance().isDarkMode(), 0.2f)
                .fitsSystemWindows(true)
                .init();

        // The navigation button steps back in the web history first and finishes the activity only
        // when there is no history left or no AgentWeb.
        setupToolbarWithTitle(binding.includeAppToolbarCommon.toolbar, "", R.drawable.ic_title_back);
        // 为 navigation 设置点击事件
        binding.includeAppToolbarCommon.toolbar.setNavigationOnClickListener(view -> {
            AgentWeb agentWeb = webviewFragment.getAgentWeb();
            if (null != agentWeb) {
                if (!agentWeb.back()) {
                    hostActivity.finish();
                }
            } else {
                hostActivity.finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the fragment holding the web view.
        if (null != webviewFragment) {
            webviewFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_posts_link, menu);
        optionsMenu = menu;
        // Example: with three inflated items, an entry with index 3 is skipped and one with index
        // 1 changes the second item; an icon key wins over the title, and the title is parsed as
        // HTML.
        for (int i = 0; i < menuBeans.size(); i++) {
            MenuBean menuBean = menuBeans.get(i);
            if (menuBean.getIndex() >= menu.size()) {
                continue;
            }
            MenuItem item = menu.getItem(menuBean.getIndex());
            if (!TextUtils.isEmpty(menuBean.getIconKey())) {
                Integer resId = iconResMap.get(menuBean.getIconKey());
                if (null != resId) {
                    item.setIcon(resId);
                }
            } else {
                item.setTitle(Html.fromHtml(menuBean.getTitle()));
            }
            item.setShowAsAction(menuBean.getShowAsAction());
            item.setVisible(menuBean.isVisible());
            menuBeans.set(i, menuBean);
            // Registers the entry under the item's id so that a click can be routed to its page
            // method.
            menuBeanSparseArray.put(item.getItemId(), menuBean);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the mediation resources of the last stored ad, if any.
        if (null != rewardVideoAd && null != rewardVideoAd.getMediationManager()) {
            rewardVideoAd.getMediationManager().destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AgentWeb agentWeb = webviewFragment.getAgentWeb();
        if (null != agentWeb) {
            // Gives AgentWeb the first chance at key events such as back, so web history is used
            // before the activity's default handling.
            if (agentWeb.handleKeyEvent(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_copy_link:
                if (!TextUtils.isEmpty(loadUrl)) {
                    ClipboardManager cm = (ClipboardManager) MyApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("url", loadUrl);
                    cm.setPrimaryClip(mClipData);
                    ToastHelper.showIfNotEmpty("复制链接成功！！");
                }
                break;
            case R.id.action_open_system_browser:
                if (!TextUtils.isEmpty(loadUrl)) {
                    BrowserUtils.openUrl(appContext, loadUrl);
                }
                break;
            default:
                // Items not handled above call the page function named by their MenuBean, with its
                // params serialized to JSON, and return true to consume the click.
                MenuBean menuBean = menuBeanSparseArray.get(item.getItemId());
                if (null != menuBean) {
                    AgentWeb agentWeb = webviewFragment.getAgentWeb();
                    if (null != agentWeb) {
                        agentWeb
                                .getJsAccessEntrace()
                                .quickCallJs(menuBean.getMethod(), GsonUtils.toJson(menuBean.getParams()));
                        return true;
                    }
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        AgentWeb agentWeb = webviewFragment.getAgentWeb();
        if (null != agentWeb) {
            // Reports the usage-stats permission as "1" or "0" on every resume, so the page sees
            // the change after the user comes back from granting it.
            if (!TextUtils.isEmpty(method) && !TextUtils.isEmpty(h5MethodParams) && TextUtils.equals(h5MethodParams, "isOpenUseTime")) {
                agentWeb.getJsAccessEntrace().quickCallJs(method, PermissionUtils2.hasPermission(hostActivity, Manifest.permission.PACKAGE_USAGE_STATS) ? "1" : "0");
            }
            // Notifies the page of each resume with an empty argument whenever AgentWeb exists.
            agentWeb.getJsAccessEntrace().quickCallJs("onResume", emptyText);
        }
    }

    /**
     * The first element picks the action and the third carries its payload: a boolean for the
     * status bar, a MenuBean JSON string for a menu item, or a String title; the second element is
     * not read here.
     */
    @BusUtils.Bus(tag = "webAtyBusTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void webAtyBus(Triple<String, String, Object> busItem) {
        if (null == busItem) {
            return;
        }
        AgentWeb agentWeb = webviewFragment.getAgentWeb();
        if (null == agentWeb) {
            return;
        }
        switch (busItem.getFirst()) {
            case "setStatusBarDarkFont":
                ImmersionBar.with(this)
                        .statusBarView(binding.includeAppToolbarCommon.toolbar)
                        .statusBarDarkFont((boolean) busItem.getThird(), 0.2f)
                        .init();
                break;
            case "setWebMenuIcon":
                String jsonParams = (String) busItem.getThird();
                MenuBean menuBean = GsonUtils.fromJson(jsonParams, MenuBean.class);
                // The JSON's index picks the item in the menu kept from onCreateOptionsMenu; the
                // same icon-or-title rules apply as at creation.
                MenuItem item = optionsMenu.getItem(menuBean.getIndex());
                if (!TextUtils.isEmpty(menuBean.getIconKey())) {
                    Integer resId = iconResMap.get(menuBean.getIconKey());
                    if (null != resId) {
                        item.setIcon(resId);
                    }
                } else {
                    item.setTitle(Html.fromHtml(menuBean.getTitle()));
                }
                item.setShowAsAction(menuBean.getShowAsAction());
                item.setVisible(menuBean.isVisible());
                // Replaces the click mapping for that item, so later clicks call the new page
                // method.
                menuBeanSparseArray.put(item.getItemId(), menuBean);
                break;
            case "set_web_title":
                viewModel.getTitle().set((String) busItem.getThird());
                break;
        }
    }

    public String getAppPrivacyContent() {
        return appPrivacyContent;
    }

    public String getDiscountAccountData() {
        return discountAccountData;
    }

    public void setDiscountAccountData(String mDiscountAccountData) {
        discountAccountData = mDiscountAccountData;
    }

    public String getTradingGoodsData() {
        return tradingGoodsData;
    }

    public String getDiscountOrder() {
        return discountOrder;
    }

    public void setDiscountOrder(String mDiscountOrder) {
        discountOrder = mDiscountOrder;
    }

    public void setAppPrivacyContent(String mAppPrivacyContent) {
        appPrivacyContent = mAppPrivacyContent;
    }

    /**
     * The callback name is stored before loading so that the reward listener can call it.
     */
    public void setJsCallbackAndLoadAd(String callbackfunction) {
        jsCallbackFunction = callbackfunction;
        loadRewardVideoAd();
    }

    /**
     * Returns true to opt this activity into the event bus that delivers the webAtyBus messages.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
