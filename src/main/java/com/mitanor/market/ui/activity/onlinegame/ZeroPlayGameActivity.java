/*
 * Shows games through a GameDownloadPart with game type 105, under a collapsing app bar whose
 * scroll position fades the toolbar, status bar, back arrow and title. A cover string from the
 * launching intent is handed to the view model, and once the view is ready a loading state is
 * shown and the cover is requested. Retry shows loading again and resets the view model's paging.
 * The activity listens for app bar offsets only between onResume and onPause, so the header
 * styling is driven solely while the screen is in the foreground.
 */
package com.mitanor.market.ui.activity.onlinegame;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityZeroPlayGameBinding;
import com.mitanor.market.ui.part.GameDownloadPart;
import com.mitanor.market.viewmodel.activity.onlinegame.ZeroPlayGameVM;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;

public class ZeroPlayGameActivity
        extends BaseActivity<ActivityZeroPlayGameBinding, ZeroPlayGameVM>
        implements AppBarLayout.OnOffsetChangedListener {

    public static final String EXTRA_COVER = "cover";

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Extras may be absent, in which case no cover is set and the view model keeps whatever
        // default it has.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            viewModel.setCover(bundle.getString(EXTRA_COVER));
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The part is bound to the shared view model, so list state and download handling live
        // there rather than in this activity.
        new GameDownloadPart<>(
                appContext,
                hostActivity,
                viewModel)
                .setGameType(105)
                .attachBinding(binding.includeSrl);
        showLoading();
        viewModel.loadCover();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoading();
        viewModel.resetPaging();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0.2f)
                .init();
        setupToolbarWithTitle(binding.toolbar, "", R.drawable.ic_title_back_white_fixed);
    }

    @Override
    public int getTitleId() {
        // Besides returning the title id, this binds the view model to the layout's srlVm
        // variable, so the layout is wired as soon as the base class asks for the title.
        binding.setSrlVm(viewModel);
        return 217;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // 滚动渐变透明效果
        float scale = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
        if (!MyApp.getInstance2().isNightMode()) {
            // Day mode uses the same value for alpha and all three colour channels, so at scale
            // 0.5 the toolbar is argb(127,127,127,127), reaching opaque white when collapsed; the
            // status bar font turns dark from 0.7 on.
            int alpha = (int) (0x00FF * scale);
            ImmersionBar.with(ZeroPlayGameActivity.this)
                    .titleBar(binding.toolbar)
                    .statusBarDarkFont(scale >= 0.7f, scale)
                    .init();
            binding.toolbar.
                    setBackgroundColor(Color.argb(alpha, alpha, alpha, alpha));
        } else {
            float nScale = 1 - scale;
            ImmersionBar.with(ZeroPlayGameActivity.this)
                    .titleBar(binding.toolbar)
                    .statusBarDarkFont(false, nScale)
                    .init();
            // Night mode fades toward a dark grey: at scale 1 nScale is 0, giving opaque rgb 41;
            // at scale 0.5 the channels are 41+127=168 with alpha 127; min keeps channels within
            // 255.
            int alpha = Math.min(255, 41 + (int) (255 * nScale));
            binding.toolbar.
                    setBackgroundColor(Color.argb((int) (255 - 255 * nScale), alpha, alpha, alpha));
        }
        // The back arrow switches from the white variant to the normal one once the header is at
        // least 60% collapsed.
        Objects.requireNonNull(getSupportActionBar())
                .setHomeAsUpIndicator(scale >= 0.6 ? R.drawable.ic_title_back
                        : R.drawable.ic_title_back_white_fixed);
        binding.tvTitle.setAlpha(scale);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.appBar.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.appBar.addOnOffsetChangedListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zero_play_game;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }
}
