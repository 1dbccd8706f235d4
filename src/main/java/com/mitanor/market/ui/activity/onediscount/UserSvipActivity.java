/*
 * Shows a membership web page in an embedded web fragment, configured from the launch uri.
 * parseLaunchUri reads the page url, title and an optional JavaScript callback from the uri's
 * "paramJson" query. initView then loads that url into the fragment, so webUrl must be set before
 * initView runs. The back button and key events go to the page's history first and close the
 * activity only when it cannot go back. A new intent with a different url reloads the existing
 * page. Each resume notifies the page through JavaScript.
 */
package com.mitanor.market.ui.activity.onediscount;

import app.util.core.PermissionUtils2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityUserSvipBinding;
import com.mitanor.market.ui.activity.BaseDownloadActivity;
import com.mitanor.market.ui.fragment.personalcenter.WebviewFragment;
import com.mitanor.market.viewmodel.activity.personalcenter.CancellationAccountVM;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSvipActivity extends BaseDownloadActivity<ActivityUserSvipBinding, CancellationAccountVM> {

    public WebviewFragment webviewFragment;
    /**
     * Decoded page url from the launch payload; it is null until a payload with "h5Url" is parsed.
     */
    public String webUrl;
    /**
     * Callback argument from the payload; only the exact value "isOpenUseTime" triggers the
     * permission callback in onResume.
     */
    public String jsParams;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Uri uri = getIntent().getData();
        parseLaunchUri(uri);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(hostActivity)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(true, 0.2f)
                .transparentStatusBar()
                .keyboardEnable(true)
                .init();
        setupToolbarWithTitle(binding.toolbar, "会员特权", R.drawable.ic_title_back_fixed);
        binding.toolbar.setNavigationOnClickListener(v -> onBackNavigation(v));
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        webviewFragment = new WebviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("webViewLoadUrl", webUrl);
        webviewFragment.setArguments(bundle);
        hostActivity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_fragment_slide_left_in, R.anim.anim_fragment_slide_right_out, R.anim.anim_fragment_slide_right_in, R.anim.anim_fragment_slide_left_out)
                .add(R.id.idFcvContent, webviewFragment)
                .commitNowAllowingStateLoss();
    }

    private void onBackNavigation(View view) {
        if (webviewFragment != null) {
            AgentWeb agentWeb = webviewFragment.getAgentWeb();
            if (null != agentWeb) {
                // back() reports false when the page has no history left, and only then is the
                // activity closed.
                if (!agentWeb.back()) {
                    hostActivity.finish();
                }
            } else {
                hostActivity.finish();
            }
        }
    }

    /**
     * Reads source, title and the paramJson payload (h5Url, h5Method, h5Title) from a launch uri.
     */
    public final void parseLaunchUri(Uri uri) {
        if (uri != null) {
            // The "title" query sets the title first; a non-empty "h5Title" in the payload
            // overrides it.
            source = uri.getQueryParameter("source");
            String title = uri.getQueryParameter("title");
            if (!TextUtils.isEmpty(title)) {
                viewModel.getTitle().set(title);
            }
            String paramJson = uri.getQueryParameter("paramJson");
            if (!TextUtils.isEmpty(paramJson)) {
                try {
                    JSONObject paramJsonObj = new JSONObject(paramJson);
                    // getString throws if "h5Url" is absent, which skips the method and title
                    // parsing and leaves webUrl at its earlier value.
                    webUrl = URLDecoder.decode(paramJsonObj.getString("h5Url"), "utf-8");
                    if (paramJsonObj.has("h5Method")) {
                        JSONObject methodJsonObj = paramJsonObj.getJSONObject("h5Method");
                        method = methodJsonObj.getString("name");
                        jsParams = methodJsonObj.getString("params");
                    }
                    if (paramJsonObj.has("h5Title")) {
                        String h5Title = paramJsonObj.getString("h5Title");
                        if (!TextUtils.isEmpty(h5Title)) {
                            viewModel.getTitle().set(h5Title);
                        }
                    }
                } catch (JSONException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (null != webviewFragment) {
            AgentWeb agentWeb = webviewFragment.getAgentWeb();
            // The page gets the key event first; only unhandled events reach the default activity
            // handling.
            if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            String oldUrl = webUrl;
            parseLaunchUri(intent.getData());
            // The page reloads only for a non-empty url that differs from the previous one, so
            // repeating the same launch keeps the current page.
            if (webviewFragment != null && !TextUtils.isEmpty(webUrl) && !TextUtils.equals(oldUrl, webUrl)) {
                Bundle args = webviewFragment.getArguments();
                if (args != null) {
                    // The arguments are updated too, so a recreated fragment starts from the new
                    // url.
                    args.putString("webViewLoadUrl", webUrl);
                }
                AgentWeb agentWeb = webviewFragment.getAgentWeb();
                if (agentWeb != null) {
                    agentWeb.getUrlLoader().loadUrl(webUrl);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_svip;
    }

    @Override
    public int getTitleId() {
        return 28;
    }


    @Override
    public void onResume() {
        super.onResume();
        AgentWeb agentWeb = webviewFragment.getAgentWeb();
        if (agentWeb != null) {
            // With method "cb" and params "isOpenUseTime", the page receives cb("1") when the app
            // holds usage-stats access, else cb("0").
            if (!TextUtils.isEmpty(method) && !TextUtils.isEmpty(jsParams) && TextUtils.equals(jsParams, "isOpenUseTime")) {
                agentWeb.getJsAccessEntrace()
                        .quickCallJs(
                                method,
                                PermissionUtils2.hasPermission(hostActivity, Manifest.permission.PACKAGE_USAGE_STATS) ? "1" : "0"
                        );
            }
            // Runs on every resume whether or not the callback above fired.
            agentWeb.getJsAccessEntrace()
                    .quickCallJs("onResume", "");
        }
    }
}
