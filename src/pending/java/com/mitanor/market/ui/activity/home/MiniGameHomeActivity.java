/*
 * Shows a two-tab mini game home screen with a search entry. initView sets the search hint and
 * sends debounced clicks from three views to handleClick, which either finishes the host activity
 * or opens MiniGameSearchActivity. initData loads tab titles into the view model, builds two
 * lazily created fragments and hands them to a TablayoutViewpagerPart, which styles and binds the
 * tab strip. initImmersionBar fits the title bar under the status bar and picks the icon colour by
 * night mode.
 */
package com.mitanor.market.ui.activity.home;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityMiniGameHomeBinding;
import com.mitanor.market.ui.fragment.minigame.MiniGameQQFragment;
import com.mitanor.market.ui.fragment.home.MiniGameWxFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.community.CommunityHomeVM;
import com.mitanor.market.viewmodel.activity.minigame.MiniGameHomeVM;
import com.gyf.immersionbar.ImmersionBar;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import indicator.TabDrawableBar;
import indicator.TabTextTransition;

import util.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;

public class MiniGameHomeActivity extends BaseActivity<ActivityMiniGameHomeBinding, MiniGameHomeVM> {
    public TablayoutViewpagerPart<CommunityHomeVM> viewPagerPart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mini_game_home;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        binding.tvSearchHint.setText("输入关键词搜索");
        ClickUtils.applySingleDebouncing(new View[]{binding.btnBack, binding.rlSearch, binding.tvSearch}, this::handleClick);
    }

    @Override
    public int getTitleId() {
        return 196;
    }

    @Override
    public void initData() {
        super.initData();
        List<Fragment> list = new ArrayList<>();
        // Tab titles come from R.array.str_mini_game, and the list below supplies the pages in
        // index order: index 0 is the Wx fragment and index 1 the QQ one.
        viewModel.loadTitlesFromArray(R.array.str_mini_game);
        list.add(ProxyLazyFragment.lazy(MiniGameWxFragment.class));
        list.add(ProxyLazyFragment.lazy(MiniGameQQFragment.class));

        viewPagerPart = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel);
        // The configuration calls chain on the part, and bind runs last, after the text
        // transition, scroll bar and fragment list are set; the bar is a drawable at the bottom of
        // the indicator, with a 2sp value converted to pixels.
        viewPagerPart.setTextTransition(new TabTextTransition().setColor(ContextCompat.getColor(appContext, R.color.green_31BC63), ContextCompat.getColor(appContext, R.color.black_6))
                        .setSize(16f, 14f))
                .setScrollBar(new TabDrawableBar(appContext, binding.tabLayout.indicatorView, R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2.0f)))
                .setFragments(list)
                .bind(binding.tabLayout);
    }


    /**
     * Dispatches on view id: R.id.btn_menu_left closes the host activity, either search id opens
     * the search screen, and any other id is ignored.
     */
    private void handleClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_menu_left) {
            hostActivity.finish();
        } else if (id == R.id.idRlSearch || id == R.id.idTvSearch) {
            ActivityLauncher.startActivity(MiniGameSearchActivity.class);
        }
    }

    @Override
    public void initImmersionBar() {
        // Dark status bar icons are used only outside night mode; 0.2f is the alpha ImmersionBar
        // applies when the device cannot show dark icons.
        ImmersionBar.with(this)
                .titleBar(binding.titleBar)
                .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f)
                .init();
    }
}
