/*
 * Screen for writing and publishing a remark on an uploaded resource, keeping drafts in SQLite
 * through DbFlow. onCreate2 reads intent extras and loads a stored draft when the source is 1;
 * initView fills the editor from the remark or draft, builds the image part and turns load-state
 * changes into clear, publish or usage-stats actions. Leaving compares the editor with the draft
 * and offers save, delete or discard. Image edits and nickname changes return through
 * onActivityResult, and onResume offers a client restart once usage-time access is confirmed and
 * granted.
 */
package com.mitanor.market.ui.activity.upShare;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import listener.RestartDialogListener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.common.loadsir.callback.ErrorCallback;
import com.mitanor.common.loadsir.callback.LoadingCallback;
import com.mitanor.doodle.IMGEditActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityUpResRemarkPublishBinding;
import com.mitanor.market.databinding.DialogPersonalWarnBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.ui.activity.ClientRestartActivity;
import com.mitanor.market.ui.activity.personalcenter.EditNickNameActivity;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.dialog.UseTimeDialogFragment;
import com.mitanor.market.ui.part.ShowImagePart;
import com.mitanor.market.viewmodel.activity.upShare.UpResRemarkPublishVM;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.core.LoadSir;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import helper.ActivityHelper;
import com.mitanor.market.utils.ConfigHelper;
import helper.InputChecker;
import helper.PictureFileHelper;

import analytics.AnalyticsHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timeutil.TimeStampHelper;

import keyboard.InputFocusHelper;

import com.mitanor.market.dao.RemarkDraft;
import remarkdraft.RemarkDraftMedia;
import remarkdraft.RemarkDraftMediaTable;
import remarkdraft.RemarkDraftTable;

import prefs.PreferenceHelper;

import database.AppDatabase;

import tipdialog.TipDialogHelper;

import permission.PermissionHelper;

/**
 * 发表点评界面
 */
public class UpResRemarkPublishActivity
    extends BaseActivity<ActivityUpResRemarkPublishBinding, UpResRemarkPublishVM> {

    public static final int maxSelectCount = 5;
    //图片
    public ShowImagePart showImagePart;
    //来源
    public int remarkSource;
    //草稿
    public RemarkDraft draft;
    public GridImageAdapter imageAdapter;
    /**
     * Adapter position of the image sent to IMGEditActivity; while it is negative,
     * onActivityResult ignores an editor result.
     */
    public int editingIndex = -1;
    /**
     * Output path handed to the editor; on return it becomes the edited item's cut, sandbox and
     * compress path.
     */
    public String imageSavePath;
    /**
     * Set by the UseTimeDialogFragment confirm listener and cleared once onResume offers a
     * restart; onResume uses it to decide whether to offer a restart.
     */
    public boolean usageTimeConfirmed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_res_remark_publish;
    }

    @Override
    public int getBindingVariableId() {
        return 188;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    public UpResRemarkPublishVM getPublishViewModel() {
        return viewModel;
    }

    public BaseActivity getHostActivity() {
        return clRoot;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the layout resizes above the soft keyboard instead of being
        // covered by it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();

        // Stays -1 when the intent has no draft_id extra.
        long draftId = -1;

        if (intent != null) {

            // The nickname check runs only when this extra is present: an unchanged nickname gets
            // the rename prompt, a changed one goes straight to the usage-stats tip.
            if (intent.hasExtra("user_nickname_is_modified")) {
                boolean nicknameModified = intent.getBooleanExtra("user_nickname_is_modified", false);

                if (!nicknameModified) {
                    showNicknameWarnDialog();
                } else {
                    showUsageStatsTip();
                }

            }

            // <editor-fold desc="获取上传资源信息">
            if (intent.hasExtra("up_info")) {
                UpResInfo upResInfo = intent.getParcelableExtra("up_info");
                // A null parcel leaves the view model's resource info unchanged.
                if (upResInfo != null) {
                    viewModel.getUpResInfo().set(upResInfo);
                }
            }
            // </editor-fold>

            if (intent.hasExtra("app_remark_source")) {
                remarkSource = intent.getIntExtra("app_remark_source", 0);
            }

            if (intent.hasExtra("draft_id")) {
                draftId = intent.getLongExtra("draft_id", -1);
            }
        }

        // Only source 1 loads a stored draft; querySingle returns null when no row has that id,
        // which leaves draft null.
        if (remarkSource == 1) {
            draft = SQLite.select()
                          .from(RemarkDraft.class)
                          .where(RemarkDraftTable.id.eq(draftId))
                          .querySingle();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Each change of the view model's load state is read modulo 3 to pick an action, so a
        // value of 4 acts like 1 and starts a publish.
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                switch (((ObservableInt) sender).get() % 3) {
                    // Case 0 drops focus and empties the editor.
                    case 0:
                        InputFocusHelper.clearFocus(etContent.etContent);
                        etContent.etContent.setText("");
                        return;
                    case 1:
                        String content = viewModel.getContent().get();

                        // When either checker returns true the method returns before the loading
                        // view, so nothing is published.
                        if (InputChecker.checkAllNewlines(content, etContent.etContent, "点评内容不能全部是换行！！")) return;
                        if (InputChecker.checkTooSimple(content, etContent.etContent,
                                                        "亲,某行点评内容过于简单,请认真填写点评内容！！")) return;

                        showLoading();
                        // The callback ignores res; if the screen came from a saved draft with an
                        // id above 0, the id is posted on remark_draft_refresh_tag and the draft's
                        // media rows and the draft itself are deleted.
                        viewModel.publish(viewModel.getContent().get(), showImagePart.getSelectedMedia(), (res) -> {
                            if (draft != null && draft.getId() > 0) {
                                long draftId = draft.getId();
                                BusUtils.post("remark_draft_refresh_tag", draftId);
                                SQLite.delete()
                                      .from(RemarkDraftMedia.class)
                                      .where(RemarkDraftMediaTable.draftId.eq(draftId))
                                      .execute();
                                draft.delete();
                            }
                        });
                        return;
                    case 2:
                        // onResume sets publishing to whether usage-stats permission is held, so
                        // without it the usage-time dialog appears, and with it the permission
                        // request is made.
                        if (!viewModel.getPublishing().get()) {
                            showUseTimeDialog();
                        } else {
                            PermissionHelper.requestPermission(
                                clRoot, "android.permission.PACKAGE_USAGE_STATS");
                        }
                        AnalyticsHelper.onEvent("event_remark_opne_game_time");
                        return;
                }
            }
        });

        // 加载用户评论数据
        if (remarkSource == 0) {
            if (viewModel.getRemark() != null && viewModel.getRemark().get() != null) {
                loadRemarkContent();
            } else if (draft != null) {
                loadDraftMedia();
            }
        } else if (remarkSource == 1) {
            // 草稿箱
            if (draft != null) {
                loadDraftMedia();
            } else {
                if (viewModel.getRemark() != null && viewModel.getRemark().get() != null) {
                    loadRemarkContent();
                }
            }
        }

        // 初始化图片列表
        showImagePart = new ShowImagePart(clLoading, clRoot, viewModel.getImageList());
        showImagePart.attachTo(etContent.partAddImgs);
        imageAdapter = showImagePart.getImageAdapter();
        // A first edit gets a new CROP_ file in the image save directory, while an already cropped
        // image is overwritten at its cut path; the editor starts with request code 1.
        imageAdapter.setItemEditClickListener((media, position) -> {
            editingIndex = position;
            if (TextUtils.isEmpty(media.getCutPath())) {
                imageSavePath =
                    PictureFileHelper.getImageSaveDir() + TimeStampHelper.createUniqueName("CROP_")
                    + ".jpeg";
            } else {
                imageSavePath = media.getCutPath();
            }
            Bundle bundle = new Bundle();
            bundle.putString("IMAGE_URI", media.getAvailablePath());
            bundle.putString("IMAGE_SAVE_PATH", imageSavePath);
            com.blankj.utilcode.util.ActivityUtils.startActivityForResult(bundle, clRoot, IMGEditActivity.class, 1);
        });

        // Focus plus a visible soft input mode make the keyboard open on the editor when the
        // screen appears.
        etContent.etContent.setFocusable(true);
        etContent.etContent.setFocusableInTouchMode(true);
        etContent.etContent.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                                     | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void showContentView(Object o) {
        // The load service is registered on the first call only and reused on later calls.
        if (loadService == null) {
            loadService = new LoadSir.Builder()
                    .addCallback(new LoadingCallback())
                    .addCallback(new ErrorCallback())
                    .build()
                    .register(etContent.clLoading);
        }

        if (loadService != null) {
            loadService.showSuccess();
        }
    }

    /**
     * Requires a non-null draft. Two null paths count as equal under TextUtils.equals, so a null
     * image path matches a draft item whose path is also null.
     */
    public final boolean isImageInDraft(String imagePath) {
        for (RemarkDraftMedia media : draft.getMediaItems()) {
            if (TextUtils.equals(imagePath, media.getPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 加载点评内容数据
     */
    public final void loadRemarkContent() {
        // Called only when the view model holds a remark; each image string becomes a LocalMedia
        // via generateHttpAsLocalMedia.
        Remark remark = viewModel.getRemark().get();
        String content = remark.getContent();
        etContent.etContent.setText(ConfigHelper.toSpannable(content, false));

        List<String> images = remark.getImages();
        // Missing images become an empty list, so only the text is loaded.
        if (images == null) {
            images = new ArrayList<>();
        }
        List<LocalMedia> mShowVideos = new ArrayList<>();

        for (int i = 0; i < images.size(); i++) {
            mShowVideos.add(LocalMedia.generateHttpAsLocalMedia(images.get(i)));
        }

        // Items are appended to whatever the image list already holds, not swapped in.
        viewModel.getImageList().addAll(mShowVideos);
    }



    public final void loadDraftMedia() {
        String content = draft.getContent();
        etContent.etContent.setText(ConfigHelper.toSpannable(content, false));
        // The same draft flag is compared with the rules flag in onBackPressed to detect changes.
        etContent.cbAnonymous.setChecked(draft.isUsageTimeConfirmed());

        List<RemarkDraftMedia> mediaItems = draft.getMediaList();
        if (mediaItems == null) {
            mediaItems = new ArrayList<>();
        }

        List<LocalMedia> localMediaList = new ArrayList<>();
        for (RemarkDraftMedia mediaItem : mediaItems) {
            LocalMedia media = new LocalMedia();
            media.w0(mediaItem.getMediaId());
            media.D0(mediaItem.getFileName());

            String realPath = mediaItem.getRealPath();
            // An empty real path is handled like a missing file: the item is still added, with
            // only the id and file name set above.
            if (TextUtils.isEmpty(realPath)) {
                localMediaList.add(media);
                continue;
            }
            File realFile = new File(realPath);
            // 本地文件不存在时只保留 id 和文件名
            if (realFile.exists() && realFile.isFile()) {
                media.F0(mediaItem.getPath());
                media.B0(mediaItem.getMimeType());
                media.g0(mediaItem.getWidth());
                media.p0(mediaItem.getHeight());
                media.G0(mediaItem.getCompressPath());
                media.r0(mediaItem.getCutPath());
                media.e0(mediaItem.getDuration());
                media.o0(mediaItem.isEdited());
                media.E0(mediaItem.getSize());
                media.z0(mediaItem.getPosition());
                media.y0(mediaItem.getChooseType());
                media.f0(mediaItem.getBucketName());
                media.h0(mediaItem.getOrientation());
                media.K0(mediaItem.isCompressed());
                media.v0(mediaItem.getFolderName());
                media.H0(mediaItem.getCropTime());
                media.A0(mediaItem.getMediaType());
                media.t0(mediaItem.getCreateTime());
                media.C0(mediaItem.getOriginalPath());
                media.c0(mediaItem.getMediaId());
                media.x0(mediaItem.getSandboxPath());
            }
            // Every draft row yields one item, so the list length matches the stored media count
            // even when files are gone.
            localMediaList.add(media);
        }

        viewModel.getImageList().addAll(localMediaList);
    }

    @Override
    public void initImmersionBar() {
        // Status-bar text is dark only outside night mode, and keyboardEnable lets the bar adjust
        // when the keyboard shows.
        ImmersionBar.with(this)
                .titleBar(etContent.toolbar)
                .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f)
                .keyboardEnable(true)
                .init();
        setToolbarTitle(etContent.toolbar, "点评", R.drawable.ic_title_back);
        etContent.toolbar.setNavigationOnClickListener(this::onNavigateBack);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initLayout() {
        super.initLayout();
        ((ConstraintLayout.LayoutParams) etContent.svContent.getLayoutParams()).bottomMargin =
            SizeUtils.dp2px(80);
        // 添加图片
        ClickUtils.applySingleDebouncing(etContent.ivAddImg, this::onAddImageClick);
    }

    /**
     * 导航到返回上一页
     */
    private void onNavigateBack(final View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        String content = viewModel.getContent().get();
        // Only whether dirtyCount is above zero matters; any single difference leads to the save
        // prompt.
        int dirtyCount = 0;
        if (draft != null) {
            String draftContent = draft.getContent();
            // A null or empty draft text is compared as ""; e.g. a null draft text with editor
            // text "" counts as unchanged, but a null editor text against an empty draft counts as
            // a change.
            int currentDirtyCount =
                !TextUtils.equals(TextUtils.isEmpty(draftContent) ? "" : draftContent, content) ? 1
                                                                                                : 0;
            dirtyCount += currentDirtyCount;
            // Selected images count as kept when their path is in the draft; e.g. a 2-image draft
            // where one image was swapped gives sizes 2 and 2 but only 1 kept, so the images count
            // as changed.
            int remainImageCount = 0;
            for (LocalMedia image : (List<LocalMedia>) showImagePart.getSelectedMedia()) {
                if (isImageInDraft(image.getPath())) {
                    remainImageCount += 1;
                }
            }
            if (showImagePart.getSelectedMedia().size() != draft.getMediaItems().size()
                || draft.getMediaItems().size() != remainImageCount) {
                dirtyCount += 1;
            }
            if (draft.isUsageTimeConfirmed() != viewModel.getAgreeRules().get()) {
                dirtyCount += 1;
            }
        } else {
            // Without a draft, any text, any selected image or the rules flag being on makes the
            // screen count as changed.
            if (!TextUtils.isEmpty(content)) {
                dirtyCount += 1;
            }
            if (showImagePart.getSelectedMedia().size() > 0) {
                dirtyCount += 1;
            }
            if (viewModel.getAgreeRules().get()) {
                dirtyCount += 1;
            }
        }

        if (dirtyCount > 0) {
            // The dialog cannot be cancelled, so the user must pick one of the three buttons, and
            // each of them ends by leaving the screen.
            new MaterialDialog(clLoading, MaterialDialog.getDEFAULT_BEHAVIOR()).title(null, "提示")
                                                             .cancelable(false)
                                                             .message(null,
                                                                "是否保存到草稿箱？",
                                                                null)
                                                             .neutralButton(null,
                                                                "删除草稿",
                                                                dialog -> {
                                                                    // Delete removes the media rows before the draft row
                                                                    // and then posts the id; a screen with no stored
                                                                    // draft just leaves.
                                                                    if (draft != null
                                                                        && draft.getId() > 0) {
                                                                        long draftId = draft.getId();
                                                                        SQLite.delete()
                                                                              .from(RemarkDraftMedia.class)
                                                                              .where(RemarkDraftMediaTable.draftId.eq(draftId))
                                                                              .execute();
                                                                        draft.delete();
                                                                        BusUtils.post(
                                                                            "remark_draft_refresh_tag",
                                                                            draftId);
                                                                    }
                                                                    super.onBackPressed();
                                                                    return null;
                                                                })
                                                             .positiveButton(null,
                                                                "暂存",
                                                                dialog -> {
                                                                    // The save runs asynchronously while the screen is
                                                                    // already closing, using the content read when back
                                                                    // was pressed.
                                                                    FlowManager.getDatabase(
                                                                                   AppDatabase.class)
                                                                               .beginTransactionAsync(
                                                                                   new SaveDraftCopyTransaction(
                                                                                       UpResRemarkPublishActivity.this,
                                                                                       content))
                                                                               .execute();
                                                                    super.onBackPressed();
                                                                    return null;
                                                                })
                                                             .negativeButton(null,
                                                                "放弃",
                                                                dialog -> {
                                                                    super.onBackPressed();
                                                                    return null;
                                                                })
                                                             .show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 内容有改动时先保存草稿，再重启客户端
     */
    private void saveDraftAndRestart() {
        // Uses the same change check as onBackPressed, but saves without asking and starts
        // ClientRestartActivity whether or not anything changed.
        String content = viewModel.getContent().get();
        int dirtyCount = 0;
        if (draft != null) {
            String draftContent = draft.getContent();
            dirtyCount += !TextUtils.equals(TextUtils.isEmpty(draftContent) ? "" : draftContent, content) ? 1 : 0;
            int remainImageCount = 0;
            for (LocalMedia image : (List<LocalMedia>) showImagePart.getSelectedMedia()) {
                if (isImageInDraft(image.getPath())) {
                    remainImageCount += 1;
                }
            }
            if (showImagePart.getSelectedMedia().size() != draft.getMediaItems().size()
                || draft.getMediaItems().size() != remainImageCount) {
                dirtyCount += 1;
            }
            if (draft.isUsageTimeConfirmed() != viewModel.getAgreeRules().get()) {
                dirtyCount += 1;
            }
        } else {
            if (!TextUtils.isEmpty(content)) {
                dirtyCount += 1;
            }
            if (showImagePart.getSelectedMedia().size() > 0) {
                dirtyCount += 1;
            }
            if (viewModel.getAgreeRules().get()) {
                dirtyCount += 1;
            }
        }

        if (dirtyCount > 0) {
            // The save is started asynchronously and is not awaited before the restart activity is
            // launched.
            FlowManager.getDatabase(AppDatabase.class)
                       .beginTransactionAsync(new SaveDraftTransaction(this, content))
                       .execute();
        }
        Bundle bundle = new Bundle();
        // ClientRestartActivity receives this process's pid under processId.
        bundle.putInt("processId", android.os.Process.myPid());
        ActivityHelper.startActivity(bundle, ClientRestartActivity.class);
    }

    /**
     * Static entry point to the private saveDraftAndRestart for code outside this class.
     */
    public static void restartWithDraft(UpResRemarkPublishActivity activity) {
        activity.saveDraftAndRestart();
    }

    /**
     * 添加图片
     */
    private void onAddImageClick(final View view) {
        // Passes the adapter's current items to the picker; results come back through
        // MediaSelectCallback, which merges them into this same adapter.
        PictureFileHelper.openPicker(clRoot,
                                     false,
                                     6,
                                     this.showImagePart.getImageAdapter().getData(),
                                     new MediaSelectCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the editor opened from the adapter's edit listener; editingIndex
        // selects which item receives imageSavePath.
        if (requestCode == 1 && resultCode == RESULT_OK) {//图片编辑
            if (editingIndex < 0) {
                return;
            }
            List<LocalMedia> locals = imageAdapter.getData();
            LocalMedia localMedia = locals.get(editingIndex);
            // All three paths point at the edited file and the item is flagged as cut and edited,
            // then only that row is redrawn.
            localMedia.setCut(true);
            localMedia.setCutPath(imageSavePath);
            localMedia.setSandboxPath(imageSavePath);
            localMedia.setCompressPath(imageSavePath);
            localMedia.setEditorImage(true);
            imageAdapter.getData().set(editingIndex, localMedia);
            imageAdapter.notifyItemChanged(editingIndex);
        } else if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 1010 comes back from EditNickNameActivity, opened from the nickname warning, and
                // moves on to the usage-stats tip.
                case 1010: // 修改昵称
                    showUsageStatsTip();
                    break;
                // 1011 appends the returned text; e.g. "Good" plus " game" gives "Good game",
                // shown in the editor with the cursor placed at the end.
                case 1011: // 追加返回的文本
                    if (data != null) {
                        String changedText = data.getStringExtra("data");
                        if (!TextUtils.isEmpty(changedText)) {
                            String oldText = viewModel.getContent().get();
                            String newContent = (TextUtils.isEmpty(oldText) ? "" : oldText) + changedText;
                            viewModel.getContent().set(newContent);
                            etContent.etContent.setText(ConfigHelper.toSpannable(newContent, false));
                            etContent.etContent.setSelection(newContent.length());
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // showImagePart is created in initView, so it can still be null if the activity is
        // destroyed before that.
        if (this.showImagePart != null) {
            this.showImagePart.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard each time the screen leaves the foreground.
        KeyboardUtils.hideSoftInput(clRoot);
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean hasUserStatsPermission =
            PermissionHelper.hasPermission(clRoot, Manifest.permission.PACKAGE_USAGE_STATS);
        // The restart offer needs both the confirmation and the permission; clearing the flag
        // first means a later resume asks again only after another confirmation.
        if (usageTimeConfirmed && hasUserStatsPermission) {
            usageTimeConfirmed = false;
            TipDialogHelper.showTwoButtonDialog(clRoot,
                                                "温馨提示",
                                                "首次开启游戏时长可能会存在一些兼容问题，会遇到无法统计或者统计不准确的情况，建议重启示例应用或强制退出示例应用后再重启。\n"
                                                + "(您的点评内容会存储到草稿箱内，如需点评进入草稿箱查找)\n",
                                                "稍后重启",
                                                "立即重启",
                                                new RestartDialogListener(this));
        }
        // Runs on every resume, so a permission granted while away is picked up on return.
        viewModel.getPublishing().set(hasUserStatsPermission);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @SuppressLint("NonConstantResourceId")
    public final void showNicknameWarnDialog() {// 弹窗警告用户修改昵称
        DialogPersonalWarnBinding warnBinding = DataBindingUtil.inflate(
            LayoutInflater.from(clLoading),
            R.layout.dialog_personal_warn,
            null,
            false
        );
        // Not cancellable and ignores outside touches, so only the two buttons close it.
        MaterialDialog warnDialog = new MaterialDialog(clLoading, MaterialDialog.getDEFAULT_BEHAVIOR())
            .cancelable(false)
            .cancelOnTouchOutside(false);

        warnBinding.tvMessage.setText(
            "您当前的【用户昵称】暂未更名，为了能让更多玩家记住您，请尽快给自己起一个响亮的名字吧~"
        );
        warnBinding.tvCancel.setText("下次吧");
        warnBinding.tvOk.setText("去设置");

        warnDialog.setContentView(
            warnBinding.getRoot()
        );

        ClickUtils.applySingleDebouncing(
            new View[]{
                warnBinding.tvCancel,
                warnBinding.tvOk
            },
            view -> onPersonalWarnClick(warnDialog, view)
        );

        warnDialog.show();
    }

    @SuppressLint("NonConstantResourceId")
    private void onPersonalWarnClick(MaterialDialog dialog, View v) {
        dialog.dismiss();
        switch (v.getId()) {
            case R.id.idTvCancel:
                showUsageStatsTip();
                break;
            case R.id.idTvOk:
                com.blankj.utilcode.util.ActivityUtils.startActivityForResult(
                    clRoot,
                    EditNickNameActivity.class,
                    1010
                );
                break;
        }
    }

    public final void showUsageStatsTip() {
        boolean hasUserStatsPermission = PermissionHelper.hasPermission(clRoot,
                                                                        Manifest.permission.PACKAGE_USAGE_STATS);
        // The dialog is offered only when the permission is missing and the is_show_app_time_desc
        // preference is false.
        if (!hasUserStatsPermission) {
            boolean hasShowAppTimeTip = PreferenceHelper.getInstance()
                                                        .getBoolean("is_show_app_time_desc");
            if (!hasShowAppTimeTip) {
                showUseTimeDialog();
            }
        }
    }

    public final void showUseTimeDialog() {
        // Skipped while finishing; a fragment already under useTimeTag is reused, and its confirm
        // listener is replaced so the result reaches this activity.
        if (!clRoot.isFinishing()) {
            boolean hasUserStatsPermission = PermissionHelper.hasPermission(
                clRoot, Manifest.permission.PACKAGE_USAGE_STATS);
            if (!hasUserStatsPermission) {
                UseTimeDialogFragment useTimeDialogFragment = (UseTimeDialogFragment) clRoot.getSupportFragmentManager()
                                                                                            .findFragmentByTag(
                                                                                                "useTimeTag");
                if (useTimeDialogFragment == null) {
                    useTimeDialogFragment = new UseTimeDialogFragment();
                }
                useTimeDialogFragment.setOnConfirmListener(
                    aBoolean -> UpResRemarkPublishActivity.this.usageTimeConfirmed = aBoolean
                );
                // A visible instance is left as it is, so a second copy is not shown.
                if (useTimeDialogFragment.isVisible()) {
                    return;
                }
                useTimeDialogFragment.show(clRoot.getSupportFragmentManager(), "useTimeTag");
                // Pending transactions are run so the fragment's dialog exists before getDialog is
                // called; otherwise it could still return null.
                clRoot.getSupportFragmentManager().executePendingTransactions();
                MaterialDialog dialog = (MaterialDialog) useTimeDialogFragment.getDialog();
                if (dialog != null) {
                    dialog.cancelOnTouchOutside(false);
                }
            }
        }
    }
}
