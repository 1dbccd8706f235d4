/*
 * Shows the detail page of one account listing, identified by appId. The id comes from the "appId"
 * long extra, or, when there are no extras, from the "appId" query parameter of an ACTION_VIEW
 * link. initView loads the detail through the view model; its callback binds a download helper to
 * the listing's app and lists other listings, each of which opens another instance of this screen.
 * A static stack shared by every instance tracks open detail pages and closes one when a fourth
 * would open. Confirming checks login, then opens a payment web view with the detail as JSON; the
 * "discount_pay_success" bus event later marks the item sold.
 */
package com.mitanor.market.ui.activity.trading;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityDiscountDetailBinding;
import com.mitanor.market.databinding.ItemRvDiscountBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AccountRecycleInfo;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.activity.trading.DiscountDetailVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import java.util.List;
import java.util.Stack;

import viewmodel.BaseVM;

/**
 * <p>
 * 描述：小号的详情（购买）页面
 */
public class DiscountDetailActivity extends BaseActivity<ActivityDiscountDetailBinding, DiscountDetailVM> {

    /**
     * Shared by every instance. Pages are pushed in initImmersionBar and removed in onBackPressed
     * and onDestroy.
     */
    public static Stack<Activity> activityStack = new Stack<>();

    public long appId;
    public ItemDownloadHelper downloadHelper;

    @SuppressLint("NonConstantResourceId")
    private void onViewClick(View v) {
        // Each game-information view opens the same app detail page.
        switch (v.getId()) {
            case R.id.idIvLogo:
            case R.id.idMtvGameAccount:
            case R.id.idMtvGameNum:
            case R.id.idMtvGameScore:
            case R.id.idTvGameName:
            case R.id.idTvGameTitle:
                // Reads the id and type from the loaded detail at tap time, so this relies on
                // loadDetail having finished.
                NewAppDetailActivity.launch(viewModel.getDetailInfoObservable().get().getDetail().getApp().getId(),
                        viewModel.getDetailInfoObservable().get().getDetail().getApp().getType());
                break;
            case R.id.idTvConfirm: //去支付，跳转到支付页面
                // Returns early when redirectIfNotLogin reports that it sent the user to log in.
                if (viewModel.redirectIfNotLogin())
                    return;

                Bundle b2 = new Bundle();

                String toPayUrl = "https://h5.shop.example/apps/sale/sys?from=android&payfrom=account";
                b2.putString("webViewLoadUrl", toPayUrl);
                b2.putString("webViewTitle", "商品详情");
                // The detail object is serialized with Gson and passed to the web view under
                // "webviewDiscountAccountData".
                b2.putString("webviewDiscountAccountData", GsonUtils.toJson(viewModel.getDetailInfoObservable().get().getDetail()));
                ActivityNavigator.startActivity(b2, WebviewActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Extras take priority over the link; a bundle without the key gives 0.
        if (bundle != null) {
            appId = bundle.getLong("appId");
        } else {
            // Without extras, the id can only come from a view link's query string.
            parseAppIdFromIntent();
        }
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.toolbar.toolbar, "小号详情",R.drawable.ic_title_back);

        //已打开的详情页达到三个时，延迟关闭栈顶的详情页
        if (activityStack.size() >= 3) {
            Activity lastActivity = activityStack.peek();//查看但不移除

            // A no-argument Handler uses the current thread's looper; this runs on the main thread
            // during setup.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    lastActivity.finish();
                }
            }, 500);

            // Removed now rather than inside the delayed runnable, so the stack size is already
            // right when this page is pushed.
            activityStack.remove(lastActivity);
        }

        activityStack.push(this);
    }

    public final void showMoreAccounts(List<AccountRecycleInfo> withoutContentList) {
        // A null or empty list shows the empty-state image and text in place of the list.
        if (withoutContentList == null || withoutContentList.size() == 0) {
            binding.rv.setVisibility(View.GONE);
            binding.ivNoData.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.VISIBLE);
            return;
        }

        binding.rv.setVisibility(View.VISIBLE);
        binding.ivNoData.setVisibility(View.GONE);
        binding.tvNoData.setVisibility(View.GONE);

        // The items are copied into an ObservableArrayList, the list type the binding adapter
        // takes.
        ObservableArrayList<AccountRecycleInfo> accountRecycleInfos = new ObservableArrayList<>();
        accountRecycleInfos.addAll(withoutContentList);

        // 绑定
        LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
        binding.rv.setLayoutManager(layoutManager);
        // Adds a 1dp divider in grey_F2 between rows.
        binding.rv.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(1.0f), ContextCompat.getColor(appContext, R.color.grey_F2)));

        BaseRecylerViewBindingAdapter<ItemRvDiscountBinding, BaseVM, AccountRecycleInfo> adapter = new BaseRecylerViewBindingAdapter<ItemRvDiscountBinding, BaseVM, AccountRecycleInfo>(R.layout.item_rv_discount, accountRecycleInfos, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvDiscountBinding> holder, AccountRecycleInfo baseItem, int position) {
                super.onBindItemView(holder, baseItem, position);
                // Each bound row gets a debounced click that opens that row's listing.
                ClickUtils.applySingleDebouncing(holder.getBinding().clView, view -> {
                    openAppDetail(baseItem, view);
                });
            }
        };
        binding.rv.setAdapter(adapter);
    }

    /**
     * Passes the row's id as the "appId" extra that onCreate2 reads in the new page.
     */
    private static void openAppDetail(AccountRecycleInfo info, View view) {
        Bundle bundle = new Bundle();
        bundle.putLong("appId", info.getId());
        ActivityNavigator.startActivity(bundle, DiscountDetailActivity.class);
    }

    @Override
    public void initView() {
        super.initView();
        ClickUtils.applySingleDebouncing(new View[]{binding.tvConfirm, binding.ivLogo, binding.tvGameName, binding.tvGameTitle, binding.mtvGameScore, binding.mtvGameNum, binding.mtvGameAccount}, (v) -> onViewClick(v));

        // 加载小号详情
        viewModel.loadDetail(appId, new ResultCallback() {
            @Override
            public void onResult(Object o) {

                // 应用下载部分
                downloadHelper = new ItemDownloadHelper();
                // The callback reads the loaded detail from the observable rather than from its
                // argument o.
                downloadHelper.bind(binding.dpbGame, viewModel.getDetailInfoObservable().get().getDetail().getApp());

                // 更多小号列表
                showMoreAccounts(viewModel.getDetailInfoObservable().get().getMore());
            }
        });

    }

    @Override
    public int getTitleId() {
        // Binds the view model as the layout's click handler before returning the title id.
        binding.setClickHandler(viewModel);
        return 61;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount_detail;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Disables the confirm button on the main thread and sets its text to sold.
     */
    @BusUtils.Bus(tag = "discount_pay_success", threadMode = BusUtils.ThreadMode.MAIN)
    public void updateDiscount() {
        binding.tvConfirm.setText("已出售");
        binding.tvConfirm.setEnabled(false);
    }

    public final void parseAppIdFromIntent() {

        String action = getIntent().getAction();
        // Only ACTION_VIEW intents carry the id in their data URI; other actions leave appId
        // unchanged.
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = getIntent().getData();

            if (uri != null) {
                String appId = uri.getQueryParameter("appId");
                if (!TextUtils.isEmpty(appId)) {
                    // The query value is parsed as an int and widened to long; a non-numeric value
                    // throws NumberFormatException.
                    this.appId = Integer.parseInt(appId);
                }
            }
        }

    }

    @Override
    public void onBackPressed() {

        // When this is the app's only activity, MainActivity is started first so that going back
        // does not leave the app.
        if (ActivityUtils.getActivityList().size() == 1) {
            viewModel.startActivity(MainActivity.class);
        }

        // Pops the top entry; onDestroy also removes this instance if it is still in the stack.
        if (activityStack != null && activityStack.size() != 0) {
            activityStack.pop();
        }

        // finish is called before super.onBackPressed, which closes this page as well.
        finish();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        activityStack.remove(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);


        // Only the link query is parsed for the new intent; its extras are not read here.
        parseAppIdFromIntent();
    }
}
