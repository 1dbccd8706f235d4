package com.mitanor.market.ui.activity.question;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import dialog.CommonDialog;

import com.mitanor.common.loadsir.callback.EmptyCallback;
import com.mitanor.common.loadsir.callback.LoadingCallback;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.repository.User;
import com.mitanor.doodle.IMGEditActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityQuestionPublishBinding;
import com.mitanor.market.repository.entry.question.QuestionBean;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.part.ShowImagePart;
import com.mitanor.market.viewmodel.activity.question.QuestionPublishVM;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.core.LoadSir;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import database.AppDatabase;

import dialog.DialogHelper;

import keyboard.KeyboardHelper;

import app.util.ToastHelper;

import drafts.DraftImage;
import drafts.DraftImageTable;
import drafts.DraftEntity;
import drafts.DraftEntity_Table;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import listener.InviteDialogListener;

import tools.NameUtils;

import util.ImageSelectHelper;
import util.TextCheckUtils;

/**
 * @描述: 提问发布界面
 */
public class QuestionPublishActivity extends BaseActivity<ActivityQuestionPublishBinding, QuestionPublishVM> {
    /**
     * Stays -1 until an image edit starts; onActivityResult ignores editor results while this is
     * negative.
     */
    private int editIndex = -1;
    /**
     * Save path handed to the image editor, then written into the edited entry when the editor
     * returns OK.
     */
    private String imagePath;
    private GridImageAdapter imageAdapter;
    /**
     * Draft row loaded for this question, or null. SaveDraftTransaction creates and stores one if
     * it is still null when saving.
     */
    private DraftEntity draft;
    /**
     * A value above 0 means the screen was opened from a draft. It controls the draft lookup, the
     * back-press comparison and draft deletion after publishing.
     */
    private int questionSource;
    /**
     * Built only once the initial content is known, which may be after an async question load.
     * Until then it is null.
     */
    private ShowImagePart imagePart;
    private String appIcon;
    private String appName;
    private String appWatermarkUrl;
    private int appType;


    @Override
    public int getLayoutId() {
        return R.layout.activity_question_publish;
    }

    @Override
    public boolean isDefLoadSir() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 112;
    }

    @Override
    public void initData() {
        super.initData();
        // The counter is reduced modulo getOperationCount, so every increment maps to an action: 0
        // clears the title, 1 validates and submits. With a count of 2, a value of 5 gives 1,
        // which submits.
        viewModel.getOperation().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                ObservableInt index = (ObservableInt) observable;
                int changeIndex = index.get();
                switch (changeIndex % viewModel.getOperationCount()) {
                    case 0:
                        KeyboardHelper.hideSoftInput(binding.idEtTitle);
                        //清空标题输入框
                        binding.idEtTitle.setText("");
                        break;
                    case 1:
                        // An over-simple title stops submission. The description is only checked
                        // when non-empty, so an empty description is allowed.
                        if (TextCheckUtils.isTooSimple(viewModel.getTitle().get(), binding.idEtTitle, "亲,某行提问标题过于简单,请认真填写标题！！"))
                            return;
                        String desc = viewModel.getContent().get();
                        if (!TextUtils.isEmpty(desc))
                            if (TextCheckUtils.isTooSimple(desc, binding.idEtContent, "亲,某行提问描述内容过于简单,请认真填写提问描述！！"))
                                return;
                        submitQuestion();
                        break;
                }
            }
        });

        // Bold only when a title is already present. The callback below keeps the typeface in sync
        // as the title changes.
        binding.idEtTitle.setTypeface(viewModel.getTitle() != null && viewModel.getTitle().get() != null && viewModel.getTitle().get().length() > 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        //监听输入框的标题改变 文本显示
        viewModel.getTitle().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                ObservableField<String> titleChangeCallback = (ObservableField<String>) observable;
                String titleChange = titleChangeCallback.get();
                binding.idEtTitle.setTypeface(!TextUtils.isEmpty(titleChange) && titleChange.length() > 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                // At 30 or more characters this only warns; nothing is truncated here.
                if (!TextUtils.isEmpty(titleChange) && titleChange.length() >= 30)
                    ToastHelper.showToast("标题内容已达到最大长度 !!");
            }
        });
        attachEditListener();
    }

    private void attachEditListener() {
        // If the image part has not been created yet, the edit-click listener is not attached.
        if (imagePart == null)
            return;
        imageAdapter = imagePart.getImageAdapter();
        imageAdapter.setItemEditClickListener((v, position) -> {
            editIndex = position;
            // When v.r() is empty, a new CROP_-prefixed .jpeg path under the image directory is
            // used; otherwise that value is reused as the save path.
            imagePath = TextUtils.isEmpty(v.getCutPath()) ? ImageSelectHelper.getImageDir() + NameUtils.createFileName("CROP_") + ".jpeg" : v.getCutPath();
            Bundle bundle = new Bundle();
            bundle.putString("IMAGE_URI", v.getAvailablePath());
            bundle.putString("IMAGE_SAVE_PATH", imagePath);
            // Request code 1 must match the check in onActivityResult.
            ActivityUtils.startActivityForResult(bundle, this, IMGEditActivity.class, 1);
        });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.idTb)
                .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f)
                .keyboardEnable(true)
                .init();
        setupDarkToolbar(binding.idTb, "提问", R.drawable.ic_title_back);
        binding.idTb.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the window already resizes for the soft keyboard when the
        // layout is created.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null)
            return;
        if (intent.hasExtra("appId")) {
            // Only a positive id is stored; the default 0 leaves the view model value untouched.
            int appId = intent.getIntExtra("appId", 0);
            if (appId > 0)
                viewModel.getAppId().set(appId);
        }

        if (intent.hasExtra("online_app_type")) {
            appType = intent.getIntExtra("online_app_type", 0);
        }
        if (intent.hasExtra("app_name")) {
            appName = intent.getStringExtra("app_name");
        }
        if (intent.hasExtra("app_question_title")) {
            String title = intent.getStringExtra("app_question_title");
            viewModel.getTitle().set(title);
        }
        if (intent.hasExtra("app_icon")) {
            appIcon = intent.getStringExtra("app_icon");
        }
        if (intent.hasExtra("appWatermarkUrl")) {
            appWatermarkUrl = intent.getStringExtra("appWatermarkUrl");
        }

        if (intent.hasExtra("app_question_source")) {
            questionSource = intent.getIntExtra("app_question_source", 0);
        }
        if (intent.hasExtra("app_question_id")) {
            long questionId = intent.getLongExtra("app_question_id", 0);
            viewModel.getQuestionId().set(questionId);
        }
        // From a draft, the local draft row is tried first. If it is missing, the question is
        // loaded instead.
        if (questionSource > 0) {//代表来自草稿
            draft = SQLite.select().from(DraftEntity.class).where(DraftEntity_Table.id.eq(viewModel.getQuestionId().get())).querySingle();
            if (draft != null) {
                fillFromDraft();
            } else {
                viewModel.loadQuestion(this::onRemoteQuestionLoaded);
            }
        } else if (viewModel.getQuestionId().get() > 0 && viewModel.getAppId().get() == 0) {
            viewModel.loadQuestion(this::onLocalQuestionLoaded);
        } else {
            // A new question gets an empty image part immediately.
            imagePart = new ShowImagePart(appContext, hostActivity, viewModel.getMediaList());
            imagePart.bindView(binding.idRvImages);
            attachEditListener();
        }
    }


    @Override
    public void initView() {
        super.initView();
        ((ConstraintLayout.LayoutParams) binding.idSvContent.getLayoutParams()).bottomMargin = SizeUtils.dp2px(80f);
        ClickUtils.applySingleDebouncing(new View[]{binding.idVInvite, binding.idIvAddImg}, this::onClickView);
    }

    private void onRemoteQuestionLoaded(QuestionBean question) {
        if (question != null) {
            viewModel.getQuestion().set(question);
            fillFromBean(question);
        } else {
            imagePart = new ShowImagePart(appContext, hostActivity, viewModel.getMediaList());
            imagePart.bindView(binding.idRvImages);
            attachEditListener();
        }
    }

    private void onLocalQuestionLoaded(QuestionBean question) {
        if (question != null) {
            viewModel.getQuestion().set(question);
            fillFromBean(question);
        } else {
            draft = SQLite.select().from(DraftEntity.class).where(DraftEntity_Table.id.eq(viewModel.getQuestionId().get())).querySingle();
            if (draft != null) {
                fillFromDraft();
            } else {
                imagePart = new ShowImagePart(appContext, hostActivity, viewModel.getMediaList());
                imagePart.bindView(binding.idRvImages);
                attachEditListener();
            }
        }
    }

    private void submitQuestion() {
        // questionSource is passed through to publish. onSubmitResult then clears the draft and
        // closes the screen.
        if (imagePart == null)
            return;
        viewModel.publish(questionSource, imagePart.getSelectedMedia(), o -> onSubmitResult(o));
    }

    @SuppressLint("NonConstantResourceId")
    private void onClickView(View view) {
        switch (view.getId()) {
            case R.id.idIvAddImg:
                if (imagePart == null)
                    break;
                ImageSelectHelper.selectImages(this, 6, imagePart.getImageAdapter().getData(), new ImageResultCallback(this));
                break;
            case R.id.idVInvite:
                User accountInfo = viewModel.getUser().get();
                // Inviting costs 5 beans. The check only blocks when the user is known and has
                // fewer than 5.
                if (accountInfo != null && accountInfo.getBeansCount() < 5) {
                    ToastHelper.showToast("银豆数量不足，请积极完成任务获取银豆！");
                    return;
                }
                // The first tap asks for confirmation. Tapping while already inviting cancels the
                // invitation without a dialog.
                if (!viewModel.getInvite().get()) {
                    DialogHelper.showConfirmDialog(hostActivity, "邀请玩家回答在提问发表成功之后将会从你的银豆余额中扣除5个银豆。\n\n是否确定继续邀请?", "取消", "确定", new InviteDialogListener(this));
                } else {
                    viewModel.getInvite().set(false);
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 1 with RESULT_OK are applied, and only after an edit has set
        // editIndex.
        if (requestCode != 1 || resultCode != Activity.RESULT_OK)
            return;
        if (editIndex < 0)
            return;
        LocalMedia media = (LocalMedia) imageAdapter.getData().get(editIndex);
        media.setCut(true);
        media.setCutPath(imagePath);
        media.setSandboxPath(imagePath);
        media.setCompressPath(imagePath);
        media.setEditorImage(true);
        // The entry is updated in place, set back and notified so that only this grid cell
        // redraws.
        imageAdapter.getData().set(editIndex, media);
        imageAdapter.notifyItemChanged(editIndex);
    }

    @Override
    public void onBackPressed() {
        //统计与草稿相比的改动项，没有草稿时判断是否有输入内容
        String title = viewModel.getTitle().get();
        // count stays above 0 whenever a save prompt is needed.
        String desc = viewModel.getContent().get();
        boolean showDevice = viewModel.getShowDevice().get();
        int count = 1;
        // Against a draft, each differing item adds 1: the show-device flag, title, content, and
        // the image set taken as one item.
        if (draft != null && questionSource > 0) {
            count = 0;
            // Parsed as (flag == 1) == showDevice, so 1 is added only when the stored flag and the
            // switch disagree.
            count += draft.getIsShowDevice() == 1 == showDevice ? 0 : 1;
            count += TextUtils.equals(draft.getTitle(), title) ? 0 : 1;
            count += TextUtils.equals(draft.getContent(), desc) ? 0 : 1;
            int imageCount = 0;
            for (LocalMedia v : (List<LocalMedia>) imagePart.getSelectedMedia()) {
                if (containsImage(v.getPath())) {
                    imageCount += 1;
                }
            }
            // Images count as unchanged only if both lists have the same size and every current
            // image's D() matches a draft real path. Example: the draft has 3 images, now 3 with
            // one replaced; imageCount is 2, so 1 is added.
            count += imagePart.getSelectedMedia().size() == draft.getImages().size() && draft.getImages().size() == imageCount ? 0 : 1;
        } else {
            // Without a draft, leaving silently needs an empty title, empty content, no images and
            // the show-device switch on.
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(desc) && (imagePart == null || imagePart.getSelectedMedia().size() <= 0) && viewModel.getShowDevice().get()) {
                count = 0;
            } else {
                count = 1;
            }
        }
        if (count > 0) {
            new CommonDialog(appContext, CommonDialog.defaultBehavior())
                    .title(null, "提示")
                    .cancelable(false)
                    .message(null, "是否保存到草稿箱？", null)
                    .neutralButton(null, "删除草稿", this::onDeleteDraftConfirmed)
                    .positiveButton(null, "暂存", dialog -> onSaveDraftConfirmed(title, desc, showDevice, dialog))
                    .negativeButton(null, "放弃", this::onDiscardConfirmed).show();
        } else {
            // Nothing to save, so the screen leaves directly.
            super.onBackPressed();
        }
    }

    private void fillFromDraft() {
        // Does nothing unless a draft exists.
        if (draft != null) {
            //来自草稿箱
            viewModel.getAppId().set(draft.getAppId());
            binding.idEtTitle.setText(draft.getTitle());
            binding.idEtContent.setText(draft.getContent());
            viewModel.getShowDevice().set(draft.getIsShowDevice() == 1);
            binding.idScShowDevice.setChecked(draft.getIsShowDevice() == 1);
            List<DraftImage> images = draft.getImageList();
            if (images == null)
                images = new ArrayList<>();
            List<LocalMedia> selectImages = new ArrayList<>();
            for (DraftImage image : images) {
                LocalMedia selectMedia = new LocalMedia();
                selectMedia.n0(image.getMediaId());
                selectMedia.u0(image.getPath());
                String path = image.getLocalPath();
                // If the local file is missing or no longer a regular file, only the media id and
                // path are restored for that image.
                if (TextUtils.isEmpty(path)) {
                    selectImages.add(selectMedia);
                    continue;
                }
                File file = new File(path);
                if (!file.exists() || !file.isFile()) {
                    selectImages.add(selectMedia);
                    continue;
                }
                selectMedia.w0(image.getRealPath());
                selectMedia.s0(image.getOriginalPath());
                selectMedia.X(image.getCompressPath());
                selectMedia.g0(image.getCutPath());
                selectMedia.x0(image.getSandboxPath());
                selectMedia.i0(image.getDuration());
                selectMedia.V(image.isChecked());
                selectMedia.f0(image.isCut());
                selectMedia.v0(image.getPosition());
                selectMedia.q0(image.getNum());
                selectMedia.p0(image.getMimeType());
                selectMedia.W(image.getChooseModel());
                selectMedia.Y(image.isCompressed());
                selectMedia.B0(image.getWidth());
                selectMedia.m0(image.getHeight());
                selectMedia.y0(image.getSize());
                selectMedia.r0(image.isOriginal());
                selectMedia.k0(image.getFileName());
                selectMedia.t0(image.getParentFolderName());
                selectMedia.U(image.getMediaId());
                selectMedia.o0(image.isLongImage());
                selectImages.add(selectMedia);
            }
            // Appended to the view model list, which the image part is then built over.
            viewModel.getMediaList().addAll(selectImages);
            imagePart = new ShowImagePart(appContext, hostActivity, viewModel.getMediaList());
            imagePart.bindView(binding.idRvImages);
            attachEditListener();
        }
    }

    private void fillFromBean(QuestionBean question) {
        viewModel.getAppId().set(question.getAppId());
        appType = question.getApp().getType();
        binding.idEtTitle.setText(question.getTitle());
        binding.idEtContent.setText(question.getContent());
        viewModel.getShowDevice().set(question.getIsShowDevice() == 1);
        binding.idScShowDevice.setChecked(question.getIsShowDevice() == 1);
        List<String> images = question.getImages();
        if (images == null)
            images = new ArrayList<>();
        // The remote URLs are kept separately in the view model, and each one also becomes a
        // LocalMedia holding only that string.
        viewModel.getImageUrls().addAll(images);
        List<LocalMedia> selectImages = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            LocalMedia selectMedia = new LocalMedia();
            selectMedia.setPath(images.get(i));
            selectImages.add(selectMedia);
        }
        viewModel.getMediaList().addAll(selectImages);
        imagePart = new ShowImagePart(appContext, hostActivity, viewModel.getMediaList());
        imagePart.bindView(binding.idRvImages);
        attachEditListener();
    }

    private Unit onDeleteDraftConfirmed(CommonDialog dialog) {
        // Requires a stored id. Image rows are removed by draft id before the draft row itself.
        if (draft != null && draft.getId() > 0) {
            long draftId = draft.getId();
            //删除暂存图片
            SQLite.delete().from(DraftImage.class)
                    .where(DraftImageTable.draftId.eq(draftId))
                    .execute();
            draft.delete();
            BusUtils.post("quest_answer_draft_refresh_tag", draftId);
        }
        // Each dialog handler calls super.onBackPressed so this class's override, which would
        // prompt again, is skipped. null is returned as the Kotlin Unit result.
        super.onBackPressed();
        return null;
    }

    private Unit onSaveDraftConfirmed(String title, String desc, boolean showDevice, CommonDialog dialog) {
        // Runs asynchronously while the screen closes. When it executes, the transaction reads the
        // image part and view model from this activity.
        FlowManager.getDatabase(AppDatabase.class)
                .beginTransactionAsync(new SaveDraftTransaction(this, title, desc, showDevice))
                .execute();
        super.onBackPressed();
        return null;
    }

    private Unit onDiscardConfirmed(CommonDialog dialog) {
        super.onBackPressed();
        return null;
    }

    private boolean containsImage(String path) {
        // Only called while draft is non-null, from the draft branch of onBackPressed.
        final List<DraftImage> images = draft.getImages();
        for (DraftImage image : images) {
            if (TextUtils.equals(path, image.getRealPath())) {
                return true;
            }
        }
        return false;
    }

    private void onSubmitResult(Object response) {
        if (draft != null && questionSource > 0) {
            //删除草稿
            long draftId = draft.getId();
            //删除暂存图片
            SQLite.delete().from(DraftImage.class)
                    .where(DraftImageTable.draftId.eq(draftId))
                    .execute();
            draft.delete();
            BusUtils.post("quest_answer_draft_refresh_tag", draftId);
        }
        // finish is used here, so no save prompt is shown.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The image part may never have been created.
        if (imagePart != null) {
            imagePart.onDestroy();
        }
    }

    @Override
    public void registerLoadSir(Object target) {
        if (mLoadService == null) {
            // Built only once, on idClRoot; showSuccess then shows the content at once.
            LoadSir loadSir = new LoadSir.Builder()
                    .addCallback(new LoadingCallback())
                    .addCallback(new EmptyCallback())
                    .build();
            mLoadService = loadSir.register(binding.idClRoot);
        }
        if (mLoadService != null) {
            mLoadService.showSuccess();
        }
    }

    public void showInviteFlag() {
        viewModel.getInvite().set(true);
    }

    /**
     * These package-private accessors let ImageResultCallback and SaveDraftTransaction reach
     * activity state. vmForUser and vmForSave return the same view model.
     */
    ShowImagePart getImagePart() {
        return imagePart;
    }

    DraftEntity getDraft() {
        return draft;
    }

    void setDraft(DraftEntity draft) {
        this.draft = draft;
    }

    QuestionPublishVM vmForUser() {
        return viewModel;
    }

    QuestionPublishVM vmForSave() {
        return viewModel;
    }

    int getAppType() {
        return appType;
    }

    String getAppName() {
        return appName;
    }

    String getAppIcon() {
        return appIcon;
    }

    String getAppWatermarkUrl() {
        return appWatermarkUrl;
    }
}
