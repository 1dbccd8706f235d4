/*
 * Hosts a two-level picker for the other or accelerated versions of one app inside a bottom sheet.
 * onViewReady puts a home list fragment into the content container. A bus event then replaces it
 * with a child fragment for one file, or brings the home list back, and each switch pushes a
 * back-stack entry. Each close tap pops one entry while a child page is on top, and dismisses the
 * sheet once the home list is on top. The title follows whichever page is showing, and the
 * description tap opens a dialog built from the home list's versions.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import viewmodel.BaseVM;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogAppMultiVerDlBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.repository.entry.SpeedDlFileInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AppMultiVerDlBottomDialogFragment extends BaseBottomDialogFragment<DialogAppMultiVerDlBinding, BaseVM> {
    public final AppJson appJson;
    /**
     * A positive value picks the "选择其他版本" heading and any other value picks the accelerated
     * heading. The value is also passed on as the child fragment's type.
     */
    public int dlType;
    /**
     * appMultiDownloadSwitch indexes this list by position. Both constructors swap a null list for
     * an empty one.
     */
    public List<SpeedDlFileInfo> fileInfos;

    public AppMultiVerDlHomeBottomDialogFragment homeFragment;
    public AppSpeedMultiVerDescDialogFragment speedDescDialog;

    /**
     * Stores the list as given, without the null-to-empty substitution the constructors apply.
     */
    public void setFileInfos(List<SpeedDlFileInfo> fileInfos) {
        this.fileInfos = fileInfos;
    }

    public AppMultiVerDlBottomDialogFragment(AppJson appJson, List<SpeedDlFileInfo> fileInfos) {
        this.appJson = appJson;
        this.fileInfos = fileInfos;
        if (this.fileInfos == null) {
            this.fileInfos = new ArrayList<>();
        }
    }

    public AppMultiVerDlBottomDialogFragment(AppJson appJson, List<SpeedDlFileInfo> fileInfos, int dlType) {
        this.dlType = dlType;
        this.appJson = appJson;
        this.fileInfos = fileInfos;
        if (this.fileInfos == null) {
            this.fileInfos = new ArrayList<>();
        }
    }

    @Override
    public boolean isBusEnabled() {
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    private void onViewClick(View v) {
        int i = v.getId();
        if (i == R.id.idIvClose) {
            // 检查 backstack 状态
            FragmentManager childFragmentManager = getChildFragmentManager();
            // The top shown child decides the action: the home list closes the whole sheet, and a
            // child page is popped to return to the list.
            Fragment fragment = FragmentUtils.getTopShow(childFragmentManager);
            if (fragment instanceof AppMultiVerDlHomeBottomDialogFragment) {
                dismissDialog();
            } else {
                childFragmentManager.popBackStack();
                // After a pop the list heading is restored, because the channel name belonged to
                // the page just removed.
                binding.title.setText(dlType > 0 ? "选择其他版本" : "选择其他加速版本");
            }
        } else if (i == R.id.idTvVerDesc) {
            // Built once and reused on later taps. Recommended versions are placed ahead of the
            // other versions. This needs homeFragment, which is set in onViewReady.
            if (speedDescDialog == null) {
                List<AppJsonMultiVer> appJsonOthers = homeFragment.getOtherVersions();
                appJsonOthers.addAll(0, homeFragment.getRecommendVersions());
                speedDescDialog = new AppSpeedMultiVerDescDialogFragment(appJsonOthers);
            }
            speedDescDialog.show(getChildFragmentManager(), "app_multi_ver_desc");
            // Runs the show transaction at once instead of on a later main-thread pass.
            getChildFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_app_multi_ver_dl;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onViewReady() {
        super.onViewReady();
        homeFragment = new AppMultiVerDlHomeBottomDialogFragment(appJson, fileInfos);
        // commitAllowingStateLoss lets the replace go through even if state was already saved. A
        // new home fragment is built on each call, and the switch event reuses it.
        getChildFragmentManager().beginTransaction().replace(R.id.idFcvContent, homeFragment).commitAllowingStateLoss();

        // Single debouncing ignores repeat taps on either view, so one quick double tap cannot pop
        // the stack twice.
        ClickUtils.applySingleDebouncing(new View[]{binding.verDesc, binding.closeIcon}, this::onViewClick);
    }

    /**
     * 多版本下载切换
     *
     * @param fileId fileId == -1 代表 {@link #homeFragment}
     */
    @BusUtils.Bus(tag = "app_multi_download_switch_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appMultiDownloadSwitch(Integer fileId) {
        AppMultiVerDlChildBottomDialogFragment childDlFragment = null;
        // fileId must be -1 or a position in fileInfos. The child is built with that entry's own
        // file id, not with the position.
        if (fileId >= 0) {
            SpeedDlFileInfo speedDlFileInfo = fileInfos.get(fileId);
            binding.title.setText(speedDlFileInfo.getChannelName());
            childDlFragment = new AppMultiVerDlChildBottomDialogFragment(appJson, speedDlFileInfo.getFileId(), dlType);
        } else {
            binding.title.setText(dlType > 0 ? "选择其他版本" : "选择其他加速版本");
        }
        // For -1 all four animations slide from the left, and for a position all four slide from
        // the right. Every switch adds a back-stack entry, including a return to home.
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(fileId == -1 ? R.anim.anim_fragment_slide_left_in : R.anim.anim_fragment_slide_right_in,
                        fileId == -1 ? R.anim.anim_fragment_slide_left_out : R.anim.anim_fragment_slide_right_out,
                        fileId != -1 ? R.anim.anim_fragment_slide_right_in : R.anim.anim_fragment_slide_left_in,
                        fileId != -1 ? R.anim.anim_fragment_slide_right_out : R.anim.anim_fragment_slide_left_out)
                .addToBackStack(null)
                .replace(R.id.idFcvContent, fileId == -1 ? homeFragment : Objects.requireNonNull(childDlFragment))
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int dialogStyle = R.style.TransparentBottomSheetStyle; // 自定义主题
        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, dialogStyle);
    }

}
