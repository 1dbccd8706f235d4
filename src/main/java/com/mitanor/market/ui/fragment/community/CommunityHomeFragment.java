/*
 * Builds the community home screen: a three-page pager (attention, hot posts, theme) under a tab
 * indicator, plus a toolbar and a floating publish button configured from the BfConfig read in
 * initView. initView connects tab clicks to onIndicatorItemClick, page changes to
 * updateHintVisibility, and the toolbar and publish buttons to handleMenuClick and
 * onRecommendClick, then opens on the hot tab. Re-tapping the selected attention tab opens an
 * AttentionPostsPopWindow. Its choice returns through onItemClick, which updates the view model,
 * the tab label and the inner attention fragment. Re-tapping the hot tab scrolls hot posts to the
 * top. Bus events refresh the message badge, switch pages and reset the tab label, and rootView
 * caches the attention tab's item view for several methods.
 */
package com.mitanor.market.ui.fragment.community;

import app.push.UmengManager;

import app.account.LoginHelper;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import binding.CommonBindingAdapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentCommunityHomeBinding;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.activity.community.CommunityPostsPublishActivity;
import com.mitanor.market.ui.activity.community.CommunityTopicSearchActivity;
import com.mitanor.market.ui.activity.message.MyMessageActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.adapter.AttentionPostsTabAdapter;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.activity.community.CommunityHomeVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import brand.filter.AttentionPostsPopWindow;

/**
 * 社区首页
 */
public class CommunityHomeFragment extends BaseFragment<FragmentCommunityHomeBinding, CommunityHomeVM>
        implements AttentionPostsPopWindow.OnPostsItemClickListener {
    /**
     * Id looked up in each page's child fragment manager to reach the real page fragment inside
     * its ProxyLazyFragment wrapper.
     */
    public static final int FRAGMENT_ID = 666;
    /**
     * These indexes must match the order in which initView adds pages to fragments.
     */
    public final int attentionTabIndex = 0;
    public final int hotTabIndex = 1;
    /**
     * Previously tapped tab, compared with each new tap to detect a re-tap; initView sets it to
     * hotTabIndex to match the starting page.
     */
    public int lastPosition;
    public List<Fragment> fragments;
    public String hotKeyword;
    /**
     * Attention tab's item view, fetched lazily; it stays null until getItemView returns a view,
     * so every user re-checks it.
     */
    public View rootView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_home;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 28;
    }

    /**
     * Acts only on a re-tap of the already selected tab; other taps just record the position.
     */
    private boolean onIndicatorItemClick(@NonNull View clickItemView, int position) {
        if (lastPosition == position && position == attentionTabIndex) {
            if (rootView == null) {
                rootView = binding.sivTitle.getItemView(attentionTabIndex);
            }
            if (rootView != null) {
                View idPopHint = rootView.findViewById(R.id.idPopHint);
                // The hint is visible only while page 0 is shown (see updateHintVisibility), so
                // the popup opens only from the attention page.
                if (idPopHint.getVisibility() == View.VISIBLE) {
                    // Popup height is the pager height minus the tab strip, e.g. 1600 - 120 = 1480
                    // px.
                    int height = binding.vpContent.getMeasuredHeight() - binding.sivTitle.getMeasuredHeight();
                    AttentionPostsPopWindow popWindow = new AttentionPostsPopWindow(activity, idPopHint, height, viewModel.getUnreadCount().get());
                    popWindow.setItemOnClickListener(this);
                    popWindow.toggle(clickItemView);
                }
            }
        }
        if (lastPosition == position && position == hotTabIndex) {
            // Uses the pager's current item, which equals position here because this branch runs
            // only on a re-tap.
            final Fragment hotFragment = fragments.get(binding.vpContent.getCurrentItem());
            Fragment hotFrag = hotFragment.getChildFragmentManager().findFragmentById(FRAGMENT_ID);
            if (hotFrag != null && hotFrag.isAdded() && hotFrag instanceof CommunityHomeHotPostsFragment) {
                CommunityHomeHotPostsFragment fragment = (CommunityHomeHotPostsFragment) hotFrag;
                fragment.scrollToTopIfNeeded();
            }
        }
        // Recorded after both checks so they compare against the previous tap.
        lastPosition = position;
        return false;
    }

    // 推荐按钮
    private void onRecommendClick(@Nullable TopicInfo recommendTopicInfo, @NonNull View v) {
        // ensureLoggedIn returns true when it had to open the login page, so publishing is
        // skipped.
        if (ensureLoggedIn()) return;
        startPublish(recommendTopicInfo);
    }

    @Override
    public void onItemClick(int unreadCount) {
        viewModel.getUnreadCount().set(unreadCount);
        updateTabName(unreadCount);
        Fragment enableFragment = fragments.get(binding.vpContent.getCurrentItem());
        Fragment attentionFragment = enableFragment.getChildFragmentManager().findFragmentById(FRAGMENT_ID);
        if (attentionFragment instanceof CommunityAttentionFragment) {
            ((CommunityAttentionFragment) attentionFragment).onTypeChanged(unreadCount);
        }
    }

    /**
     * Without a topic the publish screen opens bare; otherwise the topic goes in under
     * "topic_info".
     */
    public final void startPublish(@Nullable TopicInfo recommendTopicInfo) {
        if (recommendTopicInfo == null) {
            ActivityNavigator.startActivity(CommunityPostsPublishActivity.class);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("topic_info", recommendTopicInfo);
        ActivityNavigator.startActivity(bundle, CommunityPostsPublishActivity.class);
    }

    @BusUtils.Bus(tag = "bfBadgeRefreshTagSticky", sticky = true, threadMode = BusUtils.ThreadMode.MAIN)
    public void badgeRefreshStick(boolean isStick) {
        // The visibility change is posted to a later message on the main looper instead of being
        // applied inside the bus callback.
        new Handler().postDelayed(() -> setBadgeVisible(isStick), 1);
    }

    /**
     * The publish button shows only when the config enables it and page 1 is current; for example
     * isDisplay true with page 2 gives GONE.
     */
    private void updateHintVisibility(boolean isDisplay, int previousItem, int currentItem) {
        // 仅在热帖tab显示推荐按钮
        binding.publishButton.setVisibility(currentItem == 1 && isDisplay ? View.VISIBLE : View.GONE);

        // 处理气泡显示逻辑
        if (rootView == null) {
            rootView = binding.sivTitle.getItemView(attentionTabIndex);
        }
        if (rootView == null) {
            return;
        }
        View idPopHint = rootView.findViewById(R.id.idPopHint);
        if (currentItem == 0) {
            idPopHint.setVisibility(View.VISIBLE);
        } else {
            // Stops any running animation before hiding; INVISIBLE keeps the hint's layout space.
            idPopHint.clearAnimation();
            idPopHint.invalidate();
            idPopHint.setVisibility(View.INVISIBLE);
        }
    }

    private void setBadgeVisible(boolean badgeVisible) {
        binding.includeAppToolbar.idIvMsgState.setVisibility(badgeVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Only relabels while the attention page is current; 1, 2 and 3 pick a filter label and any
     * other value, including 0, restores "关注".
     */
    public void updateTabName(int unreadCount) {
        if (binding.vpContent.getCurrentItem() == attentionTabIndex) {
            if (rootView == null) {
                rootView = binding.sivTitle.getItemView(attentionTabIndex);
            }
            if (rootView == null) {
                return;
            }
            String tabName = switch (unreadCount) {
                case 1 -> "游戏";
                case 2 -> "机型";
                case 3 -> "好友";
                default -> "关注";
            };
            ((TextView) rootView.findViewById(R.id.idTvTabName)).setText(tabName);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // Config may be null; then the button stays hidden, no icon loads and no topic is
        // attached.
        BfConfig bfConfig = BfUtils.loadBfConfig();
        initSearchHint(bfConfig);
        binding.includeAppToolbar.btnMenuRight.setImageResource(R.drawable.id_community_add_top);

        boolean isDisplay = false;
        String url = "";
        TopicInfo recommendTopicInfo = null;
        if (bfConfig != null) {
            BfConfig.RecommendTopic recommendTopic = bfConfig.getRecommendTopic();
            if (recommendTopic != null) {
                isDisplay = recommendTopic.getIsDisplay();
                url = recommendTopic.getRecommendIcon();
                recommendTopicInfo = recommendTopic.getTopic();
            }
        }

        // 默认悬浮按钮样式
        if (!TextUtils.isEmpty(url)) {
            CommonBindingAdapter.loadImage(binding.publishButton, url, null);
        }
        //  悬浮按钮显示与否
        binding.publishButton.setVisibility(isDisplay ? View.VISIBLE : View.GONE);

        // Titles come from a string array and go to the adapter with the fragment list, so their
        // order must match.
        List<String> titles = Arrays.asList(MyApp.getInstance().getResources().getStringArray(R.array.str_community_home));
        viewModel.setTitles(titles);

        // Insertion order fixes the page indexes 0, 1 and 2 used by the tab fields and
        // selectThemeTab.
        fragments = new ArrayList<>();
        // 关注
        fragments.add(ProxyLazyFragment.lazy(CommunityAttentionFragment.class)); // 关注
        // 热帖
        fragments.add(createHotPostsFragment()); // 热帖
        // 专题
        fragments.add(ProxyLazyFragment.lazy(CommunityTopicThemeFragment.class)); // 专题

        binding.sivTitle.setOnTransitionListener(new TransitionTabListener()
                .setColors(ContextCompat.getColor(context, R.color.green_31BC63), ContextCompat.getColor(context, R.color.black_3))
                .setSizes(17f, 15f));
        binding.sivTitle.setScrollBar(new TextWidthDrawableBar(context, binding.sivTitle, R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2.0f), 0.7f));

        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(binding.sivTitle, binding.vpContent);
        indicatorViewPager.setAdapter(new AttentionPostsTabAdapter(getChildFragmentManager(), fragments, viewModel.getTitles()));
        // Keeps all three pages alive so switching back does not recreate them.
        binding.vpContent.setOffscreenPageLimit(fragments.size());
        binding.sivTitle.setOnIndicatorItemClickListener(this::onIndicatorItemClick);
        // Copied into a final local so the listener lambda can capture it.
        final boolean display = isDisplay;
        indicatorViewPager.setOnIndicatorPageChangeListener((previousItem, currentItem) -> updateHintVisibility(display, previousItem, currentItem));
        // Starts on the hot tab; lastPosition is set to match, so the first tap on it counts as a
        // re-tap and scrolls to top.
        indicatorViewPager.setCurrentItem(1, false); // 跳到热贴tab
        lastPosition = hotTabIndex;

        final TopicInfo topicInfo = recommendTopicInfo;
        // The four toolbar buttons share one debounced handler that branches on view id; the
        // publish button gets its own 300 ms global debounce.
        ClickUtils.applySingleDebouncing(new View[]{binding.includeAppToolbar.btnMenuUser, binding.includeAppToolbar.btnGoSearch, binding.includeAppToolbar.btnMessage, binding.includeAppToolbar.btnMenuRight},
                v -> handleMenuClick(topicInfo, v)); // 动作埋点
        ClickUtils.applyGlobalDebouncing(binding.publishButton, 300L, v -> onRecommendClick(topicInfo, v));
    }

    /**
     * Inverted sense: returns true when no user is present (after opening the login page), so
     * callers return early on true.
     */
    public final boolean ensureLoggedIn() {
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
        return false;
    }

    /**
     * Search needs no login; the right menu button repeats the publish flow; profile and messages
     * check login inline.
     */
    private void handleMenuClick(@Nullable TopicInfo recommendTopicInfo, @NonNull View v) {
        int id = v.getId();
        if (id == R.id.btn_go_search) {
            UmengManager.logEvent("event_home_community_search");
            ActivityNavigator.startActivity(CommunityTopicSearchActivity.class);
        } else if (id == R.id.btn_menu_right) {
            if (ensureLoggedIn()) return;
            startPublish(recommendTopicInfo);
        } else if (id == R.id.btn_menu_user) {
            if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
                LoginHelper.getInstance().initLoginPage();
                return;
            }
            Bundle bundle = new Bundle();
            // The user id goes to the personal space screen as "personal_space_user"; if the user
            // is null the bundle stays empty.
            User user = (User) viewModel.getUser().get();
            if (user != null) {
                bundle.putInt("personal_space_user", user.getUserId());
            }
            ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
            UmengManager.logEvent("event_home_title_menu_left");
        } else if (id == R.id.btn_message) {
            if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
                LoginHelper.getInstance().initLoginPage();
                return;
            }
            UmengManager.logEvent("event_home_title_menu_message");
            ActivityNavigator.startActivity(MyMessageActivity.class);

        }
    }

    /**
     * Picks a random hot keyword on each call, e.g. with 3 keywords nextInt(3) yields index 0 to
     * 2; without config or keywords, hotKeyword keeps its previous value, null at first.
     */
    public final void initSearchHint(@Nullable BfConfig bfConfig) {
        if (bfConfig != null && bfConfig.getHotKeywords() != null) {
            List<String> keywords = bfConfig.getHotKeywords();
            if (!keywords.isEmpty()) {
                hotKeyword = keywords.get(new Random().nextInt(keywords.size()));
            }
        }
        binding.includeAppToolbar.btnGoSearch.setText(hotKeyword);
    }

    @BusUtils.Bus(tag = "community_topic_theme_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void setCurrentTag(int index) {
        binding.vpContent.setCurrentItem(index);
    }

    @BusUtils.Bus(tag = "to_community_topic_theme_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void toCommunityTopicTheme() {
        // Selects the theme page (index 2) after a 50 ms delay instead of immediately.
        new Handler().postDelayed(this::selectThemeTab, 50);
    }

    private void selectThemeTab() {
        binding.vpContent.setCurrentItem(2);
    }

    @Override
    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User user) {
        super.userIsLogined(user);
        if (user == null || user.getUserId() <= 0) {
            if (rootView == null) {
                rootView = binding.sivTitle.getItemView(attentionTabIndex);
            }
            if (rootView == null) {
                return;
            }
            TextView tvTabName = rootView.findViewById(R.id.idTvTabName);
            tvTabName.setText("关注");
        }
    }

    @NonNull
    public final ProxyLazyFragment createHotPostsFragment() {
        Bundle bundle = new Bundle();
        // The hot posts page gets topic_action_type -1000 in its arguments, passed through the
        // lazy proxy.
        bundle.putInt("topic_action_type", -1000);
        return ProxyLazyFragment.lazy(CommunityHomeHotPostsFragment.class, bundle);
    }
}
