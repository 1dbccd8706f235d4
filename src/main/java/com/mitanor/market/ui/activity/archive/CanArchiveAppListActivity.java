/*
 * Shows three lazily created fragments as tabs and, until the user has agreed once, first asks for
 * consent to read the installed app list, stored as a boolean preference. onCreate2 checks that
 * flag and reads the starting tab from the intent, and onViewReady builds the tabs and selects
 * that tab. Agreeing writes the flag and asks the real fragment inside the second tab to reload.
 * Refusing finishes the host activity.
 */
package com.mitanor.market.ui.activity.archive;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityCanArchiveAppListBinding;
import com.mitanor.market.databinding.DialogPersonalWarnBinding;
import com.mitanor.market.ui.fragment.archive.LocalArchiveListFragment;
import com.mitanor.market.ui.fragment.archive.MyArchiveGameFragment;
import com.mitanor.market.ui.fragment.archive.RecommendArchiveListFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.archive.CanArchiveAppListVM;
import com.shizhefei.fragment.ProxyLazyFragment;

import java.util.ArrayList;
import java.util.List;

import app.prefs.PrefFileNames;

/**
 * <p>
 * 可存档游戏列表
 */
public class CanArchiveAppListActivity extends BaseActivity<ActivityCanArchiveAppListBinding, CanArchiveAppListVM> {

    /**
     * ID of the child container inside a ProxyLazyFragment where the real fragment is placed; the
     * dialog handler uses it to unwrap the second tab.
     */
    public final int fragmentContainerId = 666;
    /**
     * Kept in tab order; the dialog handler relies on index 1 being the wrapper around
     * LocalArchiveListFragment.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Starts at 0 and stays 0 without an intent; with an intent but no "archive_tab_index" extra
     * it becomes 1.
     */
    public int archiveTabIndex;
    public TablayoutViewpagerPart viewpagerPart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_can_archive_app_list;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // The flag is written only when the user agrees, so after a refusal the dialog appears
        // again on the next launch.
        if (!SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("local_installed_app_list", false)) {
            showPersonalWarnDialog();
        }
        Intent intent = getIntent();
        if (intent != null) {
            archiveTabIndex = intent.getIntExtra("archive_tab_index", 1);
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        // The titles come from a string array whose order must match the three fragments added
        // below.
        viewModel.loadTitlesFromArray(R.array.str_can_archive);

        fragments.add(ProxyLazyFragment.lazy(MyArchiveGameFragment.class));
        fragments.add(ProxyLazyFragment.lazy(LocalArchiveListFragment.class));
        fragments.add(ProxyLazyFragment.lazy(RecommendArchiveListFragment.class));

        // The part gets the list before it is attached, and the listener and current item both go
        // through its indicator view pager, so this order is needed.
        viewpagerPart = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel).setFragments(fragments);
        viewpagerPart.attachBinding(binding.tabBinding);
        viewpagerPart.getIndicatorViewPager()
                .setOnIndicatorPageChangeListener(CanArchiveAppListActivity::onPageChanged);
        viewpagerPart.setCurrentItem(archiveTabIndex);
    }

    public static void onPageChanged(int preItem, int currentItem) {

    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.toolbar, "存档游戏列表", R.drawable.ic_title_back);
    }

    @Override
    public int getTitleId() {
        // Binds the view model to the layout as a side effect of reporting the variable ID.
        binding.setBaseVm(viewModel);
        // 数据绑定变量ID
        return 38;
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public final void showPersonalWarnDialog() {
        DialogPersonalWarnBinding dialogPersonalWarnBinding = DataBindingUtil.inflate(LayoutInflater.from(appContext), R.layout.dialog_personal_warn, null, false);
        // It cannot be cancelled or closed by an outside tap, so the user must press one of the
        // two buttons.
        MaterialDialog materialDialog = new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cancelOnTouchOutside(false);
        dialogPersonalWarnBinding.tvTitle.setText("读取安装应用列表");
        dialogPersonalWarnBinding.tvCancel.setText("拒绝");
        dialogPersonalWarnBinding.tvOk.setText("同意");
        dialogPersonalWarnBinding.tvMessage.setText("使用云存档功能需要您授权示例应用读取您设备中的已安装的应用列表, 是否同意授权?");
        materialDialog.setContentView(dialogPersonalWarnBinding.getRoot());
        // Debounced so that a fast double tap does not run the handler twice and finish or store
        // twice.
        ClickUtils.applySingleDebouncing(new View[]{dialogPersonalWarnBinding.tvCancel, dialogPersonalWarnBinding.tvOk},
                view -> onDialogClick(materialDialog, view));
        materialDialog.show();
    }

    /**
     * Cancel finishes the host activity and OK stores consent; the dialog is dismissed in every
     * case, including unmatched IDs.
     */
    private void onDialogClick(MaterialDialog dialog, View view) {
        switch (view.getId()) {
            case R.id.idTvCancel:
                hostActivity.finish();
                break;
            case R.id.idTvOk:
                SPUtils.getInstance(PrefFileNames.systemPrefsName).put("local_installed_app_list", true);
                // The lookup returns null while the wrapper has not yet created its real fragment;
                // then only the flag is stored and nothing reloads here.
                LocalArchiveListFragment fragment = (LocalArchiveListFragment) fragments.get(1).getChildFragmentManager().findFragmentById(fragmentContainerId);
                if (fragment != null) {
                    fragment.loadInstalledApps(true);
                }
                break;
        }
        dialog.dismiss();
    }
}
