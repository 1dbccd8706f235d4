/*
 * Shows a game set's detail screen: a collapsing app bar whose toolbar fades with the scroll
 * offset, and two tabs, the set's apps at index 0 and its remarks at index 1. parseIntent passes
 * the intent's id to the view model. initTabs waits for the view model's detail field to change
 * and only then builds both tab fragments, the remark tab title with its comment count, and the
 * collect and submit handlers. Publishing a remark, from a click or from the remark_publish_tag
 * bus event, reads the current remark from the remark fragment's view model and then switches to
 * the remark tab after a short delay. The offset listener is registered only between onResume and
 * onPause.
 */
package com.mitanor.market.ui.activity.personalcenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityGameSetDetailBinding;
import com.mitanor.market.databinding.PartTablayoutViewpagerBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.GameSetDetail;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.ui.fragment.personalcenter.GameSetDetailFragment;
import com.mitanor.market.ui.fragment.remark.RemarkFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.personalcenter.GameSetDetailVM;
import com.mitanor.market.viewmodel.fragment.remark.RemarkFgtVM;
import com.google.android.material.appbar.AppBarLayout;

import core.app.module.util.ThemeUtils;
import d.f.a.c.d1;
import d.f.a.c.o;
import d.l.a.h_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GameSetDetailActivity extends BaseActivity<ActivityGameSetDetailBinding, GameSetDetailVM>
        implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Stays 0 when the intent lacks the extra.
     */
    private int gameSetDetailId;
    private TablayoutViewpagerPart<GameSetDetailVM> tabLayoutPart;

    @Override
    public void parseIntent(@Nullable Bundle savedInstanceState) {
        super.parseIntent(savedInstanceState);
        Intent intent = getIntent();
        // Without the extra, setId and setDetailId are never called here.
        if (intent != null && intent.hasExtra("game_set_detail_id")) {
            gameSetDetailId = intent.getIntExtra("game_set_detail_id", 0);
            viewModel.setId(gameSetDetailId);
            viewModel.setDetailId(gameSetDetailId);
        }
    }

    @Override
    public void initImmersionBar() {
        // Toolbar set up with fixed arguments; onOffsetChanged repeats the same chain with values
        // taken from the scroll.
        h_2.X2(this)
                .L2(binding.toolbar)
                .C2(false, 0.2f)
                .O0();
        setToolbar(binding.toolbar, "游戏详情", R.mipmap.ic_back_white_fixed);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_set_detail;
    }

    @Override
    public int getTitleId() {
        return 46;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Fraction of the app bar collapsed, 0 when expanded and 1 when fully collapsed. For
        // example, an offset of -150 with a range of 300 gives 0.5.
        float alphaValue = ((float) Math.abs(verticalOffset)) / appBarLayout.getTotalScrollRange();

        final int uiOptions = ThemeUtils.getNightMode(appContext);
        // Day mode: the toolbar goes from transparent to opaque white. At 0.5 the alpha is 127 and
        // the colour is argb(127,127,127,127).
        if (uiOptions == Configuration.UI_MODE_NIGHT_NO) {
            h_2.X2(this)
                    .L2(binding.toolbar)
                    .C2(alphaValue >= 0.7f, 255 * alphaValue)
                    .O0();
            int alpha = (int) (255 * alphaValue);
            binding.toolbar.setBackgroundColor(Color.argb(alpha, alpha, alpha, alpha));
        } else if (uiOptions == Configuration.UI_MODE_NIGHT_YES) {
            h_2.X2(this)
                    .L2(binding.toolbar)
                    .C2(false, 255 * (1 - alphaValue))
                    .O0();
            // Night mode: opacity rises while the grey falls from 255 toward 41. At 0.5 the grey
            // is min(255, 41 + 127) = 168 and the alpha is 127; at 1 it is grey 41, fully opaque.
            int alpha = Math.min(255, 41 + (int) (255 * (1 - alphaValue)));

            binding.toolbar.setBackgroundColor(Color.argb((int) (255 - 255 * (1 - alphaValue)), alpha, alpha, alpha));
        }

        // The back arrow switches from the white icon to the black one once 60% collapsed.
        // requireNonNull throws if there is no action bar.
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(alphaValue >= 0.6f ? R.drawable.ic_back_black : R.mipmap.ic_back_white_fixed);
        binding.toolbarTitle.setAlpha(alphaValue);

        // collapsedView appears only at exactly full collapse.
        binding.collapsedView.setVisibility(alphaValue == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume, so offset callbacks reach the activity only while it is resumed.
        binding.appBarLayout.removeOnOffsetChangedListener(this);
        // Refreshes the collection state only after the detail and its thread have loaded.
        if (viewModel.getDetail() != null && viewModel.getDetail().get() != null && viewModel.getDetail().get().getThread() != null) {
            viewModel.refreshCollection(viewModel.getDetail().get().getThread());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.appBarLayout.addOnOffsetChangedListener(this);
    }

    /**
     * Runs on the main thread for this bus tag. The remark fragment is taken from index 1,
     * matching the order in which initTabs adds the fragments.
     */
    @BusUtils.Bus(tag = "remark_publish_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void publishRemark() {
        RemarkFragment remarkFragment = (RemarkFragment) tabLayoutPart.getFragments().get(1);
        Remark remarkNow = null;
        if (remarkFragment != null) {
            RemarkFgtVM remarkFgtVM = (RemarkFgtVM) remarkFragment.getViewModel();
            remarkNow = remarkFgtVM.getRemark().get();
        }

        // Passes a null remark when the fragment is absent. postSwitchToRemarkTab ignores the
        // callback's Integer.
        viewModel.publishRemark(remarkNow, this::postSwitchToRemarkTab);
    }

    private void postSwitchToRemarkTab(final Integer integer) {
        // A Handler with no arguments posts to the calling thread's Looper, and the 20 ms delay
        // runs the switch after the current work.
        Handler handler = new Handler();
        handler.postDelayed(this::switchToRemarkTab, 20);
    }

    /**
     * 切换到评论tab
     */
    private void switchToRemarkTab() {
        // Leaves the pager alone when the remark tab is already current.
        if (tabLayoutPart.getCurrentItem() != 1) {
            tabLayoutPart.setCurrentItem(1);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initTabs() {
        super.initTabs();
        // Titles are loaded first; entry 1 is rewritten later with the comment count.
        viewModel.loadTitlesFromArray(R.array.str_game_set_detail);

        // Filled inside the detail callback, so the tabs stay empty until the detail field
        // changes.
        final List<Fragment> fragmentList = new ArrayList<>();
        tabLayoutPart = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel);

        viewModel.getDetail().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                GameSetDetail gameSetDetail = ((ObservableField<GameSetDetail>) sender).get();

                // collectView is wired, with 300L passed to o.b, to collect the thread of the
                // detail that fired this change.
                o.b(binding.collectView, 300L, view -> {
                    updateThread(gameSetDetail, view);
                });

                //评论tab
                String tabContent = viewModel.getTitles().get(1);
                String remarkNum = String.valueOf(gameSetDetail.getThread().getCommentNum());
                // Counts of three or more digits become "99+"; for example 150 becomes "99+",
                // while 42 stays "42".
                if (remarkNum.length() >= 3) {
                    remarkNum = "99+";
                }
                // The resource is a format string that takes the base tab title and the count.
                String tabTitle = String.format(appContext.getResources().getString(R.string.tab_title_remark), tabContent, remarkNum);
                viewModel.getTitles().set(1, tabTitle);

                GameSetDetail.AppsBean bean = gameSetDetail.getApps();
                // A missing apps bean or list becomes an empty list. The cast requires getList to
                // return an ArrayList, because putParcelableArrayList takes one.
                ArrayList<AppJson> apps = bean == null ? new ArrayList<>() : (ArrayList<AppJson>) bean.getList();
                if (apps == null) {
                    apps = new ArrayList<>();
                }
                // Added first, so it sits at index 0. The remark fragment follows at index 1, the
                // index the publish and tab-switch code relies on.
                Fragment gsdFgt = new GameSetDetailFragment();
                Bundle bd = new Bundle();
                bd.putParcelableArrayList("key_game_set_detail_apps", apps);
                gsdFgt.setArguments(bd);
                fragmentList.add(gsdFgt);

                Fragment rmFgt = new RemarkFragment();
                Bundle bd2 = new Bundle();
                bd2.putParcelable("remark_detail", gameSetDetail);//传游戏详情过去
                bd2.putInt("remark_type", 101);//类型：游戏单
                rmFgt.setArguments(bd2);
                fragmentList.add(rmFgt);
                tabLayoutPart.setFragments(fragmentList);
                tabLayoutPart.attach(binding.tabContainer, true);

                ((PartTablayoutViewpagerBinding) tabLayoutPart.getBinding()).contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Only index 1 shows the remark button. Any other page starts the hide
                        // animation and then sets the button GONE.
                        if (position == 1) {
                            binding.remarkButton.setVisibility(View.VISIBLE);//点评按钮区域展示
                            showBackButton(binding.remarkButton, 0.f);
                        } else {
                            hideBackButton(binding.remarkButton);
                            binding.remarkButton.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                //提交点评
                o.t(new View[]{binding.remarkButton, binding.remarkEntry}, thisview -> submitRemark(thisview));
            }

            // Uses the detail captured when this change fired, not a later value.
            void updateThread(GameSetDetail gameSetDetailNow, View thisview) {
                ((GameSetDetailVM) viewModel).collect(gameSetDetailNow.getThread());
            }

            void submitRemark(View thisview) {
                RemarkFragment remarkFragment = (RemarkFragment) tabLayoutPart.getFragments().get(1);
                Remark remarkNow = null;
                if (remarkFragment != null) {
                    RemarkFgtVM remarkFgtVM = (RemarkFgtVM) remarkFragment.getViewModel();
                    remarkNow = remarkFgtVM.getRemark().get();
                }

                viewModel.publishRemark(remarkNow, integer -> postSwitchToRemarkTab(integer));
            }

            // Calls inside this callback resolve to these copies, which keep the same 20 ms delay
            // and the same index 1 check as the activity's helpers.
            private void postSwitchToRemarkTab(final Integer integer) {
                Handler handler = new Handler();
                handler.postDelayed(() -> switchToRemarkTab(), 20);
            }

            /**
             * 切换到评论tab
             */
            private void switchToRemarkTab() {
                if (tabLayoutPart.getCurrentItem() != 1) {
                    tabLayoutPart.setCurrentItem(1);
                }
            }
        });
    }

    /**
     * Used for remarkButton: moves it to translation t at full opacity, linearly over 300 ms.
     */
    private void showBackButton(AppCompatImageButton b, float t) {
        b.animate()
                .translationY(t)
                .alpha(1)
                .setDuration(300)
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    private void hideBackButton(AppCompatImageButton b) {
        // Slides the button down by its own height plus d1.b(15) while fading it to transparent
        // over 300 ms.
        b.animate()
                .translationY(b.getHeight() + d1.b(15))
                .alpha(0)
                .setDuration(300)
                .setInterpolator(new LinearInterpolator())
                .start();
    }
}
