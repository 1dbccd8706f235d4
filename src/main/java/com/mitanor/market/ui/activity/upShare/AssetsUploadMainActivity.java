/*
 * Runs the UP resources screen: four lazily created tab pages in a view pager, plus a progress bar
 * driven by upload events. In initView the activity registers itself with the UploadManager
 * singleton. Each callback then records a code in uploadState and posts its view change through
 * runOnUiThread. onBackPressed reads uploadState and the manager's interrupted flag to choose
 * between leaving at once and showing a warning dialog. handleClick forwards a negative
 * uploadState to the add screen. onDestroy detaches from and resets the manager.
 */
package com.mitanor.market.ui.activity.upShare;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMainAssetsUploadBinding;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.ui.fragment.upShare.UpAttentionFragment;
import com.mitanor.market.ui.fragment.upShare.UpRecommendFragment;
import com.mitanor.market.ui.fragment.upShare.UpResClassifyFragment;
import com.mitanor.market.ui.fragment.upShare.UpResRankHomeFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.activity.upShare.MainAssetsUploadVM;
import com.mitanor.market.widget.CommonDialogs;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import app.storage2.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源上传页面
 */
public class AssetsUploadMainActivity extends BaseActivity<ActivityMainAssetsUploadBinding, MainAssetsUploadVM>
        implements UploadCallback {

    /**
     * Stays 0 (the int default) until the first callback; after that it holds one of the STATE_
     * codes below. onBackPressed treats 0 and STATE_CREATED as idle, and handleClick forwards any
     * negative value.
     */
    public int uploadState;

    /**
     * Positive codes mark progress or success, and negative codes mark failure; handleClick
     * depends on that sign split.
     */
    public final int STATE_CREATED = 1000;       // 创建完成
    public final int STATE_READY = 1001;        // 准备就绪
    public final int STATE_UPLOADING = 1002;     // 上传中

    /**
     * Set by compress progress, copy progress and upload progress alike (the last through
     * updateUploadProgress), so it stands for any running step.
     */
    public final int STATE_COMPRESSING = 1003;   // 进度更新中（压缩、拷贝、上传）

    public final int STATE_FINISHED = 1004;      // 全部完成


    public final int STATE_ERROR = -1000;

    public final int STATE_ABORTED = -1001;       // 上传中断

    public final int STATE_UPLOAD_FAILED = -1002; // 上传失败

    public final int STATE_CREATE_FAILED = -1003; // 创建失败

    /**
     * Static so that static members such as showCreateSuccess can use it; the message goes to
     * ToastHelper.showIfNotEmpty.
     */
    public static void showToast(String message) {
        ToastHelper.showIfNotEmpty(message);
    }

    /**
     * uploadState is written on whatever thread delivers the callback, while the view change is
     * posted to the UI thread.
     */
    @Override
    public void onCompressProgress(int progress) {
        uploadState = STATE_COMPRESSING;
        runOnUiThread(() -> showCompressProgress(progress));
    }

    @Override
    public void onUploadProgress(int progress) {
        runOnUiThread(() -> updateUploadProgress(progress));
    }

    /**
     * The file details are not kept; this callback only marks the state ready.
     */
    @Override
    public void onFileInfoReady(String filePath, String fileName, String fileExt, long fileSize, String fileMd5) {
        uploadState = STATE_READY;
    }

    @Override
    public void onUploadReady() {
        uploadState = STATE_READY;
    }

    @Override
    public void onUploadStart() {
        uploadState = STATE_UPLOADING;
        runOnUiThread(this::showUploadStart);
    }

    /**
     * Finishing sets STATE_FINISHED, not STATE_CREATED, so onBackPressed still asks for
     * confirmation unless the manager reports an interruption.
     */
    @Override
    public void onUploadFinished() {
        uploadState = STATE_FINISHED;
        runOnUiThread(this::hideProgressOnError);
    }

    @Override
    public void onUploadAborted() {
        uploadState = STATE_ABORTED;
        runOnUiThread(this::hideUploadProgress);
    }

    @Override
    public void onUploadFailed(String errMsg) {
        uploadState = STATE_UPLOAD_FAILED;
        runOnUiThread(() -> showUploadError(errMsg));
    }

    @Override
    public void onCreateSuccess(Object data) {
        uploadState = STATE_CREATED;
        runOnUiThread(AssetsUploadMainActivity::showCreateSuccess);
    }

    @Override
    public void onCreateFailed(String errMsg) {
        uploadState = STATE_CREATE_FAILED;
        runOnUiThread(() -> showToast(errMsg));
    }

    @Override
    public void onCopyProgress(int progress) {
        uploadState = STATE_COMPRESSING;
        runOnUiThread(() -> showCopyProgress(progress));
    }

    /**
     * Copy completion sets STATE_CREATED, which onBackPressed treats as safe to leave.
     */
    @Override
    public void onCopyFinished() {
        uploadState = STATE_CREATED;
        runOnUiThread(this::hideProgressOnCompleted);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_assets_upload;
    }

    /**
     * Before returning the title id, this binds viewModel to the layout's baseVM variable as a
     * side effect.
     */
    @Override
    public int getTitleId() {
        binding.setBaseVM(viewModel);
        return 104;
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.toolbar, "UP资源", R.drawable.ic_title_back);
    }

    /**
     * The activity registers as a callback here, so upload events reach it only after initView.
     * One global debounce window is shared across the search, my-resources and add views.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        UploadManager.getInstance().addCallback(this);
        ClickUtils.applyGlobalDebouncing(new View[]{binding.searchText, binding.myResView, binding.addAssetsIcon},
                this::handleClick);
    }

    /**
     * Leaves directly when no event has arrived (0), after STATE_CREATED, or when the manager is
     * interrupted. In every other case the dialog appears and only its confirm button calls
     * finishPage. For example, after onUploadFailed (-1002) the dialog still shows.
     */
    @Override
    public void onBackPressed() {
        if (uploadState == 0 ||
                uploadState == STATE_CREATED ||
                UploadManager.getInstance().isInterrupted()) {
            super.onBackPressed();
        } else {
            CommonDialogs.showDefaultWarning(hostActivity, "温馨提示", "有资源正在后台上传中，退出该页面将取消该资源的上传和创建，是否确定退出？", "点错了", "确定退出", this::finishPage);
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        viewModel.loadTitlesFromArray(R.array.up_share_lable_name);

        // List order fixes the tab indexes: 0 attention, 1 recommend, 2 classify, 3 rank.
        // setCurrentItem(1) and toUploaderList both rely on that order.
        List<Fragment> fms = new ArrayList<>();
        Fragment fragment1 = ProxyLazyFragment.lazy(UpAttentionFragment.class);
        Fragment fragment2 = ProxyLazyFragment.lazy(UpRecommendFragment.class);
        Fragment fragment3 = ProxyLazyFragment.lazy(UpResClassifyFragment.class);
        Fragment fragment4 = ProxyLazyFragment.lazy(UpResRankHomeFragment.class);

        fms.add(fragment1);
        fms.add(fragment2);
        fms.add(fragment3);
        fms.add(fragment4);

        // Counted from the loaded titles, not from the fragment list.
        int pageCount = viewModel.getTitles().size();

        // Tab text shifts between the green and grey colors and between the 16 and 13 sizes as
        // pages change.
        binding.tabViewPagerInclude.scrollIndicator
                .setOnTransitionListener(new TransitionTabListener()
                        .setColors(ContextCompat.getColor(appContext, R.color.green_31BC63),
                                ContextCompat.getColor(appContext, R.color.black_6))
                        .setSizes(16.0f, 13.0f)
                );
        binding.tabViewPagerInclude.scrollIndicator.setScrollBar(new TextWidthDrawableBar(appContext,
                binding.tabViewPagerInclude.scrollIndicator, R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2.0f), 1.2f));
        // With the offscreen limit equal to the tab count (4 for four titles), every page stays
        // alive once created instead of being torn down when scrolled away.
        binding.tabViewPagerInclude.contentPager.setOffscreenPageLimit(pageCount);

        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(binding.tabViewPagerInclude.scrollIndicator, binding.tabViewPagerInclude.contentPager);
        indicatorViewPager.setAdapter(new PaddedTabAdapter(hostActivity.getSupportFragmentManager(),
                fms, viewModel.getTitles()));
        indicatorViewPager.setOnIndicatorPageChangeListener((preItem, currentItem) -> {
            onPageChanged(preItem, currentItem);
        });
        // Opens on index 1, the recommend page.
        binding.tabViewPagerInclude.contentPager.setCurrentItem(1);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Removes this callback, then resets the shared manager and clears its callbacks. The last two
     * calls act on the singleton as a whole, not only on this page.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UploadManager.getInstance().removeCallback(this);
        UploadManager.getInstance().reset();
        UploadManager.getInstance().clearCallbacks();
    }

    public static void onPageChanged(int preItem, int currentItem) {

    }

    void finishPage() {
        hostActivity.finish();
    }

    /**
     * Static, so onCreateSuccess can pass it as a static method reference.
     */
    public static void showCreateSuccess() {
        showToast("创建成功，审核中，请耐心等待...");
    }

    /**
     * Only the first tick, while the bar is still hidden, shows it and toasts. For example,
     * progress 5 makes the bar visible and shows the toast, while a later 10 only sets the
     * progress.
     */
    private void showCompressProgress(int progress) {
        binding.uploadProgress.setProgress(progress);
        if (binding.uploadProgress.getVisibility() != View.VISIBLE) {
            binding.uploadProgress.setVisibility(View.VISIBLE);
            showToast("准备压缩资源...");
        }
    }

    private void hideProgressOnCompleted() {
        binding.uploadProgress.setVisibility(View.INVISIBLE);
    }

    /**
     * Unlike the progress handlers, this toasts on every call, even when the bar is already
     * visible.
     */
    private void showUploadStart() {
        if (binding.uploadProgress.getVisibility() != View.VISIBLE) {
            binding.uploadProgress.setVisibility(View.VISIBLE);
        }
        showToast("准备上传资源...");
    }

    private void showCopyProgress(int progress) {
        binding.uploadProgress.setProgress(progress);
        if (binding.uploadProgress.getVisibility() != View.VISIBLE) {
            binding.uploadProgress.setVisibility(View.VISIBLE);
            showToast("准备拷贝资源...");
        }
    }

    /**
     * Bus handler for the cancel tag; it only hides the bar and leaves uploadState unchanged.
     */
    @BusUtils.Bus(tag = "cancel_up_res_upload_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void upResStatus() {
        runOnUiThread(this::hideProgressOnCancel);
    }

    private void hideProgressOnCancel() {
        binding.uploadProgress.setVisibility(View.INVISIBLE);
    }

    private void hideUploadProgress() {
        binding.uploadProgress.setVisibility(View.INVISIBLE);
    }

    private void hideProgressOnError() {
        binding.uploadProgress.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the error text first, then hides the bar.
     */
    private void showUploadError(String errMsg) {
        showToast(errMsg);
        binding.uploadProgress.setVisibility(View.INVISIBLE);
    }

    /**
     * onUploadProgress does not set a state itself; this UI-thread step does. The state therefore
     * moves from STATE_UPLOADING to STATE_COMPRESSING on the first upload tick.
     */
    private void updateUploadProgress(int progress) {
        binding.uploadProgress.setProgress(progress);
        if (binding.uploadProgress.getVisibility() != View.VISIBLE) {
            binding.uploadProgress.setVisibility(View.VISIBLE);
        }
        if (uploadState != STATE_COMPRESSING) {
            uploadState = STATE_COMPRESSING;
        }
    }

    /**
     * index follows the fragment order set in onViewReady; no range check is done here.
     */
    @BusUtils.Bus(tag = "uploader_recommend_more_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void toUploaderList(int index) {
        binding.tabViewPagerInclude.contentPager.setCurrentItem(index);
    }

    /**
     * Search opens without any login check. Every other click returns early when requireLogin()
     * reports true.
     */
    private void handleClick(View view) {
        if (view.getId() == R.id.idTvSearch) {
            ActivityNavigator.startActivity(UpResSearchActivity.class);
            return;
        }
        if (viewModel.requireLogin()) {
            return;
        }
        switch (view.getId()) {
            case R.id.idIvAddAssetsUpload:
                Bundle bundle = new Bundle();
                // Only failure codes are passed on. For example, after onCreateFailed the bundle
                // carries Type = -1003, while a zero or positive state sends an empty bundle.
                if (uploadState < 0) {
                    bundle.putInt("Type", uploadState);
                }
                ActivityNavigator.startActivity(bundle, AssetsUploadActivity.class);
                break;
            case R.id.idVMyRes:
                ActivityNavigator.startActivity(MyUpResActivity.class);
                break;
        }
    }
}
