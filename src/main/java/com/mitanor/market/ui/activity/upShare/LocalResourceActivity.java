/*
 * Lets the user pick a local app or package for upload. Two tab fragments sit in a
 * TablayoutViewpagerPart, and above them a search list filters viewModel.getFilteredApps() by
 * name. Each edit of the search box reruns the filter and switches between three views: the tabs,
 * the result list, or the no-data image and text. Tapping a result posts its AppInfo on the
 * local_app_package_select_tag bus tag and finishes the host activity.
 */
package com.mitanor.market.ui.activity.upShare;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityLocalResourceBinding;
import com.mitanor.market.databinding.ItemRvUpResSearchBinding;
import com.mitanor.market.repository.entry.AppInfo;
import com.mitanor.market.ui.fragment.personalcenter.AppPackagesFragment;
import com.mitanor.market.ui.fragment.personalcenter.UninstallAppFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.upShare.LocalResourceVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.shizhefei.fragment.ProxyLazyFragment;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;
/**
 * 选择本地应用页面
 */
public class LocalResourceActivity extends BaseActivity<ActivityLocalResourceBinding, LocalResourceVM> {

    /**
     * Built in onViewReady; it owns the tab indicator and pager shown in contentLayout.
     */
    public TablayoutViewpagerPart tabPart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_resource;
    }

    @Override
    public int getTitleId() {
        return 100;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * The status bar uses dark text except in night mode, and keyboardEnable lets the layout
     * adjust for the soft keyboard while the user types a search.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar.toolbar)
                .statusBarDarkFont(!MyApp.getInstance2().isNightMode(), 0.2f)
                .keyboardEnable(true)
                .init();
        setupDarkToolbar(binding.toolbar.toolbar, "添加资源", R.drawable.ic_title_back);
    }

    /**
     * Holds the search hits. It is null until onViewReady creates it, and searchApps writes to it.
     */
    public BaseRecylerViewBindingAdapter<ItemRvUpResSearchBinding, BaseVM<?>, AppInfo> resultAdapter;

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Starts with an empty list; searchApps replaces its contents on each query.
        resultAdapter = new BaseRecylerViewBindingAdapter<ItemRvUpResSearchBinding, BaseVM<?>, AppInfo>(R.layout.item_rv_up_res_search,
                new ObservableArrayList<>(),
                false) {

            @SuppressLint("NonConstantResourceId")
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvUpResSearchBinding> holder, AppInfo item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvUpResSearchBinding b = holder.getBinding();
                // A loaded icon takes priority. Only without one does the type decide the
                // placeholder, and getType() must then be non-null for toLowerCase.
                Drawable drawable = item.getIcon();
                if (drawable != null) {
                    b.ivGameIcon.setImageDrawable(drawable);
                } else {
                    // Without an icon, the type picks a placeholder. It is compared lowercase so
                    // "APK" and "apk" match; other types clear the image.
                    if (TextUtils.equals(item.getType().toLowerCase(), "apks")) {
                        b.ivGameIcon.setImageResource(R.drawable.ic_apks);
                    } else if (TextUtils.equals(item.getType().toLowerCase(), "xapk")) {
                        b.ivGameIcon.setImageResource(R.drawable.ic_xapk);
                    } else if (TextUtils.equals(item.getType().toLowerCase(), "apk")) {
                        b.ivGameIcon.setImageResource(R.drawable.ic_apk_type);
                    } else {
                        b.ivGameIcon.setImageDrawable(null);
                    }
                }
                // The row and its uninstall button both select the app, each with its own
                // single-click debounce.
                ClickUtils.applySingleDebouncing(new View[]{b.clRoot, b.tvUninstall},
                        view -> onAppSelected(item, view));
            }

            // Posts the chosen AppInfo to the bus before finishing, so a handler for this tag
            // receives it when the picker closes.
            private void onAppSelected(AppInfo app, View view) {
                BusUtils.post("local_app_package_select_tag", app);
                LocalResourceActivity.getActivity(LocalResourceActivity.this).finish();
            }
        };
        // Draws a 0.5 dp grey divider between result rows.
        binding.contentList.addItemDecoration(new GameDownloadDecoration(null,
                SizeUtils.dp2px(0.5f),
                ContextCompat.getColor(appContext, R.color.grey_F5)));
        binding.contentList.setAdapter(resultAdapter);

        viewModel.loadTitlesFromArray(R.array.str_local_games);

        // 关联指示器和 ViewPager
        Bundle bundle = new Bundle();
        // Both fragments receive this same Bundle instance.
        bundle.putInt("Type", 102);

        Fragment tagFrg1 = ProxyLazyFragment.lazy(UninstallAppFragment.class, bundle);
        Fragment tagFrg2 = ProxyLazyFragment.lazy(AppPackagesFragment.class, bundle);

        // fragments is declared lower in the class, but as a field initializer it is already an
        // empty list when this runs.
        fragments.add(tagFrg1);
        fragments.add(tagFrg2);


        // The part gets the view model that loaded the tab titles, and createView places its view
        // inside contentLayout.
        tabPart = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setFragments(fragments);
        tabPart.createView(binding.contentLayout, true);
        tabPart.getIndicatorViewPager().setOnIndicatorPageChangeListener((preItem, currentItem) -> {
            onPageChanged(preItem, currentItem);
        });
    }

    public static void onPageChanged(int preItem, int currentItem) {

    }

    @Override
    public void initView() {
        super.initView();
        // Every edit reruns the search from afterTextChanged, scanning the whole app list each
        // time.
        binding.searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                triggerSearch(LocalResourceActivity.this, s.toString());
            }
        });
    }

    /**
     * Static entry point for the watcher; it calls searchApps on the given instance.
     */
    public static void triggerSearch(LocalResourceActivity resourceActivity, String queryKey) {
        resourceActivity.searchApps(queryKey);
    }

    /**
     * Returns the host activity, which onAppSelected then finishes.
     */
    public static BaseActivity getActivity(LocalResourceActivity resourceActivity) {
        return resourceActivity.hostActivity;
    }

    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Matching is a case-insensitive substring test on the app name. For example, the query "ma"
     * matches both "Maps" and "Gmail".
     */
    public final void searchApps(String queryKey) {
        // A null or empty query clears the results and hides the list and no-data views, bringing
        // back the tabs.
        if (TextUtils.isEmpty(queryKey)) {
            resultAdapter.replaceItems(new ArrayList<>());
            binding.contentList.setVisibility(View.GONE);
            binding.noDataImage.setVisibility(View.GONE);
            binding.noDataText.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            List<AppInfo> searchResults = new ArrayList<>();
            // getName() must be non-null for every app, since it is lowercased without a check.
            List<AppInfo> allApps = viewModel.getFilteredApps();

            for (AppInfo app : allApps) {
                if (app.getName().toLowerCase().contains(queryKey.toLowerCase())) {
                    searchResults.add(app);
                }
            }

            if (searchResults.size() > 0) {
                resultAdapter.replaceItems(searchResults);
                binding.contentList.setVisibility(View.VISIBLE);
                binding.noDataImage.setVisibility(View.GONE);
                binding.noDataText.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the tab area's layout space while results show
                // over it.
                binding.contentLayout.setVisibility(View.INVISIBLE);
            } else {
                resultAdapter.replaceItems(new ArrayList<>());
                binding.contentList.setVisibility(View.GONE);
                binding.noDataImage.setVisibility(View.VISIBLE);
                binding.noDataText.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.INVISIBLE);
            }
        }
    }
}
