/*
 * Manages cloud archives for one game received in the intent extras as "app_detail". Three lazy
 * tabs are built from that game's ID, package, archive mark and share flag: one own-archive list
 * and two shared lists that differ only in archive_type 0 and 1. A bottom button changes with the
 * tab. On the last tab it opens a help web page. On the other tabs it checks that the game is
 * installed, supported and has fewer than five uploads, then opens UploadArchiveActivity. The
 * upload count is read from the real fragment behind page 0.
 */
package com.mitanor.market.ui.activity.archive;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMyArchiveBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.fragment.archive.MyArchiveFragment;
import com.mitanor.market.ui.fragment.archive.MyShareArchiveFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ArchiveUtils;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.activity.archive.MyArchiveVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import app.storage2.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 存档管理
 */
public class MyArchiveActivity extends BaseActivity<ActivityMyArchiveBinding, MyArchiveVM> {
    /**
     * Child container ID inside each ProxyLazyFragment; getCurrentArchiveFragment uses it to reach
     * the real MyArchiveFragment.
     */
    public static final int fragmentContainerId = 666;
    public TablayoutViewpagerPart viewpagerPart;
    /**
     * Tab order is own archives, shared type 0, shared type 1, and the last index switches the
     * bottom button to support.
     */
    public List<ProxyLazyFragment> fragments;
    /**
     * 当前所在页
     */
    public int currentPage;
    /**
     * 当前游戏应用Bean对象
     */
    public AppJson app;

    /**
     * Bound to submitView in onCreate2; opens the usage instructions in WebviewActivity.
     */
    private void onDocClick(View view) {
        // 点击文档
        Intent intent = new Intent(appContext, WebviewActivity.class);
        intent.putExtra("webViewLoadUrl", "https://h5.example/events/yun/doc-des");
        intent.putExtra("webViewTitle", "云存档使用说明");
        startActivity(intent);
    }

    private void onUploadClick(View v) {
        // 点击上传
        if (currentPage == fragments.size() - 1) { //联系客服
            Intent intent = new Intent(appContext, WebviewActivity.class);
            intent.putExtra("webViewLoadUrl", "https://h5.example/apps/kefu?from=android");
            intent.putExtra("webViewTitle", "帮助反馈");
            startActivity(intent);
        } else {
            // This stays null when the package is not found, because the exception is only logged,
            // and the check below then shows the not-installed dialog.
            PackageInfo packageInfo = null;
            try {
                // 获取指定游戏是否已安装
                packageInfo = getPackageManager().getPackageInfo(app.getPackge(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (packageInfo == null) {
                ArchiveUtils.showMessageDialog(this, "您还未安装该游戏，请下载游戏后再上传存档！");
                return;
            }
            // Returns here without opening the upload screen when ArchiveUtils reports the package
            // as unsupported.
            if (!ArchiveUtils.isArchiveSupported(this, app.getPackge())) {
                return;
            }
            // The count comes from page 0's fragment and is 0 if that fragment isn't created yet;
            // with 5 existing archives this shows the toast, with 4 it continues.
            if (getUploadedArchiveCount() >= 5) {
                ToastHelper.showIfNotEmpty("每款游戏最多可上传5个存档");
                return;
            }
            Bundle bundle = new Bundle();
            // The same key this activity reads from, so the upload screen receives the game the
            // same way.
            bundle.putParcelable("app_detail", app);
            ActivityNavigator.startActivity(bundle, UploadArchiveActivity.class);
        }
    }

    /**
     * Tab页面切换
     */
    private void onPageSelected(int preItem, int currentItem) {
        // Remembered so onUploadClick can choose between help and upload.
        currentPage = currentItem;
        if (currentItem == fragments.size() - 1) {
            binding.uploadView.setText("联系客服");
        } else {
            binding.uploadView.setText("上传游戏存档");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_archive;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        // Every create* method and the title label read app, so it must be set before initView and
        // initTabs run.
        app = getIntent().getExtras().getParcelable("app_detail");
        setupDarkToolbar(binding.toolbar, "", R.drawable.ic_title_back);
        ClickUtils.applySingleDebouncing(binding.submitView, this::onDocClick);
    }

    @Override
    public void initView() {
        super.initView();
        // Without a game only the label and view model setup are skipped; initTabs still runs.
        if (app != null) {
            viewModel.setAppJson(app);
            ViewUtils.setLabel(binding.titleText, app.getTitle(), app.getTitleColor());
        }
        initTabs();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        ClickUtils.applySingleDebouncing(binding.uploadView, this::onUploadClick);
    }

    public final void initTabs() {
        viewModel.loadTitlesFromArray(R.array.my_archive);
        fragments = new ArrayList<>();
        fragments.add(createMyArchiveFragment());  // 我的存档
        fragments.add(createShareArchiveFragment());
        fragments.add(createSharedListFragment());
        // Sets text colour and size transitions and a 2sp green bar under the tab text; the raw
        // List cast lets List<ProxyLazyFragment> pass to setFragments.
        viewpagerPart = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setTransitionListener(new TransitionTabListener()
                        .setColors(ContextCompat.getColor(appContext, R.color.green_31BC63)
                                , ContextCompat.getColor(appContext, R.color.black_6))
                        .setSizes(16f, 14f))
                .setScrollBar(new TextWidthDrawableBar(appContext,
                        binding.tabBinding.scrollIndicator, R.drawable.shape_line_green
                        , ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2f)))
                .setFragments((List) fragments);
        viewpagerPart.attachBinding(binding.tabBinding);
        // Each page change updates currentPage and the button label.
        viewpagerPart.getIndicatorViewPager()
                .setOnIndicatorPageChangeListener(this::onPageSelected);
    }

    public final int getUploadedArchiveCount() {
        MyArchiveFragment myArchiveFragment = getCurrentArchiveFragment();
        return myArchiveFragment == null ? 0 : myArchiveFragment.getArchiveCount();
    }

    /**
     * 创建存档类型为1的共享存档Fragment
     *
     * @return ProxyLazyFragment
     */
    public final ProxyLazyFragment createSharedListFragment() {
        // Same bundle as createShareArchiveFragment except archive_type is 1.
        Bundle bundle = new Bundle();
        bundle.putInt("archive_type", 1);
        bundle.putBoolean("is_share", app.isShareArchive());
        bundle.putInt("appId", app.getId());
        bundle.putString("app_packge", app.getPackge());
        bundle.putString("app_archive_mark", app.getArchiveMark());
        return ProxyLazyFragment.lazy(MyShareArchiveFragment.class, bundle);
    }

    /**
     * 创建存档类型为0的共享存档Fragment
     *
     * @return ProxyLazyFragment
     */
    public final ProxyLazyFragment createShareArchiveFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("archive_type", 0);
        bundle.putBoolean("is_share", app.isShareArchive());
        bundle.putInt("appId", app.getId());
        bundle.putString("app_packge", app.getPackge());
        bundle.putString("app_archive_mark", app.getArchiveMark());
        return ProxyLazyFragment.lazy(MyShareArchiveFragment.class, bundle);
    }

    /**
     * 创建我的存档Fragment
     *
     * @return ProxyLazyFragment
     */
    public final ProxyLazyFragment createMyArchiveFragment() {
        // No archive_type is put here, unlike both shared-list fragments.
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_share", app.isShareArchive());
        bundle.putInt("appId", app.getId());
        bundle.putString("app_packge", app.getPackge());
        bundle.putString("app_archive_mark", app.getArchiveMark());
        return ProxyLazyFragment.lazy(MyArchiveFragment.class, bundle);
    }

    @Override
    public int getTitleId() {
        // 数据绑定变量ID
        return 215;
    }

    /**
     * Always resolves page 0, whatever tab is showing. It prefers the adapter's fragment for that
     * page and falls back to the first list entry. The isAdded check avoids asking an unattached
     * fragment for its child manager, which throws. Anything else gives null.
     */
    public final MyArchiveFragment getCurrentArchiveFragment() {
        Fragment pageFragment = null;
        if (viewpagerPart != null && viewpagerPart.getIndicatorViewPager() != null) {
            Object adapter = viewpagerPart.getIndicatorViewPager().getAdapter();
            if (adapter instanceof com.shizhefei.view.indicator.IndicatorViewPager.IndicatorFragmentPagerAdapter) {
                pageFragment = ((com.shizhefei.view.indicator.IndicatorViewPager.IndicatorFragmentPagerAdapter) adapter).getFragmentForPage(0);
            }
        }
        if (pageFragment == null && fragments != null && !fragments.isEmpty()) {
            pageFragment = fragments.get(0);
        }
        if (pageFragment instanceof ProxyLazyFragment && pageFragment.isAdded()) {
            Fragment myArchiveFragment = ((ProxyLazyFragment) pageFragment).getChildFragmentManager()
                    .findFragmentById(fragmentContainerId);
            if (myArchiveFragment instanceof MyArchiveFragment) {
                return (MyArchiveFragment) myArchiveFragment;
            }
        }
        return null;
    }
}
