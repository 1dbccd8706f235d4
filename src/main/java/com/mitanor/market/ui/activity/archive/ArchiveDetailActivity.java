/*
 * Shows the detail screen for one cloud archive. The archive id comes from the launching intent,
 * and ArchiveExchangeVM then loads the detail, whose callback fills the image strip and like icon.
 * Taps on the author, app card, follow, like and download views all go through one debounced
 * handler. That handler reads the detail from viewModel.getArchiveDetail(), so it relies on the
 * load having finished. The download button either imports a zip that is already on disk through a
 * FileProvider URI, or first downloads it for a logged-in user. The toolbar's more action opens a
 * bottom sheet that carries the same detail as a parcelable.
 */
package com.mitanor.market.ui.activity.archive;

import app.account.LoginHelper;

import app.simulator.ResultCallback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityArchiveDetailBinding;
import com.mitanor.market.repository.entry.ArchiveManagementInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.dialog.ArchiveDetailBottomDialogFragment;
import com.mitanor.market.ui.part.RemarkListImgsPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ArchiveUtils;
import com.mitanor.market.utils.DownloadUtils;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.viewmodel.activity.archive.ArchiveExchangeVM;
import com.mitanor.market.widget.CommonDialogs;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 云存档详情
 */
public class ArchiveDetailActivity extends BaseActivity<ActivityArchiveDetailBinding, ArchiveExchangeVM> {
    /**
     * Id of the archive to show. It stays 0 when the intent has no archive_id extra, and initData
     * passes it to loadArchiveDetail without checking it.
     */
    public int archiveId;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent.hasExtra("archive_id")) {
            archiveId = intent.getIntExtra("archive_id", -1);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The callback fills only the image strip and the like icon from the loaded detail.
        viewModel.loadArchiveDetail(archiveId, new ResultCallback<ArchiveManagementInfo>() {
            @Override
            public void onResult(ArchiveManagementInfo archiveManagementInfo) {
                List<String> imageList = archiveManagementInfo.getImages();
                // A null image list is swapped for an empty one, so the image part always receives
                // a list.
                if (imageList == null) {
                    imageList = new ArrayList<>();
                }
                new RemarkListImgsPart<>(ArchiveDetailActivity.this, ArchiveDetailActivity.this, imageList)
                        .setAllShow(true)
                        .attachBinding(binding.archiveImage);
                // The icon follows the liked flag as loaded; the like handler below only ever
                // moves it from unliked to liked.
                if (archiveManagementInfo.isArchivelike()) {
                    binding.likeIcon.setImageResource(R.drawable.ic_liked);
                } else {
                    binding.likeIcon.setImageResource(R.drawable.ic_unlike);
                }
            }
        });
    }

    /**
     * Opens the login page and returns true when the view model holds no user, so callers can
     * return early. Returns false when a user is present.
     */
    public final boolean checkLoginRequired() {
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
        return false;
    }

    /**
     * 取消关注用户
     */
    private void unfollowUser(int userId) {
        // The result arrives in onUnfollowed, which clears the fans flag only on success.
        viewModel.unfollowUser(userId, this::onUnfollowed);
    }

    /**
     * 取消关注回调
     */
    private void onUnfollowed(Boolean success) {
        // A failed request leaves the fans flag unchanged, so the follow state stays as it was.
        if (success) {
            viewModel.getFans().set(false);
        }
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.baseToolbar.toolbar, "云存档详情", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        // One debounced listener serves all eight views, so rapid repeat taps are dropped, and
        // handleClick then chooses its action by view id.
        ClickUtils.applyGlobalDebouncing(new View[]{
                binding.avatarUserChild,
                binding.nameUserChild,
                binding.timeUserChild,
                binding.nameDeviceChild,
                binding.content,
                binding.nameFollowChild,
                binding.likeIcon,
                binding.dlView
        }, ArchiveDetailActivity.this::handleClick);
    }

    private void handleClick(View view) {
        // Apart from the login prompts, every branch reads the detail held in
        // viewModel.getArchiveDetail(), which the load in initData fills.
        switch (view.getId()) {
            // Avatar, name, time and device taps all open the author's personal space, passing the
            // author's user id under personal_space_user.
            case R.id.idIvUserAvatar:
            case R.id.idTvUserName:
            case R.id.idTvUserTime:
            case R.id.idTvDeviceName:
                Bundle bundle = new Bundle();
                bundle.putInt("personal_space_user", viewModel.getArchiveDetail().get().getUser().getUserId());
                ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                break;
            case R.id.idClAppContent:
                NewAppDetailActivity.launch(viewModel.getArchiveDetail().get().getApps().getId(), viewModel.getArchiveDetail().get().getApps().getType());
                break;
            // Follow toggles in this order: require login, refuse a self-follow with a toast, then
            // unfollow behind a confirm dialog if already a fan, else follow directly.
            case R.id.idTvFocus:
                if (checkLoginRequired()) {
                    return;
                }
                final int followUserId = viewModel.getArchiveDetail().get().getUser().getUserId();
                // If the logged-in id equals the author's id (for example both 7), the method
                // returns here and no follow request is sent.
                if (viewModel.getUser().get().getUserId() == followUserId) {
                    ToastHelper.showIfNotEmpty("自己不能关注自己！");
                    return;
                }
                if (viewModel.getFans().get()) {
                    // The lambda captures followUserId, so the confirmed unfollow targets the same
                    // id checked above.
                    CommonDialogs.showWarning(appContext, "是否取消关注该用户", "暂不取消", "确定取消", () -> unfollowUser(followUserId));
                } else {
                    //关注
                    viewModel.followUser(followUserId, this::onFollowed);
                }
                break;
            case R.id.idIvLike:
                // Same check as checkLoginRequired, written out inline.
                if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
                    LoginHelper.getInstance().initLoginPage();
                } else {
                    ArchiveManagementInfo managementInfo = viewModel.getArchiveDetail().get();
                    // An archive already marked liked returns without a request, so this screen
                    // cannot count a like twice and offers no unlike.
                    if (managementInfo.isArchivelike()) return;
                    // On a success response the local detail is marked liked, its count is raised
                    // by one, and the icon and count label are updated. The server's message is
                    // toasted whether the request succeeded or not.
                    viewModel.loadArchivesByApp(managementInfo.getId(), new ApiSubscriber<String>(){
                        @Override
                        public void onError(ApiException apiException) {
                            super.onError(apiException);
                        }

                        @Override
                        public void onData(BaseResponse<String> baseResponse) {
                            super.onData(baseResponse);
                            if (baseResponse.isSuccess()) {
                                managementInfo.setArchivelike(true);
                                managementInfo.setArchivelikeNum(managementInfo.getArchivelikeNum()+1);
                                binding.likeIcon.setImageResource(R.drawable.ic_liked);
                                // The count shown is the loaded count plus one, e.g. 12 shows 13.
                                binding.nameLikeChild.setText(String.valueOf(managementInfo.getArchivelikeNum()));
                            }
                            ToastHelper.showIfNotEmpty(baseResponse.getMsg());
                        }
                    });

                }
                break;
            // The download button hands the currently loaded detail to useArchive.
            case R.id.dl_view:
                ArchiveManagementInfo managementInfo = viewModel.getArchiveDetail().get();
                useArchive(managementInfo);
                break;
            default:
                break;
        }

    }

    /**
     * 关注用户回调
     */
    private void onFollowed(Boolean success) {
        if (success) {
            // Only a successful follow sets the fans flag; a failure leaves it false.
            viewModel.getFans().set(true);
        }
    }

    @Override
    public int getTitleId() {
        // Binds the view model to the layout as a side effect before returning the title id.
        binding.setBaseVM(viewModel);
        return 215;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_archive_detail;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_up_res_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The bottom sheet opens only when the host activity exists, is not finishing, and a
        // detail has loaded. Otherwise the tap goes to the superclass or shows the expired-archive
        // toast.
        if (item.getItemId() == R.id.action_more) {
            if (null == hostActivity) {
                return super.onOptionsItemSelected(item);
            }
            if (hostActivity.isFinishing()) {
                return super.onOptionsItemSelected(item);
            }
            if (viewModel.getArchiveDetail() == null || viewModel.getArchiveDetail().get() == null) {
                ToastHelper.showIfNotEmpty("云存档失效，请联系客服！！");
                return true;
            }
            // An existing sheet under the tag archive_more is reused and given fresh arguments
            // carrying the detail. A visible sheet is dismissed before show is called again.
            ArchiveDetailBottomDialogFragment fragment = (ArchiveDetailBottomDialogFragment) getSupportFragmentManager().findFragmentByTag("archive_more");
            if (fragment == null) {
                fragment = new ArchiveDetailBottomDialogFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("archive_info", viewModel.getArchiveDetail().get());
            fragment.setArguments(bundle);
            if (fragment.isVisible()) {
                fragment.dismiss();
            }
            fragment.show(getSupportFragmentManager(), "archive_more");
            // Running the pending transactions makes show take effect now, so getDialog returns
            // the created dialog on the next line.
            getSupportFragmentManager().executePendingTransactions();
            ((BottomSheetDialog) fragment.getDialog()).setCanceledOnTouchOutside(true);
        }
        return super.onOptionsItemSelected(item);
    }


    public final void useArchive(ArchiveManagementInfo archiveManagementInfo){
        // Whether this local zip exists decides between importing it and downloading it.
        File file = ArchiveUtils.getArchiveFile(ArchiveDetailActivity.this, archiveManagementInfo);
        if (file.exists()) {
            // 已下载的存档直接导入使用
            CommonDialogs.showDeleteArchiveDialog(ArchiveDetailActivity.this, String.format(getResources().getString(R.string.archive_import_prompt), archiveManagementInfo.getArchiveName()), "使用", true, new ResultCallback() {

                @Override
                public void onResult(Object result) {
                    // The file is shared through this package's .FileProvider authority and
                    // imported into the app named by getPackge.
                    Uri fUri = FileProvider.getUriForFile(ArchiveDetailActivity.this, ArchiveDetailActivity.this.getPackageName() + ".FileProvider", file);
                    ArchiveUtils.importArchive(ArchiveDetailActivity.this, fUri, archiveManagementInfo.getApps().getPackge(), archiveManagementInfo);
                }
            });
        } else if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().initLoginPage();
        } else {
            // 没有云存档先下载
            if (TextUtils.isEmpty(archiveManagementInfo.getApps().getArchiveMark())) {
                // With an empty archive mark the download starts at once. Otherwise the mark is
                // shown as a notice, and the download starts when it is acknowledged.
                downloadArchive(archiveManagementInfo);
            } else {
                CommonDialogs.showDeleteArchiveDialog(ArchiveDetailActivity.this, archiveManagementInfo.getApps().getArchiveMark(), "好的", false, new ResultCallback() {

                    @Override
                    public void onResult(Object result) {
                        downloadArchive(archiveManagementInfo);
                    }
                });
            }
        }
    }

    public final void downloadArchive(ArchiveManagementInfo archiveManagementInfo) {
        // The archive action is reported before the download starts, so it is sent whether or not
        // the download later succeeds.
        viewModel.submitArchiveAction(archiveManagementInfo.getId(), archiveManagementInfo.getApps().getId());
        // The zip goes into the app's external archive folder, named archiveTime_id.zip; for
        // example, archive time T and id 42 give T_42.zip.
        final String extPath = getExternalFilesDir("archive").getAbsolutePath();
        new DownloadUtils.DownloadTask2(ArchiveDetailActivity.this, archiveManagementInfo.getArchiveDownloadPath(), archiveManagementInfo.getArchiveTime() + "_" + archiveManagementInfo.getId() + ".zip", extPath 
                , new DownloadUtils.Downloader.DownloadListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onDownloadSuccess() {
                // Success only relabels the button to 使用, and the next tap finds the file and
                // takes the import path.
                binding.dlView.setText("使用");
            }

            @Override
            public void onDownloadFailed() {
                // A failed download deletes any file left at the archive path, so the next tap
                // downloads again instead of importing a partial file.
                File file = ArchiveUtils.getArchiveFile(ArchiveDetailActivity.this, archiveManagementInfo);
                if (file.exists()) {
                    FileStorageUtils.deleteRecursively(file);
                }
            }
        });
    }
}
