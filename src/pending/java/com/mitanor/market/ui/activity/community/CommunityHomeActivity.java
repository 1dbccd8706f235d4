package com.mitanor.market.ui.activity.community;

import pager.TabFragmentPagerAdapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityCommunityHomeBinding;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.fragment.community.CommunityAttentionFragment;
import com.mitanor.market.ui.fragment.community.CommunityHomeHotPostsFragment;
import com.mitanor.market.ui.fragment.community.CommunityTopicThemeFragment;
import com.mitanor.market.utils.ActivityLauncher;
import com.mitanor.market.viewmodel.activity.community.CommunityHomeVM;
import com.gyf.immersionbar.ImmersionBar;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import indicator.IndicatorScrollBar;
import indicator.TabTransitionBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Community home screen: three lazily created tabs under a sliding title indicator. It opens on
 * the hot-posts tab.
 */
public class CommunityHomeActivity extends BaseActivity<ActivityCommunityHomeBinding, CommunityHomeVM> {
    /**
     * This does nothing at present. It receives the previous and the current tab index on every
     * indicator page change.
     */
    public static void onIndicatorPageChanged(int i, int i1) {
    }

    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f).keyboardEnable(true).init();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // These titles go to the adapter together with fragmentList. Keep the array's order and
        // count matching the three fragments added below.
        List<String> tabNameList = Arrays.asList(MyApp.getInstance().getResources().getStringArray(R.array.str_community_home));
        viewModel.setTitleList(tabNameList);

        // 分类菜单
        List<Fragment> fragmentList = new ArrayList<>();
        // The order of these adds fixes the tab indexes: 0 attention, 1 hot posts, 2 topic themes.
        // setCurrentItem(1) and setCurrentTag rely on this order.
        fragmentList.add(ProxyLazyFragment.lazy(CommunityAttentionFragment.class));
        fragmentList.add(createHotPostsFragment());
        fragmentList.add(ProxyLazyFragment.lazy(CommunityTopicThemeFragment.class));

        // 标题
        TabTransitionBuilder tabBuilder = new TabTransitionBuilder();
        //设置选中页与非选中页的颜色、字号
        tabBuilder.setColor(ContextCompat.getColor(hostActivity, R.color.green_31BC63), ContextCompat.getColor(hostActivity, R.color.black_3)).setSize(17f, 15f);
        binding.sivTitle.setOnTransitionListener(tabBuilder);
        binding.sivTitle.setScrollBar(new IndicatorScrollBar(hostActivity, binding.sivTitle, R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2.0f), 0.7f));

        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(binding.sivTitle, binding.viewPager);
        TabFragmentPagerAdapter pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, viewModel.getTitles());
        indicatorViewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count (3). Once created, every tab stays alive
        // across tab switches instead of being torn down.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());

        indicatorViewPager.setOnIndicatorPageChangeListener((preItem, currentItem) -> {
            onIndicatorPageChanged(preItem, currentItem);
        });
        // Start on index 1, the hot-posts tab, with no scroll animation.
        indicatorViewPager.setCurrentItem(1, false);
        ClickUtils.applyGlobalDebouncing(new View[]{binding.avatarImage, binding.etSearch, binding.ivMsg, binding.tvDraft}, this::onViewClick);
    }

    @NonNull
    public final ProxyLazyFragment createHotPostsFragment() {
        Bundle hotPostsBundle = new Bundle();
        // CommunityHomeHotPostsFragment reads this key. Keep the key and the value -1000 in step
        // with what that fragment expects.
        hotPostsBundle.putInt("topic_action_type", -1000);
        return ProxyLazyFragment.lazy(CommunityHomeHotPostsFragment.class, hotPostsBundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_home;
    }

    @Override
    public int getTitleId() {
        return 27;
    }

    /**
     * The event is sticky, so a count posted before this activity registered is still delivered on
     * registration. The 10 ms post defers the badge update to a later main-thread message instead
     * of running it inside the bus dispatch.
     */
    @BusUtils.Bus(sticky = true, tag = "postsUnreadNumTagSticky", threadMode = BusUtils.ThreadMode.MAIN)
    public void showPostsUnreadNum(int num) {
        new Handler().postDelayed(() -> {
            updateUnreadBadge(num);
        }, 10L);
    }

    private void updateUnreadBadge(int num) {
        binding.tvMsgState.setText(String.valueOf(num));
        // A count of zero or below hides the badge. The text is still set in that case.
        binding.tvMsgState.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    private void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.idEtSearch) {
            ActivityLauncher.startActivity(CommunityTopicSearchActivity.class);
        } else if (id == R.id.idTvDraft) {
            //帖子草稿
            ActivityUtils.startActivity(PostsDraftListActivity.class);
        } else if (id == R.id.idSivUser) {
            // While no one is logged in, tapping the avatar does nothing. Past this check,
            // getUser().get() is expected to hold a user.
            if (viewModel.isNotLoggedIn()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("personal_space_user", viewModel.getUser().get().getUserId());
            ActivityLauncher.startActivity(bundle, PersonalSpaceActivity.class);
        }
    }

    /**
     * The tag is a tab index (0–2, in the order given in initView), not a label.
     */
    @BusUtils.Bus(tag = "community_topic_theme_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void setCurrentTag(int tag) {
        binding.viewPager.setCurrentItem(tag);
    }
}
