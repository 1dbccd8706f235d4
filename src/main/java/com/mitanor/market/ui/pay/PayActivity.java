/*
 * Shows a web page inside the fragment tagged "webview" and sends back navigation to that page
 * first. On creation it reads a page title from the h5Title field of a JSON string passed in the
 * launching URI's paramJson query parameter. Toolbar back and key events go to AgentWeb before the
 * activity's own handling. Leaving through onBackPressed returns result code 100 with the latest
 * golden bean count, which bus events tagged bfRefreshGoldenTag keep up to date. goBack and
 * onKeyDown use webviewFragment, which is set only in showLoadingPage.
 */
package com.mitanor.market.ui.pay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityWebviewBinding;
import com.mitanor.market.ui.fragment.personalcenter.WebviewFragment;
import com.mitanor.market.viewmodel.activity.personalcenter.WebVM;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends BaseActivity<ActivityWebviewBinding, WebVM> {
    public WebviewFragment webviewFragment;
    public final String defaultTitle = "";
    /**
     * Filled from h5Title in onCreate2; stays null when the activity is started without launch
     * data.
     */
    public String pageTitle;
    // 金豆数，关闭页面时带回给上一页
    public int goldenBeanNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public int getTitleId() {
        return 28;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        // Without a data URI, neither pageTitle nor the view model's title is set.
        Uri uri = getIntent().getData();
        if (uri != null) {
            // 获取参数paramsJsonStr
            String paramsJsonStr = uri.getQueryParameter("paramJson");
            if (!TextUtils.isEmpty(paramsJsonStr)) {
                LogUtils.dTag( simpleName, "paramsJsonStr==" + paramsJsonStr);
                try {
                    // A malformed paramJson only prints a stack trace, and the fallback below then
                    // applies.
                    JSONObject paramsJsonObject = new JSONObject(paramsJsonStr);
                    if (paramsJsonObject.has("h5Title")) {
                        pageTitle = paramsJsonObject.getString("h5Title");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A missing, empty or unparsable h5Title gives defaultTitle here.
            pageTitle = TextUtils.isEmpty(pageTitle) ? defaultTitle : pageTitle;
            viewModel.getTitle().set(pageTitle);
        }
    }

    @Override
    public void showLoadingPage() {
        super.showLoadingPage();

        Bundle bundle = new Bundle();
        bundle.putString("webViewLoadUrl", "https://h5.market.example/apps/bean/exchange?from=android&type=1&sdk=1");
        // requireNonNull throws if no fragment carries the "webview" tag; otherwise the fragment
        // gets the fixed page address under the key webViewLoadUrl.
        webviewFragment = (WebviewFragment) getSupportFragmentManager().findFragmentByTag("webview");
        Objects.requireNonNull(webviewFragment).setArguments(bundle);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBar(binding.includeAppToolbarCommon.toolbar)
                .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f).keyboardEnable(true).init();
        setupToolbarWithTitle(binding.includeAppToolbarCommon.toolbar, "",
                R.drawable.ic_title_back);
        binding.includeAppToolbarCommon.toolbar.setNavigationOnClickListener(this::goBack);
    }

    /**
     * Steps back in the page history when AgentWeb can. Otherwise, or while AgentWeb is still
     * null, it falls through to onBackPressed, so the result is still set.
     */
    private void goBack(View view) {
        AgentWeb agentWeb = webviewFragment.getAgentWeb();
        if (agentWeb != null) {
            if (!agentWeb.back()) {
                onBackPressed();
            }
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // setResult is called before super.onBackPressed so the caller receives code 100 and
        // GoldenBeanNum when the activity finishes.
        Intent intent = new Intent();
        intent.putExtra("GoldenBeanNum", goldenBeanNum);
        setResult(100,intent);
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the first chance at each key event; keys it does not handle go to the
        // activity's default handling.
        AgentWeb agentWeb = webviewFragment.getAgentWeb();
        if (agentWeb != null) {
            if (agentWeb.handleKeyEvent(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Runs on the main thread. A string such as "25" sets the count to 25, and a null or empty
     * string keeps the previous count.
     */
    @BusUtils.Bus(tag = "bfRefreshGoldenTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshGolden(String str) {
        if (!TextUtils.isEmpty(str)) {
            goldenBeanNum = Integer.parseInt(str);
        }
    }
}
