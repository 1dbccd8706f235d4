/*
 * Shows a brand's detail page. The brand name and an initial tab index arrive in the launching
 * intent. The name goes both to the view model and to the first tab's CompanyDetailFragment. When
 * the brand detail field changes, a remark tab is appended and the tab pager is bound. The toolbar
 * background, back icon, title alpha and divider follow the app bar's collapse fraction while the
 * offset listener is registered between onResume and onPause, and publishing a remark from either
 * publish view moves the pager to the remark tab after a short delay.
 */
package com.mitanor.market.ui.activity.personalcenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.app.core.utils.UiModeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityCompanyDetaiilBinding;
import com.mitanor.market.repository.entry.BrandRankDetail;
import com.mitanor.market.ui.fragment.personalcenter.CompanyDetailFragment;
import com.mitanor.market.ui.fragment.remark.RemarkFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.personalcenter.CompanyDetailVM;
import com.google.android.material.appbar.AppBarLayout;
import com.shizhefei.fragment.ProxyLazyFragment;

import d.f.a.c.o;
import d.l.a.h_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * <p>
 * 品牌详情页
 */
public class CompanyDetaiilActivity extends BaseActivity<ActivityCompanyDetaiilBinding, CompanyDetailVM> implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Read in initData for the first tab's arguments, so it is null there when the intent had no
     * "company_detail_name".
     */
    private String companyName;
    /**
     * Used as the pager's starting index once the brand detail arrives; it stays 0 when absent,
     * which selects the first tab.
     */
    private int remarkType;

    @Override
    public int getTitleId() {
        return 26;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_detaiil;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("company_detail_name")) {
                companyName = intent.getStringExtra("company_detail_name");
                viewModel.setCompanyName(companyName);
            }
            if (intent.hasExtra("remark_type")) {
                remarkType = intent.getIntExtra("remark_type", 0);
            }
        }
    }

    @Override
    public void initImmersionBar() {
        h_2.X2(this).L2(binding.toolbar).C2(false, 0.2f).O0();
        setupImmersiveToolbar(binding.toolbar, "", R.mipmap.ic_back_white_fixed);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Collapse fraction from 0 (expanded) to 1 (collapsed); an offset of -75 with a scroll
        // range of 300 gives 0.25.
        float scale = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
        //设置状态栏的问题
        int i = UiModeUtils.getUiMode(appContext);
        // The UI mode comes from UiModeUtils with appContext; values other than the two night
        // constants skip the colour changes.
        if (i == Configuration.UI_MODE_NIGHT_NO) {
            h_2.X2(this).L2(binding.toolbar).C2(scale >= 0.7f, scale * 255).O0();
            // 从黑变白
            binding.toolbar.setBackgroundColor(Color.argb((int) (255 * scale), (int) (255 * scale), (int) (255 * scale), (int) (255 * scale)));
        } else if (i == Configuration.UI_MODE_NIGHT_YES) {
            // 白 变 黑
            h_2.X2(this).L2(binding.toolbar).C2(false, (1 - scale) * 255).O0();
            // At scale 0.25 the night ramp gives alpha 63 and channels 41 + 0.75 × 214 = 201.5,
            // truncated to 201.
            binding.toolbar.setBackgroundColor(Color.argb((int) (255 - (1 - scale) * 255), (int) (41 + (1 - scale) * (255 - 41)), (int) (41 + (1 - scale) * (255 - 41)), (int) (41 + (1 - scale) * (255 - 41))));
        }
        // The icon switches at 60% collapse, the title alpha follows scale directly, and the
        // divider shows only at full collapse.
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(scale >= 0.6f ? R.drawable.ic_back_black : R.mipmap.ic_back_white_fixed);
        //设置标题栏的变化
        binding.tvTitle.setAlpha(scale);
        binding.toolbarLine.setVisibility(scale == 1.0f ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listener is added back in onResume, so the toolbar stops reacting while the screen
        // is paused.
        binding.appBar.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.appBar.addOnOffsetChangedListener(this);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initData() {
        super.initData();
        // Loaded before the callback because the callback reads and rewrites title index 1.
        viewModel.loadTitlesFromArray(R.array.str_company_detail);
        List<Fragment> fragments = new ArrayList<>();
        Bundle bundle1 = new Bundle();
        bundle1.putString("company_detail_name", companyName);
        // The brand-info tab is added at once, while the remark tab is appended only in the
        // callback, which makes it index 1.
        fragments.add(ProxyLazyFragment.lazy(CompanyDetailFragment.class, bundle1));
        viewModel.getBrandDetail().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                BrandRankDetail temp = ((ObservableField<BrandRankDetail>) sender).get();
                String remarkTitle = viewModel.getTitles().get(1);
                String number = String.valueOf(temp.getCommentNum());
                // A comment count of 100 or more shows as "99+", and smaller counts show the plain
                // number.
                remarkTitle = String.format(appContext.getResources().getString(R.string.tab_title_remark), remarkTitle, number.length() >= 3 ? "99+" : number);
                viewModel.getTitles().set(1, remarkTitle);
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("remark_detail", temp);
                bundle2.putInt("remark_type", 102);
                fragments.add(ProxyLazyFragment.lazy(RemarkFragment.class, bundle2));
                // The pager is bound only after the brand detail arrives, and the tab index from
                // the intent is selected right after.
                new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel).setFragments(fragments).bind(binding.includeTabViewpager);
                binding.includeTabViewpager.viewPager.setCurrentItem(remarkType);
            }
        });
        o.t(new View[]{binding.publishRemark, binding.publishRemarkIcon}, this::observeRemarkCount);
    }

    private void observeRemarkCount(View view) {
        // Passes scheduleSelectRemarkTab as the completion callback, whose Integer argument is not
        // used.
        viewModel.publishRemark(this::scheduleSelectRemarkTab);
    }

    private void selectRemarkTab() {
        // Moves to index 1, the remark tab, only when another tab is showing.
        if (binding.includeTabViewpager.viewPager.getCurrentItem() != 1) {
            binding.includeTabViewpager.viewPager.setCurrentItem(1);
        }
    }

    private void scheduleSelectRemarkTab(Integer integer) {
        // The switch runs 20 ms after the publish callback, via a Handler on the calling thread's
        // looper.
        new Handler().postDelayed(() -> selectRemarkTab(), 20);
    }
}
