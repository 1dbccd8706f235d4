/*
 * Shows an app's shared save archives in a list that switches between a hot and a new ordering,
 * and lets the user download, import, like and open each archive. The app comes from the
 * "app_detail" argument read in onCreate2. initView builds refreshPart and wires the header
 * buttons, then onLazyLoad attaches an item adapter over viewModel.getItems() and opens the hot
 * tab. Pressing a row's button runs useOrDownloadArchive, which either imports the file already on
 * disk after a confirm dialog or downloads it. Actions that need an account check
 * viewModel.getUser() first and open the login page when no user is set.
 */
package com.mitanor.market.ui.fragment.appDetail;

import app.http.callback.ApiSubscriber;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentAppDetailArchiveBinding;
import com.mitanor.market.databinding.ItemRvAppDetailArchiveBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.ui.activity.archive.ArchiveDetailActivity;
import com.mitanor.market.ui.activity.archive.ArchiveSearchActivity;
import com.mitanor.market.ui.activity.archive.MyArchiveActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.part.RemarkListImgsPart;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ArchiveUtils;
import com.mitanor.market.utils.DownloadUtils;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.viewmodel.fragment.appDetail.AppDetailArchiveVM;
import com.mitanor.market.widget.CommonDialogs;

import app.account.LoginHelper;

import viewmodel.BaseVM;
import app.storage2.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppDetailArchiveFragment extends BaseFragment<FragmentAppDetailArchiveBinding, AppDetailArchiveVM> {
    /**
     * Parcelable app read from the "app_detail" argument. Its id and package go into the archive
     * queries, the submission, the import and the navigation below, and it stays null when the
     * fragment has no arguments.
     */
    public AppJson appInfo;
    /**
     * Created in initView and dereferenced in onLazyLoad, so initView has to run before the lazy
     * load.
     */
    public SrlCommonPart refreshPart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_detail_archive;
    }

    @Override
    public int getTitleId() {
        // Besides returning the title id, this binds viewModel into the layout's archiveVm
        // variable.
        binding.setArchiveVm(viewModel);
        return 185;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            appInfo = bundle.getParcelable("app_detail");
        }
    }

    @Override
    public void userIsLogined(User user) {
        super.userIsLogined(user);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        // The incentive info loaded here supplies the URL that onArchiveClick opens for
        // idArchiveIncentive.
        viewModel.loadIncentive();

        int colorBg = ContextCompat.getColor(context, R.color.grey_F8);
        binding.idClRoot.setBackgroundColor(colorBg);
        binding.includeSrlCommon.rvList.setBackgroundColor(colorBg);
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Refresh and load-more are both switched off, so the list changes only through
        // switchArchiveTab and the view model's item list.
        refreshPart.setEnableRefresh(false).setEnableLoadMore(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvAppDetailArchiveBinding, BaseVM, ArchiveInfo>(R.layout.item_rv_app_detail_archive, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvAppDetailArchiveBinding> holder, ArchiveInfo archiveInfo, int position) {
                        super.onBindItemView(holder, archiveInfo, position);
                        ItemRvAppDetailArchiveBinding binding = holder.getBinding();
                        // The file is checked again on every bind, so a row shows "使用" whenever
                        // ArchiveUtils reports its file as existing, and "下载" otherwise.
                        File archiveFile = ArchiveUtils.getArchiveFile(getContext(), archiveInfo);
                        if (archiveFile.exists()) {
                            binding.downloadBtn.setText("使用");
                        } else {
                            binding.downloadBtn.setText("下载");
                        }
                        if (archiveInfo.isArchivelike()) {
                            binding.likeIcon.setImageResource(R.drawable.ic_liked);
                        } else {
                            binding.likeIcon.setImageResource(R.drawable.ic_unlike);
                        }

                        // 添加子控件响应点击事件
                        ClickUtils.applySingleDebouncing(new View[]{binding.clArchive, binding.downloadBtn, binding.userImg,
                                binding.userName, binding.likeIcon}, (View view) -> handleItemClick(archiveInfo, archiveFile, binding, view));

                        List<String> imgs = archiveInfo.getImages();
                        // A null image list is replaced with an empty one, so RemarkListImgsPart
                        // always receives a list.
                        if (imgs == null) imgs = new ArrayList<>();

                        // A new part is built on every bind and attached to this row's
                        // archiveImage view with setAllShow(false).
                        RemarkListImgsPart imgsPart = new RemarkListImgsPart(getContext(), AppDetailArchiveFragment.this, imgs);
                        imgsPart.setAllShow(false).attachBinding(binding.archiveImage);
                    }

                    private void handleItemClick(ArchiveInfo archiveInfo, File archiveFile, ItemRvAppDetailArchiveBinding binding,
                                                 View view) {
                        // A clicked view whose id matches none of the cases does nothing.
                        switch (view.getId()) {
                            case R.id.idDownloadBtn:
                                // 下载、使用存档
                                useOrDownloadArchive(archiveFile, archiveInfo, binding);
                                break;
                            case R.id.idClArchive:
                                // 查看存档详情
                                Bundle bundle1 = new Bundle();
                                bundle1.putInt("archive_id", archiveInfo.getId());
                                ActivityNavigator.startActivity(bundle1, ArchiveDetailActivity.class);
                                break;
                            case R.id.idIvLike:
                                // 点赞存档
                                if (AppDetailArchiveFragment.this.viewModel.getUser() == null || AppDetailArchiveFragment.this.viewModel.getUser().get() == null) {
                                    LoginHelper.getInstance().initLoginPage();
                                    return;
                                }

                                // An archive already marked liked returns early, so a row cannot
                                // raise its own count twice from here.
                                if (archiveInfo.isArchivelike()) {
                                    return;
                                }

                                // Sends the archive id through viewModel.loadArchives. Only the
                                // callback below changes the row.
                                AppDetailArchiveFragment.this.viewModel.loadArchives(archiveInfo.getId(), new ApiSubscriber<String>() {
                                    @Override
                                    public void onError(ApiException ae) {
                                        super.onError(ae);
                                    }

                                    @Override
                                    public void onData(BaseResponse<String> response) {
                                        super.onData(response);
                                        // archiveInfo takes the new like flag and count, and the
                                        // new count is its old count plus one, e.g. 9 shows as 10.
                                        if (response.isSuccess()) {
                                            archiveInfo.setArchivelike(true);
                                            archiveInfo.setArchivelikeNum(archiveInfo.getArchivelikeNum() + 1);
                                            binding.likeIcon.setImageResource(R.drawable.ic_liked);
                                            binding.likeNums.setText(String.valueOf(archiveInfo.getArchivelikeNum()));
                                        }

                                        // The response message is shown when it is non-empty,
                                        // whether or not the request succeeded.
                                        ToastHelper.showIfNotEmpty(response.getMsg());
                                    }
                                });
                                break;
                            case R.id.idUserImg:
                            case R.id.idUserName:
                                // 用户头像、用户名称
                                Bundle bundle = new Bundle();
                                // The author's user id goes to PersonalSpaceActivity under
                                // "personal_space_user", with no login check.
                                bundle.putInt("personal_space_user", archiveInfo.getUser().getUserId());
                                ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                                break;
                        }
                    }
                }).attachBinding(binding.includeSrlCommon);

        // 默认展示最热存档
        switchArchiveTab(true);
    }

    /**
     * Chooses import or download by archiveFile.exists(). The row binding is passed along so that
     * a finished download can relabel that same row's button.
     */
    public final void useOrDownloadArchive(File archiveFile, ArchiveInfo archiveInfo, ItemRvAppDetailArchiveBinding binding) {
        if (archiveFile.exists()) {
            // 已经下载存档, 直接导入
            importArchive(archiveInfo, archiveFile);
        } else {
            // Only downloading needs an account; importing a file that is already on disk does
            // not.
            if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
                LoginHelper.getInstance().initLoginPage();
                return;
            }

            // Submits the archive id and app id before the download starts, whatever the
            // download's outcome turns out to be.
            viewModel.submitArchive(archiveInfo.getId(), appInfo.getId());

            // 下载存档
            String savePath = getContext().getExternalFilesDir("archive").getAbsolutePath();
            String fileName = archiveInfo.getArchiveTime() + "_" + archiveInfo.getId() + ".bin";
            new DownloadUtils.DownloadTask2(getActivity(), archiveInfo.getArchiveDownloadPath(), fileName, savePath,
                    new DownloadUtils.Downloader.DownloadListener() {
                        @Override
                        public void onDownloadSuccess() {
                            // The button switches to "使用" before the rename, on the row binding
                            // captured when the button was clicked.
                            binding.downloadBtn.setText("使用");

                            // 还原文件后缀
                            File currentFile = new File(savePath + File.separator + fileName);
                            // The file keeps the same base name with a ".zip" ending, so
                            // "123_42.bin" becomes "123_42.zip".
                            File newFile = new File(savePath + File.separator + archiveInfo.getArchiveTime() + "_" + archiveInfo.getId() + ".zip");
                            currentFile.renameTo(newFile);
                        }

                        @Override
                        public void onProgress(int progress) {

                        }

                        @Override
                        public void onDownloadFailed() {
                            // 下载失败, 删除存档文件夹文件
                            File archiveFile = ArchiveUtils.getArchiveFile(getContext(), archiveInfo);
                            if (archiveFile.exists()) {
                                FileStorageUtils.deleteRecursively(archiveFile);
                            }
                        }
                    });
        }
    }

    public final void importArchive(ArchiveInfo archiveInfo, File archiveFile) {
        // The archive name fills the format argument of the archive_import_prompt string.
        String prompt = String.format(getResources().getString(R.string.archive_import_prompt), archiveInfo.getArchiveName());
        // The import runs only when the dialog calls onResult, and the object passed to it is
        // ignored.
        CommonDialogs.showDeleteArchiveDialog(getContext(), prompt, "使用", true, new ResultCallback() {
            @Override
            public void onResult(Object o) {
                // FileProvider.getUriForFile throws unless the authority, package name plus
                // ".FileProvider", is a configured provider whose paths cover the file. The
                // resulting URI and the app's package go to ArchiveUtils.importArchive.
                Uri srcUri = FileProvider.getUriForFile(getContext(),
                        getContext().getPackageName() + ".FileProvider", archiveFile);
                ArchiveUtils.importArchive(getContext(), srcUri, appInfo.getPackge(), archiveInfo);
            }
        });

    }

    /**
     * Highlights the chosen tab in green and greys the other one. It then clears the shared item
     * list and passes a sort code to setArchiveParams, 2 for hot and 1 for new, together with the
     * app id and package.
     */
    public final void switchArchiveTab(boolean isHot) {
        if (isHot) {
            binding.archiveHot.setBackground(getResources().getDrawable(R.drawable.archive_switch_btn_green_bg));
            binding.archiveHot.setTextColor(getResources().getColor(R.color.green_31BC63));
            binding.archiveNew.setBackground(getResources().getDrawable(R.drawable.archive_switch_btn_black_bg));
            binding.archiveNew.setTextColor(getResources().getColor(R.color.black_9));
            // Clearing first keeps rows from the previous tab from mixing with the new results.
            viewModel.getItems().clear();
            viewModel.setArchiveParams(2, appInfo.getId(), appInfo.getPackge());
        } else {
            binding.archiveNew.setBackground(getResources().getDrawable(R.drawable.archive_switch_btn_green_bg));
            binding.archiveNew.setTextColor(getResources().getColor(R.color.green_31BC63));
            binding.archiveHot.setBackground(getResources().getDrawable(R.drawable.archive_switch_btn_black_bg));
            binding.archiveHot.setTextColor(getResources().getColor(R.color.black_9));
            viewModel.getItems().clear();
            viewModel.setArchiveParams(1, appInfo.getId(), appInfo.getPackge());
        }

        // Resets the no-more-data flag, so a footer that finished on the previous tab does not
        // carry over.
        binding.includeSrlCommon.srlRefresh.setNoMoreData(false);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        connectToRefreshBottom(binding.idClRoot, R.id.idSpace);
        // The grey footer is set here; onLazyLoad later adds the enables and the adapter.
        refreshPart = new SrlCommonPart<>(context, activity, viewModel).setFooterGrey(true);

        // Each of these header views is single-debounced and sends its click to onArchiveClick.
        ClickUtils.applySingleDebouncing(new View[]{binding.idArchiveIncentive, binding.archiveHot, binding.archiveNew,
                binding.archiveMine, binding.archiveSearch, binding.idTvDescImage, binding.idTvDesc01, binding.idTvDesc02}, this::onArchiveClick);
    }

    @SuppressLint("NonConstantResourceId")
    private void onArchiveClick(View view) {
        switch (view.getId()) {
            case R.id.idArchiveIncentive:
                // 激励存档介绍
                Bundle bundle = new Bundle();
                // The URL comes from the incentive that loadIncentive fetched in onLazyLoad.
                bundle.putString("webViewLoadUrl", viewModel.incentiveInfo.get().getUrl());
                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                break;
            case R.id.archiveHot:
                // 切换最热存档
                switchArchiveTab(true);
                break;
            case R.id.archiveNew:
                // 切换最新存档
                switchArchiveTab(false);
                break;
            case R.id.archiveMine:
            case R.id.idTvDescImage:
            case R.id.idTvDesc01:
            case R.id.idTvDesc02:
                // 展示我的存档
                if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
                    LoginHelper.getInstance().initLoginPage();
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("app_detail", appInfo);
                ActivityNavigator.startActivity(bundle1, MyArchiveActivity.class);
                break;
            case R.id.archiveSearch:
                // 存档查询
                Bundle bundle2 = new Bundle();
                // Search receives the app id and package under "appId" and "app_packge", with no
                // login check.
                bundle2.putInt("appId", appInfo.getId());
                bundle2.putString("app_packge", appInfo.getPackge());
                ActivityNavigator.startActivity(bundle2, ArchiveSearchActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }
}
