/*
 * Hosts one list screen chosen by an integer view type. onCreate2 fills viewType, viewTitle,
 * specialDetailId and homeRankType from intent extras or, failing that, from the query of an
 * ACTION_VIEW deep link. initView then titles the toolbar with viewTitle and calls showFragment,
 * which maps viewType to a fragment and swaps it into the container. Both of those read fields
 * that onCreate2 must already have set. Back presses go first to the shared video player, which
 * can consume them.
 */
package com.mitanor.market.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.jzvd.Jzvd;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivcityListBinding;
import com.mitanor.market.ui.fragment.TaskDownloadFragment;
import com.mitanor.market.ui.fragment.attention.AttentionFriendListFragment;
import com.mitanor.market.ui.fragment.attention.AttentionGameUpdateFragment;
import com.mitanor.market.ui.fragment.home.BeforeSpecialFragment;
import com.mitanor.market.ui.fragment.home.ChinesizationFragment;
import com.mitanor.market.ui.fragment.home.HotGameRecommendFragment;
import com.mitanor.market.ui.fragment.home.HotGameUpdateFragment;
import com.mitanor.market.ui.fragment.home.ModGameParentFtagment;
import com.mitanor.market.ui.fragment.home.MonthGameFragment;
import com.mitanor.market.ui.fragment.ranklist.HomeRankListFragment;
import com.mitanor.market.ui.fragment.welfare.NewGameGlanceFragment;
import com.mitanor.market.ui.fragment.welfare.OpenServerTableParentFragment;

import viewmodel.BaseVM;

public class AppListAvticity extends BaseActivity<ActivcityListBinding, BaseVM> {
    public static final String TITLE_LIST = "titleList";

    /**
     * 列表类型，决定显示的Fragment
     */
    public int viewType;
    /**
     * 自定义标题
     */
    public String viewTitle;
    /**
     * 详情id
     */
    public int specialDetailId;
    /**
     * 榜单类型
     */
    public String homeRankType;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        final Bundle bundle = getIntent().getExtras();
        String action = getIntent().getAction();
        // Extras take precedence: if the intent carries any extras, the URI is never read, even
        // for ACTION_VIEW. Missing keys default to 0 or null.
        if (bundle != null) {
            viewType = bundle.getInt("VIEW_TYPE", 0);
            viewTitle = bundle.getString("VIEW_TITLE");
            specialDetailId = bundle.getInt("special_detail_id", 0);
            homeRankType = bundle.getString("home_rank_type");
        } else if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = getIntent().getData();
            // On the deep-link path specialDetailId stays 0, since no matching query parameter is
            // read.
            if (uri != null) {
                String tempViewType = uri.getQueryParameter("viewType");
                // An absent or empty viewType keeps 0, which showFragment maps to nothing; a
                // non-numeric value such as "abc" makes parseInt throw NumberFormatException.
                if (!TextUtils.isEmpty(tempViewType)) {
                    viewType = Integer.parseInt(tempViewType);
                }
                viewTitle = uri.getQueryParameter("typeName");
                homeRankType = uri.getQueryParameter("home_rank_type");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activcity_list;
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    public final void showFragment() {
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        // Example: viewType 22 with homeRankType "x" yields a HomeRankListFragment whose arguments
        // carry home_rank_type "x". A value of 0, 8 or any other unlisted value hits default and
        // leaves fragment null.
        switch (viewType) {
            case 4:
                fragment = new ModGameParentFtagment();
                break;
            case 5:
                //热门游戏更新
                fragment = new HotGameUpdateFragment();
                break;
            case 6:
                //月游戏榜
                fragment = new MonthGameFragment();
                break;
            case 7:
                fragment = new ChinesizationFragment();
                break;
            case 9:
                fragment = new BeforeSpecialFragment();
                break;
            case 10:
                //热门游戏 推荐
                fragment = new HotGameRecommendFragment();
                break;
            case 19:
                fragment = new OpenServerTableParentFragment();
                break;
            case 21:
                //下载管理
                fragment = new TaskDownloadFragment();
                break;
            case 22:
                //排行榜
                bundle.putString("home_rank_type", homeRankType);
                fragment = new HomeRankListFragment();
                fragment.setArguments(bundle);
                break;
            case 23:
                //新游一瞥
                fragment = new NewGameGlanceFragment();
                break;
            case 101:
                fragment = new AttentionFriendListFragment();
                break;
            case 102:
                //关注游戏更新
                fragment = new AttentionGameUpdateFragment();
                break;
            default:
                break;
        }
        // With no match nothing is committed, so no fragment is placed in the container.
        if (fragment == null) {
            return;
        }

        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The transaction fades and is not added to the back stack. Replace drops any fragment
        // already in R.id.container, so a second call swaps rather than stacks.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    @Override
    public void initView() {
        super.initView();
        setupToolbar(binding.includeToolbar.toolbar, binding.includeToolbar.tvTitle, viewTitle, R.drawable.ic_title_back);
        showFragment();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the video player handled the press, for example by
        // leaving full screen; only otherwise does the normal back handling run.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
