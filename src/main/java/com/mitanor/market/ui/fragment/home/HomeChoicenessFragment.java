/*
 * Home feed page that builds a multi-type list of app rows when first lazily loaded, and fades the
 * parent home page's top bar as the first row scrolls away. onLazyLoad sets up the list, the
 * adapter (which records each bound holder under its app id), scroll listeners for video
 * auto-play, pause and bar alpha, and a detach listener that stops video. Items come from a cached
 * JSON list, then a refresh, or from a full load. scrollAlpha and topColor are shared by
 * onScrolled and onTopColorChanged, and both push them to the parent bar. pendingPackages is
 * created in initView, which package-added bus events then rely on.
 */
package com.mitanor.market.ui.fragment.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentHomeChoicenessBinding;
import com.mitanor.market.databinding.ItemBtGameRecommendSamllStyleBinding;
import com.mitanor.market.databinding.ItemHomeBannerBinding;
import com.mitanor.market.databinding.ItemNewGameRecommendSamllStyleBinding;
import com.mitanor.market.databinding.ItemRvHomeAppDownloadBottomBinding;
import com.mitanor.market.databinding.ItemRvHomeAppDownloadMidBinding;
import com.mitanor.market.databinding.ItemRvHomeAppDownloadTopBinding;
import com.mitanor.market.databinding.ItemRvHomeBtCouponDownloadBottomBinding;
import com.mitanor.market.databinding.ItemRvHomeBtCouponDownloadMidBinding;
import com.mitanor.market.databinding.ItemVideoStyleBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.choiceness.HomeLatestAppInfo;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.Md5Utils;
import com.mitanor.market.utils.VideoScrollHelper;
import com.mitanor.market.viewmodel.fragment.home.HomeChoicenessVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemBtGameRecommendSamllStyle;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemNewGameRecommendSamllStyle;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemVideoStyle;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeAppDownloadBottom;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeAppDownloadMid;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeAppDownloadTop;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeBtCouponDownloadBottom;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeBtCouponDownloadMid;
import com.google.gson.reflect.TypeToken;

import adapter.item.ItemBase;

import app.prefs.PrefFileNames;

import app.storage2.NetworkUtils2;

import binding.CommonBindingAdapter;

import java.util.ArrayList;
import java.util.List;

// 首页=>精选
public class HomeChoicenessFragment extends BaseDownloadFragment<FragmentHomeChoicenessBinding, HomeChoicenessVM> {

    /**
     * Set in onLazyLoad from the grandparent fragment, so it stays null until the first lazy load.
     */
    public HomeNewFragment parentHomeFragment;
    /**
     * Last color given to onTopColorChanged; onScrolled and onTopColorChanged both pair it with
     * scrollAlpha when setting the parent bar.
     */
    public int topColor;
    /**
     * Time in milliseconds of the last showRandomHotKeyword call; it starts at 0, so the first
     * onTopColorChanged always refreshes the keyword.
     */
    public long lastRefreshTime;
    /**
     * 1 while the first row sits at the top, lowered toward 0 as it scrolls up, held at 0 once row
     * 0 leaves or is scrolled past.
     */
    public float scrollAlpha = 1.0f;
    /**
     * Package names of installs reported while AppUtils.isAppRoot() is false; the root branch
     * clears them.
     */
    public List<String> pendingPackages;

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        // recyclerview 布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.srlCommon.rvList.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that adapter changes do not change the list's own size, so item
        // updates skip a full relayout of the list.
        binding.srlCommon.rvList.setHasFixedSize(true);
        // Keeps up to 200 off-screen rows attached to their data, so scrolling back rebinds less
        // often.
        binding.srlCommon.rvList.setItemViewCacheSize(200);

        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Only view type 0 gets the larger limit of 50 pooled views; other types keep
        // RecyclerView's default limit.
        recycledViewPool.setMaxRecycledViews(0, 50);
        binding.srlCommon.rvList.setRecycledViewPool(recycledViewPool);

        // Assumes this page sits two fragments below a HomeNewFragment; the cast fails for any
        // other parent.
        parentHomeFragment = (HomeNewFragment) getParentFragment().getParentFragment();

        binding.srlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        // 内容显示
        viewModel.setRecyclerView(binding.srlCommon.rvList);

        // SrlCommonPart connects the refresh layout to the view model, with a grey footer and a
        // multi-type adapter over viewModel.getItems().
        new SrlCommonPart<>(context, activity, hostFragment, (SrlCommonVM) viewModel)
                .setFooterGrey(true)
                .setMult(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), false) {
                    @Override
                    public void bindItemVariables(BaseBindingViewHolder holder, ItemBase item, int position) {
                        super.bindItemVariables(holder, item, position);
                        // Stays null for banner rows and for any binding type not listed, so those
                        // holders are never recorded.
                        AppJson appJson = null;
                        if (holder.getBinding() instanceof ItemHomeBannerBinding) {
                            ItemHomeBannerBinding itemHomeBannerBinding = (ItemHomeBannerBinding) holder.getBinding();
                            // Ties the banner to the host activity's lifecycle.
                            itemHomeBannerBinding.imageBanner.addBannerLifecycleObserver(getHostActivity());
                        } else if (holder.getBinding() instanceof ItemNewGameRecommendSamllStyleBinding) {
                            // The item at this position is cast to the model matching the binding
                            // type; the same pattern repeats in each branch below, and a mismatch
                            // would throw ClassCastException.
                            ItemNewGameRecommendSamllStyle itemNewGameRecommendSamllStyle = (ItemNewGameRecommendSamllStyle) items.get(position);
                            appJson = itemNewGameRecommendSamllStyle.getNewGame().get();
                        } else if (holder.getBinding() instanceof ItemBtGameRecommendSamllStyleBinding) {
                            ItemBtGameRecommendSamllStyle itemBtGameRecommendSamllStyle = (ItemBtGameRecommendSamllStyle) items.get(position);
                            appJson = itemBtGameRecommendSamllStyle.getAppInfo().get();
                        } else if (holder.getBinding() instanceof ItemVideoStyleBinding) {
                            ItemVideoStyle itemVideoStyle = (ItemVideoStyle) items.get(position);
                            appJson = itemVideoStyle.getOfficialInfo().get();
                        } else if (holder.getBinding() instanceof ItemRvHomeBtCouponDownloadMidBinding) {
                            ItemRvHomeBtCouponDownloadMid itemRvHomeBtCouponDownloadMid = (ItemRvHomeBtCouponDownloadMid) items.get(position);
                            appJson = itemRvHomeBtCouponDownloadMid.getAppInfo().get();
                        } else if (holder.getBinding() instanceof ItemRvHomeBtCouponDownloadBottomBinding) {
                            ItemRvHomeBtCouponDownloadBottom itemRvHomeBtCouponDownloadBottom = (ItemRvHomeBtCouponDownloadBottom) items.get(position);
                            appJson = itemRvHomeBtCouponDownloadBottom.getAppInfo().get();
                        } else if (holder.getBinding() instanceof ItemRvHomeAppDownloadTopBinding) {
                            ItemRvHomeAppDownloadTop itemRvHomeAppDownloadTop = (ItemRvHomeAppDownloadTop) items.get(position);
                            appJson = itemRvHomeAppDownloadTop.getItemData().get();
                        } else if (holder.getBinding() instanceof ItemRvHomeAppDownloadMidBinding) {
                            ItemRvHomeAppDownloadMid itemRvHomeAppDownloadMid = (ItemRvHomeAppDownloadMid) items.get(position);
                            appJson = itemRvHomeAppDownloadMid.getItemData().get();
                        } else if (holder.getBinding() instanceof ItemRvHomeAppDownloadBottomBinding) {
                            ItemRvHomeAppDownloadBottom itemRvHomeAppDownloadBottom = (ItemRvHomeAppDownloadBottom) items.get(position);
                            appJson = itemRvHomeAppDownloadBottom.getOfficialField().get();
                        }
                        // No app on this item: nothing is recorded. Otherwise the holder's earlier
                        // entry is dropped and it is recorded under the app id it now shows.
                        if (appJson == null) {
                            return;
                        }
                        BaseBindingViewHolder.putLatest(retroViewData, appJson.getId(), holder);
                    }

                    @Override
                    public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                        super.onViewRecycled(holder);
                        ViewDataBinding binding = holder.getBinding();
                        if ((binding instanceof ItemNewGameRecommendSamllStyleBinding
                                || binding instanceof ItemBtGameRecommendSamllStyleBinding
                                || binding instanceof ItemVideoStyleBinding)
                                && binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemDownloadHelper) {
                            ItemDownloadHelper itemDownloadHelper = (ItemDownloadHelper) binding.getRoot().getTag();
                            itemDownloadHelper.unBind();
                        }
                    }
                })
                .attachBinding(binding.srlCommon);

        // 滑动监听，用于视频自动播放 + 页面滑动渐变
        binding.srlCommon.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Auto-play runs only once scrolling stops, over the visible range, and only while
                // the "video_play" pref is true (default true).
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("video_play", true)) {
                        VideoScrollHelper.autoPlayVisibleVideo(recyclerView, R.id.idGameVideo,
                                linearLayoutManager.findFirstVisibleItemPosition(),
                                linearLayoutManager.findLastVisibleItemPosition());
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // With no network neither the bar alpha nor video pausing changes, so the bar
                // keeps its last alpha.
                if (NetworkUtils2.isConnected(getAppContext())) {
                    // 滑动渐变
                    if (linearLayoutManager.getChildCount() > 0) {
                        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        View firstView = linearLayoutManager.findViewByPosition(firstVisibleItemPosition);
                        float h = firstView.getHeight();
                        // Example for row 0 with h = 400 and top = -150: itemY = 150,
                        // alphaScrollHeight = 300, alpha = 1 - 150/300 = 0.5; at top = -300 alpha
                        // reaches 0, and beyond that the negative result is clamped to 0.
                        float itemY = firstVisibleItemPosition * h - firstView.getTop();
                        float alphaScrollHeight = h / (float) 4 * 3;
                        if (firstVisibleItemPosition == 0) {
                            if (itemY == 0) {
                                setScrollAlpha(1);
                            } else {
                                setScrollAlpha(1 - itemY / alphaScrollHeight);
                            }
                            if (getScrollAlpha() < 0) {
                                setScrollAlpha(0);
                            }
                        } else {
                            // Once any later row is first, the bar is fully opaque-color side:
                            // alpha is forced to 0.
                            setScrollAlpha(0);
                        }
                        // Every scroll event pushes the current topColor and alpha to the parent
                        // bar.
                        if (getParentHomeFragment() != null) {
                            getParentHomeFragment().setBarColorWithAlpha(getTopColor(), getScrollAlpha());
                        }

                        // Only vertical movement can pause video; events with dy == 0 leave
                        // playback alone.
                        if (dy != 0) {
                            VideoScrollHelper.pauseIfScrolledAway(linearLayoutManager.findFirstVisibleItemPosition(), linearLayoutManager.findLastVisibleItemPosition(), 0.2f);
                        }
                    }
                }
            }
        });

        // 添加RV监听
        binding.srlCommon.rvList
                .addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                    @Override
                    public void onChildViewAttachedToWindow(@NonNull View view) {

                    }

                    @Override
                    public void onChildViewDetachedFromWindow(@NonNull View view) {
                        // Returns null for rows without a video view, so detaching those rows does
                        // nothing.
                        Jzvd jzvd = view.findViewById(R.id.idGameVideo);
                        // Jzvd.releaseAllVideos() is called only when the detached view's jzDataSource contains the
                        // current value of the static Jzvd.CURRENT_JZVD instance and that instance's
                        // screen is not 1.
                        if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null && Jzvd.CURRENT_JZVD.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                            if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                                Jzvd.releaseAllVideos();
                            }
                        }
                    }
                });

        // 加载数据
        showLoadingPage();

        // When a cached list exists, items are built from it at once and then refreshed through
        // requestLatestApps. Otherwise a full loadData runs.
        String is = SPUtils.getInstance(PrefFileNames.systemPrefsName).getString(AppUtils.getAppVersionName());
        // The cache key is the current app version name in system prefs, so after a version change
        // the lookup is empty and the full loadData path runs.
        if (!TextUtils.isEmpty(is)) {
            //数据转化
            List<HomeLatestAppInfo> finishAppInfos = GsonUtils.fromJson(is, new TypeToken<List<HomeLatestAppInfo>>() {
            }.getType());
            viewModel.buildItems(finishAppInfos, true);
            // The raw cached JSON string is passed on, not the parsed list.
            viewModel.requestLatestApps(is);
        } else {
            viewModel.loadData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_choiceness;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isToolbarVisible() {
        // While Jzvd.backPress() is true the toolbar is always hidden, whatever the base class says.
        if (Jzvd.backPress()) {
            return false;
        }
        return super.isToolbarVisible();
    }

    @BusUtils.Bus(tag = "app_speed_multi_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appSpeedMulti(Pair<String, String> pair) {
        if (pair == null) {
            return;
        }
        String packageName = pair.second;
        String sign = Md5Utils.getSign(context, packageName);
        if (viewModel.getExcludedSigns().contains(sign) || MyApp.getInstance2().getWhiteList().contains(packageName)) {
            return;
        }
        // 32 is the length of an MD5 digest in hex, so empty or malformed signs are dropped here.
        if (TextUtils.isEmpty(sign) || sign.length() != 32) return;
        String action = pair.first;
        switch (action) {
            case Intent.ACTION_PACKAGE_ADDED:
                // App 安装完成
                if (AppUtils.isAppRoot()) {
                    // 检查是否有有待检查安装的应用
                    if (pendingPackages.size() > 0) {
                        // Queued package names are discarded before the installed-app check runs.
                        pendingPackages.clear();
                    }
                    // Runs on every root install event, whether or not names were queued.
                    viewModel.checkInstalledApps();
                } else {
                    // 存储待安装的App 包名
                    pendingPackages.add(packageName);
                }
                // Non-root installs only add the name to pendingPackages; nothing else is
                // triggered.
                break;
        }
    }

    private BaseActivity getHostActivity() {
        return activity;
    }

    public HomeNewFragment getParentHomeFragment() {
        return parentHomeFragment;
    }

    public int getTopColor() {
        return topColor;
    }

    private Context getAppContext() {
        return context;
    }

    private float getScrollAlpha() {
        return scrollAlpha;
    }

    private void setScrollAlpha(float scrollAlpha) {
        this.scrollAlpha = scrollAlpha;
    }

    public void scrollToTop() {
        // Jumps straight to the first row without a smooth scroll.
        binding.srlCommon.rvList.scrollToPosition(0);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void initView() {
        // Runs before onLazyLoad: links the view model to this page, creates pendingPackages,
        // styles the refresh footer and sets up the floating button.
        super.initView();
        viewModel.setFragment(this);
        pendingPackages = new ArrayList<>();
        // The footer may be absent, so styling is skipped when getRefreshFooter yields null.
        BfClassicsFooter bfClassicsFooter = (BfClassicsFooter) binding.srlCommon.srlRefresh.getRefreshFooter();
        if (bfClassicsFooter != null) {
            // Footer text shown when there is no more data to load.
            bfClassicsFooter.setTextNothing("别撩啦，我也是有底线的~");
            bfClassicsFooter.setTextSizeTitle(14);
            bfClassicsFooter.setAccentColorId(R.color.black_9);
        }

        BfConfig bfConfig = BfUtils.loadBfConfig();
        // The floating button is shown only when the config exists, has an isBall section and that
        // section is open; any other case hides it with GONE.
        if (bfConfig != null && bfConfig.getIsBall() != null && bfConfig.getIsBall().getOpen()) {
            binding.btnCheckins.setVisibility(View.VISIBLE);
            CommonBindingAdapter.loadImage(binding.btnCheckins, bfConfig.getIsBall().getImageUrl(), null);
            // Debounced so quick repeated taps open the URL only once.
            ClickUtils.applySingleDebouncing(binding.btnCheckins, view -> {
                // Uses the config loaded here in initView, not a fresh one at click time.
                openBallUrl(bfConfig, view);
            });
        } else {
            binding.btnCheckins.setVisibility(View.GONE);
        }
    }

    private void openBallUrl(BfConfig bfConfig, View view) {
        // Opens the isBall activity URL from the given config through ActivityNavigator.
        ActivityNavigator.openUrl(activity, bfConfig.getIsBall().getActivityUrl());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Jzvd.releaseAllVideos() runs every time the page pauses.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the base class's onResume.
        super.onResume();
    }

    public void onTopColorChanged(@ColorInt int topColor) {
        // Keyword refresh is throttled to once per 4500 ms. Example: lastRefreshTime = 10000; a
        // call at now = 14000 skips it, a call at 14500 refreshes and sets lastRefreshTime to
        // 14500. The instanceof test is also false while parentHomeFragment is still null, so
        // nothing is pushed before onLazyLoad.
        this.topColor = topColor;
        if (parentHomeFragment instanceof HomeNewFragment) {
            long now = System.currentTimeMillis();
            if (now >= lastRefreshTime + 4500) {
                parentHomeFragment.showRandomHotKeyword();
                this.lastRefreshTime = now;
            }
            // The bar color is updated on every call with the current scrollAlpha, even when the
            // keyword refresh was throttled.
            parentHomeFragment.setBarColorWithAlpha(this.topColor, scrollAlpha);
        }
    }
}
