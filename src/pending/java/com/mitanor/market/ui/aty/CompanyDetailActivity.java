/*
 * Shows a company's detail page with a collapsing header, a toolbar and two tabs, one for the
 * company's games and one for its comments. The company arrives either as a parcelable extra or as
 * a name that is fetched over HTTP. Both routes end by binding the company and calling setupTabs,
 * which wires the pager and the comment button. Until then the company field is null. The app-bar
 * offset listener therefore falls back to a fixed title while the company is still loading.
 */
package com.mitanor.market.ui.aty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.market.R;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.http.StaticHttp;
import com.mitanor.market.data.json.CompanyJson;
import com.mitanor.market.ui.fm.companydetail.CompanyCommentFm;
import com.mitanor.market.ui.fm.companydetail.CompanyGamesFm;

import tac.android.base.adapter.TabPagerAdapter;
import tac.android.base.aty.BaseActivity;

import com.mitanor.common.http.RxSchedulers;
import unnamed.ActivityViewModel;
import unnamed.ClickGuard2;
import unnamed.ActivityCompanyDetailBinding;
import unnamed.DingDialogHelper;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.DensityUtils;

public class CompanyDetailActivity extends BaseActivity<ActivityViewModel, ActivityCompanyDetailBinding> implements AppBarLayout.OnOffsetChangedListener {

    private String companyName;
    private int tabIndex = 0;

    /**
     * Opens the page with a full company object, so no network request is made.
     */
    public static void startWithCompany(Context context, CompanyJson company) {
        Intent i = new Intent(context, CompanyDetailActivity.class);
        i.putExtra("APP", company);
        context.startActivity(i);
    }

    /**
     * Opens the page with only a name; the company is fetched with it on start.
     */
    public static void startWithCompanyName(Context context, String name) {
        Intent i = new Intent(context, CompanyDetailActivity.class);
        i.putExtra("COMPANY_NAME", name);
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail);

        initView();
        initVM();
    }

    /**
     * The "APP" extra wins when both are present. With neither extra, nothing is bound and the
     * tabs are never set up.
     */
    private void initVM() {
        if (getIntent().hasExtra("APP")) {
            company = getIntent().getParcelableExtra("APP");
            binding.setCompany(company);
            setupTabs();
        } else if (getIntent().hasExtra("COMPANY_NAME")) {
            companyName = getIntent().getStringExtra("COMPANY_NAME");
            loadCompany();
        }
    }

    /**
     * A blocking progress dialog stays up until onCompanyLoaded or onCompanyError dismisses it.
     * The request is tied to the activity lifecycle, so it stops with the activity.
     */
    private void loadCompany() {
        DingDialogHelper.show(this, true);

        StaticHttp.app.companyDetail(companyName)
                .map(Http::getData)
                .compose(RxSchedulers.applyLifecycle(bindToLifecycle()))
                .subscribe(this::onCompanyLoaded, this::onCompanyError);
    }

    private void onCompanyLoaded(CompanyJson c) {
        DingDialogHelper.dismiss();
        company = c;
        binding.setCompany(company);
        setupTabs();
    }

    private void onCompanyError(Throwable e) {
        DingDialogHelper.dismiss();
        toast(e.getMessage());
    }

    private void initView() {
        setupToolbar();
    }

    @SuppressLint("RestrictedApi")
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        setTitle("");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.setNavigationIcon(ViewTintUtils.getTintedDrawable(R.drawable.vector_drawable_page_back, R.color.day_white));
        binding.toolbar.setNavigationOnClickListener(this::onNavClick);

        // The toolbar is made taller by the status-bar height and shifted down by the same amount,
        // so its content sits below the status bar.
        int statusBarHeight = DensityUtils.getStatusBarHeight();
        ViewGroup.LayoutParams params = binding.toolbar.getLayoutParams();
        params.height += statusBarHeight;
        binding.toolbar.setLayoutParams(params);
        binding.toolbar.setTranslationY(statusBarHeight);

        binding.appBarLayout.addOnOffsetChangedListener(this);
    }

    private void onNavClick(View v) {
        onBackPressed();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (Math.abs(i) > DensityUtils.dpToPx(102)) {
            binding.titleText.setText(company != null ? company.name : "厂商详情");
            binding.collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.colorPrimary));
        } else {
            binding.titleText.setText("");
            binding.collapsingToolbar.setContentScrimColor(Color.TRANSPARENT);
        }
    }

    /**
     * A comment count of 0 gives the tab title "评论", and a count of 5 gives "评论(5)".
     */
    private void setupTabs() {
        final String[] titles = {"详情",
                "评论" + (company.commentNum == 0 ? "" : "(" + company.commentNum + ")")};
        final TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), titles) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return CompanyGamesFm.newInstance(company.name);
                } else {
                    return CompanyCommentFm.newInstance(company);
                }
            }
        };
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // tabIndex stays 0 here, so the details tab opens first.
        binding.viewPager.setCurrentItem(tabIndex);

        // The listener is attached only here, after the company is set, so onCommentClick can read
        // company.name.
        binding.commentButton.setOnClickListener(this::onCommentClick);
    }

    private void onCommentClick(View v) {
        // Taps that ClickGuard2 reports as too fast are dropped, which stops a double tap from
        // opening two comment screens.
        if (ClickGuard2.isFastClick()) return;
        CommentActivity.startForCompany(v.getContext(), company.name);
    }

    private CompanyJson company;

}
