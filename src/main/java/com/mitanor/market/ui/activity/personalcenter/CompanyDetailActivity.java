/*
 * Shows one company's detail page. onCreate2 reads the company name and rank position from the
 * intent, and asks the view model to load the brand detail. onViewReady loads the tab titles and
 * puts a CompanyDetailFragment, given the same name, into the detail container. While the activity
 * is resumed, it listens to the app bar's collapse offset and fades the toolbar, status bar, back
 * icon and bottom bar. On each pause it stops listening and, once brand detail has loaded, sends a
 * follow request built from that detail's name and the rank position.
 */
package com.mitanor.market.ui.activity.personalcenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityCompanyDetaiilBinding;
import com.mitanor.market.repository.entry.BrandRankDetail;
import com.mitanor.market.ui.fragment.personalcenter.CompanyDetailFragment;
import com.mitanor.market.viewmodel.activity.personalcenter.CompanyDetailVM;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;

public class CompanyDetailActivity extends BaseActivity<ActivityCompanyDetaiilBinding, CompanyDetailVM> implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Stays null when the intent has no "company_detail_name" extra; the brand detail is then
     * never requested, and the fragment receives a null name.
     */
    public String companyName;           //厂商名称
    /**
     * Keeps -1 when the intent carries no rank extra, and that -1 is what onPause passes to
     * sendFollowRequest.
     */
    public int rankPosition = -1;        //厂商位数

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_detaiil;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 50;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("company_detail_name")) {
                companyName = intent.getStringExtra("company_detail_name");

                //设置厂商名称
                viewModel.loadBrandDetail(companyName);

            }

            if (intent.hasExtra("company_rank_position")) {
                rankPosition = intent.getIntExtra("company_rank_position", 0);
            }
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewReady() {
        super.onViewReady();

        viewModel.loadTitlesFromArray(R.array.str_company_detail);

        Bundle bundle = new Bundle();
        // Reads companyName, so this bundle depends on onCreate2 having already filled it.
        bundle.putString("company_detail_name", companyName);
        Fragment fragment = new CompanyDetailFragment();
        fragment.setArguments(bundle);

        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // replace clears any fragment already in idClDetail before adding the new one, so the
        // container ends up holding a single detail fragment.
        mFragmentTransaction.replace(R.id.idClDetail, fragment);
        mFragmentTransaction.commit();

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        setupToolbarWithTitle(binding.toolbar, "", R.drawable.ic_title_back_white_fixed);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Maps the app bar's offset to a ratio from 0 (expanded, offset 0) to 1 (collapsed, offset
        // equal to minus the total scroll range); for example, an offset of -150 with a range of
        // 300 gives 0.5.
        float offsetRatio = Math.abs(verticalOffset) * 1.0f / appBarLayout.getTotalScrollRange();
        // dayMode holds isNightMode() as returned, so the first branch runs when night mode is
        // off.
        boolean dayMode = MyApp.getInstance().isNightMode();
        if (!dayMode) {
            // Every channel equals alpha, so the toolbar goes from transparent to opaque white; at
            // a ratio of 0.5 each channel is 127. The status bar switches to dark icons once the
            // ratio reaches 0.7.
            float alpha = 255 * offsetRatio;
            ImmersionBar.with(this)
                    .titleBar(binding.toolbar)
                    .statusBarDarkFont(offsetRatio >= 0.7f, offsetRatio)
                    .init();
            binding.toolbar.setBackgroundColor(Color.argb((int) alpha, (int) alpha, (int) alpha, (int) alpha));
        } else {
            // The toolbar's opacity is 255 - alpha, which rises with the ratio, while the grey
            // channels fall toward 41. At a ratio of 0.5 the color is argb(127,168,168,168), and
            // at 1 it is argb(255,41,41,41).
            float alpha = 255 * (1.0f - offsetRatio);
            ImmersionBar.with(this)
                    .titleBar(binding.toolbar)
                    .statusBarDarkFont(false, 1.0f - offsetRatio)
                    .init();
            binding.toolbar.setBackgroundColor(Color.argb((int) (255 - alpha), (int) Math.min(255, 41 + alpha), (int) Math.min(255, 41 + alpha), (int) Math.min(255, 41 + alpha)));
        }
        // Objects.requireNonNull throws if no support action bar is set. The dark back icon
        // replaces the white one from a ratio of 0.6.
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(offsetRatio >= 0.6f ? R.drawable.ic_title_back : R.drawable.ic_title_back_white_fixed);
        binding.clBottom.setAlpha(offsetRatio);
        // viewStatus is visible only when the ratio is exactly 1, that is, when the bar is fully
        // collapsed.
        binding.viewStatus.setVisibility(offsetRatio != 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removed here and added back in onResume, so the listener is registered only while the
        // activity is in the foreground.
        binding.appBar.removeOnOffsetChangedListener(this);
        // The request waits for the loaded detail, and is sent again on every pause.
        if (viewModel.getBrandDetail() != null && viewModel.getBrandDetail().get() != null) {
            BrandRankDetail rankDetail = viewModel.getBrandDetail().get();
            if (rankDetail != null) {
                viewModel.sendFollowRequest(rankDetail.getName(), rankPosition);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.appBar.addOnOffsetChangedListener(this);
    }
}
