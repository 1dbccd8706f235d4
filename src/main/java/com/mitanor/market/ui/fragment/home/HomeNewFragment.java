/*
 * Builds the home screen: a collapsing title bar above a four-tab pager whose pages are lazily
 * created fragments, plus an optional publish button and an optional promotional text or image,
 * all driven by a config loaded once in initView. Tab changes flow through onTabPageChanged, which
 * stores currentTab and then calls setCurrentBarcolor, so updateBarStyle and updateTopRightIcon
 * always read the new tab. Bar tinting is shared state: currentBarColor and alpha can be set from
 * outside (bus event, setBarColorWithAlpha), and updateBarStyle only rebuilds the full style when
 * the computed tinted/plain state differs from lastBarColor. Bus handlers let other screens toggle
 * the tint, show the message badge and scroll the current page to its top.
 */
package com.mitanor.market.ui.fragment.home;

import app.account.LoginHelper;

import app.indicator.TextWidthDrawableBar;

import app.indicator.TransitionTabListener;

import app.push.UmengManager;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import binding.CommonBindingAdapter;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentHomeNewBinding;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.activity.SearchActivity;
import com.mitanor.market.ui.activity.community.CommunityPostsPublishActivity;
import com.mitanor.market.ui.activity.community.CommunityTopicSearchActivity;
import com.mitanor.market.ui.activity.message.MyMessageActivity;
import com.mitanor.market.ui.activity.personalcenter.DownloadManagerActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.ui.fragment.community.NewCommunityHomeFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.FeedbackReporter;
import com.mitanor.market.viewmodel.fragment.personalcenter.HomeRankListVM;
import com.mitanor.market.widget.CommonDialogs;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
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

public class HomeNewFragment extends BaseFragment<FragmentHomeNewBinding, HomeRankListVM> {
    /**
     * Id used by backToTop to find the wrapped content fragment inside each lazy proxy's child
     * fragment manager; the lookup only succeeds if the content is placed under this id.
     */
    public final int childContainerId = 666;
    public List<Fragment> fragments;
    public String hotKeyword;
    /**
     * Index of the selected pager tab; starts at 0 until the first page-change callback, even
     * though initView selects tab 1.
     */
    public int currentTab;
    /**
     * Last alpha passed to setBarColorWithAlpha; with the default of 1 the tint is not suppressed
     * by the alpha > 0 check before any alpha is set.
     */
    public float alpha = 1f;
    public String alphaColorHex;
    public boolean lastBarColor;
    /**
     * Requested tint state from the bus or a tab change; updateBarStyle combines it with
     * currentTab and alpha, so true alone does not tint the bar.
     */
    public boolean currentBarColor;
    public BfConfig bfConfig;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    public int getTitleId() {
        // Attaches the view model to the binding as a side effect of this getter, so binding
        // expressions have their view model once the base class asks for the title id.
        binding.setBaseVM(viewModel);
        return -1;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();

        bfConfig = BfUtils.loadBfConfig();

        // Expands the app bar without animation so the screen always opens with the title bar
        // fully shown.
        binding.idITl.idAbl.setExpanded(true, false);
        updateTopRightIcon();

        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.idITl.idTl.getLayoutParams();
        // The title bar scrolls away with content and comes back on any downward scroll, first at
        // its collapsed height.
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED);

        boolean recommendVisible = false;
        TopicInfo info = null;
        String imageUrl = "";

        if (bfConfig != null) {
            BfConfig.RecommendTopic recommendTopic = bfConfig.getRecommendTopic();
            if (recommendTopic != null) {
                recommendVisible = recommendTopic.getIsDisplay();
                imageUrl = recommendTopic.getRecommendIcon();
                info = recommendTopic.getTopic();
            }
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            CommonBindingAdapter.loadImage(binding.idAibPublish, imageUrl, null);
        }

        binding.idAibPublish.setVisibility(recommendVisible ? View.VISIBLE : View.GONE);
        // The lambdas need effectively final copies because info is reassigned above.
        final TopicInfo finalInfo = info;
        ClickUtils.applyGlobalDebouncing(binding.idAibPublish, 300L,
            view -> onPublishClick(finalInfo, view));

        final TopicInfo finalInfo2 = info;
        ClickUtils.applySingleDebouncing(
            new View[]{binding.idITl.btnMenuUser, binding.idITl.btnGoSearch, binding.idITl.btnMessage, binding.idITl.btnMenuRight},
            view -> onTitleMenuClick(finalInfo2, view));

        // The listener returns the insets unchanged and does nothing else with them.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.idITl.idAbl,
            HomeNewFragment::onApplyWindowInsets
        );

        // Title order must match the fragment list below: the adapter pairs them by index, and
        // onTabPageChanged reads titles by page position.
        List<String> titles = Arrays.asList(MyApp.getInstance().getResources().getStringArray(R.array.str_home_new));
        viewModel.setTitles(titles);

        fragments = new ArrayList<>();
        // Each page is wrapped in a lazy proxy, which is why backToTop has to look inside the
        // proxy's child fragment manager for the real fragment.
        fragments.add(ProxyLazyFragment.lazy(HomeNewGameFragment.class));
        fragments.add(ProxyLazyFragment.lazy(HomeChoicenessFragment.class));
        fragments.add(ProxyLazyFragment.lazy(HomeOnlineGameFragment.class));
        fragments.add(createCommunityFragment());

        if (bfConfig != null && bfConfig.getIsActivity() != null && bfConfig.getIsActivity().getOpen()) {
            // Type 1 shows a styled text banner and type 2 an image; any other type shows neither
            // view, though the click handler below is still attached.
            switch (bfConfig.getIsActivity().getType()) {
                case 1:
                    binding.idTvActivity.setText(bfConfig.getIsActivity().getTitle());
                    if (!TextUtils.isEmpty(bfConfig.getIsActivity().getTitleSize())) {
                        // The title size comes as a string and is parsed to a float; setTextSize
                        // with one argument treats it as sp.
                        binding.idTvActivity.setTextSize(Float.parseFloat(bfConfig.getIsActivity().getTitleSize()));
                    }
                    List<String> colors = bfConfig.getIsActivity().getTitleColor();
                    if (colors != null && colors.size() != 0) {
                        // One color sets a plain text color, with an empty string falling back to
                        // green; two or more colors build a gradient from the first two, and the
                        // rest are ignored.
                        if (colors.size() == 1) {
                            String color = colors.get(0);
                            if (TextUtils.isEmpty(color)) {
                                binding.idTvActivity.setTextColor(ContextCompat.getColor(context, R.color.green_31BC63));
                            } else {
                                binding.idTvActivity.setTextColor(Color.parseColor(color));
                            }
                        } else {
                            float textWidth = binding.idTvActivity.getPaint().getTextSize();
                            // The gradient runs vertically from y 0 to y equal to the text size,
                            // so for a 14sp label it shades top to bottom over roughly one line
                            // height, clamped beyond that.
                            LinearGradient linearGradient = new LinearGradient(0F, 0F, 0, textWidth, Color.parseColor(colors.get(0)), Color.parseColor(colors.get(1)), Shader.TileMode.CLAMP);
                            binding.idTvActivity.getPaint().setShader(linearGradient);
                            binding.idTvActivity.invalidate();
                        }
                    } else {
                        binding.idTvActivity.setTextColor(ContextCompat.getColor(context, R.color.green_31BC63));
                    }
                    binding.idTvActivity.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    CommonBindingAdapter.loadImage(binding.idIvActivity, bfConfig.getIsActivity().getImageUrl(), null);
                    binding.idIvActivity.setVisibility(View.VISIBLE);
                    break;
            }
            ClickUtils.applyGlobalDebouncing(new View[]{binding.idIvActivity, binding.idTvActivity}, view -> onActivityBannerClick(view));
        }

        binding.idSivTitle.setSplitAuto(false);
        binding.idSivTitle.setOnTransitionListener(new TransitionTabListener()
            .setColors(
                ContextCompat.getColor(context, R.color.green_31BC63),
                ContextCompat.getColor(context, R.color.white))
            .setSizes(16, 14)
        );
        // Indicator bar at the bottom of the tab, 2sp thick, using 0.7 as the last argument.
        binding.idSivTitle.setScrollBar(new TextWidthDrawableBar(context, binding.idSivTitle, R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2.0F), 0.7f));
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(binding.idSivTitle, binding.idVpContent);
        int padding = SizeUtils.dp2px(10.0F);
        indicatorViewPager.setAdapter(new PaddedTabAdapter(hostFragment.getChildFragmentManager(), fragments, viewModel.getTitles())
            .setPaddingEnabled(true)
            .setPadding(padding, 0, padding, 0));
        // Keeps every page alive offscreen (limit 4 for four pages), so switching tabs never
        // recreates a page.
        binding.idVpContent.setOffscreenPageLimit(fragments.size());
        boolean finalRecommendVisible = recommendVisible;
        indicatorViewPager.setOnIndicatorPageChangeListener(
            (preItem, currentItem) -> onTabPageChanged(titles, finalRecommendVisible, preItem, currentItem));
        // Opens on tab 1 without animation; the page-change listener set just above then updates
        // currentTab, the publish button and the bar style.
        indicatorViewPager.setCurrentItem(1, false);
    }

    /**
     * Bus hook letting other screens request or drop the tinted bar; the result still depends on
     * the current tab and alpha.
     */
    @BusUtils.Bus(tag = "switch_main_interface_top", threadMode = BusUtils.ThreadMode.MAIN)
    public void setCurrentBarcolor(boolean isBarColor) {
        currentBarColor = isBarColor;
        updateBarStyle();
    }

    @BusUtils.Bus(sticky = true, tag = "bfBadgeRefreshTagSticky", threadMode = BusUtils.ThreadMode.MAIN)
    public void badgeRefreshStick(boolean refresh) {
        // Sticky, so a value posted before registration is delivered on subscribe; the visibility
        // change is posted to run later on the main looper instead of inline.
        new Handler().postDelayed(() -> setBadgeVisible(refresh), 1);
    }

    @BusUtils.Bus(tag = "home_list_go_top", threadMode = BusUtils.ThreadMode.MAIN)
    public void backToTop() {
        // Uses currentTab to pick the proxy, then checks each known content type; if the content
        // is not yet created or is another type, nothing happens.
        FragmentManager fragmentManager = fragments.get(currentTab).getChildFragmentManager();
        Fragment childFragment = fragmentManager.findFragmentById(childContainerId);
        if (childFragment instanceof HomeChoicenessFragment) {
            ((HomeChoicenessFragment) childFragment).scrollToTop();
        } else if (childFragment instanceof NewCommunityHomeFragment) {
            ((NewCommunityHomeFragment) childFragment).scrollToTopIfNeeded();
        } else if (childFragment instanceof HomeNewGameFragment) {
            ((HomeNewGameFragment) childFragment).scrollToTop();
        } else if (childFragment instanceof HomeOnlineGameFragment) {
            ((HomeOnlineGameFragment) childFragment).scrollToTop();
        }
    }

    public void showRandomHotKeyword() {
        if (bfConfig != null && bfConfig.getHotKeywords() != null) {
            List<String> hotKeywords = bfConfig.getHotKeywords();
            if (hotKeywords.size() > 0) {
                // Picks one keyword uniformly at random; an empty or missing list leaves the
                // search button text and hotKeyword unchanged.
                hotKeyword = hotKeywords.get(new Random().nextInt(hotKeywords.size()));
                binding.idITl.btnGoSearch.setText(hotKeyword);
            }
        }
    }

    public void setBarColorWithAlpha(int rgb, float alpha) {
        this.alpha = alpha;
        // alpha is expected within 0 to 1 so the result fits two hex digits.
        int alphaInt = (int) (alpha * 255);
        // Builds #AARRGGBB: for rgb 0x336699 and alpha 0.5, alphaInt is 127, "%2s" gives "7f", and
        // the # is replaced to make #7f336699; for alpha 0.02, alphaInt is 5, padded " 5" becomes
        // "05", giving #05336699.
        alphaColorHex = String.format("#%06X", 0xFFFFFF & rgb)
            .replace("#", String.format("#%2s", Integer.toHexString(alphaInt)).replaceAll(" ", "0"));
        updateBarStyle();
    }

    private void setBadgeVisible(boolean badgeRefresh) {
        binding.idITl.idIvMsgState.setVisibility(badgeRefresh ? View.VISIBLE : View.GONE);
    }

    private void onTabPageChanged(List<String> titles, boolean recommendVisible, int previousPosition, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("tab", titles.get(position));
        FeedbackReporter.reportEvent("event_home", params);

        currentTab = position;
        // Tabs 1 and 3 may show the publish button and request the tint; the others hide the
        // button and clear the tint.
        if (position == 1 || position == 3) {
            binding.idAibPublish.setVisibility(recommendVisible ? View.VISIBLE : View.GONE);
            setCurrentBarcolor(true);
        } else {
            binding.idAibPublish.setVisibility(View.GONE);
            setCurrentBarcolor(false);
        }
        // Releases all video players so playback from the previous page stops on a tab switch.
        Jzvd.releaseAllVideos();
        updateTopRightIcon();
    }

    public void updateBarStyle() {
        // The tinted bar style applies only on tab 1 while a visible bar color is requested
        boolean barColor = currentTab == 1 && currentBarColor && alpha > 0;
        // Same state as last time: a tinted bar just reapplies the possibly changed alpha color,
        // and a plain bar does nothing. Since lastBarColor starts false, an initial plain state
        // applies no white style here.
        if (barColor == lastBarColor) {
            if (barColor && !TextUtils.isEmpty(alphaColorHex)) {
                int alphaColor = Color.parseColor(alphaColorHex);
                ImmersionBar.with(this)
                    .statusBarColor(alphaColorHex)
                    .statusBarDarkFont(false, 0.2f)
                    .init();
                binding.idClTabRoot.setBackgroundColor(alphaColor);
                binding.idITl.idAbl.setBackgroundColor(alphaColor);
            }
            return;
        }
        // Recorded before styling, so repeated calls in the same state take the cheap path above.
        lastBarColor = barColor;
        if (barColor) {
            // Without a hex color yet the tinted branch still switches text colors and icons to
            // white, but leaves the backgrounds and status bar unchanged.
            if (!TextUtils.isEmpty(alphaColorHex)) {
                ImmersionBar.with(this)
                    .statusBarColor(alphaColorHex)
                    .statusBarDarkFont(false, 0.2f)
                    .init();
                binding.idClTabRoot.setBackgroundColor(Color.parseColor(alphaColorHex));
                binding.idITl.idAbl.setBackgroundColor(Color.parseColor(alphaColorHex));
            }
            binding.idSivTitle.setOnTransitionListener(new TransitionTabListener()
                .setColors(
                    ContextCompat.getColor(context, R.color.green_31BC63),
                    ContextCompat.getColor(context, R.color.white_fixed))
                .setSizes(16, 14)
            );
            binding.idITl.btnGoSearch.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_home_bar_search_bg));
            binding.idITl.btnGoSearch.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_white_search), null);
            binding.idITl.btnGoSearch.setTextColor(ContextCompat.getColor(context, R.color.white_fixed));
            binding.idITl.btnMessage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_white_message));
        } else {
            // Plain style: white status bar with dark icons, white backgrounds, grey search text
            // and default icons; it also refreshes the right icon for the current tab.
            ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
            binding.idClTabRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            binding.idSivTitle.setOnTransitionListener(new TransitionTabListener()
                .setColors(
                    ContextCompat.getColor(context, R.color.green_31BC63),
                    ContextCompat.getColor(context, R.color.home_tab))
                .setSizes(16, 14)
            );
            binding.idITl.idAbl.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            binding.idITl.btnGoSearch.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_arc));
            binding.idITl.btnGoSearch.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.ic_search), null);
            binding.idITl.btnGoSearch.setTextColor(ContextCompat.getColor(context, R.color.grey_99));
            binding.idITl.btnMessage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_drawable_bell));
            updateTopRightIcon();
        }
    }

    public final ProxyLazyFragment createCommunityFragment() {
        Bundle bundle = new Bundle();
        // The -1000 action type is passed to the community page through its arguments.
        bundle.putInt("topic_action_type", -1000);
        return ProxyLazyFragment.lazy(NewCommunityHomeFragment.class, bundle);
    }

    public static WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        return windowInsets;
    }

    /**
     * Tab 1 gets a white download icon to match its tinted bar, tab 3 an add-post icon, and every
     * other tab the default download icon; callers must set currentTab first.
     */
    public final void updateTopRightIcon() {
        if (currentTab == 1) {
            binding.idITl.btnMenuRight.setImageResource(R.drawable.ic_white_download);
        } else if (currentTab == 3) {
            binding.idITl.btnMenuRight.setImageResource(R.drawable.id_community_add_top);
        } else {
            binding.idITl.btnMenuRight.setImageResource(R.mipmap.ic_drawable_download);
        }
    }

    private void onTitleMenuClick(TopicInfo topicInfo, View view) {
        switch (view.getId()) {
            case R.id.btn_message:
                // A null observable or an empty value both count as logged out and open the login
                // page.
                if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
                    LoginHelper.getInstance().initLoginPage();
                } else {
                    UmengManager.logEvent("event_home_title_menu_message");
                    ActivityNavigator.startActivity(MyMessageActivity.class);
                }
                break;
            case R.id.btn_menu_right:
                // On the community tab the right button publishes a post; elsewhere it opens the
                // download manager, unless the user agreement dialog is shown first.
                if (currentTab == 3) {
                    if (ensureLoggedIn()) {
                        return;
                    }
                    publishTopic(topicInfo);
                } else {
                    UmengManager.getInstance().trackDownloadMenuClick();
                    if (CommonDialogs.showUserAgreementIfNeeded(activity)) {
                        return;
                    }
                    ActivityNavigator.startActivity(DownloadManagerActivity.class);
                }
                break;
            case R.id.btn_menu_user:
                if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
                    LoginHelper.getInstance().initLoginPage();
                } else {
                    Bundle bundle = new Bundle();
                    // Fails fast if the logged-in user has no id rather than passing null into the
                    // bundle.
                    bundle.putInt("personal_space_user", Objects.requireNonNull(viewModel.getUser().get().getUserId()));
                    ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                    UmengManager.logEvent("event_home_title_menu_left");
                }
                break;
            case R.id.btn_go_search:
                UmengManager.logEvent("event_home_title_menu_search");
                // The community tab searches topics; other tabs open general search seeded with
                // hotKeyword, which is null until showRandomHotKeyword runs.
                if (currentTab == 3) {
                    ActivityNavigator.startActivity(CommunityTopicSearchActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("default_search", hotKeyword);
                    ActivityNavigator.startActivity(bundle, SearchActivity.class);
                }
                break;
            default:
                break;
        }
    }

    private void onActivityBannerClick(View view) {
        if (CommonDialogs.showUserAgreementIfNeeded(ActivityNavigator.getCurrentActivity())) {
            return;
        }
        // The click handler is only attached when getIsActivity() was non-null and open, and
        // bfConfig is only assigned in initView, so this dereference sees the same object.
        ActivityNavigator.openUrl(activity, bfConfig.getIsActivity().getActivityUrl());
    }

    /**
     * The topic comes from the recommend-topic config captured in initView; null opens a plain
     * publish screen, otherwise the topic is passed in.
     */
    private void onPublishClick(TopicInfo topicInfo, View view) {
        if (ensureLoggedIn()) {
            return;
        }

        if (topicInfo == null) {
            ActivityNavigator.startActivity(CommunityPostsPublishActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("topic_info", topicInfo);
            ActivityNavigator.startActivity(bundle, CommunityPostsPublishActivity.class);
        }
    }

    /**
     * Returns true when the user is not logged in, after opening the login page, so callers return
     * early on true.
     */
    public final boolean ensureLoggedIn() {
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
        return false;
    }

    /**
     * Same branching as onPublishClick without the login check; callers must run ensureLoggedIn
     * first.
     */
    public final void publishTopic(TopicInfo info) {
        if (info == null) {
            ActivityNavigator.startActivity(CommunityPostsPublishActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("topic_info", info);
            ActivityNavigator.startActivity(bundle, CommunityPostsPublishActivity.class);
        }
    }
}
