/*
 * Lists shared archives for one app with pull-to-refresh, and downloads or imports them. onCreate2
 * reads the arguments: archive type, app id, package and an optional notice text. initView builds
 * the paging part, and it must run before onViewReady, which attaches a MyShareArchiveAdapter to
 * the view model's item list and starts the filtered load. The adapter calls back into
 * showImportDialog. That method imports an archive already on disk; otherwise, for a logged-in
 * user, it downloads the archive, first showing the notice when one was given.
 */
package com.mitanor.market.ui.fragment.archive;

import app.account.LoginHelper;

import app.simulator.ResultCallback;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentMyShareArchiveBinding;
import com.mitanor.market.databinding.ItemRvMyShareArchiveBinding;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ArchiveUtils;
import com.mitanor.market.utils.DownloadUtils;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.viewmodel.fragment.archive.MyShareArchiveVM;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.market.widget.recyclerview.AppDetailRemarkDecoration;

import java.io.File;

/**
 * 我的存档 分享存档 fragment
 */
public class MyShareArchiveFragment extends BaseFragment<FragmentMyShareArchiveBinding, MyShareArchiveVM> {
    /**
     * Created in initView and configured in onViewReady, so it stays null until initView has run.
     */
    public SrlCommonPart srlPart;

    public int appId;

    public String appPackage, archiveMark;

    public boolean isShare;

    /**
     * When this is 1, rows show audit status instead of a delete button. It is also passed to the
     * filtered load.
     */
    public int archiveType;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys fall back to defaults: 0 for the ints, false for isShare, null for the
            // strings.
            archiveType = bundle.getInt("archive_type");
            isShare = bundle.getBoolean("is_share");
            appId = bundle.getInt("appId");
            appPackage = bundle.getString("app_packge");
            archiveMark = bundle.getString("app_archive_mark");
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        int colorBg = ContextCompat.getColor(context, R.color.grey_F8);
        binding.clRoot.setBackgroundColor(colorBg);
        binding.includeSrlCommon.rvList.setBackgroundColor(colorBg);
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.includeSrlCommon.rvList.addItemDecoration(new AppDetailRemarkDecoration(SizeUtils.dp2px(10.0f)));
        // Only refresh is switched on here. The adapter gets this fragment so rows can read
        // archiveType and open its dialogs.
        srlPart.setMult(false).setEnableRefresh(true).setRecyclerAdapter(new MyShareArchiveAdapter(this,R.layout.item_rv_my_share_archive, viewModel.getItems(), true)).attachBinding(binding.includeSrlCommon);

        viewModel.resetPaging();
        // Filters by the package and archive type taken from the arguments. Both may be defaults
        // if no arguments were passed.
        viewModel.filterArchives(appPackage, archiveType);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_share_archive;
    }

    /**
     * Package-private, so the adapter in this package can reach the view model.
     */
    MyShareArchiveVM getShareArchiveVM() {
        return viewModel;
    }

    public final void downloadArchive(ArchiveInfo archiveInfo, ItemRvMyShareArchiveBinding binding) {
        // Sends the apply request with the archive id and this fragment's appId before the file is
        // fetched.
        viewModel.applyShareArchive(archiveInfo.getId(), appId);
        // Files go to the app-specific external "archive" directory. The name is
        // archiveTime_id.zip, so time 1700 and id 42 give 1700_42.zip.
        String path = getContext().getExternalFilesDir("archive").getAbsolutePath();
        new DownloadUtils.DownloadTask2(getContext(),
                archiveInfo.getArchiveDownloadPath(),
                archiveInfo.getArchiveTime() + "_" + archiveInfo.getId() + ".zip",
                path, new DownloadUtils.Downloader.DownloadListener() {
            @Override
            public void onProgress(int current) {

            }

            @Override
            public void onDownloadSuccess() {
                // Only the row's button label changes. Using the archive then goes through
                // showImportDialog, which finds the file on disk.
                binding.downloadBtn.setText("使用");
            }

            @Override
            public void onDownloadFailed() {
                //下载失败则删除文件
                File file = ArchiveUtils.getArchiveFile(getContext(), archiveInfo);
                if (file.exists()) {
                    FileStorageUtils.deleteRecursively(file);
                }
            }
        });
    }

    @Override
    public void initView() {
        srlPart = new SrlCommonPart<>(context, activity, viewModel).setFooterGrey(true);
    }

    public final void showImportDialog(final File file, final ArchiveInfo archiveInfo, final ItemRvMyShareArchiveBinding binding) {
        // 如果文件存在则弹出选择导入的对话框
        if (file.exists()) {
            // The prompt is a format string, and the archive name fills its placeholder.
            String content = getResources().getString(R.string.archive_import_prompt);
            content = String.format(content, archiveInfo.getArchiveName());
            CommonDialogs.showDeleteArchiveDialog(getContext(), content, "使用", true, value -> {
                // The authority is the package name plus ".FileProvider", which must match the
                // provider declared for FileProvider or getUriForFile throws.
                Uri fileUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".FileProvider", file);
                ArchiveUtils.importArchive(getContext(), fileUri, appPackage, archiveInfo);
            });
        } else {
            //判断如果没有登录，则弹出登录页面
            if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
                LoginHelper.getInstance().initLoginPage();
                return;
            }
            // With no notice text the download starts at once. Otherwise the notice is shown first
            // and the download starts after the user confirms.
            if (TextUtils.isEmpty(archiveMark)) {
                downloadArchive(archiveInfo, binding);
            } else {
                CommonDialogs.showDeleteArchiveDialog(getContext(), archiveMark, "好的", false, new ResultCallback() {
                    @Override
                    public void onResult(@Nullable Object value) {
                        downloadArchive(archiveInfo, binding);
                    }
                });
            }
        }
    }

    @Override
    public int getTitleId() {
        return 185;
    }
}
