/*
 * Lists cloud archives and lets the user redeem a code for more. initView creates the refresh part
 * and debounces the code buttons, and initData attaches a row adapter over viewModel.getItems() to
 * that part before loading from a reset paging state. initData therefore relies on initView having
 * already created srlCommonPart. Each row shows archive and game details, and its button uses the
 * same import-or-download flow as the detail screen, relabelling that row when a download
 * succeeds.
 */
package com.mitanor.market.ui.activity.archive;

import app.push.UmengManager;

import app.account.LoginHelper;

import app.simulator.ResultCallback;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityArchiveExchangeBinding;
import com.mitanor.market.databinding.ItemRvArchiveExchangeBinding;
import com.mitanor.market.repository.entry.ArchiveManagementInfo;
import com.mitanor.market.ui.part.RemarkListImgsPart;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ArchiveUtils;
import com.mitanor.market.utils.DownloadUtils;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.viewmodel.activity.archive.ArchiveExchangeVM;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.market.widget.recyclerview.AppDetailRemarkDecoration;

import app.storage2.ToastHelper;

import binding.CommonBindingAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;

/**
 * 云存档兑换
 */
public class ArchiveExchangeActivity extends BaseActivity<ActivityArchiveExchangeBinding, ArchiveExchangeVM> {

    /**
     * Created in initView and dereferenced in initData.
     */
    public SrlCommonPart srlCommonPart;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        setupToolbarWithTitle(binding.toolbar, "", R.drawable.ic_title_back);
    }

    @Override
    public void initData() {
        super.initData();
        // Adds row spacing of 10dp, converted to pixels.
        binding.srlCommon.rvList.addItemDecoration(new AppDetailRemarkDecoration(SizeUtils.dp2px(10.0F)));
        // A refreshable list whose adapter reads its rows straight from viewModel.getItems().
        srlCommonPart.setMult(false)
                .setEnableRefresh(true)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvArchiveExchangeBinding, BaseVM, ArchiveManagementInfo>(R.layout.item_rv_archive_exchange, viewModel.getItems(), true) {

                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvArchiveExchangeBinding> holder, ArchiveManagementInfo data, int pos) {
                        super.onBindItemView(holder, data, pos);
                        ItemRvArchiveExchangeBinding b = holder.getBinding();
                        // The button label is chosen on every bind from whether the local zip
                        // exists, so recycled or refreshed rows show the current state.
                        File file = ArchiveUtils.getArchiveFile(ArchiveExchangeActivity.this, data);
                        if (file.exists()) {
                            b.tvDownloadBtn.setText("使用");
                        } else {
                            b.tvDownloadBtn.setText("下载");
                        }
                        b.tvArchiveName.setText(data.getArchiveName());
                        b.tvArchiveVersion.setText(getString(R.string.archive_version_name, data.getArchiveVersionCode()));
                        b.tvArchiveDesc.setText(data.getArchiveDesc());
                        CommonBindingAdapter.loadImage(b.sivGameIcon, data.getApps().getLogo(), getResources().getDrawable(R.drawable.icon_default));
                        b.tvGameName.setText(data.getApps().getName());
                        // The lambda captures this bind's file and row binding.
                        // useOrDownloadArchive checks file.exists() again at click time, so an
                        // archive downloaded since the bind still goes to import.
                        ClickUtils.applySingleDebouncing(b.tvDownloadBtn, view -> {
                            useOrDownloadArchive(file, data, b);
                        });
                        List<String> imageList = data.getImages();
                        // A null image list becomes an empty one before the image part is built.
                        if (imageList == null) {
                            imageList = new ArrayList<>();
                        }
                        new RemarkListImgsPart<>(ArchiveExchangeActivity.this, ArchiveExchangeActivity.this, null, imageList)
                                .setAllShow(true)
                                .attachBinding(b.archiveImage);
                    }
                })
                .attachBinding(binding.srlCommon);

        // Paging is reset before the first load, so loading starts from the reset state rather
        // than any earlier position.
        viewModel.resetPaging();
        viewModel.loadArchives();
    }

    /**
     * Same flow as the detail screen's useArchive, except the row binding b is passed along so a
     * finished download can relabel that row.
     */
    public final void useOrDownloadArchive(File file, ArchiveManagementInfo archiveManagementInfo, ItemRvArchiveExchangeBinding b) {
        if (file.exists()) {
            // 已下载的存档直接导入使用
            CommonDialogs.showDeleteArchiveDialog(ArchiveExchangeActivity.this, String.format(getResources().getString(R.string.archive_import_prompt), archiveManagementInfo.getArchiveName()), "使用", true, new ResultCallback() {

                @Override
                public void onResult(Object result) {
                    Uri fUri = FileProvider.getUriForFile(ArchiveExchangeActivity.this, ArchiveExchangeActivity.this.getPackageName() + ".FileProvider", file);
                    ArchiveUtils.importArchive(ArchiveExchangeActivity.this, fUri, archiveManagementInfo.getApps().getPackge(), archiveManagementInfo);
                }
            });
        } else if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().initLoginPage();
        } else {
            // 没有云存档先下载
            if (TextUtils.isEmpty(archiveManagementInfo.getApps().getArchiveMark())) {
                downloadArchive(archiveManagementInfo, b);
            } else {
                CommonDialogs.showDeleteArchiveDialog(ArchiveExchangeActivity.this, archiveManagementInfo.getApps().getArchiveMark(), "好的", false, new ResultCallback() {

                    @Override
                    public void onResult(Object result) {
                        downloadArchive(archiveManagementInfo, b);
                    }
                });
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.rootLayout, R.id.idArchiveExchage);
        // Built here so initData can attach the row adapter to it.
        srlCommonPart = new SrlCommonPart(appContext, hostActivity, viewModel)
                .setFooterGrey(true);
        ClickUtils.applySingleDebouncing(new View[]{
                binding.removeCdKeyIcon,
                binding.cdKeyButton
        }, this::onExchangeClick);
    }

    /**
     * The clear icon empties the input. The exchange button sends the text unchanged, so
     * whitespace-only input counts as non-empty and is sent.
     */
    private void onExchangeClick(View view) {
        switch (view.getId()){
            case R.id.idRemoveCdKey:
                binding.cdKeyInput.setText("");
                break;
            case R.id.idExchangerCdKeyBtn:
                String cdKey = binding.cdKeyInput.getText().toString();
                if (!TextUtils.isEmpty(cdKey)){
                    // The analytics event is logged before the request, so it counts exchange
                    // attempts, not successful ones.
                    UmengManager.logEvent("event_archive_exchange_share");
                    viewModel.exchangeCdKey(cdKey);
                } else {
                    ToastHelper.showIfNotEmpty("请输入兑换码");
                }
                break;
            default:
                break;
        }

    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        // Binds the view model to the layout as a side effect before returning the title id.
        binding.setSrlViewModel(viewModel);
        return 215;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_archive_exchange;
    }

    public final void downloadArchive(ArchiveManagementInfo archiveManagementInfo, ItemRvArchiveExchangeBinding b) {
        // The archive action is reported before the download begins, whatever the download's
        // outcome.
        viewModel.submitArchiveAction(archiveManagementInfo.getId(), archiveManagementInfo.getApps().getId());
        final String extPath = getExternalFilesDir("archive").getAbsolutePath();
        new DownloadUtils.DownloadTask2(ArchiveExchangeActivity.this, archiveManagementInfo.getArchiveDownloadPath(), archiveManagementInfo.getArchiveTime() + "_" + archiveManagementInfo.getId() + ".zip", extPath
                , new DownloadUtils.Downloader.DownloadListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onDownloadSuccess() {
                // Relabels the tapped row's button; later binds recompute the label from the file
                // check.
                b.tvDownloadBtn.setText("使用");
            }

            @Override
            public void onDownloadFailed() {
                // Removes any file left after a failed download, so the row offers a fresh
                // download rather than importing a partial zip.
                File file = ArchiveUtils.getArchiveFile(ArchiveExchangeActivity.this, archiveManagementInfo);
                if (file.exists()) {
                    FileStorageUtils.deleteRecursively(file);
                }
            }
        });
    }
}
