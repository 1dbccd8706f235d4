/*
 * Searches the archives of one app by a typed keyword, lists the results, and lets the user open
 * an archive's detail page, visit its author's space, like it, download it or import it. onCreate2
 * reads the app id and package from the intent and passes the package to the view model. The
 * search button and the keyboard's search action run the same check on the input, then set the
 * keyword and call searchArchives. onViewReady builds a row adapter over viewModel.getItems().
 * Each row checks for a local copy of its archive: with no copy the button downloads one, which
 * needs a login, and with a copy it offers an import, which passes a FileProvider URI to
 * ArchiveUtils.importArchive.
 */
package com.mitanor.market.ui.activity.archive;

import app.account.LoginHelper;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityArchiveSearchBinding;
import com.mitanor.market.databinding.ItemRvAppDetailArchiveBinding;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.part.RemarkListImgsPart;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ArchiveUtils;
import com.mitanor.market.utils.DownloadUtils;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.viewmodel.activity.archive.ArchiveSearchVM;
import com.mitanor.market.widget.CommonDialogs;
import com.gyf.immersionbar.ImmersionBar;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;

public class ArchiveSearchActivity
        extends BaseActivity<ActivityArchiveSearchBinding, ArchiveSearchVM> {

    /**
     * Package of the app the archives belong to; it is handed to the view model and later to the
     * import call.
     */
    public String appPackage;
    /**
     * Sent with submitArchiveAction each time a download starts.
     */
    public int appId;
    /**
     * Created in initView and configured and attached in onViewReady, so it must exist before
     * onViewReady runs.
     */
    public SrlCommonPart listPart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_archive_search;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        // The caller must supply these extras; the package is read under the key app_packge,
        // spelled exactly so.
        Bundle bundle = getIntent().getExtras();
        appId = bundle.getInt("appId");
        appPackage = bundle.getString("app_packge");
        viewModel.setPackageName(appPackage);
    }

    @Override
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.rootLayout, R.id.idITl);
        // A 10dp top padding with clipping turned off puts the first row 10dp down while rows
        // still scroll through the padded strip.
        binding.srlCommon.rvList.setPadding(0, SizeUtils.dp2px(10.0F), 0, 0);
        binding.srlCommon.rvList.setClipToPadding(false);
        listPart = new SrlCommonPart(appContext, hostActivity, viewModel).setFooterGrey(true);
        binding.searchToolbar.goSearchInput.setHint("请输入存档标题/用户名字");
        // Debouncing drops repeated taps in quick succession, so a double tap cannot start two
        // searches.
        ClickUtils.applySingleDebouncing(new View[]{
                binding.searchToolbar.menuLeftButton, binding.searchToolbar.searchButton, binding.searchToolbar.goSearchInput}, this::onButtonClick);
        binding.searchToolbar.goSearchInput.setOnEditorActionListener((this::onEditorAction));
    }

    /**
     * Returns true only for the search action, which marks it handled; other actions return false
     * and keep their default behaviour. The keyboard is hidden before the input check, so an empty
     * query still closes it and shows a prompt instead of searching.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                hideKeyboard(view);
                if (TextUtils.isEmpty(binding.searchToolbar.goSearchInput.getText())) {
                    ToastHelper.showIfNotEmpty("请输入存档标题或用户名字");
                } else {
                    viewModel.setKeyword(binding.searchToolbar.goSearchInput.getText().toString());
                    viewModel.searchArchives();
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void initImmersionBar() {
        // Status bar icons are dark in day mode and light in night mode; the toolbar is offset
        // below the status bar.
        ImmersionBar.with(this)
                .titleBar(binding.searchToolbar.toolbar)
                .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f)
                .init();
    }

    /**
     * The search branch repeats onEditorAction's empty check, so button and keyboard search behave
     * the same.
     */
    private void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.btn_menu_left:
                finish();
                break;
            case R.id.btn_search:
                hideKeyboard(view);
                if (TextUtils.isEmpty(binding.searchToolbar.goSearchInput.getText())) {
                    ToastHelper.showIfNotEmpty("请输入存档标题或用户名字");
                } else {
                    viewModel.setKeyword(binding.searchToolbar.goSearchInput.getText().toString());
                    viewModel.searchArchives();
                }
                break;
            default:
                break;
        }
    }

    public final void hideKeyboard(View view) {
        // The window token comes from whichever view was tapped, so any view in this window can
        // close the keyboard.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The binding parameter is the row's binding and hides the activity's field here. archiveFile
     * was resolved when the row was bound; exists() is checked again at click time, so a download
     * finished since then is seen.
     */
    private void onItemClick(ArchiveInfo archiveInfo, File archiveFile, ItemRvAppDetailArchiveBinding binding, View view) {
        switch (view.getId()) {
            case R.id.idClArchive:
                Bundle bundle = new Bundle();
                bundle.putInt("archive_id", archiveInfo.getId());
                ActivityNavigator.startActivity(bundle, ArchiveDetailActivity.class);
                break;
            case R.id.idDownloadBtn:
                openOrDownloadArchive(archiveFile, archiveInfo,binding);
                break;
            case R.id.idUserImg:
            case R.id.idUserName:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("personal_space_user", archiveInfo.getUser().getUserId());
                ActivityNavigator.startActivity(bundle1, PersonalSpaceActivity.class);
                break;
            case R.id.idIvLike:
                // Without a logged-in user the login page opens and no like request is sent.
                if (viewModel.getUser() == null || viewModel.getUser().get()==null) {
                    LoginHelper.getInstance().initLoginPage();
                    return;
                }
                // Tapping an archive that is already liked does nothing; this handler has no
                // unlike path.
                if (!archiveInfo.isArchivelike()) {
                    // The like request is sent through loadArchivesByApp with the archive id;
                    // errors go only to the subscriber's default handling.
                    viewModel.loadArchivesByApp(archiveInfo.getId(), new ApiSubscriber<String>() {
                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                        }

                        @Override
                        public void onData(BaseResponse<String> o) {
                            super.onData(o);
                            // On success the archive is marked liked, the icon turns to liked and
                            // the count shows the stored count plus one, e.g. 7 becomes 8. The
                            // server message is toasted whether or not the call succeeded.
                            if (o.isSuccess()){
                                archiveInfo.setArchivelike(true);
                                archiveInfo.setArchivelikeNum(archiveInfo.getArchivelikeNum()+1);
                                binding.likeIcon.setImageResource(R.drawable.ic_liked);
                                binding.likeNums.setText(String.valueOf(archiveInfo.getArchivelikeNum()));
                            }
                            ToastHelper.showIfNotEmpty(o.getMsg());
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Paints the list background grey behind the rows.
        int colorId = ContextCompat.getColor(appContext, R.color.grey_F8);
        binding.srlCommon.rvList.setBackgroundColor(colorId);
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(appContext));
        BaseRecylerViewBindingAdapter adapter = new BaseRecylerViewBindingAdapter<ItemRvAppDetailArchiveBinding, BaseVM, ArchiveInfo>(
                R.layout.item_rv_app_detail_archive,
                viewModel.getItems(),
                true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvAppDetailArchiveBinding> holder,
                                       @SuppressLint("RecyclerView") ArchiveInfo archiveInfo,
                                       int position) {
                super.onBindItemView(holder, archiveInfo, position);
                ItemRvAppDetailArchiveBinding itemRvAppDetailArchiveBinding = holder.getBinding();
                // The local file decides the button label: "使用" when a copy exists, "下载"
                // otherwise. The same File is passed to the click handler.
                File archiveFile = ArchiveUtils.getArchiveFile(ArchiveSearchActivity.this, archiveInfo);
                if (archiveFile.exists()){
                    itemRvAppDetailArchiveBinding.downloadBtn.setText("使用");
                }else {
                    itemRvAppDetailArchiveBinding.downloadBtn.setText("下载");
                }
                itemRvAppDetailArchiveBinding.likeIcon.setImageResource(archiveInfo.isArchivelike()?R.drawable.ic_liked:R.drawable.ic_unlike);
                // Listeners are set again on every bind, so a recycled holder's lambdas capture
                // the item now shown in it and not an earlier one.
                ClickUtils.applySingleDebouncing(new View[]{itemRvAppDetailArchiveBinding.clArchive,
                                itemRvAppDetailArchiveBinding.downloadBtn,
                                itemRvAppDetailArchiveBinding.userImg,
                                itemRvAppDetailArchiveBinding.userName,
                                itemRvAppDetailArchiveBinding.likeIcon},
                        view -> onItemClick(archiveInfo, archiveFile, itemRvAppDetailArchiveBinding,view));

                // A null image list becomes an empty one, so the image part always gets a list.
                List<String> archiveImgUrls = archiveInfo.getImages();
                if (archiveImgUrls == null) {
                    archiveImgUrls = new ArrayList<>();
                }
                new RemarkListImgsPart<>(context, ArchiveSearchActivity.this, archiveImgUrls)
                        .setAllShow(false)
                        .attachBinding(itemRvAppDetailArchiveBinding.archiveImage);
            }
        };
        // Pull-to-refresh is turned off, so the list changes only through a search.
        listPart.setMult(false)
                .setEnableRefresh(false)
                .setRecyclerAdapter(adapter)
                .attachBinding(binding.srlCommon);
    }

    /**
     * An existing local copy goes straight to the import dialog with no login check. Otherwise a
     * login is required, the action is reported, and the zip downloads into the app's external
     * "archive" folder. The file name is archiveTime_id.zip, e.g. time 5 and id 42 give 5_42.zip.
     */
    public final void openOrDownloadArchive(File archiveFile, ArchiveInfo archiveInfo,ItemRvAppDetailArchiveBinding binding) {
        if (archiveFile.exists()) {
            showImportDialog(archiveInfo, archiveFile);
        } else {
            if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
                LoginHelper.getInstance().initLoginPage();
                return;
            }

            // Reported before the download starts, whatever its outcome.
            viewModel.submitArchiveAction(archiveInfo.getId(), appId);

            File appDir = getExternalFilesDir("archive");
            String destPath = appDir.getAbsolutePath();
            new DownloadUtils.DownloadTask2(ArchiveSearchActivity.this,
                    archiveInfo.getArchiveDownloadPath(),
                    archiveInfo.getArchiveTime()+"_"+ archiveInfo.getId() +".zip",
                    destPath, new DownloadUtils.Downloader.DownloadListener() {
                // Progress is ignored; the row shows no progress.
                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onDownloadSuccess() {
                    // Only the label changes. The row's captured File now exists, so the next tap
                    // opens the import dialog instead of downloading again.
                    binding.downloadBtn.setText("使用");
                }

                @Override
                public void onDownloadFailed() {
                    // Removes whatever sits at the archive's resolved path, so a partial file
                    // cannot make exists() true and be offered for import.
                    File file = ArchiveUtils.getArchiveFile(appContext, archiveInfo);
                    if (file.exists()){
                        FileStorageUtils.deleteRecursively(file);
                    }
                }
            });

        }
    }

    /**
     * On confirm, the file is shared through a content URI whose authority is the package name
     * plus ".FileProvider". That authority must match a provider declared for the app, and the
     * file must be in one of its configured paths, or getUriForFile throws
     * IllegalArgumentException.
     */
    public final void showImportDialog(ArchiveInfo archiveInfo, File archiveFile) {
        CommonDialogs.showDeleteArchiveDialog(
                ArchiveSearchActivity.this,String.format(getResources().getString(R.string.archive_import_prompt),archiveInfo.getArchiveName()),
                "使用",true,new ResultCallback() {
                    @Override
                    public void onResult(Object object) {
                        Uri fileUri = FileProvider.getUriForFile(
                                ArchiveSearchActivity.this,
                                getPackageName() + ".FileProvider",
                                archiveFile);
                        ArchiveUtils.importArchive(ArchiveSearchActivity.this, fileUri, appPackage, archiveInfo);
                    }
                });
    }
}
