/*
 * Lists the cloud archives of one app, which arrives as the "app_detail" parcelable. initView
 * stores the app on the view model and creates the refresh part. onViewReady then configures the
 * list with ArchiveListAdapter over the view model's items and loads archives by package, and the
 * load is repeated from scratch when a user logs in. Uploads go to UploadArchiveActivity only
 * after checks for login, an installed game, support and count, and archives uploaded there come
 * back through the bus and are appended. Rows call back through static accessors to download an
 * archive to external storage or to import an existing copy into the game.
 */
package com.mitanor.market.ui.activity.archive;

import app.account.LoginHelper;

import app.simulator.ResultCallback;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMyArchiveNoShareBinding;
import com.mitanor.market.databinding.ItemRvNoShareArchiveBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ArchiveUtils;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.DownloadUtils;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.viewmodel.activity.archive.MyArchiveNoShareVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.market.widget.recyclerview.AppDetailRemarkDecoration;

import java.io.File;

public class MyArchiveNoShareActivity extends BaseActivity<ActivityMyArchiveNoShareBinding, MyArchiveNoShareVM> {

    /**
     * The app whose archives are shown; its package name is used for loading, the upload checks
     * and import.
     */
    public AppJson appDetail;
    /**
     * Pull-refresh list part, created in initView and configured in onViewReady, so it relies on
     * initView running first.
     */
    public SrlCommonPart srlPart;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        // With no extras appDetail stays null, and initView then leaves the view model's app
        // unset.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            appDetail = bundle.getParcelable("app_detail");
        }

        setupDarkToolbar(binding.toolbar, "", R.drawable.ic_title_back);

        // Debounced, so a double tap opens the usage guide once.
        ClickUtils.applySingleDebouncing(binding.submitButton, this::openUsageGuide);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        ClickUtils.applySingleDebouncing(binding.uploadArchive, this::onUploadClick);

        int grey = ContextCompat.getColor(appContext, com.mitanor.market.R.color.grey_F8);
        binding.rlArchive.setBackgroundColor(grey);
        binding.srlCommon.rvList.setBackgroundColor(grey);
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(appContext));
        binding.srlCommon.rvList.addItemDecoration(
                new AppDetailRemarkDecoration(SizeUtils.dp2px(10.0f))
        );
        // Refresh and load-more are switched off, so the list is filled only by the explicit
        // package loads and the bus additions.
        srlPart
                .setMult(false)
                .setEnableRefresh(false)
                .setEnableLoadMore(false)
                .setRecyclerAdapter(new ArchiveListAdapter(this,
                        R.layout.item_rv_no_share_archive,
                        viewModel.getItems(),
                        true))
                .attachBinding(binding.srlCommon);
        // Paging is reset before the package load so the request starts from the beginning.
        viewModel.resetPaging();
        viewModel.loadArchivesByPackage(appDetail.getPackge());
    }

    /**
     * Runs on the main thread for events tagged upload_succeed_archive and appends the uploaded
     * archive to the view model's list.
     */
    @BusUtils.Bus(tag = "upload_succeed_archive", threadMode = BusUtils.ThreadMode.MAIN)
    public void addArchiveItem(ArchiveInfo info) {
        viewModel.addArchive(info);
    }

    @Override
    public void initView() {
        super.initView();
        // Bounds the refresh area against the share-prompt view.
        constrainRefreshBottom(binding.rlArchive, R.id.idArchiveSharePrompt);

        if (appDetail != null) {
            viewModel.setAppJson(appDetail);
        }

        srlPart = new SrlCommonPart<>(appContext, hostActivity, viewModel).setFooterGrey(true);
    }

    /**
     * The count of loaded items is what the upload limit in onUploadClick compares against.
     */
    public int getArchiveCount() {
        return viewModel.getItems().size();
    }

    @Override
    public int getTitleId() {
        // Sets the view model as the list part's binding variable before returning the title id.
        binding.setSrlCommonVM((SrlCommonVM) viewModel);
        return 215;
    }

    @Override
    public void userIsLogined(User user) {
        super.userIsLogined(user);
        // Only a user with a positive id triggers a reload; the list is cleared first so earlier
        // entries are not mixed with the new account's archives.
        if (user != null && user.getUserId() > 0) {
            viewModel.getItems().clear();
            viewModel.resetPaging();
            viewModel.loadArchivesByPackage(appDetail.getPackge());
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_archive_no_share;
    }

    private void onUploadClick(View view) {
        // Login is checked through the view model's observable user; with no user the login page
        // opens instead.
        if (viewModel.getUser() != null && viewModel.getUser().get() != null) {
            PackageInfo packageInfo = null;
            try {
                // Lookup with flags 0 only tests whether the game is installed;
                // NameNotFoundException leaves packageInfo null, which selects the not-installed
                // dialog.
                packageInfo = getPackageManager().getPackageInfo(appDetail.getPackge(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (packageInfo == null) {
                String prompt = "您还未安装该游戏，请下载游戏后再上传存档！";
                ArchiveUtils.showMessageDialog(this, prompt);
            } else if (!ArchiveUtils.isArchiveSupported(this, appDetail.getPackge())) {
                // not supported: nothing to do
            } else if (getArchiveCount() >= 5) {
                // at most five archives
            } else {
                // The upload screen receives the same app_detail so it targets the same package.
                Bundle bundle = new Bundle();
                bundle.putParcelable("app_detail", appDetail);
                ActivityNavigator.startActivity(bundle, UploadArchiveActivity.class);
            }
        } else {
            LoginHelper.getInstance().initLoginPage();
        }
    }

    /**
     * With a local copy the user confirms before import; otherwise a logged-in user downloads the
     * archive and anyone else is sent to login.
     */
    public final void handleArchive(File file, ArchiveInfo archiveInfo, ItemRvNoShareArchiveBinding b) {
        if (file.exists()) {
            String message = String.format(getResources().getString(R.string.archive_import_prompt), archiveInfo.getArchiveName());
            CommonDialogs.showDeleteArchiveDialog(
                    this,
                    message,
                    "使用",
                    true,
                    new ResultCallback() {
                        @Override
                        public void onResult(Object object) {
                            // FileProvider.getUriForFile needs a provider registered under this
                            // app's package name plus .FileProvider that covers the file's folder,
                            // otherwise it throws.
                            Uri fileUri = FileProvider.getUriForFile(MyArchiveNoShareActivity.this,
                                    getPackageName() + ".FileProvider", file);
                            ArchiveUtils.importArchive(MyArchiveNoShareActivity.this,
                                    fileUri,
                                    appDetail.getPackge(),
                                    archiveInfo);
                        }
                    });
        } else {
            if (viewModel.getUser() != null && viewModel.getUser().get() != null) {
                // Downloads go into the app-specific external "archive" folder, named from archive
                // time and id, so time 100 and id 7 give 100_7.zip.
                String archiveFolderPath = getExternalFilesDir("archive").getAbsolutePath();
                new DownloadUtils.DownloadTask2(this, archiveInfo.getArchiveDownloadPath(),
                        archiveInfo.getArchiveTime() + "_" + archiveInfo.getId() + ".zip",
                        archiveFolderPath, new DownloadUtils.Downloader.DownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        // Relabels the row that started the download, so its next tap imports
                        // instead of downloading.
                        b.downloadBtn.setText("使用");
                    }

                    @Override
                    public void onDownloadFailed() {
                        // A failed download removes any partial file, so a later bind does not
                        // take it for a finished archive and offer to use it.
                        File downloadedFile = ArchiveUtils.getArchiveFile(MyArchiveNoShareActivity.this, archiveInfo);
                        if (downloadedFile.exists()) {
                            FileStorageUtils.deleteRecursively(downloadedFile);
                        }
                    }

                    @Override
                    public void onProgress(int progress) {

                    }
                });
            } else {
                LoginHelper.getInstance().initLoginPage();
            }
        }
    }

    private void openUsageGuide(View view) {
        // Opens the cloud-archive usage guide in WebviewActivity, passing the page address and
        // title as extras.
        Intent intent = new Intent(appContext, WebviewActivity.class);
        intent.putExtra("webViewLoadUrl", "https://h5.market.example/events/yun/doc-des");
        intent.putExtra("webViewTitle", "云存档使用说明");
        startActivity(intent);
    }

    // Accessors used by the archive list adapter
    public static MyArchiveNoShareVM getDownloadVm(MyArchiveNoShareActivity activity) {
        // getDownloadVm, getDeleteVm and getCountVm all return this same view model instance.
        return activity.viewModel;
    }

    public static MyArchiveNoShareVM getDeleteVm(MyArchiveNoShareActivity activity) {
        return activity.viewModel;
    }

    public static void downloadArchive(MyArchiveNoShareActivity activity, File file, ArchiveInfo info,
                                       ItemRvNoShareArchiveBinding binding) {
        // Delegates to handleArchive so the adapter can start a download or import through its
        // activity reference.
        activity.handleArchive(file, info, binding);
    }

    public static MyArchiveNoShareVM getCountVm(MyArchiveNoShareActivity activity) {
        return activity.viewModel;
    }

}
