/*
 * Lets the signed-in user write a post that shares a save-game location, made of text, attached
 * images and a chosen app, and keeps an unfinished post as a local draft through DBFlow. onCreate2
 * loads the user's single draft row. initView copies that draft's text, surviving image files and
 * app into the view model, builds the image part and listens on the load state to either clear the
 * input or validate and submit. onActivityResult swaps in a newly chosen app. onBackPressed
 * compares the screen with the draft and then either leaves or offers to save, delete or discard.
 * The draft row and its image rows, linked by remarkId, are written or removed together.
 */
package com.mitanor.market.ui.activity.archive;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import app.animation.AnimationHelper;
import app.db.MigrationUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.common.loadsir.callback.ErrorCallback;
import com.mitanor.common.loadsir.callback.LoadingCallback;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.ArchiveDao;
import com.mitanor.market.dao.ArchiveDaoAdapter;
import com.mitanor.market.dao.LocalMedia2;
import com.mitanor.market.dao.LocalMediaAdapter;
import com.mitanor.market.databinding.ActivityShareArchiveBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.ui.part.ShowImagePart;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.activity.archive.ShareArchiveVM;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.core.LoadSir;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

public class ShareArchiveActivity extends BaseActivity<ActivityShareArchiveBinding, ShareArchiveVM> {
    /**
     * Draft row for the current user, or null when none exists. saveDraft creates it on first
     * save, so every reader must check for null first.
     */
    public ArchiveDao archiveDao;
    public ShowImagePart showImagePart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_archive;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 175;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Reads at most one draft. With no user, or an empty user holder, the query filters on
        // user id 0L. querySingle yields null when no row matches.
        archiveDao = SQLite.select().from(ArchiveDao.class)
                .where(ArchiveDaoAdapter.USER_ID.eq(viewModel.getUser() == null || viewModel.getUser()
                        .get() == null ? 0L : viewModel.getUser().get().getUserId())).querySingle();
    }

    @Override
    public void initView() {
        super.initView();
        // Runs on every change of the load state integer, and the parity of the new value picks
        // the action. For example, 4 gives 0 and clears the input, while 7 gives 1 and submits.
        final Observable.OnPropertyChangedCallback PropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // 偶数清空输入，奇数提交分享
                int res = ((ObservableInt) sender).get() % 2;
                switch (res) {
                    case 0:
                        AnimationHelper.shake(binding.etAppEvaluate);
                        binding.etAppEvaluate.setText("");
                        break;
                    case 1:
                        String content = viewModel.getContent().get();
                        // 验证换行
                        if (ViewUtils.validateInputStub(content, binding.etAppEvaluate, "分享的内容不能全部是换行！！")) {
                            return;
                        }

                        // 验证是否合法
                        if (ViewUtils.validateInput(content, binding.etAppEvaluate,
                                "亲,分享的某行存档内容过于简单,请认真填写分享内容！！")) {
                            return;
                        }

                        // Sends the view model's text with the media currently selected in
                        // showImagePart, and hands onSubmitted in as the completion callback.
                        viewModel.shareArchive(viewModel.getContent().get(),
                                showImagePart.getSelectedMedia(), o -> onSubmitted(o));
                        break;
                    default:
                        break;
                }
            }

            // After sharing, the draft is removed: image rows keyed by the draft id go first, then
            // the draft row, so no image row is left pointing at a deleted draft. Nothing is
            // deleted when there is no stored draft (id 0 or below).
            private void onSubmitted(Object o) {
                if (archiveDao != null && archiveDao.getId() > 0) {
                    SQLite.delete().from(LocalMedia2.class)
                            .where(LocalMediaAdapter.remarkId.eq(archiveDao.getId()))
                            .execute();
                    archiveDao.delete();
                }
            }
        };

        viewModel.getLoadState().addOnPropertyChangedCallback(PropertyChangedCallback);

        if (null != archiveDao) {
            // The selected app may not be set yet here, in which case setupCategoryLabels returns
            // without changing the labels.
            setupCategoryLabels();

            String content = archiveDao.getContent();

            // The saved text is shown with the green-tag formatting built by BfUtils rather than
            // as plain text.
            binding.etAppEvaluate.setText(BfUtils.buildGreenTaggedTextWithSpace(content));

            List<LocalMedia2> imgRecords = archiveDao.loadImages();
            // A null result from loadImages is treated as a draft with no images.
            if (null == imgRecords) {
                imgRecords = new ArrayList<>();
            }
            List<LocalMedia> medias = new ArrayList<>();
            for (LocalMedia2 imgRecord : imgRecords) {
                String destPath = imgRecord.getRealPath();
                File destFile = new File(destPath);
                // Rows whose file is gone or is not a regular file are dropped, so the restored
                // list can be shorter than the saved one.
                if (!destFile.exists() || !destFile.isFile()) {
                    continue;
                }
                // Rebuilds a picker media entity from the stored row field by field, taking the
                // sandbox path from getSandboxPath.
                LocalMedia media = new LocalMedia();
                media.setId(imgRecord.getImgId());
                media.setPath(imgRecord.getPath());
                media.setRealPath(imgRecord.getRealPath());
                media.setOriginalPath(imgRecord.getOriginalPath());
                media.setCompressPath(imgRecord.getCompressPath());
                media.setCutPath(imgRecord.getCutPath());
                media.setSandboxPath(imgRecord.getSandboxPath());
                media.setDuration(imgRecord.getDuration());
                media.setChecked(imgRecord.isChecked());
                media.setCut(imgRecord.isCut());
                media.setPosition(imgRecord.getPosition());
                media.setNum(imgRecord.getNum());
                media.setMimeType(imgRecord.getMimeType());
                media.setChooseModel(imgRecord.getChooseModel());
                media.setCompressed(imgRecord.isCompressed());
                media.setWidth(imgRecord.getWidth());
                media.setHeight(imgRecord.getHeight());
                media.setSize(imgRecord.getSize());
                media.setOriginal(imgRecord.isOriginal());
                media.setFileName(imgRecord.getFileName());
                media.setParentFolderName(imgRecord.getParentFolderName());
                media.setId(imgRecord.getImgId());
                media.setMaxSelectEnabledMask(imgRecord.isMaxSelectEnabledMask());
                medias.add(media);
            }

            // Filled before ShowImagePart is built below, so the part starts out showing the
            // restored images.
            viewModel.getImageList().addAll(medias);
        }

        showImagePart = new ShowImagePart(appContext, hostActivity, viewModel.getImageList());
        showImagePart.attachBinding(binding.remarkAddImgs);

        if (null != archiveDao) {
            String content = archiveDao.getContent();
            binding.etAppEvaluate.setText(BfUtils.buildGreenTaggedTextWithSpace(content));
            // The app stored in the draft is turned back into an AppJson. When one is present, it
            // becomes the selected app and the category labels are redrawn from it.
            AppJson appJson = archiveDao.toAppJson();
            if (null != appJson) {
                viewModel.getSelectedApp().set(appJson);
                setupCategoryLabels();
            }
        }

        // Focuses the input and forces the soft keyboard visible so the user can type at once.
        binding.etAppEvaluate.setFocusable(true);
        binding.etAppEvaluate.setFocusableInTouchMode(true);
        binding.etAppEvaluate.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void initImmersionBar() {
        // Status bar font is dark only outside night mode, and keyboardEnable lets the bar adjust
        // while the keyboard is open.
        ImmersionBar.with(this)
                .titleBar(binding.toolbar).statusBarDarkFont(!MyApp.getInstance2().isNightMode(), 0.2f)
                .keyboardEnable(true).init();

        setupToolbarWithTitle(binding.toolbar, "分享存档位置", R.drawable.ic_title_back);

        // The toolbar back arrow goes through onBackPressed, so the draft comparison runs there
        // too.
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    @Override
    public void initLoadSir(Object target) {
        // The load service is registered on clLoading only once and reused on later calls; it is
        // switched straight to the success state.
        if (loadService == null) {
            loadService = new LoadSir.Builder()
                    .addCallback(new LoadingCallback())
                    .addCallback(new ErrorCallback())
                    .build()
                    .register(binding.clLoading);
        }
        if (null != loadService) {
            loadService.showSuccess();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for this request code that carries the share_app_archive extra
        // replaces the selected app. Any other result leaves the current app in place.
        if (requestCode == 1009
                && resultCode == RESULT_OK
                && data != null) {
            if (data.hasExtra("share_app_archive")) {
                AppJson appJson = data.getParcelableExtra("share_app_archive");
                if (null != appJson) {
                    viewModel.getSelectedApp().set(appJson);
                    setupCategoryLabels();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        AppJson appJson = viewModel.getSelectedApp().get();
        // An appId of 0 stands for no app selected and is compared as such below.
        long appId = appJson != null ? appJson.getId() : 0;
        String content = viewModel.getContent().get();
        // 统计与草稿相比发生变化的项
        int count = 0;

        // With a draft, one point is counted for a different app id and one for changed text,
        // where a null saved text equals empty input. One more is counted unless the image sets
        // match. For example, with two saved images and the same two selected, sizes are 2 and 2
        // and sameImageCount is 2, adding 0; dropping one gives 1 against 2, adding 1.
        if (null != archiveDao) {
            count += archiveDao.getAppId() == appId ? 0 : 1;
            String savedContent = archiveDao.getContent();
            count += TextUtils.equals(TextUtils.isEmpty(savedContent) ? "" : savedContent, content) ? 0 : 1;
            int sameImageCount = 0;
            for (LocalMedia media : (List<LocalMedia>) showImagePart.getSelectedMedia()) {
                if (containsImagePath(media.getRealPath())) {
                    sameImageCount++;
                }
            }
            count += showImagePart.getSelectedMedia().size() == archiveDao.getImages().size()
                    && archiveDao.getImages().size() == sameImageCount ? 0 : 1;
        } else {
            // Without a draft, each filled item adds one point: a chosen app, any text, any
            // selected image.
            count += appId > 0 ? 1 : 0;
            count += !TextUtils.isEmpty(content) ? 1 : 0;
            count += showImagePart.getSelectedMedia().size() > 0 ? 1 : 0;
        }

        // Any difference opens a non-cancelable dialog, so the user must pick delete draft, save
        // or discard; with no difference the screen is left directly.
        if (count > 0) {
            new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                    .title(null, "提示")
                    .cancelable(false)
                    .message(null, "是否保存到草稿箱？", null)
                    .neutralButton(null, "删除草稿", this::deleteDraft)
                    .positiveButton(null, "暂存", dialog -> saveDraft(content, appJson, dialog))
                    .negativeButton(
                            null, "放弃",
                            this::discardDraft
                    )
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Leaves without touching the database. It returns null because the Kotlin dialog callback
     * expects a Unit result.
     */
    private Unit discardDraft(MaterialDialog dialog) {
        super.onBackPressed();
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the window resizes for the keyboard from the first layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Null-checked because showImagePart is only created in initView.
        if (showImagePart != null) {
            showImagePart.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // While the input is focusable, each resume forces the keyboard visible again, combined
        // with resize mode.
        if (binding.etAppEvaluate.isFocusable()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * Matches by real path against the draft's stored image rows. It needs a non-null archiveDao;
     * onBackPressed only calls it inside that check.
     */
    public final boolean containsImagePath(String destPath) {
        for (LocalMedia2 imgRecord : archiveDao.getImages()) {
            if (TextUtils.equals(destPath, imgRecord.getRealPath())) {
                return true;
            }
        }
        return false;
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    /**
     * Removes image rows first, then the draft row, then leaves. With no stored draft it only
     * leaves.
     */
    private Unit deleteDraft(MaterialDialog dialog) {
        if (null != archiveDao && archiveDao.getId() > 0) {
            SQLite.delete().from(LocalMedia2.class)
                    .where(LocalMediaAdapter.remarkId.eq(archiveDao.getId()))
                    .execute();
            archiveDao.delete();
        }
        super.onBackPressed();
        return null;
    }

    /**
     * Queues an async transaction on the MigrationUtils database, then calls super.onBackPressed
     * right away without waiting for the transaction to run.
     */
    private Unit saveDraft(
            String content, AppJson appJson, MaterialDialog dialog
    ) {
        FlowManager.getDatabase(MigrationUtils.class)
                .beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        User user = viewModel.getUser().get();
                        Objects.requireNonNull(user);
                        int userId = user.getUserId();
                        // Reuses the loaded draft or starts a new one. Text and user id are
                        // overwritten either way.
                        if (archiveDao == null) {
                            archiveDao = new ArchiveDao();
                        }
                        archiveDao.setContent(content);
                        archiveDao.setUserId(userId);
                        // App fields are written only when an app is selected; otherwise a reused
                        // draft keeps its earlier app data.
                        if (null != appJson) {
                            archiveDao.fromAppJson(appJson);
                            archiveDao.setAppId(appJson.getId());
                        }
                        // If the draft row fails to save, the image rows are left untouched.
                        if (!archiveDao.save(databaseWrapper)) {
                            return;
                        }

                        // Replaces the image set in the same transaction: old rows for this draft
                        // id are deleted, then one row is inserted per selected media. Saving
                        // twice therefore leaves no duplicate rows.
                        SQLite.delete().from(LocalMedia2.class)
                                .where(LocalMediaAdapter.remarkId.eq(archiveDao.getId()))
                                .execute(databaseWrapper);
                        for (LocalMedia localMedia : (List<LocalMedia>) showImagePart.getSelectedMedia()) {
                            LocalMedia2 remarkMedia = new LocalMedia2();
                            remarkMedia.setRemarkId(archiveDao.getId());
                            remarkMedia.setImgId(localMedia.getId());
                            remarkMedia.setPath(localMedia.getPath());
                            remarkMedia.setRealPath(localMedia.getRealPath());
                            remarkMedia.setOriginalPath(localMedia.getOriginalPath());
                            remarkMedia.setCompressPath(localMedia.getCompressPath());
                            remarkMedia.setCutPath(localMedia.getCutPath());
                            // The media sandbox path is stored through setAndroidQToPath.
                            remarkMedia.setAndroidQToPath(localMedia.getSandboxPath());
                            remarkMedia.setDuration(localMedia.getDuration());
                            remarkMedia.setChecked(localMedia.isChecked());
                            remarkMedia.setCut(localMedia.isCut());
                            remarkMedia.setPosition(localMedia.getPosition());
                            remarkMedia.setNum(localMedia.getNum());
                            remarkMedia.setMimeType(localMedia.getMimeType());
                            remarkMedia.setChooseModel(localMedia.getChooseModel());
                            remarkMedia.setCompressed(localMedia.isCompressed());
                            remarkMedia.setWidth(localMedia.getWidth());
                            remarkMedia.setHeight(localMedia.getHeight());
                            remarkMedia.setSize(localMedia.getSize());
                            remarkMedia.setOriginal(localMedia.isOriginal());
                            remarkMedia.setFileName(localMedia.getFileName());
                            remarkMedia.setParentFolderName(localMedia.getParentFolderName());
                            remarkMedia.setBucketId(localMedia.getBucketId());
                            remarkMedia.setMaxSelectEnabledMask(localMedia.isMaxSelectEnabledMask());
                            remarkMedia.save(databaseWrapper);
                        }
                    }
                }).execute();
        super.onBackPressed();
        return null;
    }

    /**
     * Shows at most the first three category names of the selected app as gray labels. Five
     * categories give three labels and two give two. With no app or no categories, the current
     * adapter is left unchanged.
     */
    public final void setupCategoryLabels() {
        AppJson appJson = viewModel.getSelectedApp().get();
        if (null == appJson) {
            return;
        }
        List<ClassifyInfo> classifies = appJson.getCategories();
        if (null != classifies && classifies.size() > 0) {
            ObservableArrayList<String> categoryList = new ObservableArrayList<>();
            // Capping with Math.min keeps subList within the list's bounds when there are fewer
            // than three categories.
            int displayCount = Math.min(classifies.size(), 3);
            List<ClassifyInfo> displayList = classifies.subList(
                     0, displayCount
            );
            for (ClassifyInfo categoryInfo : displayList) {
                categoryList.add(categoryInfo.getName());
            }
            binding.rvGameLabel.setAdapter(
                    new BaseRecylerViewBindingAdapter<>(
                            R.layout.item_rv_game_label_gray, categoryList, true));
        }
    }
}
