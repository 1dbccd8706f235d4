/*
 * Shows an app's welfare section as three tab-switched lists: activity notices, gifts and coupons.
 * onCreate2 reads the AppDetailInfo argument and starts an asynchronous coupon fetch; initView,
 * which relies on that field already being set, fills the notice list from it, hands the gifts to
 * the view model and wires one adapter per list. selectTab highlights one title and shows only its
 * list, and the first non-empty section is chosen by default in the order notices, gifts, coupons.
 * Gift codes posted on the "appDetailGiftSn" bus tag are written into the matching gifts held by
 * the view model.
 */
package com.mitanor.market.ui.fragment.appDetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentAppDetailWelfareBinding;
import com.mitanor.market.databinding.ItemAppDetailActivitiesBinding;
import com.mitanor.market.databinding.ItemAppDetailCouponsBinding;
import com.mitanor.market.databinding.ItemAppDetailGiftBinding;
import com.mitanor.market.repository.entry.AppActivities;
import com.mitanor.market.repository.entry.AppDetailCouponsInfo;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.AppGift;
import com.mitanor.market.ui.activity.appDetail.GiftDetailActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.viewmodel.fragment.appDetail.AppDetailWefareVM;
import com.mitanor.market.widget.recyclerview.GameSetDecoration;

import app.account.LoginHelper;
import viewmodel.BaseVM;
import binding.CommonBindingAdapter;
import app.http.callback.ApiSubscriber;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.common.http.exception.ApiException;

import java.util.List;

/**
 * <p>
 * app福利
 */
public class AppDetailWelfareFragment extends BaseFragment<FragmentAppDetailWelfareBinding, AppDetailWefareVM> {

    /**
     * Observable copy of the notices from appDetailInfo, rebuilt each time initView runs; it backs
     * listOne's adapter, and its size decides both that section's visibility and whether notices
     * is the default tab.
     */
    private ObservableList<AppActivities> notices;
    /**
     * Set from the "app_detail" argument in onCreate2; initView and every click handler read it,
     * so the argument must be present before initView runs.
     */
    private AppDetailInfo appDetailInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_detail_welfare;
    }

    // data binding variable id of the view model
    @Override
    public int getTitleId() {
        return 134;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        notices = new ObservableArrayList<>();
        // getNotices may return null; the list then stays empty, which hides the notice title and
        // list just below.
        if (appDetailInfo.getNotices() != null) {
            notices.addAll(appDetailInfo.getNotices());
        }
        if (notices.size() > 0) {
            binding.titleOne.setVisibility(View.VISIBLE);
            binding.listOne.setVisibility(View.VISIBLE);
        } else {
            binding.titleOne.setVisibility(View.GONE);
            binding.listOne.setVisibility(View.GONE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.listOne.setLayoutManager(linearLayoutManager);
        binding.listOne.setAdapter(new BaseRecylerViewBindingAdapter<ItemAppDetailActivitiesBinding, BaseVM, AppActivities>(R.layout.item_app_detail_activities, notices, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemAppDetailActivitiesBinding> holder, AppActivities activities, int p) {
                super.onBindItemView(holder, activities, p);
                holder.getBinding().setActivities(activities);
                // Global debouncing means rapid taps on the title open the web page only once.
                ClickUtils.applyGlobalDebouncing(holder.getBinding().titleText, v -> startWebActivity(activities));
            }

            private void startWebActivity(AppActivities appActivities) {
                // A notice without a URL object, or with an empty id, has nothing to open, so a
                // short toast replaces navigation.
                if (appActivities.getUrl() == null || TextUtils.isEmpty(appActivities.getUrl().getId())) {
                    ToastUtils.showShort("暂无信息！");
                    return;
                }

                // Stays 0 when no user is logged in, so the page still opens, with user_id=0,
                // instead of requiring login.
                int userId = 0;
                if (AppDetailWelfareFragment.this.viewModel.getUser() != null && AppDetailWelfareFragment.this.viewModel.getUser().get() != null) {
                    userId = AppDetailWelfareFragment.this.viewModel.getUser().get().getUserId();
                }
                Intent intent = new Intent(context, WebviewActivity.class);
                // The URL's id serves as the page address and the user is appended as a query,
                // e.g. id "a/b" with user 7 gives "a/b?user_id=7".
                String sb = appActivities.getUrl().getId() + "?" +
                        "user_id" +
                        "=" +
                        userId;
                intent.putExtra("webViewLoadUrl", sb);
                intent.putExtra("webViewTitle", appActivities.getTitleLite());
                ActivityUtils.startActivity(intent);
            }
        });

        // Gifts are kept in the view model rather than a local list, so the adapter and the bus
        // handler below work on the same items.
        viewModel.addGifts(appDetailInfo.getGift());
        if (viewModel.getGifts().size() > 0) {
            binding.titleThree.setVisibility(View.VISIBLE);
            binding.listThree.setVisibility(View.VISIBLE);
        } else {
            binding.listThree.setVisibility(View.GONE);
            binding.titleThree.setVisibility(View.GONE);
        }

        // Two-column vertical grid; the decoration adds a 10dp gap, converted to pixels, drawn in
        // transparent so only the spacing shows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        int marginSpan = SizeUtils.dp2px(10F);
        binding.listThree.addItemDecoration(new GameSetDecoration(null, marginSpan, ContextCompat.getColor(context, R.color.transparent), 0));
        binding.listThree.setLayoutManager(gridLayoutManager);
        binding.listThree.setAdapter(new BaseRecylerViewBindingAdapter<ItemAppDetailGiftBinding, BaseVM, AppGift>(R.layout.item_app_detail_gift, viewModel.getGifts(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemAppDetailGiftBinding> holder, AppGift gift, int p) {
                super.onBindItemView(holder, gift, p);
                ItemAppDetailGiftBinding itemBind = holder.getBinding();
                itemBind.setGift(gift);
                // Every gift card shows the app's logo from appDetailInfo, not an image of its
                // own.
                CommonBindingAdapter.loadImage(itemBind.imageLogo, appDetailInfo.getLogo(), null);
                // The whole card opens the gift detail page, while the action text separately
                // triggers the exchange.
                ClickUtils.applyGlobalDebouncing(itemBind.layoutRoot, v -> startGiftDetailActivity(gift));
                ClickUtils.applyGlobalDebouncing(itemBind.textAction, v -> actionExchange(gift));
            }

            private void startGiftDetailActivity(AppGift gift) {
                Bundle bundle = new Bundle();
                // GiftDetailActivity receives the gift together with the app's icon, package name
                // and id.
                bundle.putParcelable("app_detail_gift", gift);
                bundle.putString("app_icon", appDetailInfo.getLogo());
                bundle.putString("app_packge", appDetailInfo.getPackge());
                bundle.putInt("appId", appDetailInfo.getId());
                ActivityUtils.startActivity(bundle, GiftDetailActivity.class);
            }

            private void actionExchange(AppGift gift) {
                // Exchanging needs a logged-in user; otherwise a toast and the login screen appear
                // and no request is made.
                if (AppDetailWelfareFragment.this.viewModel.getUser() == null || AppDetailWelfareFragment.this.viewModel.getUser().get() == null) {
                    ToastUtils.showShort("请先登录！");
                    LoginHelper.getInstance().showLogin(getActivity());
                    return;
                }
                // The gift code is only requested when the target app is installed on the device;
                // showLoading is raised first and nothing in this class hides it again.
                if (AppUtils.isAppInstalled(appDetailInfo.getPackge())) {
                    showLoading();
                    AppDetailWelfareFragment.this.viewModel.copyGiftCode(gift.getId(), gift.getSn());
                } else {
                    ToastUtils.showShort("未安装此应用,请先下载安装该App！！");
                }
            }
        });

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.listTwo.setLayoutManager(linearLayoutManager2);
        // Backed by the view model's coupon list, which starts empty and is filled by addCoupons
        // in the fetch callback set up in onCreate2.
        binding.listTwo.setAdapter(new BaseRecylerViewBindingAdapter<ItemAppDetailCouponsBinding, BaseVM, AppDetailCouponsInfo>(R.layout.item_app_detail_coupons, viewModel.getCoupons(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemAppDetailCouponsBinding> holder, AppDetailCouponsInfo appDetailCoupons, int p) {
                super.onBindItemView(holder, appDetailCoupons, p);
                ItemAppDetailCouponsBinding couponsBinding = holder.getBinding();
                couponsBinding.setCouponsInfo(appDetailCoupons);
                // The hint names the app from appDetailInfo, as the coupons listed here are for
                // this app only.
                couponsBinding.couponsHint.setText("仅限【" + appDetailInfo.getName() + "】使用");
                String moneyText = appDetailCoupons.getMoney_text();
                SpannableString spannableString = new SpannableString(moneyText);
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(26, true);
                // The first character keeps the layout's size and the rest is set to 26dp (the
                // true flag means dip units); for a four-character text the span covers indices 1
                // to 4. The text must be at least one character long for this range to be valid.
                spannableString.setSpan(absoluteSizeSpan, 1, moneyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                couponsBinding.money.setText(spannableString);
                // The row position is passed along so the receive callback can refresh just this
                // row.
                ClickUtils.applyGlobalDebouncing(couponsBinding.textAction, v -> actionCouponsExchange(appDetailCoupons, p, v));
            }

            private void actionCouponsExchange(AppDetailCouponsInfo appDetailCoupons, int p, View view) {
                if (AppDetailWelfareFragment.this.viewModel.getUser() == null || AppDetailWelfareFragment.this.viewModel.getUser().get() == null) {
                    ToastUtils.showShort("请先登录！");
                    LoginHelper.getInstance().showLogin(getActivity());
                    return;
                }
                if (AppUtils.isAppInstalled(appDetailInfo.getPackge())) {
                    showLoading();
                    // A coupon that can still be exchanged is claimed through the view model; on
                    // the result the flag is cleared locally and the row rebound so it no longer
                    // offers the claim. Otherwise the action just launches the app. showLoading is
                    // raised in both branches.
                    if (appDetailCoupons.isCan_exchange()) {
                        AppDetailWelfareFragment.this.viewModel.receiveCoupon(appDetailCoupons.getId(), result -> {
                            appDetailCoupons.setCan_exchange(false);
                            notifyItemChanged(p);
                        });
                    } else {
                        AppUtils.launchApp(appDetailInfo.getPackge());
                    }

                } else {
                    // Coupons, like gifts, can only be used once the app itself is installed.
                    ToastUtils.showShort("未安装此应用,请先下载安装该App！！");
                }
            }
        });

        // One handler with a 100ms debounce window serves all three titles and routes by view id.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.titleOne, binding.titleThree, binding.titleTwo}, 100L, this::onTabClick);

        // Default tab: notices if any, else gifts; when both are empty no tab is chosen here, and
        // the coupon callback selects coupons once data arrives.
        if (notices.size()>0){
            selectTab(binding.titleOne.getId());
        } else if (viewModel.getGifts().size()>0){
            selectTab(binding.titleThree.getId());
        }
    }

    private void onTabClick(View v) {
        selectTab(v.getId());
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Must run before initView, which reads this field.
        appDetailInfo = getArguments().getParcelable("app_detail");
        // The fetch is asynchronous; its callbacks touch binding, notices and the gift list, which
        // initView sets up.
        viewModel.fetchCouponList(appDetailInfo.getId(), new ApiSubscriber<List<AppDetailCouponsInfo>>() {
            @Override
            public void onError(ApiException error) {
                super.onError(error);
                // On failure the whole coupon section, title and list, is hidden.
                binding.titleTwo.setVisibility(View.GONE);
                binding.listTwo.setVisibility(View.GONE);
            }

            @Override
            public void onData(BaseResponse<List<AppDetailCouponsInfo>> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    List<AppDetailCouponsInfo> dataList = response.getData();
                    // addCoupons fills the list that the coupon adapter observes.
                    viewModel.addCoupons(dataList);
                    // Only the title is toggled here; listTwo's visibility is left to selectTab,
                    // so coupons stay hidden until their tab is selected.
                    if (dataList.size() > 0) {
                        binding.titleTwo.setVisibility(View.VISIBLE);
                        // Coupons become the default only when both other sections are empty,
                        // completing the fallback order started in initView.
                        if (notices.size()==0 && viewModel.getGifts().size()==0){
                            selectTab(binding.titleTwo.getId());
                        }
                    } else {
                        binding.titleTwo.setVisibility(View.GONE);
                    }
                } else {
                    // A non-success response hides the title just as an empty list does, leaving
                    // listTwo's current visibility as it is.
                    binding.titleTwo.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Runs on the main thread for posts tagged "appDetailGiftSn"; the pair carries a gift id and
     * its new code.
     */
    @BusUtils.Bus(tag = "appDetailGiftSn", threadMode = BusUtils.ThreadMode.MAIN)
    public void onEventBus(Pair<Integer, String> giftPair) {
        if (giftPair == null) {
            return;
        }
        // Each gift whose id matches takes the code, so a later tap on its action passes that code
        // to copyGiftCode.
        for (AppGift gift : viewModel.getGifts()) {
            if (gift.getId() == giftPair.first) {
                gift.setSn(giftPair.second);
            }
        }
    }

    /**
     * Suppressed because R.id values serve as switch cases.
     */
    @SuppressLint("NonConstantResourceId")
    private void selectTab(int id) {
        // Each branch gives the chosen title the clicked background and highlight color, resets
        // the other two to the plain background and black_9, and shows only its own list; any
        // other id changes nothing.
        switch (id) {
            case R.id.titleOne:
                binding.titleOne.setBackground(ContextCompat.getDrawable(context, R.drawable.app_detail_welfare_btn_click_bg));
                binding.titleOne.setTextColor(ContextCompat.getColor(context, R.color.app_detail_score_text_color));

                binding.titleThree.setBackground(ContextCompat.getDrawable(context, R.drawable.app_detail_welfare_btn_bg));
                binding.titleThree.setTextColor(ContextCompat.getColor(context, R.color.black_9));

                binding.titleTwo.setBackground(ContextCompat.getDrawable(context, R.drawable.app_detail_welfare_btn_bg));
                binding.titleTwo.setTextColor(ContextCompat.getColor(context, R.color.black_9));

                binding.listOne.setVisibility(View.VISIBLE);
                binding.listThree.setVisibility(View.GONE);
                binding.listTwo.setVisibility(View.GONE);
                break;
            case R.id.titleTwo:
                binding.titleOne.setBackground(ContextCompat.getDrawable(context, R.drawable.app_detail_welfare_btn_bg));
                binding.titleOne.setTextColor(ContextCompat.getColor(context, R.color.black_9));

                binding.titleThree.setBackground(ContextCompat.getDrawable(context, R.drawable.app_detail_welfare_btn_bg));
                binding.titleThree.setTextColor(ContextCompat.getColor(context, R.color.black_9));

                binding.titleTwo.setBackground(ContextCompat.getDrawable(context, R.drawable.app_detail_welfare_btn_click_bg));
                binding.titleTwo.setTextColor(ContextCompat.getColor(context, R.color.app_detail_score_text_color));

                binding.listOne.setVisibility(View.GONE);
                binding.listThree.setVisibility(View.GONE);
                binding.listTwo.setVisibility(View.VISIBLE);
                break;
            case R.id.titleThree:
                binding.titleOne.setBackground(ContextCompat.getDrawable(context, R.drawable.app_detail_welfare_btn_bg));
                binding.titleOne.setTextColor(ContextCompat.getColor(context, R.color.black_9));

                binding.titleThree.setBackground(ContextCompat.getDrawable(context, R.drawable.app_detail_welfare_btn_click_bg));
                binding.titleThree.setTextColor(ContextCompat.getColor(context, R.color.app_detail_score_text_color));

                binding.titleTwo.setBackground(ContextCompat.getDrawable(context, R.drawable.app_detail_welfare_btn_bg));
                binding.titleTwo.setTextColor(ContextCompat.getColor(context, R.color.black_9));

                binding.listOne.setVisibility(View.GONE);
                binding.listThree.setVisibility(View.VISIBLE);
                binding.listTwo.setVisibility(View.GONE);
                break;
        }
    }
}
