package com.mitanor.market.ui.aty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.Cache;
import com.mitanor.market.data.ConfigManger;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.json.CanAddSpecialJson;
import com.mitanor.market.data.json.MallConfigJson;
import com.mitanor.market.repository.entry.TypeJson;
import com.mitanor.market.ui.fm.ListFm;
import com.mitanor.market.ui.fm.TabFm;
import com.mitanor.market.ui.fm.usertab.MitanorShopFm;
import com.mitanor.market.ui.pay.ExchangeGoldenBeanActivity;
import com.mitanor.market.ui.pay.PayActivity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import tac.android.base.aty.BaseActivity;

import unnamed.ActivityViewModel;
import unnamed.AddBbsBinding;
import unnamed.ClickGuard2;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.DialogUtils;
import unnamed.DingDialogHelper;
import fragment.FragmentUtils;
import unnamed.LoginNavigator;
import com.mitanor.common.http.RxSchedulers;
import unnamed.UserManager;

/**
 * A single host screen whose fragment, background and menu button all depend on the "VIEW_TYPE"
 * extra. When the extra is missing, the type is 0.
 */
public class ListActivity extends BaseActivity<ActivityViewModel, AddBbsBinding> {
    private int viewType;

    /**
     * Reads 0 until loadFragment has run in onCreate.
     */
    public int getViewType() {
        return this.viewType;
    }

    public static void startListWithType(Context context, String str, int i) {
        Intent intent = new Intent(context, ListActivity.class);
        intent.putExtra("VIEW_TYPE", i);
        intent.putExtra("VIEW_TITLE", str);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, so this can be called from a non-activity
        // context. setFlags replaces any flags already set.
        intent.setFlags(268435456);
        context.startActivity(intent);
    }

    /**
     * Opens a different activity, but uses the same "VIEW_TYPE" and "VIEW_TITLE" extras as the
     * list screens.
     */
    public static void startExchangeGoldenBean(Context context, String str, int i) {
        Intent intent = new Intent(context, ExchangeGoldenBeanActivity.class);
        intent.putExtra("VIEW_TYPE", i);
        intent.putExtra("VIEW_TITLE", str);
        intent.setFlags(268435456);
        context.startActivity(intent);
    }

    public static void startPay(Context context, String str, int i) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("VIEW_TITLE", str);
        intent.setFlags(268435456);
        context.startActivity(intent);
    }

    public static void startDiscover(Context context, String str) {
        Intent intent = new Intent(context, DiscoverActivity.class);
        intent.putExtra("VIEW_TITLE", str);
        intent.setFlags(268435456);
        context.startActivity(intent);
    }

    public static void startListType33(Context context, String str) {
        Intent intent = new Intent(context, ListActivity.class);
        intent.putExtra("VIEW_TYPE", 33);
        intent.putExtra("VIEW_TITLE", str);
        context.startActivity(intent);
    }

    public static void startTabType28(Context context, String str, int i) {
        Intent intent = new Intent(context, ListActivity.class);
        intent.putExtra("VIEW_TYPE", 28);
        intent.putExtra(TabFm.TAB_INDEX, i);
        intent.putExtra("VIEW_TITLE", str);
        context.startActivity(intent);
    }

    public static void startTabType27(Context context, String str, int i) {
        Intent intent = new Intent(context, ListActivity.class);
        intent.putExtra("VIEW_TYPE", 27);
        intent.putExtra(TabFm.TAB_INDEX, i);
        intent.putExtra("VIEW_TITLE", str);
        context.startActivity(intent);
    }

    public static void startListType9(Context context, String str) {
        Intent intent = new Intent(context, ListActivity.class);
        intent.putExtra("VIEW_TYPE", 9);
        intent.putExtra("VIEW_TITLE", str);
        context.startActivity(intent);
    }

    public static void startListType10(Context context, String str) {
        Intent intent = new Intent(context, ListActivity.class);
        intent.putExtra("VIEW_TYPE", 10);
        intent.putExtra("VIEW_TITLE", str);
        context.startActivity(intent);
    }

    /**
     * Type 11 carries three more extras: the main type, the tab list under TabFm.DATA, and the
     * initial tab index.
     */
    public static void startTypedList(Context context, String str, int i, ArrayList<TypeJson> arrayList, int i2) {
        Intent intent = new Intent(context, ListActivity.class);
        intent.putExtra("VIEW_TYPE", 11);
        intent.putExtra(TabFm.TAB_INDEX, i2);
        intent.putParcelableArrayListExtra(TabFm.DATA, arrayList);
        intent.putExtra("VIEW_TITLE", str);
        intent.putExtra("MAIN_TYPE", i);
        context.startActivity(intent);
    }

    public static void startTabType15(Context context, String str, int i) {
        Intent intent = new Intent(context, ListActivity.class);
        intent.putExtra("VIEW_TYPE", 15);
        intent.putExtra(TabFm.TAB_INDEX, i);
        intent.putExtra("VIEW_TITLE", str);
        context.startActivity(intent);
    }

    /**
     * Type 32 needs the "URL" extra, which loadFragment passes to ListFm.
     */
    public static void startListWithUrl(Context context, String str, String str2) {
        Intent intent = new Intent(context, ListActivity.class);
        intent.putExtra("VIEW_TYPE", 32);
        intent.putExtra("VIEW_TITLE", str);
        intent.putExtra("URL", str2);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm);
        UserManager.getInstance().refreshUser();
        int type = getIntent().getIntExtra("VIEW_TYPE", 0);
        // These types get a white container background; every other type keeps the layout's
        // background.
        if (type == 39 || type == 48 || type == 22 || type == 42 || type == 49 || type == 43) {
            ((AddBbsBinding) this.binding).container.setBackgroundColor(ViewTintUtils.getColor(R.color.day_white));
        }
        // The title bar is built before the fragment is attached, so it is ready before fragment
        // content appears.
        initTop();
        loadFragment();
    }

    /**
     * The first matching type wins, and any type not listed falls through to
     * ListFm.createByViewType. Type 15 defaults to tab index 1, while the other tab types default
     * to 0.
     */
    private void loadFragment() {
        this.viewType = getIntent().getIntExtra("VIEW_TYPE", 0);
        FragmentUtils.showFragment(this, R.id.container,
                getIntent().getIntExtra("VIEW_TYPE", 0) == 9 ?
                        TabFm.createType9() :
                        getIntent().getIntExtra("VIEW_TYPE", 0) == 31 ?
                                ListFm.createType31ByTitle(getIntent().getStringExtra("VIEW_TITLE")) :
                                getIntent().getIntExtra("VIEW_TYPE", 0) == 33 ?
                                        ListFm.createType33ByTitle(getIntent().getStringExtra("VIEW_TITLE")) :
                                        getIntent().getIntExtra("VIEW_TYPE", 0) == 28 ?
                                                TabFm.createType28(getIntent().getIntExtra(TabFm.TAB_INDEX, 0)) :
                                                getIntent().getIntExtra("VIEW_TYPE", 0) == 27 ?
                                                        TabFm.createType27(getIntent().getIntExtra(TabFm.TAB_INDEX, 0)) :
                                                        getIntent().getIntExtra("VIEW_TYPE", 0) == 15 ?
                                                                TabFm.createType15(getIntent().getIntExtra(TabFm.TAB_INDEX, 1)) :
                                                                getIntent().getIntExtra("VIEW_TYPE", 0) == 10 ?
                                                                        TabFm.createType10() :
                                                                        getIntent().getIntExtra("VIEW_TYPE", 0) == 11 ?
                                                                                TabFm.createTyped(getIntent().getIntExtra("MAIN_TYPE", 0),
                                                                                        getIntent().getParcelableArrayListExtra(TabFm.DATA),
                                                                                        getIntent().getIntExtra(TabFm.TAB_INDEX, 0)) :
                                                                                getIntent().getIntExtra("VIEW_TYPE", 0) == 38 ?
                                                                                        new MitanorShopFm() :
                                                                                        getIntent().getIntExtra("VIEW_TYPE", 0) == 41 ?
                                                                                                TabFm.createType41() :
                                                                                                getIntent().getIntExtra("VIEW_TYPE", 0) == 32 ?
                                                                                                        ListFm.createByViewTypeAndUrl(getIntent().getIntExtra("VIEW_TYPE", 0), getIntent().getStringExtra("URL")) :
                                                                                                        ListFm.createByViewType(getIntent().getIntExtra("VIEW_TYPE", 0)));
    }

    @SuppressLint({"RestrictedApi"})
    private void initTop() {
        setAppBarView(((AddBbsBinding) this.binding).appBar);
        ((AddBbsBinding) this.binding).txtTitle.setText(getIntent().getStringExtra("VIEW_TITLE"));
        ((AddBbsBinding) this.binding).btnBack.setOnClickListener(view -> onBackPressed());
        // The menu button depends on the view type, so it is configured here along with the title.
        setupMenuButton();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // System.gc only asks the runtime to collect; it does not force a collection.
        System.gc();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        System.gc();
    }

    public void setupMenuButton() {
        // Types 30, 41 and 37 show an add icon. Type 27 shows "mark all read" and type 43 shows
        // usage instructions. All other types hide the button.
        if (getIntent().getIntExtra("VIEW_TYPE", 0) == 30 || getIntent().getIntExtra("VIEW_TYPE", 0) == 41 || getIntent().getIntExtra("VIEW_TYPE", 0) == 37) {
            ((AddBbsBinding) this.binding).txtMenu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_menu_add, 0);
            ((AddBbsBinding) this.binding).txtMenu.setVisibility(View.VISIBLE);
        } else if (getIntent().getIntExtra("VIEW_TYPE", 0) == 27) {
            ((AddBbsBinding) this.binding).txtMenu.setText("全部已读");
            ((AddBbsBinding) this.binding).txtMenu.setVisibility(View.VISIBLE);
        } else if (getIntent().getIntExtra("VIEW_TYPE", 0) == 43) {
            ((AddBbsBinding) this.binding).txtMenu.setText("使用说明");
            ((AddBbsBinding) this.binding).txtMenu.setVisibility(View.VISIBLE);
        } else {
            ((AddBbsBinding) this.binding).txtMenu.setVisibility(View.GONE);
        }
        ((AddBbsBinding) this.binding).txtMenu.setOnClickListener(view -> onMenuClick(view));
    }

    private void onMenuClick(View view) {
        handleMenuAction();
    }

    /**
     * Each branch must stay in step with the menu types shown in setupMenuButton. A type that is
     * not handled here does nothing on click.
     */
    private void handleMenuAction() {
        if (getIntent().getIntExtra("VIEW_TYPE", 0) == 30) {
            // Publishing needs a logged-in user whose level is at least
            // ConfigManger.getBbsLevel(). Otherwise the user is sent to login or told the required
            // level.
            if (!UserManager.getInstance().isLogin()) {
                toast("请先登录!");
                LoginNavigator.toLogin(this);
            } else if (UserManager.getInstance().user.level < ConfigManger.getBbsLevel()) {
                toast("你的等级低于发布游戏点播所需的最低等级:" + ConfigManger.getBbsLevel());
            } else {
                SeekCrackSureActivity.start(this);
            }
        } else if (getIntent().getIntExtra("VIEW_TYPE", 0) == 43) {
            // When the mall config is not cached yet, the click is ignored and no dialog appears.
            MallConfigJson config = (MallConfigJson) Cache.getInstance().get(Cache.Key.MALL_CONFIG);
            if (config == null) {
                return;
            }
            DialogUtils.showTipDialog(this, "卡券使用说明", config.couponDesc, "明白了", () -> onCouponDescConfirmed());
        } else if (getIntent().getIntExtra("VIEW_TYPE", 0) == 41 || getIntent().getIntExtra("VIEW_TYPE", 0) == 37) {
            if (!UserManager.getInstance().isLogin()) {
                toast("请先登录!");
                LoginNavigator.toLogin(this);
            } else if (UserManager.getInstance().user.level < ConfigManger.getSpecialLevel()) {
                toast("你的等级低于发布合集所需的最低等级:" + ConfigManger.getSpecialLevel());
            } else {
                // The loading dialog opened here is closed by every outcome: data, error or
                // completion.
                DingDialogHelper.show(this, true);
                Http.app.bbsUserCanAddSpecial().map(Http::getData)
                        .compose(RxSchedulers.applyLifecycleSchedulers(bindToLifecycle()))
                        .subscribe(json -> onCanAddSpecial(json), throwable -> showSpecialError(throwable), () -> hideLoadingDialog());
            }
        } else if (getIntent().getIntExtra("VIEW_TYPE", 0) == 27) {
            // This request uses applySchedulers rather than the lifecycle-bound schedulers used
            // for types 41 and 37.
            DingDialogHelper.show(this, true);
            Http.app.userReadMsg(0, 0).map(Http::getData)
                    .compose(RxSchedulers.ioMainObservableTransformer()).subscribe(obj -> onReadMsgSuccess(obj), throwable -> onReadMsgError(throwable));
        }
    }

    /**
     * A status of 0 opens the add screen. A status of 1 only shows the tip. Any other status
     * offers to edit the existing entry identified by json.id.
     */
    private void onCanAddSpecial(CanAddSpecialJson json) {
        DingDialogHelper.dismiss();
        if (json.status == 0) {
            AddGameBbsSureActivity.launch(this);
        } else if (json.status == 1) {
            ClickGuard2.showToast(this, json.tip);
        } else {
            DialogUtils.showConfirmDialog(this, json.tip, "前往修改", "取消", true, () -> onEditSpecial(json), () -> {});
        }
    }

    private void onEditSpecial(CanAddSpecialJson json) {
        AddGameBbsSureActivity.launchForThread(this, json.id);
    }

    private void showSpecialError(Throwable throwable) {
        DingDialogHelper.dismiss();
        // Connection and DNS failures share one message, and timeouts get another. Any other error
        // shows the throwable's own message.
        if ((throwable instanceof ConnectException) || (throwable instanceof UnknownHostException)) {
            ClickGuard2.showToast(this, "你的网络异常，请稍后再试");
        } else if (throwable instanceof SocketTimeoutException) {
            ClickGuard2.showToast(this, "网络不给力，请稍后再试");
        } else {
            ClickGuard2.showToast(this, throwable.getMessage());
        }
    }

    private static void hideLoadingDialog() {
        DingDialogHelper.dismiss();
    }

    private static void onReadMsgSuccess(Object obj) {
        DingDialogHelper.dismiss();
        // Two events are posted so that both the message list and the main badge refresh after
        // everything is marked read.
        EventBus.getDefault().post(new EventAty.RefreshMyMessage());
        EventBus.getDefault().post(new EventAty.UpdateMainBadge());
    }

    private void onReadMsgError(Throwable throwable) {
        DingDialogHelper.dismiss();
        if ((throwable instanceof ConnectException) || (throwable instanceof UnknownHostException)) {
            ClickGuard2.showToast(this, "你的网络异常，请稍后再试");
        } else if (throwable instanceof SocketTimeoutException) {
            ClickGuard2.showToast(this, "网络不给力，请稍后再试");
        } else {
            ClickGuard2.showToast(this, throwable.getMessage());
        }
    }

    private static void onCouponDescConfirmed() {}
}
