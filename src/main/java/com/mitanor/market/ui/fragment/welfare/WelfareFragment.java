/*
 * Drives a toolbar-and-list screen. initView fills the search button with a random hot keyword
 * from the loaded config, wires the toolbar clicks, maps the view model's load state onto the
 * refresh layout and binds the view model's items to a multi-type adapter. Each load path (lazy
 * load, retry and the "welfare_page_refresh" bus event) calls viewModel.loadHome with
 * showActivitie as the callback. showActivitie shows either a large splash view or a small box,
 * depending on a key saved in preferences. Toolbar actions that need a user open the login page
 * when the view model holds none.
 */
package com.mitanor.market.ui.fragment.welfare;

import app.account.LoginHelper;
import binding.CommonBindingAdapter;
import adapter.item.ItemBase;
import app.prefs.PrefFileNames;
import app.push.UmengManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.storage2.DateTimeUtils;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentWelfareBinding;
import com.mitanor.market.databinding.ItemWelfareActivitieBinding;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.WelfareActivitie;
import com.mitanor.market.ui.activity.SearchActivity;
import com.mitanor.market.ui.activity.message.MyMessageActivity;
import com.mitanor.market.ui.activity.personalcenter.DownloadManagerActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.fragment.welfare.WelfareVM;
import com.mitanor.market.widget.CommonDialogs;

import java.util.List;
import java.util.Random;

public class WelfareFragment extends BaseFragment<FragmentWelfareBinding, WelfareVM> {
    /**
     * Last keyword picked by updateHotKeyword. It is shown on the search button and passed to the
     * search screen as "default_search". It keeps its previous value, null at first, when the
     * config has no keywords.
     */
    public String hotKeyword;

    @BusUtils.Bus(tag = "bfBadgeRefreshTagSticky", threadMode = BusUtils.ThreadMode.MAIN, sticky = true)
    public void badgeRefreshStick(boolean visible) {
        // The sticky event can be delivered as this subscriber registers. The 1 ms postDelayed
        // moves setBadgeVisible to a later main-thread message instead of running it inside the
        // delivery.
        new Handler().postDelayed(() -> setBadgeVisible(visible), 1);
    }

    private void setBadgeVisible(boolean visible) {
        binding.includeToolbar.idIvMsgState.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_welfare;
    }

    /**
     * 更新热词
     */
    public final void updateHotKeyword(BfConfig bfConfig) {
        // A null config, a null list or an empty list leaves hotKeyword unchanged, but the button
        // text is still set below. Example: with three keywords, nextInt(3) returns 0, 1 or 2, so
        // each keyword is equally likely.
        if (bfConfig != null) {
            if (bfConfig.getHotKeywords() != null) {
                List<String> hotKeywords = bfConfig.getHotKeywords();
                if (hotKeywords.size() > 0) {
                    hotKeyword = hotKeywords.get(new Random().nextInt(hotKeywords.size()));
                }
            }
        }
        binding.includeToolbar.btnGoSearch.setText(hotKeyword);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // showLoadingPage runs before the load, the same as in onRetry. welfarePageRefresh loads without
        // calling showLoadingPage.
        showLoadingPage();
        viewModel.loadHome(this::showActivitie);
    }

    @BusUtils.Bus(tag = "welfare_page_refresh", threadMode = BusUtils.ThreadMode.MAIN)
    public void welfarePageRefresh() {
        // Reloads without switching to the loading page first.
        viewModel.loadHome(this::showActivitie);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.loadHome(this::showActivitie);
    }

    public void showActivitie(WelfareActivitie welfareActivitie) {
        // When there is no data or the splash image URL is empty, nothing is loaded or wired, and
        // both views keep their previous visibility.
        if (welfareActivitie == null) return;
        if (TextUtils.isEmpty(welfareActivitie.getSplashImage()))
            return;
        // getEndAt is used as seconds: multiplying by 1000 gives milliseconds, which go through a
        // string and back through Long.parseLong. Example: id 7 gives the key "7-" followed by the
        // end day as yyyy-MM-dd, so the key changes whenever the id or the end day changes.
        String date = welfareActivitie.getEndAt() * 1000L + "";
        String welfareActivitieId = welfareActivitie.getId() + "";
        String s = welfareActivitieId + "-" + DateTimeUtils.formatMillisWith(Long.parseLong(date), "yyyy-MM-dd");
        CommonBindingAdapter.loadImage(binding.activitieBox, welfareActivitie.getToolboxImage(), null);
        CommonBindingAdapter.loadImage(binding.ivImage, welfareActivitie.getSplashImage(), ContextCompat.getDrawable(context, R.drawable.bg_main_def));
        // This is compared with what SPUtils.getString returns for "welfare_activitie". The close branch
        // passes s under the same key. When they differ, the large view shows; when they match,
        // only the small box does.
        if (!TextUtils.equals(SPUtils.getInstance(PrefFileNames.systemPrefsName).getString("welfare_activitie"), s)) {
            binding.activitie.setVisibility(View.VISIBLE);
            binding.activitieBox.setVisibility(View.GONE);
        } else {
            binding.activitie.setVisibility(View.GONE);
            binding.activitieBox.setVisibility(View.VISIBLE);
        }
        // One debounced listener serves all three views and dispatches on the view id. The image
        // and the box open the same H5 URL but log different event names.
        ClickUtils.applySingleDebouncing(new View[]{binding.ivImage, binding.ivClose, binding.activitieBox},
                (v) -> {
                    switch (v.getId()) {
                        case R.id.idIvImage:
                            UmengManager.logEvent("event_welfare_activitie_dialog");
                            ActivityNavigator.openUrl(activity, welfareActivitie.getH5Url());
                            break;
                        case R.id.idIvClose: {
                            // Scales the large view from full size down to 0.2 in both directions,
                            // pivoting on its own bottom-right corner (1f, 1f relative to itself).
                            ScaleAnimation animation = new ScaleAnimation(1f, 0.2f, 1f, 0.2f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 1f);
                            //动画时间
                            animation.setDuration(800);
                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    // The small box appears when the shrink starts, and the large
                                    // view is hidden only when it ends, so one of them is always
                                    // visible during the animation.
                                    binding.activitieBox.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    binding.activitie.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            binding.activitie.startAnimation(animation);
                            // Saving the key here means the next showActivitie call for the same
                            // id and end day goes straight to the small box.
                            SPUtils.getInstance(PrefFileNames.systemPrefsName).put("welfare_activitie", s);
                        }
                        break;
                        case R.id.activitieBox: {
                            UmengManager.logEvent("event_welfare_activitie_ball");
                            ActivityNavigator.openUrl(activity, welfareActivitie.getH5Url());
                            break;
                        }
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();
        // The config is read once. The same object is captured by the refresh listener below, so
        // later refreshes pick keywords from this config and do not reload it.
        BfConfig bfConfig = BfUtils.loadBfConfig();
        updateHotKeyword(bfConfig);
        binding.includeToolbar.btnMenuRight.setImageResource(R.mipmap.ic_drawable_download); // menu image
        ClickUtils.applySingleDebouncing(new View[]{binding.includeToolbar.btnMenuUser, binding.includeToolbar.btnGoSearch
                , binding.includeToolbar.btnMessage, binding.includeToolbar.btnMenuRight}, (v) -> onMenuClick(v));
        ViewCompat.setOnApplyWindowInsetsListener(binding.includeToolbar.idAbl, (v, insets) -> {
            // Replaces the default inset handling and passes the insets on unchanged
            return insets;
        });
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                int tab = ((ObservableInt) observable).get();
                // The load state modulo 6 selects the refresh-layout call: 0 refresh done, 1
                // refresh failed, 2 load-more done, 3 load-more failed, 4 refresh done with no
                // more data, 5 load-more done with no more data. Example: 8 % 6 = 2 finishes
                // load-more. A negative value gives a negative remainder and matches no case.
                switch (tab % 6) {
                    case 0:
                        binding.srl.finishRefresh();
                        break;
                    case 1:
                        binding.srl.finishRefresh(false);
                        break;
                    case 2:
                        binding.srl.finishLoadMore();
                        break;
                    case 3:
                        binding.srl.finishLoadMore(false);
                        break;
                    case 4:
                        binding.srl.finishRefreshWithNoMoreData();
                        break;
                    case 5:
                        binding.srl.finishLoadMoreWithNoMoreData();
                        break;
                }
            }
        });
        binding.srl.setEnableRefresh(false);//不能下拉刷新
        // Refresh picks a new keyword from the captured config and resets the view model's paging.
        // Load-more switches the view model to load-more mode.
        binding.srl.setOnRefreshListener(refreshLayout -> onRefresh(bfConfig, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {
            @Override
            public void bindItemVariables(@NonNull BaseBindingViewHolder holder, @NonNull ItemBase data, int itemViewType) {
                super.bindItemVariables(holder, data, itemViewType);
                // Only rows bound as the activity banner item register their banner with the host
                // activity's lifecycle. Other row types get only the base binding.
                if (holder.getBinding() instanceof ItemWelfareActivitieBinding) {
                    ((ItemWelfareActivitieBinding) (holder.getBinding())).imageBanner.addBannerLifecycleObserver(WelfareFragment.this.activity);
                }
            }
        });
    }

    @Override
    public int getTitleId() {
        // Besides returning the title id, this sets the view model on the binding as its base VM.
        binding.setBaseVM(viewModel);
        return 185;
    }

    private void onRefresh(BfConfig bfConfig, RefreshLayout refreshLayout) {
        updateHotKeyword(bfConfig);
        viewModel.resetPaging();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.setLoadMoreMode();
    }

    private void onMenuClick(View v) {
        switch (v.getId()) {
            case R.id.btn_menu_user:
                // The check covers both a missing user holder and an empty one. Without a user,
                // the login page opens, and no event is logged and nothing else opens.
                if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
                    LoginHelper.getInstance().initLoginPage();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("personal_space_user", viewModel.getUser().get().getUserId());
                ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                UmengManager.logEvent("event_home_title_menu_left");
                break;
            case R.id.btn_go_search:
                UmengManager.logEvent("event_home_title_menu_search");
                bundle = new Bundle();
                // hotKeyword can be null here if no keyword was ever picked.
                bundle.putString("default_search", hotKeyword);
                ActivityNavigator.startActivity(bundle, SearchActivity.class);
                break;
            case R.id.btn_message:
                if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
                    LoginHelper.getInstance().initLoginPage();//跳转登录界面
                    return;
                }
                UmengManager.logEvent("event_home_title_menu_message");
                ActivityNavigator.startActivity(MyMessageActivity.class);
                break;

            case R.id.btn_menu_right:
                // Returns early when showUserAgreementIfNeeded returns true, so the download
                // manager opens only when it returns false.
                if (CommonDialogs.showUserAgreementIfNeeded(activity)) return;
                UmengManager.logEvent("event_home_title_menu_download");
                ActivityNavigator.startActivity(DownloadManagerActivity.class);
                break;
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void userIsLogined(User user) {
        super.userIsLogined(user);
        // A negative user id is treated as no user. Clearing the view model's user makes the user
        // and message buttons go to login. updateNewGift runs in both cases.
        if (user.getUserId() < 0) {
            viewModel.getUser().set(null);
        }
        viewModel.updateNewGift();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }
}
