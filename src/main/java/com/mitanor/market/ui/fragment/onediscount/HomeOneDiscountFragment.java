/*
 * Builds the one-discount home tab: a collapsing toolbar with search, profile, message and
 * download buttons, a four-page tab pager, an optional configured recommend banner, and a
 * welfare-activity popup that can collapse into a small floating box. initView must run first,
 * because it loads bfConfig, which the hot-keyword, banner and recommend-click code read, and it
 * starts the activity request whose callback, onWelfareActivitiesLoaded, fills the popup. onRetry
 * and the "one_discount_page_refresh" bus event repeat that request. Whether the popup was
 * dismissed is kept in shared preferences under "welfare_activitie", so the choice lasts across
 * launches.
 */
package com.mitanor.market.ui.fragment.onediscount;

import app.account.LoginHelper;

import app.indicator.TextWidthDrawableBar;

import app.indicator.TransitionTabListener;

import app.prefs.PrefFileNames;

import app.push.UmengManager;

import app.storage2.DateTimeUtils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import binding.CommonBindingAdapter;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentHomeOneDiscountBinding;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.WelfareActivitie;
import com.mitanor.market.ui.activity.SearchActivity;
import com.mitanor.market.ui.activity.message.MyMessageActivity;
import com.mitanor.market.ui.activity.personalcenter.DownloadManagerActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.FeedbackReporter;
import com.mitanor.market.viewmodel.fragment.onediscount.OneDiscountHomeRecommendVM;
import com.mitanor.market.widget.CommonDialogs;
import com.google.android.material.appbar.AppBarLayout;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class HomeOneDiscountFragment extends BaseFragment<FragmentHomeOneDiscountBinding, OneDiscountHomeRecommendVM> {
    /**
     * Hot keyword picked at random for the search bar and passed to the search page. It stays null
     * if the config has no keywords.
     */
    public String hotKeyword;
    /**
     * Loaded once in initView. onRecommendClick reads it without a null check, but that listener
     * is attached only when bfConfig and its recommend entry are non-null.
     */
    public BfConfig bfConfig;

    /**
     * Puts the title found at index under the key "tab" and reports it as "event_home". The pager
     * listener passes its previous item as index, and position is not read here.
     */
    public static void reportHomeTab(List<String> displayTitles, int position, int index) {
        Map<String, Object> data = new HashMap<>();
        data.put("tab", displayTitles.get(index));
        FeedbackReporter.reportEvent("event_home", data);
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.loadActivities(this::onWelfareActivitiesLoaded);
    }

    @SuppressLint("NonConstantResourceId")
    public void onWelfareActivitiesLoaded(List<WelfareActivitie> welfareActivities) {
        if (welfareActivities == null || welfareActivities.isEmpty()) {
            return;
        }
        WelfareActivitie welfareActivitie = welfareActivities.get(0);
        if (welfareActivitie == null || TextUtils.isEmpty(welfareActivitie.getSplashImage())) {
            return;
        }
        // Activity id plus end date identifies the popup that was last dismissed
        String Key = welfareActivitie.getId() + "-" + DateTimeUtils.formatMillisWith(welfareActivitie.getEndAt() * 1000L, "yyyy-MM-dd");
        // Both images are loaded before visibility is decided, so switching between popup and box
        // later needs no reload.
        CommonBindingAdapter.loadImage(binding.activityBoxImage, welfareActivitie.getToolboxImage(), null);
        CommonBindingAdapter.loadImage(binding.image, welfareActivitie.getSplashImage(), ContextCompat.getDrawable(context, R.drawable.bg_main_def));
        // If the stored key equals the current one, the user already closed this popup, so only
        // the box icon shows. A different id or end day, for example "7-" plus another date, gives
        // a new key and shows the popup again.
        String cacheWelfareKey = SPUtils.getInstance(PrefFileNames.systemPrefsName).getString("welfare_activitie");
        if (TextUtils.equals(cacheWelfareKey, Key)) {
            binding.activityLayout.setVisibility(View.GONE);
            binding.activityBoxImage.setVisibility(View.VISIBLE);
        } else {
            binding.activityLayout.setVisibility(View.VISIBLE);
            binding.activityBoxImage.setVisibility(View.GONE);
        }
        // Single debouncing guards each view on its own. The lambda captures this activity and its
        // key, so a later reload attaches new listeners that carry the new values.
        ClickUtils.applySingleDebouncing(new View[]{binding.image, binding.closeImage, binding.activityBoxImage},
                view -> onWelfareActivityClick(welfareActivitie, Key, view));
    }

    @BusUtils.Bus(tag = "bfBadgeRefreshTagSticky", sticky = true,
            threadMode = BusUtils.ThreadMode.MAIN)
    public void badgeRefreshStick(boolean isShowBadge) {
        // Handler() binds to the current looper, which is the main one under ThreadMode.MAIN.
        // Posting the change runs it on a later turn of the looper instead of inside the sticky
        // bus delivery.
        new Handler().postDelayed(() -> setBadgeVisible(isShowBadge), 1);
    }

    private void setBadgeVisible(boolean isShowBadge) {
        binding.toolbar.idIvMsgState.setVisibility(isShowBadge ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // Loaded before showRandomHotKeyword and the recommend block, both of which read bfConfig.
        bfConfig = BfUtils.loadBfConfig();
        showRandomHotKeyword();
        binding.toolbar.idAbl.setExpanded(true, false);
        binding.toolbar.btnMenuRight.setImageResource(R.mipmap.ic_drawable_download);
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) binding.toolbar.idTl.getLayoutParams();
        // 13 is SCROLL_FLAG_SCROLL (1) plus SCROLL_FLAG_ENTER_ALWAYS (4) plus
        // SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED (8), which works only together with ENTER_ALWAYS.
        layoutParams.setScrollFlags(13);
        ClickUtils.applySingleDebouncing(new View[]{binding.toolbar.btnMenuUser, binding.toolbar.btnGoSearch, binding.toolbar.btnMessage, binding.toolbar.btnMenuRight}, this::onTitleMenuClick);
        // Once this listener is set, the app bar's own inset handling no longer runs (see
        // onApplyWindowInsets).
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar.idAbl, HomeOneDiscountFragment::onApplyWindowInsets);
        showLoadingPage();
        viewModel.loadActivities(this::onWelfareActivitiesLoaded);
        List<String> headerTitles = Arrays.asList(MyApp.getInstance2().getResources().getStringArray(R.array.str_one_discount));
        viewModel.setTitles(headerTitles);
        List<Fragment> fragments = new ArrayList<>();
        // Fragment order sets tab order. Each page is wrapped as a lazy proxy, so its real
        // fragment is created only when needed.
        fragments.add(ProxyLazyFragment.lazy(OneDiscountRecommendFragment.class));
        fragments.add(ProxyLazyFragment.lazy(OneDiscountNewGameFragment.class));
        fragments.add(ProxyLazyFragment.lazy(OneDiscountAppointFragment.class));
        fragments.add(ProxyLazyFragment.lazy(OneDiscountRankHomeFragment.class));
        if (bfConfig != null && bfConfig.getOneRecommend() != null) {
            if (bfConfig.getOneRecommend().getOpen()) {
                // Type 1 shows a text banner and type 2 shows an image banner. Any other type
                // shows neither, yet the click listener is still attached to both hidden views.
                if (bfConfig.getOneRecommend().getType() == 1) {
                    binding.activityText.setText(bfConfig.getOneRecommend().getTitle());
                    String size = bfConfig.getOneRecommend().getTitleSize();
                    if (!TextUtils.isEmpty(size)) {
                        // Float.parseFloat throws NumberFormatException if the configured size is
                        // not numeric.
                        binding.activityText.setTextSize(Float.parseFloat(size));
                    }
                    List<String> configColors = bfConfig.getOneRecommend().getTitleColor();
                    if (configColors != null && !configColors.isEmpty()) {
                        // One color gives a solid text color, and an empty string falls back to
                        // green. Two or more colors give a vertical gradient from the first to the
                        // second; any further entries are ignored.
                        if (configColors.size() == 1) {
                            String hex = configColors.get(0);
                            if (TextUtils.isEmpty(hex)) {
                                binding.activityText.setTextColor(ContextCompat.getColor(context, R.color.green_31BC63));
                            } else {
                                binding.activityText.setTextColor(Color.parseColor(hex));
                            }
                        } else {
                            float textSize = binding.activityText.getPaint().getTextSize();
                            int textColor1 = Color.parseColor(configColors.get(0));
                            int textColor2 = Color.parseColor(configColors.get(1));
                            // The gradient runs from y 0 to y textSize, so a 14px font blends
                            // across 14px, and CLAMP keeps the end colors past that height. The
                            // shader overrides any text color, and invalidate redraws with it.
                            LinearGradient linearGradient = new LinearGradient(0.0F, 0.0F, 0.0F, textSize, textColor1, textColor2, Shader.TileMode.CLAMP);
                            binding.activityText.getPaint().setShader(linearGradient);
                            binding.activityText.invalidate();
                        }
                    } else {
                        binding.activityText.setTextColor(ContextCompat.getColor(context, R.color.green_31BC63));
                    }
                    binding.activityText.setVisibility(View.VISIBLE);
                } else if (bfConfig.getOneRecommend().getType() == 2) {
                    CommonBindingAdapter.loadImage(binding.activityImage, bfConfig.getOneRecommend().getImageUrl(), null);
                    binding.activityImage.setVisibility(View.VISIBLE);
                }
                // Global debouncing shares one debounce window across views, so a quick tap on the
                // other banner view is ignored as well.
                ClickUtils.applyGlobalDebouncing(new View[]{binding.activityImage, binding.activityText}, this::onRecommendClick);
            }
        }
        binding.titleIndicator.setSplitAuto(false);
        // Selected tabs are green at size 16 and unselected tabs are black_3 at size 14.
        binding.titleIndicator.setOnTransitionListener(new TransitionTabListener().setColors(ContextCompat.getColor(context, R.color.green_31BC63), ContextCompat.getColor(context, R.color.black_3)).setSizes(16, 14));
        binding.titleIndicator.setScrollBar(new TextWidthDrawableBar(context, binding.titleIndicator, R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2), 0.7F));
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(binding.titleIndicator, binding.contentPager);
        int padding = SizeUtils.dp2px(10);
        // The adapter uses hostFragment's child fragment manager, so the pages belong to
        // hostFragment's fragment manager, not this fragment's. Titles come from the view model,
        // which was given the string array above.
        PaddedTabAdapter paddedTabAdapter = new PaddedTabAdapter(hostFragment.getChildFragmentManager(), fragments, viewModel.getTitles());
        indicatorViewPager.setAdapter(paddedTabAdapter.setPaddingEnabled(true).setPadding(padding, 0, padding, 0));
        // A limit equal to the page count keeps all four pages attached once created, so switching
        // tabs does not rebuild them.
        binding.contentPager.setOffscreenPageLimit(fragments.size());
        indicatorViewPager.setOnIndicatorPageChangeListener((position, preItem) -> reportHomeTab(headerTitles, position, preItem));
        // false selects the first tab without a scroll animation.
        indicatorViewPager.setCurrentItem(0, false);
    }

    @SuppressLint("NonConstantResourceId")
    private void onWelfareActivityClick(WelfareActivitie welfareActivitie, String Key, View view) {
        int vId = view.getId();
        switch (vId) {
            // The box and the popup image open the same H5 URL but log different analytics events.
            case R.id.idIvActivityBox:
                UmengManager.logEvent("event_welfare_activitie_ball");
                ActivityNavigator.openUrl(activity, welfareActivitie.getH5Url());
                break;
            case R.id.idIvClose:
                // Pivot type 1 is Animation.RELATIVE_TO_SELF with value 1F on both axes, so the
                // popup shrinks to 20% toward its bottom-right corner over 800 ms.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.2F, 1, 0.2F, 1, 1F, 1, 1F);
                scaleAnimation.setDuration(800);
                scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The popup and box views are swapped only when the animation ends, so the
                        // shrink stays visible. Setting GONE earlier would cut it off.
                        binding.activityBoxImage.setVisibility(View.VISIBLE);
                        binding.activityLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                });
                binding.activityLayout.startAnimation(scaleAnimation);
                // Remember the dismissed popup so it stays collapsed next time
                SPUtils.getInstance(PrefFileNames.systemPrefsName).put("welfare_activitie", Key);
                break;
            case R.id.idIvImage:
                UmengManager.logEvent("event_welfare_activitie_dialog");
                ActivityNavigator.openUrl(activity, welfareActivitie.getH5Url());
                break;
            default:
                break;
        }
    }

    private void onRecommendClick(View v) {
        // If the user-agreement dialog has to be shown, navigation stops there, and the user must
        // tap again after accepting.
        if (CommonDialogs.showUserAgreementIfNeeded(ActivityNavigator.getCurrentActivity())) {
            return;
        }
        ActivityNavigator.openUrl(activity, bfConfig.getOneRecommend().getActivityUrl());
    }

    public void showRandomHotKeyword() {
        if (bfConfig != null && bfConfig.getHotKeywords() != null) {
            List<String> keywords = bfConfig.getHotKeywords();
            // With an empty list, both hotKeyword and the search-bar text keep their current
            // values.
            if (keywords.size() > 0) {
                Random random = new Random();
                hotKeyword = keywords.get(random.nextInt(keywords.size()));
                binding.toolbar.btnGoSearch.setText(hotKeyword);
            }
        }
    }

    @BusUtils.Bus(tag = "one_discount_page_refresh", threadMode = BusUtils.ThreadMode.MAIN)
    public void oneDiscountPageRefresh() {
        viewModel.loadActivities(this::onWelfareActivitiesLoaded);
    }

    /**
     * Returns true when it has opened the login page, so callers should stop. Both a missing user
     * holder and an empty holder count as not logged in.
     */
    public final boolean checkLoginOrPrompt() {
        if (viewModel.getUser() == null) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
        if (viewModel.getUser().get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
        return false;
    }


    @SuppressLint("NonConstantResourceId")
    private void onTitleMenuClick(View view) {
        int vId = view.getId();
        switch (vId) {
            case R.id.btn_go_search:
                UmengManager.logEvent("event_home_title_menu_search");
                Bundle bundle = new Bundle();
                // hotKeyword may be null here when the config had no keywords.
                bundle.putString("default_search", hotKeyword);
                ActivityNavigator.startActivity(bundle, SearchActivity.class);
                break;
            case R.id.btn_menu_user:
                if (checkLoginOrPrompt()) {
                    return;
                }
                // Checks again after the login gate, because the holder is read again here.
                if (viewModel.getUser() != null && viewModel.getUser().get() != null) {
                    Bundle bundle2 = new Bundle();
                    // requireNonNull throws NullPointerException at once if the user id is null.
                    bundle2.putInt("personal_space_user", Objects.requireNonNull(viewModel.getUser().get().getUserId()));
                    ActivityNavigator.startActivity(bundle2, PersonalSpaceActivity.class);
                    UmengManager.logEvent("event_home_title_menu_left");
                }
                break;
            case R.id.btn_message:
                if (checkLoginOrPrompt()) {
                    return;
                }
                if (viewModel.getUser() != null && viewModel.getUser().get() != null) {
                    UmengManager.logEvent("event_home_title_menu_message");
                    ActivityNavigator.startActivity(MyMessageActivity.class);
                }
                break;
            case R.id.btn_menu_right:
                // The click is logged before the agreement check, so it is counted even when the
                // dialog blocks navigation.
                UmengManager.getInstance().onDownloadMenuClick();
                if (CommonDialogs.showUserAgreementIfNeeded(activity)) {
                    return;
                }
                ActivityNavigator.startActivity(DownloadManagerActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_one_discount;
    }

    @Override
    public int getTitleId() {
        return 28;
    }

    /**
     * Returns the insets unchanged. Because this listener replaces the default dispatch, the app
     * bar applies no inset padding of its own.
     */
    public static WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return windowInsetsCompat;
    }

}
