/*
 * Shows one guideline article in a WebView, with a list of related guidelines below it. The
 * article id comes from an intent extra or a deep-link query. That id drives the detail fetch, the
 * like action and the share sheet. A successful fetch fills the author row and the toolbar, loads
 * the content URL with time and night-mode parameters, and builds the related list; tapping a
 * related item opens another instance of this same activity. A static stack shared by all
 * instances limits how many detail pages stay open. The fullscreen fields are shared between
 * enterFullscreen and exitFullscreen so that WebView video can take over the window and later be
 * restored.
 */
package com.mitanor.market.ui.activity.guide;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityGuidelineDetailBinding;
import com.mitanor.market.databinding.ItemRvGuidelineOtherBinding;
import com.mitanor.market.repository.entry.GuidelineDetailInfo;
import com.mitanor.market.repository.entry.GuidelineInfo;
import com.mitanor.market.ui.dialog.GuidelineDetailBottomDialogFragment;
import com.mitanor.market.utils.ConfigHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.WebAssetLoader;
import com.mitanor.market.utils.WebViewCleaner;
import com.mitanor.market.viewmodel.activity.guide.GuidelineDetailVM;
import com.mitanor.market.webview.NativeAndroidInterfaceWeb;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;
import java.util.Stack;

import app.http.callback.ApiSubscriber;
import viewmodel.BaseVM;

/**
 * Detail page activity; every instance is tracked in the static activityStack from
 * initImmersionBar until back press or destruction.
 */
public class GuidelineDetailActivity
        extends
            BaseActivity<ActivityGuidelineDetailBinding, GuidelineDetailVM> {

    /**
     * Stays 0 when neither the extra nor the query supplies an id; an extra that is present but
     * not an int yields -1.
     */
    public int newsId;

    /**
     * Static, so it is shared by every open instance in the process: pushed in initImmersionBar,
     * popped in onBackPressed and removed in onDestroy.
     */
    public static final Stack<Activity> activityStack = new Stack<>();
    /**
     * Non-null only while fullscreen video is shown; enterFullscreen sets it together with
     * customView and customViewCallback, and exitFullscreen clears it.
     */
    public FrameLayout fullscreenContainer;
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * One shared match-parent params object, used both for the video view inside the container and
     * for the container inside the decor view.
     */
    public static final FrameLayout.LayoutParams fullscreenLayoutParams =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

    @Override
    public int getLayoutId() {
        return R.layout.activity_guideline_detail;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        // The extra is read first so that the deep-link query below can override it; an unparsable
        // query value keeps the extra's id as the fallback.
        if (intent.hasExtra("newsId")) {
            newsId = intent.getIntExtra("newsId", -1);
        }
        Uri intentData = getIntent().getData();
        if (intentData != null) {
            newsId = ConfigHelper.parseIntOrDefault(intentData.getQueryParameter("newsId"), newsId);
        }
    }

    @Override
    public int getTitleId() {
        // Binds the view model into the layout as a side effect of this getter.
        binding.setBaseVM(viewModel);
        return 83;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        // Debounced so a fast double tap cannot send two likes or stack two share sheets.
        ClickUtils.applySingleDebouncing(new View[]{binding.likeNumText, binding.answerShareText},
                view -> {
                    handleClick(view);
                });

        binding.webView.getSettings()
                .setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setJavaScriptEnabled(true); // 支持js
        // 开启DOM storage API 功能
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setLoadsImagesAutomatically(true);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        binding.webView.getSettings().setDatabaseEnabled(true);
        // Exposes the native bridge to page scripts under the global name "android".
        binding.webView.addJavascriptInterface(
                new NativeAndroidInterfaceWeb(binding.webView, this), "android");
        binding.webView.setWebViewClient(new WebViewClient() {
            // 核心：拦截WebView访问的所有URL
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view,
                    WebResourceRequest request) {
                // The request-based overload; a non-null response from WebAssetLoader serves the
                // script locally, otherwise the WebView loads it normally.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    WebResourceResponse webResourceResponse = WebAssetLoader.getLocalScriptResponse(
                            appContext, request.getUrl().toString());
                    if (webResourceResponse != null) {
                        return webResourceResponse;
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                    WebResourceRequest request) {
                // Any scheme other than http or https is handed to the system as ACTION_VIEW (for
                // example "tel:" opens the dialer). Returning true keeps the WebView from trying
                // to load it, even when no app can handle it and the exception is caught.
                if (!request.getUrl().toString().startsWith("http:") && !request
                        .getUrl()
                        .toString()
                        .startsWith("https:")) {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(request.getUrl().toString()));
                        GuidelineDetailActivity.this.startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 拦截 跳转
                    return true;
                }
                // 不拦截  h5跳转
                return super.shouldOverrideUrlLoading(view,
                        request.getUrl().toString());
            }

            // 核心：拦截WebView访问的所有URL
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view,
                    String url) {
                // The String-based overload, used on platform versions where the request-based one
                // is not called; it does the same local-script lookup.
                WebResourceResponse webResourceResponse = WebAssetLoader.getLocalScriptResponse(
                        appContext, url);
                if (webResourceResponse != null) {
                    return webResourceResponse;
                }
                return super.shouldInterceptRequest(view, url);
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size frame stands in as the loading view while the video prepares.
                FrameLayout frameLayout = new FrameLayout(
                        GuidelineDetailActivity.this);
                frameLayout.setLayoutParams(
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onHideCustomView() {
                // Restores the normal layout and locks the screen back to portrait when the page
                // leaves fullscreen.
                exitFullscreen();
                GuidelineDetailActivity.this.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onShowCustomView(View view,
                    CustomViewCallback callback) {
                // Moves the video view into the fullscreen container and forces landscape.
                enterFullscreen(view, callback);
                GuidelineDetailActivity.this.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
        // Everything below depends on the fetched detail; on failure nothing is bound and the
        // related list stays in its layout default.
        viewModel.fetchDetail(newsId, new ApiSubscriber<GuidelineDetailInfo>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onData(BaseResponse<GuidelineDetailInfo> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    GuidelineDetailInfo detailInfo = response.getData();
                    viewModel.setDetailInfo(detailInfo);
                    BfUtils.bindUserMoreWithTime(binding.userMoreBinding,
                            detailInfo.getUser(), detailInfo.getCreatedAt(),
                            "");
                    setupToolbarWithTitle(
                            binding.toolbarBinding.toolbar,
                            detailInfo.getCateName(),
                            R.drawable.ic_title_back);
                    String contentUrl = detailInfo.getContentUrl();
                    long date = System.currentTimeMillis();
                    String now = String.valueOf(date);
                    String paramSymbol = contentUrl.contains("?") ? "&" : "?";
                    String time;
                    // The time value is the configured H5 code when the config exists and the code
                    // is non-empty; otherwise it is the current epoch milliseconds.
                    if (BfUtils.loadBfConfig() != null && !TextUtils.isEmpty(BfUtils.loadBfConfig().getH5Code())) {
                        time = BfUtils.loadBfConfig().getH5Code();
                    } else {
                        time = now;
                    }
                    contentUrl = contentUrl + paramSymbol + "time=" + time + (MyApp.getInstance2().isNightMode() ? "&isNight=1" : "");
                    binding.webView.loadUrl(contentUrl);
                    setupOtherList(detailInfo.getOtherList());
                }
            }
        });
    }

    /**
     * Hides the whole related section when the list is null or empty. Otherwise it copies the
     * items into an ObservableArrayList and installs a new adapter on each call.
     */
    public final void setupOtherList(List<GuidelineInfo> otherList) {
        if (otherList == null || otherList.size() == 0) {
            binding.otherLayout.setVisibility(View.GONE);
            return;
        }
        binding.otherLayout.setVisibility(View.VISIBLE);
        ObservableArrayList<GuidelineInfo> otherDatas =
                new ObservableArrayList<>();
        otherDatas.addAll(otherList);
        // 相关问题
        binding.otherRecycler
                .setLayoutManager(new LinearLayoutManager(GuidelineDetailActivity.this));
        // Disables nested scrolling so the list does not scroll on its own inside its parent.
        binding.otherRecycler.setNestedScrollingEnabled(false);
        binding.otherRecycler.setAdapter(
                new BaseRecylerViewBindingAdapter<ItemRvGuidelineOtherBinding, BaseVM, GuidelineInfo>(
                        R.layout.item_rv_guideline_other, otherDatas, true
                ) {

                    @Override
                    public void onBindItemView(
                            BaseBindingViewHolder<ItemRvGuidelineOtherBinding> holder,
                            GuidelineInfo detailInfo, int position) {
                        super.onBindItemView(holder, detailInfo, position);
                        // Runs on every bind, so a recycled holder gets a listener for the item it
                        // now shows.
                        ClickUtils.applySingleDebouncing(holder.itemView,
                                view -> openDetail(detailInfo, view));
                    }

                    private void openDetail(GuidelineInfo detailInfo,
                            View view) {
                        // Opens a new instance for the tapped item; that instance's
                        // initImmersionBar then trims the shared stack.
                        Intent intent = new Intent(GuidelineDetailActivity.this,
                                GuidelineDetailActivity.class);
                        intent.putExtra("newsId", detailInfo.getId());
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar text is used in day mode and light text at night, with the title bar
        // padded under the status bar.
        ImmersionBar.with(this)
                .titleBar(binding.toolbarBinding.toolbar)
                .statusBarDarkFont(!MyApp.getInstance2().isNightMode(), 0.2f)
                .keyboardEnable(true)
                .init();
        // Once three or more instances are tracked, the top of the stack (the most recently pushed
        // page) is removed and finished 500 ms later, before this one is pushed. Example: with [A,
        // B, C], opening D finishes C and leaves [A, B, D].
        if (activityStack.size() >= 3) {
            Activity oldActivity = activityStack.peek();
            new Handler().postDelayed(oldActivity::finish, 500);
            activityStack.remove(oldActivity);
        }
        activityStack.push(this);
    }

    /**
     * 点击事件处理
     */
    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.idTvLikeNum) {
            // Liking requires a user object with a nonzero id; otherwise the login page opens and
            // nothing is sent.
            if (viewModel.getUser() == null ||
                    viewModel.getUser().get() == null ||
                    viewModel.getUser().get().getUserId() == 0) {
                LoginHelper.getInstance().initLoginPage();
                return;
            }
            viewModel.dingGuide(newsId);
        } else if (id == R.id.idTvAnswerShare) {
            // Showing a fragment dialog on a missing or finishing host would fail, so the tap is
            // ignored.
            if (hostActivity == null || hostActivity.isFinishing()) {
                return;
            }
            // Reuses the fragment already registered under the tag, if any. The arguments read the
            // loaded detail, so this path expects fetchDetail to have succeeded.
            GuidelineDetailBottomDialogFragment fragment =
                    (GuidelineDetailBottomDialogFragment) getSupportFragmentManager()
                    .findFragmentByTag("answer_share");
            if (fragment == null) {
                fragment = new GuidelineDetailBottomDialogFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putString("share_image_url",
                    viewModel.getDetailInfo().get().getCover());
            bundle.putString("share_title",
                    viewModel.getDetailInfo().get().getTitle());
            bundle.putString("share_url",
                    viewModel.getDetailInfo().get().getShareUrl());
            bundle.putString("share_content",
                    viewModel.getDetailInfo().get().getRemark());
            bundle.putString("share_type",
                    viewModel.getDetailInfo().get().getCateName());
            fragment.setArguments(bundle);
            // A sheet that is already visible is dismissed before being shown again with the new
            // arguments.
            if (fragment.isVisible()) {
                fragment.dismiss();
            }
            fragment.show(getSupportFragmentManager(), "answer_share");
            // Runs the show transaction at once so that getDialog on the next line returns the
            // created BottomSheetDialog.
            getSupportFragmentManager().executePendingTransactions();
            BottomSheetDialog dialog =
                    (BottomSheetDialog) fragment.getDialog();
            dialog.setCanceledOnTouchOutside(true);// 点击外部可返回
        }
    }

    /**
     * Description: 全屏容器界面
     */
    public static class FullscreenContainer extends FrameLayout {
        /**
         * Black backdrop that holds the fullscreen video over the whole window.
         */
        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources()
                    .getColor(android.R.color.black));
        }

        /**
         * Consumes every touch so that nothing reaches the page and toolbar underneath.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    /**
     * Does nothing unless fullscreen is active. It clears the fullscreen window flag, detaches the
     * container from the decor view, resets the state fields and then tells the WebView through
     * its callback that the custom view is gone.
     */
    public final void exitFullscreen() {
        if (customView == null) {
            return;
        }
        setFullscreenFlag(true);
        FrameLayout decor =
                (FrameLayout) getWindow().getDecorView(); // 从根节点移除自定义的全屏容器
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        binding.webView.setVisibility(View.VISIBLE);
    }

    /**
     * When a custom view is already shown, the new one is rejected at once through its own
     * callback. Otherwise the view is wrapped in a FullscreenContainer added to the decor view, so
     * it covers the toolbar and content alike.
     */
    public final void enterFullscreen(View view,
            WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // 将全屏的容器显示到界面最顶层
        FrameLayout decor =
                (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenContainer(this); // 将全屏视图放到自定义的FullscreenContainer内
        fullscreenContainer.addView(view, fullscreenLayoutParams); // 将自定义的FullscreenContainner
        // 添加到界面最顶层显示
        decor.addView(fullscreenContainer, fullscreenLayoutParams);
        customView = view;
        setFullscreenFlag(false);
        // The callback is stored last; exitFullscreen calls it, and it is non-null whenever
        // customView is.
        customViewCallback = callback;
    }

    /**
     * setFlags with FLAG_FULLSCREEN as the mask changes only that bit: exit=true writes 0 and
     * clears it, exit=false sets it, and other window flags stay untouched.
     */
    public final void setFullscreenFlag(boolean exit) {
        final int flag = exit ? 0
                : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onBackPressed() {
        // Pops whatever is on top of the shared stack, then finishes; onDestroy's remove then
        // finds nothing more to remove.
        super.onBackPressed();
        if (activityStack != null && activityStack.size() != 0) {
            activityStack.pop();
        }
        GuidelineDetailActivity.this.finish();
    }

    @Override
    public void onDestroy() {
        // The stack is trimmed and the WebView cleaned up before the base class tears down the
        // binding.
        activityStack.remove(this);
        WebViewCleaner.clean(binding.webView);
        super.onDestroy();
    }
}
