/*
 * Base activity that ties a data-binding layout, an optional view model, the status bar, toolbar
 * setup and LoadSir state pages to one lifecycle. onCreate sets the context fields, fetches the
 * view model, inflates the layout, binds the view model to the variable from getTitleId and
 * registers LoadSir. It then calls the subclass hooks onCreate2, initView, onViewReady and
 * initData in that order. Each lifecycle method forwards to the view model and, when
 * isEventBusEnabled is true, registers or unregisters with BusUtils at the step picked by the
 * event codes. The view model talks back through numeric codes that bindViewModelCallback maps to
 * page states, toasts, navigation or finish.
 */
package com.mitanor.base.activity;

import app.constraint.ConstraintSetConsumer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.R;
import com.mitanor.base.base.BaseApp;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.loadsir.callback.EmptyCallback;
import com.mitanor.common.loadsir.callback.ErrorCallback;
import com.mitanor.common.loadsir.callback.LoadingCallback;
import com.mitanor.common.loadsir.callback.TimeoutCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import delay.DelayedStatus;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Objects;

import presenter2.ActivityCallback;
import presenter2.ViewContract;

import me.jessyan.autosize.AutoSizeCompat;

import org.json.JSONObject;

import viewmodel.BaseVM;

import reflect.GenericTypeResolver;

public abstract class BaseActivity<B extends ViewDataBinding, VM extends BaseVM> extends RxAppCompatActivity
        implements ViewContract, ActivityCallback {
    public Context appContext;
    /**
     * Same object as this. It is set in onCreate and nulled in onDestroy, so any code that calls
     * hostActivity.finish() must run between the two.
     */
    public BaseActivity hostActivity;
    public VM viewModel;
    public B binding;
    /**
     * paramJson, source and method stay null until parseIntentParams finds a data Uri; after that
     * each one holds a query value or "".
     */
    public String paramJson;
    public String source;
    public String method;
    public LoadService loadService;
    /**
     * Taken from the runtime subclass when the object is built, so it names the concrete activity,
     * not BaseActivity.
     */
    public final String simpleName = this.getClass().getSimpleName();

    // 初始化Toolbar
    public void setupToolbar(Toolbar toolbar, TextView tvTitleAc, String title, @DrawableRes int navigateUpIcon) {
        // A navigateUpIcon of -1 keeps the default up icon. The action bar title is hidden, so the
        // text shows only through tvTitleAc and, when it is not empty, the view model's title.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (tvTitleAc != null) {
            tvTitleAc.setText(title);
        }
        if (viewModel != null && !TextUtils.isEmpty(title)) {
            viewModel.getTitle().set(title);
        }
        if (actionBar != null) {
            if (navigateUpIcon != -1) {
                actionBar.setHomeAsUpIndicator(navigateUpIcon);
            }
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Up-navigation just finishes the activity; it does not go through onBackPressed.
        toolbar.setNavigationOnClickListener(this::onNavigateUpClick);
    }

    /**
     * Same as setupToolbar but without a title TextView. The title reaches the screen only through
     * viewModel.getTitle(), so with no view model or an empty title nothing is set.
     */
    public void setupToolbarWithTitle(Toolbar toolbar, String title, @DrawableRes int navigateUpIcon) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (viewModel != null && !TextUtils.isEmpty(title)) {
            viewModel.getTitle().set(title);
        }
        if (actionBar != null) {
            if (navigateUpIcon != -1) {
                actionBar.setHomeAsUpIndicator(navigateUpIcon);
            }
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    public void setupDarkToolbar(Toolbar toolbar, String title, @DrawableRes int navigateUpIcon) {
        ImmersionBar.with(this).titleBar(toolbar)
                .statusBarDarkFont(!BaseApp.getInstance().isNightMode(), 0.2f).init();
        setupToolbarWithTitle(toolbar, title, navigateUpIcon);
    }

    public void initImmersionBar() {
        // Called from onCreate right after the content view is set; subclasses can override it to
        // change or skip this white status bar.
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(!BaseApp.getInstance().isNightMode(), 0.2f)
                .fitsSystemWindows(true).init();
    }

    public void initToolbarImmersive(Toolbar toolbar, @DrawableRes int themeToolbarBg,
                                     TextView tvTitleAc, String title, @DrawableRes int navigateUpIcon) {
        // tvTitleAc must not be null and appContext must already be set, so call this only after
        // onCreate has run.
        toolbar.setBackgroundResource(themeToolbarBg);
        tvTitleAc.setTextColor(ContextCompat.getColor(appContext, R.color.white));
        ImmersionBar.with(this)
                .titleBar(toolbar).init();
        setupToolbarWithTitle(toolbar, title, navigateUpIcon);
    }

    @Override
    public void initView() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // API 26 上透明 Activity 不能固定方向，先清除其方向设置
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Both reflection helpers return false on any failure, so on error the orientation
            // stays as declared. This step runs before super.onCreate, so the cleared orientation
            // is already in place when the framework's onCreate runs.
            if (isActivityTranslucent()) {
                unfixOrientation();
            }
        }
        super.onCreate(savedInstanceState);
        // appContext is the activity itself, not the Application context.
        appContext = this;
        hostActivity = this;
        // The cast result may be null; each lifecycle forward below checks for that.
        viewModel = (VM) GenericTypeResolver.resolveTypeArgument(this.getClass(), 2);
        if (viewModel != null) {
            // The view model's onCreate runs after super.onCreate but before the layout is
            // inflated, so no views exist yet at this point.
            viewModel.onCreate();
        }

        if (isEventBusEnabled()) {
            // Only the default foreground code 100 registers here; codes 101 and 102 move
            // registration to onStart or onResume.
            if (100 == getForegroundEventCode()) {
                showData(this);
            }
        }

        //setup contentView
        if (getLayoutId() != -1) {
            // A layout id of -1 skips setContentView and leaves binding null, so getTitleId must
            // then also return -1.
            binding = DataBindingUtil.setContentView(hostActivity, getLayoutId());
        }

        initImmersionBar();
        // binding data
        if (getTitleId() != -1) {
            // executePendingBindings applies the view model at once instead of on the next frame,
            // so the views hold bound values before the hooks below run.
            binding.setVariable(getTitleId(), viewModel);
            binding.executePendingBindings();
        }
        // load sir
        if (isLoadSirEnabled()) {
            // LoadSir wraps the loading root view when the layout has one, and otherwise the whole
            // activity.
            ConstraintLayout clRootLoading = findViewById(R.id.idClLoadingRoot);
            initLoadSir(clRootLoading != null ? clRootLoading : this);
        }
        //init view
        onCreate2(savedInstanceState);
        // The callback is attached before initView and initData, so events the view model sends
        // from those hooks are already handled.
        bindViewModelCallback();
        initView();
        // Like BaseFragment.onViewCreated: onViewReady runs right after initView.
        onViewReady();
        initData();
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
    }

    public void initData() {
    }

    @Override
    public void onStart() {
        super.onStart();

        if (isEventBusEnabled()) {
            if (101 == getForegroundEventCode()) {
                showData(this);
            }
        }
        if (viewModel != null) {
            viewModel.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isEventBusEnabled()) {
            if (102 == getForegroundEventCode()) {
                showData(this);
            }
        }
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Teardown mirrors setup: the view model hears onPause before code 103 unregisters, and
        // code 104 and the default 105 unregister in onStop and onDestroy.
        if (viewModel != null) {
            viewModel.onPause();
        }
        if (isEventBusEnabled()) {
            if (103 == getBackgroundEventCode()) {
                bindData(this);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.onStop();
        }
        if (isEventBusEnabled()) {
            if (104 == getBackgroundEventCode()) {
                bindData(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        if (isEventBusEnabled()) {
            if (105 == getBackgroundEventCode()) {
                bindData(this);
            }
        }

        // Cleared after the view model's onDestroy and the bus step; any later use of hostActivity
        // or appContext throws NullPointerException.
        hostActivity = null;
        appContext = null;
    }

    public void initLoadSir(Object target) {
        // Registration happens once. Later calls only reset the page to success, and retry taps
        // reach onRetry through onRetryClick.
        if (loadService == null) {
            // The method reference is cast so that LoadSir takes it as its reload listener.
            loadService = LoadSir.getDefault().register(target, (Callback.OnReloadListener) this::onRetryClick);
        }
        if (loadService != null) {
            loadService.showSuccess();
        }
    }

    @Override
    public void onViewReady() {
    }

    /**
     * Returns false, so without an override loadService stays null and every show method below
     * does nothing.
     */
    public boolean isLoadSirEnabled() {
        return false;
    }

    public boolean isSupportImmersive() {
        return true;
    }

    public void onRetry() {}

    private void onRetryClick(View v) {
        onRetry();
    }

    private void onNavigateUpClick(View v) {
        // hostActivity is this until onDestroy, so both click handlers simply finish the activity.
        hostActivity.finish();
    }

    private void onBackClick(View v) {
        hostActivity.finish();
    }

    @Override
    public void showLoading() {
        // showLoading and showLoadingPage both switch to LoadingCallback; neither does anything
        // when LoadSir is off.
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
    }

    public void showEmpty() {
        if (loadService != null) {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void hideLoading() {
        if (loadService != null) {
            loadService.showSuccess();
        }
    }

    @Override
    public void showLoadingPage() {
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
    }

    @Override
    public void showSuccess(String msg) {
        // A non-empty message is shown as a toast, then the page is handed to DelayedStatus with
        // 10L to switch back to success.
        if (!TextUtils.isEmpty(msg)) {
            ToastHelper.showIfNotEmpty(msg);
        }
        if (loadService != null) {
            DelayedStatus.showSuccessDelayed(loadService, 10L);
        }
    }

    @Override
    public void showMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastHelper.showIfNotEmpty(msg);
        }
        // Unlike showSuccess, this always moves a registered page to ErrorCallback, even when msg
        // is empty.
        if (loadService != null) {
            loadService.showCallback(ErrorCallback.class);
        }
    }

    // 是否注册 BusUtils
    public boolean isEventBusEnabled() {
        return false;
    }

    // 默认前台
    public int getForegroundEventCode() {
        // Foreground codes: 100 registers in onCreate, 101 in onStart and 102 in onResume; any
        // other value never registers.
        return 100;
    }

    // 默认后台
    public int getBackgroundEventCode() {
        // Background codes: 103 unregisters in onPause, 104 in onStop and 105 in onDestroy. The
        // default pair 100 and 105 keeps the registration for the whole life of the activity.
        return 105;
    }

    @Override
    public void showData(Object target) {
        // showData and bindData register and unregister the given object with BusUtils. The
        // lifecycle passes this, so its @Bus methods such as userIsLogined receive posts only
        // while it is registered.
        BusUtils.register(target);
    }

    @Override
    public void bindData(Object target) {
        BusUtils.unregister(target);
    }

    public VM getViewModel() {
        return viewModel;
    }

    // 获取参数
    public void parseIntentParams() {
        // Example: a data Uri ending in ?source=push gives source "push", method "" and paramJson
        // "". Without a data Uri the three fields keep their old values.
        Intent intent = getIntent();
        Uri uriPath = intent.getData();
        if (uriPath != null) {
            source = uriPath.getQueryParameter("source");
            method = uriPath.getQueryParameter("method");
            paramJson = uriPath.getQueryParameter("paramJson");
            source = TextUtils.isEmpty(source) ? "" : source;
            method = TextUtils.isEmpty(method) ? "" : method;
            paramJson = TextUtils.isEmpty(paramJson) ? "" : paramJson;
        }
    }

    public void onJsonParamParsed(JSONObject jsonObject) {
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Off the main thread the density change is posted to the UI thread and the resources are
        // returned before it runs; on the main thread it is applied before returning.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(() -> applyAutoSizeDensity(resources));
        } else {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                applyAutoSizeDensity(resources);
            }
        }
        return resources;
    }

    public static void applyAutoSizeDensity(@NonNull Resources resources) {
        // Static and stateless; it only hands the resources to AutoSizeCompat.
        AutoSizeCompat.autoConvertDensityOfGlobal(resources);
    }

    //检查当前activity是否是透明的
    public final boolean isActivityTranslucent() {
        try {
            // Reads the platform's internal Window styleable array by reflection and asks
            // ActivityInfo.isTranslucentOrFloating about this activity's theme. Any reflection
            // failure prints the stack trace and reports the activity as not translucent.
            Field field = Class.forName("com.android.internal.R$styleable").getField("Window");
            int[] windowR = (int[]) field.get(null);
            TypedArray ta = obtainStyledAttributes(windowR);
            try {
                Method getActivityOptions = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                        new Class[]{TypedArray.class});
                getActivityOptions.setAccessible(true);
                boolean ret =
                        (boolean) getActivityOptions.invoke(null, new Object[]{ta});
                getActivityOptions.setAccessible(false);
                return ret;
            } finally {
                // Recycled in finally so the TypedArray is released even when the reflective call
                // throws.
                ta.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // 通过反射清除 Activity 的固定方向
    public final boolean unfixOrientation() {
        try {
            // mActivityInfo is a private field of Activity. It is reached by reflection and made
            // inaccessible again afterwards.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            if (o != null) {
                // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED and is written into the
                // activity's own ActivityInfo; a return of false means the field could not be
                // reached.
                o.screenOrientation = -1;
            }
            field.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 a translucent activity ignores all orientation requests, which matches the
        // clearing done in onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isActivityTranslucent()) {
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    public void bindViewModelCallback() {
        if (viewModel != null) {
            viewModel.setCallback(new BaseVM.ViewModelCallback() {
                @Override
                public <T> void onEvent(int code, T params) {
                    // Codes 100 and 103 need a String, 105 a CharSequence, and 106 and 107 a Map;
                    // a param of another type throws ClassCastException. Codes outside 100 to 109
                    // are ignored.
                    switch (code) {
                        case 100:
                            showSuccess((String) params);
                            break;
                        case 101:
                            showLoading();
                            break;
                        case 102:
                            showEmpty();
                            break;
                        case 103:
                            showMessage((String) params);
                            break;
                        case 104:
                            // Code 104 shows the timeout page only when LoadSir is registered.
                            if (loadService != null) {
                                loadService.showCallback(TimeoutCallback.class);
                            }
                            break;
                        case 105:
                            ToastHelper.showIfNotEmpty((CharSequence) params);
                            break;
                        case 106:
                            startActivityFromMap(params);
                            break;
                        case 107:
                            startActivityForResultFromMap(params);
                            break;
                        case 108:
                            // Codes 108 and 109 finish through hostActivity, so they throw if they
                            // arrive after onDestroy.
                            hostActivity.finish();
                            break;
                        case 109:
                            if (params != null) {
                                Intent intent = new Intent();
                            }
                            hostActivity.finish();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    public <T> void startActivityFromMap(T params) {
        // Map keys: "class" is required, and a null value throws NullPointerException; "bundle" is
        // optional and only picks the ActivityUtils overload.
        Map<String, Object> paramsMap = (Map<String, Object>) params;
        Class<? extends Activity> cls = (Class<? extends Activity>) paramsMap.get("class");
        Bundle bundle = (Bundle) paramsMap.get("bundle");
        if (bundle != null) {
            ActivityUtils.startActivity(bundle, Objects.requireNonNull(cls));
        } else {
            ActivityUtils.startActivity(Objects.requireNonNull(cls));
        }
    }

    public <T> void startActivityForResultFromMap(T params) {
        // Works like startActivityFromMap, plus a required Integer under "requestCode". The result
        // comes back to hostActivity's onActivityResult.
        Map<String, Object> paramsMap = (Map<String, Object>) params;
        Class<? extends Activity> cls = (Class<? extends Activity>) paramsMap.get("class");
        Bundle bundle = (Bundle) paramsMap.get("bundle");
        if (bundle != null) {
            ActivityUtils.startActivityForResult(bundle, hostActivity,
                    Objects.requireNonNull(cls), Objects.requireNonNull((Integer) paramsMap.get(
                            "requestCode")));
        } else {
            ActivityUtils.startActivityForResult(hostActivity, Objects.requireNonNull(cls),
                    Objects.requireNonNull((Integer) paramsMap.get("requestCode")));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3003 is handled here; all other codes just reach super.
        if (requestCode == 3003) {
            String obbRootPath = null;
            try {
                // The prefs key is the canonical obb path with the package name removed, so
                // "/x/obb/pkg" for package "pkg" becomes "/x/obb/". If the path cannot be
                // resolved, the result is dropped.
                obbRootPath = appContext.getObbDir().getCanonicalPath();
                obbRootPath = obbRootPath.replace(appContext.getPackageName(), "");
            } catch (IOException ignored) {
                return;
            }
            // The saved value is read before the key is cleared, and both steps happen even when
            // the result is a cancel.
            String restartInfo = SpUtils.getInstance().getString(obbRootPath);
            SpUtils.getInstance().clearBoolean(obbRootPath);
            if (resultCode == RESULT_OK && data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // Only the read and write grant bits of the returned flags are kept for the
                    // persistable permission.
                    getContentResolver().takePersistableUriPermission(uri,
                            (data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION)));

                    if (restartInfo.contains("-")) {
                        // Limit -1 keeps empty parts: "2-15" gives tab 2 and id 15, "-15" gives
                        // tab 0 and id 15, and "2-" gives tab 2 and id 0. Parts after the second
                        // are ignored, and non-numeric parts throw NumberFormatException.
                        String[] restartInfoArr = restartInfo.split("-", -1);
                        int tabPos = !TextUtils.isEmpty(restartInfoArr[0]) ?
                                Integer.parseInt(restartInfoArr[0]) : 0;
                        long appId = !TextUtils.isEmpty(restartInfoArr[1]) ?
                                Long.parseLong(restartInfoArr[1]) : 0;

                        // Posted as a Pair on this tag only when the result is OK, a Uri came back
                        // and the saved value contains a dash.
                        BusUtils.post("app_extract_restart_tag", Pair.create(tabPos, appId));
                    }
                }
            }
        }
    }

    public void constrainTo(ConstraintLayout cl, @IdRes int viewId, int targetIdRefresh, int
            side) {
        // A null configurer means only the single connection is made.
        constrainWithConfigurer(cl, viewId, targetIdRefresh, side, null);
    }

    public void constrainTopTo(ConstraintLayout cl, @IdRes int viewId, int targetId) {
        constrainTo(cl, viewId, targetId, ConstraintSet.TOP);
    }

    public void constrainBottomTo(ConstraintLayout cl, @IdRes int viewId, int targetId) {
        constrainTo(cl, viewId, targetId, ConstraintSet.BOTTOM);
    }

    public void constrainRefreshTop(ConstraintLayout cl, @IdRes int targetId) {
        // Both refresh helpers move the view with id idSrl inside cl.
        constrainTo(cl, R.id.idSrl, targetId, ConstraintSet.TOP);
    }

    public void constrainRefreshBottom(ConstraintLayout cl, @IdRes int targetId) {
        constrainTo(cl, R.id.idSrl, targetId, ConstraintSet.BOTTOM);
    }

    public void constrainWithConfigurer(ConstraintLayout cl, @IdRes int viewId, int targetId,
                                        int side, ConstraintSetConsumer cfg) {
        ConstraintSet set = new ConstraintSet();
        set.clone(cl);
        // The view's top edge is always the one connected, to the given side of the target. So
        // constrainBottomTo(cl, a, b) puts a's top at b's bottom, and constrainTopTo lines up the
        // two tops.
        set.connect(viewId, ConstraintSet.TOP, targetId, side);
        if (cfg != null) {
            // The configurer edits the clone after the connection and before applyTo, so it can
            // override that connection.
            cfg.apply(set);
        }
        set.applyTo(cl);
    }

    /**
     * BusUtils calls this on the main thread for tag "userIsLoginTag", but only while the activity
     * is registered. A user with an id above 0 counts as logged in.
     */
    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User user) {
        if (user != null && user.getUserId() > 0) { // 已登录
            if (viewModel != null) {
                viewModel.getUser().set(user);
                viewModel.getUser().notifyChange();
            }
            // Only a logged-in user is written to prefs, as JSON under "userInfo"; the logged-out
            // branch leaves that entry as it is.
            SpUtils.getInstance().putString("userInfo", GsonUtils.toJson(user));
        } else {
            if (viewModel != null) { // 未登录
                viewModel.getUser().set(null);
                viewModel.getUser().notifyChange();
            }
        }
        // Runs for both login and logout, before the view model's onUserChanged.
        RetrofitFactory.getInstance().setNeedsInit(true);
        if(viewModel!=null){
            viewModel.onUserChanged();
        }
    }

    /**
     * Both getters return null until parseIntentParams has found a data Uri.
     */
    public String getSource() {
        return this.source;
    }

    public String getMethod() {
        return this.method;
    }

}
